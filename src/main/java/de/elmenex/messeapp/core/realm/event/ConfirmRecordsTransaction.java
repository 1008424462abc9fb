package de.elmenex.messeapp.core.realm.event;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.EnumSet;
import java.util.List;

final class ConfirmRecordsTransaction implements Realm.Transaction {

	private final UnconfirmedDataHandler handler;
	private final RealmQuery records;
	private final List results;

	private ConfirmRecordsTransaction(UnconfirmedDataHandler handler, RealmQuery records,
		List results) {
		this.handler = handler;
		this.records = records;
		this.results = results;
	}

	public static Realm.Transaction create(UnconfirmedDataHandler handler,
		RealmQuery records, List results) {
		return new ConfirmRecordsTransaction(handler, records, results);
	}

	@Override
	public void execute(Realm realm) {
		EnumSet<ContentType> sources;
		// only find all locations not confirmed yet
		RealmResults<PendingRecord> items =
			(RealmResults<PendingRecord>) records.equalTo("confirmed", false).findAll();

		// find all items that have no more data source
		for (PendingRecord l : items) {
			// handleUnconfirmed checks source is non-null before creating this transaction.
			// Confirmed records are filtered out above and keep their sources.
			handler.removeSource(l, handler.source);
			sources = handler.getSources(l);
			if (sources.isEmpty()) {
				// Copied before l.deleteFromRealm() so the result keeps the data; depth 0 copies the record's
				// own fields without following links.
				results.add(realm.copyFromRealm(l, 0));
				l.deleteFromRealm();
			}
		}
	}
}
