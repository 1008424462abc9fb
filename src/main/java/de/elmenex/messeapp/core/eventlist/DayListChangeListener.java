/*
 * Turns the async Group query result of DayListPresenter.load into a sorted list of distinct days
 * on which groups take place. It stores that list in the presenter's dates field and hands it to
 * the load callback.
 */
package de.elmenex.messeapp.core.eventlist;

import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.module.android.listengine.a.DataSource.ResultCallback;
import de.elmenex.module.android.util.DateFormatter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

final class DayListChangeListener implements RealmChangeListener {

    private final DayListPresenter presenter;

    private final ResultCallback<Date> callback;

    private DayListChangeListener(DayListPresenter presenter, ResultCallback<Date> callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    public static RealmChangeListener create(DayListPresenter presenter, ResultCallback<Date> callback) {
        return new DayListChangeListener(presenter, callback);
    }

    @Override
    public void onChange(Object element) {
        final RealmResults<Group> results = (RealmResults<Group>) element;

        // Removing the listeners makes this a one-shot handler, so later changes in the results
        // neither recompute the days nor call the callback again.
        results.removeAllChangeListeners();

        // collect start, end and all days in between of every entry
        final Set<Date> splitDates = new HashSet<>();
        for (Group item : results) {
            splitDates.add(item.getStartDate());
            splitDates.add(item.getEndDate());
            if (item.getStartDate() != null && item.getEndDate() != null) {
                splitDates.addAll(DateFormatter.listDaysBetween(item.getStartDate(), item.getEndDate()));
            }
        }

        // A group without a start or end date adds null to the set; it is removed here so sorting
        // and formatting see only real dates.
        splitDates.remove(null);

        presenter.dates = new LinkedList<>(splitDates);

        // The HashSet above only collapsed Date values equal to the millisecond; sorting ascending
        // then puts the remaining days in calendar order.
        Collections.sort(presenter.dates);

        callback.onLoaded(presenter.dates);
    }
}
