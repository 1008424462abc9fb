/*
 * Writes one confirmed value to a single Category through setEnabled, the same setter
 * prepareForSave uses; CategoryManager.setConfirmed runs it inline or in its own transaction.
 */
package de.elmenex.messeapp.core.realm.category;

import io.realm.Realm;

final class SetCategoryConfirmedTransaction implements Realm.Transaction {

    private final Category category;
    private final boolean confirmed;

    private SetCategoryConfirmedTransaction(Category category, boolean confirmed) {
        this.category = category;
        this.confirmed = confirmed;
    }

    public static Realm.Transaction create(Category category, boolean confirmed) {
        return new SetCategoryConfirmedTransaction(category, confirmed);
    }

    @Override
    public void execute(Realm realm) {
        category.setEnabled(confirmed);
    }

}
