/*
 * Plays two roles through two untyped fields. As a listener event, they are cast to an event time
 * and tracks. As a queued task, the first is a media load task whose repository saves the second
 * as media. The stored types must match the role used.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;
import com.quareto.data.local.entity.Media;

import app.listeners2.DetailsFragment.DetailsItemHolder.MediaLoadTask;
import reactive.QueuedTask;

public final class MediaTracksEvent implements ListenerSet.Event, QueuedTask {
    public final Object eventTime;
    public final Object payload;

    public MediaTracksEvent(Object eventTime, Object payload) {
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener)listener).onTracksChanged((AnalyticsListener.EventTime)eventTime, (Tracks)payload);
    }

    @Override
    public void run() {
        ((MediaLoadTask)eventTime).val$c.this$0.mediaRepository.saveMedia((Media)payload);
    }
}
