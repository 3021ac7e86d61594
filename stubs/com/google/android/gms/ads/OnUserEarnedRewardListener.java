package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served here. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
