/*
 * Sells three one-time ticket packs and one weekly subscription through the Play Billing client,
 * and records the results in the default SharedPreferences. On create the buttons are made
 * unclickable and the client connects; a successful setup queries product details, and each
 * response fills the shared product set and writes prices onto the buttons. A click finds the
 * matching details in that set and launches the purchase flow, whose outcome arrives in
 * onPurchasesUpdated. Bought packs are consumed and then add to KREDI_SAYAC and BONUS_KREDI, while
 * the subscription is acknowledged and sets ABONELIKMEVCUT. When the client is ready, onResume
 * re-reads owned purchases so the stored state follows the store.
 */
package com.privavel.iddaaskoranaliz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the purchase listener handed to the billing client builder, and as the click listener
 * shared by all four buttons, which onClick tells apart by view id.
 */
public class PurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener, View.OnClickListener {

    /**
     * Reassigned every time setUpBillingClient runs, so later calls such as buyProduct and
     * queryPurchases use the newest instance; onDestroy ends whichever instance is current.
     */
    private BillingClient mBillingClient;

    // Set to 1 after the first failed billing setup, so the connection is retried only once
    private int RETRY_CODE = 0;

    /**
     * Holds the details returned by both product queries and is searched by product id in
     * buyProduct; it stays empty until a query succeeds, so clicks before then launch no purchase
     * flow.
     */
    private Set<ProductDetails> productDetailsArrayList = new HashSet<ProductDetails>();

