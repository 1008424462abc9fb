/*
 * Specialises the base list for exhibitors or their stand bindings. It supplies the search fields
 * and a query function that applies realm-id and filter-key restrictions. When realm filtering is
 * on for StandBinding, it also adds catalog entries that have no stand binding as extra rows.
 * query wraps the caller's callback so appendStandBindings runs on each load before delivery, and
 * buildListResult and size add the same extra entries to the counts. Exhibitor mode sets the
 * prefix used in every field path.
 */
package de.elmenex.messeapp.core.list.search;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.exhibitorlist.FilterKey;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.MixedRealmList;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.exhibition.Stand;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.RealmObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExhibitorRealmList<T extends RealmObject & Identifiable, H extends Repository> extends BaseRealmList<T, H> {
    String entityPrefix;
    /**
     * Filled by QueryFunction on each realm-filtered query run and reused by queryStandBindings
     * and ListResultForwarder; null until then.
     */
    String[] realmIds;
    boolean realmFiltered;
    boolean exhibitorMode;
    /**
     * Each key's id array becomes an IN condition; an empty map adds no filter.
     */
    Map<FilterKey, String[]> sortKeys;
    /**
     * Catalog entries added as extra rows; refreshed by appendStandBindings and size, read by
     * buildListResult.
     */
    private List<CatalogEntry> standBindings;

    public ExhibitorRealmList(Class<T> model, Map<FilterKey, String[]> sortKeys) {
        super(model);
        this.sortKeys = sortKeys;
    }

    public void setExhibitorMode(boolean enable) {
        exhibitorMode = enable;
        entityPrefix = enable ? "exhibitor" : null;
    }

    public void setRealmFiltered(boolean filter) {
        realmFiltered = filter;
    }

    public void queryOrdered(DataSource.ResultCallback<T> listener, String filter) {
        // Sorts by orderKey under the current prefix, ascending.
        String[] fieldNames = {ListUtils.joinPath(entityPrefix, "orderKey")};
        Sort[] sortOrders = {Sort.ASCENDING};
        query(listener, new SortSpec(fieldNames, sortOrders), filter);
    }

    public void query(DataSource.ResultCallback<T> listener, SortSpec sortSpec, String filter) {
        // The forwarder wraps the callback so stand-binding rows are appended before the caller
        // sees results.
        super.fetchResults(ListResultForwarder.wrap(this, listener), sortSpec, filter, searchFieldNames(), createQueryFunction());
    }

    List<T> appendStandBindings(List<T> results) {
        List<T> mixedResults = results;
        // Re-queried on each load, so buildListResult later counts the same entries that were
        // appended.
        standBindings = queryStandBindings();
        if (!standBindings.isEmpty()) {
            // The extra items go into a MixedRealmList built from the results, after the query's
            // own items.
            mixedResults = new MixedRealmList<>(results);
            // blockingGet returns at once here because fromIterable emits synchronously.
            Collection<T> standBindingItems = (Collection<T>) io.reactivex.Observable.fromIterable(standBindings)
                    .map(ExhibitorMapper.of(this))
                    .toList().blockingGet();
            mixedResults.addAll(standBindingItems);
        }
        return mixedResults;
    }

    private List<CatalogEntry> queryStandBindings() {
        // Without realm ids there is nothing to look up; with realmIds {r1, r2} this yields
        // entries in those realms whose standBindings list is empty, ascending by orderKey.
        return realmIds == null || realmIds.length == 0 ? Collections.<CatalogEntry>emptyList() :
                primaryRealm.where(CatalogEntry.class)
                        .in("realmId", realmIds)
                        .isEmpty("standBindings")
                        .findAllSorted("orderKey");
    }

    // Wraps an exhibitor in a binding with an empty stand so it can be listed next to real stand bindings.
    T createStandItem(CatalogEntry entry) {
        StandBinding binding = new StandBinding();
        Stand stand = new Stand();
        stand.setName("");
        binding.setStand(stand);
        binding.setExhibitor(entry);
        // The binding and stand are unmanaged objects, never written to Realm; the unchecked cast
        // fits only lists whose T is StandBinding, which ListResultForwarder checks before
        // appending.
        return (T) binding;
    }

    /**
     * Each path is joined onto the prefix and matched with OR by the base search; several are
     * added only when their AppConfig switch is on.
     */
    private Set<String> searchFieldNames() {
        Set<String> names = new HashSet<>();
        names.add(ListUtils.joinPath(entityPrefix, "name"));
        names.add(ListUtils.joinPath(entityPrefix, "street"));
        names.add(ListUtils.joinPath(entityPrefix, "postCode"));
        names.add(ListUtils.joinPath(entityPrefix, "city"));
        names.add(ListUtils.joinPath(entityPrefix, "tags", "realmId"));

        // A StandBinding model reaches its stand directly; other models go through their
        // standBindings relation.
        if (modelClass == StandBinding.class) {
            names.add(ListUtils.joinPath("stand", "displayName"));
        } else {
            names.add(ListUtils.joinPath(entityPrefix, "standBindings", "stand", "displayName"));
        }
        if (AppConfig.getCurrent().showWeather) {
            names.add(ListUtils.joinPath(entityPrefix, "description"));
            names.add(ListUtils.joinPath(entityPrefix, "descriptionTitle"));
        }
        if (AppConfig.getCurrent().showTimeline) {
            names.add(ListUtils.joinPath(entityPrefix, "categoryBindings", "category", "name"));
        }
        if (AppConfig.getCurrent().showExport) {
            names.add(ListUtils.joinPath(entityPrefix, "products", "name"));
        }
        if (AppConfig.getCurrent().showCompare) {
            names.add(ListUtils.joinPath(entityPrefix, "trademarks", "name"));
        }
        if (AppConfig.getCurrent().showProfile) {
            names.add(ListUtils.joinPath(entityPrefix, "newsItems", "title"));
        }
        return names;
    }

    private Function<RealmQuery<T>, RealmQuery<T>> createQueryFunction() {
        return QueryFunction.of(this);
    }

    String stripPrefix(String path, String prefix) {
        // Everything up to and including the prefix is dropped: exhibitor.standBindings.stand.id
        // with prefix standBindings gives stand.id, and a path without "standBindings." is
        // returned unchanged.
        int index = path.indexOf(prefix + ".");
        return index >= 0 ? path.substring(index + prefix.length() + 1) : path;
    }

    @Override
    public ItemCounter buildListResult(Function<T, String> sectionIndexer, ListUtils.SectionMode sectionMode) {
        ItemCounter data = super.buildListResult(sectionIndexer, sectionMode);
        // Extra rows count only when realm filtering is on for StandBinding and a load has already
        // queried them.
        if (realmFiltered && standBindings != null && modelClass == StandBinding.class) {
            // A dynamic counter gets one more entry with an empty label and the extra count;
            // otherwise the extras add to the fixed count.
            if (data.dynamic) {
                data.labels.add("");
                data.extras.add(standBindings.size());
            } else {
                data.fixedCount += standBindings.size();
            }
        }
        return data;
    }

    @Override
    public int size() {
        // The count runs the query function first, which refreshes realmIds when realm filtering
        // is on, so the lookup below uses them; unlike the base version, no prior fetch is needed.
        int size = super.count(null, searchFieldNames(), createQueryFunction());
        standBindings = queryStandBindings();
        return standBindings != null ? size + standBindings.size() : size;
    }
}
