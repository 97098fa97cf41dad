package com.quareto.ui.streaming;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.misc.ApiConfig;

import com.quareto.R;
import com.quareto.data.local.entity.Media;

/**
 * The web-view ad before a channel plays: a 10 s countdown that loads the settings' ad page (or the
 * server's default one) once into the dialog's WebView, then closes the dialog and plays the channel.
 */
public final class SubscriptionWebViewAdTimer extends CountDownTimer {

    public final Dialog dialog;
    public final Media media;
    public final StreamingetailsActivity activity;
    /** Whether the page was loaded in this countdown. */
    public boolean adLoaded;

    public SubscriptionWebViewAdTimer(Dialog dialog, Media media, StreamingetailsActivity activity) {
        super(10 * 1000, 1000);
        this.dialog = dialog;
        this.media = media;
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onTick(long millisUntilFinished) {
        if (adLoaded) {
            return;
        }
        WebView webView = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webView.setWebViewClient(new WebViewClient());
        String url = activity.settingsManager.getSettings().getWebViewAdUrl();
        webView.loadUrl(url == null || url.isEmpty() ? ApiConfig.serverUrl + "webview" : url);
        adLoaded = true;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        activity.countDownTimer = null;
        activity.playMedia(media);
    }
}
