/*
 * Handles a popup-menu choice for one media item by sending a single queue command to the Cast
 * receiver through the RemoteMediaClient. The shared CastQueueManager decides the path: its
 * detached flag and the size of its queue list pick a full reload, a fresh one-item load or an
 * in-place edit around its currentItem. Each click builds a new autoplay MediaQueueItem from the
 * stored MediaInfo. After the command it may open the expanded controls screen and show a short
 * toast. Menu ids it does not know return false and leave the click unhandled.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import castqueue.CastQueueManager;
import popup.PopupMenuHelper;
import castutils.QueueItemsBuilder;

public final class CastQueueAddMenuListener implements PopupMenuHelper.OnMenuItemClickListener {

    public final Context context;
    /**
     * Source of the queue item; every click wraps it in a new MediaQueueItem, so repeated clicks
     * queue it again.
     */
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public CastQueueAddMenuListener(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteClient) {
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String msg = null;
        CastQueueManager queueManager = CastQueueManager.getInstance(context);
        // Autoplay lets the receiver start this item by itself once it becomes the current queue
        // item.
        MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
        MediaQueueItem[] items = {queueItem};

        CopyOnWriteArrayList<MediaQueueItem> currentQueue = queueManager.queue;
        // There are three paths. A detached queue with items is reloaded whole. An empty queue
        // receives only this item. An attached queue with items is edited in place.
        boolean isQueueActive =
                queueManager.detached && currentQueue.size() > 0;
        if (isQueueActive) {
            if (item.getItemId() == R.id.action_play_now ||
                    item.getItemId() == R.id.action_add_to_queue) {
                MediaQueueItem[] interim = QueueItemsBuilder.build(currentQueue, queueItem);
                // The start index is the old queue length: with 3 items queued, playback begins at
                // index 3 of the rebuilt array. Play-next is not offered on this path and returns
                // false.
                remoteClient.queueLoad(interim, currentQueue.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF,
                        null);
            } else return false;
        } else if (currentQueue.size() == 0) {
            // No menu id is checked here, so any choice, even one the other paths reject, loads
            // just this item at index 0 and returns true.
            remoteClient.queueLoad(items, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            // Only reached when the queue has items and is attached.
            int currentItemId = queueManager.currentItem.getItemId();

            if (item.getItemId() == R.id.action_play_now) {
                // Inserts the new item ahead of the current item's id and switches playback to it.
                remoteClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int currentIndex = queueManager.indexOfItem(currentItemId);
                // Example: with 4 items and the current one at index 3 there is no next item, so
                // it is appended; with the current one at index 1 it goes before the item at index
                // 2, right after the current one.
                if (currentIndex == currentQueue.size() - 1) {
                    remoteClient.queueAppendItem(queueItem, null);
                } else {
                    int itemId = queueManager.getItem(currentIndex + 1).getItemId();
                    remoteClient.queueInsertItems(items, itemId, null);
                }

                // Toasts appear only for play-next and add-to-queue edits in place; reloads and
                // play-now stay silent.
                msg = context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                remoteClient.queueAppendItem(queueItem, null);
                msg = context.getString(R.string.queue_item_added_to_queue);
            } else return false;
        }

        // Play-now opens the expanded controls on all three paths, after the queue command has
        // been sent.
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(context, ExpandedControlsActivity.class);
            context.startActivity(intent);
        }

        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
