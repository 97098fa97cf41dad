/*
 * Ten-second countdown behind the web-view ad dialog on the details screen. On its first tick it
 * fills the dialog's web view, and when it finishes it closes the dialog and plays the media. It
 * shares two fields with the owning DetailsFragment: webViewLoaded makes the page load happen
 * once, and adTimer holds the timer reference that is cleared at the end. MediaLinkCallback
 * creates it, stores it in adTimer, starts it and shows the dialog.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

import app.misc.ApiConfig;

public final class AdWebViewTimer extends CountDownTimer {
    public final MediaLinkCallback parent;
    public final Media media;
    public final Dialog dialog;

    public AdWebViewTimer(MediaLinkCallback parent, Dialog dialog, Media media) {
        // 10000 ms in total with a tick every 1000 ms, so onTick runs about ten times before
        // onFinish.
        super(10000L, 1000L);
        this.parent = parent;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        MediaLinkCallback p = this.parent;
        DetailsFragment.DetailsItemHolder holder = p.owner;
        // Playback starts only after the dialog is dismissed, so the ad always runs for the full
        // countdown.
        holder.playMedia(this.media);
        DetailsFragment fragment = p.owner.fragment;
        // Resetting the flag lets the next ad dialog load its page again instead of keeping the
        // one-load state of this dialog.
        fragment.webViewLoaded = false;
        // Cancels and clears the fragment's stored timer reference; when no timer is stored, this
        // step is skipped.
        CountDownTimer timer = fragment.adTimer;
        if (timer != null) {
            timer.cancel();
            DetailsFragment fragment2 = p.owner.fragment;
            fragment2.adTimer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onTick(long millisUntilFinished) {
        MediaLinkCallback p = this.parent;
        // Only the first tick that finds webViewLoaded false loads a page; the flag is set at the
        // end of this block, so later ticks do nothing.
        if (!p.owner.fragment.webViewLoaded) {
            View view = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            WebView webView = (WebView) view;
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty adWebViewUrl falls back to ApiConfig.serverUrl with "webview"
            // appended and no separator added, so serverUrl has to supply its own trailing slash.
            if (p.owner.fragment.settingsManager.getSettings().getAdWebViewUrl() == null || p.owner.fragment.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append(ApiConfig.serverUrl);
                sb.append("webview");
                webView.loadUrl(sb.toString());
            } else {
                webView.loadUrl(p.owner.fragment.settingsManager.getSettings().getAdWebViewUrl());
            }
            p.owner.fragment.webViewLoaded = true;
        }
    }
}
