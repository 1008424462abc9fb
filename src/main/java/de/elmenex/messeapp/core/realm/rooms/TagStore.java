/*
 * Tag repository over one Realm, tied to an optional ContentType that marks which source its
 * writes come from. Saving confirms each tag and adds that source to it. Cleanup removes the
 * source from tags that are still unconfirmed and deletes tags left with none. Each write method
 * runs its transaction object inline when a transaction is already open and through
 * executeTransaction otherwise, so calls can be nested inside a caller's transaction.
 */
package de.elmenex.messeapp.core.realm.rooms;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public final class TagStore implements Repository {
	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder implements RepositoryBuilder {
		/**
		 * The builder fills in one store instance and build returns it, so building twice gives
		 * the same store.
		 */
		private TagStore store = new TagStore();

		public Repository buildRepository() {
			return build();
		}

		@Override
		public RepositoryBuilder realm(Object o) {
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
		 * Only a Realm opened here is owned. A Realm passed in through realm(...)
		 * stays the caller's to close.
		 */
		public TagStore build() {
			if (store.realm == null) {
				store.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
				store.ownsRealm = true;
			}
			return store;
		}
	}

	/**
	 * Null means this store has no source of its own. Cleanup then refuses to run, and saving
	 * requires each tag to bring its own sources.
	 */
	ContentType dataSource;
	private Realm realm;
	/**
	 * True only when build opened the Realm itself, so close leaves a caller's Realm open.
	 */
	private boolean ownsRealm;

	private TagStore() {
	}

	@Override
	public void close() {
		if (ownsRealm) {
			realm.close();
		}
	}


	/**
	 * Read-modify-write on the flag set; a null tag or source leaves the tag unchanged.
	 */
	private void addDataSource(Tag tag, ContentType dataSource) {
		if (tag != null && dataSource != null) {
			EnumSet<ContentType> dataSources = getDataSources(tag);
			dataSources.add(dataSource);
			setDataSources(tag, dataSources);
		}
	}

	public EnumSet<ContentType> getDataSources(Tag tag) {
		return ContentType.fromFlags(tag.getDataSources());
	}

	public List<Tag> handleAllUnconfirmedData() {
		return handleUnconfirmedData(realm.where(Tag.class));
	}

	// Drops this store's data source from unconfirmed tags; tags left without any data source
	// are deleted and returned as detached copies.
	public List<Tag> handleUnconfirmedData(RealmQuery<Tag> results) {
		// Without a source there is nothing to remove, so every unconfirmed tag would be kept.
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}
		List<Tag> list = new ArrayList<>();
		Realm.Transaction transaction = HandleUnconfirmedTransaction.create(this, results, list);
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		}
		else {
			realm.executeTransaction(transaction);
		}
		return list;
	}

	public void saveAll(Collection<Tag> items) {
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

	/**
	 * Runs on the tags before they are copied in, usually inside SaveAllTransaction, so each
	 * setDataSources call executes inline.
	 */
	final void confirmAll(Collection<Tag> items) {
		for (Tag tag : items) {
			// A stored tag with the same name keeps its sources.
			Tag stored = realm.where(Tag.class).equalTo("realmId", tag.getId()).findFirst();
			if (stored != null) {
				// Example: a stored tag with {A}, an incoming tag with {} and store source B give
				// {A, B} after the merge and addDataSource, with confirmed set to true.
				EnumSet<ContentType> dataSources = getDataSources(tag);
				dataSources.addAll(getDataSources(stored));
				setDataSources(tag, dataSources);
			}
			// Checked after the merge, so a tag with no sources of its own passes when its stored
			// row has some.
			if (dataSource == null && getDataSources(tag).isEmpty()) {
				throw new DataException("there is no data source specified for the given Tag: " +
						tag.getId());
			}
			addDataSource(tag, dataSource);
			tag.setConfirmed(true);
		}
	}

	/**
	 * Used by the cleanup transaction on managed tags; removing a source the tag lacks leaves the
	 * set as it was.
	 */
	final void removeDataSource(Tag tag, ContentType dataSource) {
		if (tag != null && dataSource != null) {
			EnumSet<ContentType> dataSources = getDataSources(tag);
			dataSources.remove(dataSource);
			setDataSources(tag, dataSources);
		}
	}

	/**
	 * Covers every stored tag, still limited by the data-source check in
	 * SetAllConfirmedTransaction.
	 */
	public void setAllConfirmed(final boolean isConfirmed) {
		setConfirmedFor(isConfirmed, realm.where(Tag.class));
	}

	public void setConfirmedFor(final boolean isConfirmed, RealmQuery<Tag> results) {
		Realm.Transaction t = SetAllConfirmedTransaction.create(this, results, isConfirmed);
		if (realm.isInTransaction()) {
			t.execute(realm);
		}
		else {
			realm.executeTransaction(t);
		}
	}

	/**
	 * Replaces the tag's whole source set with the given one; it does not add to it.
	 */
	public void setDataSources(Tag tag, EnumSet<ContentType> dataSources) {
		Realm.Transaction t = SetDataSourcesTransaction.create(tag, dataSources);
		if (realm.isInTransaction()) {
			t.execute(realm);
		}
		else {
			realm.executeTransaction(t);
		}
	}
}
