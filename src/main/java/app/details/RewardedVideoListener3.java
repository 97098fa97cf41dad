package app.details;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.streams.StreamSource;

/**
 * AppLovin MAX rewarded listener that makes the same playback choice as the Wortise callback, but
 * only once the rewarded video completes. It then asks the fragment's MAX rewarded ad to load the
 * next ad. Every other callback is empty, so hiding the ad without completion, a load failure or a
 * display failure starts nothing here.
 */
public final class RewardedVideoListener3 implements MaxRewardedAdListener {
    public final AdController.AdHost holder;
    public final boolean playAfterAd;
    public final StreamSource item;

    public final int position;

    public RewardedVideoListener3(AdController.AdHost holder, boolean playAfterAd, StreamSource item, int position) {
        this.holder = holder;
        this.playAfterAd = playAfterAd;
        this.item = item;
        this.position = position;
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }


    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        if (playAfterAd) {
            holder.playStream(item, position);
        } else {
            AdController.playDirect(holder.fragment, item);
        }
        // Here the next ad is loaded after playback starts, the opposite order to the Wortise
        // callback, which loads first.
        holder.fragment.maxRewardedAd.loadAd();
    }
}
