/*
 * Turns a popup-menu choice (play now, play next, add to queue) into a Cast queue operation on the
 * remote media client for one MediaInfo. It reads the shared CastQueueManager for the current
 * queue, its detached flag and its current item. It then picks one of three paths: rebuild the
 * whole queue when detached and non-empty, load a one-item queue when empty, or insert or append
 * relative to the current item. Play now then opens the expanded controls screen, and the
 * play-next and add-to-queue paths show a toast.
 */
package app.details;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import castqueue.CastQueueManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import castutils.QueueItemsBuilder;

import java.util.concurrent.CopyOnWriteArrayList;

import popup.PopupMenuHelper;

public final class CastQueueMenuListener implements PopupMenuHelper.OnMenuItemClickListener {
    public final AdController.AdHost host;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public CastQueueMenuListener(AdController.AdHost host,
                          MediaInfo mediaInfo, RemoteMediaClient remoteClient) {
        this.host = host;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AdController fragment = this.host.fragment;
        CastQueueManager queueManager = CastQueueManager.getInstance(fragment.context);

        String message = null;
        // Autoplay with a preload time of 2 seconds lets the receiver start buffering this item
        // before the previous one ends.
        MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(this.mediaInfo)
                .setAutoplay(true).setPreloadTime(2)
                .build();
        MediaQueueItem[] mediaQueueItems = {mediaQueueItem};
        CopyOnWriteArrayList<MediaQueueItem> items = queueManager.queue;

        if (queueManager.detached && items.size() > 0) {
            if (item.getItemId() == R.id.action_play_now ||
                    item.getItemId() == R.id.action_add_to_queue) {
                MediaQueueItem[] itemsToSave = QueueItemsBuilder.build(items, mediaQueueItem);
                // Passes items.size() as the start index and 0 as the start position; play next is
                // not handled on this path and returns false.
                this.remoteClient.queueLoad(itemsToSave, items.size(), 0, null);
            } else {
                return false;
            }
        } else if (items.size() == 0) {
            this.remoteClient.queueLoad(mediaQueueItems, 0, 0, null);
        } else {
            // These are Cast queue item ids, not list positions; indexOfItem maps the id to its
            // position in the list.
            int currentItem = queueManager.currentItem.getItemId();
            if (item.getItemId() == R.id.action_play_now) {
                this.remoteClient.queueInsertAndPlayItem(mediaQueueItem, currentItem, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                // Example: queue ids [5, 7, 9] with current item 7 give position 1, so the next id
                // is 9 and the new item is inserted before 9, playing right after 7. If 9 were
                // current, position 2 equals size - 1 and the item is appended instead.
                int currentItemId = queueManager.indexOfItem(currentItem);
                if (currentItemId == items.size() - 1) {
                    this.remoteClient.queueAppendItem(mediaQueueItem, null);
                } else {
                    int nextItemId = queueManager.getItem(currentItemId + 1).getItemId();
                    this.remoteClient.queueInsertItems(mediaQueueItems, nextItemId, null);
                }
                message = fragment.context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                this.remoteClient.queueAppendItem(mediaQueueItem, null);
                message = fragment.context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }
        // Runs after any handled path, including the detached rebuild and the empty-queue load.
        if (item.getItemId() == R.id.action_play_now) {
            Context mContext1 = fragment.context;
            Intent intent = new Intent(mContext1, ExpandedControlsActivity.class);
            mContext1.startActivity(intent);
        }
        // message stays null on the detached, empty-queue and play-now paths, so no toast appears
        // there.
        if (!TextUtils.isEmpty(message)) {
            Context context = fragment.context;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
