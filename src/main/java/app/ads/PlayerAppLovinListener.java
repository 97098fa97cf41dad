package app.ads;

import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * AppLovin interstitial shown before a title picked in the player's movie list plays
 * (AdPlayClickListener). The title plays once the ad is hidden, and a fresh ad is loaded for the
 * next pick.
 */
public final class PlayerAppLovinListener implements MaxAdListener {
    public final PlayerMovieListAdapter.PlayerMovieViewHolder holder;
    public final Media media;

    public PlayerAppLovinListener(PlayerMovieListAdapter.PlayerMovieViewHolder holder, Media media) {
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
        PlayerMovieListAdapter adapter = holder.outer;
        PlayerMovieListAdapter.playMedia(adapter, media);
        adapter.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Toast.makeText(holder.outer.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Toast.makeText(holder.outer.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
