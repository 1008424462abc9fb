/*
 * Immutable JSON value for an image address (key "u") with a numeric version (key "v"), compared
 * and hashed by both, so the same URL with a new version counts as a different image.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ImageJson {
    @NotNull
    private final String url;
    private final long version;

    public ImageJson(@JsonProperty("u") @NotNull String url, @JsonProperty("v") long version) {
        this.url = url;
        this.version = version;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final ImageJson copy(@JsonProperty("u") @NotNull String url, @JsonProperty("v") long version) {
        return new ImageJson(url, version);
    }

    @Override
    public String toString() {
        return "ImageJson(url=" + this.url + ", version=" + this.version + ")";
    }

    @Override
    public int hashCode() {
        String url = this.url;
        int result = (url != null ? url.hashCode() : 0) * 31;
        long version = this.version;
        // Reduces the 64-bit version to 32 bits by XORing its halves. A version of 1 hashes to 1,
        // added after the URL hash has been multiplied by 31.
        return result + (int)(version ^ version >>> 32);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Any difference in type, URL or version returns false. Reaching the final true means
            // either the same reference or a full match.
            if (!(o instanceof ImageJson) || !Objects.equals(this.url, ((ImageJson)o).url) || this.version != ((ImageJson)o).version) {
                return false;
            }
        }
        return true;
    }
}
