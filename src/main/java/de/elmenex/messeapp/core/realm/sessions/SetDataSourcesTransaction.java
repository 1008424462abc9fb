/*
 * Stores a set of ContentType sources on a SectionPart as the int bitmask from
 * ContentType.toFlags; SectionPartStore.setSources runs it directly inside an open transaction or
 * through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetDataSourcesTransaction implements Realm.Transaction {
    private final SectionPart sectionPart;
    private final EnumSet dataSources;

    private SetDataSourcesTransaction(final SectionPart sectionPart, final EnumSet dataSources) {
        this.sectionPart = sectionPart;
        this.dataSources = dataSources;
    }

    public static Realm.Transaction create(final SectionPart sectionPart, final EnumSet dataSources) {
        return new SetDataSourcesTransaction(sectionPart, dataSources);
    }

    @Override
    public void execute(final Realm realm) {
        // a(int) overwrites flags outright, so the set must hold every source the part should
        // keep.
        sectionPart.a(ContentType.toFlags(dataSources));
    }
}
