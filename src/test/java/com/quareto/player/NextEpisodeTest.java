/*
 * Drives the full-screen player activity under Robolectric with short audio streams served by the
 * fake backend, checking how it moves between the episodes of one series. Each test starts the
 * player with an intent built like an episode play and waits until playback starts. It then plays
 * real time past an episode's end, clicks the next, lists, servers or subtitles button, or pauses
 * the activity. Assertions read the current media in the player state, the title view, the current
 * media item's uri, the device resume DAO and the backend request log. Backend changes (stream
 * lengths, premium flags, subtitles, ad settings) are made before openHome.
 */
package com.quareto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdController2;
import app.playback.EasyPlexIntentBuilder;
import backend.BackendServer;

/**
 * Next episode: the next button and the end of an episode play the one after; the last has none. The
 * lists button over an episode lists its season, and an episode picked there plays.
 */
@RunWith(RobolectricTestRunner.class)
public class NextEpisodeTest extends PlayerTest {

    /** Signal Town's first two episodes become 2-second streams on the backend. */
    private static void shortEpisodes() {
        episodeStreams("-2s");
    }

    /** Signal Town's first two episodes become streams on the backend ("-2s": 2 seconds long, "": 20). */
    private static void episodeStreams(String length) {
        // Only the first video link of the first two episodes of season index 0 changes, and the
        // {base} placeholder stays in the string as written. With "-2s", e = 0 writes
        // {base}media/signal-town/s1e1-2s.mp3 and e = 1 writes ...s1e2-2s.mp3.
        BackendServer.change(data -> {
            JsonObject season = data.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject();
            for (int e = 0; e < 2; e++) {
                season.getAsJsonArray("episodes").get(e).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject()
                        .addProperty("link", "{base}media/signal-town/s1e" + (e + 1) + length + ".mp3");
            }
        });
    }

    /** Starts the player on an episode of Signal Town as an episode's play starts it (AppUtils.startEpisodePlayer). */
    private Intent episode(String base, String seasonId, String episodeId, String number, String name, String link) {
        // Argument positions follow EasyPlexIntentBuilder.create, and episodeId is passed twice.
        // The title is "S01E" + number + " : " + name, so "1" and "Static" give "S01E1 : Static",
        // the text the title view is checked against. number goes through Integer.valueOf, so it
        // must be numeric.
        EasyPlexIntentBuilder media = EasyPlexIntentBuilder.create("101", null, "720p", "1", "S01E" + number + " : " + name, base + link,
                null, null, Integer.valueOf(number), "1", episodeId, seasonId, name, "Season 1", null, episodeId, 0, 0, null,
                null, 0, 0, null, "Signal Town", 0f, null, null, 0);
        // The builder travels as an extra under EasyPlexIntentBuilder.KEY on an explicit intent
        // for EasyPlexMainPlayer.
        return new Intent(app, EasyPlexMainPlayer.class).putExtra(EasyPlexIntentBuilder.KEY, media);
    }

    @Test
    public void anEpisodeStartedBeforeResumesAtThePositionTheServerKeeps() {
        shortEpisodes();
        // Two resumes for episode 1001 are added: user 2's at 0 ms first, as a deep copy so the
        // later edits don't change it, then user 1's at 1_200 ms. A start at 1_200 or later shows
        // that the player took user 1's record, not the first one listed.
        BackendServer.change(data -> {
            JsonObject resume = new JsonObject();
            resume.addProperty("tmdb", "1001");
            resume.addProperty("user_resume_id", 2);
            resume.addProperty("resumePosition", 0);
            resume.addProperty("movieDuration", 2_000);
            data.getAsJsonArray("resumes").add(resume.deepCopy()); // another user's, not the demo user's
            resume.addProperty("user_resume_id", 1);
            resume.addProperty("resumePosition", 1_200);
            data.getAsJsonArray("resumes").add(resume);
        });
        openHome();
        // The quareto.endpoint system property is the backend base that each stream link is
        // appended to.
        String base = System.getProperty("quareto.endpoint");
        EasyPlexMainPlayer player = start(episode(base, "1001", "1001", "1", "Static", "media/signal-town/s1e1-2s.mp3")).get();
        untilPlaying(player);
        play(300); // the server's answer may come just after the stream starts
        // The 2_000 ms stream resumes at 1_200 or later, and the resume endpoint for 1001 must be
        // hit exactly once.
        assertTrue(player.player.getCurrentPosition() >= 1_200);
        assertEquals(1, BackendServer.requested("/api/resume/show/1001").size());
    }

