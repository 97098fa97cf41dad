/*
 * Reads the platform's no-session log session id constant into a local.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.LogSessionId;

public final class n0_2 {
    public static void b() {
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }
}
