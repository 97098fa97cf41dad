/*
 * Reports dropped video frames to an analytics listener. The stored event time, dropped frame
 * count and elapsed milliseconds are passed through unchanged, so one instance can be invoked for
 * each listener in turn.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class c_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;
    public final long d;

    public c_2(AnalyticsListener.EventTime eventTime, int value, long timeMs) {
        this.b = eventTime;
        this.c = value;
        this.d = timeMs;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object target) {
        ((AnalyticsListener) target).onDroppedVideoFrames(this.b, this.c, this.d);
    }
}
