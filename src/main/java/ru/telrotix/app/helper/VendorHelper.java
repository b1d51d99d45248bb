/*
 * Fixed store details: Google as the vendor, Google Play as the name, and the review link as a
 * string resource id.
 */
package ru.telrotix.app.helper;

import ru.telrotix.app.R;
import ru.telrotix.app.helpers.Vendor;

/**
 * The store the app is distributed through
 */
public class VendorHelper {

    public static Vendor getVendor() {
        return Vendor.GOOGLE;
    }

    public static String getStoreName() {
        return "Google Play";
    }

    public static int getReviewUrl() {
        return R.string.url_review;
    }
}
