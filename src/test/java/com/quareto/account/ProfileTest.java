/*
 * Tests account actions reached from the home drawer, built on SignedInTest.openHome. The covered
 * actions are editing the profile and avatar, managing profiles, removing a device and deleting
 * the account. homeWithAccount and waitUntil poll the main looper in 50 ms steps for up to 5
 * seconds, because the screens fill in asynchronously. Each test checks the screen and also the
 * records the server stores, read through BackendServer.stored.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.devices.UserDevicesManagement;
import com.quareto.ui.profile.EditProfileActivity;
import com.quareto.ui.settings.SettingsActivity;
import com.quareto.ui.splash.SplashActivity;
import com.quareto.ui.users.UserProfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;

/** The account from the home screen's drawer: the profile, the profiles, the devices, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends SignedInTest {

    /** The home screen once its drawer shows the signed-in user. */
    static HomeFragment2 homeWithAccount(SignedInTest test, HomeFragment2 home) {
        long end = System.currentTimeMillis() + 5_000;
        // Waits until the drawer shows the logged-in header, then asserts it, so a timeout fails
        // here rather than at a later click.
        while (home.drawerHeaderBinding.loggedInLayout.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertEquals(View.VISIBLE, home.drawerHeaderBinding.loggedInLayout.getVisibility());
        return home;
    }

    /**
     * Returns null when no stored user has the id; the deleted-account test relies on that.
     */
    private static JsonObject user(int id) {
        for (JsonElement u : BackendServer.stored("users").getAsJsonArray()) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A timeout is not an error here; the assertion that follows a call reports it.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
    }

    @Test
    public void theEditedProfileReachesTheServerAndTheNewPasswordSignsIn() throws Exception {
        HomeFragment2 home = homeWithAccount(this, openHome());
        assertEquals("Demo Viewer", home.drawerHeaderBinding.nameText.getText().toString());
        home.drawerHeaderBinding.editProfileButton.performClick();
        Intent next = AppDriver.nextStarted(2_000);
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        EditProfileActivity edit = (EditProfileActivity) AppDriver.launch(next);
        EditText name = edit.binding.nameLayout.getEditText();
        // The edit screen fills its fields after loading, so the name is waited for before being
        // read.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("Demo Viewer", name.getText().toString());
        assertEquals("demo@quareto.test", edit.binding.emailLayout.getEditText().getText().toString());

        name.setText("Demo Renamed");
        edit.binding.passwordLayout.getEditText().setText("newsecret77");
        edit.binding.updateButton.performClick();
        // The activity finishes once the update completes; only then are the stored name and the
        // next screen checked.
        waitUntil(edit::isFinishing);
        assertEquals("Demo Renamed", user(1).get("name").getAsString());
        assertEquals(SettingsActivity.class.getName(), AppDriver.nextStarted(1_000).getComponent().getClassName());
        // Signing in with the new password shows the password change reached the server.
        assertNotNull(component.mediaApi.login("demo@quareto.test", "newsecret77").blockingFirst().getAccessToken());

        // A picture picked with the device's picker, which answers a content:// address, is uploaded.
        EditProfileActivity again = (EditProfileActivity) AppDriver.launch(new Intent(app, EditProfileActivity.class));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // The content resolver now serves these bytes for the picked address, so the app can read
        // the picture.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(png));
        again.binding.avatarButton.performClick();
        // The avatar button starts an activity for a result; that intent is launched as its own
        // activity, which then starts a chooser.
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        Activity picker = AppDriver.launch(pick);
        Intent chooser = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser is answered with the picked address, and the picker's result code and intent
        // are passed back to the edit screen.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(again).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> !user(1).get("avatar").isJsonNull());
        assertTrue(user(1).get("avatar").getAsString().endsWith("1-42"));
        // The server serves the picture at the URL it answered.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(user(1).get("avatar").getAsString()).build()).execute()) {
            assertEquals(200, served.code());
            // The bytes served back must equal the uploaded ones exactly.
            assertTrue(java.util.Arrays.equals(png, served.body().bytes()));
        }
    }

    @Test
    public void aProfileIsAddedRenamedInEditModeDeletedAndChosen() throws Exception {
        // Setting profile_mode and refreshing before the home opens makes the edit-profile button
        // lead to UserProfiles rather than EditProfileActivity.
        BackendServer.setSetting("profile_mode", 1);
        component.settingsManager.refresh();
        HomeFragment2 home = homeWithAccount(this, openHome());
        home.drawerHeaderBinding.editProfileButton.performClick();
        UserProfiles profiles = (UserProfiles) AppDriver.launch(AppDriver.nextStarted(2_000));
        RecyclerView list = profiles.findViewById(R.id.profiles_list);

        for (String name : new String[] {"Kids", "Guest"}) {
            profiles.findViewById(R.id.add_profile).performClick();
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.et_profile_name)).setText(name);
            add.findViewById(R.id.bt_rename).performClick();
            // The expected count is 1 after the first name and 2 after the second; each add
            // completes before the next dialog opens.
            waitUntil(() -> profiles.adapter.getItemCount() == (name.equals("Kids") ? 1 : 2));
        }
        assertEquals(2, BackendServer.stored("profiles").getAsJsonArray().size());
        // Settling lets the list lay out its new rows before the test reads children.
        AppDriver.settle(100);
        assertEquals("Guest", ((TextView) list.getChildAt(1)).getText().toString());

        // Edit mode: a tap renames or deletes.
        profiles.findViewById(R.id.edit_profiles).performClick();
        assertEquals("Edit profiles", ((TextView) profiles.findViewById(R.id.profiles_title)).getText().toString());
        AppDriver.settle(100);
        list.getChildAt(0).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_profile_name)).setText("Little ones");
        rename.findViewById(R.id.bt_rename).performClick();
        waitUntil(() -> "Little ones".equals(profiles.adapter.items.get(0).getName()));
        AppDriver.settle(100);
        // After the rename, row 1 still holds the second profile; deleting it leaves only the
        // renamed one.
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_delete).performClick();
        waitUntil(() -> profiles.adapter.getItemCount() == 1);
        JsonArray left = BackendServer.stored("profiles").getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals("Little ones", left.get(0).getAsJsonObject().get("name").getAsString());

        // Out of edit mode a tap watches as that profile.
        profiles.findViewById(R.id.edit_profiles).performClick();
        AppDriver.settle(100);
        list.getChildAt(0).performClick();
        Intent main = AppDriver.nextStarted(3_000);
        assertEquals(BaseActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Little ones", component.authManager.getProfile().getName());
        // Choosing a profile also stores main_account as false.
        assertFalse(component.preferences.getBoolean("main_account", true));
    }

    @Test
    public void aDeviceIsRemovedFromTheAccount() throws Exception {
        HomeFragment2 home = openHome();
        // Both devices are added through the API before settings open, so the list loads with two
        // rows.
        component.mediaApi.addDevice("serial-tv", "Bravia", "Living room TV").blockingFirst();
        component.mediaApi.addDevice("serial-tab", "Tab S9", "Tablet").blockingFirst();
        SettingsActivity settings = SettingsTest.openSettings(home);
        settings.binding.devicesButton.performClick();
        Intent next = AppDriver.nextStarted(3_000);
        assertEquals(UserDevicesManagement.class.getName(), next.getComponent().getClassName());
        UserDevicesManagement devices = (UserDevicesManagement) AppDriver.launch(next);
        waitUntil(() -> devices.devicesList.getChildCount() == 2);
        LinearLayout first = (LinearLayout) devices.devicesList.getChildAt(0);
        // Each row holds the device label as its first child and a remove button as its second.
        assertEquals("Living room TV (Bravia)", ((TextView) first.getChildAt(0)).getText().toString());
        ((Button) first.getChildAt(1)).performClick();
        waitUntil(() -> devices.devicesList.getChildCount() == 1);
        assertEquals(1, BackendServer.stored("devices").getAsJsonArray().size());
        // Only the second device's record remains on the server.
        assertEquals("serial-tab", BackendServer.stored("devices").getAsJsonArray().get(0).getAsJsonObject().get("serial_number").getAsString());
    }

    @Test
    public void aDeletedAccountCannotSignInAgain() throws Exception {
        HomeFragment2 home = homeWithAccount(this, openHome());
        home.drawerHeaderBinding.deleteAccountButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_getcode).performClick();
        Intent splash = AppDriver.nextStarted(3_000);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The user's record is gone from the server.
        assertEquals(null, user(1));
        // The start that follows meets the refused token: signed out, it opens sign-in.
        AppDriver.launch(splash);
        assertEquals(com.quareto.ui.login.LoginActivity.class.getName(), AppDriver.nextStarted(10_000).getComponent().getClassName());
        assertEquals(null, component.tokenManager.getToken().getAccessToken());
        assertEquals(null, component.authManager.getUserInfo().getEmail());
        try {
            component.mediaApi.login("demo@quareto.test", "demo12345").blockingFirst();
            throw new AssertionError("signed in with a deleted account");
        } catch (RuntimeException refused) {
            // The refusal surfaces as a RuntimeException whose message carries the 401 status.
            assertTrue(refused.getMessage(), refused.getMessage().contains("401"));
        }
    }
}
