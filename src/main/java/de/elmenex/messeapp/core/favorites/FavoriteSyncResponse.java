/*
 * JSON answer to a sync call: the server's favourites and its current time.
 */
package de.elmenex.messeapp.core.favorites;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FavoriteSyncResponse {

    @JsonProperty
    public List<FavoriteRecord> favorites;

    @JsonProperty
    public String currentTime;
}
