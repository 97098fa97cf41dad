/*
 * Stores the extensions switch state under "enable_extentions" through the settings activity's
 * shared editor on every change.
 */
package app.listeners3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.quareto.ui.settings.SettingsActivity;

public final class ExtensionsToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final SettingsActivity activity;

   public ExtensionsToggleListener(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      SharedPreferences.Editor editor;
      if (isChecked) {
         editor = this.activity.preferencesEditor;
         // apply() writes asynchronously without blocking the UI thread. Both branches store
         // isChecked unchanged, so the key always mirrors the switch.
         editor.putBoolean("enable_extentions", true).apply();
      } else {
         editor = this.activity.preferencesEditor;
         editor.putBoolean("enable_extentions", false).apply();
      }

   }
}
