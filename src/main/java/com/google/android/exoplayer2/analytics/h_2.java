/*
 * Pairs two values for two roles: reporting a new video size to an analytics listener, and
 * starting a stream once a rewarded ad grants its reward. Each method casts b and c to what its
 * role needs, so only the method matching the values passed in may run.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.streaming.StreamingetailsActivity;

public final class h_2 implements ListenerSet.Event, OnUserEarnedRewardListener {
    public final Object b;
    public final Object c;

    public h_2(Object first, Object second) {
        this.b = first;
        this.c = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object target) {
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.b;
        VideoSize videoSize = (VideoSize) this.c;
        analyticsListener.onVideoSizeChanged(eventTime, videoSize);
        int dimension = videoSize.height;
    }

    /**
     * The reward item itself is ignored. Earning any reward starts the stream for the stored media
     * on the stored activity.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        int counter = StreamingetailsActivity.counter;
        ((StreamingetailsActivity) this.b).startStream((Media) this.c);
    }
}
