// Stand-in for the Wortise SDK: a rewarded ad that loads, and when shown reports shown, the
// reward (completed), then dismissed on the main looper. An empty ad unit id fails to load.
package com.wortise.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wortise.ads.AdError;
import com.wortise.ads.rewarded.models.Reward;

public class RewardedAd {
    public interface Listener {
        void onRewardedLoaded(RewardedAd ad);

        void onRewardedFailedToLoad(RewardedAd ad, AdError error);

        void onRewardedShown(RewardedAd ad);

        void onRewardedFailedToShow(RewardedAd ad, AdError error);

        void onRewardedClicked(RewardedAd ad);

        void onRewardedImpression(RewardedAd ad);

        void onRewardedCompleted(RewardedAd ad, Reward reward);

        void onRewardedDismissed(RewardedAd ad);
    }

    private final String adUnitId;
    private Listener listener;
    private boolean available;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Callbacks go to the listener set when they run, so one set right after loadAd or showAd still hears them. */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main().post(() -> {
            available = adUnitId != null && !adUnitId.isEmpty();
            if (listener == null) {
                return;
            }
            if (available) {
                listener.onRewardedLoaded(this);
            } else {
                listener.onRewardedFailedToLoad(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAvailable() {
        return available;
    }

    public void showAd() {
        main().post(() -> {
            if (listener == null) {
                return;
            }
            if (!available) {
                listener.onRewardedFailedToShow(this, AdError.NOT_AVAILABLE);
                return;
            }
            available = false;
            listener.onRewardedShown(this);
            listener.onRewardedImpression(this);
            listener.onRewardedCompleted(this, new Reward(true, "reward", 1));
            listener.onRewardedDismissed(this);
        });
    }

    public void destroy() {
        listener = null;
        available = false;
    }
}
