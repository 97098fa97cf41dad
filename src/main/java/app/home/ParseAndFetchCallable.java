/*
 * Callable that looks up one stream record by id through the data manager of the receiver's
 * fragment.
 */
package app.home;

import java.util.concurrent.Callable;

import app.repository.MediaRepository;

public final class ParseAndFetchCallable implements Callable {

    public final String id;
    public final NotificationBroadcastReceiver receiver;

    public ParseAndFetchCallable(NotificationBroadcastReceiver notificationBroadcastReceiver, String id) {
        this.id = id;
        this.receiver = notificationBroadcastReceiver;
    }

    @Override
    public final Object call() {
        MediaRepository repository = this.receiver.fragment.dataManager;
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric id; for
        // example "42" becomes 42, but "a1" fails before any lookup.
        int parsedId = Integer.parseInt(this.id);
        return repository.streamsDao.getById(parsedId);
    }
}
