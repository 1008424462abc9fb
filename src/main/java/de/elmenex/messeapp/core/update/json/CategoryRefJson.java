/*
 * Immutable value read from JSON that pairs a required reference string (key "r") with an optional
 * Boolean flag (key "d"); instances compare and hash by both fields, so two refs to the same id
 * differ when their flags differ.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryRefJson {
    @NotNull
    private final String idRef;
    @Nullable
    private final Boolean direct;

    public CategoryRefJson(@JsonProperty("r") @NotNull String idRef, @JsonProperty("d") @Nullable Boolean direct) {
        this.idRef = idRef;
        this.direct = direct;
    }

    @NotNull
    public final String getIdRef() {
        return this.idRef;
    }

    @NotNull
    public final CategoryRefJson copy(@JsonProperty("r") @NotNull String idRef, @JsonProperty("d") @Nullable Boolean direct) {
        return new CategoryRefJson(idRef, direct);
    }

    @Override
    public String toString() {
        return "CategoryRefJson(idRef=" + this.idRef + ", direct=" + this.direct + ")";
    }

    @Override
    public int hashCode() {
        String idRef = this.idRef;
        int result = (idRef != null ? idRef.hashCode() : 0) * 31;
        Boolean direct = this.direct;
        return result + (direct != null ? direct.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof CategoryRefJson && Objects.equals(this.idRef, ((CategoryRefJson)o).idRef) && Objects.equals(this.direct, ((CategoryRefJson)o).direct);
    }
}
