// Stand-in for an AppLovin SDK internal (minified gc, not served): P(listener, ad) is the step the
// SDK posts to tell a native ad's listener that the ad was clicked.
package com.applovin.impl;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;

public final class gc_2 {
    private gc_2() {
    }

    public static void P(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
        listener.onNativeAdClicked(ad);
    }
}
