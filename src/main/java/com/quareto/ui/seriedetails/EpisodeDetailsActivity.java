package com.quareto.ui.seriedetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import app.managers.AuthManager;
import app.misc.AppUtils;

import com.quareto.data.model.episode.LatestEpisodes;
import com.quareto.di.Injectable;

import core.ActivityInitializer;

import javax.inject.Inject;

/**
 * Details of one episode. The episode comes in the intent extra "episode".
 */
public class EpisodeDetailsActivity extends AppCompatActivity implements Injectable {
    public static final int FLAG = 0;

    /** The settings manager, under the names the play and ad listeners use. */
    @Inject
    public ApiService settingsProvider;
    @Inject
    public ApiService apiService;
    /** The signed-in user's info, read by the premium check (lz_2.c). */
    @Inject
    public AuthManager context;

    public LatestEpisodes episode;
    /** The loading dialog shown while a premium episode's stream starts; closed when the player opens. */
    public Dialog rewardAdHelper;
    /** The history the watched title goes into (DiscoverSearchCallback's task saves media there). */
    public com.quareto.data.local.HistoryStore repository;
    /** The title the episode belongs to, when known. */
    public com.quareto.data.local.entity.Media media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
        repository = new com.quareto.data.local.HistoryStore(this);
        media = getIntent().getParcelableExtra("movie");
        TextView title = new TextView(this);
        setContentView(title);
        episode = getIntent().getParcelableExtra("episode");
        if (episode != null) {
            title.setText(episode.getEpisodeName() != null ? episode.getEpisodeName() : episode.getName());
        }
        rewardAdHelper = new Dialog(this);
        rewardAdHelper.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardAdHelper.setContentView(new ProgressBar(this));
    }

    @Override
    protected void onPause() {
        if (rewardAdHelper != null && rewardAdHelper.isShowing()) {
            rewardAdHelper.dismiss();
        }
        super.onPause();
    }

    /** Plays the episode from its link in the built-in player (or the embed player). */
    public void playEpisode(LatestEpisodes latestEpisodes) {
        AppUtils.playEpisode(this, latestEpisodes.getVideoId(), latestEpisodes);
    }
}
