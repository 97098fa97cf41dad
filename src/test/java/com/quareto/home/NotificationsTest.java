/*
 * Checks three things on a signed-in app under Robolectric: a channel notification's path from
 * broadcast to posted notification, the main screen's offline dialog, and the headers sent with
 * API requests. In the first test a local broadcast makes the home screen start the notification
 * handler service, and the test runs that service itself. The service posts a system notification
 * whose content intent opens the channel's details screen, and the same item then appears in the
 * home screen's own list. The network test switches the shadowed active network and watches the
 * view model and dialogs. The header test recomputes the signature values from the package
 * manager.
 */
package com.quareto.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.home.HomeFragment2;

import com.quareto.AppDriver;
import com.quareto.SignedInTest;
import com.quareto.R;
import com.quareto.data.local.entity.Media;
import com.quareto.data.local.entity.Stream;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.notifications.NotificationHandlerService;
import com.quareto.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The home screen's notifications, the main screen's network receiver and the API client's headers. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends SignedInTest {

    @Test
    public void localNotificationLoadsItsChannelAndOpensIt() {
        HomeFragment2 home = openHome();
        // The channel is in the device's list, as its favourite button keeps it.
        component.mediaRepository.streamsDao.insert(new Stream("301", "301", null, "Quareto News", "https://live.quareto.invalid/news/index.m3u8", ""));
        // The "tmdb" extra matches the id of the Stream row inserted above; the next test sends
        // "302", which has no row, and no service starts, so this lookup decides whether anything
        // happens.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(HomeFragment2.ACTION_NOTIFICATION)
                .putExtra("tmdb", "301").putExtra("title", "Live now").putExtra("message", "The evening news starts"));
        AppDriver.settle(300);
        // Robolectric records started services without running them, so the test takes the
        // recorded intent and then builds the service and delivers one start command itself (flags
        // 0, start id 1).
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationHandlerService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(NotificationHandlerService.class, service).create().startCommand(0, 1);

        // Robolectric gives each test a fresh application, so index 0 is the notification this
        // service posted.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Live now", shadowOf(posted).getContentTitle().toString());
        // getSavedIntent reads the intent inside the PendingIntent without sending it, so the
        // screen it would open can be built by hand below.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(StreamingetailsActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Quareto News", ((Media) opens.getParcelableExtra("movie")).getName());
        // The channel opened is the server's whole record, which its details screen reads.
        StreamingetailsActivity channel = Robolectric.buildActivity(StreamingetailsActivity.class, opens).setup().get();
        // The expected text is the views label followed by "1,200", a count the inserted Stream
        // row does not carry.
        assertEquals(channel.getString(R.string.views) + "1,200",
                channel.binding.viewsText.getText().toString());

        // It is in the home screen's notification list too, which "delete all" (a long press) empties.
        home.refresh();
        // This notificationManager is the fragment's list adapter, counted with getItemCount, not
        // the system NotificationManager used above.
        assertEquals(1, home.notificationManager.getItemCount());
        home.binding.notificationsButton.performLongClick();
        AppDriver.settle(300);
        // The toast shows the delete path finished before the list is read again.
        assertEquals(app.getString(R.string.all_notifications_has_been_deleted), ShadowToast.getTextOfLatestToast());
        home.refresh();
        assertEquals(0, home.notificationManager.getItemCount());
    }

    @Test
    public void notificationOfChannelNotOnDeviceOpensNothing() {
        openHome();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(HomeFragment2.ACTION_NOTIFICATION).putExtra("tmdb", "302"));
        AppDriver.settle(300);
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void networkReceiverShowsOfflineDialogUntilOnline() {
        // setup() runs create, start and resume, which is when the screen's connectivity receiver
        // gets registered.
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, the network type, subtype 0, isAvailable true and
        // the coarse state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Connectivity changes arrive as a normal broadcast on the application context, not
        // through the local broadcast manager used in the first test.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.settle(100);
        assertEquals(Boolean.FALSE, main.viewModel.connectionStatus.getValue());
        // The first dialog is kept so the test can check it is closed later, after a second
        // broadcast has replaced the field.
        Dialog offline = main.connectionDialog;
        assertTrue(offline.isShowing());
        // A second offline broadcast (the receiver is registered again on each start) replaces the dialog.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.settle(100);
        Dialog again = main.connectionDialog;

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.settle(100);
        assertEquals(Boolean.TRUE, main.viewModel.connectionStatus.getValue());
        // Both dialogs must be closed once online, so replacing the dialog must not leave the
        // first one showing.
        assertFalse(offline.isShowing());
        assertFalse(again.isShowing());
    }

    @Test
    public void requestsCarryTheAppHeaders() throws Exception {
        openHome();
        // Opening home has already made the /api/home request, and the fake server returns the
        // headers it recorded for that path.
        com.sun.net.httpserver.Headers headers = BackendServer.lastHeaders("/api/home");
        assertEquals("application/json", headers.getFirst("Accept"));
        assertEquals("com.quareto", headers.getFirst("packagename"));
        assertFalse(headers.getFirst("User-Agent").isEmpty());
        // GET_SIGNATURES returns the package's signing certificates; the header is expected to
        // carry the first one as toCharsString gives it.
        android.content.pm.Signature signature = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures[0];
        assertEquals(signature.toCharsString(), headers.getFirst("signature"));
        StringBuilder hash = new StringBuilder();
        // The hash256 header is the lowercase hex SHA-256 of the raw signature bytes, 64
        // characters for its 32 bytes; "%02x" keeps the leading zero and formats a negative byte
        // unsigned, so -1 becomes "ff" and 10 becomes "0a".
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
            hash.append(String.format("%02x", b));
        }
        assertEquals(hash.toString(), headers.getFirst("hash256"));
    }
}
