/*
 * Lists CustomEntity objects from Realm with a query narrowed by favourites, explicit ids,
 * categories and property values. Settings arrive through the package-private setters called by
 * RealmCustomListFragmentBuilder.build. refresh opens a BaseRealmList helper that load,
 * getCounter, addLabels and close all use, so refresh has to run before them. Each query passes
 * through CustomEntityFilterFunction, which calls applyFilterBridge to add the conditions. Clicks
 * and row binding are delegated to the BaseItemHandler given at construction.
 */
package de.elmenex.messeapp.core.list.filter;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.BaseItemHandler;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.realm.calendar.CustomEntityManager;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RealmCustomListFragment extends BaseListFragment<CustomEntity> {

    private static final String TAG = RealmCustomListFragment.class.getSimpleName();

    /**
     * A null or empty array here means applyFilterBridge adds no condition of that kind.
     */
    private String[] categoryIds;
    private Map<String, String[]> propertyFilters;
    private String[] realmIds;
    /**
     * When true, only entities recorded as favourites in the secondary realm are listed, and
     * getDisplayTitle appends their count.
     */
    private boolean onlyCustomEntities;
    private BaseItemHandler listener;
    /**
     * Null until refresh runs; getPriority opens a temporary one when it finds none.
     */
    private BaseRealmList<CustomEntity, CustomEntityManager> realmHelper;

    protected RealmCustomListFragment(PageComponent component, SponsorBannerRepository bannerRepository, BaseItemHandler listener) {
        super(component, bannerRepository);
        this.listener = listener;
        // The header is shown only when favourites are turned off in the current AppConfig.
        this.showHeader = !AppConfig.getCurrent().showFavorites;
    }

    protected abstract Function<CustomEntity, String> createKeyFunction();

    protected abstract SortSpec createRealmHelper();

    void setCategoryIds(String[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    void setPropertyFilters(Map<String, String[]> propertyFilters) {
        this.propertyFilters = propertyFilters;
    }

    void setRealmIds(String[] realmIds) {
        this.realmIds = realmIds;
    }

    void setOnlyCustomEntities(boolean onlyCustomEntities) {
        this.onlyCustomEntities = onlyCustomEntities;
    }

    @Override
    public void refresh() {
        realmHelper = new BaseRealmList<CustomEntity, CustomEntityManager>(CustomEntity.class);
        realmHelper.attach(CustomEntityManager.builder());
    }

    @Override
    public void close() {
        realmHelper.close();
    }

    @Override
    protected String getRegistrationKey() {
        // Without categories the analytics path is the plain list path; otherwise it is the
        // category path followed by the category ids joined by AppUtils.join with an underscore
        // separator.
        return (categoryIds == null || categoryIds.length <= 0) ? AnalyticsTracker.TrackedPath.SPECIAL_FAIR_LIST.toString() : AnalyticsTracker.TrackedPath.SPECIAL_FAIR_LIST_CATEGORY + AppUtils.join("_", categoryIds);
    }

    @Override
    public void onItemClick(View view, CustomEntity item) {
        listener.onClick(view, item);
    }

    @Override
    public int countOfType(Class<? extends CustomEntity> taClass) {
        return listener.getLayoutResId();
    }

    @Override
    public void bindItem(View view, CustomEntity data) {
        listener.bindView(view, data);
    }

    @Override
    public void load(final DataSource.ResultCallback<CustomEntity> callback, String orderBy) {
        // The filter function is created anew for each load, and the value field set holds only
        // the properties.value path.
        realmHelper.fetchResults(callback, createRealmHelper(), orderBy, valueFields(), filterFunction());
    }

    private Function<RealmQuery<CustomEntity>, RealmQuery<CustomEntity>> filterFunction() {
        return CustomEntityFilterFunction.create(this);
    }

    /**
     * For each key, finds the EntityProperty rows with that key whose value is any of the listed
     * values, and restricts the query to entities linked to one of them. Example: a filter of
     * color to red and blue matches properties keyed color valued red or blue. A key whose values
     * match no property adds no condition.
     */
    private void applyPropertyFilters(RealmQuery<CustomEntity> realmQuery) {
        for (String key : propertyFilters.keySet()) {
            RealmResults properties = realmHelper.getPrimaryRealm().where(EntityProperty.class).equalTo("key", key).in("value", propertyFilters.get(key)).findAll();
            if (!properties.isEmpty()) {
                // blockingGet returns at once here because fromIterable emits on the calling
                // thread.
                List propertyIds = (List) io.reactivex.Observable.fromIterable(properties)
                        .map(IdExtractor.get())
                        .toList()
                        .blockingGet();
                realmQuery.in(ListUtils.joinPath("properties", "realmId"), (String[]) propertyIds.toArray(new String[propertyIds.size()]));
            }
        }
    }

    /**
     * Realm joins successive conditions with AND, so favourites, explicit ids, categories and
     * properties all narrow the same query; favourites a and b combined with realmIds b and c
     * leave only b.
     */
    static RealmQuery applyFilterBridge(RealmCustomListFragment receiver, RealmQuery realmQuery) throws Exception {
        if (receiver.onlyCustomEntities) {
            String[] ids = RealmCategoryHelper.getFavoriteTypeIds(receiver.realmHelper.getSecondaryRealm(), UserContentType.CUSTOM_ENTITY);
            // without any favourites there is nothing to list
            if (ids.length <= 0) {
                return null;
            }
            realmQuery.in("realmId", ids);
        }
        if (receiver.realmIds != null && receiver.realmIds.length > 0) {
            realmQuery.in("realmId", receiver.realmIds);
        }
        if (receiver.categoryIds != null && receiver.categoryIds.length > 0) {
            // The category ids are first passed through RealmCategoryHelper.withDescendantIds
            // against the primary realm, and an entity matches if any of its category bindings
            // points to one of the returned ids.
            String[] ids = RealmCategoryHelper.withDescendantIds(receiver.realmHelper.getPrimaryRealm(), receiver.categoryIds, CategoryType.CUSTOM_ENTITY);
            realmQuery.in(ListUtils.joinPath("categoryBindings", "category", "categoryId"), ids);
        }
        if (receiver.propertyFilters != null && receiver.propertyFilters.size() > 0) {
            receiver.applyPropertyFilters(realmQuery);
        }
        return realmQuery;
    }

    /**
     * A new set per call, holding only the path to properties.value.
     */
    private Set<String> valueFields() {
        Set<String> valueFields = new HashSet<>();
        valueFields.add(ListUtils.joinPath("properties", "value"));
        return valueFields;
    }

    @Override
    public ItemCounter getCounter() {
        // Without a key function the counter comes from listAll; otherwise listWith receives that
        // function.
        Function<CustomEntity, String> function = createKeyFunction();
        if (function == null) {
            return realmHelper.listAll();
        }
        return realmHelper.listWith(function);
    }

    @Override
    public boolean isEmpty() {
        return !onlyCustomEntities;
    }

    @Override
    public int getPriority() {
        // If no helper is open, one is opened only for this count and then closed and cleared
        // again, so the fragment is left in the state it was found in.
        boolean autoClose = false;
        if (realmHelper == null) {
            refresh();
            autoClose = true;
        }
        int count = realmHelper.count(null, valueFields(), filterFunction());
        if (autoClose) {
            close();
            realmHelper = null;
        }
        return count;
    }

    @Override
    public String getDisplayTitle() {
        if (!onlyCustomEntities) {
            return super.getDisplayTitle();
        } else {
            // The count comes from getPriority, which may open and close a temporary helper; three
            // matching favourites give the title followed by (3), and zero leaves the title bare.
            long count = getPriority();
            if (count > 0) {
                return super.getDisplayTitle() + " (" + count + ")";
            } else {
                return super.getDisplayTitle();
            }
        }
    }

    @Override
    public void addLabels(int label, Collection<String> ids, boolean analyze) {
        realmHelper.notifyChange(label, ids, analyze);
    }
}
