package com.quareto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quareto.AppDriver;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.PlayerMovieListAdapter;
import backend.BackendServer;

/** The player's movie list: a category's titles, most viewed first, and a genre's titles; a title picked there plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayerListsTest extends PlayerTest {

    @Test
    public void aTitlePickedInThePlayersMovieListPlays() {
        BackendServer.change(data -> data.getAsJsonArray("movies").get(1).getAsJsonObject().getAsJsonArray("videos")
                .get(0).getAsJsonObject().addProperty("link", "{base}media/last-lap/720.mp3"));
        EasyPlexMainPlayer player = start(playMovie(0)).get();
        untilPlaying(player);
        player.binding.listsButton.performClick();
        AppDriver.settle(1_500);
        assertEquals(View.VISIBLE, player.binding.moviesListLayout.getVisibility());
        assertEquals("Action", player.binding.categoryTitle.getText().toString());
        // The genre spinner lists the genre's titles as the catalogue lists them.
        assertEquals("Action", player.binding.genreTitle.getText().toString());
        assertTrue(BackendServer.requested("/api/media/paginate/genre-28-0").size() >= 2);
        assertTrue(player.moviesAdapter.getItemCount() > 0);
        PlayerMovieListAdapter list = player.movieListAdapter;
        StringBuilder titles = new StringBuilder();
        int lastLap = -1;
        for (int i = 0; i < list.getItemCount(); i++) {
            Media title = (Media) list.getCurrentList().get(i);
            String name = title.getTitle() != null ? title.getTitle() : title.getName();
            titles.append(i == 0 ? "" : ", ").append(name);
            lastLap = "Last Lap".equals(name) ? i : lastLap;
        }
        assertTrue(titles.toString(), titles.toString().startsWith("The Quiet Vault, ") && lastLap > 0);
        assertTrue(BackendServer.requested("/api/media/paginate/genre-28-4").size() >= 2);
        // Both spinners' lists share the row: the one that arrived last shows; show the category's.
        if (player.binding.rvMoviesList.getAdapter() != list) {
            player.binding.rvMoviesList.setAdapter(list);
        }
        player.binding.rvMoviesList.scrollToPosition(lastLap);
        AppDriver.settle(300);
        PlayerMovieListAdapter.PlayerMovieViewHolder row =
                (PlayerMovieListAdapter.PlayerMovieViewHolder) player.binding.rvMoviesList.findViewHolderForAdapterPosition(lastLap);
        row.binding.rootLayout.performClick();
        AppDriver.settle(1_000);
        assertEquals(View.GONE, player.binding.moviesListLayout.getVisibility());
        // The settings ask for the quality (quality_selection 1).
        assertTrue(pick(0).endsWith("Server 1"));
        AppDriver.settle(500);
        untilPlaying(player);
        assertEquals("Last Lap", player.binding.mediaTitle.getText().toString());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/last-lap/720.mp3"));
    }
}
