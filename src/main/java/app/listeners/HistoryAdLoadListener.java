/*
 * Plays a history entry only after a Unity ad has been shown. Once the ad loads, it shows the ad
 * on the controller's activity. When the show completes, it calls the loader's playFromHistory
 * with the stored entry. A failed load or a failed show runs nothing, so playback does not start
 * in those cases.
 */
package app.listeners;

import com.quareto.data.local.entity.History;
import com.quareto.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class HistoryAdLoadListener implements IUnityAdsLoadListener {
    public final MovieStreamController.StreamLoader holder;
    public final History history;

    public HistoryAdLoadListener(MovieStreamController.StreamLoader holder, History history) {
        this.holder = holder;
        this.history = history;
    }

    @Override
    public final void onUnityAdsAdLoaded(String s) {
        MovieStreamController.StreamLoader holder = this.holder;
        MovieStreamController controller = holder.outer;
        // The controller's context must be a BaseActivity because UnityAds.show takes an activity;
        // any other context makes this cast throw.
        BaseActivity activity = (BaseActivity) controller.context;
        UnityAds.show(activity, controller.apiService.getSettings().getUnityGameId(), new IUnityAdsShowListener() {

            @Override
            public final void onUnityAdsShowClick(String s) {

            }

            @Override
            public final void onUnityAdsShowStart(String s) {

            }

            @Override
            public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s2) {

            }

            @Override
            public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // The completion state is ignored, so an ad that ends skipped still leads to
                // playback.
                MovieStreamController.StreamLoader loader = HistoryAdLoadListener.this.holder;
                loader.playFromHistory(HistoryAdLoadListener.this.history);
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s2) {

    }
}
