package com.facebook.ads;

import java.util.Collection;

/** Stand-in for Facebook Audience Network, which is not served here: test devices change nothing, since no ad is served. */
public class AdSettings {
    public static void addTestDevices(Collection<String> deviceHashes) {
    }
}
