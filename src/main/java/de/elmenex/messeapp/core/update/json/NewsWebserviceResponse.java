/*
 * Models a news response that carries a language value under the JSON key "lang" and news items
 * under the key "ns". The constructor and copy both reject null for either field. lang has no
 * getter and is read only by equals, hashCode and toString, so two responses with the same items
 * but different lang values are unequal.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsWebserviceResponse {
    @NotNull
    private final String lang;
    @NotNull
    private final ArrayList<NewsItemJson> newsItems;

    public NewsWebserviceResponse(@JsonProperty("lang") @NotNull String lang, @JsonProperty("ns") @NotNull ArrayList<NewsItemJson> newsItems) {
        super();
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(newsItems, "newsItems");
        this.lang = lang;
        this.newsItems = newsItems;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing items through it changes this
     * object's equality and hash.
     */
    @NotNull
    public final ArrayList<NewsItemJson> getNewsItems() {
        return this.newsItems;
    }

    @NotNull
    public final NewsWebserviceResponse copy(@JsonProperty("lang") @NotNull String lang, @JsonProperty("ns") @NotNull ArrayList<NewsItemJson> newsItems) {
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(newsItems, "newsItems");
        return new NewsWebserviceResponse(lang, newsItems);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof NewsWebserviceResponse) {
                NewsWebserviceResponse response = (NewsWebserviceResponse)other;
                if (Intrinsics.areEqual(this.lang, response.lang) && Intrinsics.areEqual(this.newsItems, response.newsItems)) {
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
        int itemsHash = 0;
        String language = this.lang;
        // Uses the usual 31-based combination, lang's hash times 31 plus the items hash. For
        // example, lang "a" (hash 97) with an empty list (hash 1) gives 97*31+1 = 3008.
        int result = (language != null ? language.hashCode() : 0) * 31;
        ArrayList<NewsItemJson> items = this.newsItems;
        if (items != null) {
            itemsHash = items.hashCode();
        }

        return result + itemsHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "NewsWebserviceResponse(lang=" + this.lang + ", newsItems=" + this.newsItems + ")";
    }
}
