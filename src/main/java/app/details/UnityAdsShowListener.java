/*
 * Starts playback after a Unity rewarded ad finishes showing, by calling resolveAndPlay on the
 * activity with the stored history and media. The completion state is not checked, so a skipped ad
 * plays as well. The show-failure, start and click callbacks do nothing, so a failed show never
 * plays.
 */
package app.details;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsShowListener implements IUnityAdsShowListener {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public UnityAdsShowListener(History history, Media media,
                         AnimeDetailsActivity activity) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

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
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        int flags = AnimeDetailsActivity.NO_FLAGS;
        this.activity.resolveAndPlay(this.history, this.media);
    }
}
