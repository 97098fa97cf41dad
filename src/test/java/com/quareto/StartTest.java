/*
 * Robolectric tests of the app's start, each building SplashActivity and checking which activity
 * it starts next. Each test starts the backend and reads the app's preferences first, and stops
 * the backend afterwards. Most tests set first_launch_done beforehand so the splash skips the
 * language screen. The first-run test leaves it unset so that screen appears. One test takes the
 * network away and another stops the server before the splash starts.
 */
package com.quareto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseApplication;

import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.login.LoginActivity;
import com.quareto.ui.splash.ConfiigurationFirstLaunch;
import com.quareto.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The app's start: splash, settings from the server, first-launch language choice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private EasyPlexApp app;
    private SharedPreferences preferences;

    @Before
    public void startServer() {
        AppDriver.startBackend();
        app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        preferences = BaseApplication.preferences(app);
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void splashAppliesServerSettingsAndOpensSignIn() {
        preferences.edit().putBoolean("first_launch_done", true).commit();
        // Settings start without an app version, so the later value proves the splash loaded it
        // from the server.
        assertNull(app.getSettings().getSettings().getAppVersion());

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppDriver.nextStarted(10_000);

        assertNotNull("the splash opened no screen", next);
        assertEquals("1.0.0", app.getSettings().getSettings().getAppVersion());
        // The server's settings don't let the user skip sign-in.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunStoresChosenLanguageThenMovesOn() throws Exception {
        // first_launch_done is not set here, which sends the splash to the language screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppDriver.nextStarted(10_000);
        assertEquals(ConfiigurationFirstLaunch.class.getName(), next.getComponent().getClassName());

        ConfiigurationFirstLaunch firstLaunch = (ConfiigurationFirstLaunch) AppDriver.launch(next);
        RecyclerView list = firstLaunch.binding.recyclerView;
        // A RecyclerView creates its view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The expected value is read from the activity's own list, so the assertion does not
        // depend on the list's contents.
        String french = firstLaunch.languages.get(1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.settle(100);
        assertEquals(french, preferences.getString(BaseApplication.PREF_LANGUAGE, null));

        firstLaunch.binding.button.performClick();
        // getNextStartedActivity reads the shadow without waiting, so the button must start
        // sign-in during the click.
        Intent afterChoice = shadowOf(firstLaunch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), afterChoice.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkSplashOpensMainScreen() {
        preferences.edit().putBoolean("first_launch_done", true).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash goes straight to the main screen without asking the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppDriver.nextStarted(5_000);

        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverDownKeepsSplashOnItsOfflinePanel() {
        preferences.edit().putBoolean("first_launch_done", true).commit();
        // Stopping the server before the splash starts makes its requests fail.
        BackendServer.stop();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // After 3 seconds with nothing started, the splash must report itself unconnected and show
        // its offline panel.
        assertNull(AppDriver.nextStarted(3_000));
        assertFalse(splash.splashViewModel.connected.get());
        assertEquals(View.VISIBLE, splash.binding.offlinePanel.getVisibility());
    }
}
