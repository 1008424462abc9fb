/*
 * Predicate that accepts a Category only when its type is the one passed to of(); EventParser uses
 * it to narrow a category lookup by type.
 */
package de.elmenex.messeapp.core.update.event;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.reactivex.functions.Predicate;

final class CategoryTypeFilter implements Predicate {
    private final CategoryType categoryType;

    private CategoryTypeFilter(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    public static Predicate of(CategoryType categoryType) {
        return new CategoryTypeFilter(categoryType);
    }

    @Override
    public boolean test(Object o) throws Exception {
        // Any argument that is not a Category throws ClassCastException here.
        final Category item = (Category) o;
        return item.getCategoryType() == categoryType;
    }
}
