// Stand-in for AppLovin MAX: the reward a rewarded ad gives (its label and amount).
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
