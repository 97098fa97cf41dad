/*
 * Opens SettingsActivity from the streaming details screen and then dismisses the dialog that held
 * the button. The details activity itself is not finished here.
 */
package com.quareto.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quareto.ui.settings.SettingsActivity;

public final class SettingsDialogClickListener implements View.OnClickListener
{
    /**
     * The dialog holding the settings button, dismissed after navigation.
     */
    public final Dialog dialog;
    public final StreamingetailsActivity activity;
    
    public SettingsDialogClickListener(final StreamingetailsActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        final int flag = StreamingetailsActivity.DEFAULT_FLAG;
        final StreamingetailsActivity activity = this.activity;
        activity.getClass();
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        this.dialog.dismiss();
    }
}
