/*
 * Sorts download list entries by reading the DownloadInfo inside each InfoAndPieces and comparing
 * one field that column picks; ascending only decides the sign of the final result.
 */
package app.sorting;

import com.quareto.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quareto.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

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
        // Both arguments must be InfoAndPieces; any other object throws ClassCastException here.
        DownloadInfo a = ((InfoAndPieces) first).info;
        DownloadInfo b = ((InfoAndPieces) second).info;
        int result;
        switch (column) {
            case BY_STATUS:
                result = Integer.compare(a.statusCode, b.statusCode);
                break;
            case BY_PROGRESS:
                result = Integer.compare(a.progress(), b.progress());
                break;
            // Any column besides BY_STATUS and BY_PROGRESS, BY_NAME included, sorts by file name
            // with case ignored, so "a.mp4" comes before "B.mp4".
            default:
                result = String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.fileName), String.valueOf(b.fileName));
        }
        // Descending negates the result, so that same pair puts "B.mp4" first.
        return ascending ? result : -result;
    }
}
