/*
 * Dismisses the dialog it was built with on any click; every type value leads to the same dismiss
 * call.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener2
        implements View.OnClickListener {

    public final Dialog dialog;
    /**
     * Any value, including ones other than 0 and 1, ends in dismiss.
     */
    public final int type;
    public DialogDismissClickListener2(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;


    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 : {
                dialog.dismiss();
                break;
            }
            case 1 : {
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
