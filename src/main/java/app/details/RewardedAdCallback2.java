/*
 * Wortise rewarded-ad listener that resumes playback once the ad is closed. onRewardedDismissed
 * first asks the fragment's rewarded ad to load again, then plays through the host when
 * playAfterAd is set, or through AdController.playDirect otherwise. Every other callback is empty,
 * so a failure to load or show starts no playback from here.
 */
package app.details;

import androidx.annotation.NonNull;

import com.wortise.ads.AdError;
import com.wortise.ads.rewarded.RewardedAd;
import com.wortise.ads.rewarded.models.Reward;

import app.streams.StreamSource;

public final class RewardedAdCallback2 implements RewardedAd.Listener {
    public final AdController.AdHost holder;
    /**
     * True calls holder.playStream with the stream source and position; false calls playDirect
     * with only the fragment and stream source, so position is unused on that path.
     */
    public final boolean playAfterAd;
    public final StreamSource item;

    public final int position;

    public RewardedAdCallback2(AdController.AdHost holder, boolean playAfterAd, StreamSource item, int position) {
        this.holder = holder;
        this.playAfterAd = playAfterAd;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedCompleted(@NonNull RewardedAd ad, @NonNull Reward reward) {
        // No-op
    }

    @Override
    public void onRewardedDismissed(@NonNull RewardedAd ad) {
        // Dismissal starts playback whether or not onRewardedCompleted fired, because only this
        // callback acts.
        holder.fragment.wortiseRewardedAd.loadAd();
        if (playAfterAd) {
            holder.playStream(item, position);
        } else {
            AdController.playDirect(holder.fragment, item);
        }
    }

    @Override
    public void onRewardedClicked(@NonNull RewardedAd ad) {
        // No-op
    }

    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd ad, @NonNull AdError error) {
        // No-op
    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd ad, @NonNull AdError error) {
        // No-op
    }

    @Override
    public void onRewardedLoaded(@NonNull RewardedAd ad) {
        // No-op
    }

    @Override
    public void onRewardedShown(@NonNull RewardedAd ad) {
        // No-op
    }

    @Override
    public void onRewardedImpression(@NonNull RewardedAd ad) {
        // No-op
    }
}
