package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.network.interceptors.MediaApi;

import base.BaseApplication;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.login.PasswordForget;
import com.quareto.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Reset password from the sign-in screen with the code that the server mailed. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Before
    public void startServer() {
        System.setProperty("quareto.endpoint", BackendServer.start());
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void resetWithMailedCodeReplacesThePassword() throws Exception {
        SharedPreferences preferences = BaseApplication.preferences(RuntimeEnvironment.getApplication());
        preferences.edit().putBoolean("first_launch_done", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppDriver.nextStarted(10_000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = (LoginActivity) AppDriver.launch(next);

        login.binding.forgotPasswordLink.performClick();
        PasswordForget reset = (PasswordForget) AppDriver.launch(AppDriver.nextStarted(1_000));
        reset.binding.emailLayout.getEditText().setText("demo@quareto.test");
        reset.binding.sendCode.performClick();
        for (int i = 0; i < 100 && reset.binding.successLayout.getVisibility() != View.VISIBLE; i++) {
            AppDriver.settle(50);
        }
        // The code was mailed: the code and new password form.
        assertEquals(View.VISIBLE, reset.binding.successLayout.getVisibility());
        assertEquals(View.GONE, reset.binding.formLayout.getVisibility());

        String code = BackendServer.sentCode("demo@quareto.test");
        reset.binding.codeLayout.getEditText().setText(code);
        reset.binding.passwordLayout.getEditText().setText("fresh-pass-7");
        reset.binding.repeatPasswordLayout.getEditText().setText("fresh-pass-7");
        reset.binding.resetButton.performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            AppDriver.settle(50);
        }

        // The "password updated" dialog: its sign in button leads back to the sign-in screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no password updated dialog", dialog);
        dialog.findViewById(R.id.bt_getcode).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(reset.isFinishing());

        MediaApi api = reset.viewModel.authRepository.apiService;
        assertNotNull(api.login("demo@quareto.test", "fresh-pass-7").blockingFirst().getAccessToken());
        assertTrue(refused(api, "demo12345"));
    }

    private static boolean refused(MediaApi api, String password) {
        try {
            api.login("demo@quareto.test", password).blockingFirst();
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
