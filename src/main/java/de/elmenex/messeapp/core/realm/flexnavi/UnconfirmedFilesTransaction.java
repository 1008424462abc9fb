package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Body of FlexNaviFileRepository.getUnconfirmed. It adds its output to the list the caller passed
 * in.
 */
final class UnconfirmedFilesTransaction implements Realm.Transaction {

    private final FlexNaviFileRepository repository;
    private final RealmQuery query;
    private final List results;

    private UnconfirmedFilesTransaction(FlexNaviFileRepository repository, RealmQuery query, List results) {
        this.repository = repository;
        this.query = query;
        this.results = results;
    }

    public static Realm.Transaction create(FlexNaviFileRepository repository, RealmQuery query, List result) {
        return new UnconfirmedFilesTransaction(repository, query, result);
    }

    public void execute(Realm realm) {
        // "confirmed" must match the FlexNaviFile field name.
        RealmQuery<FlexNaviFile> query = this.query.equalTo("confirmed", false);
        RealmResults<FlexNaviFile> unconfirmed = query.findAll();

        for (FlexNaviFile file : unconfirmed) {
            repository.removeFlag(file, repository.dataSource);
            // Only files with no flag left go to the result and are deleted. Files still flagged by
            // another source are kept.
            if (repository.getFlags(file).isEmpty())  {
                // The result entry is taken before the file is deleted.
                results.add(realm.copyFromRealm(file, 0));
                file.deleteFromRealm();
            }
        }
    }
}
