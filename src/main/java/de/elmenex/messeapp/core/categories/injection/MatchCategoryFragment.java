/*
 * Builds category lists fixed to the MATCH type: the injected constructor hands the
 * ProfileFragment provider to AbstractCategoryBuilder and sets categoryType, setCategoryType
 * always throws instead of changing it, and the default key comes from a string resource.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class MatchCategoryFragment extends AbstractCategoryBuilder {

  @Override
  public MatchCategoryFragment setCategoryType(CategoryType categoryType) {
    throw new UnsupportedOperationException("category type of " + ProfileFragment.class + " cannot be changed");
  }

  @Override
  protected String defaultKey() {
    return AppUtils.getString(R.string.btn_match_categories);
  }

  @Inject
  MatchCategoryFragment(Provider<ProfileFragment> provider) {
    super(provider);
    categoryType = CategoryType.MATCH;
  }


}
