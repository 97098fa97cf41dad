package app.moviedetails.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

/**
 * The movie details screen's Audience Network interstitial (its watch-an-ad choice): shown once
 * loaded; when it is dismissed the flag chooses playback (true) or the downloads dialog (false).
 * An ad that fails is dropped, and nothing plays.
 */
public final class InterstitialAdListener2 implements InterstitialAdListener {

    public final MovieDetailsActivity activity;
    public final InterstitialAd ad;
    public final boolean rewarded;
    public final Media media;

    public InterstitialAdListener2(MovieDetailsActivity activity, InterstitialAd ad, boolean rewarded, Media media) {
        this.activity = activity;
        this.ad = ad;
        this.rewarded = rewarded;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        if (rewarded) {
            activity.playMedia(media);
        } else {
            activity.showDownloadsDialog(media);
        }
        ad.destroy();
    }

    @Override
    public void onError(Ad failed, AdError adError) {
        ad.destroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad displayed) {
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onLoggingImpression(Ad shown) {
    }
}
