/*
 * Remembers which episode row asked for a rewarded video and what should follow it, then, in the
 * finished callback, sends that episode through the row's stream callback either to playback at
 * its list position or to the download path; only onRewardedVideoFinished has a body.
 */
package app.download;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.streams.StreamSource;

/**
 * A series episode row's Appodeal rewarded video: once it is finished, the flag chooses playing
 * the episode (true) or downloading it (false). The other events change nothing.
 */
public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final EpisodeAdapter.StreamCallback holder;
    /**
     * Chooses the action taken once the video finishes rather than recording whether a reward was
     * earned: true plays, false downloads.
     */
    public final boolean rewarded;
    public final StreamSource episode;
    public final int position;

    public AppodealRewardCallback(EpisodeAdapter.StreamCallback holder, boolean rewarded, StreamSource episode, int position) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        if (rewarded) {
            // The position is passed only to playback; the download path receives the episode
            // alone.
            holder.playSource(episode, position);
        } else {
            holder.downloadEpisode(episode);
        }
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
