package app.ads;

import java.util.List;

/**
 * A playback held back while a full-screen ad shows: FullScreenAdCallback hands the model, its
 * sources and the queue items to viewHolder once the ad is dismissed.
 */
public final class CastQueueLauncher {

    /** Plays a media model from its sources, with the items queued after it. */
    public interface MediaPlayer {
        void playMedia(Object mediaModel, List<?> sources, List<?> items);
    }

    public final MediaPlayer viewHolder;
    public final Object mediaModel;
    public final List<?> sources;
    public final List<?> items;

    public CastQueueLauncher(MediaPlayer viewHolder, Object mediaModel, List<?> sources, List<?> items) {
        this.viewHolder = viewHolder;
        this.mediaModel = mediaModel;
        this.sources = sources;
        this.items = items;
    }
}
