/*
 * Stores CalendarContext entries in a Realm and tracks which content types supplied each one. A
 * builder sets the Realm and an optional data source. Save calls run
 * SaveCalendarContextsTransaction, which calls back into prepareForSave to merge the manager's
 * source into each entry's flag set and mark it active before the upsert. Each write runs inside
 * the caller's open transaction when there is one, otherwise in its own.
 */
package de.elmenex.messeapp.core.realm.bookmarks;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

public final class CalendarContextManager implements Repository {
    private Realm realm;
    /**
     * True only when build() opened the Realm; close() then closes it, and a supplied Realm stays
     * open.
     */
    private boolean ownsRealm;

    /**
     * Source added to every saved entry; null means each entry must already carry a source.
     */
    private ContentType dataSource;

    private CalendarContextManager() {

    }

    public static CalendarContextManagerBuilder builder() {
        return new CalendarContextManagerBuilder();
    }

    @Override
    public void close() {
        if(ownsRealm) {
            realm.close();
        }
    }

    /**
     * Example: stored flags for {A} and source B give {A, B}; adding a source already present
     * leaves the set unchanged.
     */
    private void addDataSource(CalendarContext context, ContentType source) {
        if(context == null || source == null) {
            return;
        }

        EnumSet<ContentType> dataSources = getDataSources(context);

        dataSources.add(source);

        setDataSources(context, dataSources);
    }

    public EnumSet<ContentType> getDataSources(CalendarContext context) {
        return ContentType.fromFlags(context.c());
    }

    public void saveCalendarContext(CalendarContext calendarContext) {
        saveCalendarContexts(Collections.singleton(calendarContext));
    }

    public void saveCalendarContexts(Collection<CalendarContext> calendarContext) {
        if(calendarContext == null) {
            return;
        }

        Realm.Transaction transaction = SaveCalendarContextsTransaction.create(this, calendarContext);

        if(realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Runs inside the save transaction, so the nested setDataSources call executes inline. Throws
     * DataException when neither the manager nor the entry has a source, and the upsert that
     * follows never runs.
     */
    void prepareForSave(Collection<CalendarContext> contexts) {
        for (CalendarContext context : contexts) {
            if (dataSource == null && getDataSources(context).isEmpty()) {
                throw new DataException("there is no data source specified for the given CalendarContext: " + context.getId());
            }

            addDataSource(context, dataSource);

            context.a(true);
        }
    }

    public void setDataSources(CalendarContext context, EnumSet<ContentType> dataSources) {
        Realm.Transaction transaction = SetCalendarDataSourcesTransaction.create(context, dataSources);

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class CalendarContextManagerBuilder implements RepositoryBuilder {
        private CalendarContextManager manager = new CalendarContextManager();

        private CalendarContextManagerBuilder() {

        }

        /**
         * Throws ClassCastException when the dependency is not a Realm.
         */
        @Override
        public RepositoryBuilder realm(Object dependency) {
            return realm((Realm) dependency);
        }

        public Repository buildRepository() {
            return build();
        }

        public CalendarContextManagerBuilder realm(Realm realm) {
            manager.realm = realm;

            return this;
        }

        public CalendarContextManagerBuilder contentType(ContentType dataSource) {
            manager.dataSource = dataSource;

            return this;
        }

        /**
         * Returns the same manager each time it is called; without a supplied Realm it opens one
         * from the app configuration and takes ownership of it.
         */
        public CalendarContextManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                manager.ownsRealm = true;
            }

            return manager;
        }
    }
}
