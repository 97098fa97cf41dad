/*
 * Sets the bitrate on a platform TrackChangeEvent builder, passing the int through unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class f1_2 {
    public static void a() {
    }

    public static void b(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
