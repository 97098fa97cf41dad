package app.sorting;

import com.quareto.ui.downloadmanager.ui.main.DownloadItem;

import java.util.Comparator;

/** The download list's order: by file name, status or progress, ascending or descending. */
public final class DownloadSortingComparator implements Comparator<Object> {
    public static final int BY_NAME = 0;
    public static final int BY_STATUS = 1;
    public static final int BY_PROGRESS = 2;

    public final int column;
    public final boolean ascending;

    public DownloadSortingComparator(int column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    @Override
    public int compare(Object first, Object second) {
        DownloadItem a = (DownloadItem) first;
        DownloadItem b = (DownloadItem) second;
        int result;
        switch (column) {
            case BY_STATUS:
                result = Integer.compare(a.status, b.status);
                break;
            case BY_PROGRESS:
                result = Integer.compare(a.progress, b.progress);
                break;
            default:
                result = String.CASE_INSENSITIVE_ORDER.compare(a.fileName, b.fileName);
        }
        return ascending ? result : -result;
    }
}
