package de.elmenex.messeapp.core.update.event;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.a.c.i;

/**
 * Matches only categories of one given type. Used as a filter when looking up categories.
 */
final class CategoryTypeFilter implements i {
    private final CategoryType categoryType;

    private CategoryTypeFilter(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    public static i of(CategoryType categoryType) {
        return new CategoryTypeFilter(categoryType);
    }

    @Override
    public boolean a(Object o) throws Exception {
        // Throws ClassCastException for anything that is not a Category.
        final Category item = (Category) o;
        return item.getCategoryType() == categoryType;
    }
}
