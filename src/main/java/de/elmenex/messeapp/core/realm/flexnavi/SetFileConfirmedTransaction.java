/*
 * Transaction body that writes one file's confirmed mark; FlexNaviFileRepository.findById runs it
 * with true whenever an existing file is found, so a lookup also confirms.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;

final class SetFileConfirmedTransaction implements Realm.Transaction {

    private final FlexNaviFile file;
    private final boolean confirmed;

    private SetFileConfirmedTransaction(FlexNaviFile file, boolean confirmed) {
        this.file = file;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(FlexNaviFile file, boolean confirmed) {
        return new SetFileConfirmedTransaction(file, confirmed);
    }

    public void execute(Realm realm) {
        file.setConfirmed(confirmed);
    }
}
