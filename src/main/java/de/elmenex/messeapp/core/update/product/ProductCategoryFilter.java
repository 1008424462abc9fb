/*
 * Accepts only categories whose type is PRODUCT, so category lookups by id ignore matches of other
 * types. It is stateless, and one shared instance is handed out by getInstance.
 */
package de.elmenex.messeapp.core.update.product;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.reactivex.functions.Predicate;

final class ProductCategoryFilter implements Predicate {
    private static final ProductCategoryFilter INSTANCE = new ProductCategoryFilter();

    private ProductCategoryFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object item) throws Exception {
        // The cast assumes every item tested is a Category; any other type throws
        // ClassCastException.
        return ((Category)item).getCategoryType() == CategoryType.PRODUCT;
    }
}
