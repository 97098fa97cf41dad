/*
 * Click listener in a download choice dialog that forwards its Download and path to the owner's
 * streamDownload, then hides the dialog.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quareto.data.local.entity.Download;

public final class DownloadOptionBClickListener
        implements View.OnClickListener {

    public final DownloadPlaybackObserver owner;
    public final Download download;
    public final String path;
    public final Dialog dialog;

    public DownloadOptionBClickListener(DownloadPlaybackObserver owner, Download download, String path, Dialog dialog) {
        this.owner = owner;
        this.download = download;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.streamDownload(download, path);
        // hide() only makes the dialog invisible; it is not dismissed, so it can be shown again.
        dialog.hide();
    }
}
