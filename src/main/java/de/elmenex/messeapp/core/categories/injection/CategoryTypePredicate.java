/*
 * Predicate used when looking up the parent category. It casts each object to Category and accepts
 * it when its type equals the adapter's type, which is read at test time.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.realm.category.Category;

import io.reactivex.functions.Predicate;

final class CategoryTypePredicate implements Predicate<Object> {

    private final CategoryListAdapter owner;

    private CategoryTypePredicate(CategoryListAdapter owner) {
        this.owner = owner;
    }

    public static Predicate<Object> create(CategoryListAdapter owner) {
        return new CategoryTypePredicate(owner);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        Category current = (Category) obj;
        return current.getCategoryType() == owner.categoryType;
    }
}
