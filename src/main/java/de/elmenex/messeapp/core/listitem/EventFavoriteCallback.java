/*
 * Realm transaction that EventDateItemHandler runs when an event's favorite view is tapped. Inside
 * the transaction it fetches the item's relation record through the handler's repository. It then
 * sets on that record a new ContactEntry holding the current time in milliseconds and the record's
 * current pending flag.
 */
package de.elmenex.messeapp.core.listitem;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;

import java.util.Date;

final class EventFavoriteCallback implements Realm.Transaction {

	private final EventDateItemHandler handler;
	private final Item event;

	private EventFavoriteCallback(EventDateItemHandler handler, Item event) {
		this.handler = handler;
		this.event = event;
	}

	public static Realm.Transaction create(EventDateItemHandler handler, Item event) {
		return new EventFavoriteCallback(handler, event);
	}

	@Override
	public void execute(Realm realm) {
		RelationRecord relation = handler.repository.eventDateOf(event);
		relation.setRelation(new ContactEntry(new Date().getTime(), relation.isPending()));
	}
}
