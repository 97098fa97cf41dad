/*
 * Small helpers: string concatenation, an info logger, a Volley error listener that discards
 * errors, and a listener event whose invoke calls no listener method.
 */
package com.google.android.exoplayer2.analytics;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.util.ListenerSet;
import com.ironsource.sdk.utils.Logger;

import network.RequestResult;
import kotlin.reflect.KClass;

public final class AnalyticsEventHelper implements ListenerSet.Event, RequestResult.ErrorListener {
    // Errors are ignored.
    @Override
    public void onError(VolleyError volleyError) {
    }

    /**
     * The class goes between prefix and suffix through StringBuilder.append(Object), so its
     * toString text is used.
     */
    public static String joinWithClass(String prefix, String suffix, KClass clazz) {
        return new StringBuilder(prefix).append(clazz).append(suffix).toString();
    }

    /**
     * Returns the whole buffer, not just the new text; with a buffer holding "x=", value 1.5f and
     * ';' the result is "x=1.5;".
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * The tag is the last parameter but is passed to Logger.i first.
     */
    public static void logInfo(String part1, String part2, String part3, String tag) {
        Logger.i(tag, new StringBuilder(part1).append(part2).append(part3).toString());
    }

    /**
     * The cast throws ClassCastException for a non-AnalyticsListener argument.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener)obj).getClass();
    }
}
