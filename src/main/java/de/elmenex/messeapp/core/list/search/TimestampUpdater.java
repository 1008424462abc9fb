/*
 * Consumes the items selected by dispatchChange and records a contact entry for each through the
 * owner's data store, inside the transaction opened by notifyChange.
 */
package de.elmenex.messeapp.core.list.search;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.reactivex.functions.Consumer;

final class TimestampUpdater implements Consumer {
    private final long timestamp;
    private final boolean inverted;
    private final BaseRealmList owner;

    private TimestampUpdater(BaseRealmList baseRealmList, long ts, boolean invert) {
        owner = baseRealmList;
        timestamp = ts;
        inverted = invert;
    }

    public static Consumer of(BaseRealmList baseRealmList, long ts, boolean invert) {
        return new TimestampUpdater(baseRealmList, ts, invert);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Expects the data store to return a RelationRecord for each item.
        RelationRecord relation = (RelationRecord) owner.dataStore.get((Identifiable) o);
        // inverted receives dispatchChange's updateTimestamp, so type 0 changes store false here
        // and type 1 changes store true.
        relation.setRelation(new ContactEntry(timestamp, !inverted));
    }
}
