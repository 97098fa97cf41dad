/*
 * Handles a choice in a cast popup menu for one media item. It wraps mediaInfo in an autoplay
 * queue item, then uses the shared CastQueueManager's detached flag, its queue size and the menu
 * id to load, insert or append the item through the remote client. After the queue call it may
 * open the expanded controls screen, open the web caster or show a toast. It returns false for
 * menu ids its queue branch does not handle, and true otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import app.misc.AppUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CastMenuItemClickListener
        implements popup.PopupMenuHelper.OnMenuItemClickListener {

    public final MovieStreamController.StreamLoader parentLink;
    public final com.google.android.gms.cast.MediaInfo mediaInfo;
    public final com.google.android.gms.cast.framework.media.RemoteMediaClient remoteClient;
    public final String streamUrl;
    public final Media media;

    public CastMenuItemClickListener(
            MovieStreamController.StreamLoader controller,
            com.google.android.gms.cast.MediaInfo info,
            com.google.android.gms.cast.framework.media.RemoteMediaClient client,
            String url,
            Media media) {

        parentLink = controller;
        mediaInfo = info;
        remoteClient = client;
        streamUrl = url;
        this.media = media;

    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {

        MovieStreamController controller =
                parentLink.outer;

        castqueue.CastQueueManager queueManager =
                castqueue.CastQueueManager.getInstance(controller.context);

        String toastMessage = null;

        // Autoplay is on and the preload time is 2 seconds, so the receiver starts loading this
        // item 2 seconds before the item ahead of it ends.
        com.google.android.gms.cast.MediaQueueItem queueItem =
                new com.google.android.gms.cast.MediaQueueItem.Builder(
                        mediaInfo)
                        .setAutoplay(true)
                        .setPreloadTime(2.0)
                        .build();

        // The same item, as a one-element array, for the queueLoad and queueInsertItems calls,
        // which take arrays.
        com.google.android.gms.cast.MediaQueueItem[] singleItemArray =
                new com.google.android.gms.cast.MediaQueueItem[]{queueItem};

        // The manager's detached flag and queue list are only read here; this listener changes
        // queue contents only through the remote client.
        boolean queueActive = queueManager.detached;

        CopyOnWriteArrayList queueItems =
                queueManager.queue;

        com.google.android.gms.cast.framework.media.RemoteMediaClient client =
                this.remoteClient;

        android.content.Context context =
                controller.context;

        // In a detached, non-empty queue, play-now and add-to-queue both reload the whole queue
        // with the new item added. Any other action returns false, unhandled.
        if (queueActive && queueItems.size() > 0) {

            if (menuItem.getItemId() == R.id.action_play_now
                    || menuItem.getItemId() == R.id.action_add_to_queue) {

                com.google.android.gms.cast.MediaQueueItem[] combinedItems =
                        castutils.QueueItemsBuilder.build(
                                queueItems, queueItem);

                // The start index is the old queue size, e.g. 3 for a three-item queue. The repeat
                // mode is 0 and no custom data is sent.
                int insertIndex = queueItems.size();

                client.queueLoad(
                        combinedItems,
                        insertIndex,
                        0, null);
            } else {

                return false;
            }

        } else if (queueItems.size() == 0) {

            // With an empty queue every menu id loads just the new item, starting at index 0, and
            // then falls through to the actions below.
            int startIndex = 0;
            int repeatMode = 0;

            client.queueLoad(
                    singleItemArray,
                    startIndex,
                    repeatMode,
                    null);

        } else {

            // The queue has items and is attached. The new item is placed relative to the
            // current item, so currentItem must be set.
            int currentItemId
                    = queueManager.currentItem.getItemId();

            if (menuItem.getItemId() == R.id.action_play_now) {

                client.queueInsertAndPlayItem(
                        queueItem,
                        currentItemId,
                        null);

            } else if (menuItem.getItemId() == R.id.action_play_next) {

                int currentIndex
                        = queueManager.indexOfItem(currentItemId);

                // When the current item is last there is nothing to insert before, so the item is
                // appended; e.g. current index 4 in a five-item queue.
                if (currentIndex == queueItems.size() - 1) {

                    client.queueAppendItem(queueItem, null);

                } else {

                    int nextIndex = currentIndex + 1;

                    com.google.android.gms.cast.MediaQueueItem nextItem =
                            queueManager.getItem(nextIndex);

                    int nextItemId
                            = nextItem.getItemId();

                    // queueInsertItems inserts before nextItemId, so the new item lands directly
                    // after the current one.
                    client.queueInsertItems(
                            singleItemArray,
                            nextItemId,
                            null);
                }

                toastMessage = context.getString(
                        R.string.queue_item_added_to_play_next);

            } else if (menuItem.getItemId() == R.id.action_add_to_queue) {

                client.queueAppendItem(queueItem, null);

                toastMessage = context.getString(
                        R.string.queue_item_added_to_queue);

            } else {

                return false;
            }
        }

        // Play-now opens the expanded controls in every branch that reaches this point.
        if (menuItem.getItemId() == R.id.action_play_now) {

            Intent expandedIntent =
                    new Intent(context,
                            ExpandedControlsActivity.class);

            context.startActivity(expandedIntent);

        }

        // Only the empty-queue branch lets this id get this far; the other branches return false
        // for it.
        if (menuItem.getItemId() == R.id.action_play_web_caster) {

            AppUtils.openWebCaster(context, streamUrl, media);
        }

        // A toast appears only for play-next and add-to-queue in the attached-queue branch.
        if (!TextUtils.isEmpty(toastMessage)) {

            Toast.makeText(context,
                    toastMessage,
                    Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
