/*
 * Overwrites a StandBinding's source bitmask with the flags ContentType.toFlags builds from the
 * given set. StandManager.setSources runs it, so addSource and removeSource both end here.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetStandSourcesCallback implements Realm.Transaction {

    private final StandBinding stand;
    private final EnumSet sources;

    private SetStandSourcesCallback(StandBinding stand, EnumSet sources) {
        this.stand = stand;
        this.sources = sources;
    }

    public static Realm.Transaction create(StandBinding stand, EnumSet sources) {
        return new SetStandSourcesCallback(stand, sources);
    }

    @Override
    public void execute(Realm realm) {
        // The bitmask is kept in the index field, which StandManager.getSources decodes again
        // through ContentType.fromFlags.
        stand.setIndex(ContentType.toFlags(sources));
    }
}
