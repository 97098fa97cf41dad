/*
 * Tests that the premium account can cancel its plan, starting either from the home drawer or from
 * the settings screen. openHomeAsPremium signs that account in as SignedInTest.openHome does, then
 * waits for the drawer to show the plan. Each test confirms the cancellation through dialogs,
 * expects the app to restart at SplashActivity, and checks the record the server stores for the
 * user. premiumUser finds that record each time it is called, so every assertion sees the latest
 * state.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import app.home.HomeFragment2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.model.auth.Login;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** A premium user cancels their subscription, from the drawer or from the settings. */
@RunWith(RobolectricTestRunner.class)
public class CancelSubscriptionTest extends SignedInTest {

    /**
     * Returns the stored user with id 2, or null when there is none; a null makes the callers' get
     * calls throw.
     */
    private static JsonObject premiumUser() {
        for (JsonElement u : BackendServer.stored("users").getAsJsonArray()) {
            if (u.getAsJsonObject().get("id").getAsInt() == 2) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** Signs the premium user in and opens the main screen once its drawer shows their plan. */
    private HomeFragment2 openHomeAsPremium() {
        // The steps follow openHome, with the premium account's credentials in place of the demo
        // account's.
        Login login = component.mediaApi.login("premium@quareto.test", "premium12345").blockingFirst();
        component.tokenManager.saveToken(login);
        component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
        component.settingsManager.refresh();
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeFragment2 home = (HomeFragment2) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.HOME_TAG);
        long end = System.currentTimeMillis() + 5_000;
        // Polls in 50 ms steps for up to 5 seconds. Nothing is asserted on a timeout, so an empty
        // plan text surfaces in the caller's assertions.
        while (home.drawerHeaderBinding.premiumText.getText().length() == 0 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        return home;
    }

    @Test
    public void cancelledFromTheDrawerTheSubscriptionEndsAndTheAppStartsAgain() {
        HomeFragment2 home = openHomeAsPremium();
        assertEquals("Paid Viewer", home.drawerHeaderBinding.nameText.getText().toString());
        assertEquals(View.VISIBLE, home.drawerHeaderBinding.premiumLayout.getVisibility());
        assertEquals("Premium: Monthly until 2099-12-31 23:59:59", home.drawerHeaderBinding.premiumText.getText().toString());

        // Tapping the plan opens a dialog whose bt_getcode button opens a second dialog. That
        // dialog's own bt_getcode confirms the cancellation.
        home.drawerHeaderBinding.premiumLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_getcode).performClick();
        // Confirming dismisses the dialog before the app restarts.
        assertFalse(confirm.isShowing());
        assertEquals(SplashActivity.class.getName(), AppDriver.nextStarted(3_000).getComponent().getClassName());
        // The stored premuim field drops to 0 and type becomes JSON null.
        assertEquals(0, premiumUser().get("premuim").getAsInt());
        assertEquals(true, premiumUser().get("type").isJsonNull());
    }

    @Test
    public void cancelledFromTheSettingsTheSubscriptionEndsAndTheAppStartsAgain() throws Exception {
        SettingsActivity settings = SettingsTest.openSettings(openHomeAsPremium());
        assertEquals("Monthly (paypal)", settings.binding.planText.getText().toString());
        assertEquals("Valid until : 2099-12-31", settings.binding.expiryText.getText().toString());
        // The subscribe row stays hidden for a user who already has a plan.
        assertEquals(View.GONE, settings.binding.subscribeLayout.getVisibility());

        // From the settings screen, a single confirmation dialog follows the button.
        settings.binding.premiumActionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals(SplashActivity.class.getName(), AppDriver.nextStarted(3_000).getComponent().getClassName());
        assertEquals(0, premiumUser().get("premuim").getAsInt());
        // The app's locally saved user info is updated too, not only the server's record.
        assertEquals(0, component.authManager.getUserInfo().getPremium().intValue());
    }
}
