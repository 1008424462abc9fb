package de.elmenex.common.data.repository.exception;

/**
 * Thrown by a repository when its own state (e.g. a missing data source) does not allow the
 * requested operation.
 */
public class RepositoryException extends RuntimeException {

    public RepositoryException(String message) {
        super(message);
    }
}
