/*
 * Delivers a stored event time and integer to an analytics listener as a playback state change,
 * passing the integer through without checking its range.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeIntEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;

    public EventTimeIntEvent(AnalyticsListener.EventTime eventTime, int eventIndex) {
        this.eventTime = eventTime;
        this.eventIndex = eventIndex;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener)listener).onPlaybackStateChanged(eventTime, eventIndex);
    }
}
