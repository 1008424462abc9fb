package de.elmenex.messeapp.core.daylist;

import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Collects filters keyed by FilterKey. Each with* call replaces that key's entry.
 */
public abstract class BaseDayListBuilder<B extends ListFragmentBuilder<B,T>,T extends BaseListFragment<?>> extends ListFragmentBuilder<B,T>
{
    protected Map<FilterKey, String[]> filters = new HashMap<>();

    BaseDayListBuilder(Provider<T> adapterProvider)
    {
        super(adapterProvider);
    }

    /**
     * Only display subevents connected to events of the specified subevent-category
     */
    public B withCategoryIds(String... categoryIds)
    {
        // After sanitizing, a null or empty array is ignored. It neither adds nor clears the
        // existing filter.
        categoryIds = AppUtils.nonNullArray(String.class, categoryIds);
        if((categoryIds != null) && (categoryIds.length > 0))
        {
            filters.put(FilterKey.CATEGORY_IDS, categoryIds);
        }
        return (B) this;
    }

    public B withEventCategoryIds(String... eventCategoryIds)
    {
        eventCategoryIds = AppUtils.nonNullArray(String.class, eventCategoryIds);
        if((eventCategoryIds != null) && (eventCategoryIds.length > 0))
        {
            filters.put(FilterKey.EVENT_CATEGORY_IDS, eventCategoryIds);
        }
        return (B) this;
    }

    /**
     * Only display subevents connected to the specified event-ids
     *
     * @param eventIds identifiers of parent events
     * @return this builder for convenience
     */
    public B withEventIds(String... eventIds)
    {
        eventIds = AppUtils.nonNullArray(String.class, eventIds);
        if((eventIds != null) && (eventIds.length > 0))
        {
            filters.put(FilterKey.EVENT_IDS, eventIds);
        }
        return (B) this;
    }

    /**
     * Only display subevents linked to the specified event-locations (connected via its location)
     */
    public B withLocationNames(String... locationNames)
    {
        locationNames = AppUtils.nonNullArray(String.class, locationNames);
        if((locationNames != null) && (locationNames.length > 0))
        {
            filters.put(FilterKey.LOCATION_NAMES, locationNames);
        }

        return (B) this;
    }

    /**
     * Only display subevents that take place at the specified days
     *
     * @param dates dates to limit subevents
     * @return this builder for convenience
     */
    public B withDates(Date... dates)
    {
        dates = AppUtils.nonNullArray(Date.class, dates);
        if((dates != null) && (dates.length != 0))
        {
            // Each date becomes a day-id string in input order, so two dates give two ids.
            // Subclasses that override withDayIds receive these strings.
            return withDayIds((String[]) ((List) Observable.fromArray(dates).map(DateFormatMapper.create(AppUtils.getDateFormat())).toList().blockingGet()).toArray(new String[dates.length]));
        }
        // Null or empty dates leave the filters unchanged.
        return (B) this;
    }

    /**
     * Only display subevents that take place at the specified days
     *
     * @param dayIds dayIds to limit subevents
     * @return this builder for convenience
     */
    public B withDayIds(String... dayIds)
    {
        dayIds = AppUtils.nonNullArray(String.class, dayIds);
        if((dayIds != null) && (dayIds.length > 0))
        {
            filters.put(FilterKey.DAYS, dayIds);
        }

        return (B) this;
    }

    /**
     * Keeps the given map by reference. Later with* calls write into the caller's map.
     */
    public B setFilters(Map<FilterKey, String[]> filters)
    {
        this.filters = filters;
        return (B) this;
    }
}
