/*
 * Builder that adds a mode, a sort order and a favorites flag to the base day-list settings and
 * copies them, together with the inherited filters, onto the loader returned by the base builder.
 * build and buildList give the same result.
 */
package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.list2.BaseListFragment;

import javax.inject.Inject;
import javax.inject.Provider;

public class SubeventListLoaderBuilder extends BaseDayListBuilder<SubeventListLoaderBuilder, SubeventListLoader> {
	/**
	 * No method here changes mode, so lists from this builder get ALL.
	 */
	private SubeventListLoader.ListMode mode = SubeventListLoader.ListMode.ALL;
	private SortMode sortOrder = SortMode.CHRONOLOGICAL;
	private boolean favoritesOnly;

	@Override
	public SubeventListLoader build() {
		return buildList();
	}

	@Inject
	SubeventListLoaderBuilder(Provider<SubeventListLoader> loaderProvider) {
		super(loaderProvider);
	}

	@Override
	protected String defaultKey() {
		return null;
	}

	public SubeventListLoaderBuilder enableFavoritesOnly() {
		this.favoritesOnly = true;
		return this;
	}

	/**
	 * A null order keeps the current one.
	 */
	public SubeventListLoaderBuilder setSortOrder(SortMode order) {
		if (order != null) {
			this.sortOrder = order;
		}
		return this;
	}

	public SubeventListLoader buildList() {
		// Settings are copied after the base build, so values set on the builder afterwards do not
		// reach this loader.
		SubeventListLoader list = super.build();

		list.setMode(this.mode);
		list.setSortOrder(this.sortOrder);
		list.setFilters(this.filters);
		list.setFavoritesOnly(favoritesOnly);

		return list;
	}
}
