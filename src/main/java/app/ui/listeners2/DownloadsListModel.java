package app.ui.listeners2;

import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

/**
 * The download list's filter state: the status shown (statusFilter; every status while
 * statusShown is negative) and the search query with the order (filter).
 */
public final class DownloadsListModel {
    public final DownloadsFilter filter = new DownloadsFilter();
    /** The download status shown (DownloadInfo.STATUS_*), or -1 for all. */
    public int statusShown = -1;
    public final mf.a_2 statusFilter = item -> statusShown < 0 || ((InfoAndPieces) item).info.statusCode == statusShown;
}
