/*
 * Purges stale nodes for the repository's data source. The confirmed-false filter is added to the
 * caller's query. Each matching node loses that source's flag, and a node left with no source is
 * copied out and deleted. Unconfirmed nodes that still carry another source stay stored.
 */
package de.elmenex.messeapp.core.realm.edge;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;
import java.util.List;

final class UnconfirmedNodesTransaction implements Realm.Transaction
{

	private final NodeRepository repository;
	private final RealmQuery query;
	private final List result;

	private UnconfirmedNodesTransaction(
			NodeRepository repository,
			RealmQuery query,
			List result)
	{
		this.repository = repository;
		this.query = query;
		this.result = result;
	}

	public static Realm.Transaction create(
			NodeRepository repository,
			RealmQuery query,
			List result)
	{
		return new UnconfirmedNodesTransaction(repository, query, result);
	}

	@Override
	public void execute(Realm realm)
	{
		/**
		 * iterate over all unconfirmed edges and check, if its type is
		 * relevant for the uptodate-check process. if not, add it as unconfirmed
		 * candidate.
		 */
		final Iterator<Node> candidates = query.equalTo("confirmed", Boolean.valueOf(false)).findAll()
				.iterator();

		while (candidates.hasNext()) {
			final Node entity = candidates.next();
			// Example: with current source A, a node from A and B keeps B and survives, while a
			// node from A alone ends with no types and is removed.
			repository.removeType(entity, repository.dataSource);
			if(repository.getTypes(entity).isEmpty()){
				// The copy is taken before deletion because a deleted managed object can no longer
				// be read. Depth 0 copies only the node's own fields.
				result.add(realm.copyFromRealm(entity, 0));
				entity.deleteFromRealm();
			}
		}
	}
}
