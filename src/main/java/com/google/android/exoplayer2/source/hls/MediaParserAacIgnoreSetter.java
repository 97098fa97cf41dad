/*
 * Sets the media parser's TS parameter for ignoring AAC streams to true.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;

public final class MediaParserAacIgnoreSetter {
    public static void configureAacIgnore(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", true);
    }
}
