package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads, which is not served here: an interstitial loads at once; showing it opens a
 * dialog with a placeholder, which is dismissed straight away.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // onAdLoaded runs before load returns; Mobile Ads calls it later.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new AdView(activity));
        dialog.show();
        dialog.dismiss();
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
