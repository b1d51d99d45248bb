/*
 * Retrofit interface declaring one GET request for the feed, with modified_at and refetch query
 * parameters.
 */
package ru.telrotix.app.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.telrotix.app.models.Feed;

public interface FeedService {

    @GET("api/v2/feed")
    Call<Feed> getFeed(@Query("modified_at") String modifiedAt, @Query("refetch") boolean refetch);

}
