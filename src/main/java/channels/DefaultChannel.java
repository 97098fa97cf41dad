package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of notifications: General notifications (API 26 and later). */
public final class DefaultChannel {

    private DefaultChannel() {
    }

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(Channels.DEFAULT, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
