package app.ui.listeners2;

import com.quareto.ui.downloadmanager.ui.main.DownloadItem;

/**
 * The download list's filter state: the status shown (statusFilter; every status while
 * statusShown is negative) and the search query with the order (filter).
 */
public final class DownloadsListModel {
    public final DownloadsFilter filter = new DownloadsFilter();
    /** The DownloadItem status shown, or -1 for all. */
    public int statusShown = -1;
    public final mf.a_2 statusFilter = item -> statusShown < 0 || ((DownloadItem) item).status == statusShown;
}
