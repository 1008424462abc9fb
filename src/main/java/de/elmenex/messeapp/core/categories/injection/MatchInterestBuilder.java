/*
 * Builder for match interest lists. The type is fixed to MATCH in the constructor, the key
 * defaults to the match interests string, and the adapters come from the MatchCategoryListAdapter
 * provider.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class MatchInterestBuilder extends AbstractCategoryBuilder {

    @Override
    public AbstractCategoryBuilder setCategoryType(CategoryType categoryType) {
        return changeCategoryType(categoryType);
    }

    @Inject
    MatchInterestBuilder(Provider<MatchCategoryListAdapter> provider) {
        super(provider);
        categoryType = CategoryType.MATCH;
    }

    public MatchInterestBuilder changeCategoryType(CategoryType categoryType) {
        throw new UnsupportedOperationException("category type of " + MatchCategoryListAdapter.class + " cannot be changed");
    }

    @Override
    protected String defaultKey() {
        return AppUtils.getString(R.string.match_interests);
    }
}
