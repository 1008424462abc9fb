package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;

import java.util.Collection;

final class ClearRecordsTransaction implements Realm.Transaction {

	private final UnconfirmedDataHandler handler;
	private final Collection items;

	private ClearRecordsTransaction(UnconfirmedDataHandler handler, Collection items) {
		this.handler = handler;
		this.items = items;
	}

	public static Realm.Transaction create(UnconfirmedDataHandler handler,
		Collection items) {
		return new ClearRecordsTransaction(handler, items);
	}

	@Override
	public void execute(Realm realm) {
		// Ids, sources and confirmed state are updated before the items reach realm.copyToRealmOrUpdate, so it sees
		// the new values.
		handler.confirmRecords(items);
		realm.copyToRealmOrUpdate(items);
	}
}
