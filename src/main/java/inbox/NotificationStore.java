/*
 * Keeps one process-wide list, held only in memory, that every caller shares through get().
 */
package inbox;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The notifications received in this run, newest first.
 */
public final class NotificationStore {
    private static final NotificationStore INSTANCE = new NotificationStore();

    /**
     * The list is copy-on-write, so adds and deletes from any thread never disturb the copy being
     * made in all().
     */
    private final List<InboxNotification> items = new CopyOnWriteArrayList<>();

    private NotificationStore() {
    }

    public static NotificationStore get() {
        return INSTANCE;
    }

    public void add(InboxNotification notification) {
        // Inserting at index 0 puts each new notification ahead of older ones.
        items.add(0, notification);
    }

    public List<InboxNotification> all() {
        // Returns a snapshot, so changes the caller makes to it do not reach the store.
        return new ArrayList<>(items);
    }

    public void deleteAll() {
        items.clear();
    }
}
