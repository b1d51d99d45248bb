/*
 * Converts between the recipe-related models (Receipt, Age, Category, Comment) and rows of four
 * local database tables, through the injected DatabaseHelper. Each select method asks the helper
 * for a Cursor over a whole table, copies every row into a new model by column name, closes the
 * cursor and returns the models in cursor order. Each insertOrUpdate method turns its models into
 * one ContentValues per model, keyed by the same column names the matching select reads. It then
 * hands the whole list to the helper in one call. The helper is only set by the constructor's
 * injection, so every method depends on construction having finished.
 */
package ru.telrotix.app.services;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.database.DatabaseHelper;
import ru.telrotix.app.models.Age;
import ru.telrotix.app.models.Category;
import ru.telrotix.app.models.Comment;
import ru.telrotix.app.models.Receipt;

public class DatabaseService {

    /**
     * Left package-private rather than private so DatabaseService_MembersInjector, in the same
     * package, can assign it directly; it stays null until the constructor's inject call returns.
     */
    @Inject
    DatabaseHelper mDatabaseHelper;

    /**
     * Kept only so selectAllReceipts can pass the Application into every Receipt it builds.
     */
    Application mApplication;

    /**
     * The cast requires the Application to be a DaggerApplication, otherwise a ClassCastException
     * is thrown; the inject call is what fills mDatabaseHelper.
     */
    public DatabaseService(Application app) {
        mApplication = app;
        ((DaggerApplication) app).getApplicationComponent().inject(this);
    }

