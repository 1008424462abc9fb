/*
 * Immutable JSON value holding text content for one block: a required default-language entry and
 * an optional German entry, each a name and info pair. Equality and hashing go through both nested
 * values, which compare by their own fields.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalizedBlockJson {
    @NotNull
    private final LocalizedContentJson defaultLang;
    /**
     * Null when the JSON has no "de" key, so callers must be ready to fall back to the
     * default-language entry.
     */
    @Nullable
    private final LocalizedContentJson de;

    /**
     * The JSON key "default" is a Java keyword and cannot serve as a field name, so it is bound
     * here to defaultLang.
     */
    public LocalizedBlockJson(@JsonProperty("default") @NotNull LocalizedContentJson defaultLang, @JsonProperty("de") @Nullable LocalizedContentJson de) {
        this.defaultLang = defaultLang;
        this.de = de;
    }

    @NotNull
    public final LocalizedContentJson getDefaultLang() {
        return this.defaultLang;
    }

    @Nullable
    public final LocalizedContentJson getDe() {
        return this.de;
    }

    @NotNull
    public final LocalizedBlockJson copy(@JsonProperty("default") @NotNull LocalizedContentJson defaultLang, @JsonProperty("de") @Nullable LocalizedContentJson de) {
        return new LocalizedBlockJson(defaultLang, de);
    }

    @Override
    public String toString() {
        return "LocalizedBLockJson(defaultLang=" + this.defaultLang + ", de=" + this.de + ")";
    }

    @Override
    public int hashCode() {
        LocalizedContentJson content = this.defaultLang;
        int result = (content != null ? content.hashCode() : 0) * 31;
        content = this.de;
        // A null German entry adds 0, so a block without one hashes to 31 times the default
        // entry's hash.
        return result + (content != null ? content.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof LocalizedBlockJson && Objects.equals(this.defaultLang, ((LocalizedBlockJson)o).defaultLang) && Objects.equals(this.de, ((LocalizedBlockJson)o).de);
    }
}
