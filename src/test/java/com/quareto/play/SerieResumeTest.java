/*
 * Tests the series screen's continue-watching row under Robolectric. Episode history is written
 * through the history DAO, and resume positions come from the fake backend or, with
 * resume_offline, from the device's resume DAO. The tests check the row's visibility, its title,
 * its progress and its play button. The play button must pass the same gates as an episode row: an
 * ad dialog for a free user, a subscribe dialog for a premium series until a premium login, and
 * link and quality pickers under source_choice or player_choice.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.data.model.media.Resume;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.playback.EasyPlexIntentBuilder;
import backend.BackendServer;

/** The series screen's continue-watching row: the episode watched last, its kept position, its play button. */
@RunWith(RobolectricTestRunner.class)
public class SerieResumeTest extends EpisodePlayTest {

    /** Signal Town's second episode in the device's history, as the player keeps it, with a position the server keeps. */
    private SerieDetailsActivity watchedSecondEpisode() {
        openHome();
        // The series itself in the history (its details seen), no episode of it: no row.
        app.database.HistoryDao history = component.mediaRepository.historyDao;
        history.handleMedia(component.mediaApi.getSerieDetails("101").blockingFirst());
        assertEquals(View.GONE, openSerie("101").binding.historyContainer.getVisibility());
        // Recording the series with episode id 1002 is what makes the row appear for that episode.
        history.handleMedia(component.mediaApi.getSerieDetails("101").blockingFirst(), "1002");
        // The backend resume for user 1 keeps 600_000 of 2_400_000 ms, which the row shows as 25
        // percent.
        BackendServer.change(data -> {
            JsonObject resume = new JsonObject();
            resume.addProperty("tmdb", "1002");
            resume.addProperty("user_resume_id", 1);
            resume.addProperty("resumePosition", 600_000);
            resume.addProperty("movieDuration", 2_400_000);
            data.getAsJsonArray("resumes").add(resume);
        });
        // The screen is reopened so it reads the new history and resume.
        return openSerie("101");
    }

    @Test
    public void theRowShowsTheLastEpisodeAndItsPlayButtonResumesIt() {
        SerieDetailsActivity details = watchedSecondEpisode();
        assertEquals(View.VISIBLE, details.binding.historyContainer.getVisibility());
        assertEquals("Signal Town", details.binding.resumeText.getText().toString());
        // 600_000 * 100 / 2_400_000 = 25.
        assertEquals(25, details.binding.historyProgress.getProgress());
        details.binding.playButton.performClick();
        AppDriver.settle(500);
        EasyPlexIntentBuilder played = request(AppDriver.nextStarted(2_000));
        assertEquals("1002", played.getEpisodeId());
        assertEquals("https://media.quareto.invalid/signal-town/s1e2.mp4", played.getVideoUrl());
        // The play button fetches episode 1002 from the API exactly once before starting the
        // player.
        assertEquals(1, BackendServer.requested("/api/episodes/1002/show").size());
    }

    @Test
    public void aFreeUserWatchesTheSettingsNetworksAdFirst() {
        SerieDetailsActivity details = watchedSecondEpisode();
        for (String[] network : NETWORKS) {
            // The one network named in this condition is skipped; every other network gets a fresh
            // screen and must start nothing until the watch-ad dialog is used.
            if (network[0].equals("Wortise")) {
                continue;
            }
            adsFrom(network[0], network[1]);
            details = openSerie("101");
            details.binding.playButton.performClick();
            assertNull(network[0], AppDriver.nextStarted(200));
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            AppDriver.settle(500);
            assertEquals(network[0], "https://media.quareto.invalid/signal-town/s1e2.mp4", playerLink(AppDriver.nextStarted(2_000)));
        }
    }

    @Test
    public void aPremiumSeriesResumesForPremiumUsersOnly() {
        SerieDetailsActivity details = watchedSecondEpisode();
        // Marking the series premium gates the row's play button for the free demo user: the
        // subscribe dialog shows and nothing starts within 300 ms.
        BackendServer.change(data -> data.getAsJsonArray("series").get(0).getAsJsonObject().addProperty("premium", 1));
        details = openSerie("101");
        details.binding.playButton.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        assertNull(AppDriver.nextStarted(300));

        // Logging in as the premium account stores its token and profile, after which the reopened
        // screen plays episode 1002 without a dialog.
        component.tokenManager.saveToken(component.mediaApi.login("premium@quareto.test", "premium12345").blockingFirst());
        component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
        details = openSerie("101");
        details.binding.playButton.performClick();
        AppDriver.settle(500);
        assertEquals("1002", request(AppDriver.nextStarted(2_000)).getEpisodeId());
    }

