package com.quareto;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment2;

import base.BaseApplication;

import com.quareto.data.model.auth.Login;
import com.quareto.di.AppComponent;
import com.quareto.di.AppInjector;
import com.quareto.ui.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * A test of the screens a signed-in user reaches: the backend stand-in runs, the first launch is
 * done, and openHome() signs the demo user in and opens the main screen as the splash does.
 */
public abstract class SignedInTest {

    protected EasyPlexApp app;
    protected AppComponent component;
    /** The main screen that openHome() opened. */
    protected org.robolectric.android.controller.ActivityController<BaseActivity> main;

    @Before
    public void startBackend() {
        AppDriver.startBackend();
        app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        BaseApplication.preferences(app).edit().putBoolean("first_launch_done", true).commit();
        component = AppInjector.component();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Signs the demo user in, loads the server's settings as the splash does and opens the main screen's home. */
    protected HomeFragment2 openHome() {
        Login login = component.mediaApi.login("demo@quareto.test", "demo12345").blockingFirst();
        component.tokenManager.saveToken(login);
        component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
        component.settingsManager.refresh();
        main = Robolectric.buildActivity(BaseActivity.class).setup();
        HomeFragment2 home = (HomeFragment2) main.get().getSupportFragmentManager().findFragmentByTag(BaseActivity.HOME_TAG);
        long end = System.currentTimeMillis() + 10_000;
        while (home.binding.homeContent.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertEquals(View.VISIBLE, home.binding.homeContent.getVisibility());
        return home;
    }

    /** The titles a list of posters shows on the screen, in order. */
    protected static String titles(RecyclerView row) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView title = row.getChildAt(i).findViewById(R.id.title);
            shown.append(i == 0 ? "" : ", ").append(title.getText());
        }
        return shown.toString();
    }
}
