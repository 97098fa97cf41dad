/*
 * Robolectric tests drive the discover tab through its fragment. openSearch switches the bottom
 * navigation to discover and finds the fragment by its tag. Each test then polls with
 * AppDriver.settle until the list it reads has content, and compares what is shown as one
 * comma-joined string. The genre test changes a backend setting before the fragment is created.
 */
package com.quareto.browse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.search.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Search and discover: a typed query finds titles of every kind; discover's genres narrow the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends SignedInTest {

    private DiscoverFragment openSearch() {
        BaseActivity main = (BaseActivity) openHome().requireActivity();
        main.bottomNavigation.setSelectedItemId(R.id.navigation_discover);
        // Lets the looper run the work the tab switch posts before the fragment is looked up by
        // its tag.
        AppDriver.settle(300);
        return (DiscoverFragment) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.DISCOVER_TAG);
    }

    @Test
    public void queryFindsTitlesOfTwoKindsAndOpensOne() {
        DiscoverFragment search = openSearch();
        search.binding.searchInput.setText("ar");
        // Polls for up to five seconds of wall time, settling 50 ms a round, until results show.
        // An expired deadline does not throw: it falls through to the assertion below.
        long end = System.currentTimeMillis() + 5_000;
        while (search.binding.searchRecyclerView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        StringBuilder found = new StringBuilder();
        for (Media media : search.searchAdapter.media) {
            // Builds "Title (type)" pairs joined by ", ". The empty-length check keeps the
            // separator off the first entry.
            found.append(found.length() == 0 ? "" : ", ").append(media.getDisplayTitle()).append(" (").append(media.getType()).append(")");
        }
        assertEquals("Harbor Lights (movie), Star Ferry (anime)", found.toString());

        // Child 0 is the first laid-out row, which the assertion above shows is Harbor Lights.
        search.binding.searchRecyclerView.getChildAt(0).performClick();
        Intent opened = AppDriver.nextStarted(2_000);
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Harbor Lights", ((Media) opened.getParcelableExtra("movie")).getTitle());
    }

    @Test
    public void discoverGenreNarrowsToItsTitles() {
        // Changed before openSearch, so any read made while the fragment opens already sees mode
        // 1.
        BackendServer.setSetting("discover_mode", 1);
        DiscoverFragment search = openSearch();
        RecyclerView genres = search.binding.discoverRecyclerView;
        long end = System.currentTimeMillis() + 5_000;
        // Waits until at least four genre cards are laid out, because the fourth (index 3) is
        // tapped below.
        while (genres.getChildCount() < 4 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        genres.getChildAt(3).findViewById(R.id.card).performClick();
        AppDriver.settle(500);
        // The genre's titles show in a dialog, found as the latest dialog shown.
        RecyclerView titles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        assertEquals("Inkwell, Paper Skies, Clockwork Fox, Star Ferry", titles(titles));
    }
}
