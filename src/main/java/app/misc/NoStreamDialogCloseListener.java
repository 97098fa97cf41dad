/*
 * Dismisses its dialog when clicked. AppDialogs attaches it to the no-stream dialog's bt_close
 * button with action 0.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.animes.AnimeDetailsActivity;

public final class NoStreamDialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public NoStreamDialogCloseListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // All three branches call dismiss(), so every action code gives the same result. Any code
        // other than 0 or 1 uses the default branch.
        switch (this.action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                int flags = AnimeDetailsActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
