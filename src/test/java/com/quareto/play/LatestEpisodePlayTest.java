/*
 * Drives the play button on the home screen's latest episodes row and checks what each gate in
 * front of playback leads to. The paths covered are a direct link, a host page with a quality
 * dialog, the subscribe dialog for a premium episode, a rewarded ad that unlocks a free episode,
 * and a web view ad with a countdown. Each server change is made before openHome so the screen
 * loads the changed data. Playback is judged by the first activity started and the link its player
 * intent carries.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.quareto.AppDriver;
import com.quareto.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.home.HomeFragment2;
import backend.BackendServer;

/** Playing an episode from the home screen's latest episodes row (its play button). */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodePlayTest extends PlayTest {

    /** The play button of the row's episode at position (0: Signal Town's premium "Relay", 1: Kitchen Rules' "Opening Night"). */
    private static View play(HomeFragment2 home, int position) {
        // getChildAt counts laid-out children, so the position matches the episode only while the
        // row is unscrolled.
        return home.binding.episodesList.getChildAt(position).findViewById(R.id.play_episode);
    }

    @Test
    public void thePlayButtonPlaysTheEpisodesLink() {
        HomeFragment2 home = openHome();
        play(home, 1).performClick();
        // Kitchen Rules' episode has one direct link, so no dialog comes before the player.
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    /** A host page's link is read first: the quality picked plays. */
    @Test
    public void aHostPagesQualityPickedPlays() {
        // The episode's data must be changed before openHome, or the row holds the unchanged link.
        kitchenRulesHostPage();
        HomeFragment2 home = openHome();
        play(home, 1).performClick();
        AppDriver.settle(1_000);
        // pick(1) is the second row, 360p, which the player link below must match.
        assertEquals("720p, 360p", pick(1));
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1-360.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aPremiumEpisodeAsksTheFreeUserToSubscribe() {
        HomeFragment2 home = openHome();
        play(home, 0).performClick();
        // bt_getcode exists only on the subscribe dialog, so finding it shows that this gate was
        // reached.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        // A null here means no activity started, so the premium episode did not play.
        assertNull(AppDriver.nextStarted(300));
    }

    @Test
    public void appodealsRewardedVideoUnlocksTheEpisodeForAFreeUser() {
        // These three settings turn on the watch-an-ad choice, name Appodeal as the network and
        // give it a key.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", "Appodeal");
            data.getAsJsonObject("settings").addProperty("appodeal_app_key", "test-appodeal_app_key");
        });
        HomeFragment2 home = openHome();
        play(home, 1).performClick();
        AppDriver.settle(300);
        // The subscribe dialog's watch-ads button runs the rewarded ad, and the stream follows
        // once the ad is rewarded.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void theWebViewAdCountsDownThenTheEpisodePlays() {
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("ad_webview", 1);
            data.getAsJsonObject("settings").addProperty("ad_webview_url", "https://ads.quareto.invalid/spot");
        });
        HomeFragment2 home = openHome();
        play(home, 1).performClick();
        // One second of main-looper time lets the ad dialog load its page without running out the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView ad = ShadowDialog.getLatestDialog().findViewById(R.id.webViewVideoBeforeAds);
        assertEquals("https://ads.quareto.invalid/spot", shadowOf(ad).getLastLoadedUrl());
        // While the countdown is still running, nothing has started.
        assertNull(AppDriver.nextStarted(100));
        // Ten more seconds of looper time finish the countdown, and the episode's player starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }
}
