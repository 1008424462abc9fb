/*
 * Realm transaction that sets the confirmed marker on the tags a query matches. When the store has
 * a data source, only the tags that carry that source are changed.
 */
package de.elmenex.messeapp.core.realm.rooms;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllConfirmedTransaction implements Realm.Transaction {
	private final TagStore store;
	private final RealmQuery results;
	private final boolean confirmed;

	private SetAllConfirmedTransaction(TagStore store, RealmQuery results, boolean confirmed) {
		this.store = store;
		this.results = results;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create(TagStore store, RealmQuery results, boolean confirmed) {
		return new SetAllConfirmedTransaction(store, results, confirmed);
	}

	@Override
	public void execute(Realm realm) {
		RealmResults<Tag> items = (RealmResults<Tag>)results.findAll();
		for (Tag tag : items) {
			// Example: with store source A, a tag holding {B} is skipped and a tag holding {A, B}
			// is updated. With no store source, every matched tag is updated.
			if (store.dataSource != null && !store.getDataSources(tag).contains(store.dataSource)) {
				continue;
			}
			tag.setConfirmed(confirmed);
		}
	}
}
