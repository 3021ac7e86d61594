package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served here: the reward a rewarded ad grants. */
public class RewardItem {
    private final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
