/*
 * Describes a purchasable item for display: a title, subtitle, price and ProductType, plus the
 * billing SkuDetails it came from. The two-argument constructor chooses localized strings
 * according to the SKU id in the SkuDetails. newVideoInstance builds an item without SkuDetails
 * that is marked VIDEO. ProductType converts to and from fixed integer values through a
 * SparseArray that is filled when the enum is first loaded.
 */
package ru.telrotix.app.models;

import android.content.Context;
import android.util.SparseArray;

import com.android.billingclient.api.SkuDetails;

import ru.telrotix.app.R;

public class Product {

    public enum ProductType {
        DEFAULT(0),
        HIT(1),
        VIDEO(2);

        private int mValue;

        ProductType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Filled once by the static block below. A lookup for an integer that has no constant,
         * such as 3, returns null.
         */
        private static SparseArray<ProductType> mMap = new SparseArray<ProductType>();

        static {
            for (ProductType type : ProductType.values()) {
                mMap.put(type.getValue(), type);
            }
        }

        /**
         * Overloads the built-in valueOf(String) and looks a constant up by its integer, so 2
         * gives VIDEO and 0 gives DEFAULT.
         */
        public static ProductType valueOf(int value) {
            return mMap.get(value);
        }
    }

    /**
     * Older SKU ids. The constructor's switch does not match them, so a product built from one of
     * them keeps a null title, subtitle, price and type.
     */
    public final static String SUBSCRIPTION_1MONTH_OLD = "ru.telrotix.1month";
    public final static String SUBSCRIPTION_6MONTHS_OLD = "ru.telrotix.6months";
    public final static String SUBSCRIPTION_1YEAR_OLD = "ru.telrotix.1year";

    /**
     * These ids and IN_APP_LIFETIME are the only ones the constructor recognises. Only the
     * one-month subscription is marked HIT; the others get DEFAULT.
     */
    public final static String SUBSCRIPTION_1MONTH = "telrotix3_1month";
    public final static String SUBSCRIPTION_6MONTHS = "telrotix3_6months";
    public final static String SUBSCRIPTION_1YEAR = "telrotix3_1year";
    public final static String IN_APP_LIFETIME = "ru.telrotix.lifetime";

    private SkuDetails skuDetails;
    private String title;
    private String subtitle;
    private String price;
    private ProductType type;
    private Context context;

    /**
     * Only the subtitle and the VIDEO type are set here. Title, price and SkuDetails stay null
     * until their setters are called.
     */
    public static Product newVideoInstance(Context context) {
        Product p = new Product(context);
        p.setSubtitle(context.getString(R.string.product_video_subtitle));
        p.setType(ProductType.VIDEO);
        return p;
    }

    /**
     * Leaves every field null.
     */
    public Product(Context context) {

    }

    /**
     * A switch on a String compares with equals, so details and its getSku() result must not be
     * null, or a NullPointerException is thrown.
     */
    public Product(Context context, SkuDetails details) {

        skuDetails = details;
        switch (details.getSku()) {
            case Product.SUBSCRIPTION_1MONTH:
                setProperties(
                        context.getString(R.string.product_1month_title),
                        context.getString(R.string.product_1month_subtitle),
                        details.getPrice(),
                        ProductType.HIT
                );
                break;

            case Product.SUBSCRIPTION_6MONTHS:
                setProperties(
                        context.getString(R.string.product_6months_title),
                        context.getString(R.string.product_6months_subtitle),
                        details.getPrice(),
                        ProductType.DEFAULT
                );
                break;

            case Product.SUBSCRIPTION_1YEAR:
                setProperties(
                        context.getString(R.string.product_1year_title),
                        context.getString(R.string.product_1year_subtitle),
                        details.getPrice(),
                        ProductType.DEFAULT
                );
                break;

            case Product.IN_APP_LIFETIME:
                setProperties(
                        context.getString(R.string.product_lifetime_title),
                        context.getString(R.string.product_lifetime_subtitle),
                        details.getPrice(),
                        ProductType.DEFAULT
                );
                break;

            // Any other SKU id keeps only skuDetails set and leaves the display properties null.
            default:
                break;
        }

    }

    /**
     * Each recognised SKU sets all four display properties in one call, so none of them is left
     * over from a different case.
     */
    private void setProperties(String title, String subtitle, String price, ProductType type) {
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public ProductType getType() {
        return type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(ProductType type) {
        this.type = type;
    }
}
