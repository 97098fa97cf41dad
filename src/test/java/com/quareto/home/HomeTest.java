/*
 * Checks home's rows as a signed-in user sees them: their server titles, which screen each row's
 * tap opens, pull-to-refresh, and the continue-watching row fed from the device's history. History
 * is seeded through the history DAO with streams read from the API, and the row is made to reload
 * either by the refresh broadcast or by opening home. The row's title follows the saved watching
 * profile.
 */
package com.quareto.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment2;
import app.managers.AuthManager;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The home screen's rows as the main screen shows them to a signed-in user, their refresh, and the
 * continue-watching row's rules (hidden while empty; titled with the watching profile's name).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends SignedInTest {

    /** Taps the row's first title and returns the screen and title it opens. */
    private static Intent tapFirst(RecyclerView row) {
        row.getChildAt(0).performClick();
        // Waits up to five seconds for the started activity, because the movie row first loads the
        // movie's details.
        Intent next = AppDriver.nextStarted(5_000);
        assertNotNull(next);
        return next;
    }

    @Test
    public void rowsShowServerTitlesAndOpenThem() {
        HomeFragment2 home = openHome();
        // Both rows hold six titles, while the titles helper reads only the views on screen.
        assertEquals(6, home.binding.featuredList.getAdapter().getItemCount());
        // The latest movies, newest first (the first three fit the screen).
        assertEquals(6, home.binding.moviesList.getAdapter().getItemCount());
        assertEquals("Inkwell, Laugh Track, The Quiet Vault", titles(home.binding.moviesList));
        assertEquals("Night Desk, Signal Town, Kitchen Rules", titles(home.binding.seriesList));

        Intent movie = tapFirst(home.binding.moviesList);
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("6", ((Media) movie.getParcelableExtra("movie")).getId());
        // The movie's details are loaded before its screen opens.
        assertEquals(1, backend.BackendServer.requested("/api/movies/6").size());
        assertEquals(SerieDetailsActivity.class.getName(), tapFirst(home.binding.seriesList).getComponent().getClassName());
        // The sports row opens the anime details screen and the channels row opens the streaming
        // details screen.
        assertEquals(AnimeDetailsActivity.class.getName(), tapFirst(home.binding.sportsList).getComponent().getClassName());
        assertEquals(StreamingetailsActivity.class.getName(), tapFirst(home.binding.channelsList).getComponent().getClassName());

        // A long press shows the title's name in a toast.
        home.binding.moviesList.getChildAt(1).performLongClick();
        assertEquals("Laugh Track", ShadowToast.getTextOfLatestToast());

        // A network opens its titles, as the browse tab's do.
        home.binding.networksList.getChildAt(0).performClick();
        AppDriver.settle(500);
        // The network's titles come in a dialog's list.
        assertEquals("Signal Town, Night Desk", titles(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres)));
    }

    @Test
    public void pullToRefreshReloadsRowsAndRefreshBroadcastReloadsContinueWatching() throws Exception {
        HomeFragment2 home = openHome();
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
        // Renames movies[5], the title shown first in the movies row, so that the refresh can be
        // seen.
        BackendServer.change(data -> data.getAsJsonArray("movies").get(5).getAsJsonObject().addProperty("title", "Inkwell Redux"));

        // The swipe gesture calls the refresh listener the screen set.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(home.binding.swipeRefreshLayout)).onRefresh();
        long end = System.currentTimeMillis() + 5_000;
        // Polls for up to five seconds until the renamed title leads the row.
        while (!titles(home.binding.moviesList).startsWith("Inkwell Redux") && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertEquals("Inkwell Redux, Laugh Track, The Quiet Vault", titles(home.binding.moviesList));
        // The spinner stops once the reload is done.
        assertFalse(home.binding.swipeRefreshLayout.isRefreshing());

        // Titles kept in the device's history; the refresh broadcast (RefreshReceiver) reads them again.
        Media watched = component.mediaApi.getMediaStream("3", "b7e2c94f1a6d4083").blockingFirst();
        // Title 3 is stored first and title 2 second; the row lists newest first, so Last Lap
        // (title 2) leads.
        component.mediaRepository.historyDao.handleMedia(watched);
        component.mediaRepository.historyDao.handleMedia(component.mediaApi.getMediaStream("2", "b7e2c94f1a6d4083").blockingFirst());
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(home.requireActivity())
                .sendBroadcast(new Intent(HomeFragment2.ACTION_REFRESH));
        AppDriver.settle(100);
        assertEquals(View.VISIBLE, home.binding.continueWatchingLayout.getVisibility());
        assertEquals(2, home.binding.continueWatchingRecycler.getAdapter().getItemCount());
        assertEquals("Last Lap", home.carouselAdapter.items.get(0).getTitle());
    }

    @Test
    public void emptyHistoryHidesTheRow() {
        HomeFragment2 home = openHome();
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
        assertEquals("Continue Watching", home.binding.continueWatchingTitle.getText().toString());
    }

    @Test
    public void rowIsTitledWithTheWatchingProfileNewestFirst() {
        app.database.HistoryDao history = component.mediaRepository.historyDao;
        history.handleMedia(component.mediaApi.getMediaStream("1", "b7e2c94f1a6d4083").blockingFirst());
        history.handleMedia(component.mediaApi.getMediaStream("2", "b7e2c94f1a6d4083").blockingFirst());
        // Saves a watching profile named Kids before home opens, so the row title includes it.
        component.authManager.saveProfile(7, "Kids", null);

        HomeFragment2 home = openHome();
        assertEquals(View.VISIBLE, home.binding.continueWatchingLayout.getVisibility());
        assertEquals("Continue Watching for Kids", home.binding.continueWatchingTitle.getText().toString());
        assertEquals("Last Lap", home.carouselAdapter.items.get(0).getTitle());

        // Without a profile, the row is the account's and keeps the plain title.
        component.authManager.preferences.edit().remove(AuthManager.PREF_PROFILE).commit();
        home.observeMoviesList();
        assertEquals("Continue Watching ", home.binding.continueWatchingTitle.getText().toString());
    }
}
