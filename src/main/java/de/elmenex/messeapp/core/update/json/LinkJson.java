/*
 * Immutable JSON value for a link, made of a type, a target and a title. It reads them from the
 * short keys "ty", "u" and "t", so the field names differ from the wire names. Equality and
 * hashing cover all three strings in that order.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class LinkJson {
    @NotNull
    private final String type;
    @NotNull
    private final String target;
    @NotNull
    private final String title;

    /**
     * The annotations bind the short JSON keys to constructor parameters, so Jackson creates the
     * object through this constructor rather than through setters.
     */
    public LinkJson(@JsonProperty("ty") @NotNull String type, @JsonProperty("u") @NotNull String target, @JsonProperty("t") @NotNull String title) {
        this.type = type;
        this.target = target;
        this.title = title;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getTarget() {
        return this.target;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final LinkJson copy(@JsonProperty("ty") @NotNull String type, @JsonProperty("u") @NotNull String target, @JsonProperty("t") @NotNull String title) {
        return new LinkJson(type, target, title);
    }

    @Override
    public String toString() {
        return "LinkJson(type=" + this.type + ", target=" + this.target + ", title=" + this.title + ")";
    }

    @Override
    public int hashCode() {
        String value = this.type;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.target;
        // Each step adds a field's hash and then multiplies by 31, so swapping the target and
        // title strings gives a different hash.
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.title;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Short-circuits on the first field that differs. Objects.equals also accepts null fields
        // despite the NotNull annotations.
        return this == o || o instanceof LinkJson && Objects.equals(this.type, ((LinkJson)o).type) && Objects.equals(this.target, ((LinkJson)o).target) && Objects.equals(this.title, ((LinkJson)o).title);
    }
}
