/*
 * Appodeal rewarded-video listener bound to a StreamLoader and the History entry to resume. Only
 * onRewardedVideoFinished acts, calling playFromHistory with that entry; every other event is
 * ignored. If the video is closed, fails or expires before finishing, nothing plays.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quareto.data.local.entity.History;

public final class RewardedVideoListener implements RewardedVideoCallbacks {
    public final MovieStreamController.StreamLoader owner;
    public final History history;

    public RewardedVideoListener(MovieStreamController.StreamLoader owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public final void onRewardedVideoShown() {

    }

    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name are not read, so any finished event resumes playback.
        owner.playFromHistory(history);
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public final void onRewardedVideoExpired() {

    }

    @Override
    public final void onRewardedVideoClicked() {

    }

    @Override
    public final void onRewardedVideoFailedToLoad() {

    }

    @Override
    public final void onRewardedVideoShowFailed() {

    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {

    }
}
