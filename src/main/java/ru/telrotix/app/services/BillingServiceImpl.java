/*
 * Connects to Google Play Billing, loads four products (three subscriptions and one lifetime
 * in-app item) into a map keyed by product type, and tracks whether a verified premium purchase
 * exists. On a successful connection, fetchPurchases starts the product detail queries and then
 * queries owned subscriptions and in-app purchases. Both purchase results are merged and passed to
 * processPurchases, which verifies each signature, records the purchase, acknowledges it and
 * broadcasts "premium_update". Purchases started by purchaseProduct come back through the
 * purchases-updated listener and follow the same path. Registered listeners are told once all four
 * products are in the map.
 */
package ru.telrotix.app.services;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.onesignal.OneSignal;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.helpers.SecurityHelper;
import ru.telrotix.app.managers.LoggingManager;

public class BillingServiceImpl implements BillingService {
    /**
     * Passed to SecurityHelper.verifyPurchase with each purchase's original JSON and signature; if
     * it does not match the signing key, verification fails and no purchase grants premium.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhDoQAoYPywBdsVGja7/cccvTkOzSc7pYlqA5rkbL6IonuajwfUe9wDGiPJHS+RTS/6FwaC1dOzQwyfDRMb+ph1sy0nIMCOTs2cj6ijHK3pnhgV/HAnE6je3QZbqigrSYqqTSc5K8DG6KsVUt9NNQXAEPq3Sq9hP0py8YW/5Kj5nhQfo42ZKsH93DgPmvgistxq/O35E0iGllTcIVZD7g7gT3RvvdMHAlKL8yeucUSn0s4yWdge5SsNgntYahjsI0EPnY75yEp0K+pkVJhzxHPgq9/5JvnTUdDbVoDMRd+GdnqhX5eLtcwHtlPUos7eu79aPVZD3KTvhSLrEdfp8YkQIDAQAB";

    /**
     * These are the ids sent in product detail queries; they hold the same strings as the V4
     * constants.
     */
    private static final String SUBSCRIPTION_1MONTH =  "telrotix4_1month";
    private static final String SUBSCRIPTION_6MONTHS =  "telrotix4_6months";
    private static final String SUBSCRIPTION_1YEAR =  "telrotix4_1year";

    /**
     * Only productTypeById uses the OLD and V3 ids, so details or purchases carrying them still
     * map to a product type.
     */
    private static final String SUBSCRIPTION_1MONTH_OLD =  "ru.telrotix.1month";
    private static final String SUBSCRIPTION_6MONTHS_OLD =  "ru.telrotix.6months";
    private static final String SUBSCRIPTION_1YEAR_OLD =  "ru.telrotix.1year";

    private static final String SUBSCRIPTION_1MONTH_V3 =  "telrotix3_1month";
    private static final String SUBSCRIPTION_6MONTHS_V3 =  "telrotix3_6months";
    private static final String SUBSCRIPTION_1YEAR_V3 =  "telrotix3_1year";

    private static final String SUBSCRIPTION_1MONTH_V4 =  "telrotix4_1month";
    private static final String SUBSCRIPTION_6MONTHS_V4 =  "telrotix4_6months";
    private static final String SUBSCRIPTION_1YEAR_V4 =  "telrotix4_1year";


    private static final String IN_APP_LIFETIME =  "ru.telrotix.lifetime";

    /**
     * Three subscription ids plus one in-app id are queried, so the map is complete at four
     * entries.
     */
    private static final int PRODUCT_COUNT = 4;

    private final Application mApplication;

    private final BillingClient mBillingClient;

    /**
     * Billing callbacks write this map while productsReady and listeners read it. It holds one
     * entry per type, so a later response for the same type replaces the earlier product.
     */
    private final Map<Product.ProductType, Product> mProductMap = new ConcurrentHashMap<>();

    private final List<ProductListener> mProductListeners = new ArrayList<>();

    /**
     * The handler is bound to the looper of the thread that constructs this service, and the
     * delayed broadcast runs there.
     */
    private final Handler mHandler = new Handler();

    /**
     * Holds the last verified purchase, or null; premium is reported exactly when it is non-null.
     */
    private Purchase mPurchase;

    @Inject
    LoggingManager mLoggingManager;

