// Stand-in for Google Play Billing: the client connects, knows the products below with their prices,
// answers no purchases and ends every purchase flow unpaid; only a test's own call adds a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // The store's catalogue: product id -> formatted price
    private static final Map<String, String> PRICES = Map.of(
            "telrotix4_1month", "149 ₽",
            "telrotix4_6months", "599 ₽",
            "telrotix4_1year", "899 ₽",
            "ru.telrotix.lifetime", "1 490 ₽");

    private static final List<Pair<String, Purchase>> sTestPurchases = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener mListener;
    private boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the purchase is answered by later purchase queries of productType. */
    public static void addPurchaseForTest(String productType, Purchase purchase) {
        sTestPurchases.add(new Pair<>(productType, purchase));
    }

    public static void clearPurchasesForTest() {
        sTestPurchases.clear();
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Setup always succeeds with OK after one main-thread post in this stub, whereas the library
     * can answer with an error code such as BILLING_UNAVAILABLE.
     */
    public void startConnection(BillingClientStateListener listener) {
        mHandler.post(() -> {
            mReady = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    /**
     * Prices come from the fixed table, and unknown ids are dropped from the list; the library
     * asks Google Play for product details instead.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> productDetailsList = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.mProductList) {
            String price = PRICES.get(product.mProductId);
            if (price != null) {
                productDetailsList.add(new ProductDetails(product.mProductId, product.mProductType, price));
            }
        }
        mHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), productDetailsList));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Pair<String, Purchase> testPurchase : sTestPurchases) {
            if (testPurchase.first.equals(params.mProductType)) {
                purchases.add(testPurchase.second);
            }
        }
        mHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The buyer leaves the purchase screen without paying
        mHandler.post(() -> mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * Always answers OK here without changing the purchase, so isAcknowledged still reads its
     * JSON; the library records the acknowledgement with Google Play.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}
