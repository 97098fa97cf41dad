package app.ads;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows a Unity interstitial once loaded, and plays media after the show completes, or when the
 * ad fails to load or show.
 */
public final class UnityAdsLoader implements IUnityAdsLoadListener {
    public final PlayerMoviesAdapter owner;
    public final Media media;

    public UnityAdsLoader(PlayerMoviesAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The placement shown comes from settings, not from the loaded placementId argument.
        UnityAds.show(((EasyPlexMainPlayer) owner.context),
                owner.configStore.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // Runs for every completion state, so a skipped ad also leads to playback.
                        PlayerMoviesAdapter.playMedia(owner, media);
                    }

                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        PlayerMoviesAdapter.playMedia(owner, media);
                    }
                });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        PlayerMoviesAdapter.playMedia(owner, media);
    }
}
