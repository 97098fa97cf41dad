/*
 * Closes the given dialog on click. Mode 0 and every other mode both end in dismiss, so the mode
 * does not change what the user sees.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.HomeFragment2;

public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                Object config = HomeFragment2.adRequestConfig;
                dialog.dismiss();
                break;
        }
    }
}
