/*
 * Retrofit interface for one POST to a path built from personId, sending the person id again, the
 * topic name, the access key and a timestamp as headers and a FavoriteSyncRequest as the body.
 */
package de.elmenex.messeapp.core.favorites;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

interface FavoriteSyncResource {
    @POST("{personId}")
    Call<FavoriteSyncResponse> syncFavorites(
        @Path("personId") String personId,
        @Header("personId") String personId2,
        @Header("topicName") String topicName,
        @Header("personAccessKey") String accessKey,
        @Header("timestamp") long timestamp,
        @Body FavoriteSyncRequest request
    );
}
