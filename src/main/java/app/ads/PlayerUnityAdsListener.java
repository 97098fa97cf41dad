/*
 * Chains a Unity Ads load to a show in the player's movie list. When the load succeeds, the same
 * placement is shown on the player activity with an inline show listener. Playback waits for the
 * show-complete event, whatever completion state it carries. A load failure and every other show
 * event do nothing, so the movie starts only through a completed show.
 */
package app.ads;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity's interstitial before the player's movie list switches movie (AdPlayClickListener): shown
 * in the player once loaded, the movie plays when the show completes.
 */
public final class PlayerUnityAdsListener implements IUnityAdsLoadListener {
    public final PlayerMovieListAdapter adapter;
    public final Media media;

    public PlayerUnityAdsListener(PlayerMovieListAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The placement id reported by the load is reused for the show. The context must be the
        // EasyPlexMainPlayer activity for the cast to succeed.
        UnityAds.show((EasyPlexMainPlayer) adapter.context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // state is not checked, so a skipped show plays the movie just as a finished one
                // does.
                PlayerMovieListAdapter.playMedia(adapter, media);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
