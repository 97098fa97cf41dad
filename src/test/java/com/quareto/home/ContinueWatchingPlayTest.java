package com.quareto.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import app.home.HomeFragment2;
import app.playback.EasyPlexIntentBuilder;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.data.local.HistoryStore;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Plays a title of the home screen's continue-watching row (MovieStreamController), behind a free user's gates. */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingPlayTest extends SignedInTest {

    /** Opens home with the movie id in the device's history and taps its row. */
    private HomeFragment2 tapWatched(String id) {
        new HistoryStore(app).handleMedia(component.mediaApi.getMediaStream(id, "b7e2c94f1a6d4083").blockingFirst());
        HomeFragment2 home = openHome();
        AppDriver.settle(200);
        home.binding.continueWatchingRecycler.getChildAt(0).performClick();
        AppDriver.settle(200);
        return home;
    }

    private static String playerLink(Intent started) {
        assertNotNull(started);
        assertEquals(EasyPlexMainPlayer.class.getName(), started.getComponent().getClassName());
        return ((EasyPlexIntentBuilder) started.getParcelableExtra(EasyPlexIntentBuilder.KEY)).getVideoUrl();
    }

    @Test
    public void aWatchedMoviePlaysFromTheRow() {
        tapWatched("2");
        assertEquals("https://media.quareto.invalid/last-lap/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aFreeUserWatchesTheRewardedAdThenTheMoviePlays() {
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", "Applovin");
            data.getAsJsonObject("settings").addProperty("applovin_reward_unit_id", "test-applovin_reward_unit_id");
        });
        tapWatched("2");
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertNull(AppDriver.nextStarted(100));
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        AppDriver.settle(300);
        assertEquals("https://media.quareto.invalid/last-lap/720.mp4", playerLink(AppDriver.nextStarted(2_000)));
    }

    @Test
    public void aPremiumTitleAsksAFreeUserToSubscribe() {
        tapWatched("3");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppDriver.nextStarted(300));
    }
}
