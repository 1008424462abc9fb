/*
 * Rx Function that takes a Realm query of news records and narrows it using the owning NewsList's
 * favorites flag and its source, category and exhibitor id arrays. Each active condition is added
 * to the same query, which is returned. Arrays that are null or empty add nothing, so with no
 * filters set the query passes through unchanged.
 */
package de.elmenex.messeapp.core.news.list;

import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.category.CategoryType;
import de.elmenex.messeapp.core.realm.event2.EventRecord;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;

/**
 * Narrows the news query to favorites, sources, categories and exhibitors of the owning list.
 */
final class NewsFilterFunction implements Function
{
    private final NewsList owner;


    private NewsFilterFunction(NewsList owner)
    {
        this.owner = owner;
    }


    public static Function create(NewsList owner)
    {
        return new NewsFilterFunction(owner);
    }


    @Override
    public Object apply(Object v) throws Exception
    {
        RealmQuery<EventRecord> query = (RealmQuery<EventRecord>) v;

        if (owner.favoritesOnly)
        {
            // Favorite ids are read from the adapter's secondary realm. When favorites-only is set
            // and none are stored, null is returned instead of a query.
            String[] favoriteIds = RealmCategoryHelper.getFavoriteTypeIds(owner.adapter.getSecondaryRealm(), UserContentType.NEWS_ITEM);

            if (favoriteIds.length <= 0)
            {
                return null;
            }

            query.in("realmId", favoriteIds);
        }

        if (owner.sourceIds != null && owner.sourceIds.length > 0)
        {
            query.in(ListUtils.joinPath("newsSource", "realmId"), owner.sourceIds);
        }

        if (owner.categoryIds != null && owner.categoryIds.length > 0)
        {
            // Category ids are first passed through withDescendantIds against the primary realm
            // with the NEWS category type. The result is then matched along
            // categoryBindings.category.categoryId.
            String[] ids = RealmCategoryHelper.withDescendantIds(owner.adapter.getPrimaryRealm(), owner.categoryIds, CategoryType.NEWS);
            query.in(ListUtils.joinPath("categoryBindings", "category", "categoryId"), ids);
        }

        if (owner.exhibitorIds != null && owner.exhibitorIds.length > 0)
        {
            query.in(ListUtils.joinPath("exhibitor", "realmId"), owner.exhibitorIds);
        }

        return query;
    }
}
