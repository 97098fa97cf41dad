package app.download;

import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.streams.StreamSource;

/**
 * A series episode row's Unity Ads rewarded ad: shown as soon as it loads; when it completes (or is
 * skipped) the flag chooses playing the episode (true) or downloading it (false). A failed load or
 * show continues nothing.
 */
public final class UnityRewardListener implements IUnityAdsLoadListener {
    public final EpisodeAdapter.StreamCallback holder;
    public final boolean rewarded;
    public final StreamSource episode;
    public final int position;

    public UnityRewardListener(EpisodeAdapter.StreamCallback holder, boolean rewarded, StreamSource episode, int position) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show((SerieDetailsActivity) holder.adapter.context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                if (rewarded) {
                    holder.playSource(episode, position);
                } else {
                    holder.downloadEpisode(episode);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
