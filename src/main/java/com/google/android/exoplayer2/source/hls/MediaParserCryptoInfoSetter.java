/*
 * Sets the media parser parameter for in-band crypto info to true.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;

public final class MediaParserCryptoInfoSetter {
    public static void configureInBandCrypto(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", true);
    }
}
