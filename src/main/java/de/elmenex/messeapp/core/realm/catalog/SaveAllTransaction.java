/*
 * Realm transaction that prepares unmanaged exhibitors via the repository, then inserts or updates
 * them.
 */
package de.elmenex.messeapp.core.realm.catalog;

import io.realm.Realm;

import java.util.Collection;

final class SaveAllTransaction implements Realm.Transaction
{
	private final ExhibitorRepository repository;
	private final Collection collection;

	private SaveAllTransaction(ExhibitorRepository repository, Collection collection)
	{
		this.repository = repository;
		this.collection = collection;
	}

	public static Realm.Transaction create(ExhibitorRepository repository, Collection collection)
	{
		return new SaveAllTransaction(repository, collection);
	}

	@Override
	public void execute(Realm realm)
	{
		repository.persistAll(collection);
		// Must follow persistAll, so stored copies include the carried-over sync state, data
		// source and confirmed flag.
		realm.copyToRealmOrUpdate(collection);
	}
}
