/*
 * Immutable JSON value pairing a name with an info text, both read under keys of the same names.
 * It is compared and hashed by both strings.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class LocalizedContentJson {
    @NotNull
    private final String name;
    @NotNull
    private final String info;

    /**
     * Both keys are bound to constructor parameters. The stored strings are returned as they are
     * by the getters.
     */
    public LocalizedContentJson(@JsonProperty("name") @NotNull String name, @JsonProperty("info") @NotNull String info) {
        this.name = name;
        this.info = info;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getInfo() {
        return this.info;
    }

    @NotNull
    public final LocalizedContentJson copy(@JsonProperty("name") @NotNull String name, @JsonProperty("info") @NotNull String info) {
        return new LocalizedContentJson(name, info);
    }

    @Override
    public String toString() {
        return "LocalizedContentJson(name=" + this.name + ", info=" + this.info + ")";
    }

    @Override
    public int hashCode() {
        String value = this.name;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.info;
        // Hash is name.hashCode() times 31 plus info.hashCode(). For name "a" (97) and info "" (0)
        // that gives 3007.
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof LocalizedContentJson && Objects.equals(this.name, ((LocalizedContentJson)o).name) && Objects.equals(this.info, ((LocalizedContentJson)o).info);
    }
}
