/*
 * Rewarded-ad callback that starts playback once the reward is earned. With flag true it asks the
 * AdHost to play the source at the given index. With flag false it calls AdController.playDirect
 * on the host's outer controller, and the index is not used.
 */
package app.details;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.streams.StreamSource;

public final class RewardStreamListener implements OnUserEarnedRewardListener {
    public final AdController.AdHost holder;
    public final boolean flag;
    public final StreamSource source;
    public final int index;

    public RewardStreamListener(AdController.AdHost adHost, boolean flag, StreamSource streamSource, int index) {
        this.holder = adHost;
        this.flag = flag;
        this.source = streamSource;
        this.index = index;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (this.flag) {
            this.holder.playStream(this.source, this.index);
        } else {
            AdController.playDirect(this.holder.outer, this.source);
        }
    }
}
