/*
 * Tests the player's own option lists and its use of saved settings. The server list plays another
 * link, and an anime episode lists its own servers and moves on to its next episode. A zipped
 * subtitle downloads, unpacks and shows its cue, and "None" hides it. A subtitle file row keeps
 * the stream playing, the aspect ratio and subtitle size and colour follow the preferences, and a
 * title with no subtitles raises a toast. The link helper reads the URI of the media item now
 * playing, and the tests compare its ending.
 */
package com.quareto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.playback.EasyPlexIntentBuilder;
import backend.BackendServer;

/** The player's own lists: its servers (another link plays) and the title's subtitles. */
@RunWith(RobolectricTestRunner.class)
public class PlayerOptionsTest extends PlayerTest {

    private static String link(EasyPlexMainPlayer player) {
        return player.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void anotherServerPickedInThePlayerPlaysItsLink() {
        EasyPlexMainPlayer player = start(playMovie(0)).get();
        untilPlaying(player);
        assertTrue(link(player).endsWith("/media/northern-drift/720.mp3"));
        player.binding.serversButton.performClick();
        AppDriver.settle(500);
        assertEquals(View.VISIBLE, player.binding.mediaOptionsList.getVisibility());
        // The movie has two servers. The second row reads "EN - Server 2" and points to the 480
        // stream.
        assertEquals(2, player.binding.mediaOptionsList.getAdapter().getItemCount());
        TextView second = player.binding.mediaOptionsList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title);
        assertEquals("EN - Server 2", second.getText().toString());
        second.performClick();
        // The link changes as soon as the row is clicked, before playback restarts.
        assertTrue(link(player).endsWith("/media/northern-drift/480.mp3"));
        assertEquals(View.GONE, player.binding.mediaOptionsList.getVisibility());
        untilPlaying(player);
        assertEquals("Northern Drift", player.binding.mediaTitle.getText().toString());
    }

    /**
     * An anime's episode (Paper Skies E1, as the anime screen starts it): the servers and subtitles
     * buttons read the anime's episode, and the next button plays its E2.
     */
    @Test
    public void anAnimesEpisodeListsItsOwnServersAndPlaysTheAnimesNextEpisode() {
        BackendServer.change(data -> {
            com.google.gson.JsonArray episodes = data.getAsJsonArray("animes").get(0).getAsJsonObject().getAsJsonArray("seasons")
                    .get(0).getAsJsonObject().getAsJsonArray("episodes");
            // The first two episodes get their own streams: e=0 gets s1e1.mp3 and e=1 gets
            // s1e2.mp3, which the next button must reach.
            for (int e = 0; e < 2; e++) {
                episodes.get(e).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject()
                        .addProperty("link", "{base}media/paper-skies/s1e" + (e + 1) + ".mp3");
            }
        });
        openHome();
        // The player starts on the anime "201", episode "2001", with Server 1, and takes its
        // stream base from the quareto.endpoint system property.
        EasyPlexMainPlayer player = start(EasyPlexIntentBuilder.create("201", null, "Server 1", "anime", "S01E1 : Updraft",
                System.getProperty("quareto.endpoint") + "media/paper-skies/s1e1.mp3", null, null, 1, "1", "2001", "2001", "Updraft",
                "1", null, "2001", 0, 0, null, null, 0, 0, null, "Paper Skies", 0f, null, null, 0).toIntent(app)).get();
        untilPlaying(player);
        player.binding.serversButton.performClick();
        AppDriver.settle(500);
        // The list holds exactly one row, the anime episode's own server, not the movie's two.
        assertEquals(1, player.binding.mediaOptionsList.getAdapter().getItemCount());
        TextView server = player.binding.mediaOptionsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("JP - Server 1", server.getText().toString());
        server.performClick();
        assertEquals(View.GONE, player.binding.mediaOptionsList.getVisibility());
        // Picking the server already playing leaves the link on episode 1.
        assertTrue(link(player).endsWith("/media/paper-skies/s1e1.mp3"));
        player.binding.subtitlesButton.performClick();
        AppDriver.settle(500);
        assertEquals(player.getString(R.string.player_no_subtitles), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, player.binding.nextButton.getVisibility());
        player.binding.nextButton.performClick();
        // The next button moves from episode 2001 to 2002, which updates the id, the title and the
        // link.
        assertEquals("2002", player.getPlayerState().getMedia().getEpisodeId());
        assertEquals("S01E2 : Crosswind", player.binding.mediaTitle.getText().toString());
        assertTrue(link(player).endsWith("/media/paper-skies/s1e2.mp3"));
    }

