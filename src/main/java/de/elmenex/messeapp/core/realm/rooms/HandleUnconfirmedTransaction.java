/*
 * Realm transaction that runs TagStore's cleanup of unconfirmed tags. Each unconfirmed tag matched
 * by the query loses the store's data source. A tag left with no source is copied out into the
 * caller's list and then deleted, so the list ends up holding the removed tags.
 */
package de.elmenex.messeapp.core.realm.rooms;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class HandleUnconfirmedTransaction implements Realm.Transaction {
	private final TagStore store;
	private final RealmQuery results;
	private final List list;

	private HandleUnconfirmedTransaction(TagStore store, RealmQuery results, List list) {
		this.store = store;
		this.results = results;
		this.list = list;
	}

	public static Realm.Transaction create(TagStore store, RealmQuery results, List list) {
		return new HandleUnconfirmedTransaction(store, results, list);
	}

	@Override
	public void execute(Realm realm) {
		RealmResults<Tag> items = (RealmResults<Tag>)results.equalTo("confirmed", Boolean.valueOf(false)).findAll();
		for (Tag tag : items) {
			store.removeDataSource(tag, store.dataSource);
			if (store.getDataSources(tag).isEmpty()) {
				// The depth-0 copy is taken before deleteFromRealm because the managed tag can no
				// longer be read once it is deleted.
				list.add(realm.copyFromRealm(tag, 0));
				tag.deleteFromRealm();
			}
		}
	}
}
