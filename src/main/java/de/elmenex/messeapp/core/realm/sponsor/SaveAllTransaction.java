/*
 * Realm transaction behind SponsorPlaceStore.saveAll. It has the store confirm each entry and add
 * its data source, then writes the collection with copyToRealmOrUpdate. An entry whose realmId is
 * already stored overwrites that row.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import io.realm.Realm;

import java.util.Collection;

final class SaveAllTransaction implements Realm.Transaction {
	private final SponsorPlaceStore store;
	private final Collection collection;

	private SaveAllTransaction(SponsorPlaceStore store, Collection collection) {
		this.store = store;
		this.collection = collection;
	}

	public static Realm.Transaction create(SponsorPlaceStore store, Collection collection) {
		return new SaveAllTransaction(store, collection);
	}

	@Override
	public void execute(Realm realm) {
		// Must run first, since the confirmed state and flags set here are what gets written.
		store.confirmAll(collection);
		realm.copyToRealmOrUpdate((Iterable)collection);
	}
}
