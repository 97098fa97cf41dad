// Stand-in for Google Cast: the session's media client; it records the queue the app loads and edits, the current item and play/pause.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int currentIndex = -1;
    private boolean playing;
    private int repeatMode;
    private int nextItemId = 1;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    /** Gives each incoming item a fresh id, as a receiver does. */
    private List<MediaQueueItem> number(MediaQueueItem[] items) {
        List<MediaQueueItem> numbered = new ArrayList<>();
        if (items != null) {
            for (MediaQueueItem item : items) {
                numbered.add(new MediaQueueItem.Builder(item).setItemId(nextItemId++).build());
            }
        }
        return numbered;
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    /** Inserts before the item with that id, or at the end when no item has it. */
    private int insertBefore(List<MediaQueueItem> items, int insertBeforeItemId) {
        int at = indexOf(insertBeforeItemId);
        if (at < 0) {
            at = queue.size();
        }
        queue.addAll(at, items);
        if (currentIndex >= at) {
            currentIndex += items.size();
        }
        return at;
    }

    public synchronized void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        queue.clear();
        queue.addAll(number(items));
        this.repeatMode = repeatMode;
        currentIndex = queue.isEmpty() ? -1 : Math.max(0, Math.min(startIndex, queue.size() - 1));
        playing = currentIndex >= 0;
        statusChanged();
    }

    public synchronized void queueJumpToItem(int itemId, JSONObject customData) {
        int at = indexOf(itemId);
        if (at >= 0) {
            currentIndex = at;
            playing = true;
        }
        statusChanged();
    }

    public synchronized void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        queue.addAll(number(new MediaQueueItem[]{item}));
        if (currentIndex < 0) {
            currentIndex = 0;
            playing = true;
        }
        statusChanged();
    }

    public synchronized void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        insertBefore(number(items), insertBeforeItemId);
        if (currentIndex < 0 && !queue.isEmpty()) {
            currentIndex = 0;
            playing = true;
        }
        statusChanged();
    }

    public synchronized void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        currentIndex = insertBefore(number(new MediaQueueItem[]{item}), insertBeforeItemId);
        playing = true;
        statusChanged();
    }

    public synchronized void queueRemoveItems(int[] itemIds, JSONObject customData) {
        MediaQueueItem current = getCurrentItem();
        int oldIndex = currentIndex;
        for (int id : itemIds) {
            int at = indexOf(id);
            if (at >= 0) {
                queue.remove(at);
                if (at < oldIndex) {
                    oldIndex--;
                }
            }
        }
        if (current != null && indexOf(current.getItemId()) >= 0) {
            currentIndex = indexOf(current.getItemId());
        } else if (oldIndex < queue.size()) {
            // The current item went: the one now at its place plays, if any.
            currentIndex = oldIndex;
        } else {
            currentIndex = -1;
            playing = false;
        }
        statusChanged();
    }

    public synchronized void togglePlayback() {
        if (currentIndex >= 0) {
            playing = !playing;
        }
        statusChanged();
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized MediaQueueItem getCurrentItem() {
        return currentIndex >= 0 ? queue.get(currentIndex) : null;
    }

    public synchronized MediaInfo getMediaInfo() {
        MediaQueueItem current = getCurrentItem();
        return current == null ? null : current.getMedia();
    }

    /** The recorded queue, in order. */
    public synchronized List<MediaQueueItem> getQueueItems() {
        return new ArrayList<>(queue);
    }

    public synchronized int getRepeatMode() {
        return repeatMode;
    }

    /** The receiver's state as a status snapshot: its queue, current item and repeat mode. */
    public synchronized MediaStatus getMediaStatus() {
        MediaQueueItem current = getCurrentItem();
        return new MediaStatus(queue, current == null ? MediaQueueItem.INVALID_ITEM_ID : current.getItemId(), repeatMode);
    }

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Tells the registered callbacks, as the receiver's status messages do. */
    private void statusChanged() {
        for (Callback callback : callbacks) {
            callback.onStatusUpdated();
            callback.onQueueStatusUpdated();
        }
    }

    /** The receiver's answer to a media request, with its status. */
    public interface MediaChannelResult extends com.google.android.gms.common.api.Result {
    }

    /** Told of each change of the player's state and of its queue. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onQueueStatusUpdated() {
        }
    }
}
