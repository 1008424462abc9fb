/*
 * Writes a source set onto a NewsSource as packed flags. It is one Realm.Transaction that
 * NewsSourceRepository.setSources runs directly or through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.Realm;

import de.elmenex.common.data.repository.ContentType;

import java.util.EnumSet;

final class UpdateSourceFlagsTransaction implements Realm.Transaction {
    private final NewsSource source;
    private final EnumSet<ContentType> sources;

    private UpdateSourceFlagsTransaction(NewsSource source, EnumSet<ContentType> sources) {
        this.source = source;
        this.sources = sources;
    }

    public static Realm.Transaction create(NewsSource source, EnumSet<ContentType> sources) {
        return new UpdateSourceFlagsTransaction(source, sources);
    }

    @Override
    public void execute(Realm realm) {
        // The whole flag value is replaced, so the set passed in must already hold every source to
        // keep.
        source.a(ContentType.toFlags(sources));
    }
}
