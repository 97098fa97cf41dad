package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.lz_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.data.model.featureds.Featured;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.streaming.MultiDismissClickListener;
import com.quareto.ui.streaming.StreamingetailsActivity;

import app.download.EpisodeRewardAdClickListener;
import app.home.DismissClickListener2;
import app.listeners.DismissClickListener;
import app.listeners.GoProClickListener;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.moviedetails.ads.ReportClickListener;
import app.repository.MediaRepository;
import reactive.ReactiveUtils;
import schedulers.AppSchedulers;
import window.WindowUtils;
import home.MediaAdapter;

/**
 * Click handler whose type selects the casts. 0 expects a DetailsFragment.DetailsItemHolder with a
 * Featured item. 1 expects a MovieDetailsActivity with a Media item. 2 expects a MediaAdapter with
 * a Media item. Any other value expects an EpisodeDetailsActivity with a LatestEpisodes item.
 */
public final class DetailsClickListener implements View.OnClickListener {

    public final Object target;
    public final Parcelable item;
    public final int type;

    public DetailsClickListener(Object target, Parcelable item,int type){
        this.type=type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:{
                DetailsFragment.DetailsItemHolder detailsItemHolder = (DetailsFragment.DetailsItemHolder) target;
                DetailsFragment detailsFragment = detailsItemHolder.fragment;
                MediaRepository mediaRepository = detailsFragment.mediaRepository;
                Featured featured = (Featured) item;
                String featuredId = String.valueOf(featured.getId());
                String userId = detailsFragment.apiService.getSettings().userId;
                // The request runs on the io scheduler, and its result goes to MediaLoadTask along
                // with the featured item.
                ReactiveUtils.observeOnMain(mediaRepository.api.getFeatured(featuredId, userId).subscribeOn(AppSchedulers.io))
                        .subscribe(new DetailsFragment.DetailsItemHolder.MediaLoadTask(detailsItemHolder,featured));
                break;
            }
            case 1:{
                int flag = MovieDetailsActivity.DEFAULT_FLAG;
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                Media media = (Media) item;
                String mediaTitle = media.getTitle();
                String poster = media.getPosterPath();
                final Dialog dialog = new Dialog(movieDetailsActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                // Back presses and outside touches do not close this dialog. Only the close button
                // or listeners that were handed the dialog can.
                dialog.setCancelable(false);
                WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                com.facebook.appevents.f_2.e(dialog,lp);
                lp.gravity=Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                EditText et_post = dialog.findViewById(R.id.et_post);
                TextView mTitle = dialog.findViewById(R.id.movietitle);
                ImageView mPoster = dialog.findViewById(R.id.image_movie_poster);
                mTitle.setText(mediaTitle);
                AppUtils.loadImage(movieDetailsActivity,poster,mPoster);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog,2));
                dialog.findViewById(R.id.view_report).setOnClickListener(new ReportClickListener(movieDetailsActivity,et_post,mediaTitle,dialog));
                dialog.show();
                // The layout params are filled in earlier but applied only after show(), once the
                // dialog window exists.
                dialog.getWindow().setAttributes(lp);
                // This replaces the close listener set above, so only MultiDismissClickListener
                // with 3 stays attached.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new MultiDismissClickListener(dialog,3));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            case 2:{
                MediaAdapter mediaAdapter = (MediaAdapter) target;
                Media media = (Media) item;
                // The media type picks the details screen, and every screen gets the media under
                // the "movie" extra. Any other type, including null, opens nothing.
                if ("anime".equals(media.getType())){
                    Intent intent = new Intent(mediaAdapter.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie",media);
                    // FLAG_ACTIVITY_NEW_TASK lets the adapter's context start an activity even
                    // when that context is not an Activity.
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                    mediaAdapter.context.startActivity(intent);
                }else if ("serie".equals(media.getType())){
                    Intent intent = new Intent(mediaAdapter.context, SerieDetailsActivity.class);
                    intent.putExtra("movie",media);
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                    mediaAdapter.context.startActivity(intent);
                }else if ("movie".equals(media.getType())){
                    Intent intent = new Intent(mediaAdapter.context, MovieDetailsActivity.class);
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("movie", media);
                    mediaAdapter.context.startActivity(intent);
                }else if ("streaming".equals(media.getType())) {
                    Intent intent = new Intent(mediaAdapter.context, StreamingetailsActivity.class);
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("movie", media);
                    mediaAdapter.context.startActivity(intent);
                }
                break;
            }
            default:{
                int flag = EpisodeDetailsActivity.FLAG;
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                LatestEpisodes episode = (LatestEpisodes) item;
                // A null or empty video id stops here, before any access checks.
                if (episode.getLink() == null || episode.getLink().isEmpty()) {
                    AppDialogs.showNoStreamDialog(episodeDetailsActivity);
                }
                else if (episode.getPremium() == 1 && lz_2.c(episodeDetailsActivity.context) == 1) {
                    episodeDetailsActivity.rewardAdHelper.show();
                    episodeDetailsActivity.playEpisode(episode);
                }
                else if (episodeDetailsActivity.settingsProvider.getSettings().getUnlockMode() == 1 && episode.getPremium() != 1 && lz_2.c(episodeDetailsActivity.context) == 0) {

                    Dialog dialog = new Dialog(episodeDetailsActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialog.getWindow(), 0);
                    com.facebook.appevents.f_2.e(dialog, lp);

                    // Wrap-content sizing with no gravity override, unlike the full-screen report
                    // dialog.
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    dialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new EpisodeRewardAdClickListener(episodeDetailsActivity, episode, dialog));
                    dialog.findViewById(R.id.text_view_go_pro)
                            .setOnClickListener(new GoProClickListener(3, episodeDetailsActivity, dialog));

                    dialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DismissClickListener2(dialog, 1));

                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                }

                else if (episodeDetailsActivity.settingsProvider.getSettings().getUnlockMode() == 0 && episode.getPremium() == 0) {
                    episodeDetailsActivity.playEpisode(episode);
                }
                else if (lz_2.c(episodeDetailsActivity.context) == 1 && episode.getPremium() == 0) {
                    episodeDetailsActivity.playEpisode(episode);
                }
                else {
                    AppDialogs.showPremiumDialog(episodeDetailsActivity);
                }
                break;
            }
        }
    }
}
