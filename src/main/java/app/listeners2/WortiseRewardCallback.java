/*
 * Holds the episode row, its type and position until the rewarded ad closes, and starts playback
 * only from onRewardedDismissed.
 */
package app.listeners2;

import androidx.annotation.NonNull;

import com.quareto.data.model.episode.LatestEpisodes;
import com.wortise.ads.AdError;
import com.wortise.ads.rewarded.RewardedAd;
import com.wortise.ads.rewarded.models.Reward;

/**
 * Wortise's rewarded ad shown before a latest episode plays (ActionClickListener4 kind 1): once
 * dismissed, the episode plays, a series episode ("serie") at its position.
 */
public final class WortiseRewardCallback implements RewardedAd.Listener {
    public final ChannelAdapter.EpisodeViewHolder presenter;
    public final String type;
    public final LatestEpisodes episode;
    /**
     * Reaches playEpisode only when type is "serie"; any other type passes 0 instead.
     */
    public final int position;

    public WortiseRewardCallback(ChannelAdapter.EpisodeViewHolder presenter, String type, LatestEpisodes episode, int position) {
        this.presenter = presenter;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedDismissed(@NonNull RewardedAd ad) {
        // The literal comes first so a null type is safe and plays at 0; for example, type "serie"
        // with position 3 passes 3, while "anime" passes 0.
        presenter.playEpisode("serie".equals(type) ? position : 0, episode, episode.getLink());
    }

    @Override
    public void onRewardedLoaded(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedShown(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedClicked(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedCompleted(@NonNull RewardedAd ad, @NonNull Reward reward) {
    }

    @Override
    public void onRewardedImpression(@NonNull RewardedAd ad) {
    }

    /**
     * Neither failure plays the episode, because only a dismissal calls playEpisode.
     */
    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd ad, @NonNull AdError error) {
    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd ad, @NonNull AdError error) {
    }
}
