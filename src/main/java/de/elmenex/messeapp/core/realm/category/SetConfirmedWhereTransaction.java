/*
 * Sets the confirmed value through setEnabled on each Category the query returns, limited to those
 * whose sources include the manager's source, or on all of them when the manager has none.
 * Example: setAllConfirmed(false) with source B clears {A, B} and {B} but leaves {A} untouched.
 */
package de.elmenex.messeapp.core.realm.category;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetConfirmedWhereTransaction implements Realm.Transaction {

    private final CategoryManager manager;
    private final RealmQuery query;
    private final boolean confirmed;

    private SetConfirmedWhereTransaction(CategoryManager manager, RealmQuery query, boolean confirmed) {
        this.manager = manager;
        this.query = query;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(CategoryManager manager, RealmQuery query, boolean confirmed) {
        return new SetConfirmedWhereTransaction(manager, query, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<Category> objects = query.findAll();

        for (Category category : objects) {
            if (manager.dataSource == null || manager.getDataSources(category).contains(manager.dataSource)) {
                category.setEnabled(confirmed);
            }
        }
    }

}
