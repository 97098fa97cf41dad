/*
 * Dismisses its dialog when clicked. AppDialogs builds it for the no-stream dialog's bt_getcode
 * button with action 0.
 */
package app.misc;

import androidx.paging.PagedList;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;
import app.home.HomeFragment2;

public final class NoStreamDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public NoStreamDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in dismiss(), so the action code never changes the outcome. Codes
        // other than 0 and 1 fall to the default branch.
        switch (this.action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            default: {
                PagedList.Config remoteConfig = HomeFragment2.adRequestConfig;
                dialog.dismiss();
            }
        }
    }

}