    /**
     * Injection runs before any billing setup, so mLoggingManager is set before any callback logs
     * through it.
     */
    public BillingServiceImpl(Application application) {
        mApplication = application;
        ((DaggerApplication) application).getApplicationComponent().inject(this);

        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // An OK result with a null list falls through to the error branch and is only
                // logged.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    processPurchases(purchases);
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    mLoggingManager.debug("(* BillingService *) Purchase canceled by user");
                } else {
                    // Handle any other error codes.
                    mLoggingManager.debug("(* BillingService *) Purchase update error: " + billingResult.getResponseCode());
                }
            }
        };


        // enablePendingPurchases lets pending purchases be delivered; processPurchases skips them
        // because their state is not PURCHASED.
        mBillingClient = BillingClient.newBuilder(application.getApplicationContext())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();


        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                mLoggingManager.debug("(* BillingService *) Billing setup code: " + billingResult.getResponseCode());
                // Only a successful setup triggers fetchPurchases; any other code is just logged.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    fetchPurchases();
                }
            }
            // Because the listener passes itself to startConnection, every successful reconnection
            // runs onBillingSetupFinished and fetches purchases again.
            @Override
            public void onBillingServiceDisconnected() {
                mLoggingManager.debug("(* BillingService *) Disconnected");
                // Reconnect right away with the same listener.
                mBillingClient.startConnection(this);
            }
        };

        if (!mBillingClient.isReady())
            mBillingClient.startConnection(billingClientStateListener);
    }

    /**
     * Pending, unverified or non-PURCHASED entries leave mPurchase as it was. When several
     * purchases are valid, the last one in iteration order becomes mPurchase. Only an empty
     * collection clears it, so a non-empty list with no valid purchase keeps the previous state.
     */
    private void processPurchases(Collection<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && verifyPurchase(purchase)) {
                grantEntitlement(purchase);
                acknowledgePurchase(purchase);
            }
        }

        // No purchases at all: clear premium state
        if (purchases.size() == 0)
            setPurchase(null);
    }


    /**
     * Any exception during verification counts as a failed check, so the method returns false
     * instead of propagating the error.
     */
    private boolean verifyPurchase(Purchase purchase) {
        try {
            return SecurityHelper.verifyPurchase(PUBLIC_KEY, purchase.getOriginalJson(), purchase.getSignature(), "SHA1withRSA");
        } catch(Exception e) {
            mLoggingManager.debug("(* BillingService *) Can't verify purchase: " + e);
            return false;
        }
    }

    private void grantEntitlement(final Purchase purchase) {
        setPurchase(purchase);

        // setPurchase has already updated the state when the broadcast is posted one second later
        // on mHandler, so receivers that call isPremiumPurchased see the new value.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Notify activities that premium update
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mApplication);
                Intent broadcastIntent = new Intent("premium_update");
                localBroadcastManager.sendBroadcast(broadcastIntent);
            }
        }, 1000);
    }

    private void acknowledgePurchase(final Purchase purchase) {
        // Already-acknowledged purchases are skipped, so repeated fetches neither acknowledge
        // again nor log ProductPurchased again.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    mLoggingManager.debug("(* BillingService *) Acknowledge response code: " + billingResult.getResponseCode());
                }
            };

            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            // Logs the purchase's first product id right after the acknowledge request is issued,
            // not after its response.
            mLoggingManager.info("ProductPurchased", mLoggingManager.propertiesOf("product", purchase.getProducts().get(0)));
        }
    }

    /**
     * Returns true only when all four types are present; for example, three subscriptions loaded
     * while the lifetime response is still pending gives size 3 and false.
     */
    private boolean productsReady() {
        return PRODUCT_COUNT == mProductMap.size();
    }

    private void queryProducts() {
        if (productsReady()) {
            return;
        }

        queryProductDetails();
    }

    /**
     * Runs two asynchronous queries because subscription and in-app ids need different product
     * types. Their responses can arrive in either order, and both fill the same map.
     */
    private void queryProductDetails() {
        queryProductDetails(Arrays.asList(SUBSCRIPTION_1MONTH, SUBSCRIPTION_6MONTHS, SUBSCRIPTION_1YEAR), BillingClient.ProductType.SUBS);
        queryProductDetails(Collections.singletonList(IN_APP_LIFETIME), BillingClient.ProductType.INAPP);
    }

    private void queryProductDetails(List<String> productIds, String productType) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>(productIds.size());

        for (String productId: productIds) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build();
            productList.add(product);
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (ProductDetails productDetails: productDetailsList) {
                        Product.ProductType productType = productTypeById(productDetails.getProductId());
                        Product product = Product.newInstanceForType(mApplication, productType, productDetails.getProductId(), getProductPrice(productDetails), productDetails);
                        mProductMap.put(product.getType(), product);
                    }

                    // This check runs after each response, so listeners fire on whichever query
                    // completes the map. A repeat query that refills an already complete map
                    // notifies them again.
                    if (productsReady()) {
                        for (ProductListener productListener: mProductListeners) {
                            productListener.onProductsReady(mProductMap);
                        }
                    }
                } else {
                    mLoggingManager.debug("(* BillingService *) Can't load products, error code: " + billingResult.getResponseCode());
                }
            }
        };

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);

    }

    /**
     * For a subscription, the price is the first pricing phase of the second offer (index 1); for
     * offers [base, second], the second offer's first phase is shown. A subscription with one
     * offer, or an in-app product without one-time details, gets an empty string.
     */
    private String getProductPrice(ProductDetails productDetails) {
        String productPrice;

        if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType())
                && productDetails.getSubscriptionOfferDetails() != null
                && productDetails.getSubscriptionOfferDetails().size() > 1) {
            productPrice = productDetails.getSubscriptionOfferDetails().get(1).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        } else if (BillingClient.ProductType.INAPP.equals(productDetails.getProductType())
                && productDetails.getOneTimePurchaseOfferDetails() != null) {
            productPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
        } else {
            productPrice = "";
            mLoggingManager.debug("(* BillingService *) Can't get price for product: " + productDetails.getProductId());
        }

        return productPrice;
    }

    /**
     * Maps every generation of ids to one type; for example, "telrotix3_6months" gives
     * SUBSCRIPTION_6MONTHS, and an unknown id gives null.
     */
    private Product.ProductType productTypeById(String productId) {
        switch (productId) {
            case SUBSCRIPTION_1MONTH_OLD:
            case SUBSCRIPTION_1MONTH_V3:
            case SUBSCRIPTION_1MONTH_V4:
                return Product.ProductType.SUBSCRIPTION_1MONTH;
            case SUBSCRIPTION_6MONTHS_OLD:
            case SUBSCRIPTION_6MONTHS_V3:
            case SUBSCRIPTION_6MONTHS_V4:
                return Product.ProductType.SUBSCRIPTION_6MONTHS;
            case SUBSCRIPTION_1YEAR_OLD:
            case SUBSCRIPTION_1YEAR_V3:
            case SUBSCRIPTION_1YEAR_V4:
                return Product.ProductType.SUBSCRIPTION_1YEAR;
            case IN_APP_LIFETIME:
                return Product.ProductType.IN_APP_LIFETIME;
            default:
                return null;
        }
    }

    @Override
    public void fetchPurchases() {
        // Returns silently when not connected; onBillingSetupFinished calls this method again
        // after a successful connection.
        if (!mBillingClient.isReady()) {
            return;
        }

        // Product details load alongside the purchase queries; processPurchases does not read the
        // product map.
        if (!productsReady())
            queryProducts();

        // A concurrent queue because both responses add to it and may arrive on different threads.
        ConcurrentLinkedQueue<Purchase> allPurchases = new ConcurrentLinkedQueue<>();

        // One pending query per product type: "subs" and "inapp"
        AtomicInteger counter = new AtomicInteger(2);
        queryPurchases(BillingClient.ProductType.SUBS, allPurchases, counter);
        queryPurchases(BillingClient.ProductType.INAPP, allPurchases, counter);
    }

    private void queryPurchases(String productType, Collection<Purchase> allPurchases, AtomicInteger counter) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build();

        PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                // addAll runs before the decrement, so the response that brings the counter to
                // zero sees both lists. Traced: the first response goes 2 to 1 and skips
                // processing, and the second goes 1 to 0 and processes the combined queue.
                allPurchases.addAll(purchases);

                // Check only after every call finished, counter will zero
		        if (counter.decrementAndGet() == 0) {
		            processPurchases(allPurchases);
		        }
            }
        };

        mBillingClient.queryPurchasesAsync(queryPurchasesParams, purchasesResponseListener);
    }

    public void purchaseProduct(Product product) {
        // The payload is expected to be the ProductDetails that was stored when the product was
        // built from the detail response.
        ProductDetails productDetails = (ProductDetails) product.getPayload();

        // A client that is not ready is only logged; the flow is still built and launched.
        if (!mBillingClient.isReady()) {
            mLoggingManager.debug("(* BillingService *) Client isn't ready");
        }

        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);

        // Uses the same offer index 1 as getProductPrice, so the offer bought is the one whose
        // price was shown.
        if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType()) && productDetails.getSubscriptionOfferDetails() != null
                && productDetails.getSubscriptionOfferDetails().size() > 1) {
            productDetailsParamsBuilder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(1).getOfferToken());
        }

        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParamsBuilder.build()))
                .build();

        // The billing UI opens over the activity the application reports as its main one. The
        // result arrives through the purchases-updated listener, not through onActivityResult.
        Activity activity = ((DaggerApplication) mApplication).getMainActivity();
        mBillingClient.launchBillingFlow(activity, billingFlowParams);
        mLoggingManager.info("BuyAttempt", mLoggingManager.propertiesOf("product", productDetails.getProductId()));
    }

    public boolean isPremiumPurchased() {
        return mPurchase != null;
    }

    public String getPurchasedProductId() {
        // Returns the stored purchase's first product id, or null when there is no premium
        // purchase.
        return isPremiumPurchased() ? this.mPurchase.getProducts().get(0): null;
    }

    /**
     * Every change, including clearing, sends the premium tag to OneSignal as "true" or "false".
     */
    private void setPurchase(Purchase purchase) {
        mPurchase = purchase;

        mLoggingManager.debug("(* BillingService *) Send premium tag to OneSignal");
        OneSignal.sendTag("premium", String.valueOf(isPremiumPurchased()));
    }

    /**
     * The new listener is called at once with the map, or with null if fewer than four products
     * are loaded, and is called again when loading completes.
     */
    public void addProductListener(ProductListener productListener) {
        mProductListeners.add(productListener);
        productListener.onProductsReady(productsReady() ? mProductMap : null);
    }

    public void removeProductListener(ProductListener productListener) {
        mProductListeners.remove(productListener);
    }

    @Override
    public boolean consume() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // do nothing
    }
}
