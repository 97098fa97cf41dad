package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.misc.AppDialogs;
import app.misc.DeviceUtils;

import com.applovin.impl.lz_2;
import com.facebook.appevents.f_2;
import com.quareto.R;
import com.quareto.data.local.entity.Media;

import window.WindowUtils;

/**
 * Handles play button clicks and triggers the appropriate media flow.
 * <p>
 * Decision flow:
 * 1) If the Wi-Fi check fails → blocks with dialog.
 * 2) Premium stream for a premium user → plays.
 * 3) If web view ads are enabled → shows WebView ad before playback.
 * 4) Otherwise → shows the subscribe dialog or plays.
 */
public final class PlayOnClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public PlayOnClickListener(StreamingetailsActivity a, Media m) {
        this.activity = a;
        this.media = m;
    }

    @Override
    public final void onClick(View view) {
        // The Wi-Fi check runs first. With "wifi_check" on (default false) and the device on
        // mobile data, nothing plays.
        StreamingetailsActivity activity = this.activity;

        // Wi-Fi enforcement
        if (activity.sharedPreferences.getBoolean("wifi_check", false) && DeviceUtils.isOnMobileData(activity)) {
            AppDialogs.showWifiDialog(activity);
            return;
        }

        // Stream-premium media for a user whose lz_2.c(...) result is 1 plays directly, before any
        // ad logic.
        Media media = this.media;

        // Premium stream for a premium user
        if (media.getPremium() == 1 && lz_2.c(activity.userSession) == 1) {
            activity.authManager.getAuth();
            activity.playMedia(media);
            return;
        }

        // Web view ads take precedence over the ads-unlock check. This path returns without
        // calling playMedia itself.
        if (activity.settingsManager.getSettings().getWebViewAds() == 1) {

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.episode_webview);
            dialog.setCancelable(false);

            WindowManager.LayoutParams params =
                    WindowUtils.createLayoutParams(dialog.getWindow(), 0);

            f_2.e(dialog, params);

            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the ad fills the window.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;

            activity.countDownTimer = new SubscriptionWebViewAdTimer(dialog, this.media, activity).start();

            dialog.show();
            dialog.getWindow().setAttributes(params);
            return;

        } else if (activity.settingsManager.getSettings().getAdsUnlock() == 1 &&
                this.media.getPremium() != 1 &&
                lz_2.c(activity.userSession) == 0) {

            // Shown when ads unlock is on, the media is not stream-premium and lz_2.c(...) gives
            // 0. Every other case falls through to playback.
            activity.showSubscribeDialog(this.media);
            return;
        }

        // Final fallback
        activity.playMedia(this.media);
    }
}
