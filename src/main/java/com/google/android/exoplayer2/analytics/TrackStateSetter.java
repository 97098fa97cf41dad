/*
 * Sets track state 1, TrackChangeEvent.TRACK_STATE_ON, on a track change event builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateSetter {
    public static void applyTrackStateActive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
