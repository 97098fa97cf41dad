/*
 * Reports the first rendered frame to an analytics listener. The stored event time, output object
 * and render time in milliseconds are passed through unchanged.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class i_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final Object c;
    public final long d;

    public i_2(AnalyticsListener.EventTime eventTime, Object value, long timeMs) {
        this.b = eventTime;
        this.c = value;
        this.d = timeMs;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object target) {
        ((AnalyticsListener) target).onRenderedFirstFrame(this.b, this.c, this.d);
    }
}
