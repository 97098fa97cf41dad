package app.misc;

import android.app.Dialog;

/** Close handler for the no-download dialog; showNoDownloadDialog passes 0. It dismisses the dialog (DialogDismissListener). */
public final class SeriesDialogClickListener extends DialogDismissListener {

    public SeriesDialogClickListener(Dialog dialog, int kind) {
        super(dialog, kind);
    }
}
