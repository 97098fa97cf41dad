package app.ui.listeners2;

import android.text.TextUtils;

import app.sorting.DownloadSortingComparator;

import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

/**
 * The download list's search query and order. As a predicate it is the search filter: an empty
 * query matches every download, otherwise the file name must contain the trimmed query, ignoring
 * case (the rule of ActionHandler.test).
 */
public final class DownloadsFilter implements mf.a_2 {
    public String searchQuery;
    public DownloadSortingComparator sorting = new DownloadSortingComparator(DownloadSortingComparator.BY_NAME, true);

    @Override
    public boolean test(Object item) {
        if (TextUtils.isEmpty(searchQuery)) {
            return true;
        }
        String fileName = ((InfoAndPieces) item).info.fileName;
        return fileName != null && fileName.toLowerCase().contains(searchQuery.toLowerCase().trim());
    }
}
