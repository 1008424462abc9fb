/*
 * Immutable JSON entry describing a downloadable file by id, filename, URL, numeric version and
 * size. The five fields are compared and hashed together, so the same id with a newer version
 * counts as a different entry.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class NavigationFileJson {
    @NotNull
    private final String id;
    @NotNull
    private final String filename;
    @NotNull
    private final String url;
    /**
     * Both are primitive longs and cannot be null. Equality compares them with != rather than
     * through Objects.equals.
     */
    private final long version;
    private final long size;

    /**
     * Every JSON key matches its field name exactly, unlike the short keys used by the other link
     * and image types.
     */
    public NavigationFileJson(@JsonProperty("id") @NotNull String id, @JsonProperty("filename") @NotNull String filename, @JsonProperty("url") @NotNull String url, @JsonProperty("version") long version, @JsonProperty("size") long size) {
        this.id = id;
        this.filename = filename;
        this.url = url;
        this.version = version;
        this.size = size;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getFilename() {
        return this.filename;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final long getVersion() {
        return this.version;
    }

    public final long getSize() {
        return this.size;
    }

    @NotNull
    public final NavigationFileJson copy(@JsonProperty("id") @NotNull String id, @JsonProperty("filename") @NotNull String filename, @JsonProperty("url") @NotNull String url, @JsonProperty("version") long version, @JsonProperty("size") long size) {
        return new NavigationFileJson(id, filename, url, version, size);
    }

    @Override
    public String toString() {
        return "NavigationFileJson(id=" + this.id + ", filename=" + this.filename + ", url=" + this.url + ", version=" + this.version + ", size=" + this.size + ")";
    }

    @Override
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.filename;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.url;
        // After the three strings, each long is folded to 32 bits by XORing its halves before
        // being added.
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        long number = this.version;
        result += (int)(number ^ number >>> 32);
        number = this.size;
        // The last step multiplies by 31 and adds the folded size. A size of 5 adds 5, and a size
        // of 2^32 folds to 1.
        return result * 31 + (int)(number ^ number >>> 32);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // The strings are checked first and the two longs last, and the first mismatch returns
            // false.
            if (!(o instanceof NavigationFileJson) || !Objects.equals(this.id, ((NavigationFileJson)o).id) || !Objects.equals(this.filename, ((NavigationFileJson)o).filename) || !Objects.equals(this.url, ((NavigationFileJson)o).url) || this.version != ((NavigationFileJson)o).version || this.size != ((NavigationFileJson)o).size) {
                return false;
            }
        }

        return true;
    }
}
