/*
 * Plays a Vungle ad once c is called, then continues to the movie. The placement id comes from the
 * activity's settings at that moment, not from the id argument. When the inner listener's g runs,
 * the movie is played or its downloads dialog shown according to playAfterAd. Every other
 * callback, including the two that receive a VungleException, does nothing, so on those paths
 * neither step follows.
 */
package com.quareto.ui.moviedetails;

import com.quareto.data.local.entity.Media;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

public final class MovieAdCallback implements b0_2 {
    public final MovieDetailsActivity activity;
    /**
     * True plays the media after the ad; false opens the downloads dialog for it instead.
     */
    public final boolean playAfterAd;
    public final Media media;

    public MovieAdCallback(MovieDetailsActivity activity, boolean playAfterAd, Media media) {
        this.activity = activity;
        this.playAfterAd = playAfterAd;
        this.media = media;
    }

    @Override
    public void c(String id) {
        Vungle.playAd(activity.settings.getSettings().getVunglePlacementId(), new AdConfig(), new h0_2() {
            @Override
            public void b(String id) {

            }

            @Override
            public void a(VungleException exception, String id) {

            }

            @Override
            public void c(String id) {

            }

            @Override
            public void d(String id) {

            }

            @Override
            public void e(String id) {

            }

            @Override
            public void f(String id) {

            }

            @Override
            public void g(String id, boolean completed, boolean isCTAClicked) {
                if (playAfterAd) {
                    activity.playMedia(media);
                } else {
                    activity.showDownloadsDialog(media);
                }
            }

            @Override
            public void h(String id) {

            }

            @Override
            public void i(String id) {

            }
        });
    }

    @Override
    public void a(VungleException exception, String id) {

    }
}
