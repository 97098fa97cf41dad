/*
 * Handles a click by running one of two dialog actions chosen by kind. Kind 0 builds and shows a
 * delete-account confirmation dialog from a home fragment. Its confirm button gets an
 * AccountDeleteClickListener of kind 1 holding the fragment, user info and dialog, and its close
 * button gets a PremiumDialogClickListener of kind 2. Every other kind deletes the settings
 * screen's cache directory, shows a toast and dismisses the dialog passed as payload.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.misc.PremiumDialogClickListener;
import window.WindowUtils;
import com.applovin.impl.gy_2;
import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.streaming.AccountDeleteClickListener;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DialogClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        final Object $col0 = this.payload;
        final Object $col1 = this.target;
        switch (this.kind) {
            case 0:

                HomeFragment2 homeFragmentx = (HomeFragment2) $col1;

                UserAuthInfo userInfo = (UserAuthInfo) $col0; // Məlumatı əldə edin

                // requireActivity throws IllegalStateException if the fragment is detached when
                // this runs.
                Dialog dialog = new Dialog(homeFragmentx.requireActivity());

                // The window comes from gy_2.c for the delete_account layout. The params built
                // from it are later resized to wrap content.
                WindowManager.LayoutParams wlp = WindowUtils.createLayoutParams(gy_2.c(dialog, 1, R.layout.delete_account, true), 0);
                com.facebook.appevents.f_2.e(dialog, wlp);

                wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new AccountDeleteClickListener(homeFragmentx, userInfo, dialog, 1));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new PremiumDialogClickListener(dialog, 2));
                dialog.show();
                // The adjusted params are applied only after show().
                dialog.getWindow().setAttributes(wlp);

                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) $col1;

                // A failure while deleting is logged with its message and does not stop the
                // branch. The toast and dismissal run whether or not deletion succeeded.
                try {
                    SettingsActivity.deleteDir(settingsActivity.getCacheDir());
                } catch (Exception e) {
                    logging.Logger2.log.d("Error Deleting : %s", new Object[]{e.getMessage()});
                }

                Toast.makeText(settingsActivity, "The App cache has been cleared !", Toast.LENGTH_SHORT).show();

                ((Dialog) $col0).dismiss();

                return;
        }
    }
}
