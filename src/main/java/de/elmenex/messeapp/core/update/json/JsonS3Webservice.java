/*
 * Retrofit interface for three GET requests to JSON files named relative to the service's base
 * URL, each returning a Call that the caller still has to execute or enqueue.
 */
package de.elmenex.messeapp.core.update.json;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;

public interface JsonS3Webservice {
    @GET("routing.json")
    @NotNull
    Call<RoutingWebserviceResponse> routing();

    @GET("news.json")
    @NotNull
    Call<NewsWebserviceResponse> news();

    @GET("newsSources.json")
    @NotNull
    Call<NewsSourcesWebserviceResponse> newsSources();
}
