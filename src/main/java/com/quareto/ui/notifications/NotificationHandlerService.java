package com.quareto.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.streaming.StreamingetailsActivity;

import inbox.InboxNotification;
import inbox.NotificationStore;

/**
 * Shows a local notification about a channel (the extras of the home screen's notification
 * broadcast: "tmdb" the channel's id, "title", "message", the channel's "name", and "movie" the
 * whole channel): it is kept in the app's notification list and posted to the system, and a tap
 * on it opens the channel's details screen.
 */
public class NotificationHandlerService extends Service {

    public static final String CHANNEL_ID = "quareto_notifications";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String id = intent.getStringExtra("tmdb");
        String title = intent.getStringExtra("title") != null ? intent.getStringExtra("title") : intent.getStringExtra("name");
        String message = intent.getStringExtra("message");
        NotificationStore.get().add(new InboxNotification(id, title, message, null));

        Media channel = intent.getParcelableExtra("movie");
        Intent open = new Intent(this, StreamingetailsActivity.class).putExtra("movie", channel)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent content = PendingIntent.getActivity(this, id.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        manager.notify(id.hashCode(), builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
