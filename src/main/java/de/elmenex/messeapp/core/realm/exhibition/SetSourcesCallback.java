/*
 * Overwrites a Hall's stored source bitmask with the flags ContentType.toFlags builds from the
 * given set. HallManager.setSources runs it, and addSource and removeSource reach it after reading
 * and editing the current set.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetSourcesCallback implements Realm.Transaction {

    private final Hall hall;
    private final EnumSet sources;

    private SetSourcesCallback(Hall hall, EnumSet sources) {
        this.hall = hall;
        this.sources = sources;
    }

    public static Realm.Transaction create(Hall hall, EnumSet sources) {
        return new SetSourcesCallback(hall, sources);
    }

    @Override
    public void execute(Realm realm) {
        hall.setDataSources(ContentType.toFlags(sources));
    }
}
