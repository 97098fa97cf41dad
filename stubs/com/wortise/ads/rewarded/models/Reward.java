// Stand-in for the Wortise SDK: the reward a rewarded ad grants.
package com.wortise.ads.rewarded.models;

public final class Reward {
    private final boolean success;
    private final String label;
    private final int amount;

    public Reward(boolean success, String label, int amount) {
        this.success = success;
        this.label = label;
        this.amount = amount;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }
}
