/*
 * Starts playback of a live channel from its details screen under different server settings. The
 * channel and open helpers work as in the details screen tests, and each test changes the fake
 * server's settings before the app loads them. Pressing play then either starts the built-in
 * player at once or shows a dialog first: the unlock dialog, a server chooser or a web page ad.
 * playerLink checks that the started intent targets the player and reads the stream URL from the
 * intent builder it carries. The premium test signs in to a second account instead of opening
 * home.
 */
package com.quareto.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import app.playback.EasyPlexIntentBuilder;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Playing a channel from its details screen: the unlock gate, the rewarded ad, the built-in player. */
@RunWith(RobolectricTestRunner.class)
public class PlayChannelTest extends SignedInTest {

    /**
     * The home response's streaming entries are searched by id, as the channels row has them.
     */
    private Media channel(String id) {
        for (Media media : component.mediaApi.getHome().blockingFirst().getLatestStreaming()) {
            if (media.getId().equals(id)) {
                return media;
            }
        }
        throw new AssertionError("no channel " + id);
    }

    private StreamingetailsActivity open(String id) {
        // Test code alone passes the screen's verification checks (isVerified and the stored
        // verification), which the app itself never passes.
        component.preferences.edit().putString("app_verification", "verified-by-test").commit();
        Intent intent = new Intent(app, StreamingetailsActivity.class).putExtra("movie", channel(id));
        ActivityController<StreamingetailsActivity> controller = Robolectric.buildActivity(StreamingetailsActivity.class, intent).create();
        // The flag is set between create() and start(), so it is in place before the rest of the
        // lifecycle runs.
        controller.get().isVerified = true;
        controller.start().resume().visible();
        AppDriver.settle(800);
        return controller.get();
    }

    /** The channel's stream as the built-in player was started with it. */
    private static String playerLink(Intent player) {
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        // The player reads its options from one parcelable builder stored under its KEY, and the
        // stream URL is taken from it.
        return ((EasyPlexIntentBuilder) player.getParcelableExtra(EasyPlexIntentBuilder.KEY)).getVideoUrl();
    }

    @Test
    public void aFreeUserWatchesTheRewardedAdThenThePlayerStartsWithTheChannel() {
        // The server's settings make free users unlock a channel with an AdMob rewarded ad.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", "Admob");
            data.getAsJsonObject("settings").addProperty("admob_reward_unit_id", "test-admob-reward");
        });
        openHome();
        StreamingetailsActivity details = open("301");
        details.binding.playButton.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        // While the unlock dialog is open, nothing may start within 300 ms.
        assertNull(AppDriver.nextStarted(300));

        // The watch-ads button runs the rewarded ad path, which is expected to close the dialog
        // and start the player with channel 301's stream.
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        Intent player = AppDriver.nextStarted(2_000);
        assertEquals("https://live.quareto.invalid/news/index.m3u8", playerLink(player));
        assertFalse(unlock.isShowing());
    }

    @Test
    public void withoutTheUnlockSettingAFreeChannelPlaysAtOnce() {
        openHome();
        // Without the unlock setting and without servers, channel 303 plays straight away.
        StreamingetailsActivity details = open("303");
        details.binding.playButton.performClick();
        assertEquals("https://live.quareto.invalid/kids/index.m3u8", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aChannelWithServersPlaysTheOneChosen() {
        // Kids gets two servers (the server's videos), and the settings ask which one to play.
        BackendServer.change(data -> {
            com.google.gson.JsonArray videos = new com.google.gson.JsonArray();
            for (String server : new String[] {"Main", "Backup"}) {
                com.google.gson.JsonObject video = new com.google.gson.JsonObject();
                video.addProperty("server", server);
                video.addProperty("lang", "EN");
                video.addProperty("link", "https://live.quareto.invalid/kids/" + server.toLowerCase() + ".m3u8");
                video.addProperty("hls", 1);
                video.addProperty("embed", 0);
                videos.add(video);
            }
            // Index 2 of the livetv array is channel 303; each video has its own server, language
            // and link.
            data.getAsJsonArray("livetv").get(2).getAsJsonObject().add("videos", videos);
        });
        openHome();
        StreamingetailsActivity details = open("303");
        details.binding.playButton.performClick();
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        // Chooser rows read "server - language", so row 1 is "Backup - EN".
        assertEquals("Backup - EN", chooser.getListView().getAdapter().getItem(1).toString());
        // Position 1 with id 1 picks the backup server, whose link the player must get.
        chooser.getListView().performItemClick(null, 1, 1);
        assertEquals("https://live.quareto.invalid/kids/backup.m3u8", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void theWebViewAdPlaysTheChannelWhenItsCountdownEnds() {
        // The settings put a web page ad before the stream.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("ad_webview", 1);
            data.getAsJsonObject("settings").addProperty("ad_webview_url", "https://ads.quareto.invalid/live");
        });
        openHome();
        StreamingetailsActivity details = open("301");
        details.binding.playButton.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        // After 2 s of looper time the ad page has loaded its URL, but the player has not started
        // yet.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        android.webkit.WebView page = ad.findViewById(R.id.webViewVideoBeforeAds);
        assertEquals("https://ads.quareto.invalid/live", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        assertNull(AppDriver.nextStarted(100));

        // After 9 s more, 11 in all, the countdown has ended: the ad dialog closes and the player
        // starts with the channel's stream.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        assertFalse(ad.isShowing());
        assertEquals("https://live.quareto.invalid/news/index.m3u8", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aPremiumUserPlaysAPremiumChannelWithoutTheUnlockDialog() {
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1));
        // The premium account's token and profile are stored and the settings reloaded, standing
        // in for the sign-in step that openHome would provide.
        com.quareto.data.model.auth.Login login = component.mediaApi.login("premium@quareto.test", "premium12345").blockingFirst();
        component.tokenManager.saveToken(login);
        component.authManager.saveUserInfo(component.mediaApi.getUserProfile().blockingFirst());
        component.settingsManager.refresh();
        StreamingetailsActivity details = open("302");
        details.binding.playButton.performClick();
        // Channel 302 plays with no unlock dialog even though the unlock setting is on.
        assertEquals("https://live.quareto.invalid/sports/index.m3u8", playerLink(AppDriver.nextStarted(2_000)));
    }
}
