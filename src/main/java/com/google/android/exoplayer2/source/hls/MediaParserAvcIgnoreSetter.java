/*
 * Sets the media parser's TS parameter for ignoring AVC streams to true.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;

public final class MediaParserAvcIgnoreSetter {
    public static void configureAvcIgnore(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", true);
    }
}
