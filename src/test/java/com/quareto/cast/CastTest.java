package com.quareto.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.play.PlayTest;
import com.quareto.ui.player.cast.ExpandedControlsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Casting movies from their details screen to a Chromecast: the queue popup and the expanded controls. */
@RunWith(RobolectricTestRunner.class)
public class CastTest extends PlayTest {

    @After
    public void endSession() {
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void aMoviePlayedNowIsLoadedWithItsTitleAndLinkAndTheControlsOpenOnIt() throws Exception {
        RemoteMediaClient client = connect();
        openHome();
        assertEquals("Play now, Add to queue", cast("1", 0));
        List<MediaQueueItem> queue = client.getQueueItems();
        assertEquals(1, queue.size());
        MediaInfo media = client.getMediaInfo();
        assertEquals("https://media.quareto.invalid/harbor-lights/720.mp4", media.getContentId());
        assertEquals("Harbor Lights", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, media.getStreamType());
        assertEquals(true, client.isPlaying());

        Intent controls = AppDriver.nextStarted(2_000);
        assertEquals(ExpandedControlsActivity.class.getName(), controls.getComponent().getClassName());
        ExpandedControlsActivity screen = (ExpandedControlsActivity) AppDriver.launch(controls);
        AppDriver.settle(200);
        assertEquals("Harbor Lights", screen.titleView.getText().toString());
        assertEquals("Harbor Lights", rows(screen));
    }

    @Test
    public void playNextGoesAfterThePlayingMovieAndAddToQueueAtTheEnd() throws Exception {
        RemoteMediaClient client = connect();
        openHome();
        cast("1", 0);
        AppDriver.nextStarted(2_000);
        // With the app's queue on the receiver the popup offers play next too.
        assertEquals("Play now, Play next, Add to queue", cast("2", 2));
        assertEquals("Item added to queue", ShadowToast.getTextOfLatestToast());
        open("4").binding.buttonMore.performClick(); // Northern Drift has two servers: the first
        pick(0);
        choose(1);
        assertEquals("Item moved to play next", ShadowToast.getTextOfLatestToast());
        assertEquals("Harbor Lights, Northern Drift, Last Lap", titles(client.getQueueItems()));
        assertEquals("Harbor Lights", title(client.getCurrentItem()));

        // Play now puts the movie before the playing one and plays it; a movie of several servers
        // asks for the server first.
        open(SERVERS).binding.buttonMore.performClick();
        assertEquals("Server 1 - EN, Server 2 - FR, Server 3 - EN", pick(0));
        choose(0);
        assertEquals("Laugh Track, Harbor Lights, Northern Drift, Last Lap", titles(client.getQueueItems()));
        assertEquals("Laugh Track", title(client.getCurrentItem()));
    }

    /** Opens a movie's details, presses play and picks the entry at index of the cast popup; returns the popup's entries. */
    private String cast(String id, int entry) {
        open(id).binding.buttonMore.performClick();
        return choose(entry);
    }

    /** Picks the entry at index of the cast popup on screen; returns the popup's entries. */
    public static String choose(int entry) {
        AppDriver.settle(300);
        ListView menu = listIn(Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertNotNull(menu);
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            entries.append(i == 0 ? "" : ", ").append(menu.getAdapter().getItem(i));
        }
        menu.performItemClick(null, entry, entry);
        AppDriver.settle(200);
        return entries.toString();
    }

    /** Connects to a cast device as the cast button does; returns its session's media client. */
    public static RemoteMediaClient connect() {
        CastContext.getSharedInstance().getSessionManager().startSession(null);
        return CastContext.getSharedInstance().getSessionManager().getCurrentCastSession().getRemoteMediaClient();
    }

    static String title(MediaQueueItem item) {
        return item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE);
    }

    static String titles(List<MediaQueueItem> items) {
        StringBuilder shown = new StringBuilder();
        for (MediaQueueItem item : items) {
            shown.append(shown.length() == 0 ? "" : ", ").append(title(item));
        }
        return shown.toString();
    }

    /** The titles the expanded controls' queue list shows. */
    static String rows(ExpandedControlsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.queue_recycler);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.queue_item_title);
            shown.append(i == 0 ? "" : ", ").append(title.getText());
        }
        return shown.toString();
    }

    /** The list a popup menu shows its items in. */
    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
