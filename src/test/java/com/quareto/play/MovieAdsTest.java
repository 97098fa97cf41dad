/*
 * Checks what a free user goes through before a movie plays when the settings require watching an
 * ad. adsFrom edits the server's settings, and watchAnAdToPlay presses play, then the subscribe
 * dialog's ad button. The tests check that a loaded ad leads to the server and quality dialogs, or
 * straight to the stream, and that an ad that fails to load starts nothing. They loop over every
 * other named network and also cover the web view ad with its countdown.
 */
package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The ads a free user sees before a movie plays, from the network the settings name. */
@RunWith(RobolectricTestRunner.class)
public class MovieAdsTest extends PlayTest {

    /** The settings the server's admin sets: watch an ad to unlock, from this network with these ids. */
    private static void adsFrom(String network, String... idSettings) {
        // Each id setting gets "test-" plus its own key, for example admob_reward_unit_id becomes
        // "test-admob_reward_unit_id"; with no id settings, only the network is named.
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", network);
            for (String key : idSettings) {
                data.getAsJsonObject("settings").addProperty(key, "test-" + key);
            }
        });
    }

    /** Presses play, then the subscribe dialog's watch-an-ad button. */
    private static void watchAnAdToPlay(MovieDetailsActivity details) {
        // buttonMore is the play button; for a free user under these settings it opens the
        // subscribe dialog.
        details.binding.buttonMore.performClick();
        Dialog subscribe = ShadowDialog.getLatestDialog();
        subscribe.findViewById(R.id.view_watch_ads_to_play).performClick();
        // The settle gives the ad time to show and reward before the stream is checked.
        AppDriver.settle(300);
    }

    @Test
    public void theAdMobRewardedAdPlaysThenTheServerAndQualityChosenPlay() {
        adsFrom("Admob", "admob_reward_unit_id");
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        watchAnAdToPlay(details);
        // pick(1) is Server 2, the host page, so a quality dialog follows once the page is read.
        assertEquals("Server 1 - EN, Server 2 - FR, Server 3 - EN", pick(1));
        AppDriver.settle(1_000);
        // pick(0) is 1080p, which the player link below must match.
        assertEquals("1080p, 480p", pick(0));
        assertEquals("https://media.quareto.invalid/laugh-track/1080.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void anAdThatFailedToLoadPlaysNothing() {
        // No ad unit id: the AdMob ad fails to load, and the button says it is not ready.
        adsFrom("Admob");
        openHome();
        MovieDetailsActivity details = open(SERVERS);
        watchAnAdToPlay(details);
        // The toast is the only sign of the failed load; no activity starts.
        assertEquals("The rewarded ad wasn't ready yet", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(300));
    }

    @Test
    public void eachOtherNetworksAdAlsoLeadsToTheStream() {
        // Home opens once; each pass changes the settings on the running app.
        openHome();
        String[][] networks = {
                {"Applovin", "applovin_reward_unit_id"},
                {"Vungle", "vungle_placement_id"},
                {"Ironsource", "ironsource_app_key"},
                {"UnityAds", "unity_reward_placement_id"},
                {"Appodeal", "appodeal_app_key"},
                {"Facebook", "facebook_interstitial_id"},
                {"Wortise", "wortise_reward_id"},
        };
        for (String[] network : networks) {
            adsFrom(network[0], network[1]);
            // The app already loaded its settings at openHome, so they are reloaded for the next
            // details screen to see the new network.
            component.settingsManager.refresh();
            // Movie "2" has one server, so each network's ad leads straight to the player.
            MovieDetailsActivity details = open("2");
            watchAnAdToPlay(details);
            // network[0] is the assertion message, so a failure names the network.
            assertEquals(network[0], "https://media.quareto.invalid/last-lap/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
        }
    }

    @Test
    public void theWebViewAdCountsDownThenTheMoviePlays() {
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("ad_webview", 1);
            data.getAsJsonObject("settings").addProperty("ad_webview_url", "https://ads.quareto.invalid/spot");
        });
        openHome();
        MovieDetailsActivity details = open("2");
        details.binding.buttonMore.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        // One second lets the ad page load without running down the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("https://ads.quareto.invalid/spot", shadowOf((WebView) ad.findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
        assertNull(AppDriver.nextStarted(100));
        // Ten more seconds finish the countdown, and the movie's player starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("https://media.quareto.invalid/last-lap/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }
}
