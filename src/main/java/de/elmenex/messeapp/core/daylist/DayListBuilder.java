/*
 * Builds a DayListAdapter with category, event and location filters but refuses any day
 * restriction: withDayIds and withDates go to methods that throw UnsupportedOperationException.
 */
package de.elmenex.messeapp.core.daylist;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

public class DayListBuilder extends BaseDayListBuilder<DayListBuilder, DayListAdapter>
{
    @Override
    @Deprecated
    public DayListBuilder withDayIds(String[] dayIds)
    {
        return restrictByIds(dayIds);
    }

    @Override
    @Deprecated
    public DayListBuilder withDates(Date[] dates)
    {
        return restrictByDates(dates);
    }

    @Override
    protected String defaultKey()
    {
        return null;
    }

    @Inject
    DayListBuilder(Provider<DayListAdapter> adapterProvider)
    {
        super(adapterProvider);
    }

    @Deprecated
    public DayListBuilder restrictByDates(Date... dates)
    {
        throw new UnsupportedOperationException("unsupported for days list");
    }

    @Deprecated
    public DayListBuilder restrictByIds(String... ids)
    {
        throw new UnsupportedOperationException("unsupported for days list");
    }

    @Override
    public DayListAdapter build()
    {
        return getAdapter();
    }

    /**
     * Passes the builder's own filter map to the adapter by reference, so later with-calls on this
     * builder still change what the adapter queries. build goes through here, so the filters are
     * always attached.
     */
    public DayListAdapter getAdapter()
    {
        DayListAdapter dayListAdapter = super.build();
        dayListAdapter.setFilters(filters);
        return dayListAdapter;
    }
}
