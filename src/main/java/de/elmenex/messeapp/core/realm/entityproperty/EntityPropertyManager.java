/*
 * Repository for EntityProperty rows in one Realm, built through Builder with an optional realm
 * and a data source. Each write goes through a Realm.Transaction callback that runs at once inside
 * an open transaction and otherwise via executeTransaction. saveConfirmed keys each property by
 * hashing key and value, merges in the sources of a stored row with that key, adds this source and
 * stores the property. setConfirmedWhere sets the confirmed mark, and handleUnconfirmed removes
 * this source from unconfirmed rows, deleting those left without one.
 */
package de.elmenex.messeapp.core.realm.entityproperty;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.ArrayList;

public final class EntityPropertyManager
implements Repository {
    private Realm realm;
    // Set when the builder opened the realm itself, so close() releases it.
    private boolean ownsRealm;
    /**
     * Package-visible so the callbacks can read it; confirm adds it, handleUnconfirmed removes it
     * and throws DataException when it is null.
     */
    ContentType dataSource;

    private EntityPropertyManager() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        if (this.ownsRealm) {
            this.realm.close();
        }
    }

    /**
     * A null property or type changes nothing; otherwise the flags are read, extended and written
     * back through setTypes.
     */
    private void addType(EntityProperty entityProperty, ContentType contentType) {
        if (entityProperty == null || contentType == null) {
            return;
        }
        EnumSet<ContentType> enumSet = this.getTypes(entityProperty);
        enumSet.add(contentType);
        this.setTypes(entityProperty, enumSet);
    }

    public void updateKey(EntityProperty entityProperty) {
        // For example, key "color" and value "red" hash "colorred"; a null part is concatenated as
        // "null".
        entityProperty.a(StringHasher.md5(entityProperty.e() + entityProperty.f()));
    }

    public EnumSet<ContentType> getTypes(EntityProperty entityProperty) {
        return ContentType.fromFlags(entityProperty.c());
    }

    public List<EntityProperty> handleAllUnconfirmed() {
        return this.handleUnconfirmed(this.realm.where(EntityProperty.class));
    }

    /**
     * Returns detached copies of the rows it deleted. For example, with source A a row flagged {A,
     * B} keeps {B} and stays, while a row flagged {A} is copied out and removed.
     */
    public List<EntityProperty> handleUnconfirmed(RealmQuery<EntityProperty> query) {
        if (this.dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        ArrayList arrayList = new ArrayList();
        Realm.Transaction transaction = CollectUnconfirmedCallback.create(this, query, arrayList);
        // Runs directly inside a running transaction, otherwise opens one.
        if (this.realm.isInTransaction()) {
            transaction.execute(this.realm);
        } else {
            this.realm.executeTransaction(transaction);
        }
        return arrayList;
    }

    public void saveConfirmed(Collection<EntityProperty> collection) {
        // A null collection is ignored; an empty one still opens a transaction that stores
        // nothing.
        if (collection == null) {
            return;
        }
        Realm.Transaction transaction = SaveCallback.create(this, collection);
        if (this.realm.isInTransaction()) {
            transaction.execute(this.realm);
        } else {
            this.realm.executeTransaction(transaction);
        }
    }

    /**
     * The key is recomputed before the check, so the exception reports the new key. A stored row
     * with the same key keeps its sources. Without a dataSource, a row must already carry at least
     * one source.
     */
    void confirm(Collection<EntityProperty> collection) {
        for (EntityProperty entityProperty : collection) {
            this.updateKey(entityProperty);
            // Looks for a stored row under the freshly computed key; none means the property will
            // be a new row.
            EntityProperty stored = this.realm.where(EntityProperty.class).equalTo("realmId", entityProperty.getId()).findFirst();
            if (stored != null) {
                EnumSet<ContentType> types = this.getTypes(entityProperty);
                // Union of incoming and stored sources: e.g. incoming {} and stored {A}, with data
                // source B, end as {A, B} after addType.
                types.addAll(this.getTypes(stored));
                this.setTypes(entityProperty, types);
            }
            // For example, with no dataSource, empty incoming flags and a stored {A}, the merged
            // {A} passes. With no stored row it throws, and earlier properties stay changed.
            if (this.dataSource == null && this.getTypes(entityProperty).isEmpty()) {
                throw new DataException("there is no data source specified for the given EntityProperty: " + entityProperty.getId());
            }
            this.addType(entityProperty, this.dataSource);
            entityProperty.a(true);
        }
    }

    /**
     * Removing a type that is not in the set leaves the flags unchanged but still writes them.
     */
    final void removeType(EntityProperty entityProperty, ContentType contentType) {
        if (entityProperty == null || contentType == null) {
            return;
        }
        EnumSet<ContentType> enumSet = this.getTypes(entityProperty);
        enumSet.remove(contentType);
        this.setTypes(entityProperty, enumSet);
    }

    public void setConfirmed(boolean bl) {
        this.setConfirmedWhere(bl, this.realm.where(EntityProperty.class));
    }

    /**
     * When dataSource is set, only properties carrying it are changed; otherwise every matched one
     * is.
     */
    public void setConfirmedWhere(boolean bl, RealmQuery<EntityProperty> query) {
        Realm.Transaction transaction = SetConfirmedCallback.create(this, query, bl);
        if (this.realm.isInTransaction()) {
            transaction.execute(this.realm);
        } else {
            this.realm.executeTransaction(transaction);
        }
    }

    /**
     * Wrapped so a stored property can be written from outside a transaction; on an unmanaged
     * property inside confirm it only sets the field.
     */
    public void setTypes(EntityProperty entityProperty, EnumSet<ContentType> enumSet) {
        Realm.Transaction transaction = SetTypesCallback.create(entityProperty, enumSet);
        if (this.realm.isInTransaction()) {
            transaction.execute(this.realm);
        } else {
            this.realm.executeTransaction(transaction);
        }
    }

    public static final class Builder
    implements RepositoryBuilder {
        private EntityPropertyManager manager = new EntityPropertyManager();

        private Builder() {
        }

        @Override
        public RepositoryBuilder realm(Object object) {
            // A non-Realm argument fails with ClassCastException.
            return this.realm((Realm)object);
        }

        public Builder realm(Realm realm) {
            this.manager.realm = realm;
            return this;
        }

        public Builder contentType(ContentType contentType) {
            this.manager.dataSource = contentType;
            return this;
        }

        public Repository buildRepository() {
            return this.build();
        }

        /**
         * Opens the realm from AppContext's configuration only when none was set, marking it owned
         * so close() releases it. Each build on the same builder returns the same manager.
         */
        public EntityPropertyManager build() {
            if (this.manager.realm == null) {
                this.manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                this.manager.ownsRealm = true;
            }
            return this.manager;
        }
    }

}
