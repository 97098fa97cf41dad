package com.quareto.ui.downloadmanager.ui.browser;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The in-app browser's state: the page state its toolbar shows, and whether loading was stopped.
 */
public class BrowserViewModel extends ViewModel {

    /** What the page is doing. */
    public enum PageState { UNKNOWN, PAGE_STARTED, PAGE_FINISHED }

    /** A link the page asked to download; url may be null. */
    public static class DownloadRequestEvent {
        public final String url;

        public DownloadRequestEvent(String url) {
            this.url = url;
        }
    }

    public final MutableLiveData<PageState> pageState = new MutableLiveData<>(PageState.UNKNOWN);
    public boolean isStopped;
    /** The address in the address bar (as typed, or of the page loaded). */
    public final MutableLiveData<String> url = new MutableLiveData<>("");

    /** Loads the address of url in the page; one without a scheme is taken as http. */
    public void loadUrl(android.webkit.WebView webView) {
        String address = url.getValue() == null ? "" : url.getValue().trim();
        if (address.isEmpty()) {
            return;
        }
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        isStopped = false;
        url.setValue(address);
        webView.loadUrl(address);
    }
}
