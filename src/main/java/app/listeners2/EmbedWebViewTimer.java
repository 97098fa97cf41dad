/*
 * Ten-second countdown behind an episode's web-view ad dialog. The first tick loads an ad page
 * with JavaScript enabled, and the finish closes the dialog and starts the episode at its stored
 * position. It shares webViewLoaded and adTimer with the EpisodesAdapter reached through its
 * SeasonInner owner. That way the page loads once per dialog, and the adapter's timer reference is
 * cleared at the end.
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
import com.quareto.data.model.episode.LatestEpisodes;

import app.misc.ApiConfig;

public final class EmbedWebViewTimer extends CountDownTimer {
    public final EpisodesAdapter.SeasonInner owner;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    public final int position;

    public EmbedWebViewTimer(int position, Dialog dialog, LatestEpisodes episode, EpisodesAdapter.SeasonInner owner) {
        // 10000 ms in total with 1000 ms ticks, giving roughly ten onTick calls before onFinish.
        super(10000L, 1000L);
        this.owner = owner;
        this.dialog = dialog;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        EpisodesAdapter.SeasonInner inner = this.owner;
        inner.startEpisode(this.episode, this.position);
        // webViewLoaded is reset after the episode starts, so the next ad dialog loads its page
        // again.
        inner.adapter.webViewLoaded = false;
        // Cancels and clears the adapter's stored timer; when none is stored, the check skips this
        // step.
        CountDownTimer timer = inner.adapter.adTimer;
        if (timer != null) {
            timer.cancel();
            EpisodesAdapter.SeasonInner inner2 = this.owner;
            inner2.adapter.adTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public final void onTick(long millisUntilFinished) {
        EpisodesAdapter.SeasonInner inner = this.owner;
        // Later ticks see the flag that is set at the end of this block and do nothing, so the
        // page is loaded only once.
        if (!inner.adapter.webViewLoaded) {
            View view = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            WebView webView = (WebView) view;
            // Unlike the details-screen ad timer, this one enables JavaScript before loading;
            // opening new windows stays disabled either way.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty adWebViewUrl falls back to ApiConfig.serverUrl with "webview"
            // appended directly, with no separator in between.
            if (inner.adapter.apiService.getSettings().getAdWebViewUrl() == null || inner.adapter.apiService.getSettings().getAdWebViewUrl().isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append(ApiConfig.serverUrl);
                sb.append("webview");
                webView.loadUrl(sb.toString());
            } else {
                webView.loadUrl(inner.adapter.apiService.getSettings().getAdWebViewUrl());
            }
            inner.adapter.webViewLoaded = true;
        }
    }
}
