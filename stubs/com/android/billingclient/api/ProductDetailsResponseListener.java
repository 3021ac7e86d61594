package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing, whose store these machines can't reach. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
