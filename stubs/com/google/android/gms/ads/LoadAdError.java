package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which is not served here: never reported, since every ad loads. */
public class LoadAdError {
}
