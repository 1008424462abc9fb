/*
 * Writes a source set onto one Item as its encoded flags value, replacing whatever flags it had.
 * EventDateManager runs it inline or in its own transaction so the change happens inside a write.
 */
package de.elmenex.messeapp.core.realm.event;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetEventDateSourcesTransaction implements Realm.Transaction {

    private final Item eventDate;
    private final EnumSet sources;

    private SetEventDateSourcesTransaction(Item eventDate, EnumSet sources) {
        this.eventDate = eventDate;
        this.sources = sources;
    }

    public static Realm.Transaction create(Item eventDate, EnumSet sources) {
        return new SetEventDateSourcesTransaction(eventDate, sources);
    }

    @Override
    public void execute(Realm realm) {
        eventDate.setFlags(ContentType.toFlags(sources));
    }
}
