/*
 * Turns a Company query into the one the person list should run, reading the fragment's
 * favoritesOnly flag, mode and filters. It is passed to BaseRealmList for both loading and
 * counting, and it always runs the favorites restriction, then the mode condition, then
 * PersonListFragment.applyFilters.
 */
package de.elmenex.messeapp.core.favorites.person;

import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.person.Company;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;

final class PersonQueryTransform implements Function {

	private final PersonListFragment fragment;

	private PersonQueryTransform(PersonListFragment fragment) {
		this.fragment = fragment;
	}

	public static Function create(PersonListFragment fragment) {
		return new PersonQueryTransform(fragment);
	}

	@Override
	public Object apply(Object q) throws Exception {
		RealmQuery<Company> query = (RealmQuery<Company>) q;
		if (fragment.favoritesOnly) {
			// Favorite ids are read from the list source's secondary realm, so the source must be
			// open when apply runs.
			String[] favIds = RealmCategoryHelper.getFavoriteTypeIds(fragment.listSource.getSecondaryRealm(), UserContentType.PERSON);
			if (favIds.length > 0) {
				query.in("realmId", favIds);
			} else {
				// no favorites, so no query
				return null;
			}
		}
		// ALL matches no case and adds no condition.
		switch (fragment.mode) {
			case USER_GENERATED:
				query.equalTo("isUserGenerated", true);
				break;
			case NOT_USER_GENERATED:
				query.equalTo("isUserGenerated", false);
				break;
			case MATCH:
				query.equalTo("isMatched", true);
				break;
		}
		// Filters come last, so they narrow the already restricted query with further AND
		// conditions.
		fragment.applyFilters(query);
		return query;
	}
}
