/*
 * Drives the home drawer's menu through choose, which fires an item by id and settles briefly,
 * then checks what each entry opens. The entries checked are the My List screen with its tabs, the
 * suggestion form, whose sends land among the backend's stored suggestions, the about and privacy
 * dialogs, and the settings activity.
 */
package com.quareto.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import app.home.HomeFragment2;

import com.google.gson.JsonArray;
import com.quareto.AppDriver;
import com.quareto.SignedInTest;
import com.quareto.R;
import com.quareto.ui.settings.SettingsActivity;

import home.BrowseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The home screen's drawer: My List, suggestions, about, privacy and settings. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends SignedInTest {

    private static void choose(HomeFragment2 home, int entry) {
        // performIdentifierAction runs the item's action as a tap would, without opening the
        // drawer.
        home.binding.navView.getMenu().performIdentifierAction(entry, 0);
        AppDriver.settle(100);
    }

    @Test
    public void myListShowsTheUsersWatchlistByKind() {
        HomeFragment2 home = openHome();
        // Favorites are added after home opens, and My List reads them when it is shown.
        component.mediaApi.addFavorite("3").blockingFirst();
        component.mediaApi.addFavorite("101").blockingFirst();
        component.mediaApi.addFavorite("102").blockingFirst();

        choose(home, R.id.nav_mylist);
        // The My List screen is looked up by using its class's simple name as the fragment tag.
        BrowseFragment myList = (BrowseFragment) home.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(BrowseFragment.class.getSimpleName());
        // The watchlist comes over the network, so the test waits up to five seconds for it to
        // fill.
        long end = System.currentTimeMillis() + 5_000;
        while (myList.watchlist.isEmpty() && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        // The first tab lists movies and the second lists series.
        assertEquals("The Quiet Vault", titles(myList.list));
        myList.tabLayout.getTabAt(1).select();
        AppDriver.settle(100);
        assertEquals("Signal Town, Kitchen Rules", titles(myList.list));
    }

    @Test
    public void suggestionReachesServerAndEmptyOneIsRefused() {
        HomeFragment2 home = openHome();
        choose(home, R.id.nav_suggestions);
        Dialog form = ShadowDialog.getLatestDialog();
        // Sending the form empty leaves it open and stores nothing.
        form.findViewById(R.id.view_report).performClick();
        AppDriver.settle(500);
        assertTrue(form.isShowing());
        assertEquals(0, suggestions().size());

        ((EditText) form.findViewById(R.id.et_post)).setText("Please add Harbor Lights 3");
        form.findViewById(R.id.view_report).performClick();
        // Waits up to five seconds for the form to close after a send is accepted.
        long end = System.currentTimeMillis() + 5_000;
        while (form.isShowing() && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertFalse(form.isShowing());
        assertEquals("Please add Harbor Lights 3", suggestions().get(0).getAsJsonObject().get("message").getAsString());
        // The stored entry carries the message and the sender's name.
        assertEquals("Demo Viewer", suggestions().get(0).getAsJsonObject().get("name").getAsString());

        // An empty one sent after it is refused too: the form stays open.
        choose(home, R.id.nav_suggestions);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.view_report).performClick();
        AppDriver.settle(500);
        assertTrue(again.isShowing());
        assertEquals(1, suggestions().size());
    }

    private static JsonArray suggestions() {
        // Before any send there is nothing stored, which reads as an empty array so that size
        // checks still work.
        return BackendServer.stored("suggestions") == null ? new JsonArray() : BackendServer.stored("suggestions").getAsJsonArray();
    }

    @Test
    public void aboutPrivacyAndSettingsEntries() {
        HomeFragment2 home = openHome();
        choose(home, R.id.nav_aboutus);
        // About shows the app's version, privacy shows the policy text, and settings starts the
        // settings activity.
        assertEquals("Version: 1.0.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.app_version)).getText().toString());
        choose(home, R.id.nav_privacy);
        assertEquals("Quareto keeps your email and viewing history only to run your account.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        choose(home, R.id.nav_settings);
        assertEquals(SettingsActivity.class.getName(), AppDriver.nextStarted(2_000).getComponent().getClassName());
    }
}
