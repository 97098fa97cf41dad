/*
 * Google Mobile Ads reward callback for one media item. When the user earns the reward, it plays
 * the media or opens the downloads dialog, depending on the flag given at construction.
 */
package app.moviedetails.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quareto.data.local.entity.Media;
import com.quareto.ui.moviedetails.MovieDetailsActivity;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final MovieDetailsActivity activity;
    public final boolean rewarded;
    public final Media media;

    public RewardEarnedListener(MovieDetailsActivity activity, boolean rewarded, Media media) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Handle the reward.
        if (rewarded) {
            activity.playMedia(media);
        } else {
            // Unlike the AppLovin, IronSource and Wortise listeners, this callback does not
            // request another ad.
            activity.showDownloadsDialog(media);
        }
    }
}
