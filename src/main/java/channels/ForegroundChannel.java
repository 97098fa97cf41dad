package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of notifications: The ongoing notification of the download service (API 26 and later). */
public final class ForegroundChannel {

    private ForegroundChannel() {
    }

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(Channels.FOREGROUND, name, NotificationManager.IMPORTANCE_LOW);
    }
}
