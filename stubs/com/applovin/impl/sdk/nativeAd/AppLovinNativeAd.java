// Stand-in for AppLovin's native ad type (com.applovin.impl.sdk.nativeAd, not served).
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAd {
}
