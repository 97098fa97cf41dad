package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.playback.EasyPlexIntentBuilder;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Playing a movie from its details screen: servers, qualities and the player. */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayTest extends SignedInTest {

    /** Laugh Track: a direct server, a server whose host page lists two qualities, an embed page. */
    static final String SERVERS = "5";

    MovieDetailsActivity open(String id) {
        Media movie = component.mediaApi.getMediaStream(id, null).blockingFirst();
        Intent intent = new Intent(app, MovieDetailsActivity.class).putExtra("movie", movie);
        ActivityController<MovieDetailsActivity> controller = Robolectric.buildActivity(MovieDetailsActivity.class, intent).create();
        // Test code alone passes the screen's verification check (isTrailerEnabled).
        controller.get().isTrailerEnabled = true;
        controller.start().resume().visible();
        AppDriver.settle(500);
        return controller.get();
    }

    /** Picks a row of the list dialog on screen, and returns the rows it showed. */
    static String pick(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(i == 0 ? "" : ", ").append(list.getAdapter().getItem(i));
        }
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        return rows.toString();
    }

    static String playerLink(Intent started) {
        assertNotNull(started);
        assertEquals(EasyPlexMainPlayer.class.getName(), started.getComponent().getClassName());
        EasyPlexIntentBuilder media = started.getParcelableExtra(EasyPlexIntentBuilder.KEY);
        return media.getVideoUrl();
    }

    @Test
    public void aServerThenAQualityPlaysInTheBuiltInPlayer() {
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        details.binding.buttonMore.performClick();
        assertEquals("Server 1 - EN, Server 2 - FR, Server 3 - EN", pick(1));
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(1));
        assertEquals("https://media.quareto.invalid/laugh-track/480.mp4", playerLink(AppDriver.nextStarted(2_000)));
        assertEquals(1, BackendServer.requested("/host/51").size());
    }

    @Test
    public void vlcChosenOnThePlayerSheetGetsTheStream() {
        BackendServer.setSetting("player_mode", 1);
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        details.binding.buttonMore.performClick();
        pick(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/laugh-track/720.mp4", vlc.getDataString());
    }
}
