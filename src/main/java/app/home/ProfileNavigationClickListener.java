/*
 * Click listener for five targets picked by action. Action 0 opens a profile screen from the home
 * fragment. Action 1 clicks a details holder's action button. Action 2 calls dismiss on the
 * target. Action 3 moves from the registration success screen to the base activity. Any other
 * value re-observes the settings result. Each branch casts the target to its own type.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.details.DataObserver;
import app.listeners2.DetailsFragment;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.profile.EditProfileActivity;
import com.quareto.ui.register.RegistrationSucess;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.users.UserProfiles;

public final class ProfileNavigationClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final Object target;

    public ProfileNavigationClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int i = this.action;
        if (i == 0) {
            HomeFragment2 homeFragment2 = (HomeFragment2) target;
            // Profile mode 1 opens the profiles list; any other mode, 0 for example, opens profile
            // editing instead.
            if (homeFragment2.remoteSettings.getSettings().getProfileMode() == 1) {
                homeFragment2.requireActivity().startActivity(new Intent(homeFragment2.requireActivity(), UserProfiles.class));
            } else {
                homeFragment2.requireActivity().startActivity(new Intent(homeFragment2.requireActivity(), EditProfileActivity.class));
            }
        } else if (i == 1) {
            ((DetailsFragment.DetailsItemHolder) target).binding.actionButton.performClick();
        } else if (i != 2) {
            // Action 2 is handled by the final else, so this inner branch covers 3 and every value
            // other than 0 to 2.
            if (i == 3) {
                int successFlag = RegistrationSucess.DEFAULT_FLAG;
                RegistrationSucess registrationSucess = (RegistrationSucess) target;
                registrationSucess.getClass();
                // The success screen finishes right after starting the base activity, so back does
                // not return to it.
                registrationSucess.startActivity(new Intent(registrationSucess, BaseActivity.class));
                registrationSucess.finish();
            } else {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // Each click replaces the observer, bound to the settings activity's lifecycle.
                settingsActivity.settingsViewModel.result.removeObservers(settingsActivity);
                settingsActivity.settingsViewModel.result.observe(settingsActivity, new DataObserver(settingsActivity, 2));
            }
        } else {
            ((com.chivorn.smartmaterialspinner.a_2) target).dismiss();
        }
    }
}
