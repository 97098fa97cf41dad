package com.quareto.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment2;
import app.listeners2.DetailsFragment;
import app.playback.EasyPlexIntentBuilder;

import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.SignedInTest;
import com.quareto.ui.player.activities.EasyPlexMainPlayer;
import com.quareto.ui.player.activities.EmbedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The home screen's featured slider: its play button plays the title behind the sign-in and ad gates. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedPlayTest extends SignedInTest {

    /** The slider's item of the first featured title of that type. */
    private static DetailsFragment.DetailsItemHolder item(HomeFragment2 home, String type) {
        RecyclerView slider = home.binding.featuredList;
        DetailsFragment adapter = (DetailsFragment) slider.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (type.equalsIgnoreCase(adapter.items.get(i).getType())) {
                slider.scrollToPosition(i);
                AppDriver.settle(100);
                return (DetailsFragment.DetailsItemHolder) slider.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no featured " + type);
    }

    private static String playedUrl() {
        Intent player = AppDriver.nextStarted(5_000);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return ((EasyPlexIntentBuilder) player.getParcelableExtra(EasyPlexIntentBuilder.KEY)).getVideoUrl();
    }

    @Test
    public void aFreeUserPlaysAFeaturedMovieAfterTheUnityAdAndAChannel() {
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", "UnityAds");
            data.getAsJsonObject("settings").addProperty("unity_interstitial_placement_id", "test-unity-interstitial");
        });
        HomeFragment2 home = openHome();
        item(home, "movie").binding.actionButton.performClick();
        assertEquals("https://media.quareto.invalid/harbor-lights/720.mp4", playedUrl());
        // A featured channel is loaded as the server has it, then played the same way.
        item(home, "streaming").binding.actionButton.performClick();
        assertEquals("https://live.quareto.invalid/news/index.m3u8", playedUrl());
        assertTrue(BackendServer.requested("/api/livetv/show/301").size() == 1);

        // For another network the watch-to-unlock dialog shows, and nothing plays.
        BackendServer.change(data -> data.getAsJsonObject("settings").addProperty("default_rewarded_network", "Admob"));
        component.settingsManager.refresh();
        item(home, "movie").binding.actionButton.performClick();
        AppDriver.settle(500);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro) != null);
        assertNull(AppDriver.nextStarted(300));
    }

    @Test
    public void aGuestIsToldToSignInAnEmbedServerOpensItsPageAndASeriesPlays() {
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("force_login", 1);
            data.getAsJsonObject("settings").addProperty("direct_stream", 0);
            data.getAsJsonObject("settings").addProperty("embed_player", 0);
            for (com.google.gson.JsonElement movie : data.getAsJsonArray("movies")) {
                for (com.google.gson.JsonElement video : movie.getAsJsonObject().getAsJsonArray("videos")) {
                    video.getAsJsonObject().addProperty("embed", 1);
                }
            }
        });
        HomeFragment2 home = openHome();
        item(home, "movie").binding.actionButton.performClick();
        Intent embed = AppDriver.nextStarted(5_000);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://media.quareto.invalid/harbor-lights/720.mp4", embed.getStringExtra("link"));
        // A featured series plays its first episode.
        item(home, "serie").binding.actionButton.performClick();
        assertEquals("https://media.quareto.invalid/signal-town/s1e1.mp4", playedUrl());

        component.authManager.deleteUserInfo();
        item(home, "movie").binding.actionButton.performClick();
        AppDriver.settle(300);
        assertEquals(app.getString(R.string.you_must_be_logged_in_to_watch_the_stream), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted(300));
    }
}
