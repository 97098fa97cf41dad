/*
 * Reports a timeline change to an analytics listener, passing the stored event time and int reason
 * unchanged. Nothing else is stored, so one instance can be invoked for each listener in turn.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class d_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;

    public d_2(AnalyticsListener.EventTime eventTime, int value) {
        this.b = eventTime;
        this.c = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object target) {
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        int value = this.c;
        analyticsListener.onTimelineChanged(this.b, value);
    }
}
