/*
 * Dagger module supplying the app's networking singletons. One LibraryContext, built from the
 * server address, API key and application, is the source of the user, recipe and comment services.
 * That same UserService supplies the OkHttpClient's token. The client and a plain Gson back the
 * Retrofit instance from which FeedService is created, while SynchronizationService is built from
 * the application directly.
 */
package ru.telrotix.app.modules;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.services.FeedService;
import ru.telrotix.app.services.SynchronizationService;
import ru.telrotix.shared.di.LibraryContext;
import ru.telrotix.shared.service.CommentService;
import ru.telrotix.shared.service.RecipeService;
import ru.telrotix.shared.service.UserService;

@dagger.Module
public class NetworkModule {

    // The server the app talks to; the "telrotix.server" system property points it elsewhere
    private static final String SERVER_PROPERTY = "telrotix.server";
    /**
     * Passed to LibraryContext and also sent on every OkHttp request as X-API-Key.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * The property is read afresh on each call, but only LibraryContext and Retrofit call this,
     * each once as singletons. It must therefore be set before either is created to take effect.
     */
    private static String serverUrl() {
        return System.getProperty(SERVER_PROPERTY, SynchronizationService.BASE_URL);
    }

    @Provides
    @Singleton
    LibraryContext providesServiceFactory(Application application) {
        return new LibraryContext(serverUrl(), API_KEY, (DaggerApplication) application);
    }

    @Provides
    @Singleton
    UserService providesUserService(LibraryContext libraryContext) {
        return libraryContext.getUserService();
    }

    @Provides
    @Singleton
    RecipeService providesRecipeService(LibraryContext libraryContext) {
        return libraryContext.getRecipeService();
    }

    @Provides
    @Singleton
    CommentService providesCommentService(LibraryContext libraryContext) {
        return libraryContext.getCommentService();
    }

    @Provides
    @Singleton
    SynchronizationService providesSynchronizationService(Application application) {
        return new SynchronizationService(application);
    }

    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient(final UserService userService) {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder request = chain.request().newBuilder().header("X-API-Key", API_KEY);
                        // The token is fetched per request, so one obtained after the client was
                        // built is still sent. With no token the header is left out and the
                        // request carries the key alone.
                        String token = userService.getTokenProvider().getToken();
                        if (token != null) {
                            request.header(UserService.TokenProvider.HEADER, token);
                        }
                        return chain.proceed(request.build());
                    }
                })
                .build();
    }

    @Provides
    @Singleton
    Gson providesGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    FeedService providesFeedService(Retrofit retrofit) {
        return retrofit.create(FeedService.class);
    }
}
