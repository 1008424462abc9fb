package de.elmenex.messeapp.core.listitem;

import de.elmenex.data.model.entry.ContactEntry;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.bg;

import java.util.Date;

/**
 * Realm transaction body that gives the event's relation a new ContactEntry with the current time
 * in milliseconds and the relation's current pending flag.
 */
final class EventFavoriteCallback implements bg.a_2 {

	private final EventDateItemHandler handler;
	private final Item event;

	private EventFavoriteCallback(EventDateItemHandler handler, Item event) {
		this.handler = handler;
		this.event = event;
	}

	public static bg.a_2 create(EventDateItemHandler handler, Item event) {
		return new EventFavoriteCallback(handler, event);
	}

	@Override
	public void a(bg realm) {
		// The relation is looked up through the handler's repository when the transaction runs,
		// not when the callback is created.
		RelationRecord relation = handler.repository.eventDateOf(event);
		relation.setRelation(new ContactEntry(new Date().getTime(), relation.isPending()));
	}
}
