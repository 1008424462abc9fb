/*
 * Collects category list settings through chained setters and copies them onto a new category list
 * adapter. The self type B lets each setter return the concrete builder, and P is the adapter type
 * that the injected provider creates. Both build() and buildAdapter() get the adapter from the
 * parent builder's build(), check the settings, then store them on it. Setters must therefore be
 * called before either build method.
 */
package de.elmenex.messeapp.core.categories.injection;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Provider;

public abstract class AbstractCategoryBuilder<B extends AbstractCategoryBuilder<B,P>, P extends CategoryListAdapter> extends ListFragmentBuilder {

    /**
     * Protected so that a subclass can preset it in its constructor, as MatchInterestBuilder does
     * with MATCH.
     */
    protected CategoryType categoryType;

    private String parentId;
    private String[] rootCategories;
    private String[] categoryIds;
    private boolean includeParent;
    private String categorizedItemId;

    @Override
    public BaseListFragment build() {
        // The generic build also goes through buildAdapter, so its checks and the stored settings
        // apply either way.
        return buildAdapter();
    }

    protected AbstractCategoryBuilder(Provider<P> provider) {
        super(provider);
    }

    public B setParentId(String parentId) {
        this.parentId = parentId;
        return (B) this;
    }

    public B setRootCategories(String... rootCategories) {
        this.rootCategories = AppUtils.nonNullArray(String.class, rootCategories);
        return (B) this;
    }

    public B setIncludeParent(boolean value) {
        includeParent = value;
        return (B) this;
    }

    public B setCategorizedItemId(String categorizedItemId) {
        this.categorizedItemId = categorizedItemId;
        return (B) this;
    }

    public B setCategoryType(CategoryType categoryType) {
        this.categoryType = categoryType;
        return (B) this;
    }

    /**
     * The adapter is created by super.build() before the checks run. Throws
     * IllegalArgumentException when no category type is set, or when root categories are set
     * without a categorized item id.
     */
    public P buildAdapter() {
        CategoryListAdapter adapter = (CategoryListAdapter) super.build();

        if(categoryType == null) throw new IllegalArgumentException("category type must be set");
        if(rootCategories != null && categorizedItemId == null) throw new IllegalArgumentException("categorizedItemId must be set when using root categories");
        adapter.storeCategoryType(categoryType);
        adapter.storeParentId(parentId);
        adapter.storeRootCategories(rootCategories);
        adapter.storeCategoryIds(categoryIds);
        adapter.storeIncludeParent(includeParent);
        adapter.storeCategorizedItemId(categorizedItemId);

        return (P) adapter;
    }

    @Override
    protected String defaultKey() {
        return AppUtils.getString(R.string.category_categories);
    }
}
