/*
 * Tests, under Robolectric, that the built-in player plays a movie's stream and keeps its place.
 * The first test checks the playing state: the position advances, the title, status and position
 * text are right, and a tap on the picture pauses. The second takes one activity down to destroy
 * and checks that the backend stores one resume record. It then starts the same intent again and
 * checks that playback begins at or past that stored position.
 */
package com.quareto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The built-in player plays the stream of a movie, and keeps and resumes the position. */
@RunWith(RobolectricTestRunner.class)
public class PlayStreamTest extends PlayerTest {

    @Test
    public void theStreamPlaysAndItsPositionAdvances() {
        EasyPlexMainPlayer player = start(playMovie(0)).get();
        untilPlaying(player);
        long first = player.player.getCurrentPosition();
        play(1_500);
        // The test plays for 1.5 s and requires at least 1 s of progress, leaving 500 ms of slack.
        assertTrue(player.player.getCurrentPosition() >= first + 1_000);
        assertEquals("Northern Drift", player.binding.mediaTitle.getText().toString());
        assertEquals(player.getString(R.string.player_state_playing), player.binding.playerStatus.getText().toString());
        String shown = player.binding.mediaPosition.getText().toString();
        // The text must read "elapsed / duration", for example "00:02 / 00:20": 1 to 9 s elapsed
        // of a 19 or 20 s stream. The text itself is the failure message.
        assertTrue(shown, shown.matches("00:0[1-9] / 00:(19|20)"));
        // A tap on the picture works the play/pause control.
        player.binding.playerSurface.performClick();
        assertFalse(player.player.isPlaying());
    }

    @Test
    public void leavingStoresThePositionAndTheNextStartResumesThere() {
        Intent intent = playMovie(0);
        ActivityController<EasyPlexMainPlayer> first = start(intent);
        untilPlaying(first.get());
        play(3_000);
        // The test runs the whole lifecycle down to destroy and then settles, so the resume record
        // has reached the server before it is read.
        first.pause().stop().destroy();
        AppDriver.settle(500);
        JsonArray resumes = BackendServer.stored("resumes").getAsJsonArray();
        assertEquals(1, resumes.size());
        JsonObject saved = field(resumes.get(0).getAsJsonObject(), "tmdb", MOVIE);
        int position = saved.get("resumePosition").getAsInt();
        // Of the 3 s played, at least 2.5 s must be stored.
        assertTrue(position >= 2_500);

        // The same intent is reused, so the second activity opens the same movie.
        EasyPlexMainPlayer again = start(intent).get();
        AppDriver.settle(500);
        untilPlaying(again);
        assertTrue(again.player.getCurrentPosition() >= position);
    }
}
