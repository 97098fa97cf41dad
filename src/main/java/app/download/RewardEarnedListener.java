/*
 * Reward callback for a Google Mobile Ads rewarded ad. Once the user earns the reward, it either
 * plays the stream source at the stored position or downloads it, depending on playDirectly.
 */
package app.download;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.streams.StreamSource;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final EpisodeAdapter.StreamCallback callback;
    public final boolean playDirectly;
    public final StreamSource episode;
    public final int position;

    public RewardEarnedListener(EpisodeAdapter.StreamCallback callback, boolean playDirectly, StreamSource episode, int position) {
        this.callback = callback;
        this.playDirectly = playDirectly;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item's type and amount are never read; earning any reward triggers the
        // action.
        if (playDirectly) {
            // position is only used for playback; the download call takes the source alone.
            callback.playSource(episode, position);
        } else {
            callback.downloadEpisode(episode);
        }
    }
}
