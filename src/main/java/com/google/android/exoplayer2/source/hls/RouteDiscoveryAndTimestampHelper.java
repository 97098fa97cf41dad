/*
 * Holds two unrelated static helpers. One builds a route discovery preference builder from a raw
 * list and a boolean. The other sets the media parser's ignore-timestamp-offset parameter to true.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;
import android.media.RouteDiscoveryPreference;

import java.util.ArrayList;

public final class RouteDiscoveryAndTimestampHelper {
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(ArrayList list, boolean monitorSystem) {
        return new RouteDiscoveryPreference.Builder(list, monitorSystem);
    }

    public static void configureTimestampOffset(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", true);
    }
}
