package com.google.android.material.navigation;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import channels.Channels;

/**
 * Channel helper of the application (app code parked under a library package name): a(name) is
 * the channel of pending downloads.
 */
public final class b_2 {

    private b_2() {
    }

    public static NotificationChannel a(CharSequence name) {
        return new NotificationChannel(Channels.PENDING, name, NotificationManager.IMPORTANCE_LOW);
    }
}
