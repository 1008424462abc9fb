/*
 * Collects list settings and copies them onto a RealmCustomListFragment when build is called.
 * Setters return this so calls can be chained; setCustomEntities reduces entities to their ids and
 * stores them through setRealmIds. build takes the fragment from super.build(), which the injected
 * constructor backs with a RealmCustomListFragment provider, and then sets category ids, property
 * filters, realm ids and the favourites flag on it in one step.
 */
package de.elmenex.messeapp.core.list.filter;

import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class RealmCustomListFragmentBuilder extends ListFragmentBuilder {

    private String[] categoryIds;
    private Map<String, String[]> propertyFilters = new HashMap<>();
    private String[] realmIds;
    private boolean onlyCustomEntities;

    public RealmCustomListFragmentBuilder setCategoryIds(String... categoryIds) {
        this.categoryIds = AppUtils.nonNullArray(String.class, categoryIds);
        return this;
    }

    /**
     * A null collection leaves realmIds as it was. Each entity is mapped to getId synchronously
     * through blockingGet; an empty collection yields an empty array, which applyFilterBridge
     * treats as no id restriction.
     */
    public RealmCustomListFragmentBuilder setCustomEntities(Collection<CustomEntity> customEntities) {
        if (customEntities != null) {
            List realmIds = (List) io.reactivex.Observable.fromIterable(customEntities)
                    .map(ItemIdExtractor.get())
                    .toList()
                    .blockingGet();
            setRealmIds((String[]) realmIds.toArray(new String[customEntities.size()]));
        }
        return this;
    }

    public RealmCustomListFragmentBuilder setRealmIds(String... realmIds) {
        this.realmIds = AppUtils.nonNullArray(String.class, realmIds);
        return this;
    }

    @Override
    protected String defaultKey() {
        return null;
    }

    @Override
    public RealmCustomListFragment build() {
        // The cast relies on the provider handed to the constructor returning a
        // RealmCustomListFragment.
        RealmCustomListFragment fragment = (RealmCustomListFragment) super.build();
        fragment.setCategoryIds(categoryIds);
        fragment.setPropertyFilters(propertyFilters);
        fragment.setRealmIds(realmIds);
        fragment.setOnlyCustomEntities(onlyCustomEntities);
        return fragment;
    }

    @Inject
    RealmCustomListFragmentBuilder(Provider<RealmCustomListFragment> fragmentProvider) {
        super(fragmentProvider);
    }
}
