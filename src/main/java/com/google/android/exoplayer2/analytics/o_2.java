/*
 * Reports a new surface size to an analytics listener. The stored event time, width and height are
 * passed through unchanged, so one instance serves each listener in turn.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class o_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;
    public final int d;

    public o_2(AnalyticsListener.EventTime eventTime, int width, int height) {
        this.b = eventTime;
        this.c = width;
        this.d = height;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object target) {
        ((AnalyticsListener) target).onSurfaceSizeChanged(this.b, this.c, this.d);
    }
}
