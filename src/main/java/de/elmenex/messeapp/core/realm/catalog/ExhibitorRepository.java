package de.elmenex.messeapp.core.realm.catalog;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.EntityData;
import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.common.data.repository.ManagedResource;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.common.data.repository.RepositoryFactory;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Repository for CatalogEntry exhibitors and their RelationRecord refs, which live in a separate
 * ref realm. Instances come only from Builder, and only realms that build() opened itself are
 * closed by close().
 */
public final class ExhibitorRepository implements Repository, ManagedResource
{
	private Realm realm;
	/**
	 * True only when build() opened realm itself; a realm handed to the Builder is never closed
	 * here.
	 */
	private boolean ownsRealm;
	private Realm refRealm;
	/**
	 * True only when build() opened refRealm itself; a ref realm handed to the Builder is never
	 * closed here.
	 */
	private boolean ownsRefRealm;

	/**
	 * May be null. Then collectUnconfirmed throws, persistAll requires every exhibitor to carry
	 * its own source, and setConfirmedIn affects all matches.
	 */
	ContentType dataSource;

	// region Repository implementation

	@Override
	public EntityData get(Identifiable entity)
	{
		// Only CatalogEntry is accepted; any other Identifiable fails with ClassCastException.
		CatalogEntry exhibitor = (CatalogEntry) entity;
		return getRefOf(exhibitor);
	}

	private ExhibitorRepository()
	{
		// solely used by Builder
	}

	public static Builder builder()
	{
		return new Builder();
	}

	// endregion

	// region ManagedResource implementation

	@Override
	public void close()
	{
		if (ownsRealm) {
			realm.close();
		}

		if (ownsRefRealm) {
			refRealm.close();
		}
	}

	// endregion

	// region ExhibitorRepository synchronization specific methods

	/**
	 * Mark exhibitor's synchronization state as being owned by a specific type of data source. Does not
	 * duplicate and does neither validate nor handle invalid input (simply ignoring it).
	 *
	 * @param exhibitor the exhibitor to be marked as owned by a data source
	 * @param dataSource the type of data source by which the exhibitor shall be marked as being owned by
	 */
	private void addDataSource(CatalogEntry exhibitor, final ContentType dataSource)
	{
		if (exhibitor == null || dataSource == null) {
			return;
		}

		// Read, modify and write back: the decoded set is a copy, so the change only takes effect
		// through setDataSources. Adding a source that is already present leaves the flags as they
		// were.
		final EnumSet<ContentType> dataSources = getDataSources(exhibitor);
		dataSources.add(dataSource);
		setDataSources(exhibitor, dataSources);
	}

	/**
	 * Convenience method returning a set of the exhibitor's data sources. The resulting collection is a
	 * decoded copy of the exhibitor's stored data sources and may thus be modified. Modifications just won't
	 * affect the data backed by the exhibitor entity but must rather be applied by a call to its setter (or the
	 * appropriate convenience method).
	 *
	 * @param exhibitor the exhibitor for which data sources shall be retrieved
	 * @return a set representing the exhibitor's data sources
	 *
	 * @see CatalogEntry#getDataSourceFlags()
	 */
	public EnumSet<ContentType> getDataSources(CatalogEntry exhibitor)
	{
		return ContentType.fromFlags(exhibitor.getDataSourceFlags());
	}

	/**
	 * Get the realm for the persistence of exhibitors.
	 *
	 * @return the persistence realm for exhibitor entities
	 */
	public Realm getRealm()
	{
		return realm;
	}

	/**
	 * Obtain an exhibitor ref for this repository's ref realm by the given unique identifier, creating and
	 * persisting it if it does not exist yet.
	 *
	 * @param realmId the unique identifier of the exhibitor whose ref shall be retrieved
	 * @return the exhibitor ref from this repository's ref realm
	 */
	public RelationRecord getOrCreateRef(String realmId)
	{
		// The transaction flag records whether this call began the transaction itself. Only then
		// does it commit or cancel, so a transaction the caller already opened is left to the
		// caller.
		boolean transaction = !refRealm.isInTransaction();
		if (transaction) {
			refRealm.beginTransaction();
		}

		try {
			// The ref id is the type name, a slash and the exhibitor id, e.g. realmId "42" gives
			// "EXHIBITOR/42". RelatedEntityRealmId keeps the bare "42".
			final String refId = UserContentType.EXHIBITOR.name() + "/" + realmId;
			RelationRecord ref =
					refRealm.where(RelationRecord.class).equalTo("realmId", refId).findFirst();

			// if the requested ref does not exist, create an unmanaged one...
			if (ref == null) {
				ref = new RelationRecord();
				ref.setRealmId(refId);
				ref.setType(UserContentType.EXHIBITOR);
				ref.setRelatedEntityRealmId(realmId);

				// ...and persist it immediately
				ref = refRealm.copyToRealm(ref);
			}

			if (transaction) {
				refRealm.commitTransaction();
			}

			return ref;
		} catch (Throwable t) {
			// Cancels only what this call began, and only while it is still open. The original
			// throwable is rethrown unchanged either way.
			if (transaction && refRealm.isInTransaction()) {
				refRealm.cancelTransaction();
			}

			throw t;
		}
	}

