package de.elmenex.messeapp.core.realm.bookmarks;

import io.realm.Realm;

import java.util.Collection;

/**
 * Prepares each context (data source, active flag) before inserting or updating the collection.
 * prepareForSave throws on a context without any data source.
 */
final class SaveCalendarContextsTransaction implements Realm.Transaction {

    private final CalendarContextManager manager;
    private final Collection contexts;

    private SaveCalendarContextsTransaction(CalendarContextManager manager, Collection contexts) {
        this.manager = manager;
        this.contexts = contexts;
    }

    public static Realm.Transaction create(CalendarContextManager manager, Collection contexts) {
        return new SaveCalendarContextsTransaction(manager, contexts);
    }

    @Override
    public void execute(Realm realm) {
        manager.prepareForSave(contexts);
        realm.copyToRealmOrUpdate(contexts);
    }

}
