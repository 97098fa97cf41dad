package app.ui.listeners2;

import com.quareto.ui.downloadmanager.ui.main.DownloadListAdapter;

/**
 * A finished download's row as its VLC play step (StreamActionListener kind 1) reads it: the row
 * (viewHolder), whose list holds the player's User-Agent header.
 */
public final class DownloadHolder {
    public final DownloadListAdapter.ViewHolder viewHolder;

    public DownloadHolder(DownloadListAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
