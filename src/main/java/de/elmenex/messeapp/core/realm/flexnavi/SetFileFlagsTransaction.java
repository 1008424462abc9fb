/*
 * Transaction body for FlexNaviFileRepository.setFlags, which addFlag and removeFlag also go
 * through.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetFileFlagsTransaction implements Realm.Transaction {

    private final FlexNaviFile file;
    private final EnumSet flags;

    private SetFileFlagsTransaction(FlexNaviFile file, EnumSet flags) {
        this.file = file;
        this.flags = flags;
    }

    public static Realm.Transaction create(FlexNaviFile file, EnumSet flags) {
        return new SetFileFlagsTransaction(file, flags);
    }

    public void execute(Realm realm) {
        // The EnumSet is packed into an int and stored in position, where getFlags unpacks it with
        // ContentType.fromFlags.
        file.setPosition(ContentType.toFlags(flags));
    }
}
