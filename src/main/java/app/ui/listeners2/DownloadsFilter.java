package app.ui.listeners2;

import app.sorting.DownloadSortingComparator;

/**
 * The download list's search query and order (the search itself is ActionHandler's predicate over
 * this filter: an empty query matches every download, else the file name or the description must
 * contain the trimmed query, ignoring case).
 */
public final class DownloadsFilter {
    public String searchQuery;
    public DownloadSortingComparator sorting = new DownloadSortingComparator(DownloadSortingComparator.BY_NAME, true);
}
