/*
 * Receives Unity Ads load callbacks but does nothing in either, so both a loaded ad and a load
 * failure are ignored.
 */
package app.details;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoadListener
        implements
        IUnityAdsLoadListener
{
    @Override
    public void onUnityAdsAdLoaded(String str)
    {
    }

    @Override
    public void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2)
    {
    }
}
