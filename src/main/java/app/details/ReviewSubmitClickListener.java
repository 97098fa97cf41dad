/*
 * Turns the four seek bar values into one rating with AppUtils.calculateRating, then halves it and
 * sends it to the server for this anime. If the item already has a nonzero vote average, that
 * average is added before halving, and RatingSentObserver receives the reply. Otherwise the new
 * rating is halved alone and ReviewSentObserver receives it. Without an access token, nothing is
 * sent and a login message is shown.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;
import schedulers.AppSchedulers;
import mainthread.MainScheduler;

public final class ReviewSubmitClickListener
        implements
        View.OnClickListener
{
    public final AnimeDetailsActivity activity;
    public final Media media;
    /**
     * The four bars are read only when the button is clicked and are passed to calculateRating in
     * first-to-fourth order.
     */
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;
    public final BubbleSeekBar fourthSeekBar;
    public final Dialog dialog;

    public ReviewSubmitClickListener(
            AnimeDetailsActivity activity,
            Media item,
            BubbleSeekBar bubbleSeekBar,
            BubbleSeekBar bubbleSeekBar2,
            BubbleSeekBar bubbleSeekBar3,
            BubbleSeekBar bubbleSeekBar4,
            Dialog dialog
    )
    {
        this.activity = activity;
        this.media = item;
        this.firstSeekBar = bubbleSeekBar;
        this.secondSeekBar = bubbleSeekBar2;
        this.thirdSeekBar = bubbleSeekBar3;
        this.fourthSeekBar = bubbleSeekBar4;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        AnimeDetailsActivity activity = this.activity;
        Media item = this.media;
        float voteAverage = item.getVoteAverage();
        BubbleSeekBar bubbleSeekBar = this.firstSeekBar;
        BubbleSeekBar bubbleSeekBar2 = this.secondSeekBar;
        BubbleSeekBar bubbleSeekBar3 = this.thirdSeekBar;
        BubbleSeekBar bubbleSeekBar4 = this.fourthSeekBar;
        Dialog dialog = this.dialog;
        // This is an exact comparison, so only an average of exactly 0.0 counts as having no
        // earlier rating.
        if (voteAverage != 0.0f) {
            // Combine the new rating with the existing average
            double currentAverage = item.getVoteAverage();
            // Math.round returns a long, so dividing by 2L is integer division and drops the
            // fraction. For example, a rating of 3.6 plus an average of 4.0 gives 7.6, which
            // rounds to 8 and gives 4.0; a sum of 7.2 rounds to 7 and gives 3.0.
            double d = Math.round(
                    AppUtils.calculateRating(
                            bubbleSeekBar.getProgressFloat(), bubbleSeekBar2.getProgressFloat(),
                            bubbleSeekBar3.getProgressFloat(), bubbleSeekBar4.getProgressFloat(),
                            false
                    ) + currentAverage
            ) / 2L;
            // The rating is computed first, but it is sent only when an access token exists.
            if (activity.playerHelper.getToken().getAccessToken() != null) {
                // The request is subscribed on the computation scheduler and observed on the main
                // thread, so the observer can touch the dialog and activity.
                activity.detailsHelper.api.addRating(
                                item.getId(),
                                d, "anime"
                        )
                        .subscribeOn(AppSchedulers.COMPUTATION).observeOn(MainScheduler.mainThread()).subscribe(
                                new RatingSentObserver(
                                        activity, dialog,
                                        item
                                )
                        );
            } else {
                AppUtils.showMessage(activity, activity.getString(R.string.review_require_login));
            }
        } else {
            // The same rounding applies without the earlier average: a rating of 7.4 rounds to 7
            // and then gives 3.0.
            double d2 = Math.round(
                    AppUtils.calculateRating(
                            bubbleSeekBar.getProgressFloat(), bubbleSeekBar2.getProgressFloat(),
                            bubbleSeekBar3.getProgressFloat(), bubbleSeekBar4.getProgressFloat(),
                            false
                    )
            ) / 2L;
            if (activity.playerHelper.getToken().getAccessToken() != null) {
                activity.detailsHelper.api.addRating(
                                item.getId(),
                                d2, "anime"
                        )
                        .subscribeOn(AppSchedulers.COMPUTATION).observeOn(MainScheduler.mainThread()).subscribe(
                                new ReviewSentObserver(
                                        activity, dialog,
                                        item
                                )
                        );
            } else {
                AppUtils.showMessage(activity, activity.getString(R.string.review_require_login));
            }
        }
    }
}
