/*
 * Dismisses the wrapped dialog when the view is clicked, whatever kind it was built with. Each of
 * the four branches, for kinds 0, 1, 2 and any other value, ends in the same dismiss call, so
 * callers may pass any kind.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;
import app.home.HomeFragment2;

public final class DialogCloseListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                PagedList.Config adRequestConfig = HomeFragment2.adRequestConfig;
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
