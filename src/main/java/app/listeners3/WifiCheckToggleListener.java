/*
 * Stores the Wi-Fi check switch state under "wifi_check" through the settings activity's shared
 * editor on every change.
 */
package app.listeners3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.quareto.ui.settings.SettingsActivity;

public final class WifiCheckToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final SettingsActivity activity;

   public WifiCheckToggleListener(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      SharedPreferences.Editor editor;
      if (isChecked) {
         editor = this.activity.preferencesEditor;
         // apply() writes asynchronously. Both branches store isChecked unchanged, so the key
         // always mirrors the switch.
         editor.putBoolean("wifi_check", true).apply();
      } else {
         editor = this.activity.preferencesEditor;
         editor.putBoolean("wifi_check", false).apply();
      }

   }
}
