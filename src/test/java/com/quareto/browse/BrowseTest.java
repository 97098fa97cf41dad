/*
 * Checks the browse lists against the order the backend serves them in, as a signed-in user.
 * browsePage switches the main screen's bottom navigation to browse, moves the pager to a page and
 * returns that page's fragment. loaded waits until a paged grid holds enough items, then joins
 * their display titles. The tests cover the movie genres page with its sort and genre spinners,
 * the series genres page, the see-all dialog's second page, a network's titles and a cast member's
 * titles; several also check the request paths the backend recorded.
 */
package com.quareto.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment2;
import app.ui.browse.BrowseFragment;
import app.ui.browse.GenresAdapter;
import app.ui.browse.GenresFragment;
import app.ui.browse.GenresSortFragment;
import app.ui.browse.NetworksFragment;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.casts.CastDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Browse by genre (sorted), by network and by cast member; the lists page as they scroll. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends SignedInTest {

    /** Opens the browse section of the main screen and returns its page at position. */
    private static androidx.fragment.app.Fragment browsePage(HomeFragment2 home, int position) {
        BaseActivity main = (BaseActivity) home.requireActivity();
        // Selecting the item runs the same switch as tapping the browse tab.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_browse);
        AppDriver.settle(200);
        BrowseFragment browse = (BrowseFragment) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.BROWSE_TAG);
        androidx.viewpager2.widget.ViewPager2 pager = browse.requireView().findViewById(R.id.browse_pager);
        pager.setCurrentItem(position, false);
        AppDriver.settle(200);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so this
        // finds the fragment at position without holding a reference to it.
        return browse.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(position));
    }

    /** The titles a paged grid has loaded, in order. */
    private static String loaded(GenresAdapter grid, int count) {
        // Waits up to 5 s for at least count items, then returns whatever has loaded, so a short
        // list shows up in the assert instead of hanging.
        long end = System.currentTimeMillis() + 5_000;
        while (grid.getItemCount() < count && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        StringBuilder titles = new StringBuilder();
        // The paged list behind the adapter; if none has been submitted yet it is null and the
        // result is an empty string.
        PagedList<Object> list = grid.pagedListHelper.differ.getCurrentList();
        for (int i = 0; list != null && i < list.size(); i++) {
            // Titles are joined with a comma and a space, with nothing before the first, so three
            // items give "A, B, C".
            titles.append(i == 0 ? "" : ", ").append(((Media) list.get(i)).getDisplayTitle());
        }
        return titles.toString();
    }

    @Test
    public void genreListShowsTheServersOrderForEachSort() {
        GenresSortFragment movies = (GenresSortFragment) browsePage(openHome(), 0);
        // The spinner starts on the first genre: Action's movies, as the server lists them.
        assertEquals("Last Lap, The Quiet Vault, Northern Drift", loaded(movies.getAdapter(), 3));
        assertEquals("Action", movies.binding.titleView.getText().toString());
        // Sort index 2 reorders the same three Action movies into the server's order for that
        // sort.
        movies.binding.sortSpinner.setSelection(2);
        AppDriver.settle(300);
        assertEquals("The Quiet Vault, Last Lap, Northern Drift", loaded(movies.getAdapter(), 3));

        // Another genre narrows the list to it, in the order chosen: Comedy's movies by rating.
        movies.binding.genresSpinner.setSelection(1);
        AppDriver.settle(300);
        assertEquals("Comedy", movies.binding.titleView.getText().toString());
        assertEquals("Inkwell, Laugh Track, Last Lap", loaded(movies.getAdapter(), 3));
    }

    @Test
    public void seriesPageListsTheSeriesOfTheGenrePicked() {
        // The series tab is GenresFragment: its genre spinner's pick loads that genre's series
        // (GenreSelectionListener, ResultObserver).
        GenresFragment series = (GenresFragment) browsePage(openHome(), 1);
        AppDriver.settle(300);
        series.binding.genresSpinner.setSelection(2);
        AppDriver.settle(300);
        assertEquals("Drama", series.binding.titleView.getText().toString());
        assertEquals("Signal Town, Night Desk", loaded(series.getAdapter(), 2));
        // The recorded path confirms that the pick reached the server as a genre request for
        // series.
        assertFalse(BackendServer.requested("/api/media/paginate/genre-18-0-serie").isEmpty());
    }

    @Test
    public void seeAllListLoadsTheNextPageWhenScrolledToItsEnd() {
        HomeFragment2 home = openHome();
        home.binding.moviesAll.performClick();
        AppDriver.settle(500);
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.see_all_list);
        // Scrolling to the last item of the first page triggers the next one; the list then holds
        // 6 items and a page=2 request is recorded.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        AppDriver.settle(500);
        assertTrue(BackendServer.requested("/api/media/paginate/latestmovies?").stream().anyMatch(r -> r.contains("page=2")));
        assertEquals(6, grid.getAdapter().getItemCount());
        // Position 5 is scrolled into view first, because findViewHolderForAdapterPosition only
        // returns a holder for a laid-out row.
        grid.scrollToPosition(5);
        AppDriver.settle(200);
        assertEquals("Harbor Lights", ((android.widget.TextView) grid.findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void networkCardOpensItsTitles() {
        NetworksFragment networks = (NetworksFragment) browsePage(openHome(), 3);
        long end = System.currentTimeMillis() + 5_000;
        // Waits up to 5 s for the first network card to be laid out before clicking it.
        while (networks.binding.recyclerView.getChildCount() == 0 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        networks.binding.recyclerView.getChildAt(0).findViewById(R.id.card).performClick();
        AppDriver.settle(500);
        RecyclerView titles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        assertEquals("Signal Town, Night Desk", titles(titles));
    }

    @Test
    public void casterOpensTheirTitles() throws Exception {
        HomeFragment2 home = openHome();
        home.binding.castList.getChildAt(0).performClick();
        Intent caster = AppDriver.nextStarted(2_000);
        assertEquals(CastDetailsActivity.class.getName(), caster.getComponent().getClassName());
        CastDetailsActivity screen = (CastDetailsActivity) AppDriver.launch(caster);
        long end = System.currentTimeMillis() + 5_000;
        // The cast screen's titles load asynchronously; four are expected, from the caster-1 list
        // checked below.
        while (screen.titles.getItemCount() < 4 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertEquals("Ava Stone", ((android.widget.TextView) screen.findViewById(R.id.cast_name)).getText().toString());
        assertEquals(4, screen.titles.getItemCount());
        assertFalse(BackendServer.requested("/api/media/paginate/caster-1").isEmpty());
    }
}
