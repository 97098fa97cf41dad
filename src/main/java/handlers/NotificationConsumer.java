package handlers;

import androidx.core.app.NotificationCompat;

import channels.Channels;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import notification.NotificationHelper;

/**
 * A consumer whose kind picks the work. Kind 3 (owner a NotificationHelper) takes each snapshot of
 * the download list and brings the notifications in line with it: a progress notification per
 * pending or running download, a "finished" one once per completed download, and none for the
 * others or for downloads that left the list.
 */
public final class NotificationConsumer implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    /** Downloads whose notification is shown, tagged by id. */
    private final Set<String> shown = new HashSet<>();

    public NotificationConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 3: {
                NotificationHelper helper = (NotificationHelper) owner;
                Set<String> keep = new HashSet<>();
                for (DownloadInfo info : (List<DownloadInfo>) value) {
                    String tag = info.id.toString();
                    if (info.statusCode == DownloadInfo.STATUS_PENDING || info.statusCode == DownloadInfo.STATUS_RUNNING) {
                        boolean running = info.statusCode == DownloadInfo.STATUS_RUNNING;
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(helper.context,
                                running ? Channels.DOWNLOAD_RUNNING : Channels.PENDING)
                                .setSmallIcon(android.R.drawable.stat_sys_download)
                                .setContentTitle(info.fileName)
                                .setOngoing(true)
                                .setOnlyAlertOnce(true)
                                .setProgress(100, info.progress(), running && info.totalBytes <= 0);
                        helper.notificationManager.notify(tag, 0, builder.build());
                        keep.add(tag);
                    } else if (info.statusCode == DownloadInfo.STATUS_SUCCESS && info.visibility != 2) {
                        // Shown once: visibility 2 marks it as done.
                        info.visibility = 2;
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(helper.context, Channels.FINISHED)
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setContentTitle(info.fileName)
                                .setAutoCancel(true);
                        // Replaces its progress notification, which then must not be cancelled.
                        helper.notificationManager.notify(tag, 0, builder.build());
                        shown.remove(tag);
                    }
                }
                for (String tag : shown) {
                    if (!keep.contains(tag)) {
                        helper.notificationManager.cancel(tag, 0);
                    }
                }
                shown.clear();
                shown.addAll(keep);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown consumer kind " + kind);
        }
    }
}
