/*
 * Dismisses the held dialog on click, whatever the kind.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int i10) {
        this.kind = i10;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog d_dialog = this.dialog;

        // Kinds 0 and 1 and every other value (the default) all end in dismiss(). The default
        // branch also reads MovieDetailsActivity.DEFAULT_FLAG first.
        switch (kind) {
            case 0:

                d_dialog.dismiss();
                break;
            case 1:

                d_dialog.dismiss();
                break;
            default: // case 2

                int i10 = MovieDetailsActivity.DEFAULT_FLAG;
                d_dialog.dismiss();
                break;
        }
    }
}
