/*
 * Retrofit interface for the navigation request, which joins fixed query parameters in the path
 * with the entries of a caller-supplied map.
 */
package de.elmenex.messeapp.core.update.json;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface JsonWebservice {

    @GET("navigation?os=android&format=json&apiVersion=20")
    @NotNull
    Call<NavigationJson> navigation(@NotNull @QueryMap Map<String, String> params);
}
