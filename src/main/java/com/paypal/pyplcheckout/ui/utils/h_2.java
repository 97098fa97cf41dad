package com.paypal.pyplcheckout.ui.utils;

import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

import app.ads.FacebookInterstitialListener;
import app.ads.PlayerMoviesAdapter2;

/**
 * A click listener of the app's own screens (R8 parked it in this package). kind 5: a title of
 * the player's anime list (PlayerMoviesAdapter2): with Facebook Audience Network as the settings'
 * network, a free user first sees its interstitial (FacebookInterstitialListener), then the title
 * is fetched (MovieViewHolder.fetchStreamLinks) and its gates and play follow (MediaPlayObserver).
 */
public final class h_2 implements View.OnClickListener {
    public final int kind;
    public final PlayerMoviesAdapter2.MovieViewHolder holder;
    public final Media media;

    public h_2(int kind, PlayerMoviesAdapter2.MovieViewHolder holder, Media media) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        if (kind != 5) {
            throw new IllegalArgumentException("h_2 kind " + kind);
        }
        PlayerMoviesAdapter2 adapter = holder.adapter;
        com.quareto.data.model.settings.Settings settings = adapter.userProvider.getSettings();
        if (com.applovin.impl.lz_2.c(adapter.settingsProvider) != 1
                && adapter.context.getString(R.string.facebook).equals(settings.getAdNetwork())
                && settings.getFacebookInterstitialId() != null) {
            InterstitialAd ad = new InterstitialAd(adapter.context, settings.getFacebookInterstitialId());
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(holder, ad, media)).build());
            return;
        }
        PlayerMoviesAdapter2.MovieViewHolder.fetchStreamLinks(holder, media);
    }
}
