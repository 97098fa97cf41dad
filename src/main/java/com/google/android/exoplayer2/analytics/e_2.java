/*
 * Reports a play-when-ready change to an analytics listener. The stored event time, new flag and
 * int reason are passed through unchanged, so one instance serves each listener in turn.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class e_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final boolean c;
    public final int d;

    public e_2(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
        this.b = eventTime;
        this.c = flag;
        this.d = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object target) {
        ((AnalyticsListener) target).onPlayWhenReadyChanged(this.b, this.c, this.d);
    }
}
