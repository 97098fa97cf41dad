/*
 * Waits for a Unity ad to finish loading and then shows it through AppUtils, passing the ad unit
 * and placement ids read from the activity's settings; a failed load is ignored.
 */
package app.moviedetails.ads;

import app.misc.AppUtils;

import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * The type Ad load listener.
 */
public final class AdLoadListener implements IUnityAdsLoadListener {
    public final MovieDetailsActivity activity;

    /**
     * Instantiates a new Ad load listener.
     *
     * @param context the context
     */
    public AdLoadListener(final MovieDetailsActivity context) {
        activity = context;
    }

    @Override public final void onUnityAdsAdLoaded(final String s) {
        AppUtils.showUnityAd(activity, activity.settings.getSettings().getAdUnitId(), activity.settings.getSettings().getAdPlacementId(), activity.settings);
    }

    /**
     * Empty, so a failed load shows nothing and is not retried here.
     */
    @Override public final void onUnityAdsFailedToLoad(final String s, final UnityAds.UnityAdsLoadError unityAdsLoadError, final String s1) {

    }
}
