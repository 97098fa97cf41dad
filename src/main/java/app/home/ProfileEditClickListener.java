/*
 * Three click actions picked by action, each casting the target to the type of its own branch.
 * Action 0 opens profile editing from the home fragment. Action 1 reads, validates and submits
 * RegisterActivity's name, password and phone form. Any other value resumes the player and hides
 * its options dialog.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import mainthread.MainScheduler;
import androidx.paging.PagedList;
import schedulers.AppSchedulers;
import app.signup.RegisterObserver;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.profile.EditProfileActivity;
import com.quareto.ui.register.RegisterActivity;

import java.util.Objects;

public final class ProfileEditClickListener implements View.OnClickListener {

    // Selects which of the click actions below runs.
    public final int action;

    public final Object target;

    public ProfileEditClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                PagedList.Config adRequestConfig2 = HomeFragment2.adRequestConfig;
                // This branch needs only Fragment methods, so the home fragment is held through
                // the Fragment type.
                Fragment fragment = (HomeFragment2) target;
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.requireActivity(), EditProfileActivity.class));
                return;
            case 1:
                RegisterActivity registerActivity = (RegisterActivity) target;
                EditText nameEditText = registerActivity.binding.nameInput.getEditText();
                // requireNonNull fails fast with a NullPointerException if an input layout has no
                // edit text attached.
                Objects.requireNonNull(nameEditText);
                String name = nameEditText.getText().toString();
                EditText passwordEditText = registerActivity.binding.passwordInput.getEditText();
                Objects.requireNonNull(passwordEditText);
                String password = passwordEditText.getText().toString();
                EditText phoneEditText = registerActivity.binding.phoneInput.getEditText();
                Objects.requireNonNull(phoneEditText);
                String phone = phoneEditText.getText().toString();
                // Earlier errors on all three inputs are cleared before validation, so only this
                // attempt's errors can show.
                registerActivity.binding.nameInput.setError(null);
                registerActivity.binding.passwordInput.setError(null);
                registerActivity.binding.phoneInput.setError(null);
                // The request is sent only when validation passes; otherwise this click does
                // nothing more.
                if (registerActivity.validation.validate()) {
                    // The button is hidden and the progress bar shown while the request runs,
                    // which blocks a second submit; RegisterObserver receives the result on the
                    // main thread.
                    registerActivity.binding.registerButton.setVisibility(View.GONE);
                    registerActivity.binding.progressBar.setVisibility(View.VISIBLE);
                    registerActivity.signupViewModel.api.register(name, password, phone).subscribeOn(AppSchedulers.io).observeOn(MainScheduler.mainThread()).subscribe(new RegisterObserver(registerActivity));
                }
                return;
            default:
                int playerFlag = EasyPlexMainPlayer.DEFAULT_FLAG;
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                // The player resumes first, then the options dialog is hidden; hide keeps the
                // dialog instance, whereas dismiss would not.
                easyPlexMainPlayer.resumePlayer();
                easyPlexMainPlayer.optionsDialog.hide();
                return;
        }
    }
}
