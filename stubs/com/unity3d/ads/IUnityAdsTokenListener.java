// Stand-in for Unity Ads' token listener: told the bidding token once it is ready.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
