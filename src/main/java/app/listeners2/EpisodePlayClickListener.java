/*
 * Click handler for an episode row that sends the tap to one of four outcomes: the no-stream
 * dialog, opening the episode, a rewarded ad, or the premium dialog. All the state it reads comes
 * from the row's ChannelAdapter: the auth manager, the token manager, the context and the settings
 * returned by apiService. The checks run in a fixed order, and the first one that matches decides
 * the outcome.
 */
package app.listeners2;

import android.view.View;

import com.applovin.impl.lz_2;
import com.quareto.data.model.episode.LatestEpisodes;

import app.misc.AppDialogs;
import app.managers.AuthManager;

/**
 * Decides how to open an episode. Anime and series follow the same rules and differ only in the
 * open method and the ad type string. getLink() and getType() must not be null.
 */
public final class EpisodePlayClickListener implements View.OnClickListener {
    public final ChannelAdapter.EpisodeViewHolder presenter;
    public final LatestEpisodes episode;
    public final int position;

    public EpisodePlayClickListener(ChannelAdapter.EpisodeViewHolder presenter, LatestEpisodes episode, int position) {
        this.presenter = presenter;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ChannelAdapter.EpisodeViewHolder presenter = this.presenter;
        presenter.getClass();
        LatestEpisodes episode = this.episode;
        String link = episode.getLink();
        ChannelAdapter adapter = presenter.adapter;
        // An empty link stops here with the no-stream dialog, before the type or premium checks
        // run.
        if (link.isEmpty()) {
            AppDialogs.showNoStreamDialog(adapter.context);
        } else {
            String type = episode.getType();
            // The comparison is exact and case-sensitive; every other type goes to the series
            // branch below.
            boolean isAnime = type.equals("anime");
            int position = this.position;
            if (isAnime) {
                // A premium episode with lz_2.c(authManager) returning 1 opens straight away and
                // skips the reward-ad checks.
                if (episode.getPremium() == 1 && lz_2.c(adapter.authManager) == 1) {
                    adapter.tokenManager.getToken();
                    presenter.openAnimeEpisode(episode);
                } else {
                    int rewardAds = adapter.apiService.getSettings().getRewardAdsEnabled();
                    AuthManager authManager = adapter.authManager;
                    // The remaining checks run in order. With reward ads at 1, premium 0 and
                    // lz_2.c 0, the rewarded ad is shown. With reward ads at 0 and premium 0, the
                    // episode opens. With lz_2.c 1 and premium 0, it also opens. Anything else
                    // shows the premium dialog, for example premium 1 with lz_2.c 0, or a reward
                    // setting of 2 with premium 0 and lz_2.c 0.
                    if (rewardAds == 1 && episode.getPremium() != 1 && lz_2.c(authManager) == 0) {
                        presenter.showRewardedAd(position, episode, "anime");
                    } else if (adapter.apiService.getSettings().getRewardAdsEnabled() == 0 && episode.getPremium() == 0) {
                        presenter.openAnimeEpisode(episode);
                    } else if (lz_2.c(authManager) == 1 && episode.getPremium() == 0) {
                        presenter.openAnimeEpisode(episode);
                    } else {
                        AppDialogs.showPremiumDialog(adapter.context);
                    }
                }
            } else if (episode.getPremium() == 1 && lz_2.c(adapter.authManager) == 1) {
                adapter.tokenManager.getToken();
                presenter.openSerieEpisode(episode, position);
            } else {
                int rewardAds = adapter.apiService.getSettings().getRewardAdsEnabled();
                AuthManager authManager = adapter.authManager;
                if (rewardAds == 1 && episode.getPremium() != 1 && lz_2.c(authManager) == 0) {
                    presenter.showRewardedAd(position, episode, "serie");
                } else if (adapter.apiService.getSettings().getRewardAdsEnabled() == 0 && episode.getPremium() == 0) {
                    presenter.openSerieEpisode(episode, position);
                } else if (lz_2.c(authManager) == 1 && episode.getPremium() == 0) {
                    presenter.openSerieEpisode(episode, position);
                } else {
                    AppDialogs.showPremiumDialog(adapter.context);
                }
            }
        }
    }
}
