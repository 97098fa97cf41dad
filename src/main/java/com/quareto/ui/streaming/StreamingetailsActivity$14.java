/*
 * Keeps the screen and the channel so that a show completion can count the reward and play the
 * channel; the start, click and failure callbacks are empty.
 */
package com.quareto.ui.streaming;

import com.quareto.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** The channel screen's Unity Ads show listener (RewardedAdClickListener): an ad watched to its end plays the channel. */
public final class StreamingetailsActivity$14 implements IUnityAdsShowListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public StreamingetailsActivity$14(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Any other completion state, such as SKIPPED, plays nothing and leaves counter unchanged,
        // and onUnityAdsShowFailure does nothing, so a failed show starts no stream.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            StreamingetailsActivity.counter++;
            activity.startStream(media);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
