/*
 * Handles a dialog click in one of two ways, chosen by the type given to the constructor: it
 * either downloads an episode or starts an interstitial ad before a movie plays. Type 0 reaches a
 * context through the StreamLinkObserver, its FeaturedAdapter.HolderInner and that holder's
 * FeaturedAdapter, downloads the LatestEpisodes item, then hides the dialog. Every other type
 * pauses the EasyPlexMainPlayer and reads the ad provider name from settings. It compares that
 * name with string resources to pick one ad network, and passes that network a listener built from
 * the holder or adapter and the Media. In the ad path the dialog is dismissed whichever provider
 * matched, including none.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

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
import app.ads.AdMobPlayerListener;
import app.ads.AppodealMediaListener;
import app.ads.FacebookInterstitialListener2;
import app.ads.InterstitialAdListener3;
import app.ads.PlayerAppLovinListener;
import app.ads.PlayerMovieListAdapter;
import app.ads.PlayerUnityAdsListener;
import app.ads.PlayerVungleListener;
import app.ads.PlayerWortiseListener;
import api.ApiService;
import app.misc.AppUtils;
import app.player.PlayerState;

public final class AdPlayClickListener implements View.OnClickListener {

    /**
     * LatestEpisodes for type 0 and Media for any other type; a mismatched item throws
     * ClassCastException in onClick.
     */
    public final Parcelable item;
    /**
     * Hidden after the download in type 0 and dismissed after the ad call in every other type.
     */
    public final Dialog dialog;
    /**
     * StreamLinkObserver for type 0, otherwise PlayerMovieListAdapter.PlayerMovieViewHolder; the
     * cast happens only when clicked.
     */
    public final Object target;
    /**
     * 0 selects the download path; any other value, for example 1 or -1, selects the ad path.
     */
    public final int type;

    public AdPlayClickListener(Object target, Parcelable item, Dialog dialog, int type){
        this.type=type;
        this.target = target;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (type){
            case 0:{
                StreamLinkObserver streamLinkObserver = (StreamLinkObserver) this.target;
                FeaturedAdapter.HolderInner spisodeViewHolder = streamLinkObserver.parentHolder;
                FeaturedAdapter featuredAdapter = spisodeViewHolder.adapter;
                Context context = featuredAdapter.context;
                LatestEpisodes latestEpisode = (LatestEpisodes) item;
                ApiService userInfo = featuredAdapter.apiService;
                // The download is keyed by the episode's video id, with the whole episode passed
                // along for its other details.
                AppUtils.downloadEpisode(context, latestEpisode.getVideoId(),latestEpisode);
                // hide keeps the Dialog object alive so it can be shown again, unlike the dismiss
                // used by the ad path.
                dialog.hide();
                break;
            }
            default:{
                PlayerMovieListAdapter.PlayerMovieViewHolder holder = (PlayerMovieListAdapter.PlayerMovieViewHolder) this.target;
                PlayerMovieListAdapter playerMovieListAdapter = holder.outer;
                ((EasyPlexMainPlayer)playerMovieListAdapter.activity).pausePlayer();
                ApiService userProvider = playerMovieListAdapter.userProvider;
                String adProvider = userProvider.getSettings().getAdProvider();
                Context context = playerMovieListAdapter.context;
                final Media newMovie = (Media) this.item;
                // Providers are matched with equals against resource strings, so a null or
                // unrecognised provider fails every test and only the dialog is dismissed.
                if (context.getString(R.string.applovin).equals(adProvider)) {

                    // Reuses the interstitial object held by the adapter rather than creating one
                    // per click, and attaches the listener after showAd is called.
                    playerMovieListAdapter.interstitialAd.showAd();
                    playerMovieListAdapter.interstitialAd.setListener(new PlayerAppLovinListener(holder, newMovie));

                } else if (context.getString(R.string.vungle).equals(adProvider)) {
                    // Plays the placement named in settings with a default AdConfig, reporting to
                    // a listener that holds the view holder and movie.
                    Vungle.playAd(userProvider.getSettings().getVunglePlacementId(), new AdConfig(),
                            new PlayerVungleListener(holder, newMovie));
                } else if (context.getString(R.string.ironsource).equals(adProvider)) {
                    // Starts a load and then registers the listener that receives the interstitial
                    // events.
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new InterstitialAdListener3(playerMovieListAdapter, newMovie));
                } else {
                    final AdHostActivity activity = playerMovieListAdapter.activity;
                    if (context.getString(R.string.unityads).equals(adProvider)) {
                        ((EasyPlexMainPlayer) activity).pausePlayer();
                        // The adapter's context is cast to EasyPlexMainPlayer here, so it must be
                        // that same player activity.
                        PlayerState playerState = (PlayerState) ((EasyPlexMainPlayer) context).getPlayerController();
                        playerState.setAdLoading(false);
                        // With no Unity placement configured, the user gets a short toast and no
                        // ad load is attempted.
                        if(userProvider.getSettings().getUnityPlacementId()==null){
                            android.widget.Toast.makeText(context, R.string.rewards_ads_not_ready, android.widget.Toast.LENGTH_SHORT).show();
                        }else {

                            UnityAds.load(userProvider.getSettings().getUnityPlacementId(), new PlayerUnityAdsListener(playerMovieListAdapter, newMovie));
                        }


                    } else if (context.getString(R.string.admob).equals(adProvider)) {
                        ((EasyPlexMainPlayer) activity).pausePlayer();

                        // A plain request with no targeting extras.
                        AdRequest adRequest = new AdRequest
                                .Builder()
                                .build();

                        // The load is asynchronous; AdMobPlayerListener receives the loaded ad or
                        // the failure.
                        InterstitialAd.load(context,
                                userProvider.getSettings().getAdmobUnitId(),
                                adRequest,
                                new AdMobPlayerListener(playerMovieListAdapter, newMovie));


                    } else if (context.getString(R.string.facebook).equals(adProvider)) {

                        // A new interstitial is created on every click, using the placement id
                        // from settings.
                        com.facebook.ads.InterstitialAd interstitialAd =
                                new com.facebook.ads.InterstitialAd(context,  // activity context
                                        userProvider.getSettings().getFacebookPlacementId()

                                );
                        FacebookInterstitialListener2 listener =
                                new FacebookInterstitialListener2(playerMovieListAdapter, interstitialAd, newMovie);
                        interstitialAd.loadAd(
                                interstitialAd.buildLoadAdConfig()
                                        .withAdListener(listener)
                                        .build());

                    } else if ("Appodeal".equals(adProvider)) {

                        // Matched against the literal "Appodeal" rather than a resource string,
                        // and this branch only registers callbacks; no show call is made here.
                        Appodeal.setInterstitialCallbacks(new AppodealMediaListener(playerMovieListAdapter, newMovie));


                    }else if (context.getString(R.string.wortise).equals(adProvider)) {

                        // A fresh interstitial is created and loading starts before the listener,
                        // which also holds the ad, is attached.
                        com.wortise.ads.interstitial.InterstitialAd ad = new com.wortise.ads.interstitial.InterstitialAd(context, userProvider.getSettings().getWortisePlacementId());
                        ad.loadAd();
                        ad.setListener(new PlayerWortiseListener( holder,newMovie, ad));


                    }
                }
                // Runs after every provider branch, so the dialog closes even when no network
                // matched.
                dialog.dismiss();
                break;
            }
        }


    }
}
