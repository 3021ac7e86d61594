package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Stand-in for Google Play Billing, whose store these machines can't reach: a product the store offers, with its price. */
public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String formattedPrice;

    ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.formattedPrice = formattedPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** Null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return productType.equals(BillingClient.ProductType.INAPP) ? new OneTimePurchaseOfferDetails() : null;
    }

    /** Null for a one-time product; one offer for a subscription. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return productType.equals(BillingClient.ProductType.SUBS) ? Collections.singletonList(new SubscriptionOfferDetails()) : null;
    }

    public class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    /**
     * There is always one offer with one pricing phase at the single offered price, and its token
     * is built from the product id; the library returns the store's own offers, phases and opaque
     * tokens.
     */
    public class SubscriptionOfferDetails {
        public String getOfferToken() {
            return productId + "-offer";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public class PricingPhase {
        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
