/*
 * Posts one notification when a download ends, choosing its icon from the download's status.
 */
package downloads;

import androidx.core.app.NotificationCompat;

import channels.Channels;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import notifications.DownloadNotificationHelper;

/** The notice that a download has ended, in place of its progress notification. */
public final class CompletionNotifier {
    private CompletionNotifier() {
    }

    public static void notifyCompleted(DownloadNotificationHelper helper, DownloadInfo info) {
        // Any status other than STATUS_SUCCESS gets the error icon.
        boolean success = info.statusCode == DownloadInfo.STATUS_SUCCESS;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(helper.context, Channels.FINISHED)
                .setSmallIcon(success ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                .setContentTitle(info.fileName)
                .setAutoCancel(true);
        // Notifications are keyed by tag and id, so a later notify with this download's UUID
        // string and id 0 replaces this one; setAutoCancel removes it once tapped.
        helper.notificationManager.notify(info.id.toString(), 0, builder.build());
    }
}
