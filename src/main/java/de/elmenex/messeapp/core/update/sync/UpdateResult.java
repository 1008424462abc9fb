package de.elmenex.messeapp.core.update.sync;

/**
 * Outcome of a data update, posted in UpdateTypes once the update is over (several at once, e.g.
 * SUCCESS with FILE_ERROR when single files failed).
 */
public enum UpdateResult {
    SUCCESS,
    CANCELED,
    ERROR,
    FILE_ERROR,
    OFFLINE
}
