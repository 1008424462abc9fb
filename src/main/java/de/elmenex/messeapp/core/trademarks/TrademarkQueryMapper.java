/*
 * Function that narrows a Realm trademark query using the filter fields of the TrademarkListPage
 * it wraps. It reads them when apply runs, so later changes to the page are seen. Each non-empty
 * filter adds an in condition on its relation path, and Realm joins these conditions with AND.
 */
package de.elmenex.messeapp.core.trademarks;

import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;

/**
 * trademark query mapper
 */
final class TrademarkQueryMapper implements Function {

    private final TrademarkListPage page;

    private TrademarkQueryMapper(TrademarkListPage page) {
        this.page = page;
    }

    public static Function create(TrademarkListPage page) {
        return new TrademarkQueryMapper(page);
    }

    @Override
    public Object apply(Object o) throws Exception {
        RealmQuery queryBuilder = (RealmQuery) o;
        // In favorites-only mode the query is limited to favorite trademark ids from the secondary
        // realm; with no favorites the mapper returns null instead of a query.
        if (this.page.favoritesOnly) {
            String[] fetchFavorites = RealmCategoryHelper.getFavoriteTypeIds(this.page.realmAdapter.getSecondaryRealm(), UserContentType.TRADEMARK);
            if (fetchFavorites.length > 0) {
                queryBuilder.in("realmId", fetchFavorites);
            } else {
                return null;
            }
        }
        if (this.page.categoryIds != null && this.page.categoryIds.length > 0) {
            // Category ids are widened with their descendant ids from the primary realm before
            // matching.
            queryBuilder.in(ListUtils.joinPath("categoryBindings", "category", "categoryId"), RealmCategoryHelper.withDescendantIds(this.page.realmAdapter.getPrimaryRealm(), this.page.categoryIds, CategoryType.TRADEMARK));
        }
        if (this.page.exhibitorIds != null && this.page.exhibitorIds.length > 0) {
            queryBuilder.in(ListUtils.joinPath("exhibitors", "realmId"), this.page.exhibitorIds);
        }
        if (this.page.productIds != null && this.page.productIds.length > 0) {
            queryBuilder.in(ListUtils.joinPath("products", "realmId"), this.page.productIds);
        }
        return queryBuilder;
    }

}
