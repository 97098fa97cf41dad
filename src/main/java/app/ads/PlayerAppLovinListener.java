/*
 * Carries one movie row's pick through an AppLovin MAX interstitial in the player's movie list.
 * Only onAdHidden acts: it plays the stored movie through holder.outer. Every other callback,
 * including both failure callbacks, has an empty body.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.quareto.data.local.entity.Media;

/**
 * AppLovin's interstitial before the player's movie list switches movie (AdPlayClickListener): the
 * row's movie plays when the ad is hidden.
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
        // holder.outer is passed as the adapter argument of the static playMedia.
        PlayerMovieListAdapter.playMedia(holder.outer, media);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
