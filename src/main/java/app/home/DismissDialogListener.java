/*
 * Both constructor arguments are kept, but every action value, including 0, 1 and any other, leads
 * to the same call: the dialog passed in is dismissed.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:dialog.dismiss();
                break;
            default:dialog.dismiss();
        }
    }
}
