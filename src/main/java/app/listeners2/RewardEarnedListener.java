/*
 * Rewarded-ad listener that plays an episode once the user earns the reward; the RewardItem it
 * receives is not read.
 */
package app.listeners2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quareto.data.model.episode.LatestEpisodes;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final ChannelAdapter.EpisodeViewHolder presenter;
    public final LatestEpisodes episode;
    public final int position;
    public final String type;

    public RewardEarnedListener(ChannelAdapter.EpisodeViewHolder presenter, String type, LatestEpisodes episode, int position) {
        this.presenter = presenter;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ChannelAdapter.EpisodeViewHolder presenter = this.presenter;
        presenter.getClass();
        // A "serie" type plays at the stored position; any other type, for instance "anime", plays
        // at position 0. type must not be null.
        if (this.type.equals("serie")) {
            presenter.playEpisode(this.position, this.episode, this.episode.getLink());
        } else {
            presenter.playEpisode(0, this.episode, this.episode.getLink());
        }
    }
}
