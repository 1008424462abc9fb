/*
 * Realm query filter applied on each load, reading the adapter's type, parent, ids and categorized
 * item when it runs.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.category.Category;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;

final class CategoryQueryFunction implements Function<RealmQuery<Category>, RealmQuery<Category>> {

    private final CategoryListAdapter owner;

    private CategoryQueryFunction(CategoryListAdapter owner) {
        this.owner = owner;
    }

    public static Function<RealmQuery<Category>, RealmQuery<Category>> create(CategoryListAdapter owner) {
        return new CategoryQueryFunction(owner);
    }

    @Override
    public RealmQuery<Category> apply(RealmQuery<Category> query) throws Exception {
        // The conditions are grouped so they form one unit within the larger query.
        query.beginGroup();
        query.equalTo("categoryTypeName", owner.categoryType.name());
        // The scope is children of parentId, else the listed ids, else top-level categories. With
        // only a categorized item set, no level is fixed and the item binding alone narrows the
        // list. Example: parentId and categoryIds both set uses only parentId.
        if (owner.parentId != null) {
            query.equalTo(ListUtils.joinPath("parentCategory", "categoryId"), owner.parentId);
        } else if (owner.categoryIds != null) {
            query.in("categoryId", owner.categoryIds);
        } else if (owner.categorizedItemId == null) {
            query.isNull("parentCategory");
        }
        if (owner.categorizedItemId != null) {
            owner.filterByCategorizedItem(query);
        }
        query.endGroup();
        return query;
    }
}
