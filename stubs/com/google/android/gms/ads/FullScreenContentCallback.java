package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served here. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
