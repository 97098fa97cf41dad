/*
 * Holds the notification channel id strings that the channel factory classes use; each id must
 * stay stable, since the system keys a created channel by it.
 */
package channels;

/** Ids of the app's notification channels. */
public final class Channels {

    public static final String DEFAULT = "com.quareto.DEFAULT_NOTIFY_CHAN";
    public static final String FOREGROUND = "com.quareto.FOREGROUND_NOTIFY_CHAN";
    public static final String DOWNLOAD_RUNNING = "com.quareto.DOWNLOAD_RUNNING_NOTIFY_CHAN";
    public static final String PENDING = "com.quareto.PENDING_NOTIFY_CHAN";
    public static final String FINISHED = "com.quareto.FINISH_NOTIFY_CHAN";

    private Channels() {
    }
}
