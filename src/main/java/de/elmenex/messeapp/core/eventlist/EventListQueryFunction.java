/*
 * Narrows the pager's Group query by the presenter's filters. All conditions go inside one outer
 * group, and each filter key adds its own conditions there. Conditions that follow each other
 * without or are joined by Realm with and. Days become an or-chain of date-range checks; other
 * keys become in-clauses on the field path from ListUtils.dayBindingPath.
 */
package de.elmenex.messeapp.core.eventlist;

import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.category.CategoryType;

import io.realm.RealmQuery;

import java.util.Date;

final class EventListQueryFunction implements io.reactivex.functions.Function {

    private final EventListPresenter presenter;

    private EventListQueryFunction(EventListPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Function create(EventListPresenter presenter) {
        return new EventListQueryFunction(presenter);
    }

    @Override
    public Object apply(Object element) throws Exception {

        final RealmQuery query = (RealmQuery) element;

        // With no filters the query is returned unchanged.
        if (!presenter.filters.isEmpty()) {
            query.beginGroup();

            for (EventFilterKey filterKey : presenter.filters.keySet()) {
                if (filterKey == EventFilterKey.DAYS) {
                    boolean firstDate = true;
                    // For each day this adds a group requiring a start or an end date, then a
                    // group requiring startDate <= day and endDate >= day. The first day opens the
                    // surrounding group, and each later day is preceded by or.
                    for (Date day : presenter.getDays()) {
                        if (!firstDate) {
                            query.or();
                        } else {
                            query.beginGroup();
                        }

                        query.beginGroup().isNotNull("startDate").or().isNotNull("endDate").endGroup();
                        query.beginGroup().lessThanOrEqualTo("startDate", day).greaterThanOrEqualTo("endDate", day);
                        query.endGroup();

                        firstDate = false;
                    }
                    // Closes the day group only if one was opened; when no day string parsed,
                    // nothing was added.
                    if (!firstDate) {
                        query.endGroup();
                    }
                } else {
                    String[] filterValues = presenter.filters.get(filterKey);

                    if (filterKey == EventFilterKey.CATEGORY_IDS) {
                        // Category ids are widened with RealmCategoryHelper.withDescendantIds for
                        // event categories, using the pager's primary realm, before the in-clause.
                        filterValues = RealmCategoryHelper.withDescendantIds(presenter.realmPager.getPrimaryRealm(), filterValues, CategoryType.EVENT);
                    }

                    query.in(ListUtils.dayBindingPath(filterKey), filterValues);
                }
            }

            query.endGroup();
        }

        return query;
    }
}
