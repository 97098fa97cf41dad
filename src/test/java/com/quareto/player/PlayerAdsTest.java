package com.quareto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quareto.AppDriver;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdMobPlayerListener;
import app.ads.PlayerMovieListAdapter;
import backend.BackendServer;

/** The interstitial shown before a title picked in the player's movie list plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAdsTest extends PlayerTest {

    @Test
    public void aTitlePickedInThePlayersListPlaysAfterItsAd() {
        BackendServer.change(data -> data.getAsJsonArray("movies").get(1).getAsJsonObject().getAsJsonArray("videos")
                .get(0).getAsJsonObject().addProperty("link", "{base}media/last-lap/720.mp3"));
        EasyPlexMainPlayer player = start(playMovie(0)).get();
        untilPlaying(player);
        player.binding.listsButton.performClick();
        AppDriver.settle(1_500);
        PlayerMovieListAdapter list = player.movieListAdapter;
        Media lastLap = null;
        for (int i = 0; i < list.getItemCount(); i++) {
            Media title = (Media) list.getCurrentList().get(i);
            lastLap = "Last Lap".equals(title.getTitle()) ? title : lastLap;
        }
        assertTrue(lastLap != null);
        // The AdMob interstitial of the picked title: loaded, shown, and the title plays once dismissed.
        InterstitialAd.load(player, "admob-unit", new AdRequest.Builder().build(), new AdMobPlayerListener(list, lastLap));
        assertNotEquals("Last Lap", player.binding.mediaTitle.getText().toString());
        AppDriver.settle(1_000);
        assertEquals(View.GONE, player.binding.moviesListLayout.getVisibility());
        assertTrue(pick(0).endsWith("Server 1"));
        AppDriver.settle(500);
        untilPlaying(player);
        assertEquals("Last Lap", player.binding.mediaTitle.getText().toString());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/last-lap/720.mp3"));
    }
}
