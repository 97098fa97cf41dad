/*
 * Plays a movie from its details screen through the server and quality dialogs. The tests check
 * that the built-in player gets the picked quality and that the host page is requested once. They
 * also check that player_mode 1 sends the stream to VLC through the player sheet, and that the
 * embed server opens EmbedActivity with its page link.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EmbedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Playing a movie from its details screen: servers, qualities and the player. */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayTest extends PlayTest {

    @Test
    public void aServerThenAQualityPlaysInTheBuiltInPlayer() {
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        details.binding.buttonMore.performClick();
        // pick(1) is Server 2, whose host page lists two qualities.
        assertEquals("Server 1 - EN, Server 2 - FR, Server 3 - EN", pick(1));
        AppDriver.settle(1_000);
        // pick(1) is 480p, which the player link must match.
        assertEquals("1080p, 480p", pick(1));
        assertEquals("https://media.quareto.invalid/laugh-track/480.mp4", playerLink(AppDriver.nextStarted(2_000)));
        // Exactly one request reached the host page, so it was read once before the qualities were
        // shown.
        assertEquals(1, BackendServer.requested("/host/51").size());
    }

    @Test
    public void vlcChosenOnThePlayerSheetGetsTheStream() {
        // player_mode 1 shows the player sheet after the server pick, before any player starts.
        BackendServer.setSetting("player_mode", 1);
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        details.binding.buttonMore.performClick();
        // pick(0) is Server 1, the direct server, so its 720p link goes to the sheet.
        pick(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/laugh-track/720.mp4", vlc.getDataString());
    }

    @Test
    public void anEmbedServerOpensTheEmbeddedPlayer() {
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        details.binding.buttonMore.performClick();
        // pick(2) is Server 3, the embed page, which opens EmbedActivity instead of a player.
        pick(2);
        Intent embed = AppDriver.nextStarted(2_000);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://embed.quareto.invalid/laugh-track", embed.getStringExtra("link"));
    }
}
