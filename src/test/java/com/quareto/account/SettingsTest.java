/*
 * Exercises the settings screen of a signed-in user, reached through the home drawer by
 * openSettings, which SubscribeTest reuses. Each test changes a setting, then checks both the
 * stored preference and its effect elsewhere: the trailer held back on mobile data, the ratio and
 * subtitle labels, the push topic subscription, and the continue-watching row after the history is
 * cleared. onMobileData fakes a cellular connection through Robolectric shadows. The last test
 * reads SwipeRefreshLayout's listener by reflection to refresh without a gesture.
 */
package com.quareto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.home.HomeFragment2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The settings screen, opened from the home screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SignedInTest {

    /** Opens the settings as the drawer's entry does. */
    static SettingsActivity openSettings(HomeFragment2 home) throws ClassNotFoundException {
        // performIdentifierAction runs the drawer item's handler as a tap would, without opening
        // the drawer.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // Waits up to 2 s for the started intent and launches it; the 300 ms settle lets pending
        // work run before the tests read the switches.
        SettingsActivity settings = (SettingsActivity) AppDriver.launch(AppDriver.nextStarted(2_000));
        AppDriver.settle(300);
        return settings;
    }

    /** The device's only network becomes a mobile one. */
    private void onMobileData() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A capabilities object with only the cellular transport, set for the active network, so
        // code that asks about that network sees mobile data and no Wi-Fi.
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), mobile);
    }

    @Test
    public void wifiOnlyChosenInSettingsKeepsTheTrailerFromPlayingOnMobileData() throws Exception {
        SettingsActivity settings = openSettings(openHome());
        // The Wi-Fi-only switch starts off; one click turns it on and stores wifi_check as true.
        assertFalse(settings.binding.wifiSwitch.isChecked());
        settings.binding.wifiSwitch.performClick();
        assertTrue(component.preferences.getBoolean("wifi_check", false));

        onMobileData();
        Media serie = component.mediaApi.getSerieDetails("101").blockingFirst();
        // The details screen is built directly with the fetched series as its movie extra, so the
        // check depends only on the trailer button.
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class,
                new Intent(app, SerieDetailsActivity.class).putExtra("movie", serie)).setup().visible().get();
        AppDriver.settle(500);
        details.binding.trailerButton.performClick();
        // No screen may start within 500 ms: the player is held back and the Wi-Fi dialog is shown
        // instead.
        assertNull(AppDriver.nextStarted(500));
        Dialog wifi = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_wifi_title), ((TextView) wifi.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void aspectRatioSubtitleBackgroundAndLanguageChoices() throws Exception {
        SettingsActivity settings = openSettings(openHome());
        settings.binding.aspectRatioLayout.performClick();
        AlertDialog ratios = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 4 of the ratio list is 16:9; both the stored value and the label follow the pick.
        shadowOf(ratios.getListView()).performItemClick(4);
        assertEquals("16:9", component.preferences.getString("player_aspect_ratio", null));
        assertEquals("Current: 16:9", settings.binding.aspectRatioText.getText().toString());

        settings.binding.subtitleBackgroundLayout.performClick();
        AlertDialog colors = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the background list is Black.
        shadowOf(colors.getListView()).performItemClick(1);
        assertEquals("Black", component.preferences.getString("subs_background", null));
        assertEquals("Current: Black", settings.binding.subtitleBackgroundText.getText().toString());

        // The language is chosen again on the first-launch screen, in place of the settings.
        settings.binding.languageButton.performClick();
        assertEquals(com.quareto.ui.splash.ConfiigurationFirstLaunch.class.getName(), AppDriver.nextStarted(1_000).getComponent().getClassName());
        // The settings screen finishes once it hands over to the first-launch screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pushNotificationsOffUnsubscribesAndOnSubscribesAgain() throws Exception {
        SettingsActivity settings = openSettings(openHome());
        // Notifications start enabled, so the first click turns them off.
        assertTrue(settings.binding.pushNotificationSwitch.isChecked());
        settings.binding.pushNotificationSwitch.performClick();
        assertFalse(component.preferences.getBoolean("switch_push_notification", true));
        // Each off click must remove the app topic from the subscribed topics and each on click
        // must add it back.
        assertFalse(FirebaseMessaging.getInstance().topics().contains(TopicsSubscriber.APP_TOPIC));

        settings.binding.pushNotificationSwitch.performClick();
        assertTrue(component.preferences.getBoolean("switch_push_notification", false));
        assertTrue(FirebaseMessaging.getInstance().topics().contains(TopicsSubscriber.APP_TOPIC));

        // Off again: the subscription just made is dropped.
        settings.binding.pushNotificationSwitch.performClick();
        assertFalse(FirebaseMessaging.getInstance().topics().contains(TopicsSubscriber.APP_TOPIC));
    }

    @Test
    public void clearingTheWatchHistoryEmptiesContinueWatching() throws Exception {
        // Stores one history entry before the home screen opens, so the continue-watching row has
        // something to show.
        component.mediaRepository.historyDao.handleMedia(component.mediaApi.getMediaStream("1", "b7e2c94f1a6d4083").blockingFirst());
        HomeFragment2 home = openHome();
        assertEquals(View.VISIBLE, home.binding.continueWatchingLayout.getVisibility());

        SettingsActivity settings = openSettings(home);
        settings.binding.clearHistoryButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // bt_getcode is the confirm dialog's positive button.
        confirm.findViewById(R.id.bt_getcode).performClick();
        assertFalse(confirm.isShowing());
        // Finishing settings leaves the home fragment from openHome as the screen under test.
        settings.finish();

        // Back on the home screen, pulling to refresh reads the history again.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(home.binding.swipeRefreshLayout)).onRefresh();
        AppDriver.settle(500);
        // The row hides once the refreshed history comes back empty.
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
    }
}
