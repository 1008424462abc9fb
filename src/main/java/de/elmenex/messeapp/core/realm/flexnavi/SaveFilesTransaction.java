/*
 * Transaction body for FlexNaviFileRepository.saveAll, which runs it directly or through
 * executeTransaction.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;

import java.util.Collection;

final class SaveFilesTransaction implements Realm.Transaction {

    private final FlexNaviFileRepository repository;
    private final Collection files;

    private SaveFilesTransaction(FlexNaviFileRepository repository, Collection files) {
        this.repository = repository;
        this.files = files;
    }

    public static Realm.Transaction create(FlexNaviFileRepository repository, Collection files) {
        return new SaveFilesTransaction(repository, files);
    }

    public void execute(Realm realm) {
        // Preparation comes first so copied rows carry the data source flag, the confirmed mark
        // and the stored updatedAt; a DataException thrown here stops before anything is copied.
        repository.prepareForSave(files);
        realm.copyToRealmOrUpdate(files);
    }
}
