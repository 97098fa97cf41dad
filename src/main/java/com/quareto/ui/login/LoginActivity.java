package com.quareto.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import api.ApiService;

import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.callbacks.DelegatingCallback;
import app.misc.ApiConfig;

import com.quareto.R;
import com.quareto.data.model.auth.Login;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.di.Injectable;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.viewmodels.LoginViewModel;

import core.ActivityInitializer;

import databinding.ActivityLoginBinding;

import resource.Resource;

/**
 * Sign-in screen, opened by the first launch and the splash when the settings ask for a login
 * (skipLogin != 1). When the settings ask for an access code (getAccessCode() == 1) and none was
 * accepted yet, the code step comes first; then the email and password form. A signed-in user's
 * token (tokenManager) and info (authManager) are stored, and the main screen opens.
 */
public class LoginActivity extends AppCompatActivity implements Injectable {

    public ViewModelProvider.Factory viewModelFactory;
    public ApiService settingsManager;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public RegisterViewModel tokenManager;
    public AuthManager authManager;
    /** The user's API (devices); DelegatingCallback registers this device with it after sign-in. */
    public repository.AnimeRepository animeRepository;

    public ActivityLoginBinding binding;
    public LoginViewModel loginViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = (ActivityLoginBinding) DataBindingUtil.c(R.layout.activity_login, this);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        boolean askCode = settingsManager.getSettings().getAccessCode() == 1
                && preferences.getString(ApiConfig.emptyToken, null) == null;
        binding.accessCodeLayout.setVisibility(askCode ? View.VISIBLE : View.GONE);
        binding.loginLayout.setVisibility(askCode ? View.GONE : View.VISIBLE);

        binding.accessCodeButton.setOnClickListener(v -> checkAccessCode());
        binding.loginButton.setOnClickListener(v -> signIn());
        binding.registerLink.setOnClickListener(v -> startActivity(new Intent(this, com.quareto.ui.register.RegisterActivity.class)));
        binding.phoneLoginLink.setOnClickListener(v -> startActivity(new Intent(this, com.quareto.ui.users.PhoneAuthActivity.class)));
        binding.forgotPasswordLink.setOnClickListener(v -> startActivity(new Intent(this, com.quareto.ui.login.PasswordForget.class)));
    }

    /** Sends the typed access code to the server; a match shows the login form. */
    public void checkAccessCode() {
        String code = binding.accessCodeInput.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(this, R.string.access_code, Toast.LENGTH_SHORT).show();
            return;
        }
        loginViewModel.checkAccessCode(code).observe(this, new app.details.ObserverHandler(this, code, 1));
    }

    /** Signs in with the typed email and password. */
    public void signIn() {
        String email = binding.email.getText().toString().trim();
        String password = binding.password.getText().toString();
        if (email.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.login_fields_required));
            return;
        }
        binding.loginError.setVisibility(View.GONE);
        binding.loginButton.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        loginViewModel.login(email, password).observe(this, new LoginResultObserver(this));
    }

    /**
     * Keeps the session's token, then reads the user's info with it; once both are stored the main
     * screen opens and this screen finishes.
     */
    public void onSignedIn(Login login) {
        tokenManager.saveToken(login);
        loginViewModel.getUserInfo().observe(this, result -> {
            if (result.status == Resource.Status.SUCCESS && result.data != null) {
                UserAuthInfo user = result.data;
                authManager.saveUserInfo(user);
                startActivity(new Intent(this, BaseActivity.class));
                finish();
            } else {
                // Without the user's info the session is not usable: it is dropped.
                tokenManager.deleteToken();
                showError(result.message);
            }
        });
    }

    /** Shows the message (the server's, when it refused) under the form. */
    public void showError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        binding.loginButton.setEnabled(true);
        binding.loginError.setText(message);
        binding.loginError.setVisibility(View.VISIBLE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The outcome of the sign-in request: the token, or the server's message. */
    public static final class LoginResultObserver implements Observer<Resource<Login>> {
        public final LoginActivity activity;

        public LoginResultObserver(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(Resource<Login> result) {
            if (result.status == Resource.Status.SUCCESS && result.data != null
                    && result.data.getAccessToken() != null) {
                activity.onSignedIn(result.data);
                // Where the settings ask for it, the device is registered for the signed-in user.
                if (activity.settingsManager.getSettings().getDeviceCheck() == 1) {
                    new yc.b_2.c_2(activity.getApplicationContext()).a(new DelegatingCallback(this, 0));
                }
            } else {
                activity.showError(result.message);
            }
        }
    }
}
