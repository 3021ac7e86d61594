package com.android.billingclient.api;

/** Stand-in for Google Play Billing, whose store these machines can't reach. */
public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
