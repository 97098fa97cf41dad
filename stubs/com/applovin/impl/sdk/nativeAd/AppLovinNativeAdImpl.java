// Stand-in for AppLovin's native ad (not served): b(ad, response) keeps the ad response the SDK
// parsed for it and gives the ad back (minified name).
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl_2;

public class AppLovinNativeAdImpl {
    public tl_2 response;

    public static Object b(AppLovinNativeAdImpl ad, tl_2 response) {
        ad.response = response;
        return ad;
    }
}
