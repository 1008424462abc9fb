/*
 * Data-access layer for Stand rows in a Realm, scoped to one ContentType data source chosen on the
 * builder. Every write goes through a small Realm.Transaction class; each method runs it inline
 * when the Realm is already in a transaction and otherwise through executeTransaction, so calls
 * can nest inside a caller's transaction. Saves stamp stands with the repository category and set
 * them visible. setFlags changes that flag per source. handleUnconfirmedStands strips the category
 * from stands the query finds unconfirmed and deletes those left with none. Build with builder()
 * and call close() when done.
 */
package de.elmenex.messeapp.core.realm.exhibition;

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

public final class StandRepository implements Repository
{
	private Realm      realm;
	/**
	 * True only when build() opened the Realm itself. Only then does close() close it; a Realm
	 * passed in through realm(...) stays open for its owner.
	 */
	private boolean    ownsRealm;
	/**
	 * The data source this repository works for, package-private so the transaction classes can
	 * read it. When null, saves need stands that already have categories, setFlags changes every
	 * stand, and handleUnconfirmedStands throws.
	 */
	ContentType category;

	private StandRepository()
	{
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public void close()
	{
		if( ownsRealm ) {
			realm.close();
		}
	}

	/**
	 * Read-modify-write of the bit mask: decode it, add the category, store it through
	 * setCategories. Example: a stand holding {A} given B stores {A, B}, and given A again stores
	 * {A}. A null stand or category leaves it untouched.
	 */
	private void addCategory( final Stand stand, final ContentType category )
	{
		if( stand != null && category != null ) {
			final EnumSet<ContentType> categories = getCategories( stand );
			categories.add( category );
			setCategories( stand, categories );
		}
	}

	public void clearInvalidStands()
	{
		final Realm.Transaction transaction = ClearInvalidStands.getInstance();
		// Runs inline while a transaction is open, because Realm refuses a nested
		// beginTransaction. Otherwise executeTransaction commits, or cancels on an exception.
		// Every write method below repeats this pattern.
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}
	}

	public EnumSet<ContentType> getCategories( final Stand stand )
	{
		// Decodes the stand's int mask through ContentType.fromFlags. addCategory and
		// removeCategory edit the result and store it back through setCategories.
		return ContentType.fromFlags( stand.getCategories() );
	}

	public Realm getRealm()
	{
		return realm;
	}

	public List<Stand> getAllStands()
	{
		// This does not list all stands. It runs handleUnconfirmedStands over the whole table and
		// returns only detached copies of the stands it deleted.
		return handleUnconfirmedStands( realm.where( Stand.class ) );
	}

	public List<Stand> handleUnconfirmedStands( final RealmQuery<Stand> query )
	{
		// A category is required because the cleanup removes exactly this source's category from
		// each unconfirmed stand.
		if( category == null ) {
			throw new DataException( "handleUnconfirmedData needs a data source" );
		}

		// The transaction fills this with detached copies, which stay readable after their rows
		// are deleted. It stays empty when nothing was removed.
		final List<Stand> queryResult = new ArrayList<>();

		final Realm.Transaction transaction = UnconfirmedStandsTransaction.create( this, query, queryResult );
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}

