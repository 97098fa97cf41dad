/*
 * Click listener that dismisses the dialog it holds. Both branches of the kind switch call
 * dismiss(), so every kind value behaves the same.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissDialogListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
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
