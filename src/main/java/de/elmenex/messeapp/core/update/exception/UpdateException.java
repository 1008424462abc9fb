package de.elmenex.messeapp.core.update.exception;

/**
 * Thrown by an update step that failed; it aborts the whole update.
 */
public class UpdateException extends RuntimeException {

    public UpdateException(String message) {
        super(message);
    }
}
