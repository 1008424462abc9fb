package de.elmenex.core.errors;

/**
 * Thrown when a lookup that must find at most one stored entry finds several.
 */
public class SyncException extends RuntimeException {

    public SyncException(String message) {
        super(message);
    }
}