	/**
	 * Obtain an exhibitor ref corresponding to and suitable for this repository's ref realm for a specific exhibitor.
	 *
	 * @param exhibitor the exhibitor whose ref shall be retrieved
	 * @return the ref corresponding to the specified exhibitor for this repository's ref realm
	 *
	 * @see #getOrCreateRef(String)
	 */
	public RelationRecord getRefOf(CatalogEntry exhibitor)
	{
		// A null exhibitor fails here with NullPointerException.
		return getOrCreateRef(exhibitor.getRealmId());
	}

	/**
	 * Get the realm for the persistence of relation refs.
	 *
	 * @return the persistence realm for relation ref entities
	 */
	public Realm getRefRealm()
	{
		return refRealm;
	}

	/**
	 * Handle unconfirmed data among all exhibitors managed by this repository.
	 *
	 * @return detached copies of the exhibitors that are no longer confirmed by any data source and were deleted
	 *
	 * @see #collectUnconfirmed(RealmQuery)
	 */
	public List<CatalogEntry> handleAllUnconfirmedData()
	{
		return collectUnconfirmed(realm.where(CatalogEntry.class));
	}

	/**
	 * Handle unconfirmed data based on a query. This repository's data source is removed from every unconfirmed
	 * exhibitor matching the query; exhibitors left without any data source are deleted and reported as detached
	 * copies.
	 *
	 * @param query the query specifying the exhibitors to check
	 * @return any data not confirmed by any source anymore
	 */
	public List<CatalogEntry> collectUnconfirmed(RealmQuery<CatalogEntry> query)
	{
		// Pruning removes this repository's source from unconfirmed entries, so it cannot work
		// without one.
		if (dataSource == null) {
			throw new DataException("handleUnconfirmedData needs a data source");
		}

		// Filled by the transaction body with detached copies of the deleted entries, then
		// returned to the caller.
		final List<CatalogEntry> unconfirmed = new ArrayList<>();
		final Realm.Transaction handleUnconfirmed = UnconfirmedTransaction.create(this, query, unconfirmed);
		if (realm.isInTransaction()) {
			handleUnconfirmed.execute(realm);
		} else {
			realm.executeTransaction(handleUnconfirmed);
		}

		return unconfirmed;
	}

	/**
	 * Save all data from a collection of exhibitors not managed by the repository onto managed {@link CatalogEntry}
	 * objects persisted therein and performs relevant synchronization management not handled automatically (such as
	 * setting data sources) on them on the way.
	 *
	 * @param exhibitors unmanaged exhibitors to persist
	 */
	public void saveAll(Collection<CatalogEntry> exhibitors)
	{
		// A null collection is ignored. An empty one still runs a transaction that changes
		// nothing.
		if (exhibitors != null) {
			final Realm.Transaction save = SaveAllTransaction.create(this, exhibitors);
			if (realm.isInTransaction()) {
				save.execute(realm);
			} else {
				realm.executeTransaction(save);
			}
		}
	}

	/**
	 * Save all data of an exhibitor not managed by the repository onto a managed {@link CatalogEntry} object persisted
	 * therein and performs relevant synchronization management not handled automatically (such as setting data
	 * sources) on it on the way.
	 *
	 * @param exhibitor unmanaged exhibitor to persist
	 *
	 * @see #saveAll(Collection)
	 */
	public void save(CatalogEntry exhibitor)
	{
		// A null exhibitor is not skipped: it becomes a one-element collection and reaches
		// persistAll.
		saveAll(Collections.singleton(exhibitor));
	}

	/**
	 * Save a collection of exhibitors not managed by the repository onto managed {@link CatalogEntry} objects
	 * persisted therein and performs relevant synchronization management not handled automatically (such as
	 * setting data sources) on them on the way.
	 * 
	 * As opposed to {@link #saveAll(java.util.Collection)}, this method synchronously returns the saved instances.
	 *
	 * @param exhibitors unmanaged exhibitors to persist
	 */
	@Contract("null -> null")
	public List<CatalogEntry> saveAndReturn(Collection<CatalogEntry> exhibitors)
	{
		if (exhibitors == null) {
			return null;
		}

		boolean transaction = !realm.isInTransaction();
		if (transaction) {
			realm.beginTransaction();
		}

		try {
			persistAll(exhibitors);

			// persistAll must run first, so the carried-over sync state, data source and confirmed
			// flag are part of what gets stored.
			final List<CatalogEntry> managed = realm.copyToRealmOrUpdate(exhibitors);

			if (transaction) {
				realm.commitTransaction();
			}

			return managed;
		} catch (Throwable t) {
			if (transaction && realm.isInTransaction()) {
				realm.cancelTransaction();
			}
			throw t;
		}
	}

