/*
 * Serves one of two roles, chosen by which callback runs: as a popup menu listener it puts a cast
 * item into the remote queue, and as a rewarded ad listener it resumes a series from history. The
 * three constructor values are untyped and recast per role, so each caller must pass the types its
 * role expects. The menu path reads CastQueueManager's queue state, makes one RemoteMediaClient
 * queue call, then may open the expanded cast controls and show a toast.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import castqueue.CastQueueManager;
import castutils.QueueItemsBuilder;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.cast.ExpandedControlsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

// Serves both the cast queue popup menu and the rewarded ad callback of the series screen.
public final class CastMenuRewardListener implements p.i0_2.a_2, OnUserEarnedRewardListener
{
    /**
     * SeasonInner in the menu role, SerieDetailsActivity in the reward role.
     */
    public final Object target;
    /**
     * MediaInfo to queue, or the History entry to resume.
     */
    public final Parcelable mediaInfo;
    /**
     * RemoteMediaClient that receives the queue call, or the Media being resumed.
     */
    public final Object data;

    public CastMenuRewardListener(Object target, Parcelable mediaInfo, Object data)
    {
        this.target = target;
        this.mediaInfo = mediaInfo;
        this.data = data;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        EpisodesAdapter adapter = ((EpisodesAdapter.SeasonInner) target).outer;
        CastQueueManager queueManager = CastQueueManager.getInstance(adapter.context);
        // Autoplay starts the item when its turn comes, and the 2 second preload time lets the
        // receiver begin buffering it before the previous item ends.
        MediaQueueItem mediaItem = new MediaQueueItem.Builder((MediaInfo) mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
        MediaQueueItem[] mediaItems = new MediaQueueItem[1];
        mediaItems[0] = mediaItem;
        boolean shuffled = queueManager.detached;
        CopyOnWriteArrayList items = queueManager.queue;
        RemoteMediaClient client = (RemoteMediaClient) this.data;
        String toastMessage = null;
        int currentId;

        // A detached queue is reloaded with the item added, starting at the old
        // queue size, for example index 3 for three items. Play next is refused here.
        if (shuffled && items.size() > 0) {
            if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
                client.queueLoad(
                        QueueItemsBuilder.build(items, mediaItem),
                        items.size(),
                        0,
                        null);
            } else {
                return false;
            }
        } else if (items.size() == 0) {
            // With an empty queue every menu choice, play next included, loads just this item at
            // index 0.
            client.queueLoad(mediaItems, 0, 0, null);
        } else {
            // The current item's id is the anchor for every insert call below.
            currentId = queueManager.currentItem.getItemId();
            if (item.getItemId() == R.id.action_play_now) {
                // Inserts the item before the current one and plays it at once.
                client.queueInsertAndPlayItem(mediaItem, currentId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int currentIdx = queueManager.indexOfItem(currentId);
                // When the current item is last there is nothing to insert before, so appending
                // puts it in the same place. Example: with four items and the current one at index
                // 1, the item goes before index 2 and plays next.
                if (currentIdx == items.size() - 1) {
                    client.queueAppendItem(mediaItem, null);
                } else {
                    int nextItemId = queueManager.getItem(currentIdx + 1).getItemId();
                    client.queueInsertItems(mediaItems, nextItemId, null);
                }
                // Toasts are set only here and for add to queue; the load paths above show none.
                toastMessage = adapter.context.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                client.queueAppendItem(mediaItem, null);
                toastMessage = adapter.context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }

        // Applies to every successful play now, whatever branch issued the queue call.
        if (item.getItemId() == R.id.action_play_now) {
            Context context = adapter.context;
            Intent playerIntent = new Intent(context, ExpandedControlsActivity.class);
            context.startActivity(playerIntent);
        }
        if (!TextUtils.isEmpty(toastMessage)) {
            Toast.makeText(
                    adapter.context,
                    toastMessage,
                    Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Reward role: once the user earns the reward, playback resumes from the saved History entry.
     */
    @Override
    public void onUserEarnedReward(RewardItem item)
    {
        ((SerieDetailsActivity) target).playFromHistory((History) mediaInfo, (Media) data);
    }
}
