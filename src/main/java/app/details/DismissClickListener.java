/*
 * Dismisses its dialog on click. Every case of the switch, and the default for unknown codes,
 * calls dismiss on the same dialog, so the outcome is identical for any action value.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog target = this.dialog;
        switch (action) {
            case 0:
                target.dismiss();
                break;
            case 1:
                target.dismiss();
                break;
            case 2:
                target.dismiss();
                break;
            default:
                target.dismiss();
                break;
        }
    }
}
