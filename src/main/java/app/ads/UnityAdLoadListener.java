/*
 * Shows a Unity interstitial as soon as one loads. When the show completes, it calls onAdCompleted
 * on the ServerPickListener with the stream source, position and context captured at construction.
 * Load failure, show failure, show start and click are empty, so in those cases onAdCompleted is
 * not called from here.
 */
package app.ads;

import android.content.Context;

import app.streams.StreamSource;

import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final Context context;
    public final StreamSource source;
    public final AdController2.ServerPickListener adCallback;
    /**
     * Passed unchanged to onAdCompleted and not otherwise read.
     */
    public final int position;


    public UnityAdLoadListener(int i, Context context, StreamSource streamSource, AdController2.ServerPickListener adCallback) {
        this.adCallback = adCallback;
        this.context = context;
        this.source = streamSource;
        this.position = i;
    }




 @Override
 public void onUnityAdsAdLoaded(String adUnitId) {
     // The placement shown is read from settings here, not taken from the loaded adUnitId. The
     // cast requires context to be the player activity.
     UnityAds.show(
             (EasyPlexMainPlayer) context, 
             adCallback.controller.apiService.getSettings().getUnityInterstitialPlacementId(), 
             new IUnityAdsShowListener() {
                 @Override
                 public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
                 }

                 @Override
                 public void onUnityAdsShowStart(String str) {
                 }

                 @Override
                 public void onUnityAdsShowClick(String str) {
                 }

                 @Override
                 public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                     // Runs for any completion state, since the state argument is not checked, so
                     // a skipped ad still continues to onAdCompleted.
                     adCallback.onAdCompleted(
                             source,
                             position,
                             context
                     );
                 }
             }
     );
 }

    
    
    
@Override
public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {


}
}
