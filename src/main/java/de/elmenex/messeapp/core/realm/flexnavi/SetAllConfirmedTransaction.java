/*
 * Transaction body for FlexNaviFileRepository.setConfirmedIn, writing one confirmed value across
 * the files a query matches.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllConfirmedTransaction implements Realm.Transaction {

    private final FlexNaviFileRepository repository;
    private final RealmQuery query;
    private final boolean confirmed;

    private SetAllConfirmedTransaction(FlexNaviFileRepository repository, RealmQuery query, boolean confirmed) {
        this.repository = repository;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(FlexNaviFileRepository repository, RealmQuery query, boolean confirmed) {
        return new SetAllConfirmedTransaction(repository, query, confirmed);
    }

    public void execute(Realm realm) {
        RealmResults<FlexNaviFile> items = query.findAll();
        for (FlexNaviFile file : items) {
            // With a data source set, files not flagged for it are left untouched; a file flagged
            // only by another source keeps its confirmed value. Without a data source every
            // matched file is changed.
            if (repository.dataSource != null && !repository.getFlags(file).contains(repository.dataSource)) {
                continue;
            }

            file.setConfirmed(confirmed);
        }
    }
}
