/*
 * Checks the play flow from an episode row of the series screen under Robolectric: a click, a
 * server list, then for a host link a quality list once the resolver runs, then a started intent
 * or a cast session carrying the chosen stream. Backend settings change that path: player_choice
 * adds a player sheet, server_dialog_selection set to 0 skips the server list and uses the first
 * link, and external_players_dialog shows the external player sheet. Premium and ad settings put a
 * subscribe or watch-ad dialog in front. Each test changes the fake backend before opening
 * screens, then asserts on launched intents and the backend request log.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.playback.EasyPlexIntentBuilder;
import backend.BackendServer;

/** Playing an episode from the series screen's episode rows. */
@RunWith(RobolectricTestRunner.class)
public class SerieEpisodePlayTest extends EpisodePlayTest {

    @Test
    public void aServerThenAQualityPlaysTheEpisodeWithItsNextEpisode() {
        openHome();
        SerieDetailsActivity details = openSerie("101");
        // The row's episode_layout click opens the server list; the second server listed is the
        // one whose qualities then appear, hence the 1_000 ms resolver wait.
        row(details.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_layout).performClick();
        assertEquals("Server 1 - EN, Server 2 - FR", pick(1));
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        // The request built for the 480p quality must also carry the episode and season ids and
        // the following episode, and the host page must have been fetched exactly once.
        EasyPlexIntentBuilder played = request(AppDriver.nextStarted(2_000));
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", played.getVideoUrl());
        assertEquals("1001", played.getEpisodeId());
        assertEquals(Integer.valueOf(1001), played.getSeasonId());
        assertEquals("Feedback", played.getNextEpisode().getName());
        assertEquals(1, BackendServer.requested("/host/111").size());
    }

    @Test
    public void aPremiumEpisodeAsksTheFreeUserToSubscribe() {
        openHome();
        SerieDetailsActivity details = openSerie("101");
        // Season index 1 is selected so that the first row is the premium episode; the subscribe
        // dialog (bt_getcode) shows, and no activity starts within 300 ms.
        details.binding.seasonsSpinner.setSelection(1);
        AppDriver.settle(300);
        row(details.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_layout).performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertNotNull(premium.findViewById(R.id.bt_getcode));
        assertNull(AppDriver.nextStarted(300));
    }

    @Test
    public void eachNetworksRewardedAdUnlocksTheEpisodeForAFreeUser() {
        openHome();
        // Each network pair reconfigures the ads before the series screen is reopened, so every
        // network runs on a fresh screen; network[0] is the assertion message, so a failure names
        // the network.
        for (String[] network : NETWORKS) {
            adsFrom(network[0], network[1]);
            SerieDetailsActivity details = openSerie("101");
            row(details.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_layout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            AppDriver.settle(300);
            assertEquals(network[0], "Server 1 - EN, Server 2 - FR", pick(0));
            assertEquals(network[0], "https://media.quareto.invalid/signal-town/s1e1.mp4", playerLink(AppDriver.nextStarted(2_000)));
        }
    }

    @Test
    public void vlcChosenOnThePlayerSheetGetsTheEpisodesStream() {
        // With player_choice set to 1, a player sheet follows the server pick, and its vlc button
        // must launch the expected package with the first server's direct stream as data.
        BackendServer.setSetting("player_choice", 1);
        openHome();
        SerieDetailsActivity details = openSerie("101");
        row(details.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_layout).performClick();
        pick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/signal-town/s1e1.mp4", vlc.getDataString());
    }

    /** The first episode's links: its host page of two qualities first, then its direct link. */
    private static JsonArray links(JsonObject data) {
        // Walks series[0].seasons[0].episodes[0].videos in the backend data; if any level is
        // missing, the chain throws.
        return data.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos");
    }

    /** The admin turns server selection off, and the first episode's first link is the host page of two qualities. */
    private static void firstLinkResolved() {
        BackendServer.setSetting("server_dialog_selection", 0);
        // add(remove(0)) moves the first link to the end, so with two links the host page of two
        // qualities comes first and the direct link second.
        BackendServer.change(data -> links(data).add(links(data).remove(0)));
    }

    @Test
    public void theFirstLinksQualitiesShowInTheSheetAndTheOneChosenPlays() {
        // With server selection off, the click goes straight to the first link (the host page
        // after the rotation), so the only pick is the quality, after the resolver wait.
        firstLinkResolved();
        openHome();
        SerieDetailsActivity details = openSerie("101");
        row(details.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_layout).performClick();
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        EasyPlexIntentBuilder played = request(AppDriver.nextStarted(2_000));
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", played.getVideoUrl());
        assertEquals("1001", played.getEpisodeId());
    }

    @Test
    public void theQualityGoesToThePlayerSheetsOrIsCast() {
        firstLinkResolved();
        BackendServer.setSetting("player_choice", 1);
        openHome();
        SerieDetailsActivity details = openSerie("101");
        View episode = row(details.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_layout);
        episode.performClick();
        AppDriver.settle(1_000);
        // Quality index 0 is 1080p, so the vlc intent carries the 1080 link.
        pick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-1080.mp4", vlc.getDataString());

        // A cast session on the shared CastContext makes the same click send the chosen quality to
        // the remote media client, with title and series name as metadata; the finally block ends
        // the session so the later steps are not left casting.
        CastContext.getSharedInstance().getSessionManager().startSession(null);
        try {
            RemoteMediaClient client = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession().getRemoteMediaClient();
            episode.performClick();
            AppDriver.settle(1_000);
            pick(1);
            assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", client.getMediaInfo().getContentId());
            assertEquals("Static", client.getMediaInfo().getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
            assertEquals("Signal Town", client.getMediaInfo().getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE));
        } finally {
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }

        // One quality, with the external players on: their sheet, over the first link resolved (MX
        // Player), a direct first link (built-in player) or the server picked (VLC).
        BackendServer.setSetting("player_choice", 0);
        BackendServer.setSetting("external_players_dialog", 1);
        // Removing the first quality leaves only 480p, and the settings refresh makes the changed
        // settings apply before the next click.
        BackendServer.change(data -> links(data).get(0).getAsJsonObject().getAsJsonArray("qualities").remove(0));
        component.settingsManager.refresh();
        episode.performClick();
        AppDriver.settle(1_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        Intent mx = AppDriver.nextStarted(2_000);
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", mx.getDataString());

        // The second row's episode has a direct first link, so the sheet's easyplexPlayer button
        // plays it without resolving.
        row(details.binding.recyclerViewEpisodes, 1).findViewById(R.id.episode_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://media.quareto.invalid/signal-town/s1e2.mp4", playerLink(AppDriver.nextStarted(2_000)));

        // With server selection back on, the earlier rotation lists "Server 2 - FR" first, so
        // pick(0) takes the host link, whose single 480p quality goes to vlc.
        BackendServer.setSetting("server_dialog_selection", 1);
        component.settingsManager.refresh();
        episode.performClick();
        assertEquals("Server 2 - FR, Server 1 - EN", pick(0));
        AppDriver.settle(1_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", AppDriver.nextStarted(2_000).getDataString());
    }
}
