/*
 * Shows halls as a list page. The builder sets the list type and the two id arrays. refresh opens
 * the realm list and the row handler, and load queries halls sorted by orderKey and narrowed by
 * HallListFilterFunction, which reads sortKeys and realmIds directly from this instance.
 * getCounter reports a fixed count taken from the opened list, so refresh must run before it, as
 * it must before load, bindItem and addLabels; close releases the list.
 */
package de.elmenex.messeapp.core.list.hall;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.HallItemHandler;
import de.elmenex.messeapp.core.listitem.HallItemHandler.HallMode;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.HallManager;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class HallList extends BaseListFragment<Hall> {
    private static final String TAG = HallList.class.getSimpleName();

    @Inject
    HallList(PageComponent data, SponsorBannerRepository resource) {
        super(data, resource);
    }

    /**
     * Package-private, like realmIds, so that HallListFilterFunction can read it; refresh also
     * hands this array to the row handler as its args.
     */
    String[] sortKeys;
    private HallMode listType;
    String[] realmIds;
    private HallItemHandler adapter;
    private BaseRealmList<Hall, HallManager> listSource;

    void setSortKeys(String[] sortKeys) {
        this.sortKeys = sortKeys;
    }

    void setRealmIds(String[] realmIds) {
        this.realmIds = realmIds;
    }

    void setListType(HallMode listType) {
        this.listType = listType;
    }

    @Override
    public void refresh() {
        // A new list replaces any earlier one without closing it; only close releases it.
        listSource = new BaseRealmList<>(Hall.class);
        listSource.attach(HallManager.builder());
        adapter = new HallItemHandler(fragmentContext);
        adapter.setMode(listType);
        // The handler receives the same array that the filter function matches category ids
        // against.
        adapter.setArgs(sortKeys);
    }

    @Override
    public void close() {
        listSource.close();
    }

    @Override
    protected String getRegistrationKey() {
        return TrackedPath.HALL_LIST.toString();
    }

    @Override
    public void onItemClick(View v, Hall item) {
        adapter.onClick(v, item);
    }

    @Override
    public int countOfType(Class<? extends Hall> aClass) {
        return adapter.getLayoutResId();
    }

    @Override
    public void bindItem(View v, Hall item) {
        adapter.bindView(v, item);
    }

    @Override
    public void load(DataSource.ResultCallback<Hall> callback, String filter) {

        // Halls are ordered by orderKey ascending only; the search filter text is passed on
        // unchanged.
        String[] sortFields = {
                "orderKey",
        };

        Sort[] sort = {Sort.ASCENDING};
        SortSpec sortSpec = new SortSpec(sortFields, sort);

        // The required-field set and the filter function are both built afresh on each load.
        listSource.fetchResults(callback, sortSpec, filter, getRequiredFields(), createFilterFunction());
    }

    private Function<RealmQuery<Hall>, RealmQuery<Hall>> createFilterFunction() {
        return HallListFilterFunction.create(this);
    }

    private Set<String> getRequiredFields() {
        Set<String> requiredFields = new HashSet<>();
        requiredFields.add("displayName");
        return requiredFields;
    }

    @Override
    public ItemCounter getCounter() {
        final ItemCounter itemCounter = new ItemCounter();
        // Not dynamic: the count stays fixed at the list size taken at the moment getCounter runs.
        itemCounter.dynamic = false;
        itemCounter.fixedCount = listSource.size();
        return itemCounter;
    }

    @Override
    public BannerPlace getBannerTop() {
        // The default sponsor tab key is set only when none exists, so a key given earlier is
        // kept.
        if (sponsorTabKey == null) {
            this.sponsorTabKey = "organization_hall_list_SponsorTabBar";
        }
        return super.getBannerTop();

    }

    @Override
    public void addLabels(int position, Collection<String> labels, boolean isGeofence) {
        listSource.notifyChange(position, labels, isGeofence);
    }
}
