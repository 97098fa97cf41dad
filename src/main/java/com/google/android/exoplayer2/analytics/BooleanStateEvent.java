/*
 * Forwards a stored event time and flag to an analytics listener as a skip-silence-enabled change;
 * invoke throws ClassCastException for any other listener type.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class BooleanStateEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean enabled;

    public BooleanStateEvent(AnalyticsListener.EventTime eventTime, boolean enabled) {
        this.eventTime = eventTime;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener)listener).onSkipSilenceEnabledChanged(eventTime, enabled);
    }
}
