/*
 * Receives the async distinct result of ExhibitorStringList.load, turns it into sorted names on
 * the owner and passes them to the list callback.
 */
package de.elmenex.messeapp.core.exhibitorlist;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.module.android.listengine.a.DataSource;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

final class StringListCallback implements RealmChangeListener {
	
	private final ExhibitorStringList owner;
	private final DataSource.ResultCallback listener;
	
	private StringListCallback(ExhibitorStringList owner, DataSource.ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	public static RealmChangeListener create(ExhibitorStringList owner, DataSource.ResultCallback listener) {
		return new StringListCallback(owner, listener);
	}
	
	@Override
	public void onChange(Object o) {
	    RealmResults<CatalogEntry> elements = (RealmResults<CatalogEntry>)o;
		// Removing listeners first makes this run once, so later database changes do not reload
		// the list or call onLoaded again.
		elements.removeAllChangeListeners();
		owner.items = owner.collectSortedNames(elements);
		listener.onLoaded(owner.items);
	}
}
