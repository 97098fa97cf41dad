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
}
