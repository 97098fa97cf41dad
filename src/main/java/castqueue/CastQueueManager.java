package castqueue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's copy of the Chromecast queue, kept in step with the receiver's media status. The queue
 * is "detached" while no remote queue is known (no session yet, or the session ended): the local
 * items are then reloaded as a whole instead of edited in place.
 */
public final class CastQueueManager {
    public static final int INVALID = -1;

    private static CastQueueManager instance;

    public final Context context;
    /** The queue, in play order. items is the same list. */
    public final CopyOnWriteArrayList<MediaQueueItem> queue = new CopyOnWriteArrayList<>();
    public boolean detached = true;
    public MediaQueueItem currentItem;
    public int repeatMode;
    /** Told after each change of the queue (the queue screen refreshes its list). */
    public Callback callback;

    private final RemoteMediaClient.Callback remoteCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            updateQueue();
        }

        @Override
        public void onQueueStatusUpdated() {
            updateQueue();
        }
    };

    private CastQueueManager(Context context) {
        this.context = context.getApplicationContext();
        CastContext.getSharedInstance(this.context).getSessionManager()
                .addSessionManagerListener(new SessionListener(), CastSession.class);
        syncWithRemoteQueue();
    }

    public static synchronized CastQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastQueueManager(context);
        }
        return instance;
    }

    /** Position of the item with this id in the queue, or INVALID. */
    public int getPositionByItemId(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return INVALID;
    }

    public int indexOfItem(int itemId) {
        return getPositionByItemId(itemId);
    }

    public MediaQueueItem getItem(int position) {
        return queue.get(position);
    }

    public int getCount() {
        return queue.size();
    }

    /** The media client of the connected session, or null without one. */
    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        if (session == null || !session.isConnected()) {
            return null;
        }
        return session.getRemoteMediaClient();
    }

    public void clearQueue() {
        queue.clear();
        detached = true;
        currentItem = null;
        notifyChanged();
    }

    /** Takes over the receiver's queue when a session starts or resumes. */
    void syncWithRemoteQueue() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null) {
            return;
        }
        client.registerCallback(remoteCallback);
        MediaStatus status = client.getMediaStatus();
        if (status != null) {
            List<MediaQueueItem> remoteItems = status.getQueueItems();
            if (remoteItems != null && !remoteItems.isEmpty()) {
                queue.clear();
                queue.addAll(remoteItems);
                repeatMode = status.getQueueRepeatMode();
                currentItem = status.getQueueItemById(status.getCurrentItemId());
                detached = false;
            }
        }
        notifyChanged();
    }

    /** Copies the receiver's queue after each status update. */
    void updateQueue() {
        RemoteMediaClient client = getRemoteMediaClient();
        List<MediaQueueItem> remoteItems = null;
        if (client != null) {
            MediaStatus status = client.getMediaStatus();
            if (status != null) {
                remoteItems = status.getQueueItems();
                repeatMode = status.getQueueRepeatMode();
                currentItem = status.getQueueItemById(status.getCurrentItemId());
            }
        }
        queue.clear();
        if (remoteItems != null && !remoteItems.isEmpty()) {
            queue.addAll(remoteItems);
            detached = false;
        } else if (remoteItems != null) {
            detached = true;
        }
        notifyChanged();
    }

    void notifyChanged() {
        if (callback != null) {
            callback.run();
        }
    }

    /** Told (run) each time the queue changed. */
    public interface Callback {
        void run();
    }

    private final class SessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            syncWithRemoteQueue();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            syncWithRemoteQueue();
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            clearQueue();
        }
    }
}