    /**
     * Reads every receipt row; "id" and true are passed to the helper's ordering overload, so the
     * row order comes from the helper, and the list keeps that order.
     */
    public List<Receipt> selectAllReceipts() {
        List<Receipt> receiptList = new ArrayList<>();

        Cursor cursor = mDatabaseHelper.selectAllRowsFromTable("receipt", "id", true);
        while (cursor.moveToNext()) {
            Receipt receipt = new Receipt(mApplication);

            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so the
            // receipt table must contain every column named with it below.
            receipt.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            receipt.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            receipt.setCategories(cursor.getString(cursor.getColumnIndexOrThrow("categories")));
            receipt.setAges(cursor.getString(cursor.getColumnIndexOrThrow("ages")));
            receipt.setCookingTime(cursor.getInt(cursor.getColumnIndexOrThrow("cooking_time")));
            receipt.setComplexity(cursor.getInt(cursor.getColumnIndexOrThrow("complexity")));
            receipt.setIngredients(cursor.getString(cursor.getColumnIndexOrThrow("ingredients")));
            receipt.setPhotos(cursor.getString(cursor.getColumnIndexOrThrow("photos")));
            receipt.setShortDescription(cursor.getString(cursor.getColumnIndexOrThrow("short_description")));
            receipt.setFullDescription(cursor.getString(cursor.getColumnIndexOrThrow("full_description")));
            receipt.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
            receipt.setLikes(cursor.getInt(cursor.getColumnIndexOrThrow("likes")));
            receipt.setMainCategory(cursor.getInt(cursor.getColumnIndexOrThrow("main_category")));
            receipt.setMainAge(cursor.getInt(cursor.getColumnIndexOrThrow("main_age")));
            receipt.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("category_name")));
            receipt.setCategoryImage(cursor.getString(cursor.getColumnIndexOrThrow("category_image")));
            receipt.setAgeName(cursor.getString(cursor.getColumnIndexOrThrow("age_name")));
            receipt.setAgeImage(cursor.getString(cursor.getColumnIndexOrThrow("age_image")));
            // Booleans come back as integers: 0 becomes false and any nonzero value, such as 1,
            // becomes true.
            receipt.setLiked(cursor.getInt(cursor.getColumnIndexOrThrow("liked")) != 0);
            receipt.setFavourite(cursor.getInt(cursor.getColumnIndexOrThrow("favourite")) != 0);
            receipt.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow("width")));
            receipt.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("height")));
            receipt.setFavouriteOrder(cursor.getInt(cursor.getColumnIndexOrThrow("favourite_order")));
            receipt.setCellHeight(cursor.getInt(cursor.getColumnIndexOrThrow("cell_height")));
            receipt.setPremium(cursor.getInt(cursor.getColumnIndex("premium")) != 0);
            receipt.setPremiumCellHeight(cursor.getInt(cursor.getColumnIndexOrThrow("premium_cell_height")));
            receipt.setReward(cursor.getInt(cursor.getColumnIndex("reward")) != 0);
            receipt.setComments(cursor.getInt(cursor.getColumnIndex("comments")));

            // One new Receipt per row; an empty table yields an empty list, never null.
            receiptList.add(receipt);
        }
        // Closing here releases the cursor once the loop has consumed every row.
        cursor.close();

        return receiptList;
    }

    /**
     * Writes exactly the columns selectAllReceipts reads, so a receipt saved here reads back with
     * the same fields; whether each row is inserted or replaced is left to the helper's
     * insertOrUpdateRowsInTable.
     */
    public void insertOrUpdateReceipts(List<Receipt> receipts) {
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (Receipt receipt : receipts) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", receipt.getId());
            contentValues.put("name", receipt.getName());
            contentValues.put("categories", receipt.getCategories());
            contentValues.put("ages", receipt.getAges());
            contentValues.put("cooking_time", receipt.getCookingTime());
            contentValues.put("complexity", receipt.getComplexity());
            contentValues.put("ingredients", receipt.getIngredients());
            contentValues.put("photos", receipt.getPhotos());
            contentValues.put("short_description", receipt.getShortDescription());
            contentValues.put("full_description", receipt.getFullDescription());
            contentValues.put("date", receipt.getDate());
            contentValues.put("likes", receipt.getLikes());
            contentValues.put("main_category", receipt.getMainCategory());
            contentValues.put("main_age", receipt.getMainAge());
            contentValues.put("category_name", receipt.getCategoryName());
            contentValues.put("category_image", receipt.getCategoryImage());
            contentValues.put("age_name", receipt.getAgeName());
            contentValues.put("age_image", receipt.getAgeImage());
            // Uses the ContentValues Boolean overload; selectAllReceipts reads this column back
            // with getInt and treats nonzero as true.
            contentValues.put("liked", receipt.isLiked());
            contentValues.put("favourite", receipt.isFavourite());
            contentValues.put("width", receipt.getWidth());
            contentValues.put("height", receipt.getHeight());
            contentValues.put("favourite_order", receipt.getFavouriteOrder());
            contentValues.put("cell_height", receipt.getCellHeight());
            contentValues.put("premium", receipt.isPremium());
            contentValues.put("premium_cell_height", receipt.getPremiumCellHeight());
            contentValues.put("reward", receipt.isReward());
            contentValues.put("comments", receipt.getComments());

            contentValuesList.add(contentValues);
        }

        // The whole batch goes to the helper in a single call; an empty input list still reaches
        // the helper, as an empty list.
        mDatabaseHelper.insertOrUpdateRowsInTable("receipt", contentValuesList);
    }

    /**
     * Each map must hold "id" and "likes"; a missing key makes Map.get return null, and that null
     * is put into the ContentValues.
     */
    public void updateReceiptLikes(List<Map<String, String>> receiptLikeData) {
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (Map<String, String> dataRow : receiptLikeData) {
            ContentValues contentValues = new ContentValues();
            // The values are put as Strings, so converting them to the column's type is left to
            // the database.
            contentValues.put("id", dataRow.get("id"));
            // Each ContentValues carries only id and likes, so what happens to the other columns
            // of an existing row depends on the helper's insertOrUpdate logic.
            contentValues.put("likes", dataRow.get("likes"));

            contentValuesList.add(contentValues);
        }

        mDatabaseHelper.insertOrUpdateRowsInTable("receipt", contentValuesList);
    }

    /**
     * Same shape as updateReceiptLikes, but with "id" and "comments" keys, and only those two
     * columns are written.
     */
    public void updateReceiptComments(List<Map<String, String>> receiptCommentData) {
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (Map<String, String> dataRow : receiptCommentData) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", dataRow.get("id"));
            contentValues.put("comments", dataRow.get("comments"));

            contentValuesList.add(contentValues);
        }

        mDatabaseHelper.insertOrUpdateRowsInTable("receipt", contentValuesList);
    }

    /**
     * Uses the helper overload that takes no ordering arguments, so the list follows whatever
     * order that overload returns.
     */
    public List<Age> selectAllAges() {
        List<Age> ageList = new ArrayList<>();

        Cursor cursor = mDatabaseHelper.selectAllRowsFromTable("age");
        while (cursor.moveToNext()) {
            Age age = new Age();

            age.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            age.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            age.setImage(cursor.getString(cursor.getColumnIndexOrThrow("image")));
            age.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));

            ageList.add(age);
        }
        cursor.close();

        return ageList;
    }

    /**
     * Mirrors selectAllAges column for column: id, name, image and date.
     */
    public void insertOrUpdateAges(List<Age> ages) {
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (Age age : ages) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", age.getId());
            contentValues.put("name", age.getName());
            contentValues.put("image", age.getImage());
            contentValues.put("date", age.getDate());

            contentValuesList.add(contentValues);
        }

        mDatabaseHelper.insertOrUpdateRowsInTable("age", contentValuesList);
    }

    /**
     * Same pattern as selectAllAges, applied to the category table.
     */
    public List<Category> selectAllCategories() {
        List<Category> categoryList = new ArrayList<>();

        Cursor cursor = mDatabaseHelper.selectAllRowsFromTable("category");
        while (cursor.moveToNext()) {
            Category category = new Category();

            category.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            category.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            category.setImage(cursor.getString(cursor.getColumnIndexOrThrow("image")));
            category.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));

            categoryList.add(category);
        }
        cursor.close();

        return categoryList;
    }

    /**
     * Mirrors selectAllCategories column for column.
     */
    public void insertOrUpdateCategories(List<Category> categories) {
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (Category category : categories) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", category.getId());
            contentValues.put("name", category.getName());
            contentValues.put("image", category.getImage());
            contentValues.put("date", category.getDate());

            contentValuesList.add(contentValues);
        }

        mDatabaseHelper.insertOrUpdateRowsInTable("category", contentValuesList);
    }

    /**
     * The helper is asked to order rows by "path", with false as the flag where selectAllReceipts
     * passes true; the returned list keeps that order.
     */
    public List<Comment> selectAllComments() {
        List<Comment> commentList = new ArrayList<>();

        Cursor cursor = mDatabaseHelper.selectAllRowsFromTable("comment", "path", false);
        while (cursor.moveToNext()) {
            Comment comment = new Comment();

            comment.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            comment.setReceiptId(cursor.getInt(cursor.getColumnIndexOrThrow("receipt_id")));
            // The text is stored in the "comment_text" column, not "text"; insertOrUpdateComments
            // writes the same name.
            comment.setText(cursor.getString(cursor.getColumnIndexOrThrow("comment_text")));
            comment.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
            comment.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("user_name")));
            comment.setUserImage(cursor.getString(cursor.getColumnIndexOrThrow("user_image")));
            comment.setParentUserName(cursor.getString(cursor.getColumnIndexOrThrow("parent_user_name")));
            comment.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
            comment.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow("level")));
            comment.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));

            commentList.add(comment);
        }
        cursor.close();

        return commentList;
    }

    /**
     * Writes exactly the ten columns selectAllComments reads, including the comment_text name for
     * the text.
     */
    public void insertOrUpdateComments(List<Comment> comments) {
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (Comment comment : comments) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", comment.getId());
            contentValues.put("receipt_id", comment.getReceiptId());
            contentValues.put("comment_text", comment.getText());
            contentValues.put("user_id", comment.getUserId());
            contentValues.put("user_name", comment.getUserName());
            contentValues.put("user_image", comment.getUserImage());
            contentValues.put("parent_user_name", comment.getParentUserName());
            contentValues.put("date", comment.getDate());
            contentValues.put("level", comment.getLevel());
            contentValues.put("path", comment.getPath());

            contentValuesList.add(contentValues);
        }

        mDatabaseHelper.insertOrUpdateRowsInTable("comment", contentValuesList);
    }

}
