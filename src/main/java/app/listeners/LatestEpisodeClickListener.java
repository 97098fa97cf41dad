/*
 * Handles a tap in an episode link or quality dialog. There are two modes, fixed by which
 * constructor built the listener. Type 0 plays an episode through the movie stream loader with the
 * position-th link of the first source and its History. Type 1 sends the chosen QualityOption url
 * and a LatestEpisodes item to AppUtils.streamEpisodeInMxPlayer. Both modes hide the dialog
 * afterwards.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import com.quareto.data.local.entity.History;
import com.quareto.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners2.ChannelAdapter;
import app.listeners2.EpisodeHolder;
import app.misc.AppUtils;
import app.quality.QualityOption;
import ke.CommentListResponse;
import app.streams.StreamLink;
import app.streams.StreamSource;

public final class LatestEpisodeClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: the first sets 1, the second sets 0. Type 1 is served by the
     * default branch of onClick.
     */
    public final int type;
    public final Object owner;
    /**
     * An ArrayList of QualityOption for type 1, a CommentListResponse for type 0.
     */
    public final Object options;
    public final int position;
    /**
     * A LatestEpisodes for type 1, a History for type 0; both are Parcelable, which is why the
     * field has that type.
     */
    public final Parcelable item;
    public final Dialog dialog;

    public LatestEpisodeClickListener(int position, Dialog dialog, LatestEpisodes item, ArrayList options, EpisodeHolder owner) {
        this.type = 1;
        this.owner = owner;
        this.options = options;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        Parcelable parcelable = this.item;
        Object options = this.options;
        Object owner = this.owner;
        switch (type) {
            case 0:
                MovieStreamController.StreamLoader.SourceCallback linkObserver = (MovieStreamController.StreamLoader.SourceCallback) owner;
                // Reads nothing; it only throws NullPointerException early if owner is null.
                linkObserver.getClass();
                CommentListResponse commentListResponse = (CommentListResponse) options;
                int position = this.position;
                // position picks one of the first source's links and is also passed to playEpisode
                // alongside that link.
                MovieStreamController.StreamLoader.playEpisode(linkObserver.loader, commentListResponse, (History) parcelable, position, ((StreamLink) ((StreamSource) commentListResponse.getSources().get(0)).getLinks().get(position)).getLink());
                dialog.hide();
                return;
            default:
                ChannelAdapter.EpisodeViewHolder episodeViewHolder = ((EpisodeHolder) owner).viewHolder;
                Context context = episodeViewHolder.adapter.context;
                AppUtils.streamEpisodeInMxPlayer(context, ((QualityOption) ((ArrayList) options).get(this.position)).url, (LatestEpisodes) parcelable);
                dialog.hide();
                return;
        }
    }

    /**
     * Builds the type 0 listener. options here is the response, not a quality list.
     */
    public LatestEpisodeClickListener(MovieStreamController.StreamLoader.SourceCallback owner, CommentListResponse options, History item, int position, Dialog dialog) {
        this.type = 0;
        this.owner = owner;
        this.options = options;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }
}
