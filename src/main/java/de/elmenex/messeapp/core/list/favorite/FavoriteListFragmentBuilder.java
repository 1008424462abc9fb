/*
 * Builds favorite list fragments through the shared ListFragmentBuilder steps and then applies a
 * sort mode, which is ALL unless setSortMode changed it.
 */
package de.elmenex.messeapp.core.list.favorite;

import de.elmenex.messeapp.core.list2.ListFragmentBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class FavoriteListFragmentBuilder extends ListFragmentBuilder {

    private FavoriteListFragment.SortMode sortMode = FavoriteListFragment.SortMode.ALL;  // default, can be changed by the caller

    @Inject
    FavoriteListFragmentBuilder(final Provider<FavoriteListFragment> fragmentProvider) {
        super(fragmentProvider);
    }

    @Override
    public FavoriteListFragment build() {
        return buildFavoriteList();
    }

    public FavoriteListFragmentBuilder setSortMode(final FavoriteListFragment.SortMode sortMode) {
        this.sortMode = sortMode;
        return this;
    }

    public FavoriteListFragment buildFavoriteList() {
        // The raw superclass returns the erased fragment type, so this cast relies on the provider
        // yielding FavoriteListFragment instances.
        final FavoriteListFragment f  =(FavoriteListFragment)super.build();
        f.setSortMode(sortMode);
        return f;
    }

    @Override
    protected String defaultKey() {
        // With a null default key, the base build falls back to an empty title unless setKey was
        // called.
        return null;
    }
}
