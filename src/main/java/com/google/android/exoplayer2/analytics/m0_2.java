/*
 * Sets the player name AndroidXMedia3 on a PlaybackMetrics builder and returns it for chaining.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class m0_2 {
    public static PlaybackMetrics.Builder b(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }
}
