/*
 * Sets the network transfer duration, in milliseconds, on a platform PlaybackMetrics builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class g0_2 {
    public static void b(PlaybackMetrics.Builder builder, long networkTransferDurationMs) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMs);
    }
}