	/**
	 * Save all data of an exhibitor not managed by the repository onto a managed {@link CatalogEntry} object persisted
	 * therein and performs relevant synchronization management not handled automatically (such as setting data
	 * sources) on it on the way.
	 *
	 * As opposed to {@link #save(CatalogEntry)}, this method synchronously returns the saved instance.
	 *
	 *
	 * @param exhibitor unmanaged exhibitor to persist
	 * @return the corresponding managed exhibitor object
	 */
	@Contract("null -> null")
	public CatalogEntry saveAndGet(CatalogEntry exhibitor)
	{
		final List<CatalogEntry> saved = exhibitor == null ? null : saveAndReturn(Collections.singleton(exhibitor));
		// An empty result yields null instead of an IndexOutOfBoundsException.
		return saved == null || saved.isEmpty() ? null : saved.get(0);
	}

	/**
	 * Prepares unmanaged {@link CatalogEntry} objects for persistence: carries over state from the persisted
	 * counterparts, adds this repository's data source and marks them as confirmed.
	 *
	 * @param exhibitors unmanaged exhibitors to persist
	 */
	void persistAll(Collection<CatalogEntry> exhibitors)
	{
		for (final CatalogEntry exhibitor : exhibitors) {
			// An exhibitor needs a source, either from this repository or from its own flags.
			// Throwing aborts the loop, and entries handled before keep their changes.
			if (dataSource == null && getDataSources(exhibitor).isEmpty()) {
				throw new DataException("there is no data source specified for the given "
						+ "Exhibitor: " + exhibitor.getName());
			}

			// Looks up the stored entry with the same realmId. For a new exhibitor there is none,
			// and copyDataFrom leaves the incoming sync state untouched.
			copyDataFrom(
					realm.where(CatalogEntry.class).equalTo("realmId", exhibitor.getRealmId()).findFirst(), exhibitor
			);

			// With a null dataSource this does nothing, and the exhibitor keeps the sources it
			// arrived with.
			addDataSource(exhibitor, dataSource);
			exhibitor.setConfirmed(true);
		}
	}

	/**
	 * Obtain an exhibitor for this repository by a realmId. May return a <code>null</code> reference for non-existent
	 * exhibitors.
	 *
	 * @param realmId the unique identifier of the exhibitor to retrieve
	 * @return the exhibitor corresponding to the given realmId
	 */
	public CatalogEntry getById(String realmId)
	{
		// Not read-only: an existing exhibitor is marked confirmed as a side effect.
		return getOrCreate(realmId, false);
	}

	/**
	 * Obtain a managed {@link CatalogEntry} for this repository by a realmId. An existing exhibitor is marked as
	 * confirmed.
	 *
	 * @param realmId the unique identifier of the exhibitor to retrieve or create
	 * @param createIfNonExistent if the requested exhibitor is non-existent and <code>true</code>, create and persist
	 *                         a new one
	 * @return the exhibitor corresponding to the given realmId
	 */
	public CatalogEntry getOrCreate(String realmId, boolean createIfNonExistent)
	{
		CatalogEntry exhibitor = realm.where(CatalogEntry.class).equalTo("realmId", realmId).findFirst();
		if (exhibitor == null && createIfNonExistent) {
			final CatalogEntry unmanagedExhibitor = new CatalogEntry();
			unmanagedExhibitor.setRealmId(realmId);

			// persist new exhibitor right away and return managed instance
			exhibitor = saveAndGet(unmanagedExhibitor);
		} else if (exhibitor != null) {
			// Looking up an existing exhibitor confirms it, so the next collectUnconfirmed pass
			// keeps it.
			updateConfirmed(exhibitor, true);
		}

		return exhibitor;
	}

	/**
	 * Mark exhibitor's synchronization state as not owned anymore by a specific type of data source. Neither does it
	 * validate nor handle invalid input (simply ignoring it).
	 *
	 * @param exhibitor the exhibitor to be marked as not owned anymore by a data source
	 * @param dataSource the type of data source by which the exhibitor shall not be marked as being owned anymore
	 */
	final void removeDataSource(CatalogEntry exhibitor, ContentType dataSource)
	{
		if (exhibitor == null || dataSource == null) {
			return;
		}

		final EnumSet<ContentType> dataSources = getDataSources(exhibitor);
		dataSources.remove(dataSource);
		setDataSources(exhibitor, dataSources);
	}

