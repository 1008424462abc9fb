/*
 * Realm transaction that NewsItemHandler runs on its cache realm when a news item's favorite view
 * is tapped. It fetches the item's cache entry through the handler's repository. It then sets a
 * new ContactEntry holding the current time in milliseconds and the entry's current pending flag.
 */
package de.elmenex.messeapp.core.listitem;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

import java.util.Date;

final class NewsFavoriteCallback implements Realm.Transaction {

	private final NewsItemHandler handler;
	private final EventRecord item;

	private NewsFavoriteCallback(NewsItemHandler handler, EventRecord item) {
		this.handler = handler;
		this.item = item;
	}

	public static Realm.Transaction create(NewsItemHandler handler, EventRecord item) {
		return new NewsFavoriteCallback(handler, item);
	}

	@Override
	public void execute(Realm realm) {
		RelationRecord relation = handler.repository.getCacheEntry(item);
		relation.setRelation(new ContactEntry(new Date().getTime(), relation.isPending()));
	}
}
