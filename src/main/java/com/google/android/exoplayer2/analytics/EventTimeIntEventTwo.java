/*
 * Delivers a stored event time and integer to an analytics listener as a repeat mode change,
 * passing the integer through without any range check.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeIntEventTwo implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;

    public EventTimeIntEventTwo(AnalyticsListener.EventTime eventTime, int eventIndex) {
        this.eventTime = eventTime;
        this.eventIndex = eventIndex;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener)listener).onRepeatModeChanged(eventTime, eventIndex);
    }
}
