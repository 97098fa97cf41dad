/*
 * Handles a pick in the aspect-ratio list dialog. It saves the chosen string under
 * "player_aspect_ratio", refreshes the settings screen's label from the stored value and then
 * closes the dialog.
 */
package app.listeners3;

import android.content.DialogInterface;

import com.quareto.R;
import com.quareto.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class AspectRatioDialogListener implements DialogInterface.OnClickListener {
   public final SettingsActivity settings;
   /**
    * Indexed by the dialog's which argument, so each entry must be a String because onClick casts
    * it.
    */
   public final ArrayList choices;

   public AspectRatioDialogListener(SettingsActivity settings, ArrayList choices) {
      this.settings = settings;
      this.choices = choices;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SettingsActivity settings = this.settings;
      settings.preferencesEditor.putString("player_aspect_ratio", (String)this.choices.get(which)).apply();
      settings.preferences.getString("player_aspect_ratio", "default");
      // The label shows the value read back from preferences. If the key were unset it would show
      // "default".
      settings.binding.aspectRatioText.setText(String.format(settings.getString(R.string.current_aspect_ratio),
            settings.preferences.getString("player_aspect_ratio", "default")));
      dialog.dismiss();
   }
}
