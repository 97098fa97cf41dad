package com.quareto.ui.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quareto.R;

/**
 * Sign-in screen, opened by the first launch and the splash when the settings ask for a login
 * (skipLogin != 1). It shows the access-code step or the email and password form.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
