package de.elmenex.core.errors;

/**
 * Thrown by the repositories when data handed to them can't be stored as asked, e.g. an entity
 * with no data source.
 */
public class DataException extends RuntimeException {

    public DataException(String message) {
        super(message);
    }
}
