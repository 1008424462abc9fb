/*
 * Collects options for a person list through chained setters, then in buildPersonList takes a
 * fragment from the parent builder and copies the mode, id filters, query and favourites flag onto
 * it. Setters may be called in any order before building. Each id setter records a filter only
 * when it gets at least one id, keyed by its own filter key, so a later non-empty call replaces an
 * earlier one for that key.
 */
package de.elmenex.messeapp.core.favorites.person;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class FavoritePersonListBuilder extends ListFragmentBuilder {

	private String searchQuery;
	private boolean favoritesOnly;
	/**
	 * Holds only keys whose setter received a non-empty array; the whole map is handed to the
	 * fragment as its filter ids.
	 */
	private Map<ListFilterKey, String[]> filters = new HashMap<ListFilterKey, String[]>();
	/**
	 * Stays NOT_USER_GENERATED unless mode is called.
	 */
	private PersonListFragment.PersonListMode userGeneration = PersonListFragment.PersonListMode.NOT_USER_GENERATED;

	@Inject
	FavoritePersonListBuilder(Provider<PersonListFragment> builderProvider) {
		super(builderProvider);

	}

	public FavoritePersonListBuilder favoritesOnly() {

		this.favoritesOnly = true;

		return this;
	}

	/**
	 * The list mode, e.g. MATCH for the persons the match server found for the profile.
	 */
	public FavoritePersonListBuilder mode(final PersonListFragment.PersonListMode mode) {

		this.userGeneration = mode;

		return this;
	}

	public FavoritePersonListBuilder searchQuery(final String query) {

		this.searchQuery = query;

		return this;
	}

	public FavoritePersonListBuilder eventIds(final String... eventIds) {

		// A null or empty result leaves any earlier filter for this key in place, so eventIds("a")
		// followed by an empty eventIds call still filters on "a".
		String[] filter = AppUtils.nonNullArray(String.class, eventIds);

		if (filter != null && filter.length > 0)
			filters.put(ListFilterKey.EVENT_IDS, filter);

		return this;
	}

	public FavoritePersonListBuilder eventDateIds(final String... eventDateIds) {

		String[] filter = AppUtils.nonNullArray(String.class, eventDateIds);

		if (filter != null && filter.length > 0)
			filters.put(ListFilterKey.EVENT_DATE_IDS, filter);

		return this;
	}

	public FavoritePersonListBuilder exhibitorIds(final String... exhibitorIds) {

		String[] filter = AppUtils.nonNullArray(String.class, exhibitorIds);

		if (filter != null && filter.length > 0)
			filters.put(ListFilterKey.EXHIBITOR_IDS, filter);

		return this;
	}

	public FavoritePersonListBuilder personFunctionIds(final String... personFunctionIds) {

		String[] filter = AppUtils.nonNullArray(String.class, personFunctionIds);

		if (filter != null && filter.length > 0)
			filters.put(ListFilterKey.PERSON_FUNCTION_IDS, filter);

		return this;
	}

	public FavoritePersonListBuilder newsItemIds(final String... newsItemIds) {

		String[] filter = AppUtils.nonNullArray(String.class, newsItemIds);

		if (filter != null && filter.length > 0)
			filters.put(ListFilterKey.NEWS_ITEM_IDS, filter);

		return this;
	}

	@Override
	public BaseListFragment build() {
		return buildPersonList();
	}

	public PersonListFragment buildPersonList() {

		// The cast holds only because the injected provider produces PersonListFragment instances.
		PersonListFragment list = (PersonListFragment) super.build();

		list.setMode(userGeneration);
		list.setFilterIds(filters);
		// The search query set through searchQuery reaches the fragment as its match category id.
		list.setMatchCategoryId(searchQuery);
		list.setFavoritesOnly(favoritesOnly);

		return list;
	}

	@Override
	protected String defaultKey() {
		return AppUtils.getString(R.string.fav_persons);
	}
}
