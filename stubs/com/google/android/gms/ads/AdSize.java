package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads, which is not served here: a banner's width and height in dp. */
public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Height is always 50 here; Mobile Ads picks it from the screen.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
