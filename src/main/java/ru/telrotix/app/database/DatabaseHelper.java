/*
 * Wraps a local SQLite cache database opened through SQLiteAssetHelper. It offers whole-table
 * reads, optionally sorted, and an upsert that inserts each row or updates the existing one by id.
 * Schema changes run in onUpgrade, which applies every step from the installed version up to
 * DATABASE_VERSION in order. SharedPreferences is injected because the version 2 step resets the
 * stored SynchronizationService last-update value.
 */
package ru.telrotix.app.database;

import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.List;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.services.SynchronizationService;

/**
 * Database helper
 */
public class DatabaseHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "cache.db";
    /**
     * Raising this number makes the helper call onUpgrade with the old number on the next open, so
     * each increase needs a matching step there.
     */
    private static final int DATABASE_VERSION = 4;

    @Inject SharedPreferences mSharedPreferences;

    public DatabaseHelper(Application application) {
        // The cast requires the Application to be a DaggerApplication; mSharedPreferences must be
        // set here because onUpgrade reads it, and onUpgrade runs only once a database is opened.
        super(application, DATABASE_NAME, null, DATABASE_VERSION);
        ((DaggerApplication) application).getApplicationComponent().inject(this);
    }

    /**
     * Select all rows from DB table
     * @param table Table name
     * @return Query cursor
     */
    public Cursor selectAllRowsFromTable(@NonNull String table) {
        SQLiteDatabase database = getReadableDatabase();
        // Null columns, selection, grouping and order give SELECT * over the whole table; the
        // caller owns the returned Cursor and must close it.
        return database.query(table, null, null, null, null, null, null);
    }

    /**
     * Select all rows from DB table with sort criteria
     * @param table Table name
     * @param sortField Sort field
     * @param isDescending Is sort direction descending
     * @return Query cursor
     */
    public Cursor selectAllRowsFromTable(
            @NonNull String table,
            @NonNull String sortField,
            boolean isDescending
    ) {
        SQLiteDatabase database = getReadableDatabase();
        // sortField goes into ORDER BY as written, so it must be a valid column or expression;
        // e.g. ("date", true) yields "date DESC".
        String sort = sortField + (isDescending ? " DESC" : " ASC");
        return database.query(table, null, null, null, null, null, sort);
    }

    /**
     * Insert or update all rows in DB table
     * @param table Table name
     * @param values Values
     */
    public void insertOrUpdateRowsInTable(@NonNull String table, @NonNull List<ContentValues> values) {
        SQLiteDatabase database = getWritableDatabase();
        for (ContentValues value: values) {
            // With CONFLICT_IGNORE a row whose key already exists is skipped, and the call then
            // returns -1 instead of a row id.
            final long result = database.insertWithOnConflict(
                    table,
                    null,
                    value,
                    SQLiteDatabase.CONFLICT_IGNORE
            );
            if (result == -1) {
                String where = "id = ?";
                // Each ContentValues must carry an "id" entry, since a missing one makes toString
                // run on null; e.g. a row with existing id 5 is ignored on insert, then updated
                // where id = 5.
                String[] whereArgs = new String[] { value.get("id").toString() };
                database.update(table, value, where, whereArgs);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps are cumulative and ordered: from version 1 all three run, from version 3 only the
        // fourth, which needs the comment table the third creates.
        if (oldVersion < 2) {
            // The preference write uses apply(), which saves asynchronously and is not part of any
            // database transaction.
            mSharedPreferences
                    .edit()
                    .putString(SynchronizationService.LAST_UPDATE_KEY, SynchronizationService.DEFAULT_DATE_TIME)
                    .apply();
            updateToVersion2(db);
        }
        if (oldVersion < 3) {
            updateToVersion3(db);
        }
        if (oldVersion < 4) {
            updateToVersion4(db);
        }
    }

    /**
     * Update database to version 2
     * @param database Database
     */
    private void updateToVersion2(SQLiteDatabase database) {
        // All three ALTERs share one transaction; SQLite accepts NOT NULL on an added column only
        // with a non-null default, so existing receipts get 0 in each new column.
        database.beginTransaction();
        // add new columns to receipt table
        database.execSQL(
                "ALTER TABLE receipt" +
                " ADD COLUMN premium" +
                " INTEGER NOT NULL DEFAULT 0;"
        );
        database.execSQL(
                "ALTER TABLE receipt" +
                " ADD COLUMN premium_cell_height" +
                " INTEGER NOT NULL DEFAULT 0;"
        );
        database.execSQL(
                "ALTER TABLE receipt" +
                " ADD COLUMN reward" +
                " INTEGER NOT NULL DEFAULT 0;"
        );
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Update database to version 3
     * @param database Database
     */
    private void updateToVersion3(SQLiteDatabase database) {
        database.beginTransaction();
        // add new columns to receipt table
        database.execSQL(
                "ALTER TABLE receipt" +
                " ADD COLUMN comments" +
                " INTEGER NOT NULL DEFAULT 0;"
        );
        // create comments table
        database.execSQL(
                "CREATE TABLE comment (" +
                "id INTEGER, " +
                "receipt_id INTEGER, " +
                "comment_text TEXT NOT NULL, " +
                "user_name TEXT NOT NULL, " +
                "user_image TEXT NOT NULL, " +
                "parent_user_name TEXT, " +
                "date TEXT NOT NULL, " +
                "level INTEGER NOT NULL, " +
                "path TEXT NOT NULL, " +
                "PRIMARY KEY(id)" +
                ");"
        );
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Update database to version 4
     * @param database Database
     */
    private void updateToVersion4(SQLiteDatabase database) {
        // Cached comments are deleted before user_id is added, so no existing row is left holding
        // the default 0 in place of a real user id.
        database.beginTransaction();
        // update comments table
        database.execSQL("DELETE FROM comment;");
        database.execSQL(
                "ALTER TABLE comment" +
                " ADD COLUMN user_id" +
                " INTEGER NOT NULL DEFAULT 0;"
        );
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
