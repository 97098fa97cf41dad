/*
 * Tests the interstitial shown before a title picked in the player's own lists plays. Each test
 * first rewrites the backend's settings or data through BackendServer.change and then starts the
 * player. It opens a list, taps a row through pickChannel or the view holder, and goes through the
 * watch-an-ad dialog or the server and quality picks. Last, it checks the title shown and the URI
 * of the current media item. The movie test repeats the whole scenario once for each of three ad
 * networks.
 */
package com.quareto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quareto.AppDriver;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.LiveTvAdapter;
import app.playback.EasyPlexIntentBuilder;
import app.ads.PlayerMovieListAdapter;
import backend.BackendServer;

/** The interstitials shown before a title picked in the player's lists plays (the movie list, the live channels). */
@RunWith(RobolectricTestRunner.class)
public class PlayerAdsTest extends PlayerTest {

    @Test
    public void aChannelPickedInThePlayersLiveListPlaysAfterTheWatchAnAdDialogAndItsInterstitial() {
        BackendServer.change(data -> {
            JsonObject settings = data.getAsJsonObject("settings");
            // Channels play their own link, a free user unlocks one by watching AdMob's interstitial.
            settings.addProperty("link_mode", 1);
            // This setting is zero here; the server test below instead gives a channel its own
            // list of servers.
            settings.addProperty("multi_server", 0);
            settings.addProperty("wach_ads_to_unlock", 1);
            settings.addProperty("default_interstitial_network", "Admob");
            settings.addProperty("admob_interstitial_unit_id", "admob-unit");
            // The third channel (index 2) gets the kids stream, which the final URI check expects.
            data.getAsJsonArray("livetv").get(2).getAsJsonObject().addProperty("link", "{base}media/kids/live.mp3");
        });
        openHome();
        // The player as a channel's play starts it.
        String news = BackendServer.start() + "media/news/live.mp3";
        // The player gets channel id "301" of type "streaming" with the news stream as its link.
        // Every other positional argument is null or zero.
        EasyPlexIntentBuilder channel = EasyPlexIntentBuilder.create("301", null, null, "streaming", "Quareto News", news,
                null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, 0, 0, null, null, 0, null, null, 0);
        EasyPlexMainPlayer player = start(new Intent(app, EasyPlexMainPlayer.class).putExtra(EasyPlexIntentBuilder.KEY, channel)).get();
        untilPlaying(player);
        player.binding.listsButton.performClick();
        // This gives the live list time to load and show.
        AppDriver.settle(1_500);
        assertEquals(View.VISIBLE, player.binding.liveTvLayout.getVisibility());
        // Every channel, not the first page (3) of the paged list.
        assertEquals(4, player.liveTvAdapter.getItemCount());
        pickChannel(player, "Quareto Kids");
        // A free user is asked to watch an ad; the channel plays once the interstitial is dismissed.
        android.app.Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // While the dialog is open, the title is still the channel that was playing, so nothing
        // switches before the ad.
        assertEquals("Quareto News", player.binding.mediaTitle.getText().toString());
        unlock.findViewById(com.quareto.R.id.view_watch_ads_to_play).performClick();
        AppDriver.settle(1_000);
        // Once the interstitial is dismissed, the live list closes.
        assertEquals(View.GONE, player.binding.liveTvLayout.getVisibility());
        untilPlaying(player);
        assertEquals("Quareto Kids", player.binding.mediaTitle.getText().toString());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/kids/live.mp3"));
    }

    /** Taps the channel of that name in the player's open live list. */
    private static void pickChannel(EasyPlexMainPlayer player, String name) {
        LiveTvAdapter list = player.liveTvAdapter;
        // The row starts at -1, so the assertion below fails when no channel has that name. With
        // duplicate names, the last match wins.
        int row = -1;
        for (int i = 0; i < list.getItemCount(); i++) {
            row = name.equals(list.getCurrentList().get(i).getName()) ? i : row;
        }
        assertTrue(row >= 0);
        // The test scrolls first, because findViewHolderForAdapterPosition returns null for a row
        // that has not been laid out.
        player.binding.rvLiveTv.scrollToPosition(row);
        AppDriver.settle(300);
        ((LiveTvAdapter.LiveTvViewHolder) player.binding.rvLiveTv.findViewHolderForAdapterPosition(row)).binding.rootLayout.performClick();
        AppDriver.settle(300);
    }

