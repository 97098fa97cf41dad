/*
 * Exercises the home screen's continue-watching row from end to end under Robolectric. Each test
 * seeds the device's history through the history DAO, or plays a title in the player so that it
 * lands there. It then opens home, taps the row's first entry and walks through whatever the app
 * shows next. The pick helper answers the latest list dialog, sheet rows are clicked by view id,
 * and played and playerLink check which activity the tap started and read the data it carries.
 * Edits made through BackendServer settings and data pile up within a test, so later steps see the
 * earlier ones.
 */
package com.quareto.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.home.HomeFragment2;
import app.playback.EasyPlexIntentBuilder;

import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.JsonArray;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Plays a title of the home screen's continue-watching row (MovieStreamController), behind a free user's gates. */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingPlayTest extends SignedInTest {

    /** Opens home with the movie id in the device's history and taps its row. */
    private HomeFragment2 tapWatched(String id) {
        // Stores the stream the API returns for this id in history before home opens;
        // blockingFirst makes the store finish before openHome reads it.
        component.mediaRepository.historyDao.handleMedia(component.mediaApi.getMediaStream(id, "b7e2c94f1a6d4083").blockingFirst());
        HomeFragment2 home = openHome();
        // Lets home's load of the history finish before the row's first child is read, so that
        // getChildAt(0) has a view to return.
        AppDriver.settle(200);
        home.binding.continueWatchingRecycler.getChildAt(0).performClick();
        // Gives the click's follow-up, a dialog or a started activity, time to appear before
        // callers look for it.
        AppDriver.settle(200);
        return home;
    }

    /** Opens home with the series' episode in the device's history and taps its row. */
    private void tapWatchedEpisode(String serie, String episode) {
        // Loads the series' details first and hands them to the overload that stores the chosen
        // episode.
        tapWatchedEpisode(component.mediaApi.getSerieDetails(serie).blockingFirst(), episode);
    }

    /** Opens home with the title's (a series' or an anime's) episode in the device's history and taps its row. */
    private void tapWatchedEpisode(com.quareto.data.local.entity.Media title, String episode) {
        component.mediaRepository.historyDao.handleMedia(title, episode);
        HomeFragment2 home = openHome();
        AppDriver.settle(200);
        home.binding.continueWatchingRecycler.getChildAt(0).performClick();
        // Episode taps wait longer (300 ms) than movie taps before callers read the dialog or the
        // started intent.
        AppDriver.settle(300);
    }

    /**
     * Fails at once when nothing was started or when something other than the built-in player was
     * started, then returns the builder carried under EasyPlexIntentBuilder.KEY.
     */
    private static EasyPlexIntentBuilder played(Intent started) {
        assertNotNull(started);
        assertEquals(EasyPlexMainPlayer.class.getName(), started.getComponent().getClassName());
        return started.getParcelableExtra(EasyPlexIntentBuilder.KEY);
    }

    /**
     * Shorthand for the link the built-in player was asked to play.
     */
    private static String playerLink(Intent started) {
        return played(started).getVideoUrl();
    }

    /** Home's hidden row shows the movie once the user comes back from the player. */
    @Test
    public void aMoviePlayedInThePlayerJoinsTheRowAndPlaysFromIt() {
        HomeFragment2 home = openHome();
        // History starts empty, so the row is hidden.
        assertEquals(android.view.View.GONE, home.binding.continueWatchingLayout.getVisibility());
        // Pauses home as if the player were being launched over it.
        main.pause();
        // Builds the player's launch data for movie id 2 directly, with the same link that the row
        // must later hand back.
        EasyPlexIntentBuilder movie = EasyPlexIntentBuilder.create("2", null, "Server 1", "0", "Last Lap",
                "https://media.quareto.invalid/last-lap/720.mp4", null, null, null, null, null, null, null, null, null, null,
                0, 0, null, null, 0, 0, null, null, 0, null, null, 0);
        // setup drives the player through create, start and resume, which is when it begins to
        // fetch and keep the title.
        org.robolectric.android.controller.ActivityController<EasyPlexMainPlayer> player =
                org.robolectric.Robolectric.buildActivity(EasyPlexMainPlayer.class, movie.toIntent(app)).setup();
        // The player reads the title from the server before it keeps it: wait for that (bounded).
        for (int i = 0; i < 50 && component.mediaRepository.historyDao.find("2") == null; i++) {
            // Up to 50 rounds of 100 ms, about five seconds; if the title never arrives, the
            // assertions after the loop fail.
            AppDriver.settle(100);
        }
        // Replays the order of a return from the player: home stops, the player pauses, home
        // restarts and resumes, then the player stops and is destroyed.
        main.stop();
        player.pause();
        main.restart().resume();
        player.stop().destroy();
        AppDriver.settle(200);
        assertEquals(android.view.View.VISIBLE, home.binding.continueWatchingLayout.getVisibility());
        // Exactly one entry, the movie just played.
        assertEquals(1, home.carouselAdapter.items.size());
        assertEquals("Last Lap", home.carouselAdapter.items.get(0).getTitle());
        // Tapping that entry must start the player again with the link it was first given.
        home.binding.continueWatchingRecycler.getChildAt(0).performClick();
        AppDriver.settle(200);
        assertEquals("https://media.quareto.invalid/last-lap/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aWatchedMoviePlaysFromTheRow() {
        // No dialog is answered: the tap alone starts the player with movie 2's link.
        tapWatched("2");
        assertEquals("https://media.quareto.invalid/last-lap/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    /** Picks a row of the list dialog on screen, and returns the rows it showed. */
    private static String pick(int which) {
        // Reads the newest dialog, which must be an AlertDialog showing a list, or the cast fails.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        StringBuilder rows = new StringBuilder();
        // Joins every row label with ", " so that one assertion checks both the labels and their
        // order; two rows give "1080p, 480p".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(i == 0 ? "" : ", ").append(list.getAdapter().getItem(i));
        }
        // performItemClick needs a row view, so one is built from the adapter; the labels are
        // gathered before the click, which may close or replace the dialog.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        return rows.toString();
    }

    @Test
    public void aWatchedMovieWithServersPlaysTheServerAndQualityPicked() {
        tapWatched("5");
        // Row 1 is the second server, Server 2 - FR.
        assertEquals("Server 1 - EN, Server 2 - FR, Server 3 - EN", pick(1));
        // The picked server's qualities come over the network, so the quality dialog is read only
        // after a longer settle.
        AppDriver.settle(1_000);
        // Row 1 is 480p, the link asserted next.
        assertEquals("1080p, 480p", pick(1));
        assertEquals("https://media.quareto.invalid/laugh-track/480.mp4", playerLink(AppDriver.nextStarted(2_000)));
        // The backend route for the picked server was hit exactly once.
        assertEquals(1, BackendServer.requested("/host/51").size());
    }

    /** A server on the player sheet goes to VLC or to MX Player (ShowMediaClickListener). */
    @Test
    public void aServerOnThePlayerSheetGoesToVlcOrMxPlayer() {
        // With player_mode at 1, a play opens the sheet of player choices instead of going
        // straight to the built-in player.
        BackendServer.setSetting("player_mode", 1);
        // The row is tapped again on each pass, because the previous pass ended by starting an
        // outside app.
        for (int row : new int[]{R.id.vlc, R.id.mxPlayer}) {
            tapWatched("5");
            // The first server reaches the sheet with its 720p link and no quality dialog in
            // between.
            pick(0);
            ShadowDialog.getLatestDialog().findViewById(row).performClick();
            Intent player = AppDriver.nextStarted(2_000);
            // The sheet row decides the target package, and the link goes in the intent's data.
            assertEquals(row == R.id.vlc ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad", player.getPackage());
            assertEquals("https://media.quareto.invalid/laugh-track/720.mp4", player.getDataString());
        }
    }

    /** The server picked's qualities (QualitySelectionCallback3): the one chosen plays from that server through the player sheet. */
    @Test
    public void aQualityOfTheServerPickedPlaysFromThePlayerSheet() {
        BackendServer.setSetting("player_mode", 1);
        tapWatched("5");
        pick(1);
        AppDriver.settle(1_000);
        // Row 0 is 1080p.
        assertEquals("1080p, 480p", pick(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        EasyPlexIntentBuilder movie = played(AppDriver.nextStarted(2_000));
        assertEquals("https://media.quareto.invalid/laugh-track/1080.mp4", movie.getVideoUrl());
        // On this path the builder's quality field holds the picked server's name, Server 2.
        assertEquals("Server 2", movie.getQuality());
    }

    /** Without the server dialog the first server's qualities are listed (QualityCallback); one quality plays at once, or on the cast session; an embed server opens the embedded player. */
    @Test
    public void theFirstServersQualitiesOneQualityTheCastSessionAndAnEmbedServer() {
        // Drops the first video of movies[4]; with server_dialog_selection at 0 the server list is
        // skipped and the first remaining server's qualities are listed.
        BackendServer.change(data -> data.getAsJsonArray("movies").get(4).getAsJsonObject().getAsJsonArray("videos").remove(0));
        BackendServer.setSetting("server_dialog_selection", 0);
        tapWatched("5");
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        assertEquals("https://media.quareto.invalid/laugh-track/480.mp4", playerLink(AppDriver.nextStarted(2_000)));

        // Turns the server dialog back on and cuts the first server down to one quality, so
        // picking that server plays 1080p with no quality list.
        BackendServer.setSetting("server_dialog_selection", 1);
        BackendServer.change(data -> data.getAsJsonArray("movies").get(4).getAsJsonObject().getAsJsonArray("videos")
                .get(0).getAsJsonObject().getAsJsonArray("qualities").remove(1));
        tapWatched("5");
        pick(0);
        AppDriver.settle(1_000);
        assertEquals("https://media.quareto.invalid/laugh-track/1080.mp4", playerLink(AppDriver.nextStarted(2_000)));

        // With a cast session on, the play goes to the cast device through a popup; finally ends
        // the session so the embed step below plays without casting.
        CastContext.getSharedInstance().getSessionManager().startSession(null);
        try {
            tapWatched("5");
            pick(0);
            AppDriver.settle(1_000);
            // The row's cast popup (CastMenuItemClickListener): play now.
            assertEquals("Play now, Add to queue", com.quareto.cast.CastTest.choose(0));
            com.google.android.gms.cast.MediaInfo cast = CastContext.getSharedInstance()
                    .getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
            // The cast media carries the same 1080p link and the movie's title.
            assertEquals("https://media.quareto.invalid/laugh-track/1080.mp4", cast.getContentId());
            assertEquals("Laugh Track", cast.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
        } finally {
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }

        // Back without casting, the second server of the trimmed list opens the embedded player
        // and passes its link in the "link" extra.
        tapWatched("5");
        pick(1);
        Intent embed = AppDriver.nextStarted(2_000);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://embed.quareto.invalid/laugh-track", embed.getStringExtra("link"));
    }

    /** A watched anime episode's link that the resolver reads (StreamLoader.SourceCallback, StreamChoiceClickListener, QualitySelectionCallback): the quality picked plays. */
    @Test
    public void aWatchedAnimeEpisodesResolvedLinkPlaysTheQualityPicked() {
        // The anime's details come from getAnime, and the episode is stored through the same
        // overload that series use.
        tapWatchedEpisode(component.mediaApi.getAnime("202").blockingFirst(), "2003");
        // Row 1, Server 2 - EN, is the link whose qualities the resolver reads.
        assertEquals("Server 1 - JP, Server 2 - EN", pick(1));
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        EasyPlexIntentBuilder episode = played(AppDriver.nextStarted(2_000));
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", episode.getVideoUrl());
        // The episode id travels with the player launch.
        assertEquals("2003", episode.getEpisodeId());
    }

    /** An anime episode's direct link on the player sheet goes to VLC; its first link that the resolver reads, without the server dialog, lists its qualities (QualityChoiceCallback). */
    @Test
    public void anAnimeEpisodesLinkOnThePlayerSheetAndItsFirstLinksQualities() {
        BackendServer.setSetting("player_mode", 1);
        tapWatchedEpisode(component.mediaApi.getAnime("202").blockingFirst(), "2003");
        // The first link is direct, so the sheet follows the pick at once.
        pick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1.mp4", vlc.getDataString());

        // Returns to the built-in player with no server dialog; removing the episode's first video
        // makes the next link the one whose qualities get resolved and listed.
        BackendServer.setSetting("player_mode", 0);
        BackendServer.setSetting("server_dialog_selection", 0);
        BackendServer.change(data -> data.getAsJsonArray("animes").get(1).getAsJsonObject().getAsJsonArray("seasons").get(0)
                .getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").remove(0));
        tapWatchedEpisode(component.mediaApi.getAnime("202").blockingFirst(), "2003");
        AppDriver.settle(1_000);
        // Row 0 is 1080p.
        assertEquals("1080p, 480p", pick(0));
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-1080.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    /** One quality of a movie's first server (QualityCallback) and of an anime episode's first link (QualityChoiceCallback) on the player sheet: Web Video Caster (PlayOptionClickListener) and MX Player (StreamOptionClickListener). */
    @Test
    public void oneQualityOfTheFirstServerGoesToWebVideoCasterOrMxPlayerFromTheSheet() {
        BackendServer.setSetting("player_mode", 1);
        BackendServer.setSetting("server_dialog_selection", 0);
        // A single edit trims both titles: each loses its first video and the next video keeps one
        // quality, so each tap lands on the sheet with no list to pick from.
        BackendServer.change(data -> {
            JsonArray movie = data.getAsJsonArray("movies").get(4).getAsJsonObject().getAsJsonArray("videos");
            movie.remove(0);
            movie.get(0).getAsJsonObject().getAsJsonArray("qualities").remove(1);
            JsonArray anime = data.getAsJsonArray("animes").get(1).getAsJsonObject().getAsJsonArray("seasons").get(0)
                    .getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos");
            anime.remove(0);
            anime.get(0).getAsJsonObject().getAsJsonArray("qualities").remove(1);
        });
        // Only a settle is needed, because the single quality's sheet is already the latest
        // dialog.
        tapWatched("5");
        AppDriver.settle(1_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        Intent cast = AppDriver.nextStarted(2_000);
        assertEquals("com.instantbits.cast.webvideo", cast.getPackage());
        assertEquals("https://media.quareto.invalid/laugh-track/1080.mp4", cast.getDataString());

        for (int row : new int[]{R.id.mxPlayer, R.id.webCast}) {
            // The episode is tapped afresh for each sheet row.
            tapWatchedEpisode(component.mediaApi.getAnime("202").blockingFirst(), "2003");
            AppDriver.settle(1_000);
            ShadowDialog.getLatestDialog().findViewById(row).performClick();
            Intent player = AppDriver.nextStarted(2_000);
            assertEquals(row == R.id.mxPlayer ? "com.mxtech.videoplayer.ad" : "com.instantbits.cast.webvideo", player.getPackage());
            assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-1080.mp4", player.getDataString());
        }
    }

    /**
     * Taps the watched anime episode's row, picks row which of the list shown (after the resolver
     * when settle is set), then the player sheet's row; returns the link that the app named by
     * player was sent.
     */
    private String sheetRow(com.quareto.data.local.entity.Media anime, boolean settle, int which, int row, String player) {
        tapWatchedEpisode(anime, "2003");
        // With settle false the first dialog is answered at once; with true the helper waits a
        // second for the resolver's quality list.
        AppDriver.settle(settle ? 1_000 : 0);
        pick(which);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        Intent started = AppDriver.nextStarted(2_000);
        assertEquals(player, started.getPackage());
        return started.getDataString();
    }

    /** An anime episode's link on the player sheet goes to MX Player or Web Video Caster; with a cast session on it is cast. */
    @Test
    public void anAnimeEpisodesLinkGoesToMxPlayerWebVideoCasterOrTheCastSession() {
        BackendServer.setSetting("player_mode", 1);
        com.quareto.data.local.entity.Media anime = component.mediaApi.getAnime("202").blockingFirst();
        String link = "https://media.quareto.invalid/clockwork-fox/s1e1.mp4";
        // Both rows get the episode's direct link, picked as row 0 without waiting.
        assertEquals(link, sheetRow(anime, false, 0, R.id.mxPlayer, "com.mxtech.videoplayer.ad"));
        assertEquals(link, sheetRow(anime, false, 0, R.id.webCast, "com.instantbits.cast.webvideo"));

        // With a cast session on, the same pick casts instead of starting an app; finally ends the
        // session so that later steps run without it.
        CastContext.getSharedInstance().getSessionManager().startSession(null);
        try {
            tapWatchedEpisode(anime, "2003");
            pick(0);
            assertEquals(link, CastContext.getSharedInstance().getSessionManager().getCurrentCastSession()
                    .getRemoteMediaClient().getMediaInfo().getContentId());
        } finally {
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    /**
     * An anime episode's first link that the resolver reads, with the player sheet on: the quality
     * picked goes to VLC, MX Player or the built-in player (QualityDialogClickListener's rows); a
     * single quality's sheet plays it (HistoryClickListener).
     */
    @Test
    public void anAnimeEpisodesResolvedQualityOnThePlayerSheet() {
        BackendServer.setSetting("player_mode", 1);
        BackendServer.setSetting("server_dialog_selection", 0);
        BackendServer.change(data -> data.getAsJsonArray("animes").get(1).getAsJsonObject().getAsJsonArray("seasons").get(0)
                .getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").remove(0));
        com.quareto.data.local.entity.Media anime = component.mediaApi.getAnime("202").blockingFirst();
        // The prefix the quality links share; the resolution picked supplies the rest.
        String quality = "https://media.quareto.invalid/clockwork-fox/s1e1-";
        // Row 1 (480p) goes to one outside player and row 0 (1080p) to another, each on a fresh
        // tap.
        assertEquals(quality + "480.mp4", sheetRow(anime, true, 1, R.id.vlc, "org.videolan.vlc"));
        assertEquals(quality + "1080.mp4", sheetRow(anime, true, 0, R.id.mxPlayer, "com.mxtech.videoplayer.ad"));
        // The same sheet's built-in player row, after picking 480p.
        tapWatchedEpisode(anime, "2003");
        AppDriver.settle(1_000);
        pick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals(quality + "480.mp4", playerLink(AppDriver.nextStarted(2_000)));

        // Leaves the resolved link with one quality, so the sheet opens with no quality list and
        // its built-in row plays 1080p.
        BackendServer.change(data -> data.getAsJsonArray("animes").get(1).getAsJsonObject().getAsJsonArray("seasons").get(0)
                .getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0)
                .getAsJsonObject().getAsJsonArray("qualities").remove(1));
        tapWatchedEpisode(anime, "2003");
        AppDriver.settle(1_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals(quality + "1080.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aWatchedEpisodePlaysItsServerAndQualityWithTheNextEpisode() {
        // Episode 1001 of series 101.
        tapWatchedEpisode("101", "1001");
        assertEquals("Server 1 - EN, Server 2 - FR", pick(1));
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        EasyPlexIntentBuilder episode = played(AppDriver.nextStarted(2_000));
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", episode.getVideoUrl());
        assertEquals("1001", episode.getEpisodeId());
        // The next episode rides along with the launch.
        assertEquals("Feedback", episode.getNextEpisode().getName());
        // The episode's show route was requested exactly once.
        assertEquals(1, BackendServer.requested("/api/episodes/1001/show").size());
    }

    @Test
    public void aQualityOfAnEpisodeOnThePlayerSheetGoesToVlc() {
        BackendServer.setSetting("player_mode", 1);
        tapWatchedEpisode("101", "1001");
        // Second server, then 1080p at row 0 once its qualities have loaded.
        pick(1);
        AppDriver.settle(1_000);
        pick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-1080.mp4", vlc.getDataString());
    }

    @Test
    public void anEpisodesOneQualityItsEmbedLinkAndTheCastSession() {
        // Episode 1001's second video keeps only 480p, and episode 1002's first video is marked as
        // an embed.
        BackendServer.change(data -> {
            JsonArray episodes = data.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons")
                    .get(0).getAsJsonObject().getAsJsonArray("episodes");
            episodes.get(0).getAsJsonObject().getAsJsonArray("videos").get(1).getAsJsonObject().getAsJsonArray("qualities").remove(0);
            episodes.get(1).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("embed", 1);
        });
        tapWatchedEpisode("101", "1001");
        // The second server now has one quality, so picking it plays with no quality list.
        pick(1);
        AppDriver.settle(1_000);
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", playerLink(AppDriver.nextStarted(2_000)));

        // Nothing is picked: tapping episode 1002 starts the embedded player directly.
        tapWatchedEpisode("101", "1002");
        Intent embed = AppDriver.nextStarted(2_000);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://media.quareto.invalid/signal-town/s1e2.mp4", embed.getStringExtra("link"));

        CastContext.getSharedInstance().getSessionManager().startSession(null);
        try {
            // Casting the first server sends its direct link, with the episode's name as the title
            // and the series' name as the subtitle.
            tapWatchedEpisode("101", "1001");
            pick(0);
            com.google.android.gms.cast.MediaInfo cast = CastContext.getSharedInstance()
                    .getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
            assertEquals("https://media.quareto.invalid/signal-town/s1e1.mp4", cast.getContentId());
            assertEquals("Static", cast.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
            assertEquals("Signal Town", cast.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE));
        } finally {
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    @Test
    public void aFreeUserWatchesTheRewardedAdThenTheMoviePlays() {
        // Turns on watch-to-unlock and gives it a rewarded network and unit id, so a free user's
        // tap is held behind the unlock dialog.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", "Applovin");
            data.getAsJsonObject("settings").addProperty("applovin_reward_unit_id", "test-applovin_reward_unit_id");
        });
        tapWatched("2");
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // Nothing starts while the unlock dialog waits.
        assertNull(AppDriver.nextStarted(100));
        // Watching the ad releases the play with the movie's usual link.
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        AppDriver.settle(300);
        assertEquals("https://media.quareto.invalid/last-lap/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aPremiumTitleAsksAFreeUserToSubscribe() {
        // Title 3 is held back from a free user: a dialog shows and no activity starts within 300
        // ms.
        tapWatched("3");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppDriver.nextStarted(300));
    }
}
