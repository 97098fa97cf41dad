/*
 * Dismisses the held dialog for every kind. Kinds 1 and 2 first read a static field on
 * AnimeDetailsActivity or SettingsActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;

public final class SettingsDismissListener implements View.OnClickListener {
    public final int kind;

    public final Dialog dialog;

    public SettingsDismissListener(Dialog dialog, int i10) {
        this.kind = i10;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog d_dialog = this.dialog;

        // Kind 0 has its own case, kind 1 reads AnimeDetailsActivity.NO_FLAGS, and any other value
        // takes the default branch.
        switch (kind) {
            case 0:

                d_dialog.dismiss();
                break;
            case 1:

                int i10 = AnimeDetailsActivity.NO_FLAGS;
                d_dialog.dismiss();
                break;
            default: // case 2

                int i11 = SettingsActivity.v;
                d_dialog.dismiss();
                break;
        }
    }
}
