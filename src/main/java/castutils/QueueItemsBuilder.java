package castutils;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * Builds the item arrays that RemoteMediaClient.queueLoad takes.
 */
public final class QueueItemsBuilder {

    private QueueItemsBuilder() {
    }

    /**
     * The stored queue followed by the new item. The stored items are copied without their item
     * ids, so the receiver gives the reloaded queue fresh ids; an empty or null queue gives just
     * the new item.
     */
    public static MediaQueueItem[] build(List<MediaQueueItem> items, MediaQueueItem item) {
        if (items == null || items.isEmpty()) {
            return new MediaQueueItem[]{item};
        }
        MediaQueueItem[] rebuilt = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            rebuilt[i] = new MediaQueueItem.Builder(items.get(i)).clearItemId().build();
        }
        rebuilt[items.size()] = item;
        return rebuilt;
    }
}
