/*
 * Handles a dialog click in one of two ways, chosen by the type passed in: it either plays a
 * channel episode or shows an interstitial ad before a live TV item. Type 0 takes the context from
 * the ChannelAdapter.EpisodeViewHolder, plays the LatestEpisodes link through AppUtils.playEpisode
 * and hides the dialog. Other types cast the holder to LiveTvAdapter.LiveTvViewHolder, pause the
 * EasyPlexMainPlayer, and pick an ad network by comparing the ad provider in settings with string
 * resources. Each network is given a listener built from the holder or adapter and the Media. Six
 * of the eight provider branches also clear the player controller's ad-loading flag, and the
 * dialog is dismissed after any non-zero type.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdHostActivity;
import app.ads.AppodealListener;
import app.ads.AdMobListener;
import app.ads.FacebookListener;
import app.ads.IronSourceListener;
import app.ads.LiveTvAdapter;
import app.ads.LiveTvAppLovinListener;
import app.ads.UnityAdsListener;
import app.ads.VunglePlayListener;
import app.details.VungleLoadListener;
import app.ads.WortiseListener;
import api.ApiService;
import app.misc.AppUtils;
import app.player.PlayerState;

public final class InterstitialAdClickListener implements View.OnClickListener {
   /**
    * ChannelAdapter.EpisodeViewHolder for type 0 and LiveTvAdapter.LiveTvViewHolder otherwise; the
    * cast fails with ClassCastException on a mismatch.
    */
   public final RecyclerView.ViewHolder holder;
   /**
    * LatestEpisodes for type 0 and Media for any other type.
    */
   public final Parcelable item;
   public final Dialog dialog;
   public final int type;

   public InterstitialAdClickListener(RecyclerView.ViewHolder holder, Parcelable item, Dialog dialog,int type) {
      this.type=type;
      this.holder = holder;
      this.item = item;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      switch (type){
         case 0:{
            ChannelAdapter.EpisodeViewHolder episodeViewHolder = ((ChannelAdapter.EpisodeViewHolder) holder);
            Context context = episodeViewHolder.channelAdapter.context;
            LatestEpisodes latestEpisode = (LatestEpisodes) item;
            // Plays from the episode's link, while the type 0 path of AdPlayClickListener
            // downloads by video id instead.
            AppUtils.playEpisode(context, latestEpisode.getLink(),latestEpisode);
            dialog.hide();
            break;
         }
         default:{
            LiveTvAdapter.LiveTvViewHolder liveTvViewHolder = (LiveTvAdapter.LiveTvViewHolder) holder;
            LiveTvAdapter liveTvAdapter = liveTvViewHolder.adapter;
            ((EasyPlexMainPlayer)liveTvAdapter.activity).pausePlayer();
            ApiService userInfo = liveTvAdapter.userInfo;
            String adProvider = userInfo.getSettings().getAdProvider();
            Context adapterContext = liveTvAdapter.context;

            final Media media = (Media) item;
            final AdHostActivity activity = liveTvAdapter.activity;
            // A null or unmatched provider fails every comparison, so nothing is loaded and only
            // the dialog is dismissed.
            if (adapterContext.getString(R.string.applovin).equals(adProvider)) {
               ((EasyPlexMainPlayer)activity).pausePlayer();
               // Uses the adapter's shared interstitial and attaches the listener after showAd is
               // called; the ad-loading flag is not cleared in this branch.
               liveTvAdapter.interstitialAd.showAd();
               liveTvAdapter.interstitialAd.setListener(new LiveTvAppLovinListener(liveTvViewHolder, media));
            } else if (adapterContext.getString(R.string.vungle).equals(adProvider)) {
               ((EasyPlexMainPlayer)activity).pausePlayer();
               // The adapter context is cast to EasyPlexMainPlayer to reach its controller, so it
               // must be that same activity.
               PlayerState playerState = (PlayerState) ((EasyPlexMainPlayer) adapterContext).getPlayerController();
               playerState.setAdLoading(false);
               // A load is requested and play is called at once with the same placement id; only
               // the play call gets a listener tied to the holder and media.
               Vungle.loadAd(userInfo.getSettings().getVunglePlacementId(), new VungleLoadListener());
               Vungle.playAd(userInfo.getSettings().getVunglePlacementId(), new AdConfig(),
                       new VunglePlayListener(liveTvViewHolder, media));
            } else if (adapterContext.getString(R.string.ironsource).equals(adProvider)) {
               ((EasyPlexMainPlayer)activity).pausePlayer();
               PlayerState playerState = (PlayerState) ((EasyPlexMainPlayer) adapterContext).getPlayerController();
               playerState.setAdLoading(false);
               // Starts an interstitial load and then registers the listener for its events.
               IronSource.loadInterstitial();
               IronSource.setLevelPlayInterstitialListener(new IronSourceListener(liveTvViewHolder, media));
            } else if (adapterContext.getString(R.string.unityads).equals(adProvider)) {
               ((EasyPlexMainPlayer)activity).pausePlayer();
               PlayerState playerState = (PlayerState) ((EasyPlexMainPlayer) adapterContext).getPlayerController();
               playerState.setAdLoading(false);
               // With no Unity placement configured, a message is shown and no load is attempted.
               if(userInfo.getSettings().getUnityPlacementId()==null){
                  AppUtils.showMessage(adapterContext,adapterContext.getString(R.string.rewards_ads_not_ready));
               }else {

                  UnityAds.load(userInfo.getSettings().getUnityPlacementId(), new UnityAdsListener(liveTvAdapter, media));
               }

            } else if (adapterContext.getString(R.string.admob).equals(adProvider)) {
               ((EasyPlexMainPlayer)activity).pausePlayer();
               PlayerState playerState = (PlayerState) ((EasyPlexMainPlayer) adapterContext).getPlayerController();
               playerState.setAdLoading(false);
               AdRequest adRequest = new AdRequest
                       .Builder()
                       .build();

               // The load is asynchronous; AdMobListener receives the loaded ad or the failure.
               InterstitialAd.load(adapterContext,
                       userInfo.getSettings().getAdmobUnitId(),
                       adRequest,
                       new AdMobListener(liveTvAdapter, media));
            } else if (adapterContext.getString(R.string.facebook).equals(adProvider)) {
               ((EasyPlexMainPlayer)activity).pausePlayer();
               PlayerState playerState = (PlayerState) ((EasyPlexMainPlayer) adapterContext).getPlayerController();
               playerState.setAdLoading(false);
               // A new interstitial is built per click with the placement id from settings, and
               // the listener also gets the ad object.
               com.facebook.ads.InterstitialAd interstitialAd =
                       new com.facebook.ads.InterstitialAd(adapterContext,  // activity context
                               userInfo.getSettings().getFacebookPlacementId()   // your placement id
                       );

               FacebookListener listener =
                       new FacebookListener(liveTvAdapter, interstitialAd, media);
               interstitialAd.loadAd(
                       interstitialAd.buildLoadAdConfig()
                               .withAdListener(listener)
                               .build());
            } else if (adapterContext.getString(R.string.appodeal).equals(adProvider)) {
               ((EasyPlexMainPlayer)activity).pausePlayer();
               PlayerState playerState = (PlayerState) ((EasyPlexMainPlayer) adapterContext).getPlayerController();
               playerState.setAdLoading(false);
               // Only registers callbacks; no show call is made in this branch.
               Appodeal.setInterstitialCallbacks(new AppodealListener(liveTvAdapter, media));
            }else if (adapterContext.getString(R.string.wortise).equals(adProvider)) {

               // Neither the extra pause nor the ad-loading reset happens here; the ad is created,
               // loading starts, then the listener is attached.
               com.wortise.ads.interstitial.InterstitialAd ad = new com.wortise.ads.interstitial.InterstitialAd(adapterContext, userInfo.getSettings().getWortisePlacementId());
               ad.loadAd();
               ad.setListener(new WortiseListener( liveTvViewHolder,media, ad));
            }
            // Runs for every provider branch, matched or not.
            dialog.dismiss();
            break;
         }
      }

   }
}
