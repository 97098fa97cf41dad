/*
 * Appodeal rewarded-video callbacks for one episode row. Only onRewardedVideoFinished does
 * anything: it unlocks the stored episode at its position through the EpisodesAdapter.SeasonInner
 * holder, and every other callback is empty.
 */
package app.listeners2;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quareto.data.model.episode.LatestEpisodes;

public final class RewardedVideoListener implements RewardedVideoCallbacks {
    public final EpisodesAdapter.SeasonInner holder;
    public final LatestEpisodes episode;
    /**
     * Row index handed back to unlockEpisode with the episode.
     */
    public final int position;

    public RewardedVideoListener(EpisodesAdapter.SeasonInner holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public final void onRewardedVideoFailedToLoad() {

    }

    @Override
    public final void onRewardedVideoShown() {

    }

    @Override
    public final void onRewardedVideoShowFailed() {

    }

    @Override
    public final void onRewardedVideoFinished(double v, String s) {
        // Unlocking is tied to this callback only; onRewardedVideoClosed does nothing, so a close
        // alone changes nothing here.
        holder.unlockEpisode(episode,position);
    }

    @Override
    public final void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public final void onRewardedVideoExpired() {

    }

    @Override
    public final void onRewardedVideoClicked() {

    }
}
