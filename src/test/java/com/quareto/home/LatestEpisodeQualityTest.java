package com.quareto.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quareto.AppDriver;
import com.quareto.R;
import com.quareto.play.PlayTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.home.HomeFragment2;
import backend.BackendServer;

/** A latest episode's quality, picked in the home screen's grid of all latest episodes, sent to a player of the player sheet. */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodeQualityTest extends PlayTest {

    @Test
    public void theChosenQualityGoesToMxPlayerFromThePlayerSheet() {
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("external_players_dialog", 1);
            // Kitchen Rules' "Opening Night": its link is a host page listing two qualities.
            JsonObject video = data.getAsJsonArray("series").get(1).getAsJsonObject().getAsJsonArray("seasons")
                    .get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
            video.addProperty("link", "host/" + video.get("id").getAsInt());
            video.addProperty("stream_type", 1);
            video.add("qualities", JsonParser.parseString("[{'label': '720p', 'link': 'https://media.quareto.invalid/kitchen-rules/s1e1-720.mp4'},"
                    + " {'label': '360p', 'link': 'https://media.quareto.invalid/kitchen-rules/s1e1-360.mp4'}]"));
        });
        HomeFragment2 home = openHome();
        home.binding.episodesAll.performClick();
        long end = System.currentTimeMillis() + 5_000;
        while (home.channelAdapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).findViewById(R.id.play_episode).performClick();
        AppDriver.settle(1_000);
        assertEquals("720p, 360p", pick(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        Intent mx = AppDriver.nextStarted(2_000);
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("https://media.quareto.invalid/kitchen-rules/s1e1-360.mp4", mx.getDataString());
    }
}
