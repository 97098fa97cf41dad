/*
 * Holds two unrelated static setters. One passes any value as the media parser's
 * expose-caption-formats parameter. The other sets insets for a type on a window insets builder.
 */
package com.google.android.exoplayer2.source.hls;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsets;

public final class HlsParserAndInsetsHelper {
    public static void configureExposeCaptionFormats(MediaParser mediaParser, Object object) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", object);
    }

    public static void setInsetsOnBuilder(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }
}