    @Test
    public void theNextEpisodePlaysAfterTheEndOfOneAndFromTheNextButton() {
        shortEpisodes();
        BackendServer.change(data -> data.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons").get(1)
                .getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().addProperty("premium", 0)); // Relay free
        openHome();
        String base = System.getProperty("quareto.endpoint");
        EasyPlexMainPlayer player = start(episode(base, "1001", "1001", "1", "Static", "media/signal-town/s1e1-2s.mp3")).get();
        untilPlaying(player);
        // The serie (where the next episode is found) arrives from the server.
        com.quareto.AppDriver.settle(500);
        assertEquals("S01E1 : Static", player.binding.mediaTitle.getText().toString());
        assertEquals(View.VISIBLE, player.binding.nextButton.getVisibility());
        // 3_000 ms runs past the 2-second first stream, so 1002 follows with its own stream and
        // title. The next button then crosses into season 2, to 1003.
        play(3_000);
        assertEquals("1002", player.getPlayerState().getMedia().getEpisodeId());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("s1e2-2s.mp3"));
        assertEquals("S01E2 : Feedback", player.binding.mediaTitle.getText().toString());
        play(500);
        player.binding.nextButton.performClick();
        assertEquals("1003", player.getPlayerState().getMedia().getEpisodeId());
        assertEquals("S02E1 : Relay", player.binding.mediaTitle.getText().toString());
    }

    @Test
    public void aPremiumNextEpisodeAsksAUserWithoutAPlanToSubscribeAndPlaysForAUserWithOne() {
        // Feedback's next episode, Relay, is premium.
        shortEpisodes();
        openHome();
        String base = System.getProperty("quareto.endpoint");
        EasyPlexMainPlayer player = start(episode(base, "1001", "1002", "2", "Feedback", "media/signal-town/s1e2-2s.mp3")).get();
        untilPlaying(player);
        com.quareto.AppDriver.settle(500);
        // The demo user has no plan: the next button and the end of the episode show the premium dialog.
        player.binding.nextButton.performClick();
        android.app.Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing() && premium.findViewById(R.id.bt_getcode) != null);
        // The first dialog is dismissed so that the later check, a different dialog showing,
        // proves the episode's end raised its own.
        premium.dismiss();
        play(3_000);
        assertTrue(ShadowDialog.getLatestDialog() != premium && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1002", player.getPlayerState().getMedia().getEpisodeId());
        // Playback stays on 1002 in the ended state, because the premium next episode was not
        // started.
        assertEquals(com.google.android.exoplayer2.Player.STATE_ENDED, player.player.getPlaybackState());

        // Logging in as the premium account stores its token and profile before the player
        // restarts, so the same next click now moves to 1003.
        component.tokenManager.saveToken(component.mediaApi.login("premium@quareto.test", "premium12345").blockingFirst());
        component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
        player = start(episode(base, "1001", "1002", "2", "Feedback", "media/signal-town/s1e2-2s.mp3")).get();
        untilPlaying(player);
        com.quareto.AppDriver.settle(500);
        player.binding.nextButton.performClick();
        assertEquals("1003", player.getPlayerState().getMedia().getEpisodeId());
    }

    /** The record of an episode this player's user (or profile) keeps on the device. */
    private static com.quareto.data.model.media.Resume kept(EasyPlexMainPlayer player, int episodeId) {
        String profile = player.resume.getProfileId();
        // With a null profile id the record is read by episode id alone, otherwise by episode and
        // the parsed profile id, so a non-numeric profile id would throw.
        return (profile == null ? player.mediaRepository.resumeDao.getResume(episodeId)
                : player.mediaRepository.resumeDao.getResumeByProfile(episodeId, Integer.parseInt(profile))).getValue();
    }

    @Test
    public void theNextButtonAndLeavingKeepThePositionOnTheDeviceThroughTheResumeHandlers() {
        // An empty length selects the 20-second streams, so after 1_500 ms of play both episodes
        // are still mid-stream.
        episodeStreams("");
        openHome();
        String base = System.getProperty("quareto.endpoint");
        ActivityController<EasyPlexMainPlayer> started = start(episode(base, "1001", "1001", "1", "Static", "media/signal-town/s1e1.mp3"));
        EasyPlexMainPlayer player = started.get();
        untilPlaying(player);
        com.quareto.AppDriver.settle(500);
        play(1_500);
        // The next button: the episode left is kept (StartupCrashChecker), then the next one plays.
        player.binding.nextButton.performClick();
        com.quareto.AppDriver.settle(300);
        // The check is >= 1_000 rather than an exact value, because the kept position depends on
        // how much of the 1_500 ms actually played.
        assertTrue(kept(player, 1001).getResumePosition() >= 1_000);
        untilPlaying(player);
        play(1_500);
        // Leaving the player keeps the position of the one that plays (PlayerResumeHandler).
        started.pause();
        com.quareto.AppDriver.settle(300);
        assertEquals("1002", player.getPlayerState().getMedia().getEpisodeId());
        assertTrue(kept(player, 1002).getResumePosition() >= 1_000);
    }

    @Test
    public void withAutoplayOffTheEndOfAnEpisodeStartsNoOther() {
        shortEpisodes();
        openHome();
        // The preference is set after openHome and before the player starts; with it false, 3_000
        // ms past the 2-second stream leaves the player ended on 1001.
        component.mediaRepository.preferences.edit().putBoolean("autoplay_check", false).apply();
        String base = System.getProperty("quareto.endpoint");
        EasyPlexMainPlayer player = start(episode(base, "1001", "1001", "1", "Static", "media/signal-town/s1e1-2s.mp3")).get();
        untilPlaying(player);
        com.quareto.AppDriver.settle(500);
        play(3_000);
        assertEquals(com.google.android.exoplayer2.Player.STATE_ENDED, player.player.getPlaybackState());
        assertEquals("1001", player.getPlayerState().getMedia().getEpisodeId());
    }

    /** Gives the first episode of Signal Town's season (by index) that one subtitle. */
    private static void firstEpisodeSubtitle(int season, JsonObject subtitle) {
        // The one-element array goes under the key "substitles" as written here, replacing any
        // value already stored under that key.
        BackendServer.change(data -> {
            com.google.gson.JsonArray subtitles = new com.google.gson.JsonArray();
            subtitles.add(subtitle);
            data.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons").get(season).getAsJsonObject()
                    .getAsJsonArray("episodes").get(0).getAsJsonObject().add("substitles", subtitles);
        });
    }

    @Test
    public void theLastEpisodeHasNoNext() {
        // Season index 1's first episode, 1003, gets one Spanish srt subtitle. It is the last
        // episode, so the next button is gone, and playNextEpisode only shows the no-next toast
        // and stays on 1003.
        JsonObject subtitle = new JsonObject();
        subtitle.addProperty("lang", "Spanish");
        subtitle.addProperty("link", "https://media.quareto.invalid/signal-town/s2e1-es.srt");
        subtitle.addProperty("type", "srt");
        firstEpisodeSubtitle(1, subtitle);
        openHome();
        String base = System.getProperty("quareto.endpoint");
        EasyPlexMainPlayer player = start(episode(base, "1002", "1003", "1", "Relay", "media/signal-town/s2e1-2s.mp3")).get();
        untilPlaying(player);
        com.quareto.AppDriver.settle(500);
        assertEquals(View.GONE, player.binding.nextButton.getVisibility());
        player.playNextEpisode();
        assertEquals(player.getString(R.string.player_no_next_episode), ShadowToast.getTextOfLatestToast());
        assertEquals("1003", player.getPlayerState().getMedia().getEpisodeId());
        // The servers button lists the episode's own links.
        player.binding.serversButton.performClick();
        com.quareto.AppDriver.settle(500);
        // A count of one shows the servers list holds only this episode's single link.
        assertEquals(1, player.binding.mediaOptionsList.getAdapter().getItemCount());
        // The subtitles button lists the episode's own subtitles.
        player.binding.subtitlesButton.performClick();
        com.quareto.AppDriver.settle(500);
        // The subtitles list is the episode's one subtitle followed by a None entry.
        assertEquals("Spanish, None", pick(1));
    }

    @Test
    public void anEpisodePickedInThePlayersEpisodeListPlaysAfterTheWatchAnAdDialogAndItsInterstitial() {
        BackendServer.change(data -> {
            JsonObject settings = data.getAsJsonObject("settings");
            // A free user unlocks an episode by watching AdMob's interstitial.
            settings.addProperty("wach_ads_to_unlock", 1);
            // The network name and interstitial unit id set here are the ad setup that the
            // watch-ad dialog relies on.
            settings.addProperty("ad_network", "Admob");
            settings.addProperty("admob_interstitial_unit_id", "admob-unit");
        });
        shortEpisodes();
        openHome();
        String base = System.getProperty("quareto.endpoint");
        EasyPlexMainPlayer player = start(episode(base, "1001", "1001", "1", "Static", "media/signal-town/s1e1-2s.mp3")).get();
        untilPlaying(player);
        player.binding.listsButton.performClick();
        AppDriver.settle(1_000);
        assertEquals(View.VISIBLE, player.binding.episodesLayout.getVisibility());
        // The lists button shows two rows for the season; the view holder at position 1 is cast to
        // AdController2.ServerPickListener to reach its binding.
        assertEquals(2, player.binding.rvEpisodes.getAdapter().getItemCount());
        AdController2.ServerPickListener row = (AdController2.ServerPickListener) player.binding.rvEpisodes.findViewHolderForAdapterPosition(1);
        assertEquals("E2 - Feedback", row.binding.episodeName.getText().toString());
        row.binding.rootLayout.performClick();
        AppDriver.settle(300);
        // A free user is asked to watch an ad; the episode plays once the interstitial is dismissed.
        android.app.Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // Until the ad is watched, the player stays on 1001.
        assertEquals("1001", player.getPlayerState().getMedia().getEpisodeId());
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        AppDriver.settle(1_000);
        // After the ad click the episode list is hidden, and 1002 plays from its own 2-second
        // stream.
        assertEquals(View.GONE, player.binding.episodesLayout.getVisibility());
        untilPlaying(player);
        assertEquals("1002", player.getPlayerState().getMedia().getEpisodeId());
        assertEquals("S01E2 : Feedback", player.binding.mediaTitle.getText().toString());
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("s1e2-2s.mp3"));
    }

    @Test
    public void anEpisodesSubtitleFilePickedKeepsTheEpisodeAndShowsItsCues() {
        // The subtitle from frenchSubtitle becomes the only subtitle of season 1's first episode.
        firstEpisodeSubtitle(0, frenchSubtitle());
        openHome();
        String base = System.getProperty("quareto.endpoint");
        EasyPlexMainPlayer player = start(episode(base, "1001", "1001", "1", "Static", "media/signal-town/s1e1.mp3")).get();
        untilPlaying(player);
        player.binding.subtitlesButton.performClick();
        AppDriver.settle(500);
        assertEquals("French, None", pick(0));
        // The episode's request is rebuilt around the file: the same episode, season and serie.
        EasyPlexIntentBuilder now = player.getPlayerState().getMedia();
        assertEquals("1001", now.getEpisodeId());
        assertEquals(Integer.valueOf(1001), now.getSeasonId());
        assertEquals("101", now.getSerieId());
        assertTrue(now.getSubtitleUrl().endsWith("/media/northern-drift/fr.srt"));
        assertEquals("French", player.getPlayerState().getCurrentSubtitle());
        // Polls until a cue is shown, at most 1_000 rounds of 10 ms play plus a 20 ms settle (30
        // ms each), instead of waiting a fixed time.
        for (int i = 0; i < 1_000 && player.binding.subtitleText.getText().length() == 0; i++) {
            play(10);
            AppDriver.settle(20);
        }
        assertEquals("La glace est mince ce soir.", player.binding.subtitleText.getText().toString());
        // The stream uri still ends in s1e1.mp3, so choosing the subtitle kept the episode's
        // media.
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("s1e1.mp3"));
    }
}
