package de.elmenex.messeapp.core.update.product;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.a.c.i;

final class ProductCategoryFilter implements i {
    private static final ProductCategoryFilter INSTANCE = new ProductCategoryFilter();

    private ProductCategoryFilter() {
    }

    public static i getInstance() {
        return INSTANCE;
    }

    /**
     * Accepts only categories of type PRODUCT. Any item that is not a Category makes the cast
     * throw.
     */
    @Override
    public boolean a(final Object item) throws Exception {
        return ((Category)item).getCategoryType() == CategoryType.PRODUCT;
    }
}
