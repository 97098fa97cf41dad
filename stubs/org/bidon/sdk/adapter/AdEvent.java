// Stand-in for the Bidon SDK: an event an ad adapter emits (only the reward event is used).
package org.bidon.sdk.adapter;

import org.bidon.sdk.ads.Ad;
import org.bidon.sdk.ads.rewarded.Reward;

public abstract class AdEvent {
    private AdEvent() {
    }

    public static final class OnReward extends AdEvent {
        public final Ad ad;
        public final Reward reward;

        public OnReward(Ad ad, Reward reward) {
            this.ad = ad;
            this.reward = reward;
        }
    }
}
