/*
 * Sets the confirmed flag on every record the query finds. When the handler has a source, only
 * records whose flags include that source change. The handler runs it directly or inside its own
 * transaction.
 */
package de.elmenex.messeapp.core.realm.event;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class UpdateConfirmedTransaction implements Realm.Transaction {

	private final UnconfirmedDataHandler handler;
	private final RealmQuery records;
	private final boolean confirmed;

	private UpdateConfirmedTransaction(UnconfirmedDataHandler handler, RealmQuery records,
		boolean confirmed) {
		this.handler = handler;
		this.records = records;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create(UnconfirmedDataHandler handler,
		RealmQuery records, boolean confirmed) {
		return new UpdateConfirmedTransaction(handler, records, confirmed);
	}

	@Override
	public void execute(Realm realm) {
		RealmResults<PendingRecord> items =
			(RealmResults<PendingRecord>) records.findAll();
		for (final PendingRecord item : items) {
			// set confirmed value for unknown source or for existing source
			if (handler.source == null || handler.getSources(item).contains(handler.source)) {
				// Example: with source A, a record flagged {A, B} changes, while a record flagged
				// {B} keeps its value.
				item.a(confirmed);
			}
		}
	}
}
