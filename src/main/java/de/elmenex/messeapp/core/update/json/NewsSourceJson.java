package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;

/**
 * One entry of newsSources.json: the source id, the feed url and the source type name ("rss",
 * "youtube", "vimeo" ...), which the updater maps onto NewsSource.SourceType.
 */
public final class NewsSourceJson {
    @NotNull
    private final String id;
    @NotNull
    private final String url;
    @NotNull
    private final String type;

    public NewsSourceJson(@JsonProperty("id") @NotNull String id, @JsonProperty("url") @NotNull String url, @JsonProperty("type") @NotNull String type) {
        this.id = id;
        this.url = url;
        this.type = type;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "NewsSourceJson(id=" + this.id + ", url=" + this.url + ", type=" + this.type + ")";
    }
}
