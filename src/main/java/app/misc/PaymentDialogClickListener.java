/*
 * Dismisses its dialog when clicked. AppDialogs attaches it to the payment error dialog's
 * bt_getcode button with action 0.
 */
package app.misc;

import androidx.paging.PagedList;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;
import app.home.HomeFragment2;

import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class PaymentDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public PaymentDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action codes 0 to 3 have their own branches, and any other value uses the default. Every
        // branch calls dismiss() on the held dialog, so the outcome is the same for all codes.
        switch (this.action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                PagedList.Config remoteConfig = HomeFragment2.adRequestConfig;
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                int flags = MovieDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }

}
