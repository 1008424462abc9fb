/*
 * Turns the filter state of a FavoriteProductList into conditions on a SyncEntry realm query,
 * which the list uses both when loading and when counting. Every condition is added to the same
 * query, so a product must meet all active filters at once.
 */
package de.elmenex.messeapp.core.favorites.product;

import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.news.SyncEntry;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;

final class FavoriteProductQueryFunction implements Function {

	private final FavoriteProductList productList;

	private FavoriteProductQueryFunction(final FavoriteProductList list) {
		productList = list;
	}

	static Function create(final FavoriteProductList list) {
		return new FavoriteProductQueryFunction(list);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object apply(final Object input) throws Exception {
		RealmQuery<SyncEntry> equalTo = (RealmQuery<SyncEntry>) input;

		if (productList.favoritesOnly) {
			// Favourite ids come from the loader's secondary realm, so the list's loader must
			// exist whenever apply runs.
			String[] realmIds = RealmCategoryHelper.getFavoriteTypeIds(productList.realmLoader.getSecondaryRealm(), UserContentType.PRODUCT);
			if (realmIds.length > 0) {
				equalTo.in("realmId", realmIds);
			}
			else {
				// With favourites on and none stored, null is returned instead of the query, so
				// the query is never passed on without its favourite filter.
				return null;
			}
		}

		if (productList.categoryIds != null && productList.categoryIds.length > 0) {
			// Selected categories are widened with their descendant ids from the primary realm, so
			// picking a parent category also matches products bound to its subcategories.
			String[] categoryIds = RealmCategoryHelper.withDescendantIds(productList.realmLoader.getPrimaryRealm(), productList.categoryIds, CategoryType.PRODUCT);
			equalTo.in(ListUtils.joinPath("categoryBindings", "category", "categoryId"), categoryIds);
		}
		// Exhibitor and trademark ids are matched directly, with no expansion.
		if (productList.exhibitorIds != null && productList.exhibitorIds.length > 0)
			equalTo.in(ListUtils.joinPath("exhibitors", "realmId"), productList.exhibitorIds);

		if (productList.trademarkIds != null && productList.trademarkIds.length > 0)
			equalTo.in(ListUtils.joinPath("trademarks", "realmId"), productList.trademarkIds);

		return equalTo;
	}
}