	/**
	 * Copy all data not backed by a persisted {@link CatalogEntry} instance (that is, data not managed by the ORM)
	 * from such an instance to an unmanaged one.
	 *
	 * @param src the entity to copy data from
	 * @param target the entity to copy data to
	 */
	private void copyDataFrom(CatalogEntry src, CatalogEntry target)
	{
		// A null src is the normal case for exhibitors that are not yet stored.
		if (src == null || target == null) {
			return;
		}

		// carry over the sync state of the persisted exhibitor
		target.setSyncState(src.getSyncState());
	}

	/**
	 * Sets the confirmed flag of one exhibitor, whether or not the repository's data source owns
	 * it.
	 */
	private void updateConfirmed(CatalogEntry exhibitor, boolean confirmed)
	{
		final Realm.Transaction transaction = SetConfirmedTransaction.create(exhibitor, confirmed);
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	/**
	 * Set the synchronization confirmation state for all exhibitors.
	 *
	 * @param confirmed whether the data shall be marked as confirmed or not
	 */
	public void setAllConfirmed(boolean confirmed)
	{
		setConfirmedIn(confirmed, realm.where(CatalogEntry.class));
	}

	/**
	 * Set the synchronization confirmation state for all exhibitors matching a specified query. If a data source
	 * is set, only exhibitors owned by it are affected.
	 *
	 * @param confirmed whether the data shall be marked as confirmed or not
	 * @param queryExhibitors the query selecting the exhibitors to update
	 */
	public void setConfirmedIn(boolean confirmed, RealmQuery<CatalogEntry> queryExhibitors)
	{
		final Realm.Transaction transaction =
				SetAllConfirmedTransaction.create(this, queryExhibitors, confirmed);

		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	/**
	 * Set the data sources of an exhibitor, replacing any previously stored source information.
	 *
	 * @param exhibitor the exhibitor whose data sources are to be updated
	 * @param dataSources the set describing the sources by which the exhibitor is confirmed
	 */
	public void setDataSources(CatalogEntry exhibitor, EnumSet<ContentType> dataSources)
	{
		// Replaces all stored flags. An empty set clears every source.
		final Realm.Transaction transaction = SetDataSourcesTransaction.create(exhibitor, dataSources);
		if (realm.isInTransaction()) {
			transaction.execute(realm);
		} else {
			realm.executeTransaction(transaction);
		}
	}

	// endregion

	/**
	 * This builder for {@link ExhibitorRepository} objects implements the
	 * {@link RepositoryFactory} interface.
	 *
	 * @see ExhibitorRepository
	 * @see RepositoryFactory
	 */
	public static final class Builder implements RepositoryFactory
	{
		/**
		 * build() returns this same instance every time, so a with* call after build() changes a
		 * repository that was already handed out.
		 */
		private ExhibitorRepository repository;

		// region RepositoryBuilder implementation

		public Repository createRepository()
		{
			return build();
		}

		@Override
		public RepositoryBuilder realm(Object realm)
		{
			return realm((Realm) realm);
		}

		@Override
		public RepositoryBuilder secondaryRealm(Object refRealm)
		{
			return secondaryRealm((Realm) refRealm);
		}

		// endregion

		private Builder()
		{
			repository = new ExhibitorRepository();
		}

		/**
		 * Use a specific realm for exhibitor entity persistence.
		 *
		 * @param realm the persistence realm for exhibitor entities
		 * @return the builder in use
		 */
		public Builder realm(Realm realm)
		{
			repository.realm = realm;
			return this;
		}

		/**
		 * Use a specific realm for relation ref entity persistence.
		 *
		 * @param refRealm the persistence realm for relation ref entities
		 * @return the builder in use
		 */
		public Builder secondaryRealm(Realm refRealm)
		{
			repository.refRealm = refRealm;
			return this;
		}

		/**
		 * Use a specific data source for synchronization and confirmation.
		 *
		 * @see ExhibitorRepository#collectUnconfirmed(io.realm.RealmQuery)
		 */
		public Builder contentType(ContentType dataSource)
		{
			repository.dataSource = dataSource;
			return this;
		}

		/**
		 * Build the final repository instance from the builder. Realms not set are opened by the repository and
		 * closed along with it.
		 *
		 * @return a fully configured {@link de.elmenex.messeapp.core.realm.catalog.ExhibitorRepository} instance
		 */
		public ExhibitorRepository build()
		{
			if (repository.realm == null) {
				// Opened here, so the repository owns it and close() will close it.
				repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
				repository.ownsRealm = true;
			}

			if (repository.refRealm == null) {
				// Opened here, so the repository owns it and close() will close it.
				repository.refRealm = Realm.getInstance(AppContext.getInstance().getUserRealmConfiguration());
				repository.ownsRefRealm = true;
			}

			return repository;
		}
	}
}
