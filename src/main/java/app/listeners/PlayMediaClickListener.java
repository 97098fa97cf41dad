/*
 * Click handler that sends a movie or an episode to the Vlc-named helpers in AppUtils, then hides
 * the dialog. Action 0 takes a LoadCallback target and a Media item and uses the first video's
 * link with the stream loader's context. Any other action takes an EpisodeDetailsActivity and a
 * LatestEpisodes and plays the episode's link, with that activity as the Context.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;

import api.ApiService;
import app.misc.AppUtils;

public final class PlayMediaClickListener
        implements View.OnClickListener
{
    public final int action;
    public final Object target;
    public final Parcelable item;

    public final Dialog dialog;

    public PlayMediaClickListener(Object target, Parcelable item, Dialog dialog, int action)
    {
        this.action = action;
        this.target = target;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        Dialog dialog = this.dialog;
        Parcelable item = this.item;
        Object target = this.target;
        switch (action)
        {
            case 0:
                LoadCallback holder = (LoadCallback) target;
                MovieStreamController.StreamLoader loader = holder.loader;
                Context context = loader.outer.context;
                Media serie = (Media) item;
                // A media without videos throws IndexOutOfBoundsException here, before the dialog
                // is hidden.
                String url = serie.getVideos().get(0).getLink();
                ApiService service = loader.outer.apiService;
                AppUtils.streamMediaInVlc(context, url, serie);
                {
                    dialog.hide();
                    // The break sits inside the block, so case 0 still ends here and does not fall
                    // into the default.
                    break;
                }

            default:
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
                LatestEpisodes episodes = (LatestEpisodes) item;
                AppUtils.playLatestEpisodeInVlc(activity, episodes.getLink(), episodes);
                {
                    dialog.hide();
                    break;
                }
        }
    }
}
