/*
 * Recipe record that Gson fills (with several keys renamed), that carries column-name constants
 * for a receipt table, and that moves between Android components as a Parcelable. setCategories
 * derives categoryIds and categoryNames from a comma-separated id string and resolves the names
 * through an injected FilterStore. That store must therefore be set first, and only the
 * Application constructor or the members injector sets it. Identity is the numeric id alone. copy
 * overwrites the stored fields from another instance through the setters.
 */
package ru.telrotix.app.models;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.stores.FilterStore;

public class Receipt extends ReceiptListItem implements Parcelable {

    /**
     * Table and column names; some differ from the JSON keys, e.g. categories is read from
     * "category" and ingredients from "ingridients".
     */
    public static final String TABLE_NAME = "receipt";
    public static final String COLUMN_NAME_ID = "id";
    public static final String COLUMN_NAME_NAME = "name";
    public static final String COLUMN_NAME_CATEGORIES = "categories";
    public static final String COLUMN_NAME_AGES = "ages";
    public static final String COLUMN_NAME_COOKING_TIME = "cooking_time";
    public static final String COLUMN_NAME_COMPLEXITY = "complexity";
    public static final String COLUMN_NAME_INGREDIENTS = "ingredients";
    public static final String COLUMN_NAME_PHOTOS = "photos";
    public static final String COLUMN_NAME_SHORT_DESCRIPTION = "short_description";
    public static final String COLUMN_NAME_FULL_DESCRIPTION = "full_description";
    public static final String COLUMN_NAME_DATE = "date";
    public static final String COLUMN_NAME_LIKES = "likes";
    public static final String COLUMN_NAME_MAIN_CATEGORY = "main_category";
    public static final String COLUMN_NAME_MAIN_AGE = "main_age";
    public static final String COLUMN_NAME_CATEGORY_NAME = "category_name";
    public static final String COLUMN_NAME_CATEGORY_IMAGE = "category_image";
    public static final String COLUMN_NAME_AGE_NAME = "age_name";
    public static final String COLUMN_NAME_AGE_IMAGE = "age_image";
    public static final String COLUMN_NAME_LIKED = "liked";
    public static final String COLUMN_NAME_FAVOURITE = "favourite";
    public static final String COLUMN_NAME_FAVOURITE_ORDER = "favourite_order";
    public static final String COLUMN_NAME_WIDTH = "width";
    public static final String COLUMN_NAME_HEIGHT = "height";
    public static final String COLUMN_NAME_CELL_HEIGHT = "cell_height";
    public static final String COLUMN_NAME_PREMIUM = "premium";
    public static final String COLUMN_NAME_PREMIUM_CELL_HEIGHT = "premium_cell_height";
    public static final String COLUMN_NAME_REWARD = "reward";
    public static final String COLUMN_NAME_COMMENTS = "comments";

    /**
     * Android finds this public static field to rebuild instances; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel in) {
            return new Receipt(in);
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };

    private int id;
    private String name;
    @SerializedName("category")
    private String categories;
    @SerializedName("age")
    private String ages;
    private int cookingTime;
    private int complexity;
    @SerializedName("ingridients")
    private String ingredients;
    private String photos;
    private String shortDescription;
    private String fullDescription;
    private String date;
    private int likes;
    private int mainCategory;
    private int mainAge;
    private String categoryName;
    private String categoryImage;
    private String ageName;
    private String ageImage;
    private boolean liked;
    private boolean favourite;
    private int favouriteOrder;
    /**
     * Derived only inside setCategories; assigning categories any other way, such as Gson setting
     * the field directly, leaves this and categoryNames unchanged.
     */
    private int[] categoryIds;
    private String[] categoryNames;
    /**
     * Package-private so the injector in this package can assign it. It is not parceled, so an
     * instance rebuilt from a Parcel has no store.
     */
    @Inject
    FilterStore mFilterStore;
    private int width;
    private int height;
    private int cellHeight;
    private int premium;
    private int premiumCellHeight;
    private boolean reward;
    private int comments;

