// Stand-in for Google Play Billing: a product of the store with its price; a subscription has two offers
// (the base plan and the offer the app buys), both at the product's price.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String mProductId;
    private final String mProductType;
    private final String mFormattedPrice;

    ProductDetails(String productId, String productType, String formattedPrice) {
        mProductId = productId;
        mProductType = productType;
        mFormattedPrice = formattedPrice;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductType() {
        return mProductType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(mProductType)) {
            return null;
        }
        // Offer tokens are built from the product id here, and each offer has one phase at the
        // product's price; in the library, tokens and phases come from Google Play.
        return Arrays.asList(new SubscriptionOfferDetails(mProductId + "-offer-0"), new SubscriptionOfferDetails(mProductId + "-offer-1"));
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(mProductType) ? new OneTimePurchaseOfferDetails() : null;
    }

    public class SubscriptionOfferDetails {
        private final String mOfferToken;

        SubscriptionOfferDetails(String offerToken) {
            mOfferToken = offerToken;
        }

        public String getOfferToken() {
            return mOfferToken;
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
            return mFormattedPrice;
        }
    }

    public class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return mFormattedPrice;
        }
    }
}
