/*
 * Writes a batch of nodes as confirmed in one Realm transaction. The repository first adds its
 * current data source flag to each node and sets confirmed. The whole collection is then inserted
 * or updated by the realmId primary key.
 */
package de.elmenex.messeapp.core.realm.edge;

import io.realm.Realm;

import java.util.Collection;

final class ConfirmNodesTransaction implements Realm.Transaction
{

	private final NodeRepository repository;
	private final Collection nodes;

	private ConfirmNodesTransaction(
			NodeRepository repository,
			Collection nodes)
	{
		this.repository = repository;
		this.nodes = nodes;
	}

	public static Realm.Transaction create(
			NodeRepository repository,
			Collection nodes)
	{
		return new ConfirmNodesTransaction(repository, nodes);
	}

	@Override
	public void execute(Realm realm)
	{
		// This must come first so the rows written by copyToRealmOrUpdate already carry the new
		// flags.
		repository.applyConfirmation(nodes);
		realm.copyToRealmOrUpdate(nodes);
	}
}
