/*
 * Dismisses the wrapped dialog on click. Kind 0 dismisses at once; any other kind reads
 * StreamingetailsActivity.DEFAULT_FLAG into a local first and then dismisses, so both branches end
 * the same way.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.streaming.StreamingetailsActivity;

public final class DialogDismissOrCloseListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissOrCloseListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;

            default: {
                int i = StreamingetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
        }
    }
}
