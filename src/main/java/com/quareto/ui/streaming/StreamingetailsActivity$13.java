/*
 * Keeps the screen and the channel so that onRewardedVideoFinished can count the reward and play
 * the channel. Every other Appodeal callback is empty, so a failed load or show, or a close, plays
 * nothing.
 */
package com.quareto.ui.streaming;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quareto.data.local.entity.Media;

/** The channel screen's Appodeal rewarded video callbacks (RewardedAdClickListener): a finished video plays the channel. */
public final class StreamingetailsActivity$13 implements RewardedVideoCallbacks {
    public final StreamingetailsActivity activity;
    public final Media media;

    public StreamingetailsActivity$13(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // Bumps the static counter before startStream, in the same order as the other networks'
        // listeners.
        StreamingetailsActivity.counter++;
        activity.startStream(media);
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    /**
     * finished is ignored here; playing rests on onRewardedVideoFinished alone.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
