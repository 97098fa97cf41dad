/*
 * Robolectric tests of the home screen's featured slider, a RecyclerView whose adapter is
 * DetailsFragment. item finds a featured title by type or title, scrolls to it so its holder is
 * bound, and returns the holder whose play button or watchlist icon the tests tap. playedUrl waits
 * for the started built-in player Intent and reads its request's video URL. historyEpisode starts
 * that player so it records the episode it plays. Scenarios change served settings or data with
 * BackendServer.change, and once home is open they also call settingsManager.refresh so the app
 * reads the new values.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment2;
import app.listeners2.DetailsFragment;
import app.playback.EasyPlexIntentBuilder;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The home screen's featured slider: its play button plays the title behind the sign-in and ad gates. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedPlayTest extends PlayTest {

    /** The slider's item of the first featured title of that type (or of that title). */
    private static DetailsFragment.DetailsItemHolder item(HomeFragment2 home, String type) {
        RecyclerView slider = home.binding.featuredList;
        DetailsFragment adapter = (DetailsFragment) slider.getAdapter();
        // Walks the adapter's items in order and takes the first whose type matches ignoring case,
        // or whose title matches exactly. So "movie" finds the first movie and "Inkwell" finds
        // that title.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (type.equalsIgnoreCase(adapter.items.get(i).getType()) || type.equals(adapter.items.get(i).getTitle())) {
                // A position outside the laid-out range has no view holder. So the slider scrolls
                // there and settles before findViewHolderForAdapterPosition is asked.
                slider.scrollToPosition(i);
                AppDriver.settle(100);
                return (DetailsFragment.DetailsItemHolder) slider.findViewHolderForAdapterPosition(i);
            }
        }
        // When no featured item has that type or title, the test fails with the name that was
        // asked for.
        throw new AssertionError("no featured " + type);
    }

    private static String playedUrl() {
        Intent player = AppDriver.nextStarted(5_000);
        // The started activity must be the built-in player, so an external player or EmbedActivity
        // fails here.
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return ((EasyPlexIntentBuilder) player.getParcelableExtra(EasyPlexIntentBuilder.KEY)).getVideoUrl();
    }

    @Test
    public void aFreeUserPlaysAFeaturedMovieAfterTheUnityAdAndAChannel() {
        // Free-user setup: a UnityAds rewarded ad unlocks playback, and the player sheet is shown
        // after it.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", "UnityAds");
            data.getAsJsonObject("settings").addProperty("unity_interstitial_placement_id", "test-unity-interstitial");
            data.getAsJsonObject("settings").addProperty("external_players_dialog", 1);
        });
        HomeFragment2 home = openHome();
        // The first featured movie's play button: after the ad, the sheet's built-in row plays the
        // movie's 720 link.
        item(home, "movie").binding.actionButton.performClick();
        // After the ad, the player sheet: its built-in player row plays the movie's server.
        AppDriver.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://media.quareto.invalid/harbor-lights/720.mp4", playedUrl());
        // A featured channel is loaded as the server has it, then played the same way.
        item(home, "streaming").binding.actionButton.performClick();
        assertEquals("https://live.quareto.invalid/news/index.m3u8", playedUrl());
        assertTrue(BackendServer.requested("/api/livetv/show/301").size() == 1);

        // A premium title asks a free user to subscribe, and nothing plays.
        item(home, "Inkwell").binding.actionButton.performClick();
        AppDriver.settle(500);
        assertNull(AppDriver.nextStarted(300));
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode) != null);

        // For another network the watch-to-unlock dialog shows, and nothing plays until its ad is watched.
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("default_rewarded_network", "Vungle"));
        component.settingsManager.refresh();
        item(home, "movie").binding.actionButton.performClick();
        AppDriver.settle(500);
        assertNull(AppDriver.nextStarted(300));
        android.app.Dialog unlock = ShadowDialog.getLatestDialog();
        // Besides the watch view being shown, the unlock message's text is checked not to mention
        // a channel.
        assertTrue(unlock.findViewById(R.id.view_watch_ads_to_play).isShown() && !app.getString(R.string.watch_to_unlock_message).contains("channel"));
        // Watching the ad leads on to the sheet, whose built-in row plays the same 720 link.
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        AppDriver.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://media.quareto.invalid/harbor-lights/720.mp4", playedUrl());
        // Its go-premium button opens the settings (account and plan).
        item(home, "movie").binding.actionButton.performClick();
        AppDriver.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(com.quareto.ui.settings.SettingsActivity.class.getName(), AppDriver.nextStarted(2_000).getComponent().getClassName());
    }

    /** The player started on the request; the episode its history keeps for the title (id). */
    private String historyEpisode(Intent started, String id) {
        // setup runs the player through create, start and resume. Its history record can appear
        // later, so the loop polls up to 50 times with 100 ms settles, about 5 s, until the title
        // has an episode id.
        org.robolectric.Robolectric.buildActivity(EasyPlexMainPlayer.class, started).setup();
        for (int i = 0; i < 50 && (component.mediaRepository.historyDao.find(id) == null
                || component.mediaRepository.historyDao.find(id).episodeId == null); i++) {
            AppDriver.settle(100);
        }
        // Returns null when the title never reached history in time; otherwise the episode id
        // kept.
        return component.mediaRepository.historyDao.find(id) == null ? null : component.mediaRepository.historyDao.find(id).episodeId;
    }

    @Test
    public void aFeaturedSeriesOrAnimePlaysItsEpisodeWithTheTitlesIdsOrItsDirectLink() {
        HomeFragment2 home = openHome();
        // As served (direct_stream), the series plays its own link.
        item(home, "serie").binding.actionButton.performClick();
        assertTrue(playedUrl().endsWith("/media/signal-town/live.mp3"));
        // A host page's quality plays as the series' episode.
        BackendServer.change(data -> {
            // With both off, the series' servers are listed, server 2 resolves to qualities, and
            // row 1 (480p) is picked.
            data.getAsJsonObject("settings").addProperty("direct_stream", 0);
            data.getAsJsonObject("settings").addProperty("embed_player", 0);
        });
        component.settingsManager.refresh();
        item(home, "serie").binding.actionButton.performClick();
        AppDriver.settle(500);
        pick(1);
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        EasyPlexIntentBuilder request = AppDriver.nextStarted(2_000).getParcelableExtra(EasyPlexIntentBuilder.KEY);
        // The request carries series 101, season 1001 and episode 1001, joined with spaces into
        // one comparison.
        assertEquals("101 1001 1001", request.getSerieId() + " " + request.getSeasonId() + " " + request.getEpisodeId());
        // Without the server dialog the episode plays with its ids, which its history keeps.
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("server_dialog_selection", 0));
        component.settingsManager.refresh();
        item(home, "serie").binding.actionButton.performClick();
        AppDriver.settle(500);
        assertEquals("1001", historyEpisode(AppDriver.nextStarted(2_000), "101"));
        // The anime plays as an anime.
        item(home, "anime").binding.actionButton.performClick();
        AppDriver.settle(500);
        assertEquals("2001", historyEpisode(AppDriver.nextStarted(2_000), "201"));
    }

    @Test
    public void theToggleKeepsAMovieOrSeriesInTheUsersWatchlistOnTheServerOrAMovieOnTheDevice() {
        HomeFragment2 home = openHome();
        DetailsFragment.DetailsItemHolder movie = item(home, "movie");
        // The id comes from the adapter item at the holder's position, so request paths built from
        // it match the title tapped.
        String id = String.valueOf(((DetailsFragment) home.binding.featuredList.getAdapter()).items.get(movie.getBindingAdapterPosition()).getId());
        // A movie is loaded, then added and, tapped again, removed.
        movie.binding.icon.performClick();
        AppDriver.settle(500);
        assertEquals(1, BackendServer.requested("/api/favorites/" + id + "/add").size());
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Added .+ To Watchlist"));
        // A series tapped in between is added as well: each title keeps its own state.
        DetailsFragment.DetailsItemHolder serie = item(home, "serie");
        String serieId = String.valueOf(((DetailsFragment) home.binding.featuredList.getAdapter()).items.get(serie.getBindingAdapterPosition()).getId());
        serie.binding.icon.performClick();
        AppDriver.settle(500);
        assertEquals(1, BackendServer.requested("/api/favorites/" + serieId + "/add").size());
        // The movie's holder is looked up again, since scrolling to the series may have rebound
        // the earlier one.
        movie = item(home, "movie");
        movie.binding.icon.performClick();
        AppDriver.settle(500);
        assertEquals(1, BackendServer.requested("/api/favorites/" + id + "/remove").size());
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        serie = item(home, "serie");
        serie.binding.icon.performClick();
        AppDriver.settle(500);
        // After its second tap the series has one add and one remove request, the same toggle as
        // the movie.
        assertEquals(1, BackendServer.requested("/api/favorites/" + serieId + "/add").size());
        assertEquals(1, BackendServer.requested("/api/favorites/" + serieId + "/remove").size());
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());

        // With the watchlist kept on the device, the loaded movie is kept there.
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("favorite_online", 0));
        component.settingsManager.refresh();
        item(home, "movie").binding.icon.performClick();
        AppDriver.settle(500);
        assertTrue(component.mediaRepository.favoritesDao.isFavorite(Integer.parseInt(id)));
    }

    @Test
    public void aResolvableServerListsItsQualitiesForAMovieOrAnimeAndASingleQualityGoesToThePlayerSheet() {
        // The first movie's first video becomes a host link with stream_type 1 and two qualities,
        // 1080p then 480p.
        BackendServer.change(data -> {
            com.google.gson.JsonObject video = data.getAsJsonArray("movies").get(0).getAsJsonObject()
                    .getAsJsonArray("videos").get(0).getAsJsonObject();
            video.addProperty("link", "host/1");
            video.addProperty("stream_type", 1);
            video.add("qualities", com.google.gson.JsonParser.parseString("[{\"label\": \"1080p\", \"link\": "
                    + "\"https://media.quareto.invalid/harbor-lights/1080.mp4\"}, {\"label\": \"480p\", \"link\": "
                    + "\"https://media.quareto.invalid/harbor-lights/480.mp4\"}]"));
        });
        HomeFragment2 home = openHome();
        item(home, "movie").binding.actionButton.performClick();
        AppDriver.settle(1_000);
        // Row 1 is 480p, so the built-in player gets the 480 link.
        assertEquals("1080p, 480p", pick(1));
        assertEquals("https://media.quareto.invalid/harbor-lights/480.mp4", playedUrl());
        // A featured anime's first episode on such a server: the quality picked plays.
        BackendServer.change(data -> {
            // Each anime's first episode's first video gets the movie's two qualities and a host
            // link built from its own video id, "host/" followed by that id.
            for (com.google.gson.JsonElement anime : data.getAsJsonArray("animes")) {
                com.google.gson.JsonObject video = anime.getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject()
                        .getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
                video.addProperty("stream_type", 1);
                video.add("qualities", data.getAsJsonArray("movies").get(0).getAsJsonObject().getAsJsonArray("videos")
                        .get(0).getAsJsonObject().get("qualities"));
                video.addProperty("link", "host/" + video.get("id").getAsInt());
            }
        });
        item(home, "anime").binding.actionButton.performClick();
        AppDriver.settle(1_000);
        // Row 0 of the anime's quality dialog is 1080p, whose link plays.
        assertEquals("1080p, 480p", pick(0));
        assertEquals("https://media.quareto.invalid/harbor-lights/1080.mp4", playedUrl());

        // One quality with the player sheet on: its VLC row gets the quality, its close button
        // closes it and the slider scrolls on.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("external_players_dialog", 1);
            data.getAsJsonObject("settings").addProperty("slider_auto_scroll", 1);
            data.getAsJsonArray("movies").get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject()
                    .getAsJsonArray("qualities").remove(1);
        });
        component.settingsManager.refresh();
        item(home, "movie").binding.actionButton.performClick();
        AppDriver.settle(1_000);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's VLC row gets the remaining 1080 link as the Intent's data.
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/harbor-lights/1080.mp4", vlc.getDataString());
        // The anime's one quality (MediaHolderCallback): its own sheet's MX Player row gets it.
        item(home, "anime").binding.actionButton.performClick();
        AppDriver.settle(1_000);
        // The anime opens its own sheet, a different dialog from the movie's, and that sheet's MX
        // Player row gets the 1080 link.
        assertTrue(ShadowDialog.getLatestDialog() != sheet);
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        Intent mx = AppDriver.nextStarted(2_000);
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("https://media.quareto.invalid/harbor-lights/1080.mp4", mx.getDataString());
        // Cleared so that the assertion below shows closing the movie's sheet sets the auto-scroll
        // handler again.
        home.autoScrollHandler = null;
        sheet.findViewById(R.id.bt_close).performClick();
        assertTrue(!sheet.isShowing() && home.autoScrollHandler != null);
        // Without the sheet, the anime's one quality plays as its episode, which its history keeps.
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("external_players_dialog", 0));
        component.settingsManager.refresh();
        item(home, "anime").binding.actionButton.performClick();
        AppDriver.settle(1_000);
        assertEquals("2001", historyEpisode(AppDriver.nextStarted(2_000), "201"));
    }

    @Test
    public void aFeaturedAnimeKeptOnTheDeviceIsTakenOutOfTheFavourites() {
        // Set before openHome so the device watchlist is in effect from the start.
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("favorite_online", 0));
        HomeFragment2 home = openHome();
        DetailsFragment.DetailsItemHolder anime = item(home, "anime");
        com.quareto.data.local.FavoriteStore favorites = component.mediaRepository.favoritesDao;
        anime.binding.icon.performClick();
        AppDriver.settle(300);
        // The first tap stores anime 201 under FavoriteStore.ANIME. The second removes it and
        // shows the remove_watch_list toast.
        assertTrue(favorites.isFavorite(com.quareto.data.local.FavoriteStore.ANIME, 201));
        anime.binding.icon.performClick();
        AppDriver.settle(300);
        assertTrue(!favorites.isFavorite(com.quareto.data.local.FavoriteStore.ANIME, 201));
        assertEquals(app.getString(R.string.remove_watch_list), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsToldToSignInAnEmbedServerOpensItsPageAndASeriesPlays() {
        // Turns force_login on, direct stream and embed player off, and the sheet on, and marks
        // every movie video as embed.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("force_login", 1);
            data.getAsJsonObject("settings").addProperty("direct_stream", 0);
            data.getAsJsonObject("settings").addProperty("embed_player", 0);
            data.getAsJsonObject("settings").addProperty("external_players_dialog", 1);
            for (com.google.gson.JsonElement movie : data.getAsJsonArray("movies")) {
                for (com.google.gson.JsonElement video : movie.getAsJsonObject().getAsJsonArray("videos")) {
                    video.getAsJsonObject().addProperty("embed", 1);
                }
            }
        });
        HomeFragment2 home = openHome();
        item(home, "movie").binding.actionButton.performClick();
        // An embed server opens EmbedActivity with the link in its "link" extra, even with the
        // sheet setting on.
        Intent embed = AppDriver.nextStarted(5_000);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://media.quareto.invalid/harbor-lights/720.mp4", embed.getStringExtra("link"));
        // A featured series: the server picked (StreamChoiceClickListener's featured kind) plays
        // its first episode; without the server dialog the player sheet's built-in row does.
        item(home, "serie").binding.actionButton.performClick();
        AppDriver.settle(500);
        // Row 0 is "Server 1 - EN", whose s1e1 link plays in the built-in player.
        assertEquals("Server 1 - EN, Server 2 - FR", pick(0));
        assertEquals("https://media.quareto.invalid/signal-town/s1e1.mp4", playedUrl());
        // With server_dialog_selection at 0, the sheet appears instead, and its built-in row plays
        // the same link.
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("server_dialog_selection", 0));
        component.settingsManager.refresh();
        item(home, "serie").binding.actionButton.performClick();
        AppDriver.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://media.quareto.invalid/signal-town/s1e1.mp4", playedUrl());

        // Until this point the movie played despite force_login. Once user info is deleted, a tap
        // shows the must-be-logged-in toast and starts nothing.
        component.authManager.deleteUserInfo();
        item(home, "movie").binding.actionButton.performClick();
        AppDriver.settle(300);
        assertEquals(app.getString(R.string.you_must_be_logged_in_to_watch_the_stream), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(300));
    }
}
