/*
 * Click handler that dismisses its dialog. Case 0 shares the default branch, so every value of
 * `kind` dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener4 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener4(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            default:
                dialog.dismiss();
                break;
        }
    }
}
