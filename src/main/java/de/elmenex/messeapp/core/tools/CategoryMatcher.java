/*
 * Filters categories by their type for lookups such as CategoryManager.findCategory, where
 * ActionHandler passes one built by of.
 */
package de.elmenex.messeapp.core.tools;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.reactivex.functions.Predicate;

/**
 * Matches categories of the given type.
 */
final class CategoryMatcher implements Predicate {

    private final CategoryType type;

    private CategoryMatcher(CategoryType type) {
        this.type = type;
    }

    public static Predicate of(CategoryType type) {
        return new CategoryMatcher(type);
    }

    @Override
    public boolean test(Object o) throws Exception {
        // Casts without checking, so any non-Category input throws ClassCastException; enum
        // constants are compared by identity.
        return ((Category) o).getType() == type;
    }

}
