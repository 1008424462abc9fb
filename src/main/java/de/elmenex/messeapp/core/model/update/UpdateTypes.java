/*
 * Wraps an EnumSet of UpdateResult values in a public field; the constructor stores the given set
 * without copying it.
 */
package de.elmenex.messeapp.core.model.update;

import de.elmenex.messeapp.core.update.sync.UpdateResult;

import java.util.EnumSet;

public class UpdateTypes {
    public EnumSet<UpdateResult> types;

    public UpdateTypes(EnumSet<UpdateResult> types) {
        this.types = types;
    }
}
