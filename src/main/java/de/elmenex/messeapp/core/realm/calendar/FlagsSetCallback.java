/*
 * Transaction that encodes an EnumSet of ContentType values into an int with ContentType.toFlags
 * and stores it on an entity. CustomEntityManager.setFlags uses it after addFlag or removeFlag
 * edit a set taken from getFlags.
 */
package de.elmenex.messeapp.core.realm.calendar;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class FlagsSetCallback implements Realm.Transaction {

    private final CustomEntity entity;

    private final EnumSet flags;

    private FlagsSetCallback(CustomEntity entity, EnumSet flags) {
        this.entity = entity;
        this.flags = flags;
    }

    public static Realm.Transaction create(CustomEntity entity, EnumSet flags) {
        return new FlagsSetCallback(entity, flags);
    }

    @Override
    public void execute(Realm realm) {
        // Replaces the whole bitmask, so flags missing from the set are cleared.
        this.entity.a(ContentType.toFlags(this.flags));
    }
}
