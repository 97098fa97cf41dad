/*
 * Ties one MAX rewarded ad cycle to a channel. onUserRewarded counts the reward and plays the
 * channel, while onAdHidden and onAdDisplayFailed reload the screen's shared maxRewardedAd so
 * another ad is ready for the next unlock.
 */
package com.quareto.ui.streaming;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quareto.data.local.entity.Media;

/**
 * The channel screen's AppLovin MAX rewarded ad listener (RewardedAdClickListener): the reward
 * plays the channel; once the ad is hidden (or fails) the next one loads.
 */
public final class StreamingetailsActivity$7 implements MaxRewardedAdListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public StreamingetailsActivity$7(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        StreamingetailsActivity.counter++;
        activity.startStream(media);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    /**
     * Reloads even after a reward. maxRewardedAd must already exist here, and loadRewardedAd
     * creates it when the settings name the AppLovin network.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        activity.maxRewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * Load failures are not retried here, so the ad stays unloaded until loadAd is called again
     * elsewhere.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        activity.maxRewardedAd.loadAd();
    }
}
