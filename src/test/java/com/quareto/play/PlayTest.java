package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.playback.EasyPlexIntentBuilder;

import com.quareto.AppDriver;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** What the play tests share: a movie's details screen opened as home opens it, list dialogs, the player started. */
public abstract class PlayTest extends SignedInTest {

    /** Laugh Track: a direct server, a server whose host page lists two qualities, an embed page. */
    protected static final String SERVERS = "5";

    protected MovieDetailsActivity open(String id) {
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
    protected static String pick(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog picked before (a pick closes it) is not this step's.
        org.junit.Assert.assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(i == 0 ? "" : ", ").append(list.getAdapter().getItem(i));
        }
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        return rows.toString();
    }

    /** Kitchen Rules' episode link made a host page listing 720p and 360p. */
    protected static void kitchenRulesHostPage() {
        BackendServer.change(data -> {
            com.google.gson.JsonObject video = data.getAsJsonArray("series").get(1).getAsJsonObject().getAsJsonArray("seasons")
                    .get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
            video.addProperty("link", "host/" + video.get("id").getAsInt());
            video.addProperty("stream_type", 1);
            video.add("qualities", com.google.gson.JsonParser.parseString(
                    "[{'label': '720p', 'link': 'https://media.quareto.invalid/kitchen-rules/s1e1-720.mp4'},"
                            + " {'label': '360p', 'link': 'https://media.quareto.invalid/kitchen-rules/s1e1-360.mp4'}]"));
        });
    }

    protected static String playerLink(Intent started) {
        assertNotNull(started);
        assertEquals(EasyPlexMainPlayer.class.getName(), started.getComponent().getClassName());
        EasyPlexIntentBuilder media = started.getParcelableExtra(EasyPlexIntentBuilder.KEY);
        return media.getVideoUrl();
    }
}
