package app.details;

import android.app.Dialog;
import android.view.View;

/** A details screen's dialog close button: dismisses the dialog (kind tells the call sites apart). */
public final class DetailsDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DetailsDismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
