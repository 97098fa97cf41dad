/*
 * Dismisses the wrapped dialog when the view is clicked. Kind 0 and the default dismiss directly,
 * while kind 1 first reads HomeFragment2.adRequestConfig into a local; all three branches end in
 * the same dismiss call.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;
import app.home.HomeFragment2;

public final class DialogSecondaryDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogSecondaryDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                break;
            }

            case 1: {
                PagedList.Config adRequestConfig = HomeFragment2.adRequestConfig;
                dialog.dismiss();
                break;
            }

            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
