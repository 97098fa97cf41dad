package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quareto.ui.settings.SettingsActivity;

/**
 * The "go premium" button of a watch-to-unlock dialog: opens the settings (account and plan) from
 * the screen that showed it and closes the dialog. kind tells the screens apart (3: episode details).
 */
public final class GoProClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public GoProClickListener(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        dialog.dismiss();
    }
}
