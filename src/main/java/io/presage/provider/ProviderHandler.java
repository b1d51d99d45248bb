/*
 * Answers provider-style query, update and delete requests for SDK data, choosing by Key whether
 * to reply from constants, from ProfigDatabase's key/value store and apikey table, or from
 * SettingsStore. The constructor fetches both stores once from the context, and each method then
 * branches on the key. Keys a method does not handle fall through to 0 or null. getApiKey is a
 * static shortcut that builds a handler and reads the API key stored for the caller's own package
 * name.
 */
package io.presage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import io.presage.logging.SdkLogger;
import io.presage.storage.ProfigDatabase;
import io.presage.storage.SettingsStore;

public class ProviderHandler {

    public static final String TAG;

    static {
        TAG = "KyoKusanagi";
    }

    public enum Key {
        SDK_VERSION,
        SDK_BUILD,
        PROFIG,
        ADS_TIMEOUT,
        DATA_OPTIN_ABOVE_V_2_1,
        DATA_OPTIN,
        PROFIG_JSON,
        AAID,
        ADS_OPTIN,
        LAUNCH_OPTIN,
        MY_PROFIG_APIKEY,
        SETTING,
        APIKEY,
        SETTINGS_PATH
    }

    private ProfigDatabase database = null;
    private SettingsStore settings = null;


    public ProviderHandler(final Context context) {
        database = ProfigDatabase.getInstance(context);
        settings = SettingsStore.getInstance(context);
    }

    public static String getApiKey(final Context context) {

        String apiKey = null;

        // Without a usable context there is no package name to look up, so null is returned at
        // once.
        if (context == null || context.getContentResolver() == null) {
            return null;
        }

        final String[] projection = new String[]{"apikey"};
        final String selection = "package = \""
                + context.getPackageName() + "\"";
        Cursor cursor = null;

        final ProviderHandler handler = new ProviderHandler(
                context);

        try {

            // The selection matches rows whose package column equals this app's package name, and
            // the projection limits the result to the apikey column.
            cursor = handler.query(ProviderHandler.Key.APIKEY, projection,
                    selection, null, null);

            // A null cursor triggers one more identical query before giving up.
            if (cursor == null) {
                cursor = handler.query(ProviderHandler.Key.APIKEY, projection,
                        selection, null, null);
            }

            if (cursor != null) {
                // When several rows match, the last one in cursor order wins; an empty cursor
                // leaves apiKey null.
                if (cursor.moveToLast()) {
                    apiKey = cursor
                            .getString(cursor.getColumnIndex("apikey"));
                }
                cursor.close();
            }

        } catch (Exception e) {
            // Any exception from the query or the read is logged rather than thrown, so the caller
            // gets null unless the key was already read.
            SdkLogger.log(TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                try
                {
                    cursor.close();
                }

                catch (Exception e2) {
                    SdkLogger.log(TAG, e2.getMessage(), e2);
                }
            }
        }
        return apiKey;
    }

    public int update(final Key key, final ContentValues values, final String selection,
                      final String[] selectionArgs) {
        if (key == null) {
            return 0;
        }
        // PROFIG writes only when values holds exactly the two entries k and v, otherwise nothing
        // happens; values must be non-null here, and 0 is returned either way.
        if (key == Key.PROFIG) {
            if (values.containsKey("k")
                    && values.containsKey("v") && values.size() == 2)
                database.putValue(values);
            return 0;
        }
        if (key == Key.SETTINGS_PATH) {
            // This is the only branch whose return value comes from storage, the count reported by
            // SettingsStore.
            return settings.update(values, selection, selectionArgs);
        }
        if (key == Key.APIKEY) {
            // replace inserts the row or overwrites one that clashes on a unique column; selection
            // and selectionArgs are not used.
            database.getDatabase().replace("apikey", null, values);
            return 0;
        }
        // AAID follows the same exactly-k-and-v rule as PROFIG; every other key is a no-op
        // returning 0.
        if (key == Key.AAID
                && values.containsKey("k")
                && values.containsKey("v")
                && values.size() == 2) {
            database.putValue(values);
            return 0;
        }
        else {
            return 0;
        }
    }

    public int delete(final Key key, final String selection,
                      final String[] selectionArgs) {
        if (key == null) {
            return 0;
        }
        // Only PROFIG, which clears the stored profig values, and APIKEY, which deletes rows
        // matching selection, change anything; 0 is returned whatever was removed.
        if (key == Key.PROFIG) {
            database.clearProfig();
        } else if (key == Key.APIKEY) {
            SQLiteDatabase db = database.getWritableDatabase();
            db.delete("apikey", selection, selectionArgs);
        }
        return 0;
    }

    public Cursor query(final Key key, final String[] projection, final String selection,
                        final String[] selectionArgs, final String sortOrder) {
        if (key == null) {
            return null;
        }
        // The version, build and DATA_OPTIN keys answer with a one-row in-memory MatrixCursor
        // built from constants without touching storage; DATA_OPTIN always reports 1.
        if (key == Key.SDK_VERSION) {
            String[] newProjection = new String[1];
            newProjection[0] = "sdkversion";
            MatrixCursor matrixCursor = new MatrixCursor(newProjection);
            matrixCursor.addRow(new Object[] { "3.0.8" });
            return matrixCursor;
        } else if (key == Key.SDK_BUILD) {
            String[] newProjection = new String[1];
            newProjection[0] = "sdkbuild";
            MatrixCursor matrixCursor = new MatrixCursor(newProjection);
            matrixCursor.addRow(new Object[] { Integer.valueOf(308) });
            return matrixCursor;
        } else if (key == Key.DATA_OPTIN_ABOVE_V_2_1) {
            // Most remaining keys map to one fixed entry name in the key/value store, for example
            // AAID reads the entry named aaid.
            return database.queryValue("data_optin_v21");
        } else if (key == Key.DATA_OPTIN) {
            final String[] newProjection = new String[2];
            newProjection[0] = "k";
            newProjection[1] = "v";
            final MatrixCursor cursor = new MatrixCursor(newProjection);
            cursor.addRow(new Object[] { "data_optin", Integer.valueOf(1) });
            return cursor;
        } else if (key == Key.ADS_TIMEOUT) {
            return database.queryValue("ads_timeout");
        } else if (key == Key.PROFIG_JSON) {
            return database.queryValue("raw_string");
        } else if (key == Key.AAID) {
            return database.queryValue("aaid");
        } else if (key == Key.ADS_OPTIN) {
            return database.queryValue("ads_optin");
        } else if (key == Key.LAUNCH_OPTIN) {
            return database.queryValue("launch_optin");
        } else if (key == Key.MY_PROFIG_APIKEY) {
            return database.queryValue("apikey");
        } else if (key == Key.SETTING) {
            return settings.query(projection, selection, selectionArgs, sortOrder);
        } else if (key == Key.APIKEY) {
            // APIKEY queries the apikey table itself, passing the caller's projection, selection,
            // arguments and sort order through with no grouping or having clause.
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("apikey");
            return builder.query(database.getDatabase(), projection, selection,
                    selectionArgs, null, null, sortOrder);
        }
        // PROFIG and SETTINGS_PATH have no query branch and get null here.
        return null;
    }

}
