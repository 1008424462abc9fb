/*
 * Realm transaction that runs SponsorPlaceStore's cleanup of unconfirmed banner entries. Each
 * matched unconfirmed entry loses the store's data source. An entry left with no source is copied
 * into the caller's list and then deleted, so the list returns the removed entries.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class HandleUnconfirmedTransaction implements Realm.Transaction {
	private final SponsorPlaceStore store;
	private final RealmQuery results;
	private final List list;

	private HandleUnconfirmedTransaction(SponsorPlaceStore store, RealmQuery results, List list) {
		this.store = store;
		this.results = results;
		this.list = list;
	}

	public static Realm.Transaction create(SponsorPlaceStore store, RealmQuery results, List list) {
		return new HandleUnconfirmedTransaction(store, results, list);
	}

	@Override
	public void execute(Realm realm) {
		RealmResults<BannerConfig> items = (RealmResults<BannerConfig>)results.equalTo("confirmed", Boolean.valueOf(false)).findAll();
		for (BannerConfig place : items) {
			store.removeDataSource(place, store.dataSource);
			if (store.getDataSources(place).isEmpty()) {
				// The depth-0 copy is made before deleteFromRealm because the managed entry can no
				// longer be read after deletion.
				list.add(realm.copyFromRealm(place, 0));
				place.deleteFromRealm();
			}
		}
	}
}
