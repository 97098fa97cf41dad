/*
 * On a tap, hands the stored URL and source to the shared download helper and dismisses the
 * dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import app.misc.AppUtils;
import app.streams.StreamSource;

public final class MediaDownloadClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EpisodeAdapter owner;
    public final StreamSource source;
    public final String url;

    public MediaDownloadClickListener(EpisodeAdapter mediaDialog, String str, StreamSource streamSource, Dialog dialog2) {
        this.owner = mediaDialog;
        this.url = str;
        this.source = streamSource;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter mediaDialog = this.owner;
        // The adapter supplies context, series and API service; the URL, source and a fixed true
        // go straight to AppUtils.downloadMedia.
        AppUtils.downloadMedia(mediaDialog.context, this.url, mediaDialog.serie, mediaDialog.apiService, this.source, true);
        // The dismissal follows the download call, so the dialog stays up until it returns.
        this.dialog.dismiss();
    }
}
