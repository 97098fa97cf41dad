/*
 * Delivers a position discontinuity to an analytics listener through both callback forms, the
 * reason-only one and the one carrying old and new positions.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    /**
     * The event time comes last here although it is the first field, so callers must pass
     * arguments in this order.
     */
    public PositionDiscontinuityEvent(int eventIndex, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
        this.eventIndex = eventIndex;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener)listener;
        // Both overloads run in this order, so a listener overriding either one receives the
        // event.
        analyticsListener.onPositionDiscontinuity(this.eventTime, this.eventIndex);
        analyticsListener.onPositionDiscontinuity(this.eventTime, this.oldPosition, this.newPosition, this.eventIndex);
    }
}
