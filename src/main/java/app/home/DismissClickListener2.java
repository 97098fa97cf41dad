/*
 * Closes the given dialog when the view is clicked.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DismissClickListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both branches call dismiss, so kind does not change what a click does.
        switch (kind) {
            default:
                dialog.dismiss();
                break;

            case 0: {
                dialog.dismiss();
                break;
            }
        }
    }
}