    public Receipt() {
    }

    public Receipt(int id) {
        this.id = id;
    }

    /**
     * Only constructor that fills mFilterStore. The cast throws ClassCastException if the
     * Application is not a DaggerApplication.
     */
    public Receipt(Application application) {
        ((DaggerApplication) application).getApplicationComponent().inject(this);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering or adding a field on
     * one side only shifts every later read.
     */
    protected Receipt(Parcel in) {
        id = in.readInt();
        name = in.readString();
        categories = in.readString();
        ages = in.readString();
        cookingTime = in.readInt();
        complexity = in.readInt();
        ingredients = in.readString();
        photos = in.readString();
        shortDescription = in.readString();
        fullDescription = in.readString();
        date = in.readString();
        likes = in.readInt();
        mainCategory = in.readInt();
        mainAge = in.readInt();
        categoryName = in.readString();
        categoryImage = in.readString();
        ageName = in.readString();
        ageImage = in.readString();
        liked = in.readByte() != 0;
        favourite = in.readByte() != 0;
        favouriteOrder = in.readInt();
        categoryIds = in.createIntArray();
        categoryNames = in.createStringArray();
        width = in.readInt();
        height = in.readInt();
        cellHeight = in.readInt();
        premium = in.readInt();
        premiumCellHeight = in.readInt();
        reward = in.readByte() != 0;
        comments = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(categories);
        dest.writeString(ages);
        dest.writeInt(cookingTime);
        dest.writeInt(complexity);
        dest.writeString(ingredients);
        dest.writeString(photos);
        dest.writeString(shortDescription);
        dest.writeString(fullDescription);
        dest.writeString(date);
        dest.writeInt(likes);
        dest.writeInt(mainCategory);
        dest.writeInt(mainAge);
        dest.writeString(categoryName);
        dest.writeString(categoryImage);
        dest.writeString(ageName);
        dest.writeString(ageImage);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeInt(favouriteOrder);
        dest.writeIntArray(categoryIds);
        dest.writeStringArray(categoryNames);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(cellHeight);
        dest.writeInt(premium);
        dest.writeInt(premiumCellHeight);
        dest.writeInt((byte) (reward ? 1 : 0));
        dest.writeInt(comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
        // A null value clears nothing: the previously derived ids and names stay as they were.
        if (categories != null) {
            // Ids must be extracted first because obtainCategoryNames sizes its array from
            // categoryIds. The name lookup needs mFilterStore, or it throws NullPointerException.
            extractCategoryIds();
            obtainCategoryNames();
        }
    }

    /**
     * One store lookup per id, keeping the id order, so categoryNames[i] names categoryIds[i].
     */
    private void obtainCategoryNames() {
        categoryNames = new String[categoryIds.length];
        for (int i = 0; i < categoryNames.length; i++) {
            categoryNames[i] = mFilterStore.getCategoryById(categoryIds[i]).getName();
        }
    }

    private void extractCategoryIds() {
        // String.split drops trailing empty parts, so "3,4," yields ["3","4"]. The empty string
        // yields [""], which parseInt rejects with NumberFormatException.
        String[] categoryIdStrings = categories.split(",");
        // With more than one part the first one is skipped
        int offset = categoryIdStrings.length <= 1 ? 0 : 1;
        // Example: "5,12,7" gives three parts and offset 1, so ids are [12,7]; ",3,4" gives
        // ["","3","4"] and ids [3,4]; "7" gives [7].
        categoryIds = new int[categoryIdStrings.length - offset];
        for (int i = offset; i < categoryIdStrings.length; i++) {
            categoryIds[i - offset] = Integer.parseInt(categoryIdStrings[i]);
        }
    }

    public String getAges() {
        return ages;
    }

    public void setAges(String ages) {
        this.ages = ages;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public void setCookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
    }

    public int getComplexity() {
        return complexity;
    }

    public void setComplexity(int complexity) {
        this.complexity = complexity;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(int mainCategory) {
        this.mainCategory = mainCategory;
    }

    public int getMainAge() {
        return mainAge;
    }

    public void setMainAge(int mainAge) {
        this.mainAge = mainAge;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getAgeName() {
        return ageName;
    }

    public void setAgeName(String ageName) {
        this.ageName = ageName;
    }

    public String getAgeImage() {
        return ageImage;
    }

    public void setAgeImage(String ageImage) {
        this.ageImage = ageImage;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public int getFavouriteOrder() {
        return favouriteOrder;
    }

    public void setFavouriteOrder(int favouriteOrder) {
        this.favouriteOrder = favouriteOrder;
    }

    public int[] getCategoryIds() {
        return categoryIds;
    }

    public String[] getCategoryNames() {
        return categoryNames;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }

    /**
     * Only the stored code 1 counts as premium.
     */
    public boolean isPremium() {
        return premium == 1;
    }

    /**
     * Stores 1 or 0, so a premium code other than those is lost after copy, e.g. 2 reads false and
     * is rewritten as 0.
     */
    public void setPremium(boolean premium) {
        this.premium = premium ? 1 : 0;
    }

    public int getPremiumCellHeight() {
        return premiumCellHeight;
    }

    public void setPremiumCellHeight(int premiumCellHeight) {
        this.premiumCellHeight = premiumCellHeight;
    }

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    /**
     * Uses photos as a single file name, e.g. "p1" gives ".../uploads/p1.jpg". The category image
     * URL below ends in .png instead.
     */
    public String getFullImageUrl() {
        return "https://kitchen-app.example/uploads/" + photos + ".jpg";
    }

    public String getFullCategoryImageUrl(){
        return "https://kitchen-app.example/uploads/" + categoryImage + ".png";
    }

    /**
     * Two recipes are equal when their ids match, whatever their other fields; the getClass check
     * means a subclass instance never equals a plain Receipt.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Receipt receipt = (Receipt) o;

        return id == receipt.id;
    }

    @Override
    public int hashCode() {
        // Uses the id itself, matching equals, so recipes in hash sets and maps collide only on
        // equal ids.
        return id;
    }

    /**
     * Goes through the setters, so setCategories rebuilds ids and names on this instance and needs
     * this instance's mFilterStore. categoryIds and categoryNames are not copied directly.
     */
    public void copy(Receipt receipt) {
        setId(receipt.getId());
        setName(receipt.getName());
        setCategories(receipt.getCategories());
        setAges(receipt.getAges());
        setCookingTime(receipt.getCookingTime());
        setComplexity(receipt.getComplexity());
        setIngredients(receipt.getIngredients());
        setPhotos(receipt.getPhotos());
        setShortDescription(receipt.getShortDescription());
        setFullDescription(receipt.getFullDescription());
        setDate(receipt.getDate());
        setLikes(receipt.getLikes());
        setMainCategory(receipt.getMainCategory());
        setMainAge(receipt.getMainAge());
        setCategoryName(receipt.getCategoryName());
        setCategoryImage(receipt.getCategoryImage());
        setAgeName(receipt.getAgeName());
        setAgeImage(receipt.getAgeImage());
        setLiked(receipt.isLiked());
        setFavourite(receipt.isFavourite());
        setFavouriteOrder(receipt.getFavouriteOrder());
        setWidth(receipt.getWidth());
        setHeight(receipt.getHeight());
        setCellHeight(receipt.getCellHeight());
        setPremium(receipt.isPremium());
        setPremiumCellHeight(receipt.getPremiumCellHeight());
        setReward(receipt.isReward());
        setComments(receipt.getComments());
    }

    /**
     * Sorts by ascending favouriteOrder: orders 3 and 1 give 3 − 1 = 2, so the recipe with order 1
     * comes first.
     */
    public static class FavouriteComparator implements Comparator<Receipt> {

        @Override
        public int compare(Receipt o1, Receipt o2) {
            return o1.getFavouriteOrder() - o2.getFavouriteOrder();
        }
    }
}
