/*
 * Turns a cast queue menu choice into RemoteMediaClient queue calls. CastQueueManager's copy of
 * the queue decides which call is made: an empty queue loads the item alone, and a detached queue
 * reloads the saved items plus the new one. Otherwise the item is inserted before the current one,
 * after it, or at the end. Returning false leaves the menu event unhandled.
 */
package app.download;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.ui.player.cast.ExpandedControlsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import castqueue.CastQueueManager;
import castutils.QueueItemsBuilder;

/**
 * The cast queue menu of the series screen's resume row (StreamLinkCallback.showQueuePopup): the
 * episode's stream plays now (with the expanded controls), plays next or joins the queue.
 */
public final class QueueMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final StreamLinkCallback owner;
    public final MediaInfo info;
    public final RemoteMediaClient client;

    public QueueMenuItemListener(StreamLinkCallback owner, MediaInfo info, RemoteMediaClient client) {
        this.owner = owner;
        this.info = info;
        this.client = client;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        SerieDetailsActivity activity = owner.activity;
        CastQueueManager queueManager = CastQueueManager.getInstance(activity);
        // Autoplay is on with a 2-second preload, so a queued item starts by itself and buffers
        // shortly before its turn.
        MediaQueueItem item = new MediaQueueItem.Builder(info).setAutoplay(true).setPreloadTime(2.0).build();
        int id = menuItem.getItemId();
        String message = null;
        if (queueManager.queue.isEmpty()) {
            // With an empty queue, every choice, including play next, loads the item as the only
            // entry at index 0 from position 0.
            client.queueLoad(new MediaQueueItem[]{item}, 0, 0, null);
        } else if (queueManager.detached) {
            if (id == R.id.action_play_next) {
                // In a detached queue, play next is not handled and the menu gets false; the other
                // choices reload the queue.
                return false;
            }
            // Playback starts at index queue.size(), just past the saved items. For example, with
            // 3 saved items it starts at index 3.
            client.queueLoad(QueueItemsBuilder.build(queueManager.queue, item), queueManager.queue.size(), 0, null);
        } else if (id == R.id.action_play_now) {
            // queueInsertAndPlayItem inserts before the given item id, so the new item lands just
            // before the current one and plays at once.
            client.queueInsertAndPlayItem(item, queueManager.currentItem.getItemId(), null);
        } else if (id == R.id.action_play_next) {
            int current = queueManager.indexOfItem(queueManager.currentItem.getItemId());
            // When the current item is last, there is nothing to insert before, so the item is
            // appended. In a 4-item queue, index 3 appends, while index 1 inserts before the item
            // at index 2.
            if (current == queueManager.queue.size() - 1) {
                client.queueAppendItem(item, null);
            } else {
                client.queueInsertItems(new MediaQueueItem[]{item}, queueManager.getItem(current + 1).getItemId(), null);
            }
            message = activity.getString(R.string.queue_item_added_to_play_next);
        } else if (id == R.id.action_add_to_queue) {
            client.queueAppendItem(item, null);
            message = activity.getString(R.string.queue_item_added_to_queue);
        } else {
            return false;
        }
        // This check runs for every handled branch, so play now also opens the expanded controls
        // after the empty and detached loads.
        if (id == R.id.action_play_now) {
            activity.startActivity(new Intent(activity, ExpandedControlsActivity.class));
        }
        if (message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
