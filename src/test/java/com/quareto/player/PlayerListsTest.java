package com.quareto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quareto.AppDriver;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.PlayerMovieListAdapter;
import app.ads.PlayerMoviesAdapter;
import app.ads.PlayerMoviesAdapter2;
import app.misc.AppUtils;
import app.streams.StreamSource;
import backend.BackendServer;

/**
 * The player's movie list, through its two spinners: a category lists a genre's most viewed titles,
 * a genre its series; a pick in one leaves the other's list alone, and a title picked there plays.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerListsTest extends PlayerTest {

    /** The player on Northern Drift with its movie list open (both spinners on Action). */
    private EasyPlexMainPlayer openList() {
        EasyPlexMainPlayer player = start(playMovie(0)).get();
        untilPlaying(player);
        player.binding.listsButton.performClick();
        AppDriver.settle(1_500);
        assertEquals(View.VISIBLE, player.binding.moviesListLayout.getVisibility());
        assertEquals("Action", player.binding.categoryTitle.getText().toString());
        assertEquals("Action", player.binding.genreTitle.getText().toString());
        return player;
    }

    @Test
    public void aTitlePickedInACategoryPlaysTheQualityPicked() {
        EasyPlexMainPlayer player = openList();
        player.binding.categorySpinner.setSelection(1);
        AppDriver.settle(1_500);
        assertEquals("Comedy", player.binding.categoryTitle.getText().toString());
        // The genre list stays on Action: the category's query reloads only the category's list.
        assertEquals(0, BackendServer.requested("/api/media/paginate/genre-35-0-serie").size());
        PlayerMovieListAdapter list = player.movieListAdapter;
        assertSame(list, player.binding.rvMoviesList.getAdapter());
        assertEquals("Laugh Track", ((Media) list.getCurrentList().get(0)).getTitle());
        player.binding.rvMoviesList.scrollToPosition(0);
        AppDriver.settle(300);
        ((PlayerMovieListAdapter.PlayerMovieViewHolder) player.binding.rvMoviesList.findViewHolderForAdapterPosition(0))
                .binding.rootLayout.performClick();
        AppDriver.settle(1_000);
        assertEquals(View.GONE, player.binding.moviesListLayout.getVisibility());
        // The settings ask for the quality (quality_selection 1); Server 2's page lists its own (MediaQualityCallback).
        assertEquals("720p - Server 1, HD - Server 2, HD - Server 3", pick(1));
        AppDriver.settle(1_000);
        assertEquals(1, BackendServer.requested("/host/51").size());
        assertEquals("1080p, 480p", pick(1));
        assertEquals("Laugh Track", player.binding.mediaTitle.getText().toString());
        assertEquals("Server 2", player.getPlayerState().getMedia().getQuality());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/laugh-track/480.mp4"));
    }

    @Test
    public void aSeriePickedInAGenrePlaysItsFirstEpisode() {
        BackendServer.change(data -> data.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons").get(0)
                .getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0)
                .getAsJsonObject().addProperty("link", "{base}media/signal-town/s1e1.mp3"));
        EasyPlexMainPlayer player = openList();
        int categoryRequests = BackendServer.requested("/api/media/paginate/genre-28-4").size();
        player.binding.genresSpinner.setSelection(2);
        AppDriver.settle(1_500);
        assertEquals("Drama", player.binding.genreTitle.getText().toString());
        assertEquals(categoryRequests, BackendServer.requested("/api/media/paginate/genre-28-4").size());
        assertEquals(0, BackendServer.requested("/api/media/paginate/genre-18-4").size());
        PlayerMoviesAdapter list = player.moviesAdapter;
        assertSame(list, player.binding.rvMoviesList.getAdapter());
        assertEquals(2, list.getItemCount());
        assertEquals("Signal Town", ((Media) list.getCurrentList().get(0)).getName());
        player.binding.rvMoviesList.scrollToPosition(0);
        AppDriver.settle(300);
        player.binding.rvMoviesList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(500);
        assertEquals("Server 1, Server 2", pick(0));
        AppDriver.settle(500);
        assertEquals("S01E1 : Static", player.binding.mediaTitle.getText().toString());
        assertEquals("1001", player.getPlayerState().getMedia().getEpisodeId());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/signal-town/s1e1.mp3"));
    }

    @Test
    public void aSeriePickedInAGenrePlaysWithItsOwnIds() {
        // Night Desk: serie 103, season 1004, episodes 1005 and 1006 (no two ids alike).
        EasyPlexMainPlayer player = openList();
        player.binding.genresSpinner.setSelection(2);
        AppDriver.settle(1_500);
        player.binding.rvMoviesList.scrollToPosition(1);
        AppDriver.settle(300);
        assertEquals("Night Desk", ((Media) player.moviesAdapter.getCurrentList().get(1)).getName());
        player.binding.rvMoviesList.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.settle(500);
        assertEquals("Server 1", pick(0));
        AppDriver.settle(1_000);
        app.playback.EasyPlexIntentBuilder played = player.getPlayerState().getMedia();
        assertEquals("S01E1 : Deadline", player.binding.mediaTitle.getText().toString());
        assertEquals("103 1004 1005 1 1", played.getSerieId() + " " + played.getSeasonId() + " "
                + played.getEpisodeId() + " " + played.getSeasonNumber() + " " + played.getEpisodeNumber());
        // The serie is found: its next episode is the one the next button plays.
        assertEquals("1006", player.nextEpisode.getEpisodeId());
    }

    @Test
    public void aPickAfterOthersAsksForItsListAsTheFirstDid() {
        // Each pick observes the lists' query anew: the earlier observers must not ask again.
        EasyPlexMainPlayer player = openList();
        int first = picks(player, 2);
        picks(player, 1);
        picks(player, 3);
        assertEquals(first, picks(player, 2));
    }

    /** Picks the genre at position in both spinners; gives how many requests of its two lists that made. */
    private static int picks(EasyPlexMainPlayer player, int position) {
        int before = BackendServer.requested("/api/media/paginate/genre-").size();
        player.binding.genresSpinner.setSelection(position);
        AppDriver.settle(1_000);
        player.binding.categorySpinner.setSelection(position);
        AppDriver.settle(1_000);
        return BackendServer.requested("/api/media/paginate/genre-").size() - before;
    }

    @Test
    public void overAnAnimeAGenreListsItsAnimeAndAFreeUsersPickPlaysAfterTheAd() {
        pickAnimeAfterTheAd("Wortise", "wortise_interstitial_id", "wortise-unit");
    }

    @Test
    public void withUnityOrVungleAsTheNetworkTheAnimePickedPlaysAfterTheirAd() {
        // Their ads show through the player's UnityAdsLoadListener and VungleAdListener.
        pickAnimeAfterTheAd("UnityAds", "unity_interstitial_placement_id", "unity-placement");
        pickAnimeAfterTheAd("Vungle", "vungle_placement_id", "vungle-placement");
    }

    /** AdMob's interstitial, or the one the anime list loaded (MAX, IronSource, Appodeal), shows before the pick plays. */
    @Test
    public void withAdMobAppLovinIronSourceOrAppodealTheAnimePickedPlaysAfterTheirAd() {
        pickAnimeAfterTheAd("Admob", "admob_interstitial_unit_id", "admob-unit");
        pickAnimeAfterTheAd("Applovin", "applovin_interstitial_unit_id", "applovin-unit");
        pickAnimeAfterTheAd("Ironsource", "ironsource_app_key", "ironsource-key");
        pickAnimeAfterTheAd("Appodeal", "appodeal_app_key", "appodeal-key");
    }

    /**
     * Over an anime episode played as the anime's screen plays it (with the anime's id as the serie's),
     * the lists open on the anime list; a pick on a host page's server plays a stream the page lists.
     */
    @Test
    public void overAnAnimeEpisodeTheAnimeListOpensAndAHostPageServerIsResolved() {
        BackendServer.change(data -> data.getAsJsonArray("animes").get(0).getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject()
                .addProperty("link", "{base}media/paper-skies/s1e1.mp3"));
        android.app.Activity home = openHome().requireActivity();
        Media anime = component.mediaApi.getAnime("201").blockingFirst();
        StreamSource episode = anime.getSeasons().get(0).getEpisodes().get(0);
        AppUtils.startEpisodePlayer(home, anime, null, null, episode, episode.getLinks().get(0), episode.getLinks().get(0).getLink(), "anime");
        EasyPlexMainPlayer player = start(AppDriver.nextStarted(2_000)).get();
        untilPlaying(player);
        player.binding.listsButton.performClick();
        AppDriver.settle(1_500);
        assertEquals(View.VISIBLE, player.binding.moviesListLayout.getVisibility());
        player.binding.genresSpinner.setSelection(3);
        AppDriver.settle(1_500);
        assertSame(player.episodesAdapter, player.binding.rvMoviesList.getAdapter());
        tapRow(player, 1);
        // Clockwork Fox's second server is a host page listing two qualities.
        assertEquals("Server 1, Server 2", pick(1));
        AppDriver.settle(1_000);
        assertEquals(1, BackendServer.requested("/host/231").size());
        assertEquals("1080p, 480p", pick(1));
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/clockwork-fox/s1e1-480.mp4"));
    }

    /** Taps the row at position of the player's list. */
    private static void tapRow(EasyPlexMainPlayer player, int position) {
        player.binding.rvMoviesList.scrollToPosition(position);
        AppDriver.settle(300);
        player.binding.rvMoviesList.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle(500);
    }

    /** Over an anime, a free user picks the genre's third anime, watches the ad of the network and the anime plays. */
    private void pickAnimeAfterTheAd(String network, String key, String id) {
        int before = BackendServer.requested("/api/animes/5003").size();
        BackendServer.change(data -> {
            com.google.gson.JsonObject settings = data.getAsJsonObject("settings");
            settings.addProperty("wach_ads_to_unlock", 1);
            settings.addProperty("ad_network", network);
            settings.addProperty(key, id);
            data.getAsJsonArray("animes").get(2).getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject()
                    .getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject()
                    .addProperty("link", "{base}media/star-ferry/s1e1.mp3");
        });
        // As in a new app process, no listener of an earlier test's screen hears the list's IronSource load.
        com.ironsource.mediationsdk.IronSource.setLevelPlayInterstitialListener(null);
        // The player as an anime's play starts it (AnimeDetailsActivity).
        EasyPlexMainPlayer player = openLists("201", "anime", "Paper Skies", "media/paper-skies/s1e1.mp3", null);
        player.binding.genresSpinner.setSelection(3);
        AppDriver.settle(1_500);
        assertEquals("Animation", player.binding.genreTitle.getText().toString());
        PlayerMoviesAdapter2 list = player.episodesAdapter;
        assertSame(list, player.binding.rvMoviesList.getAdapter());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getItemCount(); i++) {
            titles.append(i == 0 ? "" : ", ").append(((Media) list.getCurrentList().get(i)).getName());
        }
        assertEquals("Paper Skies, Clockwork Fox, Star Ferry", titles.toString());
        tapRow(player, 2);
        // The title is fetched by its TMDB id; a free user is asked to watch an ad.
        assertEquals(before + 1, BackendServer.requested("/api/animes/5003").size());
        android.app.Dialog unlock = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertEquals("Paper Skies", player.binding.mediaTitle.getText().toString());
        unlock.findViewById(com.quareto.R.id.view_watch_ads_to_play).performClick();
        // The ad shows first: the anime plays only once it is over.
        assertEquals(network, "Paper Skies", player.binding.mediaTitle.getText().toString());
        AppDriver.settle(1_000);
        assertEquals("S01E1 : Departure", player.binding.mediaTitle.getText().toString());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/star-ferry/s1e1.mp3"));
    }
}
