/*
 * Click listener that dismisses the dialog it holds; the action code picks one of two branches,
 * and both end in the same dismiss call.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;

public final class DialogDismissClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Any action value is accepted, and every branch closes the dialog with dismiss rather
        // than hide.
        switch (this.action) {
            case 0:
                PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
