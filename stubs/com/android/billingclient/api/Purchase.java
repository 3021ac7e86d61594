package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Stand-in for Google Play Billing, whose store these machines can't reach: a product bought from the stand-in store. */
public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String productId;
    final String productType;
    private final String purchaseToken = UUID.randomUUID().toString();
    boolean acknowledged;

    Purchase(ProductDetails productDetails) {
        productId = productDetails.getProductId();
        productType = productDetails.getProductType();
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * This is always PURCHASED here, whereas the library can also report a pending purchase.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
