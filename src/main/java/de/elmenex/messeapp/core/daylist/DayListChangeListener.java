package de.elmenex.messeapp.core.daylist;

import de.elmenex.module.android.listengine.a.DataSource.ResultCallback;

import io.a.c_2;

import io.realm.bj;
import io.realm.bs;

import java.util.Collections;
import java.util.List;

/**
 * Turns a query result into the sorted list of Item dates and stores it on the adapter.
 */
final class DayListChangeListener implements bj
{
    private final DayListAdapter adapter;
    private final ResultCallback listener;

    private DayListChangeListener(DayListAdapter adapter, ResultCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    public static bj create(DayListAdapter adapter, ResultCallback listener)
    {
        return new DayListChangeListener(adapter, listener);
    }

    @Override
    public void a(Object element) {
        bs realmResults = (bs)element;
        realmResults.d();
        // days is assigned before onLoaded so that getCounter can read its size when the callback
        // fires.
        adapter.days = (List) c_2.a(realmResults).c(DateRealmMapper.getInstance()).c().a();
        // Sorts in place, ascending. A null date would throw here.
        Collections.sort(adapter.days);
        listener.onLoaded(adapter.days);
    }
}
