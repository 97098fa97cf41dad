/*
 * Dismisses its dialog on click. Every actionType value, including unknown ones, reaches the same
 * dismiss call, so the stored type does not change the outcome.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int actionType;

    public DismissDialogListener(Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog   = dialog;
    }

    @Override
    public void onClick(View v) {
        switch(actionType) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

}
