/*
 * Narrows an exhibitor query for its owning list before the base list adds text search, using the
 * owner's realm filter, prefix and filter keys.
 */
package de.elmenex.messeapp.core.list.search;

import de.elmenex.messeapp.core.exhibitorlist.FilterKey;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;

final class QueryFunction implements Function {
    private final ExhibitorRealmList<?, ?> owner;

    private QueryFunction(ExhibitorRealmList exhibitorRealmList) {
        owner = exhibitorRealmList;
    }

    public static Function of(ExhibitorRealmList exhibitorRealmList) {
        return new QueryFunction(exhibitorRealmList);
    }

    @Override
    public Object apply(Object o) throws Exception {
        RealmQuery query = (RealmQuery) o;
        if (owner.realmFiltered) {
            // Refreshes the owner's realmIds on every run; with no ids it returns null, which the
            // base list turns into an empty list or a zero count.
            owner.realmIds = RealmCategoryHelper.getFavoriteTypeIds(owner.secondaryRealm, UserContentType.EXHIBITOR);
            if (owner.realmIds.length <= 0) return null;
            query.in(ListUtils.joinPath(owner.entityPrefix, "realmId"), owner.realmIds);
        }
        // All filter-key conditions share one group and are ANDed, so two keys give (a IN ids1 AND
        // b IN ids2).
        if (!owner.sortKeys.isEmpty()) {
            query.beginGroup();
            for (FilterKey key : owner.sortKeys.keySet()) {
                String filterProperty = ListUtils.joinPath(owner.entityPrefix, ListUtils.bindingPath(key));
                // In exhibitor mode the path up to and including standBindings is dropped.
                if (owner.exhibitorMode && filterProperty.contains("standBindings")) {
                    filterProperty = owner.stripPrefix(filterProperty, "standBindings");
                }
                String[] ids = owner.sortKeys.get(key);
                if (key == FilterKey.CATEGORY_IDS) {
                    // Category filters also match descendant categories of the chosen ids.
                    ids = RealmCategoryHelper.withDescendantIds(owner.primaryRealm, ids, CategoryType.EXHIBITOR);
                }
                query.in(filterProperty, ids);
            }
            query.endGroup();
        }
        return query;
    }
}
