/*
 * Holds the list of news sources delivered under the JSON key "newsSources", bound to the
 * constructor parameter through @JsonProperty. The class acts as a value holder: equality, hash
 * and string form all come from that one list, and copy builds a new instance around whatever list
 * it is given.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class NewsSourcesWebserviceResponse {
    @NotNull
    private final ArrayList<NewsSourceJson> newsSources;

    /**
     * Throws when newsSources is null. The list reference is stored as-is, so later changes to the
     * caller's list show through this object.
     */
    public NewsSourcesWebserviceResponse(@JsonProperty("newsSources") @NotNull ArrayList<NewsSourceJson> newsSources) {
        Intrinsics.checkParameterIsNotNull(newsSources, "newsSources");

        this.newsSources = newsSources;
    }

    @NotNull
    public final ArrayList<NewsSourceJson> getNewsSources() {
        return newsSources;
    }

    @NotNull
    public final NewsSourcesWebserviceResponse copy(@JsonProperty("newsSources") @NotNull ArrayList<NewsSourceJson> newsSources) {
        Intrinsics.checkParameterIsNotNull(newsSources, "newsSources");

        return new NewsSourcesWebserviceResponse(newsSources);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NewsSourcesWebserviceResponse) {
                NewsSourcesWebserviceResponse response = (NewsSourcesWebserviceResponse)other;
                if (Intrinsics.areEqual(this.newsSources, response.newsSources)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ArrayList<NewsSourceJson> sources = this.newsSources;
        // Equals the list's own hash, so two responses whose lists hold equal elements in the same
        // order hash alike.
        int result = sources != null ? sources.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "NewsSourcesWebserviceResponse(newsSources=" + this.newsSources + ')';
    }
}
