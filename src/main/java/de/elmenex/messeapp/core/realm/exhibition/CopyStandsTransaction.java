/*
 * Write-transaction body that saves a batch of stands. The repository first stamps each stand with
 * its category and sets its visible flag, then copyToRealmOrUpdate inserts or updates the batch.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;

import java.util.Collection;

final class CopyStandsTransaction implements Realm.Transaction
{
	private final StandRepository repository;
	private final Collection<Stand> collection;

	private CopyStandsTransaction( final StandRepository repository, final Collection<Stand> collection )
	{
		this.repository = repository;
		this.collection = collection;
	}

	public static Realm.Transaction create( final StandRepository repository, final Collection<Stand> collection )
	{
		return new CopyStandsTransaction( repository, collection );
	}

	@Override
	public void execute( final Realm realm )
	{
		// This must come before the copy so that the stored rows carry the new categories. A
		// DataException thrown here aborts the whole batch.
		repository.prepareStands( collection );
		realm.copyToRealmOrUpdate( collection );
	}
}
