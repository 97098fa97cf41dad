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
    public void aTitlePickedInACategoryPlaysItsQuality() {
        BackendServer.change(data -> {
            com.google.gson.JsonObject lastLap = data.getAsJsonArray("movies").get(1).getAsJsonObject();
            lastLap.getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("link", "{base}media/last-lap/720.mp3");
            lastLap.addProperty("views", 400);
        });
        EasyPlexMainPlayer player = openList();
        player.binding.categorySpinner.setSelection(1);
        AppDriver.settle(1_500);
        assertEquals("Comedy", player.binding.categoryTitle.getText().toString());
        // The genre list stays on Action: the category's query reloads only the category's list.
        assertEquals(0, BackendServer.requested("/api/media/paginate/genre-35-0-serie").size());
        PlayerMovieListAdapter list = player.movieListAdapter;
        assertSame(list, player.binding.rvMoviesList.getAdapter());
        StringBuilder titles = new StringBuilder();
        int lastLap = -1;
        for (int i = 0; i < list.getItemCount(); i++) {
            Media title = (Media) list.getCurrentList().get(i);
            String name = title.getTitle() != null ? title.getTitle() : title.getName();
            titles.append(i == 0 ? "" : ", ").append(name);
            lastLap = "Last Lap".equals(name) ? i : lastLap;
        }
        assertTrue(titles.toString(), titles.toString().startsWith("Last Lap, Laugh Track") && lastLap == 0);
        player.binding.rvMoviesList.scrollToPosition(lastLap);
        AppDriver.settle(300);
        PlayerMovieListAdapter.PlayerMovieViewHolder row =
                (PlayerMovieListAdapter.PlayerMovieViewHolder) player.binding.rvMoviesList.findViewHolderForAdapterPosition(lastLap);
        row.binding.rootLayout.performClick();
        AppDriver.settle(1_000);
        assertEquals(View.GONE, player.binding.moviesListLayout.getVisibility());
        // The settings ask for the quality (quality_selection 1).
        assertEquals("720p - Server 1", pick(0));
        AppDriver.settle(500);
        untilPlaying(player);
        assertEquals("Last Lap", player.binding.mediaTitle.getText().toString());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/last-lap/720.mp3"));
    }

    @Test
    public void aSeriePickedInAGenrePlaysItsFirstEpisode() {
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
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/signal-town/s1e1.mp4"));
    }
}
