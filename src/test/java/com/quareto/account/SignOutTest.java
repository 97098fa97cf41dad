/*
 * Signs in without the UI through the app component's API client and session managers, then taps
 * sign-out on the home fragment of a freshly built main screen. The test checks that the local
 * session is cleared and the screen finishes at once. It then polls userInfoStatus with the old
 * token until the server answers 401, and follows the started splash through to the login screen.
 * endpoint, returned by startBackend, is the base URL the raw OkHttp request goes to.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.home.HomeFragment2;

import base.BaseApplication;

import com.quareto.AppDriver;
import com.quareto.EasyPlexApp;
import com.quareto.data.model.auth.Login;
import com.quareto.di.AppComponent;
import com.quareto.di.AppInjector;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.splash.SplashActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Sign out from the home screen: the session is cleared, the server ends it, sign-in shows. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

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
    public void signOutFromHomeClearsSessionAndShowsSignIn() throws Exception {
        // Signed in through the app's own API client and session managers.
        AppComponent component = AppInjector.component();
        Login login = component.mediaApi.login("demo@quareto.test", "demo12345").blockingFirst();
        component.tokenManager.saveToken(login);
        component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
        assertEquals("demo@quareto.test", component.authManager.getUserInfo().getEmail());
        String oldToken = login.getAccessToken();
        // A 200 here proves the token was live before sign-out, so the later 401 comes from the
        // sign-out.
        assertEquals(200, userInfoStatus(oldToken));

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The home fragment is found by the tag the main screen adds it under.
        HomeFragment2 home = (HomeFragment2) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.HOME_TAG);
        // The sign-in button is hidden while a session exists, which confirms the screen sees the
        // saved token.
        assertEquals(View.GONE, home.binding.signIn.getVisibility());
        home.binding.signOut.performClick();

        assertNull(component.tokenManager.getToken().getAccessToken());
        assertNull(component.authManager.getUserInfo().getEmail());
        assertTrue(main.isFinishing());

        // The server's sign-out is not awaited by the screen; it ends the session soon after.
        long end = System.currentTimeMillis() + 5_000;
        // Polls after each 50 ms settle for up to 5 s of wall-clock time; the assert after the
        // loop reports a timeout.
        while (userInfoStatus(oldToken) != 401 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertEquals(401, userInfoStatus(oldToken));

        // The intent the main screen started as it finished, read from its shadow.
        Intent toSplash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        AppDriver.launch(toSplash);
        Intent next = AppDriver.nextStarted(10_000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The HTTP status the server gives GET api/user with the token. */
    private int userInfoStatus(String token) throws Exception {
        // A new OkHttpClient with no app interceptors, so the Authorization header set here is the
        // only credential sent.
        Request request = new Request.Builder().url(endpoint + "api/user")
                .header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
