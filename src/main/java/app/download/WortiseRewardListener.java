/*
 * Acts on one Wortise event only. Dismissal runs the held choice for the episode, then asks the
 * adapter's shared rewarded ad to load again. Failures to load or show, and the completed-reward
 * event, do nothing. So neither playing nor downloading depends on the reward being earned; only
 * on the ad being dismissed.
 */
package app.download;

import androidx.annotation.NonNull;

import com.wortise.ads.AdError;
import com.wortise.ads.rewarded.RewardedAd;
import com.wortise.ads.rewarded.models.Reward;

import app.streams.StreamSource;

/**
 * A series episode row's Wortise rewarded ad: once it is dismissed, the flag chooses playing the
 * episode (true) or downloading it (false), and the next ad loads. The other events change nothing.
 */
public final class WortiseRewardListener implements RewardedAd.Listener {
    public final EpisodeAdapter.StreamCallback holder;
    public final boolean rewarded;
    public final StreamSource episode;
    public final int position;

    public WortiseRewardListener(EpisodeAdapter.StreamCallback holder, boolean rewarded, StreamSource episode, int position) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedDismissed(@NonNull RewardedAd ad) {
        if (rewarded) {
            // position goes with the episode to playSource; like the flag, it is fixed when the
            // listener is made.
            holder.playSource(episode, position);
        } else {
            holder.downloadEpisode(episode);
        }
        // Runs after either branch, on the adapter's shared ad rather than the ad passed in, so
        // the next rewarded ad is requested whichever choice ran.
        holder.adapter.wortiseRewardedAd.loadAd();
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
     * A failed load or show never runs the dismissal branch, so from here the episode is neither
     * played nor downloaded and no reload is asked for.
     */
    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd ad, @NonNull AdError error) {
    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd ad, @NonNull AdError error) {
    }
}
