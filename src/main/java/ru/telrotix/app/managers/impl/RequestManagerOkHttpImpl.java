/*
 * Makes blocking HTTP GET and POST calls with OkHttp and returns the response body as a string, or
 * null when the call throws. The constructor asks the application's Dagger component to inject the
 * logging manager that the catch blocks use. For that reason the Application passed in must be a
 * DaggerApplication.
 */
package ru.telrotix.app.managers.impl;

import android.app.Application;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.managers.LoggingManager;
import ru.telrotix.app.managers.RequestManager;

public class RequestManagerOkHttpImpl implements RequestManager {
    @Inject
    LoggingManager mLoggingManager;

    private static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    public RequestManagerOkHttpImpl(Application application) {
        ((DaggerApplication) application).getApplicationComponent().inject(this);
    }

    /**
     * Both request methods of this instance share this one client.
     */
    private OkHttpClient mClient = new OkHttpClient();

    @Override
    public String get(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        try {
            // execute() runs synchronously on the calling thread. The body is read whatever the
            // HTTP status is, so an error response's body comes back the same way as a success.
            Response response = mClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            // Any failure, including a missing body, is logged at debug level and turns into the
            // null return below.
            mLoggingManager.debug(e.getMessage());
        }

        return null;
    }

    @Override
    public String post(String url, String json) {
        // The body is sent with the JSON media type and a UTF-8 charset.
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        try {
            Response response = mClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            mLoggingManager.debug(e.getMessage());
        }

        return null;
    }
}
