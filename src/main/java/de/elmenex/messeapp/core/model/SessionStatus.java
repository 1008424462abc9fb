package de.elmenex.messeapp.core.model;

import de.elmenex.lib.data.model.Relation;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

public class SessionStatus {
    public RelationRecord entity;

    public SessionStatus(RelationRecord entity) { this.entity = entity; }

    /**
     * Active only with a relation, a positive id and not deleted. An id of 0 counts as inactive.
     */
    public boolean isActive() {
        Relation relation = entity.getRelation();
        return relation != null && relation.id > 0L && !relation.deleted;
    }
}
