package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play Billing, whose store these machines can't reach. Like a device without a store it is unpaid by
 * default: startConnection reports BILLING_UNAVAILABLE and nothing can be bought. Only a test's
 * own call of offerForTest makes it connect, offer that product at that price and sell it at once
 * from launchBillingFlow; consume and acknowledge then answer OK.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    private static final List<ProductDetails> offers = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();

    /** For tests only: the store offers this product at this price. */
    public static void offerForTest(String productId, String productType, String formattedPrice) {
        offers.add(new ProductDetails(productId, productType, formattedPrice));
    }

    /** For tests only: back to a device without a store. */
    public static void clearForTest() {
        offers.clear();
        owned.clear();
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * This does nothing here, whereas the library enables pending purchases, which this stub
         * never produces.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * The feature asked for is ignored, and the answer is OK whenever a test has offered any
     * product, unlike the library, which answers for each feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(offers.isEmpty() ? BillingResponseCode.BILLING_UNAVAILABLE : BillingResponseCode.OK);
    }

    /**
     * This calls back at once on the caller's thread, where the library connects to the store's
     * service asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = !offers.isEmpty();
        stateListener.onBillingSetupFinished(new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : offers) {
                if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    /**
     * Every listed product is bought at once, and the listener is called before this returns, with
     * no purchase screen and no way to cancel; the library shows the store's flow and reports the
     * outcome later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            bought.add(new Purchase(product.productDetails));
        }
        owned.addAll(bought);
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought);
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        owned.remove(purchase);
        responseListener.onConsumeResponse(new BillingResult(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(params.productType)) {
                found.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE), found);
    }

    private static Purchase find(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }
}
