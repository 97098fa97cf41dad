/*
 * Rewarded-ad callback: once the user earns the reward, it hands the history and media captured at
 * construction to the activity's resolveAndPlay. The RewardItem is not read, so any reward amount
 * or type leads to the same call.
 */
package app.details;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quareto.data.local.entity.History;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.animes.AnimeDetailsActivity;

public final class AnimeRewardListener implements OnUserEarnedRewardListener {
    public final History history;
    public final Media media;
    public final AnimeDetailsActivity activity;

    public AnimeRewardListener(History history, Media media, AnimeDetailsActivity animeDetailsActivity) {
        this.activity = animeDetailsActivity;
        this.history = history;
        this.media = media;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        this.activity.resolveAndPlay(this.history, this.media);
    }
}
