/*
 * Wraps a RelationRecord; isActive is true only when its relation exists, has a timestamp above
 * zero and is not marked deleted.
 */
package de.elmenex.messeapp.core.model;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

public class SessionStatus {
    public RelationRecord entity;

    public SessionStatus(RelationRecord entity) { this.entity = entity; }

    public boolean isActive() {
        ContactEntry relation = entity.getRelation();
        return relation != null && relation.timestamp > 0L && !relation.deleted;
    }
}
