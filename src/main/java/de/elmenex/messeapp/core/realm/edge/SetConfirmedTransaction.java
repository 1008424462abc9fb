/*
 * Sets the confirmed flag on each node the query matches. When the repository has a data source,
 * only nodes carrying that source change; with none, all matched nodes change. setConfirmed(false)
 * followed by confirmNodes for the delivered nodes leaves only the undelivered ones unconfirmed
 * for the purge.
 */
package de.elmenex.messeapp.core.realm.edge;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;

final class SetConfirmedTransaction implements Realm.Transaction
{

	private final NodeRepository repository;
	private final RealmQuery query;
	private final boolean confirmed;

	private SetConfirmedTransaction(
			NodeRepository repository,
			RealmQuery query,
			boolean confirmed)
	{
		this.repository = repository;
		this.query = query;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create(
			NodeRepository repository,
			RealmQuery query,
			boolean confirmed)
	{
		return new SetConfirmedTransaction(repository, query, confirmed);
	}

	@Override
	public void execute(Realm realm)
	{
		Iterator<Node> edges = query.findAll().iterator();
		while (edges.hasNext()) {
			Node entity = edges.next();
			if (repository.dataSource != null && !repository.getTypes(entity).contains(repository.dataSource)) {
				continue;
			}
			entity.confirmed = confirmed;
		}
	}
}
