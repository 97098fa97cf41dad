package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity ad for a title picked in the player's movie list (AdPlayClickListener): shown once loaded,
 * and the title plays when the ad completes (watched or skipped).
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
        UnityAds.show((Activity) adapter.context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
                Toast.makeText(adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                PlayerMovieListAdapter.playMedia(adapter, media);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        Toast.makeText(adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
