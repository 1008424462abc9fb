/*
 * JSON body of a sync call: the device's current time, the last sync time, and the favourites
 * changed since then.
 */
package de.elmenex.messeapp.core.favorites;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FavoriteSyncRequest {

    @JsonProperty
    public String currentTime;

    @JsonProperty
    public String lastSyncTime;

    @JsonProperty
    public List<FavoriteRecord> changedFavorites;
}
