/*
 * Shows exhibitor stand bindings as a list page, either in the default order or grouped by hall,
 * optionally restricted to favorites. A builder first sets the filters, group mode, view mode and
 * favorites flag through the package setters. refresh then opens the realm list, a repository over
 * its realms and the row handler, which load, bindItem, onItemClick, getCounter and addLabels all
 * use, and close releases the list and the repository. getPriority counts the rows, opening and
 * closing the list itself when refresh has not run yet, and getDisplayTitle shows that count.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPath;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler;
import de.elmenex.messeapp.core.listitem.ExhibitorItemHandler.ViewMode;
import de.elmenex.messeapp.core.list.search.ExhibitorRealmList;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.exhibition.StandBinding;
import de.elmenex.messeapp.core.realm.exhibition.StandManager;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;

import io.realm.Sort;

import java.util.Collection;
import java.util.Map;

import javax.inject.Inject;

public class ExhibitorFilter extends BaseListFragment<StandBinding> {
    private static final String TAG = ExhibitorFilter.class.getSimpleName();

    @Inject
    ExhibitorFilter(PageComponent data, SponsorBannerRepository resource) {
        super(data, resource);
    }

    public enum GroupMode {DEFAULT, HALL}

    private ViewMode displayMode;
    /**
     * Maps each filter kind to its values; refresh and getRegistrationKey both read it, so it must
     * be set before either, since a null map throws there.
     */
    private Map<FilterKey, String[]> filters;
    private ExhibitorItemHandler adapter;
    /**
     * Package-private because SectionKeyFunction reads it for every section key; a null value
     * makes the switch in load throw.
     */
    GroupMode groupMode;
    private ExhibitorRealmList<StandBinding, StandManager> listSource;
    private boolean favoritesOnly;
    private ExhibitorRepository query;

    void setFilters(Map<FilterKey, String[]> filters) {
        this.filters = filters;
    }

    void setGroupMode(GroupMode groupMode) {
        this.groupMode = groupMode;
    }

    void setDisplayMode(ViewMode displayMode) {
        this.displayMode = displayMode;
    }

    void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
    }

    @Override
    public void refresh() {

        // Each refresh builds new objects and does not close the previous list or repository; only
        // close releases them.
        listSource = new ExhibitorRealmList<>(StandBinding.class, filters);
        listSource.setExhibitorMode(true);
        // The favorites-only flag is passed on as the realm filter flag.
        listSource.setRealmFiltered(favoritesOnly);
        listSource.attach(StandManager.builder());

        // Built after listSource so it can share that list's primary and secondary realms; close
        // releases it together with the list.
        query = ExhibitorRepository.builder()
                .realm(listSource.getPrimaryRealm())
                .secondaryRealm(listSource.getSecondaryRealm())
                .build();

        // The handler reads stands through this repository, and the display mode decides what a
        // tap on a row opens.
        adapter = new ExhibitorItemHandler(fragmentContext, query);
        adapter.setMode(displayMode);
    }

    @Override
    public void close() {
        // Both objects exist only after refresh, so calling close first throws
        // NullPointerException.
        listSource.close();
        query.close();
    }

    @Override
    protected String getRegistrationKey() {
        // The first filter kind present wins, in the order CATEGORY_IDS, CITIES, COUNTRIES,
        // HALL_IDS, PLZS, PRODUCT_IDS, REGIONS, TRADEMARK_IDS. For example, a map holding both
        // CITIES and HALL_IDS gives EXHIBITOR_LIST_CITY plus the city values joined by
        // AppUtils.join with "_" plus "/standRegistrations", and the hall ids are ignored. With
        // none of these keys present, the plain EXHIBITOR_LIST path is used.
        return filters.containsKey(FilterKey.CATEGORY_IDS) ?
                TrackedPath.EXHIBITOR_LIST_CATEGORY
                        + AppUtils.join("_", filters.get(FilterKey.CATEGORY_IDS))
                        + "/standRegistrations" :
                filters.containsKey(FilterKey.CITIES) ?
                        TrackedPath.EXHIBITOR_LIST_CITY
                                + AppUtils.join("_", filters.get(FilterKey.CITIES))
                                + "/standRegistrations" :
                        filters.containsKey(FilterKey.COUNTRIES) ?
                                TrackedPath.EXHIBITOR_LIST_COUNTRY
                                        + AppUtils.join("_", filters.get(FilterKey.COUNTRIES))
                                        + "/standRegistrations" :
                                filters.containsKey(FilterKey.HALL_IDS) ?
                                        TrackedPath.EXHIBITOR_LIST_HALL
                                                + AppUtils.join("_", filters.get(FilterKey.HALL_IDS))
                                                + "/standRegistrations" :
                                        filters.containsKey(FilterKey.PLZS) ?
                                                TrackedPath.EXHIBITOR_LIST_PLZ
                                                        + AppUtils.join("_", filters.get(FilterKey.PLZS))
                                                        + "/standRegistrations" :
                                                filters.containsKey(FilterKey.PRODUCT_IDS) ?
                                                        TrackedPath.EXHIBITOR_LIST_PRODUCT
                                                                + AppUtils.join("_", filters.get(FilterKey.PRODUCT_IDS))
                                                                + "/standRegistrations" :
                                                        filters.containsKey(FilterKey.REGIONS) ?
                                                                TrackedPath.EXHIBITOR_LIST_REGION
                                                                        + AppUtils.join("_", filters.get(FilterKey.REGIONS))
                                                                        + "/standRegistrations" :
                                                                filters.containsKey(FilterKey.TRADEMARK_IDS) ?
                                                                        TrackedPath.EXHIBITOR_LIST_TRADEMARK
                                                                                + AppUtils.join("_", filters.get(FilterKey.TRADEMARK_IDS))
                                                                                + "/standRegistrations" :

                                                                        TrackedPath.EXHIBITOR_LIST + "/standRegistrations";
    }

    @Override
    public void onItemClick(View v, StandBinding stand) {
        adapter.onClick(v, stand);
    }

    @Override
    public int countOfType(Class<? extends StandBinding> standClass) {
        return adapter.getLayoutResId();
    }

    @Override
    public void bindItem(View v, StandBinding stand) {
        adapter.bindStand(v, stand);
    }

    @Override
    public void load(DataSource.ResultCallback<StandBinding> callback, String filter) {
        // A null group mode throws here. HALL sorts by hall display name and then exhibitor order
        // key, both ascending; every other mode leaves the ordering to queryOrdered.
        switch (groupMode) {
            case HALL:
                String[] sortFields = {
                        ListUtils.joinPath("stand", "hall", "displayName"),
                        ListUtils.joinPath("exhibitor", "orderKey")
                };
                Sort[] sortOrder = {Sort.ASCENDING, Sort.ASCENDING};
                SortSpec sort = new SortSpec(sortFields, sortOrder);

                listSource.query(callback, sort, filter);
                break;
            default:
                listSource.queryOrdered(callback, filter);
                break;
        }

    }

    @Override
    public ItemCounter getCounter() {
        // Sections are forced only when the list is both grouped by hall and favorites-only; in
        // every other case the default section mode applies.
        boolean forceSections = groupMode == GroupMode.HALL & favoritesOnly;

        // SectionKeyFunction reads groupMode from this instance, so the section headers follow the
        // same mode as the sort in load.
        return listSource.buildListResult(SectionKeyFunction.create(this),
                forceSections ? ListUtils.SectionMode.FORCE_SECTIONS : ListUtils.SectionMode.DEFAULT);
    }

    @Override
    public int getPriority() {
        // Remembered so that a list opened here only for counting is closed again, while a list
        // opened by an earlier refresh stays open.
        boolean hasListSource = listSource != null;

        // set up the list only for counting when it is not set up yet
        if (!hasListSource)
            refresh();
        int count = listSource.size();
        if (!hasListSource) {
            close();
            listSource = null;
        }
        return count;
    }

    @Override
    public String getDisplayTitle() {
        // When refresh has not run, each title request opens and closes a realm list to count. For
        // 12 rows the title becomes the base title plus " (12)"; for 0 rows it is the base title
        // alone.
        long priority = getPriority();
        return (priority > 0) ? super.getDisplayTitle() + " (" + priority + ")" : super.getDisplayTitle();
    }

    @Override
    public boolean isEmpty() {
        return !favoritesOnly;
    }

    @Override
    public String getKey() {
        // In favorites mode the key is the text of the empty-favorites string resource instead of
        // the builder's key.
        if (favoritesOnly)
            return AppUtils.getString(R.string.empty_list_exhibitor_favorites);
        else
            return super.getKey();
    }

    @Override
    public void addLabels(int position, Collection<String> labels, boolean isGeofence) {
        // Forwards label changes for a row position to the realm list, which exists only after
        // refresh.
        listSource.notifyChange(position, labels, isGeofence);
    }
}
