/*
 * Sends HTTP requests to the telrotix API on a cached thread pool and returns Futures of decoded
 * responses. Each public method builds a path with query parameters and submits a GetHandler. On a
 * pool thread, the handler calls the injected RequestManager with BASE_URL plus that path and
 * gives the body to Gson along with a prebuilt response type. The constructor's injection fills
 * the RequestManager and Gson fields, so they are set before any handler runs. Callers block on or
 * poll the Future to get the Response, or the exception thrown in call().
 */
package ru.telrotix.app.services;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.managers.RequestManager;
import ru.telrotix.app.models.Advertise;
import ru.telrotix.app.models.Age;
import ru.telrotix.app.models.Category;
import ru.telrotix.app.models.Like;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.models.Response;

public class NetworkService {
    public final static String BASE_URL = "https://telrotix.ru";

    public final static String DEFAULT_DATE = "2016-01-01 00:00:00";

    /**
     * TypeToken subclasses keep the full generic type, including the list element type, which a
     * plain class literal would erase; Gson needs that type to build the nested model lists.
     */
    private final static Type AGE_RESPONSE_TYPE = new TypeToken<Response<ArrayList<Age>>>() {}.getType();
    private final static Type CATEGORY_RESPONSE_TYPE = new TypeToken<Response<ArrayList<Category>>>() {}.getType();
    private final static Type RECEIPT_RESPONSE_TYPE = new TypeToken<Response<ArrayList<Receipt>>>() {}.getType();
    private final static Type LIKE_RESPONSE_TYPE = new TypeToken<Response<Like>>() {}.getType();
    private final static Type ADVERTISE_RESPONSE_TYPE = new TypeToken<Response<ArrayList<Advertise>>>() {}.getType();

    /**
     * A cached pool creates threads on demand and reuses idle ones, so calls made at the same time
     * run without waiting for a fixed number of workers.
     */
    private final ExecutorService mExecutorService = Executors.newCachedThreadPool();

    @Inject
    RequestManager mRequestManager;

    @Inject
    Gson mGson;

    public NetworkService(Application application) {
        ((DaggerApplication) application).getApplicationComponent().inject(this);
    }

    public Future<Response<ArrayList<Advertise>>> getAdvertises() {
        return mExecutorService.submit(new GetHandler<>("/api.php?action=banners", ADVERTISE_RESPONSE_TYPE));
    }

    public Future<Response<ArrayList<Age>>> getAges() {
        return getAges(DEFAULT_DATE);
    }

    public Future<Response<ArrayList<Age>>> getAges(String fromDate) {
        return mExecutorService.submit(new GetHandler<>("/api.php?action=ages&from_date=" + fromDate, AGE_RESPONSE_TYPE));
    }

    public Future<Response<ArrayList<Category>>> getCategories() {
        return getCategories(DEFAULT_DATE);
    }

    public Future<Response<ArrayList<Category>>> getCategories(String fromDate) {
        return mExecutorService.submit(new GetHandler<>("/api.php?action=categories&from_date=" + fromDate, CATEGORY_RESPONSE_TYPE));
    }

    public Future<Response<ArrayList<Receipt>>> getReceipts() {
        return getReceipts(DEFAULT_DATE);
    }

    public Future<Response<ArrayList<Receipt>>> getReceipts(String fromDate) {
        return mExecutorService.submit(new GetHandler<>("/api.php?action=feed_v2&from_date=" + fromDate, RECEIPT_RESPONSE_TYPE));
    }

    /**
     * Despite its name, this sends a GET request. For example, id 7 and lval 1 give the path
     * /api.php?action=like&id=7&lval=1.
     */
    public Future<Response<Like>> postLike(int id, int lval) {
        return mExecutorService.submit(new GetHandler<>(String.format("/api.php?action=like&id=%d&lval=%d", id, lval), LIKE_RESPONSE_TYPE));
    }

    private class GetHandler<V> implements Callable<Response<V>> {
        protected String mUrlPath;
        protected Type mType;

        GetHandler(String urlPath, Type type) {
            mUrlPath = urlPath;
            mType = type;
        }

        @Override
        public Response<V> call() throws Exception {
            String response = mRequestManager.get(BASE_URL + mUrlPath);
            return mGson.fromJson(response, mType);
        }
    }

    /**
     * Works like GetHandler but sends mJson as the request body through RequestManager.post,
     * reusing the parent's path and type fields for the URL and decoding.
     */
    private class PostHandler<V> extends GetHandler<V> {
        private String mJson;

        PostHandler(String urlPath, String json, Type type) {
            super(urlPath, type);
            this.mJson = json;
        }

        @Override
        public Response<V> call() throws Exception {
            String response = mRequestManager.post(BASE_URL + mUrlPath, mJson);
            return mGson.fromJson(response, mType);
        }
    }
}
