/*
 * Realm transaction that sets the confirmed marker on the banner entries a query matches. When the
 * store has a data source, only entries carrying that source are changed.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllConfirmedTransaction implements Realm.Transaction {
	private final SponsorPlaceStore store;
	private final RealmQuery results;
	private final boolean confirmed;

	private SetAllConfirmedTransaction(SponsorPlaceStore store, RealmQuery results, boolean confirmed) {
		this.store = store;
		this.results = results;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create(SponsorPlaceStore store, RealmQuery results, boolean confirmed) {
		return new SetAllConfirmedTransaction(store, results, confirmed);
	}

	@Override
	public void execute(Realm realm) {
		RealmResults<BannerConfig> items = (RealmResults<BannerConfig>)results.findAll();
		for (BannerConfig item : items) {
			// Example: with store source A, an entry with {B} is skipped and one with {A} is
			// updated. With no store source, every matched entry changes.
			if (store.dataSource != null && !store.getDataSources(item).contains(store.dataSource)) {
				continue;
			}
			item.setConfirmed(confirmed);
		}
	}
}
