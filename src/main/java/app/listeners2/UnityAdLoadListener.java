/*
 * Drives a Unity interstitial shown before an episode plays. When the ad has loaded, it is shown
 * at once on the adapter's context. Completing or failing the show, or failing the load, leads to
 * holder.startEpisode with the same episodes, so playback always follows one of these outcomes.
 */
package app.listeners2;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    private final FeaturedAdapter.HolderInner holder;
    private final LatestEpisodes episodes;

    public UnityAdLoadListener(FeaturedAdapter.HolderInner holder, LatestEpisodes episodes) {
        this.holder = holder;
        this.episodes = episodes;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        FeaturedAdapter adapter = holder.adapter;
        // The placement shown comes from the settings, not from the placementId passed to this
        // callback. The adapter's context must be a BaseActivity, or the cast throws.
        UnityAds.show((BaseActivity) adapter.context,adapter.settingsManager.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // The completion state is not checked, so both a skipped and a fully watched ad
                // start the episode.
                holder.startEpisode(episodes);
            }

            // If the show fails, or the load fails below, the episode starts without the ad.
            @Override
            public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                holder.startEpisode(episodes);
            }

            @Override
            public final void onUnityAdsShowStart(String placementId) {

            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // The load-failure path has the same result as a finished ad.
        holder.startEpisode(episodes);
    }
}
