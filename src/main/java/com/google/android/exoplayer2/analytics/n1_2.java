/*
 * Sets the player name ExoPlayerLib on a PlaybackMetrics builder, and clears a view's render
 * effect by passing null.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;
import android.view.View;

public final class n1_2 {
    public static PlaybackMetrics.Builder a(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static void c(View view) {
        view.setRenderEffect(null);
    }
}
