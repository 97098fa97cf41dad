package app.misc;

import android.app.Dialog;

/** Close handler for the payment error dialog; showPaymentErrorDialog passes 0. It dismisses the dialog (DialogDismissListener). */
public final class DialogClickListener extends DialogDismissListener {

    public DialogClickListener(Dialog dialog, int kind) {
        super(dialog, kind);
    }
}
