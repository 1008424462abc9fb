package de.elmenex.messeapp.core.realm.category;

import io.realm.Realm;

import java.util.Collection;

/**
 * Prepares the categories (id, data source, enabled) and inserts or updates them. An exception
 * from prepareForSave stops the write.
 */
final class SaveCategoriesTransaction implements Realm.Transaction {

    private final CategoryManager manager;
    private final Collection categories;

    private SaveCategoriesTransaction(CategoryManager manager, Collection categories) {
        this.manager = manager;
        this.categories = categories;
    }

    public static Realm.Transaction create(CategoryManager manager, Collection categories) {
        return new SaveCategoriesTransaction(manager, categories);
    }

    @Override
    public void execute(Realm realm) {
        manager.prepareForSave(categories);
        realm.copyToRealmOrUpdate(categories);
    }

}
