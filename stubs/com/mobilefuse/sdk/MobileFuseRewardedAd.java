// Stand-in for the MobileFuse SDK's rewarded ad (not served): c(ad, id) records the ad request id.
package com.mobilefuse.sdk;

public class MobileFuseRewardedAd {
    public String requestId;

    public static void c(MobileFuseRewardedAd ad, String requestId) {
        ad.requestId = requestId;
    }
}
