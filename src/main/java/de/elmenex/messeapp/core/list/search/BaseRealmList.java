/*
 * Runs Realm queries over one model class for a list screen. attach builds a repository on the
 * app's two Realms. fetchResults runs a filtered, sorted async query and passes each load to a
 * callback, and the list and counter methods read the latest results. runQuery lets a
 * caller-supplied function narrow the base query, then adds a case-insensitive substring match
 * over the search fields. notifyChange opens a write transaction on the secondary Realm and, for
 * items whose ids match, stores a relation through the data store. attach must run before
 * fetching, counting or notifying, since it sets both Realms.
 */
package de.elmenex.messeapp.core.list.search;

import android.util.Log;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.common.data.repository.ManagedResource;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.common.data.repository.RepositoryFactory;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.util.StringFormatter;

import io.reactivex.functions.Function;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;

import java.io.Closeable;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class BaseRealmList<T extends RealmObject & Identifiable, H extends Repository> implements Closeable {
    private static final String tag = BaseRealmList.class.getSimpleName();
    /**
     * Set only when the built repository is a ManagedResource; while it is null, notifyChange does
     * nothing.
     */
    ManagedResource<T, RelationRecord> dataStore;
    protected Realm primaryRealm;
    protected Realm secondaryRealm;
    protected Class<T> modelClass;
    private H handler;
    /**
     * Latest async result set; null before any fetch and after a fetch whose query function
     * returned null, in which case size throws.
     */
    private RealmResults<T> results;

    public BaseRealmList(Class<T> model) {
        modelClass = model;
    }

    public void attach(RepositoryBuilder<Realm> builder) {
        // close() closes both of these Realms along with the handler.
        primaryRealm = AppContext.getInstance().getRealm();
        secondaryRealm = AppContext.getInstance().getUserRealm();
        builder.realm(primaryRealm);
        // Only a RepositoryFactory accepts the secondary Realm; other builders get just the
        // primary one.
        if (builder instanceof RepositoryFactory) {
            ((RepositoryFactory) builder).secondaryRealm(secondaryRealm);
        }
        // The cast to H is unchecked, so a builder of the wrong repository type fails only where
        // the handler is later used as H.
        handler = (H) builder.build();
        if (handler instanceof ManagedResource) dataStore = (ManagedResource<T, RelationRecord>) handler;
    }

    public Realm getPrimaryRealm() {
        return primaryRealm;
    }

    public Realm getSecondaryRealm() {
        return secondaryRealm;
    }

    public H getHandler() {
        return handler;
    }

    /**
     * Results arrive asynchronously through a change listener and replace the previous results,
     * which no longer deliver. A null query delivers an empty list at once.
     */
    public void fetchResults(DataSource.ResultCallback<T> listener, SortSpec sortSpec, String filter, Set<String> fields, Function<RealmQuery<T>, RealmQuery<T>> queryGenerator) {
        if (results != null) results.removeAllChangeListeners();
        RealmQuery<T> query = runQuery(filter, fields, queryGenerator);
        if (query == null) {
            results = null;
            listener.onLoaded(Collections.<T>emptyList());
        } else {
            // Names and sort orders in SortSpec pair up by index; the listener fires when the
            // async query finishes and again whenever matching data changes.
            results = query.findAllSortedAsync(sortSpec.names, sortSpec.sorts);
            results.addChangeListener(ResultsDeliveryListener.of(listener));
        }
    }

    private RealmQuery<T> runQuery(String filter, Set<String> fields, Function<RealmQuery<T>, RealmQuery<T>> queryGenerator) {
        // A blank filter turns off text search; otherwise a filter of "Ber" becomes the pattern
        // *ber*, a contains-match.
        String regex = StringFormatter.isBlank(filter) ? null : '*' + filter.toLowerCase() + '*';
        RealmQuery<T> query = primaryRealm.where(modelClass);
        // A throwing query function is logged and ignored, which leaves the query unnarrowed but
        // still text-searched.
        try {
            query = queryGenerator.apply(query);
        } catch (Exception e) {
            Log.e(tag, "could not apply query function", e);
        }
        // A null from the query function means nothing can match; callers turn it into an empty
        // list or a count of zero.
        if (query != null) {
            applySearch(query, regex, fields);
        }
        return query;
    }

    private void applySearch(RealmQuery<T> query, String regex, Set<String> fields) {
        // With fields {name, city} and pattern *ber*, this builds (name LIKE *ber* OR city LIKE
        // *ber*), ANDed with any earlier conditions.
        if (regex != null && fields != null && !fields.isEmpty()) {
            query.beginGroup();
            boolean first = true;
            for (String field : fields) {
                // or() goes between terms, never before the first.
                if (!first) query.or();
                query.like(field, regex, Case.INSENSITIVE);
                if (first) first = false;
            }
            query.endGroup();
        }
    }

    public ItemCounter listAll() {
        // The indexer yields null for every item, so no section labels are derived.
        return buildListResult(NullifyFunction.getInstance(), ListUtils.SectionMode.NO_SECTIONS);
    }

    public ItemCounter listWith(Function<T, String> indexer) {
        return buildListResult(indexer, ListUtils.SectionMode.DEFAULT);
    }

    public ItemCounter buildListResult(Function<T, String> indexer, ListUtils.SectionMode sectionMode) {
        // Reads the last fetched results, which are null before a fetch or after a null query.
        return ListUtils.sectionList(results, indexer, sectionMode);
    }

    public int size() {
        if (results == null) throw new IllegalStateException("results have not been fetched");
        return results.size();
    }

    public int count(String filter, Set<String> fields, Function<RealmQuery<T>, RealmQuery<T>> queryGenerator) {
        RealmQuery<T> query = runQuery(filter, fields, queryGenerator);
        // Counts synchronously without a fetch; the long count is narrowed to int.
        return query != null ? (int) query.count() : 0;
    }

    public void notifyChange(int changeType, Collection<String> ids, boolean negate) {
        notifyChange(changeType, ids, negate, results);
    }

    public void notifyChange(int changeType, Collection<String> ids, boolean negate, List<T> results) {
        if (dataStore == null) return;
        // Runs synchronously inside a write transaction on the secondary Realm, so all relation
        // updates from dispatchChange commit together.
        secondaryRealm.executeTransaction(ChangeCallback.of(this, changeType, ids, negate, results));
    }

    void dispatchChange(boolean updateTimestamp, Collection<String> ids, boolean negate, List<T> results) {
        // A null id collection does nothing; otherwise only items whose id is in ids, or with
        // negate not in ids, are updated, all with one timestamp.
        if (ids == null) return;
        long timestamp = new Date().getTime();
        // fromIterable without a scheduler emits on this thread, so every update happens inside
        // the enclosing transaction.
        io.reactivex.Observable.fromIterable(results)
                .filter(CollectionContainsPredicate.of(ids, negate))
                .subscribe(TimestampUpdater.of(this, timestamp, updateTimestamp));
    }

    @Override
    public void close() {
        // Results obtained from these Realms are no longer usable once they are closed.
        primaryRealm.close();
        secondaryRealm.close();
        handler.close();
    }
}
