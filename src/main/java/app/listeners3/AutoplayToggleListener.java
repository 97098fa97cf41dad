package app.listeners3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.quareto.ui.settings.SettingsActivity;

/**
 * Saves the switch under "autoplay_check" with apply(); apart from the stored value, nothing
 * reacts here.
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
