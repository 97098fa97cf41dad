/*
 * Turns four seek bar scores into a rating, posts it for a movie or a series, and reports the
 * reply through one of four observers. type 0 treats the activity as a MovieDetailsActivity and
 * any other value as a SerieDetailsActivity, so the cast throws ClassCastException when the type
 * does not match the activity. A rating is sent only when the stored access token is non-null;
 * otherwise a login-required message is shown and no request is made.
 */
package app.moviedetails.ads;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.misc.AppUtils;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.download.ReviewCallback;
import app.download.ReviewDialogCallback;
import schedulers.AppSchedulers;
import mainthread.MainScheduler;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final BubbleSeekBar firstBar;
    public final BubbleSeekBar secondBar;
    public final BubbleSeekBar thirdBar;
    public final BubbleSeekBar fourthBar;
    public final Dialog dialog;
    public final Media media;
    public final AppCompatActivity activity;

    /**
     * 0 for movies, anything else for series.
     */
    public final int type;
    public RatingDialogClickListener(AppCompatActivity activity, Media media, BubbleSeekBar firstBar, BubbleSeekBar secondBar, BubbleSeekBar thirdBar, BubbleSeekBar fourthBar, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.media = media;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
        this.fourthBar = fourthBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MovieDetailsActivity activity1 = (MovieDetailsActivity) activity;
                // A non-zero vote average means the media already has a score, so the new score is
                // combined with it; a zero average sends the new score alone.
                if (media.getVoteAverage() != 0F) {
                    float allscores = AppUtils.calculateRating(firstBar.getProgressFloat(), secondBar.getProgressFloat(), thirdBar.getProgressFloat(), fourthBar.getProgressFloat(), true);
                    // This branch reads the vote average and the id from the activity's media,
                    // while the zero branch uses the listener's media.
                    double a1 = activity1.media.getVoteAverage();
                    double fvote = (a1 + allscores);
                    // Math.round gives a long and dividing by 2L is integer division, so halves
                    // are dropped: 6.0 plus 8.6 is 14.6, rounds to 15, and 15 / 2 gives 7, stored
                    // as 7.0.
                    fvote = Math.round(fvote) / 2L;
                    // The token check comes after the score is computed, so the score is worked
                    // out even when nothing will be sent.
                    if (activity1.settingsHelper.getToken().getAccessToken() != null) {
                        activity1.userPreferences.apiService.addRating(activity1.media.getId(), fvote, "movie")
                                .subscribeOn(AppSchedulers.ioScheduler).observeOn(MainScheduler.mainThread())
                                .subscribe(new ReviewSubmitObserver(activity1, this.dialog, this.media));
                    } else {
                        AppUtils.showMessage(activity1, activity1.getString(R.string.review_require_login));
                    }
                } else {
                    float allscores = AppUtils.calculateRating(firstBar.getProgressFloat(), secondBar.getProgressFloat(), thirdBar.getProgressFloat(), fourthBar.getProgressFloat(), true);
                    // Without a previous score the new score is still halved: 8.6 rounds to 9 and
                    // 9 / 2 gives 4, sent as 4.0.
                    double fvote = Math.round(allscores) / 2L;
                    if (activity1.settingsHelper.getToken().getAccessToken() != null) {
                        activity1.userPreferences.apiService.addRating(media.getId(), fvote, "movie")
                                .subscribeOn(AppSchedulers.ioScheduler).observeOn(MainScheduler.mainThread())
                                .subscribe(new RatingSubmitObserver(activity1, this.dialog, this.media));
                    } else {
                        AppUtils.showMessage(activity1, activity1.getString(R.string.review_require_login));
                    }
                }
                break;
            }
            default: {
                SerieDetailsActivity activity1 = (SerieDetailsActivity) activity;
                // Same formula as the movie case, sent with type "serie". The final calculateRating
                // argument is false here and true for movies.
                if (media.getVoteAverage() != 0F) {
                    float allscores = AppUtils.calculateRating(firstBar.getProgressFloat(), secondBar.getProgressFloat(), thirdBar.getProgressFloat(), fourthBar.getProgressFloat(), false);
                    double a1 = media.getVoteAverage();
                    double fvote = (a1 + allscores);
                    // Same integer halving as the movie case: 7.0 plus 5.0 is 12.0, rounds to 12,
                    // gives 6.
                    fvote = Math.round(fvote) / 2L;
                    if (activity1.authManager.getToken().getAccessToken() != null) {
                        // This branch takes both the vote average and the id from the listener's
                        // media and reads the token from authManager.
                        activity1.authRepository.apiService.addRating(media.getId(), fvote, "serie")
                                .subscribeOn(AppSchedulers.ioScheduler).observeOn(MainScheduler.mainThread())
                                .subscribe(new ReviewCallback(activity1, this.dialog, this.media));
                    } else {
                        AppUtils.showMessage(activity1, activity1.getString(R.string.review_require_login));
                    }
                } else {
                    float allscores = AppUtils.calculateRating(firstBar.getProgressFloat(), secondBar.getProgressFloat(), thirdBar.getProgressFloat(), fourthBar.getProgressFloat(), false);
                    double fvote = Math.round(allscores) / 2L;
                    if (activity1.authManager.getToken().getAccessToken() != null) {
                        activity1.authRepository.apiService.addRating(media.getId(), fvote, "serie")
                                .subscribeOn(AppSchedulers.ioScheduler).observeOn(MainScheduler.mainThread())
                                .subscribe(new ReviewDialogCallback(activity1, this.dialog, this.media));
                    } else {
                        AppUtils.showMessage(activity1, activity1.getString(R.string.review_require_login));
                    }
                }
                break;
            }
        }
    }
}
