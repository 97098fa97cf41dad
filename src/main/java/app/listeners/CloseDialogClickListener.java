/*
 * Dismisses the dialog it was built with when clicked. The type given to the constructor picks a
 * switch branch, but every branch, including the default for any value outside 0 to 2, ends in
 * dismiss, so no type leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                {
                    int flag = MovieDetailsActivity.DEFAULT_FLAG;
                    dialog.dismiss();
                    return;
                }
        }
    }
}
