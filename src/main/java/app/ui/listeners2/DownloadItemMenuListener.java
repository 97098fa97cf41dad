package app.ui.listeners2;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.quareto.ui.downloadmanager.ui.main.DownloadItem;
import com.quareto.ui.downloadmanager.ui.main.DownloadListAdapter;

/**
 * A download row's popup menu: hands the chosen entry and the row's item to the list's callback.
 */
public final class DownloadItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadListAdapter.DownloadItemCallback callback;
    public final DownloadItem item;

    public DownloadItemMenuListener(DownloadListAdapter.DownloadItemCallback callback, DownloadItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (callback != null) {
            callback.onItemMenuClicked(menuItem.getItemId(), item);
        }
        return true;
    }
}
