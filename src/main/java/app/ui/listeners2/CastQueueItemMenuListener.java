/*
 * Adds one media item to the Cast receiver's queue when an entry in the popup menu is chosen,
 * using the RemoteMediaClient for the single queue call per click. State from the shared
 * CastQueueManager picks the route: a detached, non-empty queue is rebuilt and reloaded, an empty
 * one gets this item alone, and an attached one is edited around its current item. Afterwards
 * play-now opens the expanded controls activity, and the in-place edits toast a confirmation.
 * Unknown menu ids return false.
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

public final class CastQueueItemMenuListener implements PopupMenuHelper.OnMenuItemClickListener {

    public final Context context;
    /**
     * Each click builds a fresh autoplay MediaQueueItem from this MediaInfo, so choosing again
     * adds a second copy.
     */
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public CastQueueItemMenuListener(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteClient) {
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String msg = null;
        CastQueueManager queueManager = CastQueueManager.getInstance(context);
        // With autoplay set, the receiver starts the item without a separate play command when the
        // queue reaches it.
        MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
        MediaQueueItem[] items = {queueItem};

        CopyOnWriteArrayList<MediaQueueItem> currentQueue = queueManager.queue;
        // There are three paths. A detached, non-empty queue is reloaded whole. An empty queue is
        // loaded with just this item. A non-empty, attached queue is edited in place.
        boolean isQueueActive =
                queueManager.detached && currentQueue.size() > 0;
        if (isQueueActive) {
            if (item.getItemId() == R.id.action_play_now ||
                    item.getItemId() == R.id.action_add_to_queue) {
                MediaQueueItem[] interim = QueueItemsBuilder.build(currentQueue, queueItem);
                // The old queue length is used as start index; for 2 queued items the receiver
                // starts at index 2 of the rebuilt array. Play-next falls to the else and returns
                // false.
                remoteClient.queueLoad(interim, currentQueue.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF,
                        null);
            } else return false;
        } else if (currentQueue.size() == 0) {
            // Every menu id, including unknown ones, takes this path when the queue is empty and
            // returns true.
            remoteClient.queueLoad(items, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            // Reached only when the queue is non-empty and attached.
            int currentItemId = queueManager.currentItem.getItemId();

            if (item.getItemId() == R.id.action_play_now) {
                // Places the item before the current item's id and starts playing it at once.
                remoteClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int currentIndex = queueManager.indexOfItem(currentItemId);
                // Example: queue of 5 with the current item at index 4 is last, so the item is
                // appended; at index 2 it is inserted before index 3, which makes it play next.
                if (currentIndex == currentQueue.size() - 1) {
                    remoteClient.queueAppendItem(queueItem, null);
                } else {
                    int itemId = queueManager.getItem(currentIndex + 1).getItemId();
                    remoteClient.queueInsertItems(items, itemId, null);
                }

                // Only the play-next and add-to-queue edits set a message; the other paths leave
                // msg null and show no toast.
                msg = context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                remoteClient.queueAppendItem(queueItem, null);
                msg = context.getString(R.string.queue_item_added_to_queue);
            } else return false;
        }

        // Runs after whichever branch handled play-now, so the expanded controls open for reloads
        // and in-place edits alike.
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
