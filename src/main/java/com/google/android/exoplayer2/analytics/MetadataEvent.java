/*
 * Holds an event time and metadata and hands both to an analytics listener's onMetadata; invoke
 * throws ClassCastException for any other listener type.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MetadataEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Metadata metadata;

    public MetadataEvent(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener)listener).onMetadata(eventTime, metadata);
    }
}
