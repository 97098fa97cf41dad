/*
 * Dismisses its dialog when clicked. AppDialogs attaches it to the premium dialog's bt_getcode
 * button with action 0.
 */
package app.misc;

import androidx.paging.PagedList;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;
import app.home.HomeFragment2;

import com.quareto.ui.animes.AnimeDetailsActivity;

public final class PremiumDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public PremiumDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch ends by dismissing the held dialog, so codes 0, 1 and any other value all
        // close it the same way.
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
                PagedList.Config remoteConfig = HomeFragment2.adRequestConfig;
                dialog.dismiss();
            }
        }
    }
}
