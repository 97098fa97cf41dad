/*
 * Handles both the load and the show callbacks of one Unity placement in a single object, so the
 * listener given to the load request is the same one UnityAds.show reports back to. The activity
 * and episode are fixed at construction and used only when a show completes.
 */
package com.quareto.ui.seriedetails;

import com.quareto.data.model.episode.LatestEpisodes;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import logging.Logger2;

/**
 * Unity rewarded ad for an episode: shown as soon as it loads; a completed ad unlocks the episode,
 * which then plays. A skipped ad or a failure plays nothing.
 */
public final class UnityAdsLoadListener implements IUnityAdsLoadListener, IUnityAdsShowListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public UnityAdsLoadListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Passing this as the show listener routes the outcome back to onUnityAdsShowComplete
        // below, with the same activity and episode.
        UnityAds.show(activity, placementId, this);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // Only logs; nothing is retried or played from here.
        Logger2.log.e("Unity ad %s failed to load: %s", placementId, message);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Logger2.log.e("Unity ad %s failed to show: %s", placementId, message);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Any state other than COMPLETED, such as SKIPPED, leaves playEpisode uncalled.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            activity.playEpisode(episode);
        }
    }
}
