/*
 * Fluent builder that gathers the sort mode, id filters and favorites flag, then copies them onto
 * a NewsList obtained from the base builder. The sort order defaults to the app config's list
 * order. build delegates to create, so both return the same configured list.
 */
package de.elmenex.messeapp.core.news.list;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class NewsListBuilder extends ListFragmentBuilder
{
    private SortMode sortOrder;
    private String[] sourceIds;
    private String[] categoryIds;
    private String[] exhibitorIds;
    private boolean favoritesOnly;


    @Override
    public BaseListFragment build()
    {
        return create();
    }


    @Inject
    NewsListBuilder(Provider<? extends BaseListFragment> component)
    {
        super(component);
        sortOrder = AppConfig.getCurrent().listOrder;
    }


    public NewsListBuilder setSortOrder(SortMode value)
    {
        // A null value keeps the configured default instead of clearing the sort order.
        if (value != null)
        {
            sortOrder = value;
        }

        return this;
    }


    public NewsListBuilder setSourceIds(String... sourceIds)
    {
        // Arrays that are never set stay null, which NewsFilterFunction handles the same way as
        // empty: no condition is added.
        this.sourceIds = AppUtils.nonNullArray(String.class, sourceIds);
        return this;
    }


    public NewsListBuilder setCategoryIds(String... categoryIds)
    {
        this.categoryIds = AppUtils.nonNullArray(String.class, categoryIds);
        return this;
    }


    public NewsListBuilder setExhibitorIds(String... exhibitorIds)
    {
        this.exhibitorIds = AppUtils.nonNullArray(String.class, exhibitorIds);
        return this;
    }


    public NewsListBuilder favoritesOnly()
    {
        favoritesOnly = true;
        return this;
    }


    public NewsList create()
    {
        NewsList list = (NewsList) super.build();

        list.setSortOrder(sortOrder);
        list.setSourceIds(sourceIds);
        list.setCategoryIds(categoryIds);
        list.setExhibitorIds(exhibitorIds);
        // This setter runs last; on the list it also turns the filter view off when favorites-only
        // is set.
        list.setFavoritesOnly(favoritesOnly);

        return list;
    }


    @Override
    protected String defaultKey()
    {
        return null;
    }
}
