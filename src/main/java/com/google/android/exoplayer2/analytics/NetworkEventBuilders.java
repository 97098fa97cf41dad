/*
 * Returns a fresh platform network event builder on each call.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.NetworkEvent;

public final class NetworkEventBuilders {
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
