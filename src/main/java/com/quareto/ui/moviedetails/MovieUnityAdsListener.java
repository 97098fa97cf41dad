/*
 * Shows a Unity ad as soon as one loads, then continues to the movie. The show uses the activity
 * as host and the Unity placement id from its settings. On show completion the media is played or
 * its downloads dialog opened according to playAfterAd. Load and show failures do nothing, so
 * neither step follows.
 */
package com.quareto.ui.moviedetails;

import com.quareto.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class MovieUnityAdsListener implements IUnityAdsLoadListener {
    public final MovieDetailsActivity activity;
    public final boolean playAfterAd;
    public final Media media;

    public MovieUnityAdsListener(MovieDetailsActivity activity, boolean playAfterAd, Media media) {
        this.activity = activity;
        this.playAfterAd = playAfterAd;
        this.media = media;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        UnityAds.show(activity, activity.settings.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // The completion state is ignored, so a skipped ad leads on just as a finished one
                // does.
                if (playAfterAd) {
                    activity.playMedia(media);
                } else {
                    activity.showDownloadsDialog(media);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

    }
}
