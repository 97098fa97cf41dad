package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of notifications: Progress of running downloads (API 26 and later). */
public final class DownloadRunningChannel {

    private DownloadRunningChannel() {
    }

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(Channels.DOWNLOAD_RUNNING, name, NotificationManager.IMPORTANCE_LOW);
    }
}
