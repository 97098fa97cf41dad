/*
 * Once the alert dialog is shown, replaces its button click handling with listeners that report
 * events to the dialog fragment, then reports that the dialog was shown.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BaseDialogFragment dialog;
    public final AlertDialog alertDialog;
    /**
     * Handed to each button listener; false keeps the dialog open after a click.
     */
    public final boolean dismissOnClick;

    public DialogShowListener(BaseDialogFragment dialog, AlertDialog alertDialog, boolean dismissOnClick) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        View positive;
        // Buttons can only be fetched after the dialog is shown, and getButton returns null for a
        // button the dialog does not have, which is then skipped. Setting a View listener replaces
        // the alert dialog's own click handling, so dismissal follows dismissOnClick.
        if ((positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)) != null) {
            positive.setOnClickListener(new PositiveClickListener(dialog, dismissOnClick));
        }
        if ((positive = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)) != null) {
            positive.setOnClickListener(new NegativeClickListener(dialog, dismissOnClick));
        }
        if ((positive = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)) != null) {
            positive.setOnClickListener(new NeutralClickListener(dialog, dismissOnClick));
        }
        dialog.callbacks.listener.onEvent(dialog.createEvent(BaseDialogFragment.EventType.DIALOG_SHOWN));
    }
}
