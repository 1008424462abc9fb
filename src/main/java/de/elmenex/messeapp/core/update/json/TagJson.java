/*
 * Wraps a single required tag name read from the JSON key "t". Its equality, hash and text form
 * follow that name alone.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TagJson {
    @NotNull
    private final String tagName;

    /**
     * A null name throws. Any non-null string is stored unchanged.
     */
    public TagJson(@JsonProperty("t") @NotNull String tagName) {
        super();
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        this.tagName = tagName;
    }

    @NotNull
    public final String getTagName() {
        return this.tagName;
    }

    @NotNull
    public final TagJson copy(@JsonProperty("t") @NotNull String tagName) {
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        return new TagJson(tagName);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TagJson) {
                TagJson tag = (TagJson)other;
                if (Intrinsics.areEqual(this.tagName, tag.tagName)) {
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
        String name = this.tagName;
        // The hash is just the name's String hash, so the tag "a" hashes to 97 and equal names
        // always produce equal hashes.
        int result = name != null ? name.hashCode() : 0;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "TagJson(tagName=" + this.tagName + ")";
    }
}
