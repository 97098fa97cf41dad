/*
 * Click handler that dismisses the dialog it was built with; the genre dialog attaches one to its
 * close button.
 */
package com.quareto.ui.search;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    // Constructor
    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismiss the dialog
        dialog.dismiss();
    }
}
