package app.misc;

import android.app.Dialog;
import android.view.View;

/**
 * Close handler for the no-download dialog; showNoDownloadDialog passes 0. Every kind dismisses
 * the dialog.
 */
public final class SeriesDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public SeriesDialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
