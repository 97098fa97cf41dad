/*
 * Dispatches a click by an integer tag to one of five actions, casting its untyped target and data
 * to the types that tag expects. Tag 0 builds a report dialog for a media item. Tag 1 forwards to
 * an offer card view holder. Tags 2 and 3 start background detail fetches whose results reach
 * callback objects on the main thread, and any other tag dismisses a snackbar and opens the login
 * screen. Callers must pair tag, target and data consistently, because a mismatch fails at click
 * time with a ClassCastException.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.misc.AppUtils;
import app.misc.DialogDismissOrCloseListener;

import com.facebook.appevents.f_2;
import com.google.android.material.snackbar.Snackbar;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.data.model.featureds.Featured;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.paypal.pyplcheckout.ui.feature.home.adapters.OfferViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

import app.listeners2.ChannelAdapter;
import app.listeners2.DetailsFragment;
import app.listeners2.EpisodeAnimeCallback;
import app.listeners2.EpisodeSerieCallback;
import app.listeners2.SeasonCallback;
import reactive.ReactiveUtils;
import window.WindowUtils;
import schedulers.AppSchedulers;
import mainthread.MainScheduler;

/**
 * Multi-action listener used to handle user interactions across different card/content types.
 * <p>
 * Behavior is controlled via the {@code type} field:
 * <ul>
 *   <li>0 → Opens the "Report Problem" dialog for a media item</li>
 *   <li>1 → Routes offer card clicks into OfferViewHolder</li>
 *   <li>2 → Fetches full episode details from anime/serie APIs</li>
 *   <li>3 → Checks the login requirement, then loads the featured item's details</li>
 *   <li>other → Dismisses the snackbar and opens the login screen</li>
 * </ul>
 */
public final class MediaActionOnClickListener implements View.OnClickListener {
    /**
     * Branch selector; values outside 0 to 3 reach the login branch.
     */
    public final int type;
    /**
     * Receiver: a StreamingetailsActivity, OfferViewHolder, EpisodeViewHolder, DetailsItemHolder
     * or MovieDetailsActivity, depending on type.
     */
    public final Object target;
    /**
     * Payload: a Media, offer card model, LatestEpisodes, Featured or Snackbar, matching the
     * target.
     */
    public final Object data;

    public MediaActionOnClickListener(int t, Object a, Object p) {
        this.type = t;
        this.target = a;
        this.data = p;
    }

    @Override
    public final void onClick(View v) {
        Object data1 = this.data;
        Object target1 = this.target;
        switch (this.type) {
            case 0:
                int id = StreamingetailsActivity.DEFAULT_FLAG;
                StreamingetailsActivity activity = (StreamingetailsActivity) target1;
                // getClass() throws NullPointerException for a null activity before any dialog is
                // built.
                activity.getClass();
                Media media = (Media) data1;
                String name = media.getName();
                String poster = media.getPosterPath();
                // The dialog is untitled and cannot be cancelled by back press or outside touch;
                // it is laid out bottom-anchored at MATCH_PARENT size (gravity 80, width and
                // height -1).
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);
                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                f_2.e(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                EditText et = (EditText) dialog.findViewById(R.id.et_post);
                TextView tv = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView iv = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                tv.setText(name);
                AppUtils.loadImage(activity, poster, iv);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new MultiDismissClickListener(dialog, 0));
                // The submit listener receives the EditText itself rather than its current text,
                // together with the title and the dialog.
                dialog.findViewById(R.id.view_report).setOnClickListener(new ReportSubmitClickListener(activity, et, name, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // The close button's listener is replaced here by DialogDismissOrCloseListener, so
                // that listener is the one active when the user taps close.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissOrCloseListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            case 1:
                OfferViewHolder.b((OfferViewHolder) target1, (CardUiModel.OfferCardUiModel) data1, v);
                return;
            case 2:
                ChannelAdapter.EpisodeViewHolder episodeViewHolder = (ChannelAdapter.EpisodeViewHolder) target1;
                episodeViewHolder.getClass();
                LatestEpisodes latestEpisodes = (LatestEpisodes) data1;
                // The type string is compared exactly: "anime" uses the anime repository, "serie"
                // uses the media repository, and any other value, including a different case, does
                // nothing; a null type throws NullPointerException.
                if (latestEpisodes.getType().equals("anime")) {
                    ChannelAdapter channelAdapter = episodeViewHolder.adapter;
                    // The fetch runs on the background scheduler and is observed on the main
                    // thread, so the callback gets the result on the UI thread; the id is sent as
                    // the decimal string of getMediaId().
                    channelAdapter.animeRepository.getAnimeDetails(String.valueOf(latestEpisodes.getMediaId())).subscribeOn(AppSchedulers.background).observeOn(MainScheduler.mainThread()).subscribe(new EpisodeAnimeCallback(episodeViewHolder));
                    return;
                } else if (latestEpisodes.getType().equals("serie")) {
                    ChannelAdapter channelAdapter2 = episodeViewHolder.adapter;
                    channelAdapter2.mediaRepository.getSerieDetails(String.valueOf(latestEpisodes.getMediaId())).subscribeOn(AppSchedulers.background).observeOn(MainScheduler.mainThread()).subscribe(new EpisodeSerieCallback(episodeViewHolder));
                    return;
                } else {
                    return;
                }
            case 3:
                DetailsFragment.DetailsItemHolder detailsItemHolder = (DetailsFragment.DetailsItemHolder) target1;
                DetailsFragment detailsFragment = detailsItemHolder.fragment;
                // Same login gate as the stream button: when login is required and the token is
                // null, a toast is shown and the fetch is skipped.
                if (detailsFragment.settingsManager.getSettings().getStreamLoginRequired() == 1 && detailsFragment.authManager.getAuth().getToken() == null) {
                    Toast.makeText(detailsFragment.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The featured item's id is requested through getSerieDetails, and
                    // SeasonCallback receives the result on the main thread.
                    ReactiveUtils.observeOnMain(detailsFragment.mediaRepository.getSerieDetails(String.valueOf(((Featured) data1).getId())).subscribeOn(AppSchedulers.background)).subscribe(new SeasonCallback(detailsItemHolder));
                    return;
                }
            default:
                int i = MovieDetailsActivity.DEFAULT_FLAG;
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target1;
                movieDetailsActivity.getClass();
                ((Snackbar) data1).dismiss();
                // The snackbar is dismissed first, then the login screen is started, and finish()
                // removes this details activity so that going back from login does not return to
                // it.
                movieDetailsActivity.startActivity(new Intent(movieDetailsActivity, LoginActivity.class));
                movieDetailsActivity.finish();
        }
    }
}
