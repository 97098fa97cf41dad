/*
 * Plays the stream quality a user picks from the list built in StreamLinkCallback, sending its URL
 * to the cast session, the alternate player or the built-in player.
 */
package app.moviedetails.ads;

import android.content.DialogInterface;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.media.MediaItem2;

public final class QualityItemClickListener implements DialogInterface.OnClickListener {
    public final StreamLinkCallback parent;
    public final Media media;
    public final ArrayList qualities;
    public final int index;
    public final MediaItem2 item;

    /**
     * Instantiates a new Quality item click listener.
     *
     * @param parent the parent
     * @param media the media
     * @param qualities the qualities
     * @param index the index
     * @param item the item
     */
    public QualityItemClickListener(StreamLinkCallback parent, Media media, ArrayList qualities, int index, MediaItem2 item) {
        this.parent = parent;
        this.media = media;
        this.qualities = qualities;
        this.index = index;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MovieDetailsActivity activity = parent.activity;
        if (activity.castSession != null && activity.castSession.isConnected()) {
            activity.castMedia(this.media, ((QualityOption) this.qualities.get(which)).url);
        } else if (activity.settings.getSettings().getPlayerMode() == 1) {
            activity.playInAlternatePlayer(media, ((QualityOption) this.qualities.get(which)).url, this.media.getVideos().get(index));
        } else {
            activity.playInPlayer(media, ((QualityOption) this.qualities.get(which)).url, item);
        }
    }
}