		return queryResult;
	}

	public void saveInTransaction( final Collection<Stand> stands )
	{
		// A null collection is ignored. Unlike saveAll, this does not return the managed copies.
		if( stands != null ) {
			final Realm.Transaction transaction = CopyStandsTransaction.create( this, stands );
			if( realm.isInTransaction() ) {
				transaction.execute( realm );
			}
			else {
				realm.executeTransaction( transaction );
			}
		}
	}

	@Contract( "null -> null" )
	public List<Stand> saveAll( final Collection<Stand> stands )
	{
		if( stands == null ) {
			return null;
		}

		// if there is already a transaction pending don't open a new one
		final boolean isTransactionPending = realm.isInTransaction();
		if( !isTransactionPending ) {
			realm.beginTransaction();
		}

		try {
			prepareStands( stands );
			// The managed objects returned here, not the unmanaged inputs, are the ones tied to
			// the stored rows.
			final List<Stand> copiedStands = realm.copyToRealmOrUpdate( stands );
			if( !isTransactionPending ) {
				realm.commitTransaction();
			}
			return copiedStands;
		}
		finally {
			// On an exception from prepareStands or the copy, this rolls back only a transaction
			// this method began. A caller's open transaction is left for the caller to commit or
			// cancel.
			if( !isTransactionPending && realm.isInTransaction() ) {
				realm.cancelTransaction();
			}
		}
	}

	@Contract( "null -> null" )
	public Stand save( final Stand stand )
	{
		// Wraps the stand in a one-element set and returns its single managed copy, or null for
		// null input.
		final List<Stand> stands = saveAll( stand == null ? null : Collections.singleton( stand ) );
		return stands != null && !stands.isEmpty() ? stands.get( 0 ) : null;
	}

	final void prepareStands( final Collection<Stand> stands )
	{
		// Each stand is changed in place before the copy. If a later stand throws, earlier ones
		// stay modified in memory, and only the surrounding transaction decides whether the writes
		// roll back.
		for( final Stand stand : stands ) {
			// confirm that we have a valid reference to update the stand
			if( category == null && getCategories( stand ).isEmpty() ) {
				// Example: with no repository category, a stand whose mask decodes to an empty set
				// throws, while a stand already holding a category keeps it and passes.
				throw new DataException( "there is no data source specified for the given Stand: " + stand.getId() );
			}

			// update the categories
			addCategory( stand, category );

			// set this as a confirmed stand
			stand.setVisible( true );
		}
	}

	/**
	 * Looks up by realmId. With create true, a missing stand is built and saved; save runs
	 * prepareStands, so it throws DataException without a repository category unless the new stand
	 * reports categories. A found stand has its visible flag set to true, which is a write even on
	 * a plain lookup. With create false and no match, this returns null.
	 */
	public Stand findOrCreateStand( final String realmId, final boolean create )
	{
		Stand stand = realm.where( Stand.class ).equalTo( "realmId", realmId ).findFirst();
		if( stand == null && create ) {
			stand = new Stand();
			stand.setRealmId( realmId );
			stand = save( stand );
		}
		else if( stand != null ) {
			setStandFlag( stand, true );
		}

		return stand;
	}

	public Stand findStand( final String realmId )
	{
		// The lookup with creation off, so a found stand still has its visible flag set to true.
		return findOrCreateStand( realmId, false );
	}

	/**
	 * Mirror of addCategory, package-private for UnconfirmedStandsTransaction. Removing a category
	 * the stand lacks rewrites the same mask.
	 */
	final void removeCategory( final Stand stand, final ContentType category )
	{
		if( stand != null && category != null ) {
			final EnumSet<ContentType> categories = getCategories( stand );
			categories.remove( category );
			setCategories( stand, categories );
		}
	}

	private void setStandFlag( final Stand stand, final boolean confirmed )
	{
		final Realm.Transaction transaction = SetStandFlagTransaction.create( stand, confirmed );
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}
	}

	public void setAllFlags( final boolean confirmed )
	{
		// Applies setFlags to every stand. With a category set, only stands carrying that category
		// change.
		setFlags( confirmed, realm.where( Stand.class ) );
	}

	/**
	 * Example: with category B and confirmed false, stands whose set includes B get false and
	 * stands holding only A stay unchanged. A null category changes every stand the query returns.
	 */
	public void setFlags( final boolean confirmed, final RealmQuery<Stand> query )
	{
		final Realm.Transaction transaction = SetStandFlagsTransaction.create( this, query, confirmed );
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}
	}

	public void setCategories( final Stand stand, final EnumSet<ContentType> categories )
	{
		final Realm.Transaction transaction = SetStandCategoriesTransaction.create( stand, categories );
		if( realm.isInTransaction() ) {
			transaction.execute( realm );
		}
		else {
			realm.executeTransaction( transaction );
		}
	}

	/**
	 * Fills one StandRepository instance. build returns that same instance each time, so each
	 * builder yields one repository.
	 */
	public static final class Builder implements RepositoryBuilder<Realm>
	{
		private StandRepository repository;

		private Builder()
		{
			repository = new StandRepository();
		}

		public Builder realm( final Realm realm )
		{
			repository.realm = realm;
			return this;
		}

		public RepositoryBuilder with( final Realm data )
		{
			return realm( data );
		}

		public Builder contentType( final ContentType category )
		{
			repository.category = category;
			return this;
		}

		public Repository create()
		{
			return build();
		}

		public StandRepository build()
		{
			if( repository.realm == null ) {
				// Without realm(...), opens the app-wide configuration and takes ownership of it,
				// so close() must be called.
				repository.realm = Realm.getInstance( AppContext.getInstance().getRealmConfiguration() );
				repository.ownsRealm = true;
			}

			return repository;
		}
	}
}
