/*
 * Click handler that dismisses the wrapped dialog; the kind 0 case and the default case both call
 * dismiss, so any kind gives the same result.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                break;
            }

            default: {
                dialog.dismiss();
            }
        }
    }
}
