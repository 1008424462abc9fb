/*
 * Checked exception that field lookups throw; DetailPageBuilder catches it, logs it and skips the
 * affected block.
 */
package de.elmenex.messeapp.core.fieldaccess;

public class LookupException extends Exception {

    public LookupException(String message) {
        super(message);
    }
}
