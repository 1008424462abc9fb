/*
 * One-shot Realm listener that turns the distinct-date query results into a sorted list of dates,
 * stores that list on the adapter and reports it to the list callback.
 */
package de.elmenex.messeapp.core.daylist;

import de.elmenex.module.android.listengine.a.DataSource.ResultCallback;

import io.reactivex.Observable;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.List;

final class DayListChangeListener implements RealmChangeListener
{
    private final DayListAdapter adapter;
    private final ResultCallback listener;

    private DayListChangeListener(DayListAdapter adapter, ResultCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    public static RealmChangeListener create(DayListAdapter adapter, ResultCallback listener)
    {
        return new DayListChangeListener(adapter, listener);
    }

    @Override
    public void onChange(Object element) {
        RealmResults realmResults = (RealmResults)element;
        // Detaching first makes this run only once; later Realm changes do not reload the list.
        realmResults.removeAllChangeListeners();
        adapter.days = (List) Observable.fromIterable(realmResults).map(DateRealmMapper.getInstance()).toList().blockingGet();
        // Sorting ascending puts the days in calendar order for display and counting.
        Collections.sort(adapter.days);
        listener.onLoaded(adapter.days);
    }
}
