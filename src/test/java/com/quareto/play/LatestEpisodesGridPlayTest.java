/*
 * Drives the play buttons in the dialog that the home screen's "all latest episodes" button opens.
 * The play helper waits for the grid's adapter to fill, lays the grid out by hand, and returns one
 * row's play button. The tests cover a direct link, the premium gate, a Vungle rewarded ad and a
 * host page whose chosen quality reaches VLC or MX Player through the player sheet. Each server
 * change is made before openHome.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.AppDriver;
import com.quareto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.home.HomeFragment2;
import backend.BackendServer;

/** Playing an episode from the home screen's "all latest episodes" grid (its rows' play button, EpisodePlayClickListener). */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodesGridPlayTest extends PlayTest {

    /** Opens the grid and returns the play button of its row at position (0: Signal Town's premium "Relay", 1: Kitchen Rules' "Opening Night"). */
    private static View play(HomeFragment2 home, int position) {
        // The button opens the grid in a dialog; channelAdapter is filled later, so the loop below
        // waits for it.
        home.binding.episodesAll.performClick();
        // The deadline is wall-clock time: the loop ends when the adapter has items or after 5
        // seconds. If the adapter is still empty, getChildAt below returns null.
        long end = System.currentTimeMillis() + 5_000;
        while (home.channelAdapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows, so
        // getChildAt(position) has a view to return.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildAt(position).findViewById(R.id.play_episode);
    }

    @Test
    public void aRowsPlayButtonPlaysTheEpisodesLink() {
        HomeFragment2 home = openHome();
        play(home, 1).performClick();
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aPremiumEpisodeAsksTheFreeUserToSubscribe() {
        HomeFragment2 home = openHome();
        play(home, 0).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        assertNull(AppDriver.nextStarted(300));
    }

    @Test
    public void vunglesRewardedAdUnlocksTheEpisodeForAFreeUser() {
        // Same unlock settings as the Appodeal case, with Vungle named and a placement id in place
        // of a key.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", "Vungle");
            data.getAsJsonObject("settings").addProperty("vungle_placement_id", "test-vungle_placement_id");
        });
        HomeFragment2 home = openHome();
        play(home, 1).performClick();
        AppDriver.settle(300);
        // Pressing the watch-ads button runs the Vungle ad; a free user then gets the unchanged
        // direct link.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    /** With the player sheet on, Kitchen Rules' episode link made a host page listing 720p and 360p. */
    private static void hostPageWithTwoQualities() {
        // Sets one setting, the player sheet; kitchenRulesHostPage then turns the episode's video
        // into a host page with two qualities.
        BackendServer.setSetting("external_players_dialog", 1);
        kitchenRulesHostPage();
    }

    @Test
    public void aPageLinksQualityChosenInThePlayerSheetGoesToVlc() {
        hostPageWithTwoQualities();
        HomeFragment2 home = openHome();
        play(home, 1).performClick();
        // The host page is read before the quality dialog shows.
        AppDriver.settle(1_000);
        // pick(0) picks 720p; with the sheet on, the player sheet opens instead of the player.
        assertEquals("720p, 360p", pick(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1-720.mp4", vlc.getDataString());
    }

    @Test
    public void thePlayerSheetsMxPlayerRowPlaysTheChosenQuality() {
        hostPageWithTwoQualities();
        HomeFragment2 home = openHome();
        play(home, 1).performClick();
        AppDriver.settle(1_000);
        // pick(1) picks 360p; the rows it returns are already checked in the VLC test.
        pick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        Intent mx = AppDriver.nextStarted(2_000);
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        // The link MX Player gets is the 360p one, so the pick carried through the sheet.
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1-360.mp4", mx.getDataString());
    }
}
