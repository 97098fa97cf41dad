package app.listeners3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.quareto.ui.settings.SettingsActivity;

/**
 * Saves the switch under "autoplay_check" with apply(); the player reads it when an episode ends
 * (off: the next episode does not start by itself).
 */
public final class AutoplayToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final SettingsActivity activity;

   public AutoplayToggleListener(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      SharedPreferences.Editor editor;
      if (isChecked) {
         editor = this.activity.preferencesEditor;
         editor.putBoolean("autoplay_check", true).apply();
      } else {
         editor = this.activity.preferencesEditor;
         editor.putBoolean("autoplay_check", false).apply();
      }

   }
}
