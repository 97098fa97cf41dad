/*
 * Dismisses the held dialog on click; the action code passed at construction does not change the
 * result, because both branches call dismiss().
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog when clicked.
 * <p>
 * Every action type dismisses the dialog.
 */
public final class DismissDialogOnClickListener implements View.OnClickListener {
    /**
     * Any value, 0 or otherwise, leads to the same dismiss call.
     */
    public final int action;
    public final Dialog dialog;

    public DismissDialogOnClickListener(Dialog d, int t) {
        this.action = t;
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        int id;
        Dialog dialog = this.dialog;

        switch (this.action) {
            case 0:
                id = StreamingetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
        }
    }
}
