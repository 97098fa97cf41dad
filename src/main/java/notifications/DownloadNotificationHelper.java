package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.ArrayMap;

import androidx.core.app.NotificationCompat;

import app.callbacks.DownloadNotifier;
import app.settings.DownloadSettingsFactory;
import app.settings.prefs.SettingsStore;

import channels.Channels;
import channels.DownloadRunningChannel;

import com.quareto.R;
import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import downloads.DownloadRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.UUID;

import status.StatusCodes;

/**
 * Shows the download notifications: one a download, tagged "state:id" (state 1 running with its
 * progress, 2 waiting, 3 ended). The application makes one (instance) when downloads are enabled,
 * sets up its channels and feeds it the download list (DownloadNotifier kind 1 brings the shown
 * notifications in line with each list); the download engine does the same when it starts a
 * download and none watches the list yet.
 */
public class DownloadNotificationHelper {

    public static volatile DownloadNotificationHelper instance;

    public final Context context;
    public final NotificationManager notificationManager;
    public final DownloadRepository downloadRepository;
    public final SettingsStore settingsStore;
    /** The helper's subscriptions; they live as long as it does. */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The notification shown for each download: its tag and when it was last drawn. */
    public final ArrayMap<UUID, Entry> entries = new ArrayMap<>();

    public DownloadNotificationHelper(Context context) {
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.downloadRepository = DownloadRepository.getInstance(this.context);
        this.settingsStore = DownloadSettingsFactory.getSettings(this.context);
    }

    /** A shown notification. */
    public static final class Entry {
        public final String tag;
        public final long updatedAt;

        public Entry(String tag, long updatedAt) {
            this.tag = tag;
            this.updatedAt = updatedAt;
        }
    }

    /**
     * The helper of the application context belongs to, watching the download list: made (with
     * the channels) and subscribed when the application has not done it.
     */
    public static DownloadNotificationHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        synchronized (DownloadNotificationHelper.class) {
            if (instance == null || instance.context != app) {
                instance = new DownloadNotificationHelper(app);
            }
        }
        DownloadNotificationHelper helper = instance;
        synchronized (helper) {
            if (helper.disposables.size() == 0) {
                helper.createChannels();
                helper.disposables.add(helper.downloadRepository.dao.getDownloads().distinctChanges()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DownloadNotifier(helper, 1)));
            }
        }
        return helper;
    }

    private void createChannels() {
        if (Build.VERSION.SDK_INT >= 26) {
            java.util.List<NotificationChannel> list = new java.util.ArrayList<>();
            list.add(DownloadRunningChannel.create(context.getText(R.string.download_running)));
            list.add(com.google.android.material.navigation.b_2.a(context.getText(R.string.pending)));
            list.add(com.google.android.gms.ads.internal.util.a_2.a(context.getText(R.string.finished)));
            notificationManager.createNotificationChannels(list);
        }
    }

    /**
     * The notification tag of a download ("state:id"): state 1 while it runs, 2 while it waits
     * (queued, paused, waiting for a network or for power), 3 once it ended; null when it needs no
     * new notification (its end already shown, or cancelled).
     */
    public static String makeTag(DownloadInfo info) {
        int state;
        switch (info.statusCode) {
            case DownloadInfo.STATUS_RUNNING:
                state = 1;
                break;
            case DownloadInfo.STATUS_PENDING:
            case DownloadInfo.STATUS_PAUSED:
            case DownloadInfo.STATUS_WAITING_FOR_NETWORK:
            case DownloadInfo.STATUS_WAITING_FOR_POWER:
                state = 2;
                break;
            default:
                if (!StatusCodes.isFinished(info.statusCode) || info.visibility == DownloadInfo.VISIBILITY_NOTIFIED) {
                    return null;
                }
                state = 3;
        }
        return state + ":" + info.id;
    }

    /**
     * Draws the notification of a download in the given state (tag from makeTag), in place of the
     * one shown before for it (previous, null when none), and remembers it.
     */
    public void showNotification(InfoAndPieces item, Entry previous, String tag, int state) {
        DownloadInfo info = item.info;
        String channel = state == 1 ? Channels.DOWNLOAD_RUNNING : state == 2 ? Channels.PENDING : Channels.FINISHED;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setContentTitle(info.fileName)
                .setContentText(statusText(info))
                .setWhen(info.dateAdded)
                .setContentIntent(openList());
        if (state == 1) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setProgress(100, info.progress(), info.totalBytes <= 0);
        } else if (state == 2) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true);
        } else {
            builder.setSmallIcon(info.statusCode == DownloadInfo.STATUS_SUCCESS
                            ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                    .setAutoCancel(true);
        }
        if (previous != null && previous.tag != null && !previous.tag.equals(tag)) {
            notificationManager.cancel(previous.tag, 0);
        }
        notificationManager.notify(tag, 0, builder.build());
        entries.put(info.id, new Entry(tag, SystemClock.elapsedRealtime()));
    }

    /** The line under a download's name: its state, progress or failure. */
    public String statusText(DownloadInfo info) {
        return statusText(context, info);
    }

    /** The line under a download's name (the notification's and the download list's). */
    public static String statusText(Context context, DownloadInfo info) {
        switch (info.statusCode) {
            case DownloadInfo.STATUS_RUNNING:
                return context.getString(R.string.download_status_running, info.progress());
            case DownloadInfo.STATUS_PENDING:
                return context.getString(R.string.download_status_pending);
            case DownloadInfo.STATUS_PAUSED:
                return context.getString(R.string.download_status_paused);
            case DownloadInfo.STATUS_WAITING_FOR_NETWORK:
                return context.getString(R.string.download_status_waiting_network);
            case DownloadInfo.STATUS_WAITING_FOR_POWER:
                return context.getString(R.string.download_status_waiting_power);
            case DownloadInfo.STATUS_SUCCESS:
                return context.getString(R.string.download_status_finished);
            default:
                return context.getString(R.string.download_status_failed,
                        info.statusMsg != null ? info.statusMsg : String.valueOf(info.statusCode));
        }
    }

    /** Opens the app's download list. */
    private PendingIntent openList() {
        Intent intent = new Intent(context, com.quareto.ui.base.BaseActivity.class)
                .putExtra(com.quareto.ui.base.BaseActivity.EXTRA_OPEN_DOWNLOADS, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
