/*
 * Sets the media parser parameter for eagerly exposing the track type to true.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;

public final class MediaParserEagerTrackSetter {
    public static void configureEagerTrackType(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", true);
    }
}
