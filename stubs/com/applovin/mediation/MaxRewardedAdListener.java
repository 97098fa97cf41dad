// Stand-in for AppLovin MAX: the rewarded ad's listener (the interstitial's callbacks and the reward).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
