/*
 * Checks email sign-in and the server-driven steps around it, each against a backend started in
 * startServer with the first launch already marked done. openLoginForm opens sign-in and asserts
 * the plain form shows with no access-code step. Tests that switch a server setting such as
 * device_check or access_code set it before the screen opens. Success is judged by the next
 * started screen and by the token and user info stored in preferences; failure is judged by the
 * error text, the toast and the absence of a token.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.managers.AuthManager;
import app.managers.RegisterViewModel;
import app.misc.ApiConfig;
import app.misc.DeviceUtils;
import app.network.interceptors.MediaApi;

import base.BaseApplication;

import com.google.gson.Gson;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Sign in with email and password, from the splash that leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The app's preferences, used by the setup and by the checks that read back the stored session
     * and access code.
     */
    private SharedPreferences preferences;

    @Before
    public void startServer() {
        AppDriver.startBackend();
        preferences = BaseApplication.preferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the flag is stored before any screen starts.
        preferences.edit().putBoolean("first_launch_done", true).commit();
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    /** From the splash to the login form (the data asks for no access code). */
    private LoginActivity openLoginForm() throws Exception {
        LoginActivity login = AppDriver.openSignIn();
        assertEquals(View.GONE, login.binding.accessCodeLayout.getVisibility());
        assertEquals(View.VISIBLE, login.binding.loginLayout.getVisibility());
        return login;
    }

    @Test
    public void signInOpensMainScreenWithSessionStored() throws Exception {
        LoginActivity login = openLoginForm();

        login.binding.email.setText("demo@quareto.test");
        login.binding.password.setText("demo12345");
        login.binding.loginButton.performClick();
        // Waits up to 10 s for sign-in to finish and start the next screen; null means nothing
        // started.
        Intent next = AppDriver.nextStarted(10_000);

        assertNotNull("sign-in opened no screen", next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // New managers over the same preferences show the state persisted to preferences, not what
        // the login screen holds in memory.
        assertNotNull(new RegisterViewModel(preferences, new Gson()).getToken().getAccessToken());
        assertEquals("demo@quareto.test", new AuthManager(preferences, new Gson()).getUserInfo().getEmail());
    }

    @Test
    public void signInRegistersTheDeviceWhenSettingsAskForIt() throws Exception {
        // Set before openLoginForm, so the setting is in place from the app's first request.
        BackendServer.setSetting("device_check", 1);
        LoginActivity login = openLoginForm();
        login.binding.email.setText("demo@quareto.test");
        login.binding.password.setText("demo12345");
        login.binding.loginButton.performClick();
        assertNotNull(AppDriver.nextStarted(10_000));

        MediaApi api = login.loginViewModel.authRepository.apiService;
        // The serial the app reports for this device, used to find its entry in the server's
        // device list.
        String serial = DeviceUtils.getDeviceId(login);
        boolean registered = false;
        // Registration may finish after the next screen starts, so the device list is fetched
        // again after each 50 ms settle, up to 100 times, until the serial appears.
        for (int i = 0; i < 100 && !registered; i++) {
            AppDriver.settle(50);
            registered = api.getDevices().blockingFirst().getDevices().stream()
                    .anyMatch(device -> serial.equals(device.getSerialNumber()));
        }
        assertTrue("device not registered", registered);
    }

    @Test
    public void accessCodeIsCheckedByServerBeforeLoginForm() throws Exception {
        BackendServer.setSetting("access_code", 1);
        LoginActivity login = AppDriver.openSignIn();
        assertEquals(View.VISIBLE, login.binding.accessCodeLayout.getVisibility());

        login.binding.accessCodeInput.setText("WRONG-CODE");
        login.binding.accessCodeButton.performClick();
        // Gives the server's answer time to arrive before the toast is read.
        AppDriver.settle(1_000);
        assertEquals(login.getString(R.string.access_code), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.binding.accessCodeLayout.getVisibility());
        // A refused code stores nothing under ApiConfig.emptyToken; the accepted one below is
        // stored there exactly as typed.
        assertNull(preferences.getString(ApiConfig.emptyToken, null));

        login.binding.accessCodeInput.setText("QUARETO-2024");
        login.binding.accessCodeButton.performClick();
        AppDriver.settle(1_000);
        assertEquals("QUARETO-2024", preferences.getString(ApiConfig.emptyToken, null));
        assertEquals(View.GONE, login.binding.accessCodeLayout.getVisibility());
        assertEquals(View.VISIBLE, login.binding.loginLayout.getVisibility());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = openLoginForm();

        login.binding.email.setText("demo@quareto.test");
        login.binding.password.setText("wrong-password");
        login.binding.loginButton.performClick();

        assertNull(AppDriver.nextStarted(2_000));
        // The server's own message, which must appear both inline and in a toast.
        String message = "These credentials do not match our records.";
        assertEquals(View.VISIBLE, login.binding.loginError.getVisibility());
        assertEquals(message, login.binding.loginError.getText().toString());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // No access token was stored for the failed attempt.
        assertNull(new RegisterViewModel(preferences, new Gson()).getToken().getAccessToken());
        assertFalse(login.isFinishing());
    }
}
