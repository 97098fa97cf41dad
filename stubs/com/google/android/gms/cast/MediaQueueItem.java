// Stand-in for Google Cast: one entry of a cast queue (its media, autoplay flag, preload time and the id the receiver gave it).
package com.google.android.gms.cast;

public class MediaQueueItem {
    /** The id of an item that no receiver queue holds yet. */
    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private final boolean autoplay;
    private final double preloadTime;
    private final int itemId;

    MediaQueueItem(MediaInfo media, boolean autoplay, double preloadTime, int itemId) {
        this.media = media;
        this.autoplay = autoplay;
        this.preloadTime = preloadTime;
        this.itemId = itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    /** Seconds before the item ahead of it ends that the receiver starts loading it. */
    public double getPreloadTime() {
        return preloadTime;
    }

    public int getItemId() {
        return itemId;
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay = true;
        private double preloadTime;
        private int itemId = INVALID_ITEM_ID;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder(MediaQueueItem item) {
            this.media = item.media;
            this.autoplay = item.autoplay;
            this.preloadTime = item.preloadTime;
            this.itemId = item.itemId;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            this.preloadTime = preloadTime;
            return this;
        }

        /** Used by the receiver side (the media client) to number the items it queues. */
        public Builder setItemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder clearItemId() {
            this.itemId = INVALID_ITEM_ID;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media, autoplay, preloadTime, itemId);
        }
    }
}
