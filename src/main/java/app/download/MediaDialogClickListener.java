/*
 * Starts downloading one stream URL when its dialog button is tapped, then closes the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import app.streams.StreamSource;

public final class MediaDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EpisodeAdapter owner;
    public final StreamSource source;
    public final String url;

    public MediaDialogClickListener(EpisodeAdapter mediaDialog, String str, StreamSource streamSource, Dialog dialog2) {
        this.owner = mediaDialog;
        this.url = str;
        this.source = streamSource;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter mediaDialog = this.owner;
        // The context, series and API service come from the owning adapter; the URL, source and
        // true are passed unchanged to AppUtils.downloadMedia.
        AppUtils.downloadMedia(mediaDialog.context, this.url, mediaDialog.serie, mediaDialog.apiService, this.source, true);
        // The dialog closes right after the download call returns.
        this.dialog.dismiss();
    }
}
