package downloads;

import notifications.DownloadNotificationHelper;

/** Watches one download's updates; host shows the notice once it has ended. */
public final class CompletedDownloadHandler {
    public final DownloadNotificationHelper host;

    public CompletedDownloadHandler(DownloadNotificationHelper host) {
        this.host = host;
    }
}