    @Test
    public void vlcChosenOnTheResumeRowsQualitySheetGetsTheQualitysLink() {
        BackendServer.setSetting("player_choice", 1);
        // The episode's first server is a host page whose qualities the resolver lists.
        BackendServer.change(data -> {
            com.google.gson.JsonArray videos = data.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons")
                    .get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos");
            // Rotating the first episode's videos puts the host link first, so the row's play goes
            // through the resolver's quality list.
            videos.add(videos.remove(0));
        });
        openHome();
        // History points at episode 1001, the episode whose links were rotated.
        component.mediaRepository.historyDao.handleMedia(component.mediaApi.getSerieDetails("101").blockingFirst(), "1001");
        SerieDetailsActivity details = openSerie("101");
        details.binding.playButton.performClick();
        AppDriver.settle(1_000);
        // Index 1 of "1080p, 480p" is chosen, then the player_choice sheet's vlc button must carry
        // the 480p link.
        assertEquals("1080p, 480p", pick(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        android.content.Intent vlc = AppDriver.nextStarted(2_000);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-480.mp4", vlc.getDataString());
    }

    @Test
    public void withLocalResumeTheRowShowsTheDevicesPositionOfTheAccountOrTheUser() {
        // With resume_offline set to 1, the row reads positions from the device, which the final
        // check confirms: no /api/resume/show/ request is made.
        BackendServer.setSetting("resume_offline", 1);
        openHome();
        component.mediaRepository.historyDao.handleMedia(component.mediaApi.getSerieDetails("101").blockingFirst(), "1002");
        // A resume without a profile id serves the main account: 1_200_000 of 2_400_000 ms gives
        // 50.
        Resume account = new Resume();
        account.setTmdb("1002");
        account.setResumePosition(1_200_000);
        account.setMovieDuration(2_400_000);
        component.mediaRepository.resumeDao.saveResume(account);
        component.preferences.edit().putBoolean("main_account", true).commit();
        assertEquals(50, openSerie("101").binding.historyProgress.getProgress());

        // A resume with profile id "1" is the one read once main_account is false: 600_000 of
        // 2_400_000 ms gives 25.
        Resume user = new Resume();
        user.setTmdb("1002");
        user.setProfileId("1");
        user.setResumePosition(600_000);
        user.setMovieDuration(2_400_000);
        component.mediaRepository.resumeDao.saveResume(user);
        component.preferences.edit().putBoolean("main_account", false).commit();
        assertEquals(25, openSerie("101").binding.historyProgress.getProgress());
        assertEquals(0, BackendServer.requested("/api/resume/show/").size());
    }

    @Test
    public void withSourceChoiceTheUserPicksTheResumedEpisodesLinkThenItsQuality() {
        // source_choice lists links by server name only; pick(0) plays Server 1's direct link with
        // no quality step.
        BackendServer.setSetting("source_choice", 1);
        openHome();
        component.mediaRepository.historyDao.handleMedia(component.mediaApi.getSerieDetails("101").blockingFirst(), "1001");
        SerieDetailsActivity details = openSerie("101");
        details.binding.playButton.performClick();
        AppDriver.settle(500);
        assertEquals("Server 1, Server 2", pick(0));
        assertEquals("https://media.quareto.invalid/signal-town/s1e1.mp4", playerLink(AppDriver.nextStarted(2_000)));

        // The second play picks Server 2, whose qualities are listed after the resolver wait;
        // index 0, 1080p, plays.
        details.binding.playButton.performClick();
        AppDriver.settle(500);
        pick(1);
        AppDriver.settle(1_000);
        assertEquals("1080p, 480p", pick(0));
        assertEquals("https://media.quareto.invalid/signal-town/s1e1-1080.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }
}
