/*
 * Click listener in a download choice dialog: passes the stored Download and path to the owner's
 * openDownload, then hides the dialog.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Download;

public final class DownloadOptionAClickListener
        implements View.OnClickListener {

    public final DownloadPlaybackObserver owner;
    public final Download download;
    public final String path;
    public final Dialog dialog;

    public DownloadOptionAClickListener(DownloadPlaybackObserver owner, Download download, String path, Dialog dialog) {
        this.owner = owner;
        this.download = download;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.openDownload(download, path);
        // hide() keeps the Dialog instance, so it can be shown again later.
        dialog.hide();
    }
}
