package de.elmenex.messeapp.core.update.exception;

/**
 * Thrown when a running update was cancelled, so the work done so far is dropped.
 */
public class UpdateCancelledException extends Exception {

    public UpdateCancelledException() {
        super("update cancelled");
    }
}
