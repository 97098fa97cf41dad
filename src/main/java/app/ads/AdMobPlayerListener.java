package app.ads;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * AdMob interstitial for a title picked in the player's movie list (AdPlayClickListener): shown as
 * soon as it loads, and the title plays when the ad is dismissed.
 */
public final class AdMobPlayerListener extends InterstitialAdLoadCallback {
    public final PlayerMovieListAdapter adapter;
    public final Media media;

    public AdMobPlayerListener(PlayerMovieListAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                PlayerMovieListAdapter.playMedia(adapter, media);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Toast.makeText(adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
            }
        });
        interstitialAd.show((Activity) adapter.context);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Toast.makeText(adapter.context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
    }
}
