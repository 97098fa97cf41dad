package app.download;

import android.app.Dialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cache.CacheStrategy;
import app.analytics.AnalyticsTracker;
import bindings.SerieRowBinding;
import app.details.DialogDismissListener2;
import app.dialogs.DialogFactory;
import app.listeners.ActionClickListener5;
import app.listeners.DialogDismissClickListener;
import app.listeners.DialogDismissClickListener2;
import mainthread.MainScheduler;
import app.misc.AppUtils;
import app.misc.GlideRequests;
import app.misc.GridSpacingItemDecoration;
import app.streams.StreamSource;
import popup.PopupMenuHelper;
import schedulers.AppSchedulers;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.bumptech.glide.c_2;
import com.facebook.appevents.f_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quareto.R;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

/**
 * Handles the per-episode popup menu: play, report and comments each open a full-size dialog
 * anchored to the bottom, built from the episode in series. Any other item id falls through, and
 * the click still counts as handled.
 */
public final class SerieMenuItemListener implements PopupMenuHelper.OnMenuItemClickListener {

    public final EpisodeAdapter.StreamCallback owner;
    public final StreamSource series;
    public final int position;

    /**
     * pos is the adapter position of the episode and is handed on to the play action.
     */
    public SerieMenuItemListener(EpisodeAdapter.StreamCallback holder, StreamSource source, int pos) {
        this.owner = holder;
        this.series = source;
        this.position = pos;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.play_menu) {
            Dialog dialog = new Dialog(owner.controller.context);
            WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_mini_play, false), 0);
            f_2.e(dialog, params);
            // Changes to params reach the window only when setAttributes is called after show()
            // below.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            TextView releaseDate = dialog.findViewById(R.id.text_view_video_next_release_date);
            TextView overview = dialog.findViewById(R.id.text_overview_label);
            RatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
            TextView rating = dialog.findViewById(R.id.view_movie_rating);
            ImageView cover = dialog.findViewById(R.id.next_cover_media);
            LinearLayout resumeLayout = dialog.findViewById(R.id.resumeLinear);
            LinearLayout resumeProgressLayout = dialog.findViewById(R.id.resumePlayProgress);
            TextView timeRemainingText = dialog.findViewById(R.id.timeRemaning);
            TextView episodeTitle = dialog.findViewById(R.id.epResumeTitle);
            TextView seasonInfo = dialog.findViewById(R.id.mseason);
            ProgressBar resumeProgressBar = dialog.findViewById(R.id.resume_progress_bar);
            Button miniPlayButton = dialog.findViewById(R.id.PlayButtonIcon);
            ImageView downloadButton = dialog.findViewById(R.id.episodeDownload);
            downloadButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(owner, 3));

            miniPlayButton.setOnClickListener(new ActionClickListener5(owner,series,position,dialog,2));
            // A value of 1 hides the resume views of the item
            if (owner.controller.apiService.getSettings().getResumeDisabled() == 1) {
                SerieRowBinding viewHolder = owner.binding;
                viewHolder.resumeLayout.setVisibility(View.GONE);
                viewHolder.resumeProgress.setVisibility(View.GONE);
            } else {
                // The main account reads resume data by episode id alone; any other profile reads
                // it by episode id and profile id.
                if (owner.controller.sharedPreferences.getBoolean("main_account", false)) {
                    int episodeId = this.series.getId();
                        // The observer is tied to the activity's lifecycle, so the context must be
                        // a SerieDetailsActivity or the cast throws ClassCastException.
                        owner.controller.mediaRepository.resumeDao.getResume(episodeId).observe((SerieDetailsActivity) owner.controller.context, new ResumeFallbackObserver(owner,series,resumeProgressBar,resumeProgressLayout,timeRemainingText,resumeLayout));
                } else {
                    // When profile selection is 1, the user's id is used as the profile id;
                    // otherwise the selected profile's id is used.
                    int profileId = owner.controller.apiService.getSettings().getProfileSelection() == 1 ? owner.controller.authManager.getUserInfo().getId() : owner.controller.authManager.getProfile().getId();
                    int episodeId = this.series.getId();
                        owner.controller.mediaRepository.resumeDao.getResumeByProfile(episodeId, profileId).observe((SerieDetailsActivity) owner.controller.context, new ResumeFallbackObserver(owner,series,resumeProgressBar,resumeProgressLayout,timeRemainingText,resumeLayout));
                }
            }
            releaseDate.setText(series.getName());
            // Halving maps the vote average onto the rating bar, so "7.4" shows as 3.7. A vote
            // average that is not numeric throws NumberFormatException here.
            ratingBar.setRating(Float.parseFloat(series.getVoteAverage()) / 2);
            rating.setText(String.valueOf(series.getVoteAverage()));
            episodeTitle.setText(series.getName());
            // The season count comes from the controller, not from the episode.
            seasonInfo.setText("Seasons: " + owner.controller.seasonNumber);
            releaseDate.setText(series.getName());
            overview.setText(series.getOverview());
            GlideRequests requests = (GlideRequests) c_2.f(owner.controller.context);
            // The still image is center-cropped into the cover and cached with the default disk
            // strategy.
            requests.load(series.getStillPath()).centerCrop().diskCacheStrategy(CacheStrategy.DEFAULT).into(cover);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog,2));
            dialog.show();
            dialog.getWindow().setAttributes(params);

        } else if (itemId == R.id.report_menu) {

            Dialog dialog = new Dialog(owner.controller.context);
            WindowManager.LayoutParams params = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.dialog_report, false), 0);
            f_2.e(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            EditText report = dialog.findViewById(R.id.et_post);
            TextView title = dialog.findViewById(R.id.movietitle);
            ImageView imageView = dialog.findViewById(R.id.image_movie_poster);
            // This builds titles such as "Name : S02E5 : Pilot" for season 2, episode 5. The same
            // text is sent with the report.
            String text = owner.controller.serieName + " : " + "S0" + owner.controller.seasonNumber + "E" + series.getEpisodeNumber() + " : " + series.getName();
            title.setText(text);
            String imgUrl = series.getStillPath();
            AppUtils.loadImage(owner.controller.context, imgUrl, imageView);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog,3));
            // The report action gets the typed message, the composed title and the dialog, so it
            // can close the dialog itself.
            dialog.findViewById(R.id.view_report).setOnClickListener(new ReportSubmitClickListener((SerieDetailsActivity) owner.controller.context,report,text,dialog));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog,2));
            dialog.show();
            dialog.getWindow().setAttributes(params);


        } else if (itemId == R.id.episode_comments) {
            // Comments are only available to a logged-in user
            if (owner.controller.tokenManager.getToken().getAccessToken() != null) {
                Integer episodeId = series.getId();
                // A new adapter is made each time the dialog opens, so the list holds only this
                // episode's comments.
                owner.controller.commentsAdapter = new AnalyticsTracker();
                Dialog dialog = DialogFactory.create(owner.controller.context, 1, R.layout.dialog_comments, false);
                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                f_2.e(dialog, params);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                TextView commentsTotal = dialog.findViewById(R.id.comment_total);
                FloatingActionButton addComment = dialog.findViewById(R.id.add_comment_btn);
                EditText commentMessage = dialog.findViewById(R.id.comment_message);
                LinearLayout emptyView = dialog.findViewById(R.id.no_comment_found);
                RecyclerView commentsList = dialog.findViewById(R.id.rv_comments);
                commentsList.setHasFixedSize(true);
                commentsList.setNestedScrollingEnabled(false);
                commentsList.setLayoutManager(new LinearLayoutManager(owner.controller.context, LinearLayoutManager.VERTICAL, false));
                // One column with zero spacing between rows.
                commentsList.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(owner.controller.context, 0)));
                // The adapter's listener is tied to this episode id.
                owner.controller.commentsAdapter.listener = new io.sentry.android.core.cache.a_2(owner.controller,episodeId);
                int postTypeId = episodeId;
                String token = owner.controller.apiService.getSettings().token;
                // Comments load on the background scheduler and arrive on the main thread, where
                // the observer fills the list, the empty view and the total.
                owner.controller.mediaRepository.requestInterface.getEpisodeComments(postTypeId,token).subscribeOn(AppSchedulers.background)
                                .observeOn(MainScheduler.mainThread()).subscribe(new CommentsLoadObserver(owner.controller,commentsList,emptyView,commentsTotal,addComment,commentMessage,episodeId));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog,3));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                Toast.makeText(owner.controller.context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }


}
