/*
 * Reports a media item transition to an analytics listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.ListenerSet;

public final class p_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;
    public final MediaItem d;

    /**
     * The constructor takes the item before the int reason, but it stores the reason in c and the
     * item in d. Invoke passes them back in item, reason order.
     */
    public p_2(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int value) {
        this.b = eventTime;
        this.c = value;
        this.d = mediaItem;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object target) {
        ((AnalyticsListener) target).onMediaItemTransition(this.b, this.d, this.c);
    }
}
