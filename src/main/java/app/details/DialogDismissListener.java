/*
 * Dismisses the given dialog on click. Every mode, including values outside 0 to 3, ends in the
 * same dismiss call; mode 0 only reads AnimeDetailsActivity.NO_FLAGS into a local before
 * dismissing.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.animes.AnimeDetailsActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0 -> {
                int flags = AnimeDetailsActivity.NO_FLAGS;
                this.dialog.dismiss();
            }
            case 1 -> this.dialog.dismiss();
            case 2 -> this.dialog.dismiss();
            case 3 -> this.dialog.dismiss();
            default -> this.dialog.dismiss();
        }
    }
}
