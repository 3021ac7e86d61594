package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardItem;

/**
 * Stand-in for Google Mobile Ads, which is not served here: a rewarded ad loads at once; showing it opens a
 * dialog with a placeholder, reports a reward of 1 and is dismissed.
 */
public class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new AdView(activity));
        dialog.show();
        // The reward comes before show returns; Mobile Ads reports it later.
        listener.onUserEarnedReward(new RewardItem(1));
        dialog.dismiss();
    }
}
