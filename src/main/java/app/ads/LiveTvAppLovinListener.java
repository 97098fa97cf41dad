/*
 * Handles the events of the adapter's shared AppLovin MAX interstitial for one live-channel tap.
 * The interstitial object lives on the adapter as adapter.interstitialAd, while this listener
 * carries the holder and the channel. When the ad is hidden, the channel plays and the shared ad
 * is reloaded straight away. Load and display failures show a toast; the loaded, displayed and
 * clicked events do nothing.
 */
package app.ads;

import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * AppLovin interstitial shown before a live channel plays. The channel plays once the ad is
 * hidden, and a fresh ad is loaded for the next tap.
 */
public final class LiveTvAppLovinListener implements MaxAdListener {
    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;

    public LiveTvAppLovinListener(LiveTvAdapter.LiveTvViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Read once, so that playback and the reload act on the same adapter.
        LiveTvAdapter adapter = holder.adapter;
        LiveTvAdapter.playMedia(adapter, media);
        // Reloaded after playMedia, because a MAX interstitial that has been shown has to be
        // loaded again before the next tap can show it.
        adapter.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Toast.makeText(holder.adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Toast.makeText(holder.adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
