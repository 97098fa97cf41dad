/*
 * Shows a Unity interstitial as soon as a load finishes, then opens the details screen that
 * matches the stored type through the DetailsFragment.DetailsItemHolder. The ad shown uses the
 * interstitial id from settings, not the loaded id, and the fragment's context must be a
 * BaseActivity. Failed loads and show failures, starts and clicks are ignored. The details screen
 * opens only from onUnityAdsShowComplete, whatever completion state it reports.
 */
package app.listeners2;

import com.quareto.data.local.entity.Media;
import com.quareto.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoadListener implements IUnityAdsLoadListener {

   public final Media media;
   /**
    * Expected to be "movie", "serie", "streaming" or "anime"; any other value throws once the show
    * completes.
    */
   public final String type;
   public final DetailsFragment.DetailsItemHolder parentHolder;

   public UnityAdsLoadListener(Media media, String type, DetailsFragment.DetailsItemHolder detailsItemHolder) {

      this.parentHolder = detailsItemHolder;
      this.type = type;
      this.media = media;
   }

   @Override
   public final void onUnityAdsAdLoaded(String s) {

      DetailsFragment detailsFragment = parentHolder.fragment;
      // The loaded placement id s is ignored; the show uses getUnityInterstitialId from settings.
      UnityAds.show(((BaseActivity)detailsFragment.context), detailsFragment.apiService.getSettings().getUnityInterstitialId(), new IUnityAdsShowListener() {
         @Override
         public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

         }

         @Override
         public final void onUnityAdsShowStart(String s) {

         }

         @Override
         public final void onUnityAdsShowClick(String s) {

         }

         @Override
         public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

            String value = UnityAdsLoadListener.this.type;
            // A switch on a null String throws NullPointerException, so type must not be null.
            switch (value) {
               case "movie":{
                  DetailsFragment.DetailsItemHolder detailsItemHolder = parentHolder;
                  Media media = UnityAdsLoadListener.this.media;
                  int flag = DetailsFragment.DetailsItemHolder.FLAG;
                  detailsItemHolder.openMovie(media);
                  break;
               }
               case "serie":{
                  DetailsFragment.DetailsItemHolder detailsItemHolder = parentHolder;
                  Media media = UnityAdsLoadListener.this.media;
                  int flag = DetailsFragment.DetailsItemHolder.FLAG;
                  detailsItemHolder.openSerie(media);
                  break;
               }
               case "streaming":{
                  DetailsFragment.DetailsItemHolder detailsItemHolder = parentHolder;
                  Media media = UnityAdsLoadListener.this.media;
                  int flag = DetailsFragment.DetailsItemHolder.FLAG;
                  detailsItemHolder.openStreaming(media);
                  break;
               }
               case "anime":{
                  DetailsFragment.DetailsItemHolder detailsItemHolder = parentHolder;
                  Media media = UnityAdsLoadListener.this.media;
                  int flag = DetailsFragment.DetailsItemHolder.FLAG;
                  detailsItemHolder.openAnime(media);
                  break;
               }
               // Reached for any unlisted type, ending the callback with an exception instead of
               // opening a screen.
               default:throw new IllegalStateException("Unexpected value: " + UnityAdsLoadListener.this.type);
            }
         }
      });
   }

   @Override
   public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

   }
}
