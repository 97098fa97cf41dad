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
    /** FLAG under the name the click listeners read. */
    public static final int DEFAULT_FLAG = FLAG;
    /** The countdown running before the episode plays again (ResumeTimer), null before the first. */
    public android.os.CountDownTimer countDownTimer;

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
    public app.database.HistoryDao repository;
    /** The title the episode belongs to, when known. */
    public com.quareto.data.local.entity.Media media;
    /** The AdMob rewarded ad that unlocks an episode, once loaded (null until then and once shown). */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /** The AdMob interstitial on screen, cleared when it is dismissed or fails to show. */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.inject(this);
        super.onCreate(savedInstanceState);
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
        loadRewardedAd();
    }

    /** Loads the next AdMob rewarded ad into rewardedAd when AdMob is the rewarded network. */
    public void loadRewardedAd() {
        if (apiService == null || apiService.getSettings() == null
                || !"Admob".equals(apiService.getSettings().getRewardedNetwork())) {
            return;
        }
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, apiService.getSettings().getRewardedAdUnitId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }

    /** After an AdMob ad is dismissed: the shown rewarded ad is spent, so the next one loads. */
    public void continueAfterAd() {
        rewardedAd = null;
        loadRewardedAd();
    }

    /** Opens (plays) the episode once its interstitial is dismissed. */
    public void openEpisode(LatestEpisodes latestEpisodes) {
        playEpisode(latestEpisodes);
    }

    @Override
    protected void onPause() {
        if (rewardAdHelper != null && rewardAdHelper.isShowing()) {
            rewardAdHelper.dismiss();
        }
        super.onPause();
    }

    /**
     * The countdown started from the episode screen's resume button: the seconds left show in the
     * title bar, and when it ends the episode plays. A newer countdown cancels the one running.
     */
    public static class ResumeTimer extends android.os.CountDownTimer {
        public final EpisodeDetailsActivity activity;

        public ResumeTimer(EpisodeDetailsActivity activity) {
            super(5000, 1000);
            this.activity = activity;
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            activity.setTitle(String.valueOf(millisUntilFinished / 1000 + 1));
        }

        @Override
        public void onFinish() {
            activity.countDownTimer = null;
            if (activity.episode != null) {
                activity.playEpisode(activity.episode);
            }
        }
    }

    /** Adds a quality (url) of an episode to the download list, named after its series and itself. */
    public void startEpisodeDownload(LatestEpisodes latestEpisodes, String url) {
        AppUtils.enqueueDownload(this, url, latestEpisodes.getName() + " - " + latestEpisodes.getEpisodeName());
    }

    /**
     * The resolver's qualities of an episode to download, through which the download rows
     * (EpisodeActionListener mode 1, MultiActionClickListener type 3) reach the screen
     * (downloadManager); on its own the first quality downloads.
     */
    public class DownloadCallback implements presenter.MediaDialogPresenter.MediaDialogCallback {
        public final EpisodeDetailsActivity downloadManager = EpisodeDetailsActivity.this;
        public final LatestEpisodes episode;

        public DownloadCallback(LatestEpisodes episode) {
            this.episode = episode;
        }

        @Override
        public void onQualitiesLoaded(java.util.ArrayList<app.quality.QualityOption> qualities, boolean hasMultiple) {
            startEpisodeDownload(episode, qualities.get(0).url);
        }

        @Override
        public void onError() {
            android.widget.Toast.makeText(EpisodeDetailsActivity.this, com.quareto.R.string.error, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plays the episode from its link: with the settings' player sheet on, in the player the user
     * picks (VLC, MX Player, Web Video Caster or the built-in player), else in the built-in player
     * (or the embed player).
     */
    public void playEpisode(LatestEpisodes latestEpisodes) {
        if (apiService.getSettings().getExternalPlayersDialog() != 1) {
            AppUtils.playEpisode(this, latestEpisodes.getLink(), latestEpisodes);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.quareto.R.layout.dialog_bottom_stream);
        dialog.findViewById(com.quareto.R.id.vlc).setOnClickListener(new app.listeners.PlayMediaClickListener(this, latestEpisodes, dialog, 1));
        dialog.findViewById(com.quareto.R.id.mxPlayer).setOnClickListener(new app.listeners.EpisodePlayClickListener(this, latestEpisodes, dialog, 1));
        dialog.findViewById(com.quareto.R.id.webCast).setOnClickListener(new app.listeners.EpisodeDetailsClickListener(this, latestEpisodes, dialog, 1));
        dialog.findViewById(com.quareto.R.id.easyplexPlayer).setOnClickListener(v -> {
            AppUtils.playEpisode(this, latestEpisodes.getLink(), latestEpisodes);
            dialog.hide();
        });
        dialog.findViewById(com.quareto.R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
