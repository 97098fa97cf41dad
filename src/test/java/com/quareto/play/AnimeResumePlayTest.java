/*
 * Robolectric tests of the anime screen's resume row. playWatched puts the episode in this
 * device's history and a resume record in the served data, opens the anime and taps the row's
 * play. It returns the dialog that was latest before the tap. pickNext uses that dialog to wait
 * until a newer list dialog appears before picking, since the server and quality dialogs open
 * after loads. The tests then check the started Intent or the cast media.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.player.activities.EmbedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.misc.AppUtils;
import app.playback.EasyPlexIntentBuilder;
import backend.BackendServer;

/** Playing again an anime's episode watched on this device, from the anime screen's resume row. */
@RunWith(RobolectricTestRunner.class)
public class AnimeResumePlayTest extends EpisodePlayTest {

    /**
     * Opens the anime with the episode in the device's history, and its position on the server,
     * and taps the resume row's play.
     */
    private Dialog playWatched(String animeId, String episodeId) {
        // The history entry and the served resume are both set before the screen opens, and the
        // screen then shows the resume row asserted visible below.
        component.mediaRepository.historyDao.handleMedia(component.mediaApi.getAnime(animeId).blockingFirst(), episodeId);
        BackendServer.change(data -> {
            JsonObject resume = new JsonObject();
            resume.addProperty("tmdb", episodeId);
            resume.addProperty("user_resume_id", 1);
            // The resume carries this device's own id, which is what makes it a resume "watched on
            // this device".
            resume.addProperty("device_id", AppUtils.getDeviceId(app));
            // Position 600000 of a 2400000 duration, a quarter of the way in.
            resume.addProperty("resumePosition", 600_000);
            resume.addProperty("movieDuration", 2_400_000);
            data.getAsJsonArray("resumes").add(resume);
        });
        AnimeDetailsActivity details = openAnime(animeId);
        assertEquals(View.VISIBLE, details.binding.resumeLayout.getVisibility());
        // Kept so that pickNext can tell a dialog opened by the tap from one left over from
        // earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        details.binding.resumePlay.performClick();
        return before;
    }

    /** Waits (up to 5 s) for a list dialog other than the one shown before, then picks its row. */
    private static String pickNext(Dialog before, int which) {
        // Settles in 100 ms steps until the latest dialog is both new and an AlertDialog, or until
        // 5 s of wall time pass. On timeout, pick still runs on whatever dialog is latest.
        long end = System.currentTimeMillis() + 5_000;
        while ((ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof AlertDialog))
                && System.currentTimeMillis() < end) {
            AppDriver.settle(100);
        }
        return pick(which);
    }

    @Test
    public void aWatchedAnimePlaysOrCastsTheServerAndQualityPicked() {
        openHome();
        Dialog before = playWatched("202", "2003");
        // Server 2 leads to a quality dialog. Passing the then-latest dialog as "before" waits for
        // the quality dialog to replace it.
        assertEquals("Server 1 - JP, Server 2 - EN", pickNext(before, 1));
        assertEquals("1080p, 480p", pickNext(ShadowDialog.getLatestDialog(), 1));
        EasyPlexIntentBuilder played = request(AppDriver.nextStarted(5_000));
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", played.getVideoUrl());
        assertEquals("2003", played.getEpisodeId());

        // With a cast session on, the quality picked is cast.
        CastContext.getSharedInstance().getSessionManager().startSession(null);
        try {
            RemoteMediaClient client = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession().getRemoteMediaClient();
            // With a session on, server 2 then quality row 0 (1080p) is cast instead of played.
            pickNext(playWatched("202", "2003"), 1);
            pickNext(ShadowDialog.getLatestDialog(), 0);
            assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-1080.mp4", client.getMediaInfo().getContentId());
        } finally {
            // Ends the session even when an assertion fails, so later tests start without one.
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    @Test
    public void vlcChosenOnThePlayerSheetGetsTheServersLinkOrTheQualityPicked() {
        BackendServer.setSetting("player_chooser", 1);
        openHome();
        // Server 1 has a direct link, so the sheet's VLC row gets s1e1.mp4 with no quality step.
        pickNext(playWatched("202", "2003"), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = AppDriver.nextStarted(5_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1.mp4", vlc.getDataString());

        // A server whose link resolves to qualities: the sheet offers the quality picked.
        pickNext(playWatched("202", "2003"), 1);
        pickNext(ShadowDialog.getLatestDialog(), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        vlc = AppDriver.nextStarted(5_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/clockwork-fox/s1e1-480.mp4", vlc.getDataString());
    }

    /** VLC chosen on the sheet of a device with neither VLC nor a store for it: nothing opens, the app goes on. */
    @Test
    public void vlcChosenWithoutVlcOrAStoreOpensNothing() {
        BackendServer.setSetting("player_chooser", 1);
        openHome();
        pickNext(playWatched("202", "2003"), 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the Intent, as on a device with neither VLC nor a store. The test
        // then expects nothing started and the sheet still showing.
        org.robolectric.Shadows.shadowOf(app).checkActivities(true);
        sheet.findViewById(R.id.vlc).performClick();
        assertNull(AppDriver.nextStarted(300));
        assertTrue(sheet.isShowing());
    }

    @Test
    public void oneServerPlaysAtOnceAndAnEmbedServerOpensTheEmbeddedPlayer() {
        openHome();
        // Anime 201's episode has one server, so it plays without a server dialog.
        playWatched("201", "2001");
        assertEquals("https://media.quareto.invalid/paper-skies/s1e1.mp4", playerLink(AppDriver.nextStarted(5_000)));

        // Marks the first video of the second episode as embed, so playing it opens EmbedActivity
        // with the link in the "link" extra.
        BackendServer.change(data -> {
            JsonObject season = data.getAsJsonArray("animes").get(0).getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject();
            season.getAsJsonArray("episodes").get(1).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("embed", 1);
        });
        playWatched("201", "2002");
        Intent embed = AppDriver.nextStarted(5_000);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://media.quareto.invalid/paper-skies/s1e2.mp4", embed.getStringExtra("link"));
    }
}
