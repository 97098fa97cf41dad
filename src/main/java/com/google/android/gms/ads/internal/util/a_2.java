package com.google.android.gms.ads.internal.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import channels.Channels;

/**
 * Channel helpers of the application (app code parked under an SDK package name).
 * c(channel): the foreground-service channel stays quiet: no badge, no sound, no vibration.
 * a(name): the channel of finished downloads.
 */
public final class a_2 {

    private a_2() {
    }

    public static void c(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    public static NotificationChannel a(CharSequence name) {
        return new NotificationChannel(Channels.FINISHED, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
