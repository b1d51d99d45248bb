/*
 * Contract for in-app purchases: loading existing purchases, buying a product, asking whether
 * premium was bought and which product id, consuming, and registering listeners. Listeners receive
 * the offered products keyed by ProductType, so one map holds at most one product per type.
 * Product is a read-only value built through three static factories, each filling a different
 * subset of fields.
 */
package ru.telrotix.app.services;

import android.content.Context;

import java.util.Map;

import ru.telrotix.app.R;
import ru.telrotix.app.models.Advertise;

public interface BillingService {

    interface ProductListener {
        void onProductsReady(Map<Product.ProductType, Product> products);
    }

    void fetchPurchases();

    void purchaseProduct(Product product);

    boolean isPremiumPurchased();

    String getPurchasedProductId();

    void addProductListener(ProductListener productListener);

    void removeProductListener(ProductListener productListener);

    boolean consume();

    class Product {

        public enum ProductType {
            SUBSCRIPTION_1MONTH,
            SUBSCRIPTION_6MONTHS,
            SUBSCRIPTION_1YEAR,
            IN_APP_LIFETIME
        }

        public enum ProductDecoration {
            DEFAULT,
            HIT,
            VIDEO
        }

        private ProductType mType;
        /**
         * Stays DEFAULT unless a factory changes it.
         */
        private ProductDecoration mDecoration = ProductDecoration.DEFAULT;
        private String mId;
        private String mTitle;
        private String mSubtitle;
        private String mPrice;
        /**
         * Passed through untouched; nothing in Product reads it.
         */
        private Object mPayload;
        private Advertise mAdvertise;

        /**
         * A null type throws from the switch. Every enum value has a case, so each typed product
         * gets a title and subtitle. Only SUBSCRIPTION_1MONTH is marked HIT; for example,
         * SUBSCRIPTION_6MONTHS yields the six-month strings with decoration DEFAULT.
         */
        public static Product newInstanceForType(Context context, ProductType type, String id, String price, Object payload) {
            Product product = new Product();
            product.mType = type;
            product.mId = id;
            product.mPrice = price;
            product.mPayload = payload;

            switch (type) {
                case SUBSCRIPTION_1MONTH:
                    product.mTitle = context.getString(R.string.product_1month_title);
                    product.mSubtitle = context.getString(R.string.product_1month_subtitle);
                    product.mDecoration = ProductDecoration.HIT;
                    break;
                case SUBSCRIPTION_6MONTHS:
                    product.mTitle = context.getString(R.string.product_6months_title);
                    product.mSubtitle = context.getString(R.string.product_6months_subtitle);
                    break;
                case SUBSCRIPTION_1YEAR:
                    product.mTitle = context.getString(R.string.product_1year_title);
                    product.mSubtitle = context.getString(R.string.product_1year_subtitle);
                    break;
                case IN_APP_LIFETIME:
                    product.mTitle = context.getString(R.string.product_lifetime_title);
                    product.mSubtitle = context.getString(R.string.product_lifetime_subtitle);
                    break;
            }

            return product;
        }

        /**
         * Only the subtitle and the VIDEO decoration are set. Type, id, title, price, payload and
         * advertise stay null, so getType() on such a product returns null.
         */
        public static Product newVideoInstance(Context context) {
            Product product = new Product();
            product.mSubtitle = context.getString(R.string.product_video_subtitle);
            product.mDecoration = ProductDecoration.VIDEO;
            return product;
        }

        /**
         * Carries only the advertise object, with DEFAULT decoration; every other getter returns
         * null.
         */
        public static Product newAdvertiseInstance(Advertise advertise) {
            Product product = new Product();
            product.mAdvertise = advertise;
            return product;
        }

        public ProductType getType() {
            return mType;
        }

        public ProductDecoration getDecoration() {
            return mDecoration;
        }

        public String getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getSubtitle() {
            return mSubtitle;
        }

        public String getPrice() {
            return mPrice;
        }

        public Object getPayload() {
            return mPayload;
        }

        public Advertise getAdvertise() {
            return mAdvertise;
        }
    }
}
