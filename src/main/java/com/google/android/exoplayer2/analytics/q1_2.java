/*
 * Wraps two platform calls: building a scroll capture target from a view, its visible rect, an
 * offset and a callback, and setting the stream type on a PlaybackMetrics builder.
 */
package com.google.android.exoplayer2.analytics;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.PlaybackMetrics;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class q1_2 {
    public static ScrollCaptureTarget a(View view, Rect localVisibleRect, Point offset, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, localVisibleRect, offset, callback);
    }

    public static void b(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }
}
