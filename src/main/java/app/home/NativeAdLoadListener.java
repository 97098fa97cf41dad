/*
 * Puts each loaded native ad into the fragment's ad container and replaces any ad shown before it;
 * load failures and ad clicks are ignored.
 */
package app.home;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdLoadListener extends MaxNativeAdListener {
    public final HomeFragment2 fragment;

    public NativeAdLoadListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, @NonNull final MaxAd ad) {
        // The previous ad is destroyed through the loader before its reference is overwritten, so
        // the fragment holds only the latest ad.
        if (fragment.maxAd != null) {
            fragment.nativeAdLoader.destroy(fragment.maxAd);
        }
        fragment.maxAd = ad;
        // Clearing the container first leaves the new ad view as its only child.
        fragment.binding.nativeAdContainer.removeAllViews();
        fragment.binding.nativeAdContainer.addView(maxNativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError error) {
    }

    @Override
    public void onNativeAdClicked(@NonNull final MaxAd ad) {
    }
}
