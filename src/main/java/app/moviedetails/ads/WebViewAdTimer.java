/*
 * Ten-second countdown that shows a web page ad inside a dialog and then plays a media item. The
 * first tick loads the page into the dialog's WebView and sets the activity's isAdShown flag, so
 * later ticks do nothing. onFinish closes the dialog, starts playback, clears the flag, and
 * cancels and clears the activity's stored timer.
 */
package app.moviedetails.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.misc.ApiConfig;

import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class WebViewAdTimer extends CountDownTimer {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public WebViewAdTimer(MovieDetailsActivity activity, Dialog dialog, Media media) {
        // Runs for 10,000 ms with a tick every 1,000 ms. CountDownTimer delivers the first onTick
        // right after start, so the page loads without a one-second delay.
        super(10 * 1000, 1000);
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onTick(long l) {
        // isAdShown lives on the activity and is shared with WebViewAdTimerLegacy. Once set below,
        // it turns every later tick into a no-op until onFinish resets it.
        if (!activity.isAdShown) {
            // Get reference to WebView
            WebView webView = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);

            // Enable JavaScript
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            // Keep navigation inside the WebView
            webView.setWebViewClient(new WebViewClient());

            // Disable Pop Up Ads
            webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

            // Load URL
            if (activity.settings.getSettings().getWebViewAdUrl() == null || activity.settings.getSettings().getWebViewAdUrl().isEmpty())
                webView.loadUrl(ApiConfig.serverUrl + "webview");
            else webView.loadUrl(activity.settings.getSettings().getWebViewAdUrl());

            // A null or empty configured URL falls back to ApiConfig.serverUrl plus "webview".
            // Either way, setting the flag here means the page is loaded only once per countdown.
            activity.isAdShown = true;
        }
    }

    @Override
    public void onFinish() {
        dialog.dismiss();

        activity.playMedia(media);
        // Reset so that the next countdown loads the page again.
        activity.isAdShown = false;
        // After this block the activity's timer field is always null. The null check covers the
        // case where the field was never set.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
    }
}
