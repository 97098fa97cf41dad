// Stand-in for the Bidon SDK: a reward (label and amount).
package org.bidon.sdk.ads.rewarded;

public class Reward {
    public final String label;
    public final int amount;

    public Reward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
