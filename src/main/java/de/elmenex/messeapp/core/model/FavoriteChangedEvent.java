package de.elmenex.messeapp.core.model;

import de.elmenex.messeapp.core.realm.relation.RelationRecord;

/**
 * Posted on the EventBus after a detail page saved a changed favourite state; carries the saved
 * record.
 */
public class FavoriteChangedEvent {

    private final RelationRecord record;

    public FavoriteChangedEvent(RelationRecord record) {
        this.record = record;
    }

    public RelationRecord getRecord() {
        return record;
    }
}
