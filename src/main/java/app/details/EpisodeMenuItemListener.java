package app.details;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.gy_2;
import com.applovin.impl.r20;
import com.bumptech.glide.Glide;
import com.facebook.appevents.f_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quareto.R;
import com.quareto.ui.animes.AnimeDetailsActivity;

import app.dialogs.DialogFactory;
import app.misc.AppUtils;
import app.misc.GlideRequests;
import app.misc.GridSpacingItemDecoration;
import window.WindowUtils;
import app.listeners.CloseDialogClickListener;
import app.listeners.SplashRedirectClickListener;
import schedulers.AppSchedulers;
import mainthread.MainScheduler;
import popup.PopupMenuHelper;
import app.streams.StreamSource;
import app.analytics.AnalyticsTracker;
import transition.TransitionOptions;

/**
 * Handles the episode menu. Play opens a mini player sheet, report opens a report form, and
 * comments opens the comment sheet.
 */
public final class EpisodeMenuItemListener implements PopupMenuHelper.OnMenuItemClickListener {
        public final AdController.AdHost holder;
        public final StreamSource item;

        public final int position;

        public EpisodeMenuItemListener(AdController.AdHost holder, StreamSource item, int position) {
            this.holder = holder;
            this.item = item;
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The parameter item is the menu item and shadows the field; this.item is the stream.
            AdController fragment = holder.fragment;
            if (item.getItemId() == R.id.play_menu) {
                Dialog mediaPopupDialog = new Dialog(fragment.context);
                Window musicDialog = gy_2.c(mediaPopupDialog, Window.FEATURE_NO_TITLE, R.layout.dialog_mini_play, false);
                WindowManager.LayoutParams musicDialogLayoutParams = WindowUtils.createLayoutParams(musicDialog, 0);
                f_2.e(mediaPopupDialog, musicDialogLayoutParams);
                // Bottom-anchored full-size sheet. The attributes are applied after show at the
                // end of this branch.
                musicDialogLayoutParams.gravity = Gravity.BOTTOM;
                musicDialogLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                musicDialogLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                TextView videoNextReleaseDate = mediaPopupDialog.findViewById(R.id.text_view_video_next_release_date);
                TextView textOverviewLabel = mediaPopupDialog.findViewById(R.id.text_overview_label);
                AppCompatRatingBar ratingBar = mediaPopupDialog.findViewById(R.id.rating_bar);
                TextView voteAverage = mediaPopupDialog.findViewById(R.id.view_movie_rating);
                ImageView nextCoverMedia = mediaPopupDialog.findViewById(R.id.next_cover_media);
                ProgressBar resumePLayPokis = mediaPopupDialog.findViewById(R.id.resume_progress_bar);
                TextView epResumeTitle = mediaPopupDialog.findViewById(R.id.epResumeTitle);
                TextView timeRemaning = mediaPopupDialog.findViewById(R.id.timeRemaning);
                LinearLayout resumePlayProgress = mediaPopupDialog.findViewById(R.id.resumePlayProgress);
                LinearLayout resumeLinear = mediaPopupDialog.findViewById(R.id.resumeLinear);
                Button videoPlayBackButtonIcon = mediaPopupDialog.findViewById(R.id.PlayButtonIcon);
                ImageView episodeDownload = mediaPopupDialog.findViewById(R.id.episodeDownload);
                // The download and play buttons receive the same holder, item and position.
                episodeDownload.setOnClickListener(new StreamItemClickListener(holder,this.item,position));
                videoPlayBackButtonIcon.setOnClickListener(new StreamAvailabilityListener(position, mediaPopupDialog, holder, this.item));

                int episodeId = this.item.getId();
                Context context = fragment.context;
                // Uses the activity as lifecycle owner, so the fragment's context must be an
                // AnimeDetailsActivity or the cast throws ClassCastException.
                fragment.mediaRepository.getResumeProgress(episodeId).observe((AnimeDetailsActivity) context,
                        new ResumeProgressObserver(holder, this.item, resumePLayPokis, resumePlayProgress, timeRemaning, resumeLinear));

                videoNextReleaseDate.setText(this.item.getName());
                // The rating string is halved for the star bar, so "7.4" becomes 3.7 stars. A null
                // rating throws NullPointerException and a non-numeric one throws
                // NumberFormatException.
                ratingBar.setRating(Float.parseFloat(this.item.getVoteAverage()) / 2);
                voteAverage.setText(String.valueOf(this.item.getVoteAverage()));
                epResumeTitle.setText(this.item.getName());
                videoNextReleaseDate.setText(this.item.getName());
                textOverviewLabel.setText(this.item.getOverview());
                String posterImageUri = this.item.getStillPath();
                ((GlideRequests) Glide.with(context))
                        .load(posterImageUri)
                        .transition(TransitionOptions.crossFade())
                        .centerCrop()
                        .into(nextCoverMedia);
                mediaPopupDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(mediaPopupDialog, 1));
                mediaPopupDialog.show();
                mediaPopupDialog.getWindow().setAttributes(musicDialogLayoutParams);
            } else if (item.getItemId() == R.id.report_menu) {
                // "S0" is literal text. Title "Show", season 2, episode 5 and episode title
                // "Pilot" give "Show : S02E5 : Pilot", while season 12 gives "S012".
                String report = fragment.title + " : S0" + fragment.season + "E" + this.item.getEpisodeNumber() + " : " + this.item.getName();
                Dialog reportPopUp = new Dialog(fragment.context);
                Window reportDialog = gy_2.c(reportPopUp, Window.FEATURE_NO_TITLE, R.layout.dialog_report, false);
                WindowManager.LayoutParams reportDialogLayoutParams = WindowUtils.createLayoutParams(reportDialog, 0);
                f_2.e(reportPopUp, reportDialogLayoutParams);
                reportDialogLayoutParams.gravity = Gravity.BOTTOM;
                reportDialogLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                reportDialogLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                EditText commentMessage = reportPopUp.findViewById(R.id.et_post);
                TextView reportMovieTitle = reportPopUp.findViewById(R.id.movietitle);
                ImageView reportMovieCover = reportPopUp.findViewById(R.id.image_movie_poster);
                String title = report;
                reportMovieTitle.setText(title);
                String posterImageUri = this.item.getStillPath();
                AppUtils.loadImage(fragment.context, posterImageUri, reportMovieCover);
                reportPopUp.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener2(reportPopUp, 0));
                // Submit receives the input field, the built title and the dialog, so it can send
                // and then close.
                reportPopUp.findViewById(R.id.view_report).setOnClickListener(new InputSubmitListener(holder, commentMessage, title, reportPopUp));
                reportPopUp.show();
                reportPopUp.getWindow().setAttributes(reportDialogLayoutParams);
                // Replaces the close listener set above, because only the last setOnClickListener
                // stays active.
                reportPopUp.findViewById(R.id.bt_close).setOnClickListener(new SplashRedirectClickListener(reportPopUp, 2));
                reportPopUp.show();
                reportPopUp.getWindow().setAttributes(reportDialogLayoutParams);
            } else if (item.getItemId() == R.id.episode_comments) {
                // Comments need a session token; a null token only shows a login prompt.
                // getSession() itself must not return null.
                String authKey = fragment.authManager.getAuth().getToken();
                Context context = fragment.context;
                if (authKey != null) {
                    Integer episodeId = this.item.getId();
                    // A new tracker is stored on the fragment each time this opens, replacing any
                    // earlier one.
                    fragment.commentsAdapter = new AnalyticsTracker();
                    Dialog dm = DialogFactory.create(context, Window.FEATURE_NO_TITLE, R.layout.dialog_comments, false);
                    WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dm.getWindow(), 0);
                    f_2.e(dm, lp);
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.BOTTOM;
                    fragment.commentsAdapter.listener = new r20(episodeId, holder);
                    RecyclerView commentRecyclerView = dm.findViewById(R.id.rv_comments);
                    LinearLayout noCommentFound = dm.findViewById(R.id.no_comment_found);
                    TextView commentTotal = dm.findViewById(R.id.comment_total);
                    FloatingActionButton addCommentButton = dm.findViewById(R.id.add_comment_btn);
                    EditText commentMessage = dm.findViewById(R.id.comment_message);
                    commentRecyclerView.setHasFixedSize(true);
                    commentRecyclerView.setNestedScrollingEnabled(false);
                    LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                    commentRecyclerView.setLayoutManager(categoryLayoutManager);
                    int spacing = AppUtils.dpToPx(context, 0);
                    commentRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spacing));
                    int intValue = episodeId;
                    String username = fragment.settingsProvider.getSettings().username;
                    // The fetch runs on the io scheduler and delivers on the main thread, where
                    // CommentsObserver2 updates views.
                    fragment.mediaRepository.requestInterface.getEpisodeComments(intValue, username)
                            .subscribeOn(AppSchedulers.io)
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new CommentsObserver2(holder, commentRecyclerView, noCommentFound, commentTotal, addCommentButton, commentMessage, episodeId));
                    dm.show();
                    dm.getWindow().setAttributes(lp);
                    dm.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dm, 1));

                    dm.show();
                    dm.getWindow().setAttributes(lp);
                } else {
                    Toast.makeText(context, context.getString(R.string.login_to_comment), Toast.LENGTH_SHORT).show();
                }
            }

            // Always returns true, so every click counts as handled, unknown ids included.
            return true;
        }
    }
