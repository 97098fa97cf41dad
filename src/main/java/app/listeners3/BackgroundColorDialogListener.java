/*
 * Handles a pick in the subtitle background color dialog. It saves the chosen name under
 * "subs_background", refreshes the label from preferences and closes the dialog.
 */
package app.listeners3;

import android.content.DialogInterface;

import com.quareto.R;
import com.quareto.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class BackgroundColorDialogListener implements DialogInterface.OnClickListener {
   public final SettingsActivity activity;
   /**
    * OptionClickListener fills this list with seven color names, so which runs from 0 to 6; for
    * example, 3 stores "Red".
    */
   public final ArrayList colors;

   public BackgroundColorDialogListener(SettingsActivity activity, ArrayList colors) {
      this.activity = activity;
      this.colors = colors;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SettingsActivity settings = this.activity;
      settings.preferencesEditor.putString("subs_background", (String)this.colors.get(which)).apply();
      settings.preferences.getString("subs_background", "Transparent");
      // The label shows the stored value, or "Transparent" when the key is unset.
      settings.binding.subtitleBackgroundText.setText(String.format(settings.getString(R.string.current_color),
            settings.preferences.getString("subs_background", "Transparent")));
      dialog.dismiss();
   }
}
