/*
 * Unity Ads load listener whose two callbacks are empty, so a successful load and a failed load
 * both cause no action.
 */
package app.listeners;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoadListener implements IUnityAdsLoadListener {
 @Override
 public final void onUnityAdsAdLoaded(String placementId) {
 }

 @Override
 public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
 }
}
