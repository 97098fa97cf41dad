/*
 * Dismisses its dialog when clicked. Both branches of the switch do the same thing, so kind does
 * not change behavior.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Only chooses between two identical branches; any value dismisses the dialog.
     */
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog $col0 = this.dialog;
        switch (this.kind) {
            case 0:
                $col0.dismiss();

                return;
            default:
                $col0.dismiss();

                return;
        }
    }
}
