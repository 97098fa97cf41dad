/*
 * Dismisses its dialog when clicked. AppDialogs attaches it to the premium dialog's bt_close
 * button with action 0.
 */
package app.misc;

import androidx.paging.PagedList;

import android.app.Dialog;
import android.view.View;

import androidx.paging.PagedList;
import app.home.HomeFragment2;

import com.quareto.ui.settings.SettingsActivity;

public final class PremiumDialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public PremiumDialogCloseListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 have their own branches, and anything else uses the default. All four
        // call dismiss(), so the code does not change the result.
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
            default: {
                int value = SettingsActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            }
        }
    }
}
