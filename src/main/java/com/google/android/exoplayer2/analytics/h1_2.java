/*
 * Sets the track height on a platform TrackChangeEvent builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class h1_2 {
    public static void b(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }
}
