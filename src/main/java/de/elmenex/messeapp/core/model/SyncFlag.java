/*
 * Keeps a final boolean enabled flag; nothing in the class reads it.
 */
package de.elmenex.messeapp.core.model;

public class SyncFlag {
    private final boolean enabled;

    public SyncFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
