/*
 * Runs a ten-second countdown while an ad dialog is shown, then plays from the saved History
 * entry. The first tick loads the ad URL from the API settings into the dialog's WebView. It also
 * sets the controller's adWebViewLoaded flag so that later ticks skip the load. onFinish clears
 * that flag and cancels and drops the controller's stored adTimer, so the next countdown loads the
 * ad again.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quareto.R;
import com.quareto.data.local.entity.History;

public final class AdCountDownTimer extends CountDownTimer {
    public final MovieStreamController.StreamLoader owner;
    public final Dialog       dialog;
    public final History      history;

    public AdCountDownTimer(MovieStreamController.StreamLoader loader, Dialog dialog, History history) {
        // 10000 ms in total with a tick every 1000 ms, so onTick runs about ten times before
        // onFinish.
        super(10000L, 1000L);
        this.owner = loader;
        this.dialog = dialog;
        this.history = history;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        MovieStreamController.StreamLoader loader = this.owner;
        // Playback starts only after the ad dialog has been dismissed.
        loader.playFromHistory(this.history);
        loader.outer.adWebViewLoaded = false;
        CountDownTimer countDownTimer = loader.outer.adTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            loader.outer.adTimer = null;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long millisUntilFinished) {
        MovieStreamController.StreamLoader loader = this.owner;
        if (!loader.outer.adWebViewLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings2 = webView.getSettings();
            // New windows are refused, so scripts in the ad page cannot open extra windows from
            // this WebView.
            settings2.setSupportMultipleWindows(false);
            settings2.setJavaScriptCanOpenWindowsAutomatically(false);
            webView.loadUrl(loader.outer.apiService.getSettings().getAdUrl());
            loader.outer.adWebViewLoaded = true;
        }
    }
}
