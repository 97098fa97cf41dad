/*
 * Dismisses the wrapped dialog on click. Kind 0 dismisses at once; any other kind reads
 * MovieDetailsActivity.DEFAULT_FLAG into a local first and then dismisses, so kind never changes
 * the outcome.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class DialogDismissOrOpenListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissOrOpenListener(Dialog dialog, int kind) {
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
                int i = MovieDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
        }
    }
}
