/*
 * Passes the given Boolean unchanged as the media parser's parameter for overriding in-band
 * caption declarations.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;

public final class MediaParserCaptionOverrideSetter {
    public static void configureCaptionOverride(MediaParser mediaParser, Boolean override) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", override);
    }
}
