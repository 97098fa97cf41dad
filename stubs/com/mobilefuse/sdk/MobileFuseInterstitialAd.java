// Stand-in for the MobileFuse SDK's interstitial ad (not served): e(ad, id) records the ad request id.
package com.mobilefuse.sdk;

public class MobileFuseInterstitialAd {
    public String requestId;

    public static void e(MobileFuseInterstitialAd ad, String requestId) {
        ad.requestId = requestId;
    }
}
