/*
 * Encodes a source set with ContentType.toFlags and stores it as one Group's flags, overwriting
 * the previous value. EventManager runs it inline or in a transaction of its own.
 */
package de.elmenex.messeapp.core.realm.event;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetEventSourcesTransaction implements Realm.Transaction {

    private final Group event;
    private final EnumSet sources;

    private SetEventSourcesTransaction(Group event, EnumSet sources) {
        this.event = event;
        this.sources = sources;
    }

    public static Realm.Transaction create(Group event, EnumSet sources) {
        return new SetEventSourcesTransaction(event, sources);
    }

    @Override
    public void execute(Realm realm) {
        event.setFlags(ContentType.toFlags(sources));
    }
}
