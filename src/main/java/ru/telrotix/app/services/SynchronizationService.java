/*
 * Keeps a local database and in-memory stores in step with a remote feed. enqueueWork dispatches
 * on the intent action. A cache load copies the database into the filter, receipt and comment
 * stores on a single background thread. A sync or refetch asks the feed service for changes since
 * the stored last-update timestamp. A successful response is written to the database on that same
 * thread, the stores are reloaded, the timestamp advances and a success broadcast follows; an
 * HTTP, network or processing failure sends the fail broadcast instead.
 */
package ru.telrotix.app.services;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.models.Age;
import ru.telrotix.app.models.Category;
import ru.telrotix.app.models.Comment;
import ru.telrotix.app.models.Feed;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.FilterStore;
import ru.telrotix.app.stores.ReceiptStore;

public class SynchronizationService {
    /**
     * Intent actions understood by enqueueWork; any other action is only logged.
     */
    public static final String SYNCHRONIZE = "synchronize";
    public static final String LOAD_CACHE = "load_cache";
    public static final String REFETCH = "refetch";

    /**
     * Actions of the local broadcasts: success after a completed sync, fail on any error, and
     * cache-loaded each time the stores are refilled from the database.
     */
    public static final String SUCCESS_UPDATE_NOTIFICATION = "success_update";
    public static final String FAIL_UPDATE_NOTIFICATION = "fail_update";
    public static final String CACHE_LOADED_NOTIFICATION = "cache_loaded";

    /**
     * SharedPreferences key of the timestamp passed to the feed service as the starting point of a
     * sync.
     */
    public static final String LAST_UPDATE_KEY = "last_update";

    public static final String BASE_URL = "https://kitchen-sync.example";
    /**
     * Used when no timestamp is stored or an old-format value can't be parsed; its length of 24
     * characters also separates current values from old ones.
     */
    public static final String DEFAULT_DATE_TIME = "2020-03-31T00:00:00.000Z";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("UTC");
    /**
     * SimpleDateFormat keeps mutable state, so every use of this shared instance is wrapped in a
     * block synchronized on it.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_FORMAT);

    /**
     * Earlier stored timestamps use this 19-character layout in Moscow local time and are
     * converted to the UTC format when read.
     */
    public static final String OLD_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final TimeZone OLD_TIME_ZONE = TimeZone.getTimeZone("Europe/Moscow");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat OLD_DATE_TIME_FORMATTER = new SimpleDateFormat(OLD_DATE_TIME_FORMAT);

    private final Application mApplication;
    /**
     * One worker thread runs both cache loads and database writes, so they execute one at a time
     * in submission order.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    @Inject
    LoggingManager mLoggingManager;
    @Inject
    DatabaseService mDatabaseService;
    @Inject
    FilterStore mFilterStore;
    @Inject
    ReceiptStore mReceiptStore;
    @Inject
    AdvertiseStore mAdvertiseStore;
    @Inject
    CommentStore mCommentStore;
    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    FeedService mFeedService;

    static {
        DATE_TIME_FORMATTER.setTimeZone(TIME_ZONE);
        OLD_DATE_TIME_FORMATTER.setTimeZone(OLD_TIME_ZONE);
    }

    public SynchronizationService(Application application) {
        mApplication = application;
        ((DaggerApplication) mApplication).getApplicationComponent().inject(this);
    }

    /**
     * Returns at once; the work continues on the network callback or the worker thread. REFETCH
     * differs from SYNCHRONIZE only in the flag passed to the feed request.
     */
    public void enqueueWork(Intent intent) {
        if (LOAD_CACHE.equals(intent.getAction())) {
            mLoggingManager.debug("(* SynchronizationService *) Cache loading started");

            loadCachedDataAsync();
        } else if (SYNCHRONIZE.equals(intent.getAction())) {
            mLoggingManager.debug("(* SynchronizationService *) Synchronization started");

            synchronizeData(false);
        } else if (REFETCH.equals(intent.getAction())) {
            mLoggingManager.debug("(* SynchronizationService *) Refetch started");

            synchronizeData(true);
        } else {
            mLoggingManager.debug("(* SynchronizationService *) Unknown synchronization action ");
        }
    }

