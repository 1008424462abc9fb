/*
 * Lists the distinct days on which Realm Items occur, restricted by the builder's filter map, and
 * opens a subevent list for a tapped day. load builds the query and hands the results to
 * DayListChangeListener, which fills days and reports them. getCounter reads days afterwards, so
 * it depends on load having delivered. setFilters must run before load or getRegistrationKey,
 * because both read the map.
 */
package de.elmenex.messeapp.core.daylist;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.a.SponsorBannerRepository;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.injection.PageComponent;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.a.DataSource.ResultCallback;
import de.elmenex.module.android.listengine.a.ItemCounter;
import de.elmenex.module.android.util.DateFormatter;

import io.realm.RealmQuery;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class DayListAdapter extends BaseListFragment<Date>
{
    /**
     * The builder's own map, shared by reference; it is null until setFilters runs, which
     * DayListBuilder.getAdapter does right after building.
     */
    private Map<FilterKey, String[]> filters;
    List<Date> days;

    @Inject DayListAdapter(PageComponent fragmentContext, SponsorBannerRepository sponsorBannerRepository)
    {
        super(fragmentContext, sponsorBannerRepository);
    }

    void setFilters(Map<FilterKey, String[]> filters)
    {
        this.filters = filters;
    }

    @Override
    public void close()
    {
        // nothing to close
    }

    @Override
    protected String getRegistrationKey()
    {
        // CATEGORY_IDS wins when both keys are present; for example, ids {"a","b"} give the
        // category path followed by the ids joined with "_".
        if (filters.containsKey(FilterKey.CATEGORY_IDS) || filters.containsKey(FilterKey.EVENT_CATEGORY_IDS))
        {
            String[] categoryIds = filters.containsKey(FilterKey.CATEGORY_IDS)? filters.get(FilterKey.CATEGORY_IDS) :  filters.get(FilterKey.EVENT_CATEGORY_IDS);
            return AnalyticsTracker.TrackedPath.DAY_LIST_SUBEVENT_CATEGORY.toString() + AppUtils.join("_", categoryIds);
        }
        return AnalyticsTracker.TrackedPath.DAY_LIST_SUBEVENT.toString();
    }

    @Override
    public void onItemClick(View view, Date object)
    {
        // The sub-builder gets a copy of the filters, so the day restriction it adds stays out of
        // this adapter's map. The tapped date also keys the new list.
        fragmentContext
            .subeventListBuilder().setFilters(new HashMap<>(filters))
            .withDates(object).setKey(DateFormatter.formatDate(object, false))
            .buildList()
            .show();
    }

    @Override
    public int countOfType(Class<? extends Date> type)
    {
        return R.layout.item_string;
    }

    @Override
    public void bindItem(final View view, Date object)
    {
        ((TextView)view.findViewById(R.id.listitem_name)).setText(DateFormatter.formatDate(object, true));
    }

    @Override
    public void load(final ResultCallback<Date> listener, String query)
    {
        RealmQuery iRealmQuery = getActivity().getRealm().where(Item.class);
        if (!filters.isEmpty())
        {
            // Each key adds an in-condition on its binding path, and chained conditions must all
            // hold. For example, EVENT_IDS {e1} plus DAYS {d1} keeps only Items that match both.
            iRealmQuery.beginGroup();
            Set<FilterKey> filterKeys = filters.keySet();
            for (FilterKey filterKey : filterKeys)
            {
                iRealmQuery.in(ListUtils.eventBindingPath(filterKey), filters.get(filterKey));
            }
            iRealmQuery.endGroup();
        }
        // Yields one row per distinct date, delivered asynchronously to the change listener.
        iRealmQuery.distinctAsync("date").addChangeListener(DayListChangeListener.create(this, listener));
    }

    @Override
    public void refresh()
    {
        // nothing to do
    }

    @Override
    public ItemCounter getCounter()
    {
        ItemCounter counter = new ItemCounter();
        counter.dynamic = false;
        counter.fixedCount = days.size();
        return counter;
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }
}
