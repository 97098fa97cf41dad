/*
 * Shows a Wortise interstitial as soon as it loads. Dismissal destroys the ad and then plays the
 * channel. A failure to load or to show only shows a toast, so the channel does not play.
 */
package app.ads;

import android.widget.Toast;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.wortise.ads.AdError;
import com.wortise.ads.interstitial.InterstitialAd;

/**
 * Wortise interstitial for a live channel: shown as soon as it loads, and the channel plays when
 * it is dismissed.
 */
public final class WortiseListener implements InterstitialAd.Listener {
    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;
    /**
     * The ad this listener was set on. Callbacks act on this field, not on the instance passed to
     * them.
     */
    public final InterstitialAd ad;

    public WortiseListener(LiveTvAdapter.LiveTvViewHolder holder, Media media, InterstitialAd ad) {
        this.holder = holder;
        this.media = media;
        this.ad = ad;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd loaded) {
        // Shows the stored ad rather than the loaded argument.
        this.ad.showAd();
    }

    @Override
    public void onInterstitialFailedToLoad(InterstitialAd failed, AdError error) {
        Toast.makeText(holder.adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInterstitialShown(InterstitialAd shown) {
    }

    @Override
    public void onInterstitialFailedToShow(InterstitialAd failed, AdError error) {
        Toast.makeText(holder.adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInterstitialClicked(InterstitialAd clicked) {
    }

    @Override
    public void onInterstitialImpression(InterstitialAd shown) {
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd dismissed) {
        // Destroyed before playback starts; the ad is not used again afterwards.
        this.ad.destroy();
        LiveTvAdapter.playMedia(holder.adapter, media);
    }
}
