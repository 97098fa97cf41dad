/*
 * Handles a click in a choice dialog in one of two ways. By default it plays an episode straight
 * away; in mode 0 it shows a rewarded or interstitial ad from the ad network named in the
 * settings. The untyped fields are cast by mode. The default branch expects a ListHolder, a
 * QualityOption list and LatestEpisodes, while mode 0 expects an AnimeDetailsActivity, a History
 * and a Media. For mode 0 the network's callback object receives the history and media, so
 * playback follows from the ad callbacks rather than from this click.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import app.listeners2.ListHolder;

import app.misc.AppUtils;

import api.ApiService;

import app.quality.QualityOption;

public final class AdRewardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 takes the default branch.
     */
    public final int mode;
    public final Object activity;
    public final Object history;
    public final Parcelable media;
    public final Dialog dialog;

    public AdRewardClickListener(Object activity, Object history,
                          Parcelable media, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.history = history;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default -> {
                // These casts throw ClassCastException if the listener was built with a nonzero
                // mode but with the mode-0 argument types.
                ListHolder vh = (ListHolder) this.activity;
                Context context = vh.inner.adapter.context;
                ApiService apiService = vh.inner.adapter.apiService;

                ArrayList<QualityOption> options = (ArrayList<QualityOption>) this.history;
                // Only the first option is used; an empty list throws IndexOutOfBoundsException
                // here, before the dialog is hidden.
                QualityOption qualityOption = options.get(0);
                String name = qualityOption.url;
                LatestEpisodes item = (LatestEpisodes) this.media;
                AppUtils.playEpisode(context, name, item);
                // In this branch the dialog is hidden, not dismissed.
                this.dialog.hide();
            }
            case 0 -> {
                // Show a rewarded ad from the configured network before playing
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.activity;
                String rewardOption = activity.settingsProvider.getSettings().getAdNetwork();
                // Settings values are compared with the constant on the left, so a null or unknown
                // network matches no branch and only the dialog is dismissed.
                boolean unity = "UnityAds".equals(rewardOption);
                History history = (History) this.history;
                Media media = (Media) this.media;
                if (unity) {
                    String placementId = activity.settingsProvider.getSettings().getUnityPlacementId();
                    IUnityAdsShowListener listener = new UnityAdsShowListener(
                        history, media, activity
                    );
                    UnityAds.show(activity, placementId, listener);
                } else if ("Admob".equals(rewardOption)) {
                    if (activity.rewardedAd == null) {
                        Toast.makeText(
                            activity, "The rewarded ad wasn't ready yet",
                            Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        FullScreenContentCallback adCallback =
                            new RewardedAdDismissCallback(activity);
                        // The content callback is set before show, so that dismissal clears the
                        // used ad and loads the next one through RewardedAdDismissCallback.
                        activity.rewardedAd.setFullScreenContentCallback(adCallback);
                        AnimeRewardListener listener = new AnimeRewardListener(
                            history, media, activity
                        );
                        activity.rewardedAd.show(activity, listener);
                    }
                } else if ("Facebook".equals(rewardOption)) {
                    // A new interstitial is created on every click and is only loaded here;
                    // InterstitialAdCallback receives the ad together with the history and media.
                    InterstitialAd interstitialAd = new InterstitialAd(
                        activity, activity.settingsProvider.getSettings().getFacebookPlacementId()
                    );
                    InterstitialAdCallback adCallback = new InterstitialAdCallback(
                        activity, interstitialAd, history, media
                    );
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adCallback).build());
                } else if ("Appodeal".equals(rewardOption)) {
                    Appodeal.show(activity, 128);
                    RewardedVideoCallbacks callbacks = new RewardedVideoListener2(
                        history, media, activity
                    );
                    Appodeal.setRewardedVideoCallbacks(callbacks);
                }

                // Runs for every network, including when the AdMob ad wasn't ready and only the
                // toast was shown.
                this.dialog.dismiss();
            }
        }
    }
}
