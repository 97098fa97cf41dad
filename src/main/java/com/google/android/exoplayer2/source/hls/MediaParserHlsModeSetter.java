/*
 * Puts the media parser's TS extractor into HLS mode by setting its mode parameter.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;

public final class MediaParserHlsModeSetter {
    public static void configureHlsMode(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
    }
}
