/*
 * Click handler that dismisses the dialog given at construction. Every mode ends in the same
 * dismiss call; mode 1 and modes above 3 only read a static value into a local first.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;
import com.quareto.ui.settings.SettingsActivity;
import app.home.HomeFragment2;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener2(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // The mode is fixed at construction, so an instance always takes the same branch.
        switch (this.mode) {
            case 0:
            case 2:
            case 3:
                dialog.dismiss();
                return;
            case 1:
                PagedList.Config adConfig2 = HomeFragment2.adRequestConfig;
                dialog.dismiss();
                return;
            default:
                int i = SettingsActivity.NO_FLAGS;
                dialog.dismiss();
                return;
        }
    }
}
