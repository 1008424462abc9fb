/*
 * Banner-entry repository over one Realm, tied to an optional ContentType that marks where its
 * writes come from. Saving confirms each entry and adds that source to it. Cleanup strips the
 * source from entries still unconfirmed and deletes those left with none. Lookups mark a found
 * entry confirmed, and can create and save a missing one. Each write runs inline inside an open
 * transaction, or in its own transaction otherwise.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class SponsorPlaceStore implements Repository {
	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder implements RepositoryBuilder {
		/**
		 * One store instance is filled in and returned by build, so repeated builds share it.
		 */
		private SponsorPlaceStore store = new SponsorPlaceStore();

		public Repository buildRepository() {
			return build();
		}

		@Override
		public RepositoryBuilder realm(Object o) {
			// A non-Realm argument fails the cast with ClassCastException.
			return realm((Realm)o);
		}

		private Builder() {
		}

		public Builder realm(Realm realm) {
			store.realm = realm;
			return this;
		}

		public Builder contentType(ContentType dataSource) {
			store.dataSource = dataSource;
			return this;
		}

		/**
		 * A Realm passed in through realm(...) stays the caller's to close. Only a
		 * Realm opened here is marked as owned.
		 */
		public SponsorPlaceStore build() {
			if (store.realm == null) {
				store.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
				store.ownsRealm = true;
			}
			return store;
		}
	}

	/**
	 * Null means no own source. Cleanup then throws, and saving requires each entry to carry a
	 * source already.
	 */
	ContentType dataSource;
	private Realm realm;
	/**
	 * True only when build opened the Realm itself; close leaves a caller's Realm open.
	 */
	private boolean ownsRealm;

	private SponsorPlaceStore() {
	}

	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
	}

	/**
	 * Read-modify-write on the flag set; a null entry or source leaves the entry as it was.
	 */
	private void addDataSource(BannerConfig place, ContentType dataSource) {
		if (place != null && dataSource != null) {
			EnumSet<ContentType> dataSources = getDataSources(place);
			dataSources.add(dataSource);
			setDataSources(place, dataSources);
		}
	}

	public EnumSet<ContentType> getDataSources(BannerConfig place) {
		return ContentType.fromFlags(place.getDataSources());
	}

	public List<BannerConfig> handleAllUnconfirmedData() {
		return handleUnconfirmedData(realm.where(BannerConfig.class));
	}

	// Drops this store's data source from unconfirmed entries; entries left without any data source
	// are deleted and returned as detached copies.
	public List<BannerConfig> handleUnconfirmedData(RealmQuery<BannerConfig> results) {
		// Without a source nothing would be removed, so every unconfirmed entry would survive.
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		List<BannerConfig> list = new ArrayList<>();
		Realm.Transaction transaction = HandleUnconfirmedTransaction.create(this, results, list);
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		}
		else {
			realm.executeTransaction(transaction);
		}
		return list;
	}

	public void saveAll(Collection<BannerConfig> items) {
		if (items != null) {
			Realm.Transaction transaction = SaveAllTransaction.create(this, items);
			if (realm.isInTransaction()) {
				transaction.execute(realm);
			}
			else {
				realm.executeTransaction(transaction);
			}
		}
	}

	// Opens its own transaction unless one is already running.
	@Contract("null -> null")
	public List<BannerConfig> saveAllSync(Collection<BannerConfig> items) {
		if (items == null) {
			return null;
		}
		// Tracked so that only a transaction opened here is committed or cancelled; a caller's
		// open transaction is left for the caller to finish.
		boolean isNested = realm.isInTransaction();
		if (!isNested) {
			realm.beginTransaction();
		}
		try {
			confirmAll(items);
			// Returns the managed copies, which later reads and writes should use in place of the
			// passed-in objects.
			List<BannerConfig> list = realm.copyToRealmOrUpdate((Iterable<BannerConfig>)items);
			if (!isNested) {
				realm.commitTransaction();
			}
			return list;
		}
		catch (Throwable t) {
			// Rolls back only its own transaction and then rethrows the original failure
			// unchanged.
			if (!isNested && realm.isInTransaction()) {
				realm.cancelTransaction();
			}
			throw t;
		}
	}

	@Contract("null -> null")
	public BannerConfig save(BannerConfig place) {
		// Example: a single entry goes through saveAllSync as a one-element set, and the first
		// managed copy is returned. Null input returns null without opening a transaction.
		List<BannerConfig> list = saveAllSync(place == null ? null : Collections.singleton(place));
		if (list == null || list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	/**
	 * The sources come only from the entry passed in plus the store's own source; the stored row
	 * is not read here. Example: an entry with {} and store source B ends up with {B} and
	 * confirmed.
	 */
	final void confirmAll(Collection<BannerConfig> items) {
		for (BannerConfig place : items) {
			// With no store source, an entry without sources of its own cannot be saved and raises
			// DataException.
			if (dataSource == null && getDataSources(place).isEmpty()) {
				throw new DataException("there is no data source specified for the given SponsorPlace: " +
						place.getId());
			}
			addDataSource(place, dataSource);
			place.setConfirmed(true);
		}
	}

	public BannerConfig findOrCreate(String realmId, boolean create) {
		BannerConfig place = realm.where(BannerConfig.class).equalTo("realmId", realmId).findFirst();
		// A new entry starts with no sources, so creating it needs a store data source, or
		// confirmAll throws.
		if (place == null && create) {
			place = new BannerConfig();
			place.setRealmId(realmId);
			place = save(place);
		}
		else if (place != null) {
			// Finding an existing entry also confirms it, so a lookup protects it from the next
			// cleanup pass.
			setConfirmed(place, true);
		}
		return place;
	}

	public BannerConfig find(String realmId) {
		// Not read-only: a found entry is still marked confirmed.
		return findOrCreate(realmId, false);
	}

	/**
	 * Used by the cleanup transaction; removing a source the entry lacks leaves its set unchanged.
	 */
	final void removeDataSource(BannerConfig place, ContentType dataSource) {
		if (place != null && dataSource != null) {
			EnumSet<ContentType> dataSources = getDataSources(place);
			dataSources.remove(dataSource);
			setDataSources(place, dataSources);
		}
	}

	private void setConfirmed(BannerConfig item, boolean isConfirmed) {
		Realm.Transaction t = SetConfirmedTransaction.create(item, isConfirmed);
		if (realm.isInTransaction()) {
			t.execute(realm);
		}
		else {
			realm.executeTransaction(t);
		}
	}

	/**
	 * Applies to every stored entry, still limited by the data-source check in
	 * SetAllConfirmedTransaction.
	 */
	public void setAllConfirmed(final boolean isConfirmed) {
		setConfirmedFor(isConfirmed, realm.where(BannerConfig.class));
	}

	public void setConfirmedFor(final boolean isConfirmed, RealmQuery<BannerConfig> results) {
		Realm.Transaction t = SetAllConfirmedTransaction.create(this, results, isConfirmed);
		if (realm.isInTransaction()) {
			t.execute(realm);
		}
		else {
			realm.executeTransaction(t);
		}
	}

	/**
	 * Replaces the entry's whole source set with the one given.
	 */
	public void setDataSources(BannerConfig item, EnumSet<ContentType> dataSources) {
		Realm.Transaction t = SetDataSourcesTransaction.create(item, dataSources);
		if (realm.isInTransaction()) {
			t.execute(realm);
		}
		else {
			realm.executeTransaction(t);
		}
	}
}
