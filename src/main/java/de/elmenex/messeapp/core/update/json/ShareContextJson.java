/*
 * Holds a required id and three optional strings, title, shorttext and text, read from the JSON
 * keys of the same names. Only id is checked in the constructor and in copy. The other three may
 * be null or missing, and their getters then return null. Equality compares all four fields with
 * null-safe checks, so a null title matches only another null title.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareContextJson {
    @NotNull
    private final String id;
    @Nullable
    private final String title;
    @Nullable
    private final String shorttext;
    @Nullable
    private final String text;

    /**
     * Throws only for a null id. Any mix of null title, shorttext and text is accepted.
     */
    public ShareContextJson(@JsonProperty("id") @NotNull String id, @JsonProperty("title") @Nullable String title, @JsonProperty("shorttext") @Nullable String shorttext, @JsonProperty("text") @Nullable String text) {
        super();
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.id = id;
        this.title = title;
        this.shorttext = shorttext;
        this.text = text;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getShorttext() {
        return this.shorttext;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * copy takes every field, so a caller changing one value must supply the other three, for
     * example from the getters.
     */
    @NotNull
    public final ShareContextJson copy(@JsonProperty("id") @NotNull String id, @JsonProperty("title") @Nullable String title, @JsonProperty("shorttext") @Nullable String shorttext, @JsonProperty("text") @Nullable String text) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return new ShareContextJson(id, title, shorttext, text);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ShareContextJson) {
                ShareContextJson context = (ShareContextJson)other;
                if (Intrinsics.areEqual(this.id, context.id) && Intrinsics.areEqual(this.title, context.title) && Intrinsics.areEqual(this.shorttext, context.shorttext) && Intrinsics.areEqual(this.text, context.text)) {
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
        int textHash = 0;
        String value = this.id;
        // Each null optional field contributes 0 before the next multiplication by 31. For id "a"
        // with the other three fields null, the result is 97*31*31*31 = 2889727.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shorttext;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.text;
        if (value != null) {
            textHash = value.hashCode();
        }

        return result + textHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "ShareContextJson(id=" + this.id + ", title=" + this.title + ", shorttext=" + this.shorttext + ", text=" + this.text + ")";
    }
}
