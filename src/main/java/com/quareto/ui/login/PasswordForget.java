package com.quareto.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.StateObserver;
import app.login.PasswordForgetClickListener;

import com.quareto.R;
import com.quareto.di.Injectable;
import com.quareto.ui.search.SearchActionClickListener;
import com.quareto.ui.viewmodels.LoginViewModel;

import core.ActivityInitializer;

import databinding.ActivityPasswordForgetBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Reset password, opened from the sign-in screen. First the email: the server mails a code
 * (StateObserver then shows the second step). Then the code and the new password, submitted by
 * SearchActionClickListener kind 4 and answered through ObserverHandler kind 5 (the "password
 * updated" dialog).
 */
public class PasswordForget extends AppCompatActivity implements Injectable {

    /** The result this screen gives the sign-in screen once the password is reset. */
    public static final int resultCode = Activity.RESULT_OK;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ActivityPasswordForgetBinding binding;
    public LoginViewModel viewModel;
    /** The view model whose repository sends the reset request. */
    public LoginViewModel holder;
    /** Requests still running, dropped when a new submit starts. */
    public final CompositeDisposable pendingJobs = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordForgetBinding.bind(
                LayoutInflater.from(this).inflate(R.layout.activity_password_forget, null));
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        holder = viewModel;
        binding.sendCode.setOnClickListener(new PasswordForgetClickListener(this, 1));
        binding.resetButton.setOnClickListener(new SearchActionClickListener(this, 4));
        binding.backToLogin.setOnClickListener(new PasswordForgetClickListener(this, 3));
    }

    /** Asks the server to mail a reset code to the typed email. */
    public void sendCode() {
        String email = binding.emailLayout.getEditText().getText().toString().trim();
        binding.emailLayout.setError(null);
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailLayout.setError(getString(R.string.password_invalid_email));
            return;
        }
        binding.formLayout.setVisibility(View.GONE);
        binding.loader.setVisibility(View.VISIBLE);
        viewModel.sendResetCode(email).observe(this, new StateObserver(this, 5));
    }

    @Override
    protected void onDestroy() {
        pendingJobs.clear();
        super.onDestroy();
    }
}
