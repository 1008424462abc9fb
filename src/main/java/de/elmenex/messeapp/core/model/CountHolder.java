/*
 * Stores an int count given at construction; no member exposes it.
 */
package de.elmenex.messeapp.core.model;

public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
