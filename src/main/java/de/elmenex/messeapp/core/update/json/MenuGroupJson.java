/*
 * Immutable wrapper around a list of item id strings, read from the JSON key "items", whose order
 * and contents define equality and hashing.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class MenuGroupJson {
    /**
     * The reference is final but the list itself is a mutable ArrayList.
     */
    @NotNull
    private final ArrayList<String> itemIds;

    public MenuGroupJson(@JsonProperty("items") @NotNull ArrayList<String> itemIds) {
        this.itemIds = itemIds;
    }

    @NotNull
    public final ArrayList<String> getItemIds() {
        // Returns the stored list itself, so changes made through it alter this object's equals
        // and hashCode results.
        return this.itemIds;
    }

    @NotNull
    public final MenuGroupJson copy(@JsonProperty("items") @NotNull ArrayList<String> itemIds) {
        return new MenuGroupJson(itemIds);
    }

    @Override
    public String toString() {
        return "MenuGroupJson(itemIds=" + this.itemIds + ")";
    }

    @Override
    public int hashCode() {
        ArrayList<String> itemIds = this.itemIds;
        // With a single field the hash is the list's own hash, with no factor of 31.
        return itemIds != null ? itemIds.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MenuGroupJson && Objects.equals(this.itemIds, ((MenuGroupJson)o).itemIds);
    }
}
