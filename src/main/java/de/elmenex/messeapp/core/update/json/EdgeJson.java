/*
 * Immutable JSON value for a typed, weighted link to a target string, read from the keys "type",
 * "target" and "weight". Equality and hashing cover all three fields, with the double compared by
 * its bit pattern rather than with ==.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class EdgeJson {
    @NotNull
    private final String type;
    @NotNull
    private final String target;
    /**
     * A primitive double, so it can never be null, unlike the two strings.
     */
    private final double weight;

    public EdgeJson(@JsonProperty("type") @NotNull String type, @JsonProperty("target") @NotNull String target, @JsonProperty("weight") double weight) {
        this.type = type;
        this.target = target;
        this.weight = weight;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getTarget() {
        return this.target;
    }

    public final double getWeight() {
        return this.weight;
    }

    @NotNull
    public final EdgeJson copy(@JsonProperty("type") @NotNull String type, @JsonProperty("target") @NotNull String target, @JsonProperty("weight") double weight) {
        return new EdgeJson(type, target, weight);
    }

    @Override
    public String toString() {
        return "EdgeJson(type=" + this.type + ", target=" + this.target + ", weight=" + this.weight + ")";
    }

    @Override
    public int hashCode() {
        String type = this.type;
        int result = (type != null ? type.hashCode() : 0) * 31;
        String target = this.target;
        result = (result + (target != null ? target.hashCode() : 0)) * 31;
        // Folds the 64 raw bits into an int by XORing the high and low halves. For weight 1.0 the
        // bits are 0x3FF0000000000000, which gives 0x3FF00000.
        long weightBits = Double.doubleToLongBits(this.weight);
        return result + (int)(weightBits ^ weightBits >>> 32);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof EdgeJson && Objects.equals(this.type, ((EdgeJson)o).type) && Objects.equals(this.target, ((EdgeJson)o).target) && Double.compare(this.weight, ((EdgeJson)o).weight) == 0) {
            return true;
        } else {
            return false;
        }

    }
}
