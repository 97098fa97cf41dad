/*
 * Sets the track width on a platform TrackChangeEvent builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class g1_2 {
    public static void a(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
