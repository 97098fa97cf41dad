/*
 * Turns a cast popup-menu choice into Google Cast queue commands on a RemoteMediaClient. Both
 * modes run the same steps and differ only in where the Context comes from: mode 0 uses a
 * MovieStreamController.StreamLoader's controller, and any other mode uses a
 * StreamingetailsActivity itself. Each click wraps the MediaInfo in an autoplaying queue item,
 * then picks a strategy from the state of the CastQueueManager returned by getInstance. A detached
 * queue is rebuilt and reloaded, an empty queue is loaded with the single item, and an attached
 * queue gets play-now, play-next or append commands. Play-now also opens ExpandedControlsActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.ui.player.cast.ExpandedControlsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;

import castqueue.CastQueueManager;
import castutils.QueueItemsBuilder;

public final class CastMenuItemListener implements p.i0_2.a_2 {
    public final int mode;
    public final Object context;
    public final MediaInfo info;
    public final RemoteMediaClient client;

    /**
     * context must be a StreamLoader when mode is 0 and a StreamingetailsActivity otherwise; the
     * cast in onMenuItemClick throws ClassCastException on a mismatch.
     */
    public CastMenuItemListener(Object context, MediaInfo info, RemoteMediaClient client, int mode) {
        this.mode = mode;
        this.context = context;
        this.info = info;
        this.client = client;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MediaInfo mediaInfo = this.info;
        RemoteMediaClient client = this.client;
        Object context = this.context;
        switch (this.mode) {
            case 0: {
                MovieStreamController.StreamLoader loader = (MovieStreamController.StreamLoader) context;
                Context ctx = loader.outer.context;
                CastQueueManager queueManager = CastQueueManager.getInstance(ctx);
                // setPreloadTime(2.0) asks the receiver to start buffering this item two seconds
                // before the item ahead of it ends.
                MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo)
                        .setAutoplay(true)
                        .setPreloadTime(2.0)
                        .build();
                MediaQueueItem[] queueArray = new MediaQueueItem[]{queueItem};
                CharSequence message = null;
                // A detached, non-empty queue is reloaded whole, with the new item built in.
                // startIndex is the old size, the first slot after the old items. With 3 items it
                // is 3.
                boolean queueReady = queueManager.detached && queueManager.queue.size() > 0;
                int position;
                if (queueReady) {
                    // In the detached case only play-now and add-to-queue are handled. Play-next
                    // returns false, so the menu event is not consumed.
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) return false;
                    MediaQueueItem[] newQueue = QueueItemsBuilder.build(queueManager.queue, queueItem);
                    int startIndex = queueManager.queue.size();
                    client.queueLoad(newQueue, startIndex, 0, null);
                } else if (queueManager.queue.size() == 0) {
                    // With an empty queue, the single item is loaded as a new queue starting at
                    // index 0 and position 0. The menu id is not checked here, so even play-next
                    // just plays it, and no toast is shown.
                    client.queueLoad(queueArray, 0, 0, null);
                } else {
                    // The queue has items and is attached. Actions are placed relative to the
                    // current item's id, so current must be set here.
                    position = queueManager.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        client.queueInsertAndPlayItem(queueItem, position, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        // Play-next appends if the current item is last; otherwise it inserts
                        // before the id of the following item. With the current item at index 1 of
                        // 3, the item at index 2 supplies the insert-before id, so the new item
                        // lands at index 2.
                        int currentIndex = queueManager.indexOfItem(position);
                        if (currentIndex == queueManager.queue.size() - 1) {
                            client.queueAppendItem(queueItem, null);
                        } else {
                            int nextId = queueManager.getItem(currentIndex + 1).getItemId();
                            client.queueInsertItems(queueArray, nextId, null);
                        }
                        message = ctx.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) return false;
                        client.queueAppendItem(queueItem, null);
                        message = ctx.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // This runs after every branch that did not return false, including the detached
                // and empty-queue cases, so play-now always opens the expanded controller.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    ctx.startActivity(new Intent(ctx, ExpandedControlsActivity.class));
                }
                // message is set only on the attached-queue play-next and add-to-queue paths, so
                // every other path shows no toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                }
                // Returning true marks the menu event as consumed; false is returned only for ids
                // the chosen strategy does not handle.
                return true;
            }
            default: {
                // Same steps as mode 0, with the activity itself serving as the Context.
                StreamingetailsActivity activity = (StreamingetailsActivity) context;
                Context ctx = activity;
                CastQueueManager queueManager = CastQueueManager.getInstance(ctx);
                MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo)
                        .setAutoplay(true)
                        .setPreloadTime(2.0)
                        .build();
                MediaQueueItem[] queueArray = new MediaQueueItem[]{queueItem};
                CharSequence message = null;
                boolean queueReady = queueManager.detached && queueManager.queue.size() > 0;
                int position;
                if (queueReady) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) return false;
                    MediaQueueItem[] newQueue = QueueItemsBuilder.build(queueManager.queue, queueItem);
                    int startIndex = queueManager.queue.size();
                    client.queueLoad(newQueue, startIndex, 0, null);
                } else if (queueManager.queue.size() == 0) {
                    client.queueLoad(queueArray, 0, 0, null);
                } else {
                    position = queueManager.currentItem.getItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        client.queueInsertAndPlayItem(queueItem, position, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int currentIndex = queueManager.indexOfItem(position);
                        if (currentIndex == queueManager.queue.size() - 1) {
                            client.queueAppendItem(queueItem, null);
                        } else {
                            int nextId = queueManager.getItem(currentIndex + 1).getItemId();
                            client.queueInsertItems(queueArray, nextId, null);
                        }
                        message = ctx.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) return false;
                        client.queueAppendItem(queueItem, null);
                        message = ctx.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    ctx.startActivity(new Intent(ctx, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }
}
