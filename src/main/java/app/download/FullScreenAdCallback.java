/*
 * Google Mobile Ads full-screen callback shared by two kinds of caller, chosen by kind. With kind
 * 0 the target is an EpisodeDetailsActivity. Its interstitialAd field is cleared on dismissal and
 * on failure to show, and continueAfterAd runs on dismissal only. With any other kind the target
 * is an AdMobLoadCallback, whose owner and media go to PlayerMoviesAdapter.playMedia on dismissal
 * and on failure to show; showing and dismissal are also logged at debug level.
 */
package app.download;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quareto.ui.seriedetails.EpisodeDetailsActivity;

import app.ads.AdMobLoadCallback;
import app.ads.PlayerMoviesAdapter;
import logging.Logger2;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0: target is an EpisodeDetailsActivity, otherwise an AdMobLoadCallback
    public final int kind;
    public final Object target;

    public FullScreenAdCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void resetAd() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                EpisodeDetailsActivity evActivity = ((EpisodeDetailsActivity) this.target);
                // Clearing the field drops the ad that was just used, since a full-screen ad
                // object is shown once.
                evActivity.interstitialAd = null;
                evActivity.continueAfterAd();
                return;
            }
            default: {
                // A kind that does not match the target's real type makes this cast throw
                // ClassCastException.
                AdMobLoadCallback cBack = (AdMobLoadCallback) this.target;
                // The empty array passes no format arguments to the debug message.
                Object[] arrayOfObject0 = new Object[0];
                Logger2.tree.debug("The ad was dismissed.", arrayOfObject0);
                PlayerMoviesAdapter.playMedia(cBack.owner, cBack.media);
                return;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0: {
                // Unlike dismissal, a failure with kind 0 only clears the ad and does not call
                // continueAfterAd.
                super.onAdFailedToShowFullScreenContent(adError);
                EpisodeDetailsActivity evActivity = ((EpisodeDetailsActivity) this.target);
                evActivity.interstitialAd = null;
                return;
            }
            default: {
                // Other kinds pass the error to the superclass, and the media plays as after dismissal.
                super.onAdFailedToShowFullScreenContent(adError);
                AdMobLoadCallback cBack = (AdMobLoadCallback) this.target;
                PlayerMoviesAdapter.playMedia(cBack.owner, cBack.media);
                return;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                Object[] arrayOfObject0 = new Object[0];
                Logger2.tree.debug("The ad was shown.", arrayOfObject0);
            }
        }
    }

}
