// Stand-in for Google Cast: one entry of a cast queue (its media, autoplay flag and the id the receiver gave it).
package com.google.android.gms.cast;

public class MediaQueueItem {
    /** The id of an item that no receiver queue holds yet. */
    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private final boolean autoplay;
    private final int itemId;
    private final double preloadTime;

    MediaQueueItem(MediaInfo media, boolean autoplay, int itemId, double preloadTime) {
        this.media = media;
        this.autoplay = autoplay;
        this.itemId = itemId;
        this.preloadTime = preloadTime;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public int getItemId() {
        return itemId;
    }

    /** Seconds before the item ahead of it ends that the receiver starts loading this one. */
    public double getPreloadTime() {
        return preloadTime;
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay = true;
        private int itemId = INVALID_ITEM_ID;
        private double preloadTime;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder(MediaQueueItem item) {
            this.media = item.media;
            this.autoplay = item.autoplay;
            this.itemId = item.itemId;
            this.preloadTime = item.preloadTime;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        /** Used by the receiver side (the media client) to number the items it queues. */
        public Builder setItemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            this.preloadTime = preloadTime;
            return this;
        }

        public Builder clearItemId() {
            this.itemId = INVALID_ITEM_ID;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media, autoplay, itemId, preloadTime);
        }
    }
}
