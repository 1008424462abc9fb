/*
 * Stores a set of ContentType sources on a DetailPage as the int bitmask from ContentType.toFlags,
 * written into flags by a(int). DetailPageStore.setSources runs it inside an open transaction or
 * through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class FlagsTransaction implements Realm.Transaction {
    private final DetailPage entity;
    private final EnumSet flags;

    private FlagsTransaction(final DetailPage entity, final EnumSet flags) {
        this.entity = entity;
        this.flags = flags;
    }

    public static Realm.Transaction create(final DetailPage entity, final EnumSet flags) {
        return new FlagsTransaction(entity, flags);
    }

    @Override
    public void execute(final Realm realm) {
        entity.a(ContentType.toFlags(flags));
    }
}
