/*
 * Robolectric tests that open anime "202" as home does, tap one of its episode rows and answer the
 * server and quality list dialogs with pick. In these tests, pick chooses a row and returns the
 * dialog's labels joined by ", ". The started Intent is then read, either as the built-in player's
 * EasyPlexIntentBuilder request through request or as an external player's package and data.
 * Settings and served data are changed through BackendServer before the screen opens. Cast tests
 * end their session in a finally block, so a failed assertion leaves no session running for the
 * next test.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.animes.AnimeDetailsActivity;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.cast.CastTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.playback.EasyPlexIntentBuilder;
import backend.BackendServer;

/** Playing an episode from the anime screen's episode rows. */
@RunWith(RobolectricTestRunner.class)
public class AnimeEpisodePlayTest extends EpisodePlayTest {

    @Test
    public void aServerThenAQualityPlaysTheEpisodeWithItsNextEpisode() {
        openHome();
        AnimeDetailsActivity details = openAnime("202");
        row(details.binding.recyclerViewEpisodes, 0).performClick();
        // The second server is picked. Its link resolves to qualities, so a quality dialog follows
        // once settle has given the lookup time.
        assertEquals("Server 1 - JP, Server 2 - EN", pick(1));
        AppDriver.settle(1_000);
        // Row 1 is "480p", which is why the request carries the s1e1-480.mp4 link rather than the
        // 1080 one.
        assertEquals("1080p, 480p", pick(1));
        EasyPlexIntentBuilder played = request(AppDriver.nextStarted(2_000));
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", played.getVideoUrl());
        assertEquals("2003", played.getEpisodeId());
        assertEquals("Midnight", played.getNextEpisode().getName());
        // The host link is requested exactly once for this play.
        assertEquals(1, BackendServer.requested("/host/231").size());
    }

    @Test
    public void aPremiumEpisodeAsksTheFreeUserToSubscribe() {
        openHome();
        AnimeDetailsActivity details = openAnime("203");
        row(details.binding.recyclerViewEpisodes, 1).performClick();
        // The newest dialog is the subscribe one, which its get-code button identifies.
        Dialog premium = ShadowDialog.getLatestDialog();
        assertNotNull(premium.findViewById(R.id.bt_getcode));
        // No player Intent starts within 300 ms, so the premium gate holds playback back.
        assertNull(AppDriver.nextStarted(300));
    }

    @Test
    public void eachNetworksRewardedAdUnlocksTheEpisodeForAFreeUser() {
        openHome();
        // Each pass sets the rewarded network through adsFrom, which also refreshes settings, and
        // opens a new anime screen, so each network is tried on its own screen.
        for (String[] network : NETWORKS) {
            adsFrom(network[0], network[1]);
            AnimeDetailsActivity details = openAnime("202");
            row(details.binding.recyclerViewEpisodes, 0).performClick();
            // The unlock dialog's watch-ads view starts the network's rewarded ad. The settle
            // comes before the server dialog is read.
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            AppDriver.settle(300);
            // The network name is the assertion message, so a failure names its network. Row 0,
            // the first server, plays its direct s1e1.mp4 link.
            assertEquals(network[0], "Server 1 - JP, Server 2 - EN", pick(0));
            assertEquals(network[0], "https://media.quareto.invalid/clockwork-fox/s1e1.mp4", playerLink(AppDriver.nextStarted(2_000)));
        }
    }

    /** VLC or Web Video Caster (ServerOptionClickListener kind 0) chosen on the player sheet. */
    @Test
    public void vlcOrWebVideoCasterChosenOnThePlayerSheetGetsTheEpisodesStream() {
        // With player_choice set, picking a server shows the player sheet rather than starting a
        // player, and the loop's click on the sheet depends on that.
        BackendServer.setSetting("player_choice", 1);
        openHome();
        for (int choice : new int[]{R.id.vlc, R.id.webCast}) {
            AnimeDetailsActivity details = openAnime("202");
            row(details.binding.recyclerViewEpisodes, 0).performClick();
            pick(0);
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            Intent player = AppDriver.nextStarted(2_000);
            // VLC and Web Video Caster are each addressed by their own package, and both get the
            // stream as the Intent's data.
            assertEquals(choice == R.id.vlc ? "org.videolan.vlc" : "com.instantbits.cast.webvideo", player.getPackage());
            assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1.mp4", player.getDataString());
        }
    }

