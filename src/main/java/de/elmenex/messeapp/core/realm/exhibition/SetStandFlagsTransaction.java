package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Reads the repository's category when execute runs, not when the transaction is created.
 */
final class SetStandFlagsTransaction implements Realm.Transaction
{
	private final StandRepository repository;
	private final RealmQuery      query;
	private final boolean         confirmed;

	private SetStandFlagsTransaction( final StandRepository repository, final RealmQuery query, final boolean confirmed )
	{
		this.repository = repository;
		this.query = query;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create( final StandRepository repository, final RealmQuery query, final boolean confirmed )
	{
		return new SetStandFlagsTransaction( repository, query, confirmed );
	}

	@Override
	public void execute( final Realm realm )
	{
		// update the flags of all given stands for the current data source
		for( final Stand stand : (RealmResults<Stand>)query.findAll() ) {
			// we don't want to change flags for stands without relevant categories
			if( repository.category == null || repository.getCategories( stand ).contains( repository.category ) ) {
				// Stands without this source's category keep their flag, so confirmations made by
				// other data sources are left as they are.
				stand.setVisible( confirmed );
			}
		}
	}
}
