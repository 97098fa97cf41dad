package notification;

import android.app.NotificationManager;
import android.content.Context;

import downloads.DownloadRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Shows the download notifications: the application makes one (instance) when downloads are
 * enabled, sets up its channels and feeds it the download list.
 */
public class NotificationHelper {

    public static volatile NotificationHelper instance;

    public final Context context;
    public final NotificationManager notificationManager;
    public final DownloadRepository downloadRepository;
    /** The helper's subscriptions; they live as long as it does. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.downloadRepository = DownloadRepository.getInstance();
    }
}
