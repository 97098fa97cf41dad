/*
 * Button handler in a stream dialog that opens the first QualityOption's URL through
 * AppUtils.openVlc with the source, then hides the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.misc.AppUtils;
import app.quality.QualityOption;
import api.ApiService;
import app.streams.StreamSource;

public final class DialogPlayClickListener implements View.OnClickListener {
    /**
     * Controller whose callback supplies the adapter's context.
     */
    public final StreamDialogController host;
    public final ArrayList links;
    public final StreamSource source;
    public final Dialog dialog;

    public DialogPlayClickListener(StreamDialogController streamDialogController, ArrayList arrayList, StreamSource streamSource, Dialog dialog) {
        this.host = streamDialogController;
        this.links = arrayList;
        this.source = streamSource;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StreamDialogController streamDialogController = this.host;
        EpisodeAdapter.StreamCallback streamCallback = streamDialogController.callback;
        // Only element 0 is used, so links must be non-empty or get throws
        // IndexOutOfBoundsException; the clicked view plays no part.
        AppUtils.openVlc(streamCallback.adapter.context, ((QualityOption) this.links.get(0)).url, this.source);
        this.dialog.hide();
        ApiService apiService = streamCallback.adapter.apiService;
    }
}
