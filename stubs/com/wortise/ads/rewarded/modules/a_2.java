// Stand-in for a Wortise SDK rewarded-ad module (not served, minified a): a(module, reward) keeps
// the reward the user earned.
package com.wortise.ads.rewarded.modules;

import com.google.android.gms.ads.rewarded.RewardItem;

public class a_2 {
    public RewardItem reward;

    public static void a(a_2 module, RewardItem reward) {
        module.reward = reward;
    }
}
