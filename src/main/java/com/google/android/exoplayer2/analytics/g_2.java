/*
 * Reports a change in loading state to an analytics listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class g_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final boolean c;

    public g_2(AnalyticsListener.EventTime eventTime, boolean flag) {
        this.b = eventTime;
        this.c = flag;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object target) {
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        boolean flag = this.c;
        // The older and newer callbacks both get the same flag, the older one first, so listeners
        // overriding either one are notified.
        analyticsListener.onLoadingChanged(this.b, flag);
        analyticsListener.onIsLoadingChanged(this.b, flag);
    }
}
