/*
 * Click listener that closes the dialog it was built with; its action code only picks a branch,
 * and both branches end in the same dismiss call.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;

public final class DialogCloseClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Action 0 and any other value, such as the 2 and 0 passed in by the genres dialogs, both
        // dismiss the held dialog.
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
