/*
 * Covers a movie's trailer button. The first test follows its intent into YoutubePlayer, brings
 * the library's page to ready, and checks that the page loads the trailer's id and that the
 * full-screen player hides the system bars again. The second test checks that a movie with no
 * trailer shows a dialog and starts nothing. The ready sequence needs this order: network
 * available, looper idle, bridge sendReady, looper idle.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.quareto.ui.player.activities.YoutubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A movie's trailer button and the YouTube player it opens. */
@RunWith(RobolectricTestRunner.class)
public class MovieTrailerTest extends PlayTest {

    @Test
    public void theTrailerPlaysInTheEmbeddedPlayer() throws Exception {
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        // With a trailer, the button starts YoutubePlayer; launching that intent brings up the
        // player.
        details.binding.trailerButton.performClick();
        Intent trailer = AppDriver.nextStarted(2_000);
        assertEquals(YoutubePlayer.class.getName(), trailer.getComponent().getClassName());
        YoutubePlayer player = (YoutubePlayer) AppDriver.launch(trailer);
        // The YouTube player's page says it is ready; the player then loads the video by its id.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            // Only the YouTube library's callbacks are told the network is available; those of
            // other code are left alone.
            if (callback.getClass().getName().startsWith("com.pierfrancescosoffritti")) {
                callback.onAvailable(network.getActiveNetwork());
            }
        }
        // Idling lets the library act on the network before the bridge is reached.
        shadowOf(Looper.getMainLooper()).idle();
        // the player view holds the library's player view, which holds the page
        WebView page = (WebView) ((ViewGroup) player.playerView.getChildAt(0)).getChildAt(0);
        ((YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is sent a javascript call that loads the video by the trailer's id.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:loadVideo('laugh-track-trailer'"));
        // The bars the user brings back over the full-screen player are hidden again at once (SystemUiVisibilityListener).
        android.view.View decor = player.getWindow().getDecorView();
        // A visible-flags change stands for the user bringing the bars back; after idling, the
        // hide-navigation flag must be set again.
        decor.dispatchSystemUiVisibilityChanged(android.view.View.SYSTEM_UI_FLAG_VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((decor.getSystemUiVisibility() & android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void aMovieWithoutTrailerSaysSo() {
        openHome();
        // Movie "2" has no trailer, so pressing the button only shows the no-trailer dialog.
        MovieDetailsActivity details = open("2");
        details.binding.trailerButton.performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        // The dialog's message is the no-trailer string, and no activity starts.
        assertEquals(app.getString(R.string.dialog_no_trailer_message), ((TextView) none.findViewById(R.id.dialog_message)).getText().toString());
        assertNull(AppDriver.nextStarted(300));
    }
}
