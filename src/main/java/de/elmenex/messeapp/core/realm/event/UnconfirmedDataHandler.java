package de.elmenex.messeapp.core.realm.event;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Tracks which ContentType sources supplied each PendingRecord, kept as a bitmask in its flags.
 * handleUnconfirmed deletes unconfirmed records whose last source was removed; confirmed records
 * are kept.
 */
public final class UnconfirmedDataHandler implements Repository {

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder implements RepositoryBuilder {
		/**
		 * The builder hands out this one instance, so calling build() twice returns the same
		 * handler.
		 */
		private UnconfirmedDataHandler handler = new UnconfirmedDataHandler();

		private Builder() {
		}

		@Override
		public UnconfirmedDataHandler build() {
			return buildHandler();
		}

		@Override
		public RepositoryBuilder realm(Object realm) {
			return realm((Realm) realm);
		}

		public Builder realm(Realm realm) {
			handler.realm = realm;
			return this;
		}

		public Builder contentType(ContentType source) {
			handler.source = source;
			return this;
		}

		public UnconfirmedDataHandler buildHandler() {
			// Without a supplied realm, one is obtained from the app configuration and marked
			// owned; close() releases only such a realm, never one passed to realm(...).
			if (handler.realm == null) {
				handler.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
				handler.ownsRealm = true;
			}
			return handler;
		}
	}

	private Realm realm;

	private boolean ownsRealm;

	ContentType source;

	private UnconfirmedDataHandler() {
	}

	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
	}

	/**
	 * Adds a source to this item.
	 *
	 * @param item The record to add the source to
	 * @param source The source to add to this record
	 */
	private void addSource(PendingRecord item, ContentType source) {
		if (item == null || source == null) {
			return;
		}
		EnumSet<ContentType> sources = getSources(item);
		sources.add(source);
		updateSources(item, sources);
	}

	/**
	 * The id becomes a hash of name, type and params joined without a separator; null fields enter
	 * as "null". Editing any of them changes the id.
	 */
	public void updateHash(PendingRecord item) {
		item.b(
			StringHasher.md5(item.h() + item.i() + item.r_()));
	}

	public EnumSet<ContentType> getSources(PendingRecord item) {
		return ContentType.fromFlags(item.f());
	}

	public List<PendingRecord> handleAllUnconfirmedData() {
		return handleUnconfirmed(realm.where(PendingRecord.class));
	}

	/**
	 * Removes the source of this handler from all unconfirmed records contained in the given realm
	 * query, deletes the records that have no more sources and returns copies of them.
	 *
	 * @param records The records to handle
	 * @return a List of copies of the deleted records
	 */
	public List<PendingRecord> handleUnconfirmed(RealmQuery<PendingRecord> records) {
		// removeSource ignores a null source, so without one no record could ever lose a source.
		if (source == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		final List<PendingRecord> result = new ArrayList<>();
		// iterate over all items
		final Realm.Transaction tx = ConfirmRecordsTransaction.create(this, records, result);
		if (realm.isInTransaction()) {
			tx.execute(realm);
		} else {
			realm.executeTransaction(tx);
		}
		// Filled inside the transaction with detached copies of the records it deleted.
		return result;
	}

	/**
	 * Sets the given record to confirmed
	 *
	 * @param item A single record
	 */
	public void confirm(PendingRecord item) {
		confirmAll(Collections.singleton(item));
	}

	/**
	 * Marks all given records as confirmed, adds the source of this handler to them and stores
	 * them.
	 *
	 * @param locations collection of records to confirm
	 */
	public void confirmAll(Collection<PendingRecord> locations) {
		// A null collection is ignored; each record is rehashed, given this handler's source and
		// marked confirmed.
		if (locations != null) {
			final Realm.Transaction tx = ClearRecordsTransaction.create(this, locations);
			if (realm.isInTransaction()) {
				tx.execute(realm);
			} else {
				realm.executeTransaction(tx);
			}
		}
	}

	void confirmRecords(Collection<PendingRecord> locations) {
		for (PendingRecord l : locations) {
			updateHash(l);
			// A record with no sources may only be confirmed if this handler contributes one.
			if (source == null && this.getSources(l).isEmpty()) {
				throw new DataException("there is no data source specified for the given Location: " + l.getId());
			}
			addSource(l, source);
			l.a(true);
		}
	}

	/**
	 * Removes a source from this item.
	 *
	 * @param item The record to handle
	 * @param source The source to remove from the record
	 */
	final void removeSource(PendingRecord item, ContentType source) {
		if (item == null || source == null) {
			return;
		}
		EnumSet<ContentType> sources = getSources(item);
		sources.remove(source);
		updateSources(item, sources);
	}

	public void setAllConfirmed(boolean confirmed) {
		setConfirmed(confirmed, realm.where(PendingRecord.class));
	}

	public void setConfirmed(boolean confirmed, RealmQuery<PendingRecord> records) {
		final Realm.Transaction tx = UpdateConfirmedTransaction.create(this, records, confirmed);
		if (realm.isInTransaction()) {
			tx.execute(realm);
		} else {
			realm.executeTransaction(tx);
		}
	}

	public void updateSources(PendingRecord item, EnumSet<ContentType> sources) {
		final Realm.Transaction tx = UpdateSourcesTransaction.create(item, sources);
		if (realm.isInTransaction()) {
			tx.execute(realm);
		} else {
			realm.executeTransaction(tx);
		}
	}
}
