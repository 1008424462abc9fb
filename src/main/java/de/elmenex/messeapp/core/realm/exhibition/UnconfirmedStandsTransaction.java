package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Results go into the caller's list so they are still available after the transaction ends.
 */
final class UnconfirmedStandsTransaction implements Realm.Transaction
{
	private final StandRepository repository;
	private final RealmQuery      query;
	private final List<Stand>     results;

	private UnconfirmedStandsTransaction( final StandRepository repository, final RealmQuery query, final List<Stand> results )
	{
		this.repository = repository;
		this.query = query;
		this.results = results;
	}

	public static Realm.Transaction create( final StandRepository repository, final RealmQuery query, final List<Stand> results )
	{
		return new UnconfirmedStandsTransaction( repository, query, results );
	}

	/**
	 * Narrows the given query to confirmed == false. Copies use depth 0, so linked objects are not
	 * copied. The copy is taken before deleteFromRealm, after which the managed object is invalid.
	 */
	@Override
	public void execute( final Realm realm )
	{
		// delete all unconfirmed stands that are no longer referenced by any data source
		for( final Stand stand : (RealmResults<Stand>)query.equalTo( "confirmed", false ).findAll() ) {
			// remove the stale data source category
			repository.removeCategory( stand, repository.category );

			// are there any categories left over, or do we have the last category to remove?
			if( repository.getCategories( stand ).isEmpty() ) {
				// collect a detached copy of the stale entry
				results.add( realm.copyFromRealm( stand, 0 ) );

				// delete the stale stand from the database
				stand.deleteFromRealm();
			}
		}
	}
}
