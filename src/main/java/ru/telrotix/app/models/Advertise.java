/*
 * Holds one banner entry that Gson fills, with the JSON key "display" going to displayMode. It
 * shares the ReceiptListItem supertype with recipes, so banners and recipes can sit in one list.
 * Integer flags read as true only when they equal 1. The integer codes for type and display mode
 * become enum constants through SparseArray lookups built when each enum loads. getFullImageUrl
 * picks the small or the big image name using the isTablet boolean resource.
 */
package ru.telrotix.app.models;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import ru.telrotix.app.R;

public class Advertise extends ReceiptListItem {

    @SerializedName("display")
    private int displayMode;
    private int id;
    /**
     * Raw type code as received; getType turns it into an AdvertiseType constant.
     */
    private int type;
    private int count;
    private int step;
    private String image;
    private String bigImage;
    private String url;
    /**
     * Flag code; isDarkCloseButton reports true only for the value 1, so 0, 2 or a missing key all
     * read as false.
     */
    private int darkCloseButton;
    private String name;
    private String platforms;
    private int info;
    private int closeable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null instead of throwing when the stored code matches no constant, e.g. a type of 9;
     * callers that switch on the result must handle null.
     */
    public AdvertiseType getType() {
        return AdvertiseType.valueOf(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDarkCloseButton() {
        return darkCloseButton == 1;
    }

    public void setDarkCloseButton(int darkCloseButton) {
        this.darkCloseButton = darkCloseButton;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Like getType, yields null for any code outside 0–7.
     */
    public DisplayMode getDisplayMode() {
        return DisplayMode.valueOf(displayMode);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public boolean isInfo() {
        return info == 1;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public boolean isCloseable() {
        return closeable == 1;
    }

    public void setCloseable(int closeable) {
        this.closeable = closeable;
    }

    public String getFullImageUrl(Context context) {
        if (!context.getResources().getBoolean(R.bool.isTablet)) {
            return "https://kitchen-app.example/uploads/" + image + ".jpg";
        } else {
            return "https://kitchen-app.example/uploads/" + bigImage + ".jpg";
        }
    }


    public enum AdvertiseType {
        UNDEFINED(0), FEED(1), FEED_AND_CATEGORY(2), DETAIL(3), PREMIUM_POPUP(4);

        /**
         * Maps each wire code to its constant; SparseArray.get returns null for a key that was
         * never put.
         */
        private static final SparseArray<AdvertiseType> mMap = new SparseArray<>();

        static {
            // Enum constants are created before this static block runs, so values() already holds
            // all five entries here.
            for (AdvertiseType type : AdvertiseType.values()) {
                mMap.put(type.getValue(), type);
            }
        }

        private final int mValue;

        AdvertiseType(int value) {
            mValue = value;
        }

        /**
         * Overloads the built-in String valueOf: valueOf(4) gives PREMIUM_POPUP, and valueOf(-1)
         * gives null.
         */
        public static AdvertiseType valueOf(int value) {
            return mMap.get(value);
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum DisplayMode {
        UNDEFINED(0), HIDDEN(1), ADMIN_ONLY(2), EVERYBODY(3), NON_PREMIUM(4), PREMIUM(5), ANONYMOUS(6), AUTHENTICATED(7);

        /**
         * Filled the same way as AdvertiseType's map, one entry per constant for codes 0 through
         * 7.
         */
        private static final SparseArray<DisplayMode> mMap = new SparseArray<>();

        static {
            for (DisplayMode type : DisplayMode.values()) {
                mMap.put(type.getValue(), type);
            }
        }

        private final int mValue;

        DisplayMode(int value) {
            mValue = value;
        }

        public static DisplayMode valueOf(int value) {
            return mMap.get(value);
        }

        public int getValue() {
            return mValue;
        }
    }
}
