/*
 * Serves two unrelated callbacks from one set of fields. As a listener event, it reports a load
 * error to an analytics listener. As a popup menu handler, it adds a cast media item to the remote
 * queue. Each method casts the shared fields to the types its own constructor stored, so only the
 * method matching the constructor used may run. The menu path reads the shared cast queue manager
 * to choose between loading a new queue, inserting or appending. It then may open the expanded
 * controls screen and show a short toast.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.R;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import castqueue.CastQueueManager;
import castutils.QueueItemsBuilder;

public final class a_2 implements ListenerSet.Event, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    /**
     * Holds the context in the cast menu role and the event time in the load error role. Likewise
     * c holds the media info or the load data, and d holds the remote client or the IOException.
     */
    public final Object b;
    public final Object c;
    public final Object d;
    public final LoadEventInfo e;
    public final boolean f;

    /**
     * Cast menu role. Here e stays null and f false, and only onMenuItemClick applies to this
     * instance.
     */
    public a_2(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.b = context;
        this.c = mediaInfo;
        this.d = remoteMediaClient;
        this.e = null;
        this.f = false;
    }

    /**
     * A load error for the analytics listeners: all five values are passed on.
     */
    public a_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean canceled) {
        this.b = eventTime;
        this.c = mediaLoadData;
        this.d = error;
        this.e = loadEventInfo;
        this.f = canceled;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object target) {
        ((AnalyticsListener) target).onLoadError((AnalyticsListener.EventTime) this.b, this.e, (MediaLoadData) this.c, (IOException) this.d, this.f);
    }

    @Override // PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        Context context = (Context) this.b;
        CastQueueManager queueManager = CastQueueManager.getInstance(context);
        MediaQueueItem queueItem = new MediaQueueItem.Builder((MediaInfo) this.c).setAutoplay(true).build();
        MediaQueueItem[] queueItems = {queueItem};
        boolean detached = queueManager.detached;
        CopyOnWriteArrayList items = queueManager.queue;
        RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.d;
        String message = null;
        // Detached with a non-empty local queue: play now and add to queue both reload a whole
        // queue built by QueueItemsBuilder from the local items and the new item. Playback starts
        // at index items.size(), so with 3 items it starts at index 3. Any other id is not
        // consumed.
        if (detached && items.size() > 0) {
            if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                remoteMediaClient.queueLoad(QueueItemsBuilder.build(items, queueItem), items.size(), 0, null);
            } else {
                return false;
            }
        } else if (items.size() == 0) {
            remoteMediaClient.queueLoad(queueItems, 0, 0, null);
        } else {
            // Attached and non-empty: every insert is placed relative to the id of the current
            // item.
            int itemId = queueManager.currentItem.getItemId();
            if (menuItem.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(queueItem, itemId, null);
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                // Play next inserts before the item after the current one. When the current item
                // is last, for example index 2 of 3, there is no such item, so the new item is
                // appended.
                int position = queueManager.indexOfItem(itemId);
                if (position == items.size() - 1) {
                    remoteMediaClient.queueAppendItem(queueItem, null);
                } else {
                    remoteMediaClient.queueInsertItems(queueItems, queueManager.getItem(position + 1).getItemId(), null);
                }
                message = context.getString(R.string.queue_item_added_to_play_next);
            } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                remoteMediaClient.queueAppendItem(queueItem, null);
                message = context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }
        // Only play now opens the expanded controls. The message is set only by play next and add
        // to queue in the attached branch, and the toast uses the short duration.
        if (menuItem.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, 0).show();
        }
        return true;
    }
}
