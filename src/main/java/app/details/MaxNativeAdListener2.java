/*
 * Receives AppLovin MAX native ad callbacks for the details activity. Only a successful load does
 * anything: it destroys the ad the activity stored before through the activity's loader, stores
 * the new one, and makes the new ad view the only child of the native ad container. Clicks and
 * load failures are ignored.
 */
package app.details;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.quareto.ui.animes.AnimeDetailsActivity;

public final class MaxNativeAdListener2 extends MaxNativeAdListener {

    public final AnimeDetailsActivity activity;

    public MaxNativeAdListener2(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        // Called when the ad is clicked.

    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        // Clean up any pre-existing native ad.
        if (activity.maxAd != null) {
            activity.nativeAdLoader.destroy(activity.maxAd);
        }
        // Save ad for cleanup.
        activity.maxAd = maxAd;
        // Add ad view to view.
        activity.binding.nativeAdContainer.removeAllViews();
        // Clearing the container first leaves it holding just this newest ad view.
        activity.binding.nativeAdContainer.addView(nativeAdView);
    }
}
