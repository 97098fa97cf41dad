/*
 * Sets the container MIME type on a platform TrackChangeEvent builder, passing the string
 * unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class b1_2 {
    public static void a(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }
}
