package com.quareto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.play.PlayTest;
import com.quareto.ui.moviedetails.MovieDetailsActivity;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import app.playback.EasyPlexIntentBuilder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** What the player tests share: the built-in player started as a movie's play starts it, and time passing. */
public abstract class PlayerTest extends PlayTest {

    /** Northern Drift: two direct servers (20-second streams on the backend), a zipped English subtitle. */
    protected static final String MOVIE = "4";

    /** Plays the movie from its details screen on the server picked, and returns the intent that starts the player. */
    protected Intent playMovie(int server) {
        openHome();
        MovieDetailsActivity details = open(MOVIE);
        details.binding.buttonMore.performClick();
        pick(server);
        Intent started = AppDriver.nextStarted(2_000);
        playerLink(started);
        return started;
    }

    /** Starts the player on a title (id, its type, name, link on the backend and genre) as its screen's play does, and opens its lists. */
    protected EasyPlexMainPlayer openLists(String id, String type, String title, String link, String genre) {
        openHome();
        EasyPlexMainPlayer player = start(EasyPlexIntentBuilder.create(id, null, "Server 1", type, title,
                System.getProperty("quareto.endpoint") + link, null, null, null, null, null, null, null, null, null, null,
                0, 0, null, null, 0, 0, genre, null, 0, null, null, 0).toIntent(app)).get();
        untilPlaying(player);
        player.binding.listsButton.performClick();
        AppDriver.settle(1_500);
        return player;
    }

    protected static ActivityController<EasyPlexMainPlayer> start(Intent intent) {
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup();
    }

    /** Lets the player play (the main looper's clock and the real one) for the given time. */
    protected static void play(long millis) {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Plays until the player reaches the playing state (at most 5 s). */
    protected static void untilPlaying(EasyPlexMainPlayer player) {
        for (int i = 0; i < 500 && !(player.player.getPlaybackState() == Player.STATE_READY && player.player.isPlaying()); i++) {
            play(10);
        }
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        assertTrue(player.player.isPlaying());
    }

    protected static JsonObject field(JsonObject o, String name, Object value) {
        assertEquals(String.valueOf(value), o.get(name).getAsString());
        return o;
    }

    /**
     * Northern Drift also lists a French subtitle file (not zipped) that the backend serves; returns
     * it without its text, for other titles to list too.
     */
    protected static JsonObject frenchSubtitle() {
        JsonObject french = new JsonObject();
        french.addProperty("lang", "French");
        french.addProperty("link", "{base}media/northern-drift/fr.srt");
        french.addProperty("type", "srt");
        french.addProperty("zip", 0);
        JsonObject served = french.deepCopy();
        served.addProperty("text", "1\n00:00:00,000 --> 00:00:30,000\nLa glace est mince ce soir.\n");
        backend.BackendServer.change(data -> data.getAsJsonArray("movies").get(3).getAsJsonObject().getAsJsonArray("substitles").add(served));
        return french;
    }
}
