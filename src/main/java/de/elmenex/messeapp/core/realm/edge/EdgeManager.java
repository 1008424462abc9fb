/*
 * Repository for Edge rows in one Realm, set up through Builder with an optional realm and the
 * ContentType it works for. Each write is packed in a Realm.Transaction callback. The callback
 * runs at once when a transaction is open and otherwise through executeTransaction, so these
 * methods can nest. An edge's sources live as flags in its priority int. saveConfirmed keys, tags
 * and stores edges, setConfirmedWhere flips the confirmed mark, and handleUnconfirmed removes this
 * source from unconfirmed edges and deletes those left without any.
 */
package de.elmenex.messeapp.core.realm.edge;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public final class EdgeManager
implements Repository {
    private Realm realm;
    // Set when the builder opened the realm itself, so close() releases it.
    private boolean ownsRealm;
    /**
     * The source this manager adds on confirm and removes from unconfirmed edges; it is
     * package-visible so the callbacks can read it. It may be null, but handleUnconfirmed refuses
     * to run then.
     */
    ContentType dataSource;

    private EdgeManager() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only a realm opened by build() is closed; one passed to realm(...) stays open.
     */
    @Override
    public void close() {
        if (this.ownsRealm) {
            this.realm.close();
        }
    }

    /**
     * Read-modify-write of the flags; a null edge or type changes nothing.
     */
    private void addType(Edge edge, ContentType contentType) {
        if (edge == null || contentType == null) {
            return;
        }
        EnumSet<ContentType> enumSet = this.getTypes(edge);
        enumSet.add(contentType);
        this.setTypes(edge, enumSet);
    }

    public void deleteInvalid() {
        Realm.Transaction transaction = DeleteInvalidCallback.getInstance();
        // Runs directly inside a running transaction, otherwise opens one.
        if (this.realm.isInTransaction()) {
            transaction.execute(this.realm);
        } else {
            this.realm.executeTransaction(transaction);
        }
    }

    public void updateKey(Edge edge) {
        // Hashes the plain concatenation of source id, target id, length and type name. For
        // example, ids "n1" and "n2", length 12.5 and type "DOOR" hash "n1n212.5DOOR". Source and
        // target must be non-null.
        edge.a(StringHasher.md5(edge.h().getId() + edge.i().getId() + edge.k_() + edge.k()));
    }

    public EnumSet<ContentType> getTypes(Edge edge) {
        return ContentType.fromFlags(edge.f());
    }

    public List<Edge> handleAllUnconfirmed() {
        return this.handleUnconfirmed(this.realm.where(Edge.class));
    }

    /**
     * The result holds detached copies of the deleted edges, while unconfirmed edges still
     * carrying another source stay stored. For example, flags {A, B} with source A leave {B}, and
     * flags {A} become empty so the edge is removed.
     */
    public List<Edge> handleUnconfirmed(RealmQuery<Edge> query) {
        if (this.dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        ArrayList<Edge> arrayList = new ArrayList<Edge>();
        Realm.Transaction transaction = CollectUnconfirmedCallback.create(this, query, arrayList);
        if (this.realm.isInTransaction()) {
            transaction.execute(this.realm);
        } else {
            this.realm.executeTransaction(transaction);
        }
        return arrayList;
    }

    public void saveConfirmed(Collection<Edge> collection) {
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
     * Called by SaveCallback inside its transaction to recompute each key, add this manager's
     * source and set confirmed. copyToRealmOrUpdate then overwrites any stored row with that key,
     * so sources held only by the stored row are not kept. An edge with no sources and no
     * dataSource throws DataException, and earlier edges in the collection stay changed.
     */
    void confirm(Collection<Edge> collection) {
        for (Edge edge : collection) {
            this.updateKey(edge);
            if (this.dataSource == null && this.getTypes(edge).isEmpty()) {
                throw new DataException("there is no data source specified for the given Edge: " + edge.getId());
            }
            this.addType(edge, this.dataSource);
            edge.a(true);
        }
    }

    final void removeType(Edge edge, ContentType contentType) {
        if (edge == null || contentType == null) {
            return;
        }
        EnumSet<ContentType> enumSet = this.getTypes(edge);
        enumSet.remove(contentType);
        this.setTypes(edge, enumSet);
    }

    public void setConfirmed(boolean bl) {
        this.setConfirmedWhere(bl, this.realm.where(Edge.class));
    }

    public void setConfirmedWhere(boolean bl, RealmQuery<Edge> query) {
        Realm.Transaction transaction = SetConfirmedCallback.create(this, query, bl);
        if (this.realm.isInTransaction()) {
            transaction.execute(this.realm);
        } else {
            this.realm.executeTransaction(transaction);
        }
    }

    /**
     * The transaction is needed for a stored edge; for an unmanaged edge inside confirm it only
     * sets the field within the running transaction.
     */
    public void setTypes(Edge edge, EnumSet<ContentType> enumSet) {
        Realm.Transaction transaction = SetTypesCallback.create(edge, enumSet);
        if (this.realm.isInTransaction()) {
            transaction.execute(this.realm);
        } else {
            this.realm.executeTransaction(transaction);
        }
    }

    public static final class Builder
    implements RepositoryBuilder {
        private EdgeManager manager = new EdgeManager();

        private Builder() {
        }

        @Override
        public RepositoryBuilder realm(Object object) {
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
         * Opens the realm from AppContext's configuration only when none was given, and marks it
         * owned so close() releases just that realm. Each build call on one builder returns the
         * same manager.
         */
        public EdgeManager build() {
            if (this.manager.realm == null) {
                this.manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
                this.manager.ownsRealm = true;
            }
            return this.manager;
        }
    }

}
