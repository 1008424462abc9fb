/*
 * Pairs a Throwable with an UpdateResult value in two public, mutable fields.
 */
package de.elmenex.messeapp.core.model.update;

import de.elmenex.messeapp.core.update.sync.UpdateResult;

public class UpdateFailure {
    public Throwable error;
    public UpdateResult step;
}