    /** With servers on, the server picked for a channel in the live list plays, as HLS when it says so (QualityDialogClickListener). */
    @Test
    public void aChannelsServerPickedInThePlayersLiveListPlaysItsLinkAsItsServerSays() {
        BackendServer.change(data -> {
            com.google.gson.JsonArray videos = new com.google.gson.JsonArray();
            // The loop builds two servers. i=0 gives Server 1, live-0, hls 0, downloadable 1. i=1
            // gives Server 2, live-1, hls 1, downloadable 0.
            for (int i = 0; i < 2; i++) {
                JsonObject video = new JsonObject();
                video.addProperty("server", "Server " + (i + 1));
                video.addProperty("lang", "en");
                video.addProperty("link", "{base}media/news/live-" + i + ".mp3");
                video.addProperty("hls", i);
                video.addProperty("downloadable", 1 - i);
                videos.add(video);
            }
            // The servers go on the first channel, the one picked below as Quareto News.
            data.getAsJsonArray("livetv").get(0).getAsJsonObject().add("videos", videos);
        });
        openHome();
        EasyPlexIntentBuilder channel = EasyPlexIntentBuilder.create("302", null, null, "streaming", "Quareto Sports",
                BackendServer.start() + "media/sports/live.mp3", null, null, null, null, null, null, null, null, null, null, 0, 0, null,
                null, 0, 0, null, null, 0, null, null, 0);
        EasyPlexMainPlayer player = start(new Intent(app, EasyPlexMainPlayer.class).putExtra(EasyPlexIntentBuilder.KEY, channel)).get();
        untilPlaying(player);
        player.binding.listsButton.performClick();
        AppDriver.settle(1_500);
        pickChannel(player, "Quareto News");
        // The dialog lists each server as "name - lang". Index 1 is Server 2, so live-1 and hls 1
        // are expected next.
        assertEquals("Server 1 - en, Server 2 - en", pick(1));
        untilPlaying(player);
        assertEquals("Quareto News", player.binding.mediaTitle.getText().toString());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/news/live-1.mp3"));
        // The HLS flag of the picked server reaches the media the player holds.
        assertEquals(1, player.getPlayerState().getMedia().getHls());
    }

    /** A free user's pick in the player's movie list plays once the interstitial of the network the settings name is over (AdPlayClickListener). */
    @Test
    public void aMoviePickedInThePlayersMovieListPlaysAfterTheInterstitial() {
        // Each row pairs an ad network with the settings key for its unit. The loop runs the full
        // pick-and-ad scenario once per network.
        for (String[] network : new String[][]{{"Appodeal", "appodeal_app_key"}, {"Facebook", "facebook_interstitial_id"},
                {"Ironsource", "ironsource_interstitial_placement"}}) {
            BackendServer.change(data -> {
                JsonObject settings = data.getAsJsonObject("settings");
                settings.addProperty("wach_ads_to_unlock", 1);
                settings.addProperty("ad_network", network[0]);
                settings.addProperty("default_interstitial_network", network[0]);
                settings.addProperty(network[1], "unit");
                for (com.google.gson.JsonElement movie : data.getAsJsonArray("movies")) {
                    if ("Laugh Track".equals(movie.getAsJsonObject().get("title").getAsString())) {
                        // Only Laugh Track's first video gets hls 1, which the last assertion of
                        // each round checks.
                        movie.getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("hls", 1);
                    }
                }
            });
            EasyPlexMainPlayer player = openLists(MOVIE, "0", "Northern Drift", "media/northern-drift/720.mp3", "Action");
            // The test picks the category at position 1, whose first row the title check below
            // shows is Laugh Track.
            player.binding.categorySpinner.setSelection(1);
            AppDriver.settle(1_500);
            player.binding.rvMoviesList.scrollToPosition(0);
            AppDriver.settle(300);
            ((PlayerMovieListAdapter.PlayerMovieViewHolder) player.binding.rvMoviesList.findViewHolderForAdapterPosition(0))
                    .binding.rootLayout.performClick();
            AppDriver.settle(500);
            android.app.Dialog unlock = ShadowDialog.getLatestDialog();
            assertTrue(unlock.isShowing());
            unlock.findViewById(com.quareto.R.id.view_watch_ads_to_play).performClick();
            AppDriver.settle(1_000);
            // The network name is the failure message, so a failing round names its network.
            assertEquals(network[0], View.GONE, player.binding.moviesListLayout.getVisibility());
            // Index 0 picks "720p - Server 1" from the three servers listed.
            assertEquals("720p - Server 1, HD - Server 2, HD - Server 3", pick(0));
            AppDriver.settle(500);
            assertEquals("Laugh Track", player.binding.mediaTitle.getText().toString());
            assertEquals(1, player.getPlayerState().getMedia().getHls());
        }
    }
}
