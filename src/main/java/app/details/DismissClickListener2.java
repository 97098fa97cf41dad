/*
 * Dismisses the dialog it was built with on every click, whatever the value of kind, including
 * values outside 0 to 3. Only kind 1 does anything more: it first reads the static
 * HomeFragment2.adConfig, which starts that class's static initialisation if it has not already
 * run.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import app.home.HomeFragment2;
import androidx.paging.PagedList;

public final class DismissClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; the only difference between kinds is the extra static
     * read for kind 1.
     */
    public final int kind;
    public final Dialog dialog;
    public DismissClickListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                return ;
            case 1:
                // The value read here is not used
                PagedList.Config adConfig2 = HomeFragment2.adConfig;
                this.dialog.dismiss();
                return ;

            case 2:
                this.dialog.dismiss();
                return ;

            case 3:
                this.dialog.dismiss();
                return ;

            default:
                this.dialog.dismiss();
        }
    }
}
