// Stand-in for the Fyber (Inneractive) SDK: told when a full-screen ad earns its reward.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot adSpot);
}