    private MaterialToolbar toolbar;
    /**
     * Package-private buttons; button_aboneOl also serves as the anchor view for every Snackbar
     * shown after a purchase.
     */
    MaterialButton button_bilet50;
    MaterialButton button_bilet100;
    MaterialButton button_bilet200;
    MaterialButton button_aboneOl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        init();
    }

    /**
     * The views must be found before setButtonsEnabled and the billing setup run, since both touch
     * the buttons and the billing callbacks later write prices onto them.
     */
    private void init(){
        toolbar = (MaterialToolbar)findViewById(R.id.purchaseactivity_toolbar);
        button_bilet50 = (MaterialButton) findViewById(R.id.purchaseButton50);
        button_bilet100 = (MaterialButton) findViewById(R.id.purchaseButton100);
        button_bilet200 = (MaterialButton) findViewById(R.id.purchaseButton200);
        button_aboneOl = (MaterialButton) findViewById(R.id.purchaseButtonSubscription);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar returned here is
        // the toolbar's and the up arrow it shows is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.satin_al));

        button_bilet50.setOnClickListener(this);
        button_bilet100.setOnClickListener(this);
        button_bilet200.setOnClickListener(this);
        button_aboneOl.setOnClickListener(this);
        // Buttons stay unclickable until the product queries return prices; setClickable leaves
        // their look unchanged, unlike setEnabled.
        setButtonsEnabled(false);

        setUpBillingClient();
    }

    /**
     * Builds a new client and connects it asynchronously; the outcome is only known in the state
     * listener, which either queries products or takes the retry path.
     */
    private void setUpBillingClient(){

        // Pending purchases are allowed, so onPurchasesUpdated can receive purchases that are not
        // yet PURCHASED; those are skipped there and picked up later by queryPurchases.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        mBillingClient.isFeatureSupported("fff");

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(PurchaseActivity.this,getString(R.string.biseyler_tersgitti),0).show();
                setButtonsEnabled(false);
            }
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Trace of a failing setup: the first failure finds RETRY_CODE at 0, sets it to 1
                // and builds a fresh client; a second failure shows the error toast. Nothing sets
                // the field back to 0, so this branch retries once per activity instance.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    queryProducts();
                }else{
                   if(RETRY_CODE == 0){
                        RETRY_CODE = 1;
                        setUpBillingClient();
                    }else{
                       Toast.makeText(PurchaseActivity.this,getString(R.string.biseyler_tersgitti),0).show();
                       setButtonsEnabled(false);
                   }
                }
            }
        });
    }

    /**
     * Sends two detail queries because every product in one QueryProductDetailsParams must share
     * one product type: the three packs are INAPP and the weekly plan is SUBS.
     */
    private void queryProducts(){
        final QueryProductDetailsParams.Product zeroGoldCoin = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("50_analiz_bilet").setProductType( BillingClient.ProductType.INAPP).build();

        final QueryProductDetailsParams.Product oneGoldCoin = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("100_analiz_bilet").setProductType( BillingClient.ProductType.INAPP).build();

        final QueryProductDetailsParams.Product double100Coin = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("200_analiz_bilet").setProductType( BillingClient.ProductType.INAPP).build();

        List<QueryProductDetailsParams.Product> productListInApp = new ArrayList<>();
        productListInApp.add(zeroGoldCoin);
        productListInApp.add(oneGoldCoin);
        productListInApp.add(double100Coin);
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productListInApp).build();


        final QueryProductDetailsParams.Product weeklySubscription = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("skoranaliz_haftalikabonelik").setProductType( BillingClient.ProductType.SUBS).build();

        List<QueryProductDetailsParams.Product> productListSubs = new ArrayList<>();
        productListSubs.add(weeklySubscription);
        QueryProductDetailsParams queryProductDetailsSubscription = QueryProductDetailsParams.newBuilder().setProductList(productListSubs).build();

        // When the client is not ready, a fresh client is built and connected instead, and its
        // setup callback calls this method again on success.
        if(mBillingClient.isReady()){
            mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        // Details go into the shared set before the labels are written, so
                        // buyProduct can find them as soon as a button becomes clickable.
                        productDetailsArrayList.addAll(list);

                        // A product id missing from the response leaves its price null, and
                        // String.format then prints "null" after the label.
                        String price_50=null;
                        String price_100=null;
                        String price_200=null;

                        for (ProductDetails productDetails : list){
                            if(productDetails.getProductType().equals(BillingClient.ProductType.INAPP)){
                                if(productDetails.getProductId().equals("50_analiz_bilet")){
                                    // One-time products carry their price in the one-time offer
                                    // details; subscriptions use pricing phases instead.
                                    price_50 = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                }
                                if(productDetails.getProductId().equals("100_analiz_bilet")){
                                    price_100 = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                }
                                if(productDetails.getProductId().equals("200_analiz_bilet")){
                                    price_200 = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                }

                            }
                        }
                        button_bilet50.setText(String.format("%s - %s", getString(R.string.analiz_bilet_50), price_50));
                        button_bilet100.setText(String.format("%s - %s", getString(R.string.analiz_bilet_100), price_100));
                        button_bilet200.setText(String.format("%s - %s", getString(R.string.analiz_bilet_200), price_200));

                        // Only the three pack buttons are released here; the subscription button
                        // is released by the other callback, and the two responses may arrive in
                        // either order.
                        button_bilet50.setClickable(true);
                        button_bilet100.setClickable(true);
                        button_bilet200.setClickable(true);
                    }
                }
            });

            mBillingClient.queryProductDetailsAsync(queryProductDetailsSubscription, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        productDetailsArrayList.addAll(list);

                        String price = null;
                            for (ProductDetails productDetails : list){
                                if(productDetails.getProductType().equals(BillingClient.ProductType.SUBS)){
                                    if(productDetails.getProductId().equals("skoranaliz_haftalikabonelik")){
                                        // The loop overwrites price, so the last offer wins: with
                                        // two offers, the label shows the first pricing phase of
                                        // the second offer.
                                        for(ProductDetails.SubscriptionOfferDetails offer : productDetails.getSubscriptionOfferDetails()){
                                            price = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        }
                                    }
                                }
                            }
                            // If ABONELIKMEVCUT is already true, the price is ignored and the
                            // button shows the manage label instead.
                            setButton_aboneOl_Text(price);
                            button_aboneOl.setClickable(true);
                    }
                }
            });
        }else{
            setUpBillingClient();
        }
    }

    /**
     * Scans the shared set by id; if the set held two details with the same id, the later one
     * visited would win. SUBS purchases also need an offer token, taken from the first offer;
     * INAPP purchases need none. An unknown id or a client that is not ready launches nothing and
     * shows no message.
     */
    private void buyProduct(String productId){
        ProductDetails productDetails = null;
        String offerToken = null;
        for (ProductDetails details : productDetailsArrayList){
            if(details.getProductId().equals(productId)){
                if(details.getProductType().equals(BillingClient.ProductType.SUBS)){
                    offerToken = details.getSubscriptionOfferDetails().get(0).getOfferToken();
                }
                 productDetails = details;
            }
        }
        // The two checks exclude each other because a details object has exactly one product type.
        if(productDetails != null && productDetails.getProductType().equals(BillingClient.ProductType.INAPP)){
            List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
            productList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build();

            if (mBillingClient.isReady()) {
                mBillingClient.launchBillingFlow(PurchaseActivity.this, billingFlowParams);
            }
        }
        if(productDetails != null && productDetails.getProductType().equals(BillingClient.ProductType.SUBS)){
            List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
            productList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build();

            if (mBillingClient.isReady()) {
                mBillingClient.launchBillingFlow(PurchaseActivity.this, billingFlowParams);
            }
        }
    }

    /**
     * Used with false on create and after connection failures; with true nowhere in the shown
     * code, since query responses set clickability directly.
     */
    private void setButtonsEnabled(boolean bool){
        button_bilet50.setClickable(bool);
        button_bilet100.setClickable(bool);
        button_bilet200.setClickable(bool);
        button_aboneOl.setClickable(bool);
    }

    /**
     * The ids are checked in separate ifs, but a view has a single id, so each click buys at most
     * one product.
     */
    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.purchaseButton50){
            buyProduct("50_analiz_bilet");
        }
        if(v.getId() == R.id.purchaseButton100){
            buyProduct("100_analiz_bilet");
        }
        if(v.getId() == R.id.purchaseButton200){
            buyProduct("200_analiz_bilet");
        }

        if(v.getId() == R.id.purchaseButtonSubscription) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // With the flag false the purchase flow starts; with it true the store's subscription
            // management page opens through an ACTION_VIEW intent.
            Boolean hasSubscription = sharedPreferences.getBoolean("ABONELIKMEVCUT", false);
            if(!hasSubscription){
                buyProduct("skoranaliz_haftalikabonelik");
            }else{
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions?sku=skoranaliz_haftalikabonelik&package=com.privavel.iddaaskoranaliz")));
            }
        }
    }

    /**
     * Only PURCHASED items are handled, so pending ones wait for queryPurchases. USER_CANCELED
     * shows the cancel toast, ITEM_ALREADY_OWNED shows nothing, and every other code shows the
     * error toast, including OK with a null list.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
       if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    handlePurchase(purchase);
                }
            }
        }  else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            billingCancelled();
        }else if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
           billingException();
       }
    }

    /**
     * Packs are consumed before credit is added, so the credit depends on a successful consume and
     * a consumed token no longer shows up in queryPurchases to be credited again. The subscription
     * is acknowledged only once; an already acknowledged one changes nothing here, and its flag
     * comes from queryPurchases instead.
     */
    private void handlePurchase(Purchase purchase) {

        for (String productId : purchase.getProducts()){
            switch (productId){
                case "50_analiz_bilet":
                    // Consuming also lets the same pack be bought again; an unconsumed pack would
                    // stay owned and make a new purchase return ITEM_ALREADY_OWNED.
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String s) {
                            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                int currentCoins = sharedPreferences.getInt("KREDI_SAYAC", 0);
                                int bonus_credit = sharedPreferences.getInt("BONUS_KREDI", 0);
                                // Both counters rise by the pack size: with KREDI_SAYAC at 30 and
                                // BONUS_KREDI at 0, this makes 80 and 50.
                                editor.putInt("KREDI_SAYAC", currentCoins+50);
                                editor.putInt("BONUS_KREDI", bonus_credit+50);
                                // apply updates the in-memory values at once and writes to disk in
                                // the background.
                                editor.apply();
                                // A duration of 0 is Snackbar.LENGTH_LONG.
                                Snackbar.make(button_aboneOl, "50 "+getString(R.string.biletHesabaYuklendi), 0).show();
                            }
                        }
                    };
                    mBillingClient.consumeAsync(consumeParams, listener);
                    break;

                case "100_analiz_bilet":
                    ConsumeParams consumeParams2 = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    ConsumeResponseListener listener2 = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String s) {
                            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                int currentCoins = sharedPreferences.getInt("KREDI_SAYAC", 0);
                                int bonus_credit = sharedPreferences.getInt("BONUS_KREDI", 0);
                                // Same credit rule as the 50 pack, with 100 added to each counter.
                                editor.putInt("KREDI_SAYAC", currentCoins+100);
                                editor.putInt("BONUS_KREDI", bonus_credit+100);
                                editor.apply();
                                Snackbar.make(button_aboneOl, "100 "+getString(R.string.biletHesabaYuklendi), 0).show();
                            }
                        }
                    };
                    mBillingClient.consumeAsync(consumeParams2, listener2);
                    break;

                case "200_analiz_bilet":
                    ConsumeParams consumeParams3 = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    ConsumeResponseListener listener3 = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String s) {
                            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                int currentCoins = sharedPreferences.getInt("KREDI_SAYAC", 0);
                                int bonus_credit = sharedPreferences.getInt("BONUS_KREDI", 0);
                                // Same credit rule again, adding 200 to each counter.
                                editor.putInt("KREDI_SAYAC", currentCoins+200);
                                editor.putInt("BONUS_KREDI", bonus_credit+200);
                                editor.apply();
                                Snackbar.make(button_aboneOl, "200 "+getString(R.string.biletHesabaYuklendi), 0).show();
                            }
                        }
                    };
                    mBillingClient.consumeAsync(consumeParams3, listener3);
                    break;

                case "skoranaliz_haftalikabonelik":
                    // Acknowledging marks the subscription as received; an already acknowledged
                    // purchase skips the listener and leaves the flag alone.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("ABONELIKMEVCUT", true);
                                editor.apply();
                                Snackbar.make(button_aboneOl,  getString(R.string.abonelik_tesekkur), 0).show();
                                // Passing null is enough because the flag was just written in
                                // memory by apply, so the button switches to the manage label.
                                setButton_aboneOl_Text(null);
                            }
                        };
                        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                    }
                    break;
            }
        }
    }

    /**
     * The label depends only on the stored flag: true shows the manage text and ignores price;
     * false shows the weekly plan with its price.
     */
    private void setButton_aboneOl_Text(String price){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Boolean hasSubscription = sharedPreferences.getBoolean("ABONELIKMEVCUT", false);
        if(hasSubscription){
            button_aboneOl.setText(getString(R.string.aboneligi_yonet));
        }else{
            button_aboneOl.setText(String.format("%s - %s", getString(R.string.haftalik_abonelik), price));
        }
    }

    private void billingCancelled(){
        Toast.makeText(this, getString(R.string.iptal_edildi), Toast.LENGTH_SHORT).show();
    }

    private void billingException(){
        Toast.makeText(this, getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing if the client is not ready; because the connection from onCreate finishes
     * asynchronously, the first onResume may skip this.
     */
    private void queryPurchases(){
        if (mBillingClient.isReady()) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();
            PurchasesResponseListener listener = new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    // The flag follows the store: any owned subscription sets it to true, and an
                    // empty list sets it to false; a failed query leaves it unchanged.
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        if(!list.isEmpty()){
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("ABONELIKMEVCUT", true);
                            editor.apply();
                        }else{
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("ABONELIKMEVCUT", false);
                            editor.apply();
                        }
                    }
                }
            };
            mBillingClient.queryPurchasesAsync(params, listener);

            QueryPurchasesParams params2 = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            PurchasesResponseListener listener2 = new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        // Owned packs that were never consumed, such as ones that were pending
                        // earlier, go through handlePurchase and are credited once their consume
                        // succeeds.
                        for (Purchase purchase : list) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                handlePurchase(purchase);
                            }
                        }
                    }
                }
            };
            mBillingClient.queryPurchasesAsync(params2, listener2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so purchases finished or cancelled elsewhere update
        // the stored flag and credits.
        queryPurchases();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBillingClient != null){
            // The null check covers a destroy before init has built a client; only the current
            // client is ended.
            mBillingClient.endConnection();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button, which ends in finish below.
        onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after finish so the closing activity slides out to the right while the
        // previous one slides in from the left.
        overridePendingTransition( android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
