// Stand-in for Google Cast: a snapshot of the receiver's queue (items, current item, repeat mode), as RemoteMediaClient.getMediaStatus() gives it.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only queue, current item id and repeat mode; Cast's MediaStatus also reports player state.
 */
public class MediaStatus {
    public static final int REPEAT_MODE_REPEAT_OFF = 0;

    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;
    private final int repeatMode;

    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemId, int repeatMode) {
        this.queueItems = new ArrayList<>(queueItems);
        this.currentItemId = currentItemId;
        this.repeatMode = repeatMode;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public int getQueueRepeatMode() {
        return repeatMode;
    }

    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : queueItems) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }
}
