/*
 * Builds favorites list presenters through the base list builder, which receives the injected
 * presenter provider; no default key is supplied, so defaultKey yields null.
 */
package de.elmenex.messeapp.core.favoritelist;

import de.elmenex.messeapp.core.list2.ListFragmentBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class FavoritesListFactory extends ListFragmentBuilder<FavoritesListFactory, FavoritesListPresenter>
{
    @Inject
    FavoritesListFactory(Provider<FavoritesListPresenter> presenterProvider)
    {
        super(presenterProvider);
    }

    @Override
    protected String defaultKey() {
        return null;
    }
}
