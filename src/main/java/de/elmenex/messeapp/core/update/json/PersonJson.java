/*
 * Pairs two required string references read from the JSON keys "r" and "fr" and stored as idRef
 * and functionIdRef. Equality, hash and string form use both fields, and copy builds a fresh
 * instance from the values passed in.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PersonJson {
    @NotNull
    private final String idRef;
    @NotNull
    private final String functionIdRef;

    /**
     * A null value for either argument throws before any field is assigned, so an instance never
     * holds a null reference.
     */
    public PersonJson(@JsonProperty("r") @NotNull String idRef, @JsonProperty("fr") @NotNull String functionIdRef) {
        super();
        Intrinsics.checkParameterIsNotNull(idRef, "idRef");
        Intrinsics.checkParameterIsNotNull(functionIdRef, "functionIdRef");
        this.idRef = idRef;
        this.functionIdRef = functionIdRef;
    }

    @NotNull
    public final String getIdRef() {
        return this.idRef;
    }

    @NotNull
    public final String getFunctionIdRef() {
        return this.functionIdRef;
    }

    @NotNull
    public final PersonJson copy(@JsonProperty("r") @NotNull String idRef, @JsonProperty("fr") @NotNull String functionIdRef) {
        Intrinsics.checkParameterIsNotNull(idRef, "idRef");
        Intrinsics.checkParameterIsNotNull(functionIdRef, "functionIdRef");
        return new PersonJson(idRef, functionIdRef);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PersonJson) {
                PersonJson person = (PersonJson)other;
                if (Intrinsics.areEqual(this.idRef, person.idRef) && Intrinsics.areEqual(this.functionIdRef, person.functionIdRef)) {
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
        String value = this.idRef;
        // idRef is weighted by 31 and functionIdRef is added. For example, "a" (97) and "b" (98)
        // give 97*31+98 = 3105, while the swapped pair gives 98*31+97 = 3135, so the order of the
        // two fields matters.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.functionIdRef;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "PersonJson(idRef=" + this.idRef + ", functionIdRef=" + this.functionIdRef + ")";
    }
}
