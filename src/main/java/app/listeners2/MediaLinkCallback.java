/*
 * Observer for a Media result that decides how to open the media by running settings checks in a
 * fixed order. The outcomes are a login gate, the direct stream player, the embed player, the
 * no-stream dialog, direct play, a timed web-view ad dialog, a rewarded ad or the premium dialog.
 * Each matching step returns, so the order sets the priority. All state comes through the owning
 * DetailsItemHolder's fragment. For web-view ads it stores an AdWebViewTimer in the fragment's
 * adTimer field, and that timer clears the field and plays the media when it finishes.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.impl.gy_2;
import com.applovin.impl.lz_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EmbedActivity;

import org.jetbrains.annotations.NotNull;

import androidx.fragment.app.f0_2;
import window.WindowUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import app.streams.StreamSource;
import logging.Logger2;
import app.servers.ServerGroup;
import app.misc.AppDialogs;
import app.misc.AppUtils;
import app.misc.DeviceUtils;

public final class MediaLinkCallback implements Observer {
    public final DetailsFragment.DetailsItemHolder owner;

    public MediaLinkCallback(DetailsFragment.DetailsItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(@NotNull Object value) {
        Media media = (Media) value;
        DetailsFragment.DetailsItemHolder holder = this.owner;
        // When login is required, a token whose access token is null blocks playback with a toast;
        // getToken() must return a non-null token here.
        if (holder.fragment.settingsManager.getSettings().getLoginRequired() == 1) {
            if (holder.fragment.tokenManager.getToken().getAccessToken() == null) {
                Toast.makeText(holder.fragment.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (holder.fragment.settingsManager.getSettings().getDirectStreamEnabled() == 1) {
            // With direct streaming on, the wifi dialog appears only when the wifi_check
            // preference (default false) is set and DeviceUtils.isNetworkUnavailable returns true.
            // In every other case the stream player opens with the media's link.
            if (holder.fragment.preferences.getBoolean("wifi_check", false) && DeviceUtils.isNetworkUnavailable(holder.fragment.context)) {
                AppDialogs.showWifiDialog(holder.fragment.context);
                return;
            } else {
                AppUtils.startStreamPlayer(holder.fragment.context, media.getId(), media.getName(), media.getPosterPath(), holder.fragment.settingsManager, media.getLink());
                return;
            }
        }
        if (holder.fragment.settingsManager.getSettings().getEmbedPlayerEnabled() == 1) {
            // The query passed to f0_2.e carries the IMDb id, the first season's number and that
            // season's first episode number. For example, id tt1, season 2 and episode 5 give
            // "tv?imdb=tt1&season=2&episode=5". Both lists must be non-empty, or get(0) throws.
            String concatSeason = f0_2.e("https://vidsrc.xyz/embed/", "tv?imdb=" + media.getImdbId() + "&season=" + ((ServerGroup) media.getSeasons().get(0)).getSeasonNumber() + "&episode=" + ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber());
            Object[] formatArgs = new Object[0];
            Logger2.tree.log(concatSeason, formatArgs);
            // The logged string is handed to EmbedActivity under the "link" extra, and the
            // activity is started from the fragment's context.
            Intent intent = new Intent(holder.fragment.context, EmbedActivity.class);
            intent.putExtra("link", concatSeason);
            holder.fragment.context.startActivity(intent);
            return;
        }
        // Only a link that is non-null and empty shows the no-stream dialog; a null link passes on
        // to the checks below.
        if (((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLink() != null && ((StreamSource) ((ServerGroup) media.getSeasons().get(0)).getEpisodes().get(0)).getLink().isEmpty()) {
            AppDialogs.showNoStreamDialog(holder.fragment.context);
            return;
        }
        // Premium media with lz_2.c(authManager) returning 1 skips every ad path and plays at
        // once.
        if (media.getPremium() == 1 && lz_2.c(holder.fragment.authManager) == 1) {
            holder.fragment.tokenManager.getToken();
            holder.playMedia(media);
            return;
        }
        // With web-view ads on, every media that reaches this point takes this branch, ahead of
        // the rewarded-ad check. Playback then happens in AdWebViewTimer.onFinish, about ten
        // seconds later.
        if (holder.fragment.settingsManager.getSettings().getWebViewAdsEnabled() == 1) {
            Dialog dialog = new Dialog(holder.fragment.context);
            WindowManager.LayoutParams attributes = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.episode_webview, false), 0);
            f_2.e(dialog, attributes);
            attributes.gravity = 80;
            // MATCH_PARENT in both directions makes the ad dialog cover the window.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The timer is stored on the fragment before it starts, so AdWebViewTimer can read the
            // shared flag and clear this reference through the same fragment.
            holder.fragment.adTimer = new AdWebViewTimer(this, dialog, media);
            holder.fragment.adTimer.start();
            dialog.show();
            dialog.getWindow().setAttributes(attributes);
            return;
        }
        // The "anime" label is passed for every media that reaches the rewarded ad here.
        if (holder.fragment.settingsManager.getSettings().getRewardAdsEnabled() == 1 && media.getPremium() != 1 && lz_2.c(holder.fragment.authManager) == 0) {
            DetailsFragment.DetailsItemHolder.showRewardedAd(media, "anime", holder);
            return;
        }
        // Free media plays when reward ads are off (0) or when lz_2.c returns 1; every other case
        // shows the premium dialog. For example, reward ads at 1, premium 0 and lz_2.c 1 play,
        // while premium 1 with lz_2.c 0 gets the dialog.
        if (holder.fragment.settingsManager.getSettings().getRewardAdsEnabled() == 0 && media.getPremium() == 0) {
            holder.playMedia(media);
        } else if (lz_2.c(holder.fragment.authManager) == 1 && media.getPremium() == 0) {
            holder.playMedia(media);
        } else {
            AppDialogs.showPremiumDialog(holder.fragment.context);
        }
    }

    /**
     * Subscription and completion are ignored. An error from the source shows the no-stream
     * dialog.
     */
    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        AppDialogs.showNoStreamDialog(this.owner.fragment.context);
    }
}
