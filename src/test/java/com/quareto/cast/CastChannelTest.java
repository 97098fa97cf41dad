/*
 * Robolectric tests cast live channels. Each test connects a cast session through CastTest.connect
 * and opens home, then calls cast. cast builds the channel details screen for a channel taken from
 * the home feed, taps play and picks a cast popup entry by index. Assertions read the
 * RemoteMediaClient's media and queue, the latest toast, and the queue rows of the expanded
 * controls screen. Popup indexes depend on state: with nothing playing the popup lists two
 * entries, and with a channel playing it lists three, so the same index can mean a different
 * action.
 */
package com.quareto.cast;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.cast.ExpandedControlsActivity;
import com.quareto.ui.streaming.StreamingetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import android.widget.ListView;

/** Casting live channels from their details screen: the cast popup (CastMenuItemListener) and the controls. */
@RunWith(RobolectricTestRunner.class)
public class CastChannelTest extends SignedInTest {

    /**
     * Runs after every test so that the next test starts without a session.
     */
    @After
    public void endSession() {
        // The CastContext is shared and outlives each test. Passing true also asks the receiver to
        // stop casting.
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void aChannelPlayedNowIsLoadedLiveWithItsNameAndTheControlsOpenOnIt() throws Exception {
        RemoteMediaClient client = CastTest.connect();
        openHome();
        // Index 0 is Play now. The returned string is what the popup listed before the pick.
        assertEquals("Play now, Add to queue", cast("301", 0));
        MediaInfo media = client.getMediaInfo();
        assertEquals("https://live.quareto.invalid/news/index.m3u8", media.getContentId());
        assertEquals("Quareto News", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, media.getStreamType());
        assertEquals(true, client.isPlaying());

        // Play now also starts the expanded controls. The test launches the recorded intent itself
        // so it can inspect that screen.
        Intent controls = AppDriver.nextStarted(2_000);
        assertEquals(ExpandedControlsActivity.class.getName(), controls.getComponent().getClassName());
        ExpandedControlsActivity screen = (ExpandedControlsActivity) AppDriver.launch(controls);
        AppDriver.settle(200);
        assertEquals("Quareto News", screen.titleView.getText().toString());
        assertEquals("Quareto News", CastTest.rows(screen));
    }

    @Test
    public void addToQueueGoesLastAndPlayNextRightAfterThePlayingChannel() {
        RemoteMediaClient client = CastTest.connect();
        openHome();
        cast("301", 0);
        // Takes the controls intent started by the first Play now before the next cast.
        AppDriver.nextStarted(2_000);
        // With a channel playing, the popup gains Play next, so index 2 is now Add to queue:
        // channel 303 goes to the end.
        assertEquals("Play now, Play next, Add to queue", cast("303", 2));
        assertEquals("Item added to queue", ShadowToast.getTextOfLatestToast());
        // Index 1 is now Play next: 304 lands right after the playing 301, ahead of 303, as the
        // queue order below shows.
        cast("304", 1);
        assertEquals("Item moved to play next", ShadowToast.getTextOfLatestToast());
        assertEquals("Quareto News, Quareto Debate, Quareto Kids", CastTest.titles(client.getQueueItems()));
        assertEquals("Quareto News", CastTest.title(client.getCurrentItem()));
    }

    @Test
    public void theControlsListTheQueueWhoseRowsJumpToAnItemOrRemoveItAndWhatFollows() throws Exception {
        RemoteMediaClient client = CastTest.connect();
        openHome();
        cast("301", 0);
        AppDriver.nextStarted(2_000);
        // Both picks use index 2, Add to queue, so the queue follows the pick order: 303 and then
        // 304.
        cast("303", 2);
        cast("304", 2);
        ExpandedControlsActivity screen = (ExpandedControlsActivity) AppDriver.launch(
                new Intent(app, ExpandedControlsActivity.class));
        AppDriver.settle(200);
        assertEquals("Quareto News, Quareto Kids, Quareto Debate", CastTest.rows(screen));

        // Row 1 is the second queued item. Tapping its container makes it the current item, and
        // the screen's title follows.
        row(screen, 1).findViewById(R.id.container).performClick();
        AppDriver.settle(200);
        assertEquals("Quareto Kids", CastTest.title(client.getCurrentItem()));
        assertEquals("Quareto Kids", screen.titleView.getText().toString());

        // Stop at an upcoming row takes it off with what follows it.
        row(screen, 2).findViewById(R.id.stop_upcoming).performClick();
        AppDriver.settle(200);
        // The list lays out its rows again at the next frame.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Removing row 2 (Quareto Debate) leaves the two earlier items, both in the client's queue
        // and in the list laid out again.
        assertEquals("Quareto News, Quareto Kids", CastTest.titles(client.getQueueItems()));
        assertEquals("Quareto News, Quareto Kids", CastTest.rows(screen));
    }

    /**
     * Returns the nth attached child. This matches the queue index only while no rows are scrolled
     * off screen.
     */
    private static android.view.View row(ExpandedControlsActivity screen, int position) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.queue_recycler);
        return list.getChildAt(position);
    }

    /** Opens a channel's details, presses play and picks the entry at index of the cast popup; returns its entries. */
    private String cast(String id, int entry) {
        // Test code alone passes the screen's verification checks, which the app itself never passes.
        component.preferences.edit().putString("app_verification", "verified-by-test").commit();
        // The channel's Media comes from the same home feed and is passed under the extra key
        // "movie".
        Intent intent = new Intent(app, StreamingetailsActivity.class).putExtra("movie", channel(id));
        ActivityController<StreamingetailsActivity> controller =
                Robolectric.buildActivity(StreamingetailsActivity.class, intent).create();
        // Set after create and before start, so the flag is in place before the later lifecycle
        // steps run.
        controller.get().isVerified = true;
        controller.start().resume().visible();
        // Gives the screen's loads 800 ms to finish before play is pressed.
        AppDriver.settle(800);
        controller.get().binding.playButton.performClick();
        AppDriver.settle(300);
        // The cast popup is the application's latest popup window. Its ListView is then searched
        // for in the window's view tree.
        ListView menu = CastTest.listIn(Shadows.shadowOf(app).getLatestPopupWindow().getContentView());
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            entries.append(i == 0 ? "" : ", ").append(menu.getAdapter().getItem(i));
        }
        // A null view is enough here: the call fires the list's item listener for that position,
        // as a tap would.
        menu.performItemClick(null, entry, entry);
        AppDriver.settle(200);
        return entries.toString();
    }

    /**
     * Scans the latest streaming row of the home feed for the id, and blockingFirst waits for the
     * first emission. An absent id fails the test with an AssertionError instead of returning
     * null.
     */
    private Media channel(String id) {
        for (Media media : component.mediaApi.getHome().blockingFirst().getLatestStreaming()) {
            if (media.getId().equals(id)) {
                return media;
            }
        }
        throw new AssertionError("no channel " + id);
    }
}
