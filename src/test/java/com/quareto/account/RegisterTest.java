/*
 * Tests registering a new account from the sign-in screen. The test fills the register form and
 * follows the app to RegistrationSucess. It then checks the token the app stored: a direct HTTP
 * call to api/user with that token must return the new, non-premium user. Finally, signing in
 * through the app's API client with the new credentials must give a fresh token.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import base.BaseApplication;

import com.google.gson.Gson;
import com.quareto.AppDriver;
import com.quareto.EasyPlexApp;
import com.quareto.R;
import com.quareto.data.model.auth.UserAuthInfo;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.register.RegisterActivity;
import com.quareto.ui.register.RegistrationSucess;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Register from the login screen: the new user is signed in, then signs in again with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String EMAIL = "newuser@quareto.test";
    private static final String PASSWORD = "newpass123";

    /**
     * The backend's base URL from startBackend; paths such as api/user are appended to it
     * directly.
     */
    private String endpoint;

    @Before
    public void startServer() {
        endpoint = AppDriver.startBackend();
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        BaseApplication.preferences(app).edit().putBoolean("first_launch_done", true).commit();
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void registerSignsInThenTheNewAccountSignsIn() throws Exception {
        LoginActivity login = AppDriver.openSignIn();

        login.findViewById(R.id.register_link).performClick();
        Intent toRegister = AppDriver.nextStarted(2_000);
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        RegisterActivity register = (RegisterActivity) AppDriver.launch(toRegister);

        register.binding.nameInput.getEditText().setText("New User");
        // The email goes into phoneInput; the test later signs in with that email.
        register.binding.phoneInput.getEditText().setText(EMAIL);
        register.binding.passwordInput.getEditText().setText(PASSWORD);
        register.binding.registerButton.performClick();

        Intent toSuccess = AppDriver.nextStarted(10_000);
        assertNotNull("registering opened no screen", toSuccess);
        assertEquals(RegistrationSucess.class.getName(), toSuccess.getComponent().getClassName());
        RegistrationSucess success = (RegistrationSucess) AppDriver.launch(toSuccess);
        assertNotNull(success.binding.continueButton);
        // The token is read from the register screen's view model after success, so it is the one
        // registration stored.
        String token = register.viewModel.getToken().getAccessToken();
        assertNotNull("no token stored", token);

        // The stored token is the new user's session on the server, and the user is not premium.
        Request userInfo = new Request.Builder().url(endpoint + "api/user")
                .header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(userInfo).execute()) {
            assertEquals(200, response.code());
            UserAuthInfo user = new Gson().fromJson(response.body().string(), UserAuthInfo.class);
            assertEquals(EMAIL, user.getEmail());
            assertEquals(Integer.valueOf(0), user.getPremium());
        }
        // Signing in with the new account works through the app's own API client.
        String signedIn = register.signupViewModel.api.login(EMAIL, PASSWORD).blockingFirst().getAccessToken();
        assertNotNull(signedIn);
        // A new sign-in gives a different token from the one registration stored.
        assertNotEquals(token, signedIn);
    }
}
