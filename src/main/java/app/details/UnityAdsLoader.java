package app.details;

import com.quareto.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.streams.StreamSource;

/**
 * Shows the Unity ad as soon as it loads. A load failure or a show failure leaves playback
 * unstarted.
 */
public final class UnityAdsLoader implements IUnityAdsLoadListener {

    public final AdController.AdHost host;
    public final boolean direct;
    public final StreamSource item;
    public final int position;

    public UnityAdsLoader(AdController.AdHost host, boolean direct, StreamSource item, int position) {
        this.host = host;
        this.direct = direct;
        this.item = item;
        this.position = position;
    }

    @Override public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

    }

    @Override public void onUnityAdsAdLoaded(String s) {
        AdController ref = host.controller;
        // ref.context must be an AnimeDetailsActivity, or this cast throws. The placement comes
        // from current settings, not from the loaded id.
        UnityAds.show((AnimeDetailsActivity) ref.context, ref.settingsProvider.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Continues for any completion state, whether the ad was completed or skipped.
                if (direct) {
                    host.playStream(item, position);
                } else {
                    AdController.playDirect(host.controller, item);
                }
            }
        });
    }
}