    @Test
    public void theQualityPickedThenThePlayerSheetsBuiltInPlayerPlaysThatQuality() {
        // Here player_chooser is set, and the sheet appears only after the quality pick.
        BackendServer.setSetting("player_chooser", 1);
        openHome();
        AnimeDetailsActivity details = openAnime("202");
        row(details.binding.recyclerViewEpisodes, 0).performClick();
        // The labels are not checked here. The second server is picked so that a quality dialog
        // follows.
        pick(1);
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    /** With a cast session on, the quality picked of the second server is cast, and its one quality once the other goes. */
    @Test
    public void withACastSessionTheQualityPickedOfTheServerPickedIsCast() {
        openHome();
        // Quality row 0 of the second server is 1080p.
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-1080.mp4", castSecondServer(0));
        // Removes the first quality (1080p) of anime index 1's first episode's second video,
        // leaving only 480p.
        BackendServer.change(data -> data.getAsJsonArray("animes").get(1).getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(1).getAsJsonObject().getAsJsonArray("qualities").remove(0));
        // With one quality left no quality is asked for, so -1 skips the pick and the 480p link is
        // cast.
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", castSecondServer(-1));
    }

    /** While a cast queue plays, the quality picked plays now (before the playing one) or goes to the queue's end. */
    @Test
    public void withACastQueuePlayingTheQualityPickedPlaysNowOrIsAddedToTheQueue() {
        openHome();
        // connect returns the remote client of an active session, which the later casts go to.
        RemoteMediaClient client = CastTest.connect();
        try {
            // With nothing playing, this first cast of 1080p simply plays. The next cast, 480p,
            // finds a queue playing and brings up the choice dialog.
            castFromRow(1, 0);
            castFromRow(1, 1);
            // Row 0 ("Play now") makes the 480p link the current media.
            assertEquals("Play now, Play next, Add to queue", CastTest.choose(0));
            assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", client.getMediaInfo().getContentId());
            // The first server needs no quality pick. Row 2 ("Add to queue") appends its s1e1.mp4
            // link.
            castFromRow(0, -1);
            CastTest.choose(2);
            StringBuilder links = new StringBuilder();
            for (MediaQueueItem item : client.getQueueItems()) {
                // The shared URL prefix is replaced by a space, so each item reads as file then
                // title. The expected order (480, 1080, s1e1) shows "Play now" inserted before the
                // playing item and "Add to queue" at the end.
                links.append(item.getMedia().getContentId().replace("https://media.quareto.invalid/clockwork-fox/", " "))
                        .append(" ").append(castqueue.QueueListAdapter.titleOf(item));
            }
            assertEquals(" s1e1-480.mp4 Wind-up s1e1-1080.mp4 Wind-up s1e1.mp4 Wind-up", links.toString());
            // Adding to the queue leaves 480p as the current media.
            assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", client.getMediaInfo().getContentId());
        } finally {
            // Ended in finally so that a failed assertion leaves no session behind.
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    /** The link cast, titled with the episode and the anime, in a new session, of the first episode's second server with this quality picked (-1: none asked). */
    private String castSecondServer(int quality) {
        CastContext.getSharedInstance().getSessionManager().startSession(null);
        try {
            castFromRow(1, quality);
            com.google.android.gms.cast.MediaInfo cast = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession()
                    .getRemoteMediaClient().getMediaInfo();
            // The cast title is the episode's name and the subtitle is the anime's title.
            assertEquals("Wind-up", cast.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
            assertEquals("Clockwork Fox", cast.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE));
            return cast.getContentId();
        } finally {
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    /** Casts the first episode's server with this quality picked (-1: none asked). */
    private void castFromRow(int server, int quality) {
        // Each call opens a new anime screen, so repeated casts start from a fresh episode list.
        row(openAnime("202").binding.recyclerViewEpisodes, 0).performClick();
        pick(server);
        // Gives the second server's host lookup time to bring up its quality dialog before a
        // quality is picked.
        AppDriver.settle(1_000);
        // A negative quality skips the pick, for servers that show no quality dialog.
        if (quality >= 0) {
            pick(quality);
        }
    }
}
