/*
 * Dismisses the dialog passed to the constructor when the view is clicked; kinds 0, 1, 2 and any
 * other value each reach a branch with the same dismiss call, so kind has no effect on the
 * outcome.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogButtonDismissListener(Dialog dialog, int kind) {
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
                dialog.dismiss();
                break;

            case 2: {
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
