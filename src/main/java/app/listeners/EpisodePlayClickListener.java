/*
 * Click handler that sends a movie or an episode to an external player helper, then hides the
 * dialog. Action 0 takes a LoadCallback target and a Media item and streams the link of the
 * media's first video, using the stream loader's context. Any other action takes an
 * EpisodeDetailsActivity and a LatestEpisodes and streams the episode's link from that activity.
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
import app.media.MediaItem2;

public final class EpisodePlayClickListener implements View.OnClickListener
{
    public final int action;
    public final Object target;
    public final Parcelable item;

    public final Dialog dialog;

    public EpisodePlayClickListener(Object target, Parcelable item, Dialog dialog, int action)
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
                LoadCallback holder = ((LoadCallback) target);
                MovieStreamController.StreamLoader loader = holder.loader;
                Context context = loader.outer.context;
                Media serie = (Media) item;
                // The link comes from the first video, and the Media itself is passed alongside
                // it; an empty videos list throws IndexOutOfBoundsException.
                String url = serie.getVideos().get(0).getLink();
                ApiService service = loader.outer.apiService;
                MediaItem2 mediaItem = serie.getVideos().get(0);
                AppUtils.streamMediaInMxPlayer(context, url, serie);
                {
                    dialog.hide();
                }
                break;

            default:
                // The activity serves as the Context for the helper call.
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                LatestEpisodes episodes = ((LatestEpisodes) item);
                AppUtils.streamEpisodeInMxPlayer(episodeDetailsActivity, episodes.getLink(), episodes);
                {
                    dialog.hide();
                }
                break;
        }
    }
}