    @Test
    public void aZippedSubtitleIsDownloadedUnpackedAndShownAndNoneHidesIt() {
        EasyPlexMainPlayer player = start(playMovie(0)).get();
        untilPlaying(player);
        player.binding.subtitlesButton.performClick();
        AppDriver.settle(500);
        // On a slow connection (the server held) the download outlasts the toast's 5 seconds.
        synchronized (BackendServer.class) {
            // The pick, the toast check and 6 s of playback all run while the BackendServer class
            // monitor is held. The request count is read only after it is released and the test
            // settles.
            assertEquals("English, None", pick(0));
            assertEquals("The English subtitle will be ready in 5 seconds", ShadowToast.getTextOfLatestToast());
            play(6_000);
        }
        AppDriver.settle(1_000);
        assertEquals(1, BackendServer.requested("/media/northern-drift/en.zip").size());
        // The unzip and the player's reload run on their own threads: given real time, within the cue (0-30 s).
        for (int i = 0; i < 1_000 && player.binding.subtitleText.getText().length() == 0; i++) {
            play(10);
            AppDriver.settle(20);
        }
        assertEquals("The ice is thin tonight.", player.binding.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, player.binding.subtitleText.getVisibility());

        player.binding.subtitlesButton.performClick();
        AppDriver.settle(500);
        // Index 1 is "None". The half second of play gives the player time to hide the text.
        pick(1);
        play(500);
        assertEquals(View.GONE, player.binding.subtitleText.getVisibility());
    }

    @Test
    public void aSubtitleFileRowPlaysTheStreamOnWithItsCues() {
        // This adds French to the title's subtitles, so the list reads English, French, None.
        frenchSubtitle();
        EasyPlexMainPlayer player = start(playMovie(0)).get();
        untilPlaying(player);
        play(1_000);
        long before = player.player.getCurrentPosition();
        player.binding.subtitlesButton.performClick();
        AppDriver.settle(500);
        // Index 1 is French. The assertions that follow check that the stream stays the same and
        // only the subtitle changes.
        assertEquals("English, French, None", pick(1));
        // The request keeps the title and the stream, with the picked file as its subtitle.
        assertTrue(player.getPlayerState().getMedia().getSubtitleUrl().endsWith("/media/northern-drift/fr.srt"));
        assertEquals("French", player.getPlayerState().getCurrentSubtitle());
        assertTrue(link(player).endsWith("/media/northern-drift/720.mp3"));
        for (int i = 0; i < 1_000 && player.binding.subtitleText.getText().length() == 0; i++) {
            play(10);
            AppDriver.settle(20);
        }
        assertEquals("La glace est mince ce soir.", player.binding.subtitleText.getText().toString());
        // The position is never behind where it was, so switching subtitles did not restart the
        // stream.
        assertTrue(player.player.getCurrentPosition() >= before);
        assertEquals(1, BackendServer.requested("/media/northern-drift/fr.srt").size());
    }

    @Test
    public void thePlayerFollowsTheSettingsScreensChoices() {
        Intent intent = playMovie(0);
        // As the settings screen keeps them (AspectRatioDialogListener, SubtitleDialogListener, BackgroundColorDialogListener).
        component.mediaRepository.preferences.edit().putString("player_aspect_ratio", "4:3").putString("subs_size", "30f")
                .putString("subs_background", "Blue").apply();
        EasyPlexMainPlayer player = start(intent).get();
        untilPlaying(player);
        android.view.ViewGroup.LayoutParams picture = player.binding.playerSurface.getLayoutParams();
        // The 4:3 ratio holds when width×3 and height×4 differ by no more than 4 px. For example,
        // 1080×810 gives 3240 against 3240.
        assertTrue(picture.width + "x" + picture.height, picture.width > 0 && Math.abs(picture.width * 3 - picture.height * 4) <= 4);
        // "30f" is a 30 sp size, so the expected pixels are 30 × scaledDensity, within 0.5.
        assertEquals(30 * player.getResources().getDisplayMetrics().scaledDensity, player.binding.subtitleText.getTextSize(), 0.5f);
        assertEquals(android.graphics.Color.BLUE, ((android.graphics.drawable.ColorDrawable) player.binding.subtitleText.getBackground()).getColor());
    }

    @Test
    public void aTitleWithoutSubtitlesSaysSo() {
        // The fourth movie (index 3) gets an empty "substitles" array, the key as spelled in the
        // data.
        BackendServer.change(data -> data.getAsJsonArray("movies").get(3).getAsJsonObject().add("substitles", new com.google.gson.JsonArray()));
        EasyPlexMainPlayer player = start(playMovie(0)).get();
        // The button is clicked without waiting for playback to start.
        player.binding.subtitlesButton.performClick();
        AppDriver.settle(500);
        assertEquals(player.getString(R.string.player_no_subtitles), ShadowToast.getTextOfLatestToast());
    }
}
