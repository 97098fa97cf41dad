/*
 * Click handler that dismisses the dialog it was built with. Every branch of the switch on `kind`
 * ends in dismiss(), so any kind, including unlisted values, gives the same result.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class DismissClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener3(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // dismiss() removes the dialog, unlike the hide() used by the listeners that start
                // playback.
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                int i = BaseActivity.DIALOG_FLAG;
                dialog.dismiss();
                break;
            default:
                int i2 = MovieDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
        }
    }
}
