/*
 * Drives the home screen's latest anime row through its play button on Robolectric, with the
 * server edited by BackendServer before the home screen opens. playClockworkFox is the shared
 * path: scroll to the row's third item, press play, pick the host-page server, wait for the page,
 * then pick a quality. The tests then check where that path ends: in the built-in player, which
 * also records history, or in an external app chosen on the player sheet.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.AppDriver;
import com.quareto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.home.HomeFragment2;
import backend.BackendServer;

/** Playing an episode from the home screen's latest anime episodes row (its play button). */
@RunWith(RobolectricTestRunner.class)
public class LatestAnimePlayTest extends PlayTest {

    /**
     * Plays Clockwork Fox's "Wind-up" from the row (a direct server and a host page with two
     * qualities): picks the host page, then its 480p.
     */
    private void playClockworkFox() {
        HomeFragment2 home = openHome();
        RecyclerView row = home.binding.latestEpisodesList;
        // Item 2 may not be laid out yet; scrolling and settling first keeps
        // findViewHolderForAdapterPosition from returning null.
        row.scrollToPosition(2);
        AppDriver.settle(200);
        row.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.play_episode).performClick();
        AppDriver.settle(500);
        // pick(1) is Server 2, the host page; the returned text is every row the dialog listed.
        assertEquals("Server 1, Server 2", pick(1));
        // The host page is read before the quality dialog appears, so the wait comes before the
        // second pick.
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
    }

    /** The quality picked plays, and the player keeps the anime episode for continue watching. */
    @Test
    public void theEpisodesServersAreListedAndTheChosenQualityPlays() {
        playClockworkFox();
        Intent started = AppDriver.nextStarted(2_000);
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", playerLink(started));
        // Setting up the player from the captured intent is what leads to the history record being
        // written.
        org.robolectric.Robolectric.buildActivity(com.quareto.ui.player.activities.EasyPlexMainPlayer.class, started).setup();
        // The record appears later, so this polls up to 50 times at 100 ms each, about 5 seconds,
        // and stops as soon as anime "202" has one.
        for (int i = 0; i < 50 && component.mediaRepository.historyDao.find("202") == null; i++) {
            AppDriver.settle(100);
        }
        assertEquals("2003", component.mediaRepository.historyDao.find("202").episodeId);
    }

    @Test
    public void withThePlayerSheetTheEpisodeGoesToWebVideoCaster() {
        // Both settings are changed before openHome so the home screen loads them. With
        // external_players_dialog 1, the player sheet opens instead of the built-in player.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("quality_selection", 0);
            data.getAsJsonObject("settings").addProperty("external_players_dialog", 1);
        });
        HomeFragment2 home = openHome();
        // Child 0 is the row's first laid-out item, Paper Skies here; no server or quality dialog
        // comes before the sheet.
        home.binding.latestEpisodesList.getChildAt(0).findViewById(R.id.play_episode).performClick();
        AppDriver.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        Intent cast = AppDriver.nextStarted(2_000);
        assertEquals("com.instantbits.cast.webvideo", cast.getPackage());
        assertEquals("https://media.quareto.invalid/paper-skies/s1e1.mp4", cast.getDataString());
    }

    @Test
    public void withThePlayerSheetTheChosenQualityGoesToVlc() {
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("external_players_dialog", 1));
        playClockworkFox();
        // The quality pick opens the sheet rather than the player, and its VLC row receives the
        // chosen 480p link.
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", vlc.getDataString());
    }
}
