/*
 * Sets track state 0, TrackChangeEvent.TRACK_STATE_OFF, on a track change event builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateClearer {
    public static void applyTrackStateNone(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }
}
