/*
 * Collects filter options for an event list and builds an EventListPresenter carrying them.
 * withDates formats Date values into strings and stores them through withDays. withCategoryIds and
 * withDays each store one entry in the filter map, so a repeated call replaces the earlier values
 * for that key. buildPresenter hands the map itself to the presenter.
 */
package de.elmenex.messeapp.core.eventlist;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list2.BaseListFragment;
import de.elmenex.messeapp.core.list2.ListFragmentBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EventListBuilder extends ListFragmentBuilder {

    /**
     * Keyed by filter kind; a key is present only when non-empty values were given for it.
     */
    private Map<EventFilterKey, String[]> filters;

    @Inject
    EventListBuilder(javax.inject.Provider<EventListPresenter> fragmentProvider) {
        super(fragmentProvider);

        filters = new HashMap<>();
    }

    @Override
    public BaseListFragment build() {
        return buildPresenter();
    }

    public EventListBuilder withDates(Date... days) {
        // The null and length checks keep an empty call from adding a DAYS entry.
        days = AppUtils.nonNullArray(Date.class, days);
        if (days != null && days.length != 0) {
            //noinspection unchecked
            final List<String> formatted = (List<String>) io.reactivex.Observable.fromArray(days)
                    .map(DateFormatFunction.create(AppUtils.getDateFormat()))
                    .toList().blockingGet();
            return withDays(formatted.toArray(new String[formatted.size()]));
        }
        return this;
    }

    /**
     * adds categories to filter option.
     *
     * @param categoryIds ids of categories to filter
     * @return {@link EventListBuilder} instance
     */
    public EventListBuilder withCategoryIds(String... categoryIds) {
        categoryIds = AppUtils.nonNullArray(String.class, categoryIds);
        // Empty input leaves any earlier category filter in place.
        if (categoryIds != null && categoryIds.length > 0) {
            filters.put(EventFilterKey.CATEGORY_IDS, categoryIds);
        }
        return this;
    }

    /**
     * adds days to the query
     *
     * @param formattedDays days formatted as specified in {@link AppUtils#getDayFormat()}
     * @return {@link EventListBuilder}
     */
    public EventListBuilder withDays(String... formattedDays) {
        formattedDays = AppUtils.nonNullArray(String.class, formattedDays);
        if (formattedDays != null && formattedDays.length > 0) {
            filters.put(EventFilterKey.DAYS, formattedDays);
        } else {
            return this;
        }
        return this;
    }

    @Override
    protected String defaultKey() {
        // Used when no explicit key is set: the localised label of the events button.
        return AppUtils.getString(R.string.btn_programm_events);
    }

    public EventListPresenter buildPresenter() {
        final EventListPresenter listFragment = (EventListPresenter) super.build();

        // The presenter receives the builder's own map, not a copy, so later with-calls on this
        // builder also change the filters of the returned presenter.
        listFragment.setFilters(filters);

        return listFragment;
    }
}
