/*
 * Keeps the screen and the channel so that onAdRewarded can count the reward and play the channel.
 * Every other LevelPlay callback is empty, including the show failure and the close, and nothing
 * here loads the next ad.
 */
package com.quareto.ui.streaming;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.quareto.data.local.entity.Media;

/** The channel screen's ironSource rewarded video listener (RewardedAdClickListener): the reward plays the channel. */
public final class StreamingetailsActivity$8 implements LevelPlayRewardedVideoListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public StreamingetailsActivity$8(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // counter is the activity's static field; it is bumped before startStream, as in the other
        // networks' listeners.
        StreamingetailsActivity.counter++;
        activity.startStream(media);
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    /**
     * A close without a reward plays nothing, since playing rests on onAdRewarded alone.
     */
    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
