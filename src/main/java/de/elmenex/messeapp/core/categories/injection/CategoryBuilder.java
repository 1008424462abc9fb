/*
 * Concrete category builder whose self type is itself, so chained setters return CategoryBuilder;
 * the adapter provider is injected.
 */
package de.elmenex.messeapp.core.categories.injection;

import javax.inject.Inject;
import javax.inject.Provider;

public class CategoryBuilder extends AbstractCategoryBuilder<CategoryBuilder, CategoryListAdapter> {

    @Inject
    CategoryBuilder(Provider<CategoryListAdapter> provider) {
        super(provider);
    }
}
