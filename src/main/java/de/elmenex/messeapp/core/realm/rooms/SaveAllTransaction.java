/*
 * Realm transaction behind TagStore.saveAll. It first has the store confirm the tags and merge
 * their data sources, then writes them with copyToRealmOrUpdate. A tag whose realmId is already
 * stored replaces that row.
 */
package de.elmenex.messeapp.core.realm.rooms;

import io.realm.Realm;

import java.util.Collection;

final class SaveAllTransaction implements Realm.Transaction {
	private final TagStore store;
	private final Collection collection;

	private SaveAllTransaction(TagStore store, Collection collection) {
		this.store = store;
		this.collection = collection;
	}

	public static Realm.Transaction create(TagStore store, Collection collection) {
		return new SaveAllTransaction(store, collection);
	}

	@Override
	public void execute(Realm realm) {
		// Must run before the copy, since the flags and confirmed state set here are what gets
		// written.
		store.confirmAll(collection);
		realm.copyToRealmOrUpdate((Iterable)collection);
	}
}
