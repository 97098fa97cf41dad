/*
 * Dismisses its dialog when clicked. AppDialogs attaches it to the no-trailer dialog's only wired
 * button, bt_close, with action 0.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

public final class NoTrailerDialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public NoTrailerDialogCloseListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 through 3 each have a branch, and anything else uses the default. Every path
        // ends in dismiss(), so the code has no visible effect.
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
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                int flags = SerieDetailsActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
