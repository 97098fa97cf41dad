package downloads;

import notification.NotificationHelper;

/** Watches one download's updates; host shows the notice once it has ended. */
public final class CompletedDownloadHandler {
    public final NotificationHelper host;

    public CompletedDownloadHandler(NotificationHelper host) {
        this.host = host;
    }
}
