package app.ads;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.wortise.ads.AdError;
import com.wortise.ads.interstitial.InterstitialAd;

/**
 * Wortise interstitial for a title picked in the player's movie list (AdPlayClickListener): shown
 * as soon as it loads, and the title plays when it is dismissed.
 */
public final class PlayerWortiseListener implements InterstitialAd.Listener {
    public final PlayerMovieListAdapter.PlayerMovieViewHolder holder;
    public final Media media;
    public final InterstitialAd ad;

    public PlayerWortiseListener(PlayerMovieListAdapter.PlayerMovieViewHolder holder, Media media, InterstitialAd ad) {
        this.holder = holder;
        this.media = media;
        this.ad = ad;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd loaded) {
        this.ad.showAd();
    }

    @Override
    public void onInterstitialFailedToLoad(InterstitialAd failed, AdError error) {
        Toast.makeText(holder.outer.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInterstitialShown(InterstitialAd shown) {
    }

    @Override
    public void onInterstitialFailedToShow(InterstitialAd failed, AdError error) {
        Toast.makeText(holder.outer.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInterstitialClicked(InterstitialAd clicked) {
    }

    @Override
    public void onInterstitialImpression(InterstitialAd shown) {
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd dismissed) {
        this.ad.destroy();
        PlayerMovieListAdapter.playMedia(holder.outer, media);
    }
}
