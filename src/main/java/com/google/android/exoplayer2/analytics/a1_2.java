/*
 * Sets the track change reason on a platform TrackChangeEvent builder, passing the int unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class a1_2 {
    public static void a(TrackChangeEvent.Builder builder, int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }
}
