/*
 * Marks the job being built by a JobInfo builder as expedited.
 */
package com.google.android.exoplayer2.analytics;

import android.app.job.JobInfo;

public final class l0_2 {
    public static void a(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
