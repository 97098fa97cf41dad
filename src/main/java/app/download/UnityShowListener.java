/*
 * Continues the series screen's resume row from Unity's show callbacks. Only completion acts: it
 * plays from the held history entry and media. Failure, start and click do nothing, so a failed
 * show leaves the episode unplayed.
 */
package app.download;

import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** Unity's ad before the series screen's resume row plays: once it completes, the episode plays. */
public final class UnityShowListener implements IUnityAdsShowListener {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public UnityShowListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // state is not checked, so a skipped ad plays the episode just as a completed one does.
        activity.playFromHistory(history, media);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
