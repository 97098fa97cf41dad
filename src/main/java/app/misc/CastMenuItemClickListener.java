/*
 * Reacts to a cast popup-menu choice by putting one media item into the remote player's queue. It
 * then may open the expanded controls or the web caster, and may show a toast. The shared
 * CastQueueManager decides the path. A detached non-empty queue is reloaded whole, and an empty
 * queue is loaded with the new item alone. Otherwise the item is inserted or appended relative to
 * the manager's current item. onMenuItemClick returns false for menu ids a branch does not handle,
 * and true after any queue change.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import castqueue.CastQueueManager;
import popup.PopupMenuHelper;
import castutils.QueueItemsBuilder;

public final class CastMenuItemClickListener implements PopupMenuHelper.OnMenuItemClickListener {

    public final Context context;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient mediaClient;
    public final String url;
    public final Media media;

    public CastMenuItemClickListener(
        final Context context,
        final MediaInfo mediaInfo,
        final RemoteMediaClient mediaClient,
        final String url,
        final Media media
    ) {
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.mediaClient = mediaClient;
        this.url = url;
        this.media = media;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        final Context context = this.context;
        final CastQueueManager queueManager = CastQueueManager.getInstance(context);
        // The new item autoplays and starts preloading 2 seconds before the item ahead of it ends.
        final MediaQueueItem newItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0D).build();
        final RemoteMediaClient client = this.mediaClient;
        MediaQueueItem[] items = new MediaQueueItem[] {newItem};
        String message = null;
        // A detached queue is loaded again as a whole with the new item at its end
        if (queueManager.detached && queueManager.queue.size() > 0) {
            // A detached queue accepts only play-now and add-to-queue. Play-next and web-caster
            // return false without touching the queue.
            if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                return false;
            } else {
                final CopyOnWriteArrayList<MediaQueueItem> queueItemList = queueManager.queue;
                // The start index is the old queue size, which is the position right after the
                // existing items.
                client.queueLoad(QueueItemsBuilder.build(queueItemList, newItem), queueItemList.size(), 0, null);
            }
        } else if (queueManager.queue.size() == 0) {
            // An empty queue is loaded with this item alone at index 0, whatever the menu id. This
            // is the only path that later reaches the web caster check.
            client.queueLoad(items, 0, 0, null);
        } else {
            final MediaQueueItem currentQueueItem = queueManager.currentItem;
            // If currentItem is null here, getItemId throws a NullPointerException.
            final int currentItemId = currentQueueItem.getItemId();
            if (item.getItemId() == R.id.action_play_now) {
                // The new item is inserted before the current item and starts playing at once.
                client.queueInsertAndPlayItem(newItem, currentItemId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                final int currentItemIndex = queueManager.indexOfItem(currentItemId);
                final int size = queueManager.queue.size() - 1;
                // Example: with 3 items and the current item at index 1, size is 2. The item goes
                // before the one at index 2, so it lands directly after the current item. If the
                // current item is at index 2, the item is appended instead.
                if (currentItemIndex == size) {
                    client.queueAppendItem(newItem, null);
                } else {
                    final MediaQueueItem mediaQueueItem = queueManager.getItem(currentItemIndex + 1);
                    client.queueInsertItems(items, mediaQueueItem.getItemId(), null);
                }
                message = context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                client.queueAppendItem(newItem, null);
                message = context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }

        // Play-now opens the expanded controls after whichever branch accepted it.
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(context, ExpandedControlsActivity.class);
            context.startActivity(intent);
        }

        // Only the empty-queue branch lets this id through; the other branches return false for
        // it.
        if (item.getItemId() == R.id.action_play_web_caster) {
            AppUtils.openWebCaster(context, this.url, this.media);
        }

        // message is set only by play-next and add-to-queue on a non-empty, non-detached queue, so
        // only those two show a toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
