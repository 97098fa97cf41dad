/*
 * Starts playback of one quality or video chosen in a dialog, then hides the dialog. The stored
 * kind decides how the three Object fields are read. Kind 0 plays video number position of a Media
 * through the stream loader, with a History. Kind 1 plays a LatestEpisodes entry through a
 * featured-list holder, using the QualityOption at position. Any other kind opens that
 * QualityOption's URL with AppUtils.playEpisode.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import api.ApiService;
import app.misc.AppUtils;
import app.quality.QualityOption;
import app.media.MediaItem2;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.List;

import app.listeners2.EpisodesAdapter;
import app.listeners2.FeaturedAdapter;
import app.listeners2.ListHolder;
import app.listeners2.RecyclerHolder;

public final class EpisodeClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Dialog dialog;
    /**
     * The owner, media and history slots change role by kind. In kind 1, history holds the quality
     * list and media holds the episode. Kinds above 1 swap these, so media holds the list and
     * history holds the episode.
     */
    public final Object owner;
    public final Object media;
    public final Object history;

    /**
     * Always builds kind 1, storing the quality list in history so that case 1 indexes it with
     * position.
     */
    public EpisodeClickListener(int position, Dialog dialog, LatestEpisodes latestEpisodes, ArrayList qualityOptions, ListHolder owner) {
        this.kind = 1;
        this.owner = owner;
        this.media = latestEpisodes;
        this.history = qualityOptions;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    LoadCallback streamObserver = (LoadCallback) owner;
                    Media item = (Media) this.media;
                    List<MediaItem2> videos = item.getVideos();
                    // The same index picks the video link and is passed on to playMovie, so both
                    // refer to the same entry of getVideos().
                    int index = this.position;
                    String link = videos.get(index).getLink();
                    MovieStreamController.StreamLoader.playMovie(streamObserver.loader, item, index, (History) history, link);
                    dialog.hide();
                    break;
                }
            case 1:
                {
                    ListHolder listHolder = (ListHolder) this.owner;
                    // position is both the clicked row and the index into the quality list, so it
                    // must be smaller than the list's size.
                    String url = ((QualityOption) ((ArrayList) history).get(position)).url;
                    FeaturedAdapter.HolderInner.playEpisode(listHolder.viewHolder, (LatestEpisodes) this.media, url);
                    dialog.hide();
                    break;
                }
            default:
                {
                    EpisodesAdapter.SeasonInner holder = ((RecyclerHolder) this.owner).viewHolder;
                    Context context = holder.outer.context;
                    String url = ((QualityOption) ((ArrayList) this.media).get(position)).url;
                    ApiService settings = holder.outer.apiService;
                    AppUtils.playEpisode(context, url, (LatestEpisodes) history);
                    dialog.hide();
                    break;
                }
        }
    }

    public EpisodeClickListener(Object owner, Object templateBinding, int index,
                                Parcelable extraParam, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.media = templateBinding;
        this.position = index;
        this.history = extraParam;
        this.dialog = dialog;
    }

}
