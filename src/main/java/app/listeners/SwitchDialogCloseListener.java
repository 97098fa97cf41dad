/*
 * Dismisses the held dialog for every kind. Kind 1 first reads the static
 * HomeFragment2.adRequestConfig, which runs HomeFragment2's class initializer if it has not run
 * yet.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.HomeFragment2;
import androidx.paging.PagedList;

public final class SwitchDialogCloseListener implements View.OnClickListener {
    public final int kind;

    public final Dialog dialog;

    public SwitchDialogCloseListener(Dialog dialog, int i10) {
        this.kind = i10;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog d_dialog = this.dialog;

        // Kinds 0 and 1 have their own cases, and any other value takes the default branch. Every
        // branch ends in dismiss().
        switch (kind) {
            case 0:

                d_dialog.dismiss();
                break;
            case 1:
                PagedList.Config superAdvanceResponse = HomeFragment2.adRequestConfig;
                d_dialog.dismiss();
                break;
            default: // case 2

                d_dialog.dismiss();
                break;
        }
    }
}
