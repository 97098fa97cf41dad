package com.quareto.ui.streaming;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses dialog when the close button is tapped.
 */
public final class DismissOnClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    /**
     * Initializes the listener with dialog and type context.
     *
     * @param d dialog to dismiss
     * @param t variant identifier for dismiss behavior
     */
    public DismissOnClickListener(Dialog d, int t) {
        this.type = t;
        this.dialog = d;
    }

    /**
     * Triggers dialog dismiss.
     *
     * @param view clicked close view
     */
    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // All three branches dismiss, so the type value never changes the outcome and any int is
        // accepted.
        switch (this.type) {
            case 0:
                int id = StreamingetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;

            case 1:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                return;
        }
    }
}
