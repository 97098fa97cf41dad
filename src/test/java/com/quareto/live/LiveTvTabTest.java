/*
 * Tests the main screen's live TV tab and the home screen's see-all dialogs. openTab selects the
 * tab through the bottom navigation and finds the fragment by its tag. The channels helper polls
 * the tab adapter's paged list until it shows the expected names or 5 s pass, and returns what it
 * found so a failed assertion shows the real list. Pull to refresh is triggered by calling the
 * fragment's listener directly, then the main looper's clock is advanced to run the delayed steps.
 */
package com.quareto.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeFragment2;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.base.BaseActivity;
import com.quareto.ui.streaming.StreamingFragment;
import com.quareto.ui.streaming.StreamingetailsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The live TV tab of the main screen: the channels' genres, a genre's channels, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTabTest extends SignedInTest {

    private static StreamingFragment openTab(HomeFragment2 home) {
        BaseActivity main = (BaseActivity) home.requireActivity();
        // Setting the selected item runs the navigation listener as a tap would.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_live);
        AppDriver.settle(300);
        // findFragmentByTag returns null if the tab was never added, and the cast then yields
        // null.
        return (StreamingFragment) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.LIVE_TAG);
    }

    /** The names of the channels the grid has loaded, once they are the expected ones (or after 5 s). */
    private static String channels(StreamingFragment tab, String expected) {
        // The deadline is wall clock time, and each round settles for 50 ms before the names are
        // read again.
        long end = System.currentTimeMillis() + 5_000;
        while (!expected.equals(names(tab)) && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        // The actual names are returned even after a timeout, so the caller's assertEquals reports
        // what loaded.
        return names(tab);
    }

    private static String names(StreamingFragment tab) {
        StringBuilder names = new StringBuilder();
        PagedList<Media> list = tab.adapter.getCurrentList();
        // A list not yet loaded gives an empty string; two channels A and B give "A, B".
        for (int i = 0; list != null && i < list.size(); i++) {
            names.append(i == 0 ? "" : ", ").append(list.get(i).getName());
        }
        return names.toString();
    }

    @Test
    public void theTabListsAGenresChannelsAndAnotherGenreNarrowsThem() {
        StreamingFragment tab = openTab(openHome());
        // The spinner holds the genres the server's channels have, the first one chosen.
        assertEquals(3, tab.binding.genresSpinner.getCount());
        assertEquals("Drama", tab.binding.genresSpinner.getItemAtPosition(1).toString());
        assertEquals("Quareto Sports", channels(tab, "Quareto Sports"));
        assertEquals(View.VISIBLE, tab.binding.recyclerView.getVisibility());

        // Choosing Drama reloads the grid with its two channels in the server's order.
        tab.binding.genresSpinner.setSelection(1);
        AppDriver.settle(300);
        assertEquals("Quareto News, Quareto Debate", channels(tab, "Quareto News, Quareto Debate"));

        // A channel opens its details screen.
        tab.binding.recyclerView.measure(0, 0);
        tab.binding.recyclerView.layout(0, 0, 1000, 2000);
        tab.binding.recyclerView.getChildAt(1).performClick();
        Intent details = AppDriver.nextStarted(2_000);
        assertEquals(StreamingetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Quareto Debate", ((Media) details.getParcelableExtra("movie")).getName());
    }

    @Test
    public void pullToRefreshLoadsTheChannelsAgain() throws Exception {
        StreamingFragment tab = openTab(openHome());
        assertEquals("Quareto Sports", channels(tab, "Quareto Sports"));
        // The fake server's second livetv entry is renamed; the tab shows the new name only after
        // the refresh loads the channels again.
        BackendServer.change(data -> data.getAsJsonArray("livetv").get(1).getAsJsonObject().addProperty("name", "Quareto Sports Live"));

        // The listener the fragment set is read from SwipeRefreshLayout's private field and called
        // as the end of a pull gesture would call it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.binding.swipeRefreshLayout)).onRefresh();
        assertEquals(View.VISIBLE, tab.binding.loadingView.getVisibility());
        assertEquals(View.GONE, tab.binding.contentView.getVisibility());
        // The refresh's steps are posted for 1.5 s and 2 s later: the main looper's clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500));
        // At 1.5 s the loading view is still showing; 500 ms more reaches the 2 s step, which
        // brings the content back.
        assertEquals(View.VISIBLE, tab.binding.loadingView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Quareto Sports Live", channels(tab, "Quareto Sports Live"));
        assertEquals(View.GONE, tab.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.contentView.getVisibility());
    }

    @Test
    public void theHomeScreensSeeAllListsEveryChannelAndTheLatestEpisodes() {
        HomeFragment2 home = openHome();
        // The see-all button opens a dialog whose list fills asynchronously, so the loop waits
        // until it has at least 4 channels or 5 s pass.
        home.binding.streamingAll.performClick();
        long end = System.currentTimeMillis() + 5_000;
        while ((home.streamingGenresAdapter.getCurrentList() == null || home.streamingGenresAdapter.getItemCount() < 4) && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        android.app.Dialog all = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.streaming_home), ((android.widget.TextView) all.findViewById(R.id.movietitle)).getText().toString());
        PagedList<Media> channels = home.streamingGenresAdapter.getCurrentList();
        assertEquals(4, channels.size());
        assertEquals("Quareto News", channels.get(0).getName());
        // The dialog is closed before the episodes button is pressed.
        all.findViewById(R.id.bt_close).performClick();

        home.binding.episodesAll.performClick();
        end = System.currentTimeMillis() + 5_000;
        while (home.channelAdapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        // The expected count comes from the same API call, so it follows the fixture data instead
        // of a fixed number.
        int episodes = component.mediaApi.getLatestEpisodesList("seriesEpisodesAll").blockingFirst().size();
        assertEquals(episodes, home.channelAdapter.getItemCount());
    }
}