    /**
     * A null throwable, as passed for an unsuccessful HTTP status, skips logging but still
     * broadcasts failure.
     */
    private void sendErrorBroadcast(Throwable throwable) {
        if (throwable != null)
            mLoggingManager.debug(throwable.getMessage());

        Intent intent = new Intent(FAIL_UPDATE_NOTIFICATION);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mApplication);
        broadcastManager.sendBroadcast(intent);
    }

    private void synchronizeData(boolean refetch) {
        String lastUpdate = mSharedPreferences.getString(LAST_UPDATE_KEY, DEFAULT_DATE_TIME);

        // A value shorter than 24 characters is taken as the old layout: for a 19-character value,
        // it is parsed in Moscow time and reformatted as UTC before the request.
        if (lastUpdate.length() < DEFAULT_DATE_TIME.length()) {
            try {
                Date date = OLD_DATE_TIME_FORMATTER.parse(lastUpdate);
                synchronized (DATE_TIME_FORMATTER) {
                    lastUpdate = DATE_TIME_FORMATTER.format(date);
                }
            }
            catch (Exception exception) {
                // Если не удалось прочесть время в старом формате
                lastUpdate = DEFAULT_DATE_TIME;
                mLoggingManager.info("OldLastUpdateDateParseFail");
            }
        }

        // Captured before the request is sent, so the next sync starts from when this request was
        // issued rather than from when its response was handled.
        final Date date = new Date();
        Call<Feed> call = mFeedService.getFeed(lastUpdate, refetch);
        call.enqueue(new Callback<Feed>() {
            @Override
            public void onResponse(@NotNull Call<Feed> call, @NotNull final Response<Feed> response) {
                // A non-2xx status counts as failure and leaves the stored timestamp unchanged, so
                // the next sync asks from the same point.
                if (response.isSuccessful() == false) {
                    sendErrorBroadcast(null);
                    return;
                }

                mExecutorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mDatabaseService.insertOrUpdateAges(response.body().getAges());
                            mDatabaseService.insertOrUpdateCategories(response.body().getCategories());
                            List<Receipt> receipts = response.body().getRecipes();
                            // Before the server copies overwrite the database, liked, favourite,
                            // favourite order and reward are carried over from the stored receipt
                            // with the same id; receipts not yet stored keep the values they
                            // arrived with.
                            for (final Receipt r : receipts) {
                                Receipt storedReceipt = mReceiptStore.getReceiptById(r.getId());
                                if (storedReceipt != null) {
                                    r.setLiked(storedReceipt.isLiked());
                                    r.setFavourite(storedReceipt.isFavourite());
                                    r.setFavouriteOrder(storedReceipt.getFavouriteOrder());
                                    r.setReward(storedReceipt.isReward());
                                }
                            }
                            mDatabaseService.insertOrUpdateReceipts(receipts);
                            mDatabaseService.updateReceiptLikes(response.body().getLikes());
                            mDatabaseService.updateReceiptComments(response.body().getComments());
                            mAdvertiseStore.setAdvertises(response.body().getBanners());

                            // Refreshes the stores from the data just written, which also sends
                            // the cache-loaded broadcast ahead of the success one.
                            loadCachedData();

                            // The timestamp advances only after every write above succeeded; an
                            // exception jumps to the error broadcast and leaves it as it was.
                            SharedPreferences.Editor editor = mSharedPreferences.edit();
                            String newValue;
                            synchronized (DATE_TIME_FORMATTER) {
                                newValue = DATE_TIME_FORMATTER.format(date);
                            }
                            editor.putString(LAST_UPDATE_KEY, newValue);
                            editor.apply();
                            mLoggingManager.debug("(* SynchronizationService *) New last update date: " + newValue);

                            Intent intent = new Intent(SUCCESS_UPDATE_NOTIFICATION);
                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mApplication);
                            broadcastManager.sendBroadcast(intent);

                            mLoggingManager.debug("(* SynchronizationService *) Data synchronized");
                        } catch (Exception exception) {
                            sendErrorBroadcast(exception);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NotNull Call<Feed> call, @NotNull Throwable throwable) {
                sendErrorBroadcast(throwable);
            }
        });
    }

    /**
     * Replaces the filter, receipt and comment stores with everything currently in the database;
     * both callers run it on the worker thread.
     */
    private void loadCachedData() {
        List<Age> ages = mDatabaseService.selectAllAges();
        mFilterStore.setAges(ages);

        List<Category> categories = mDatabaseService.selectAllCategories();
        mFilterStore.setCategories(categories);

        List<Receipt> receipts = mDatabaseService.selectAllReceipts();
        mReceiptStore.setReceipts(receipts);

        List<Comment> comments = mDatabaseService.selectAllComments();
        mCommentStore.setComments(comments);

        Intent intent = new Intent(CACHE_LOADED_NOTIFICATION);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mApplication);
        broadcastManager.sendBroadcast(intent);

        mLoggingManager.debug("(* SynchronizationService *) Cache loaded");
    }

    /**
     * Queued behind any sync already on the worker thread, so it reads the database after that
     * sync's writes.
     */
    private void loadCachedDataAsync() {
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                loadCachedData();
            }
        });
    }
}
