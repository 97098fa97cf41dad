/*
 * Click handler whose kind selects one of two actions. Kind 0, on the settings screen, builds
 * seven subtitle background color names and shows a cancelable list dialog whose picks go to
 * BackgroundColorDialogListener with the same list. Any other kind, on the profiles screen,
 * toggles the view model's editMode flag and copies the result into the adapter's view model. It
 * then sets the title to the edit-mode or manage-profiles string.
 */
package app.listeners3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import app.profiles.NavSettings;

import com.quareto.R;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.users.ProfileSectionState;
import com.quareto.ui.users.UserProfiles;

import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {
   public final int kind;
   public final AppCompatActivity activity;

   public OptionClickListener(AppCompatActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AppCompatActivity activity = this.activity;

      switch(this.kind) {
         case 0:
            SettingsActivity settingsActivity = (SettingsActivity)activity;
            ArrayList colors = new ArrayList();
            colors.add("Transparent");
            colors.add("Black");
            colors.add("Grey");
            colors.add("Red");
            colors.add("Yellow");
            colors.add("Green");
            colors.add("Blue");
            // The names are copied into an array because setItems takes one. Positions match the
            // list, so a pick at index i stores colors.get(i).
            String[] items = new String[colors.size()];

            for(int i = 0; i < colors.size(); ++i) {
               items[i] = String.valueOf(colors.get(i));
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.bg_font_color);
            builder.setCancelable(true);
            builder.setItems(items, new BackgroundColorDialogListener(settingsActivity, colors));
            builder.show();
            break;
         default:
            UserProfiles profiles = (UserProfiles)activity;
            ObservableField<Boolean> loginState = profiles.viewModel.editMode;
            // Only FALSE becomes true. TRUE becomes false, and an unset (null) flag also becomes
            // false rather than entering edit mode.
            loginState.set(Boolean.FALSE.equals(loginState.get()));
            ProfileSectionState profileState = profiles.adapter;
            Boolean trueValue = Boolean.TRUE;
            boolean equals = trueValue.equals(profiles.viewModel.editMode.get());
            // Passes the new value to the adapter's view model, with null read as false, so both
            // models hold the same flag.
            profileState.viewModel.editMode.set(equals);
            NavSettings settings = profiles.viewModel;
            String titleText;
            // The title follows the new flag: true shows editmod_profiles, and anything else shows
            // manage_profiles.
            if (trueValue.equals(settings.editMode.get())) {
               titleText = profiles.getString(R.string.editmod_profiles);
            } else {
               titleText = profiles.getString(R.string.manage_profiles);
            }

            settings.title.set(titleText);
      }

   }
}
