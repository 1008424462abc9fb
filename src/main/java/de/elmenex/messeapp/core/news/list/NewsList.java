/*
 * Fragment listing news records from Realm, optionally limited to favorites, sources, categories
 * or exhibitors set by NewsListBuilder. refresh builds the Realm-backed adapter and a
 * NewsItemHandler, which load, the row callbacks and the counter then use; close releases the
 * adapter. load picks the sort order and hands NewsFilterFunction to the adapter, while
 * NewsSectionFunction groups rows for getCounter. Through EventBus, the list starts a throttled
 * news update once it has loaded, a forced one on pull-to-refresh, and reloads itself after a
 * successful update.
 */
package de.elmenex.messeapp.core.news.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.OnRefreshLayoutListener;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.NewsItemHandler;
import de.elmenex.messeapp.core.list.search.BaseRealmList;
import de.elmenex.messeapp.core.model.update.UpdateTypes;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsItemRepository;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.sync.UpdateResult;
import de.elmenex.module.android.listengine.a.DataSource;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.listengine.event.ListLoadedEvent;
import de.elmenex.module.android.listengine.event.ListRefreshEvent;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsList extends BaseListFragment<EventRecord> implements OnRefreshLayoutListener
{
    private static final String TAG = NewsList.class.getSimpleName();
    /**
     * Package-visible, like the filter fields below, because NewsFilterFunction and
     * NewsSectionFunction read these fields directly from this list.
     */
    BaseRealmList<EventRecord, NewsItemRepository> adapter;
    String[] sourceIds;
    String[] categoryIds;
    String[] exhibitorIds;
    SortMode sortOrder;
    boolean favoritesOnly;
    /**
     * True while the list shows the result of a non-blank search query.
     */
    private boolean inSearchMode;
    private NewsItemHandler clickHandler;
    private SwipeRefreshLayout refreshLayout;


    @Inject
    NewsList(PageComponent component, SponsorBannerRepository analytics)
    {
        super(component, analytics);
        showHeader = !AppConfig.getCurrent().showFavorites && AppConfig.getCurrent().allowOffline;
        // The filter starts on; setFavoritesOnly turns it off for favorites lists.
        showFilter = true;
    }


    void setSortOrder(SortMode sortOrder)
    {
        this.sortOrder = sortOrder;
    }


    void setSourceIds(String[] sourceIds)
    {
        this.sourceIds = sourceIds;
    }


    void setCategoryIds(String[] categoryIds)
    {
        this.categoryIds = categoryIds;
    }


    void setExhibitorIds(String[] exhibitorIds)
    {
        this.exhibitorIds = exhibitorIds;
    }


    void setFavoritesOnly(boolean favoritesOnly)
    {
        this.favoritesOnly = favoritesOnly;
        showFilter = !favoritesOnly;
    }


    @Override
    public void refresh()
    {
        adapter = new BaseRealmList<>(EventRecord.class);
        adapter.attach(NewsItemRepository.builder());

        // The handler is given the adapter's handler, so it is rebuilt together with the adapter
        // on each refresh.
        clickHandler = new NewsItemHandler(fragmentContext, adapter.getHandler());
    }


    @Override
    public void close()
    {
        adapter.close();
    }


    @Override
    protected String getRegistrationKey()
    {
        if (categoryIds != null && categoryIds.length > 0)
        {
            // Each category selection gets its own tracked path: the NEWS_LIST_CATEGORY path
            // followed by the ids joined with underscores.
            return AnalyticsTracker.TrackedPath.NEWS_LIST_CATEGORY + AppUtils.join("_", categoryIds);
        }

        return AnalyticsTracker.TrackedPath.NEWS_LIST.toString();
    }


    @Override
    public void onItemClick(View view, EventRecord element)
    {
        clickHandler.onClick(view, element);
    }


    @Override
    public int countOfType(Class<? extends EventRecord> type)
    {
        return clickHandler.getLayoutResId();
    }


    @Override
    public void bindItem(View view, EventRecord element)
    {
        clickHandler.bindView(view, element);
    }


    @Override
    public void load(DataSource.ResultCallback<EventRecord> callback, String query)
    {
        String[] sortField;
        Sort[] sortDirection;

        // Chronological mode sorts newest first by publicationDate; every other mode sorts by
        // orderKey ascending.
        if (sortOrder == SortMode.CHRONOLOGICAL)
        {
            sortField = new String[]{"publicationDate"};
            sortDirection = new Sort[]{Sort.DESCENDING};
        }
        else
        {
            sortField = new String[]{"orderKey"};
            sortDirection = new Sort[]{Sort.ASCENDING};
        }

        SortSpec spec = new SortSpec(sortField, sortDirection);
        // Search text is matched against the fields from getFields. The filter is created fresh on
        // each load, so it reads the current filter fields.
        adapter.fetchResults(callback, spec, query, getFields(), createFilter());
    }


    /**
     * A search reloads the list; while a query is shown, the reload must not start a news update.
     */
    @Override
    public void onSearch(String query)
    {
        super.onSearch(query);
        inSearchMode = !AppUtils.isEmpty(query);
    }


    private Function<RealmQuery<EventRecord>, RealmQuery<EventRecord>> createFilter()
    {
        return NewsFilterFunction.create(this);
    }


    private Set<String> getFields()
    {
        Set<String> allFields = new HashSet<>();
        allFields.add("title");
        allFields.add("subtitle");
        allFields.add(ListUtils.joinPath("tags", "realmId"));

        return allFields;
    }


    /**
     * Besides deciding, this stores the current time as the last update whenever it returns true,
     * so the timestamp advances before the update itself runs. For example, a last update 100000
     * ms ago is under 180000 and is skipped, while one 200000 ms ago stores now and returns true.
     */
    private boolean shouldRefresh()
    {
        if (inSearchMode || favoritesOnly)
        {
            return false;
        }

        // we update (at most) every 3 minutes
        long lastUpdateTime = AppUtils.getPreferences().getLong("lastNewsUpdate", 0);
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastUpdateTime < 180000)
        {
            return false;
        }

        AppUtils.getPreferences().edit().putLong("lastNewsUpdate", currentTime).apply();
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListLoadedEvent(ListLoadedEvent event)
    {
        // Only the load event keyed by this list's own transition name counts, so other lists
        // finishing their loads do not start a news update.
        if (event.key.equals(transitionName) && shouldRefresh())
        {
            AppContext.getInstance().getUpdateManager().startNewsUpdate();
        }
    }


    @Override
    public void applyRefreshLayout(SwipeRefreshLayout refreshLayout)
    {
        this.refreshLayout = refreshLayout;
        // Pull-to-refresh bypasses the three-minute throttle and keeps the layout, so
        // onUpdateFinishedEvent can stop its spinner.
        AppContext.getInstance().getUpdateManager().startNewsUpdateNow(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFinishedEvent(UpdateTypes event)
    {
        // A list that is not visible ignores update results, leaving its spinner and contents
        // untouched.
        if (!isVisible())
        {
            return;
        }

        if (refreshLayout != null)
        {
            refreshLayout.setRefreshing(false);
        }

        if (event.types.contains(UpdateResult.SUCCESS))
        {
            // A successful update posts a refresh event keyed by this list's transition name, so
            // this list reloads its data.
            EventBus.getDefault().post(new ListRefreshEvent(transitionName));
        }
    }


    @Override
    public ItemCounter getCounter()
    {
        // Sections come from NewsSectionFunction, so their labels follow the current sort order.
        return adapter.listWith(NewsSectionFunction.create(this));
    }


    @Override
    public boolean isEmpty()
    {
        if (favoritesOnly)
        {
            return false;
        }

        return true;
    }


    @Override
    public int getPriority()
    {
        // Counts the records that pass the current filters, with no search text. If called before
        // refresh, it builds a temporary adapter, counts, then closes it and sets adapter back to
        // null.
        boolean mustClose = false;

        if (adapter == null)
        {
            refresh();
            mustClose = true;
        }

        int count = adapter.count(null, getFields(), createFilter());

        if (mustClose)
        {
            close();
            adapter = null;
        }

        return count;
    }


    @Override
    public String getTitle()
    {
        if (!favoritesOnly)
        {
            return super.getTitle();
        }

        // Favorites lists show their count in the title; for example, four favorites give the base
        // title followed by (4), and none gives the plain title.
        long itemCount = getPriority();
        return (itemCount > 0) ? super.getTitle() + " (" + itemCount + ")" : super.getTitle();
    }


    @Override
    public String getKey()
    {
        return (favoritesOnly)
                ? AppUtils.getString(R.string.empty_list_news_favorites)
                : super.getKey();
    }


    @Override
    public void addLabels(int position, Collection<String> labels, boolean isFavorite)
    {
        // Label changes are passed straight to the adapter for the row at that position.
        adapter.notifyChange(position, labels, isFavorite);
    }
}
