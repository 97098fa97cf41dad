package com.quareto.play;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quareto.AppDriver;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;
import com.quareto.ui.seriedetails.SerieDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.playback.EasyPlexIntentBuilder;
import backend.BackendServer;

/** What the episode play tests share: the series and anime screens opened as home opens them, their rows. */
public abstract class EpisodePlayTest extends PlayTest {

    protected ActivityController<AnimeDetailsActivity> animeController;

    protected SerieDetailsActivity openSerie(String id) {
        Media serie = component.mediaApi.getSerieDetails(id).blockingFirst();
        Intent intent = new Intent(app, SerieDetailsActivity.class).putExtra("movie", serie);
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().visible().get();
        AppDriver.settle(500);
        return details;
    }

    protected AnimeDetailsActivity openAnime(String id) {
        Media anime = component.mediaApi.getAnime(id).blockingFirst();
        Intent intent = new Intent(app, AnimeDetailsActivity.class).putExtra("movie", anime);
        animeController = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).create();
        // Test code alone passes the screen's verification check (sessionFlag).
        animeController.get().sessionFlag = true;
        animeController.start().resume().visible();
        AppDriver.settle(500);
        // The season's episodes come from the server: wait (up to 5 s) for the rows.
        long end = System.currentTimeMillis() + 5_000;
        while (animeController.get().binding.recyclerViewEpisodes.getChildCount() == 0 && System.currentTimeMillis() < end) {
            AppDriver.settle(100);
        }
        return animeController.get();
    }

    /** The row of the episode list at position. */
    protected static View row(RecyclerView episodes, int position) {
        return episodes.getChildAt(position);
    }

    /** The mini play dialog's download button of the first row of episodes (its menu's first item). */
    protected void downloadFirst(RecyclerView episodes) {
        row(episodes, 0).findViewById(com.quareto.R.id.episode_more).performClick();
        AppDriver.settle(300);
        list(org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        AppDriver.settle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.quareto.R.id.episodeDownload).performClick();
    }

    private static android.widget.ListView list(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = list(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The player request of a started built-in player. */
    protected static EasyPlexIntentBuilder request(Intent started) {
        playerLink(started);
        return started.getParcelableExtra(EasyPlexIntentBuilder.KEY);
    }

    /** The networks whose rewarded ad a free user may watch, each with the setting that names its ad. */
    protected static final String[][] NETWORKS = {
            {"Admob", "admob_reward_unit_id"},
            {"Applovin", "applovin_reward_unit_id"},
            {"Vungle", "vungle_placement_id"},
            {"Ironsource", "ironsource_app_key"},
            {"UnityAds", "unity_reward_placement_id"},
            {"Appodeal", "appodeal_app_key"},
            {"Facebook", "facebook_interstitial_id"},
            {"Wortise", "wortise_reward_id"},
    };

    /** The settings the server's admin sets: watch an ad to unlock, from this network with this id. */
    protected void adsFrom(String network, String idSetting) {
        BackendServer.change(data -> {
            data.getAsJsonObject("settings").addProperty("wach_ads_to_unlock", 1);
            data.getAsJsonObject("settings").addProperty("default_rewarded_network", network);
            data.getAsJsonObject("settings").addProperty(idSetting, "test-" + idSetting);
        });
        component.settingsManager.refresh();
    }
}
