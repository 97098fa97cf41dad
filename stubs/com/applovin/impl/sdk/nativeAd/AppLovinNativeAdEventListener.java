// Stand-in for AppLovin's native ad listener (com.applovin.impl.sdk.nativeAd, not served): told
// when the native ad is clicked.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
    void onNativeAdClicked(AppLovinNativeAd ad);
}
