/*
 * Click handler that opens a web caster for either a movie or an episode, then hides the dialog.
 * Action 0 expects a LoadCallback target and a Media item, and uses the link of the media's first
 * video and the context of the callback's stream loader. Any other action expects an
 * EpisodeDetailsActivity and a LatestEpisodes, and casts the episode's own link through web cast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;

import app.misc.AppUtils;

public final class EpisodeDetailsClickListener implements
        View.OnClickListener
{
    public final int action;
    public final Object target;
    public final Parcelable item;

    public final Dialog dialog;

    public EpisodeDetailsClickListener(Object target, Parcelable item, Dialog dialog, int action)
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
                LoadCallback holder = (LoadCallback) (target);
                Context context = holder.loader.outer.context;
                Media media = (Media) (item);
                // Only the first video is used; a media with no videos throws
                // IndexOutOfBoundsException here.
                String sub1 = media.getVideos().get(0).getLink();
                AppUtils.openWebCaster(context, sub1, media);
                dialog.hide();

                break;

            default:

                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) (target);
                LatestEpisodes episodes = (LatestEpisodes) (item);

                AppUtils.streamEpisodeInWebCast(activity, episodes.getLink(), episodes);
                dialog.hide();

                break;
        }

    }
}
