/*
 * Packs a set of content types into one record's int flags through ContentType.toFlags;
 * UnconfirmedDataHandler.updateSources builds it after a source is added or removed.
 */
package de.elmenex.messeapp.core.realm.event;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class UpdateSourcesTransaction implements Realm.Transaction {

	private final PendingRecord record;
	private final EnumSet sources;

	private UpdateSourcesTransaction(PendingRecord record, EnumSet sources) {
		this.record = record;
		this.sources = sources;
	}

	public static Realm.Transaction create(PendingRecord record, EnumSet sources) {
		return new UpdateSourcesTransaction(record, sources);
	}

	@Override
	public void execute(Realm realm) {
		// Overwrites the old flags entirely.
		record.a(ContentType.toFlags(sources));
	}
}
