/*
 * Realm transaction that withdraws the repository's data source from unconfirmed exhibitors
 * matching a query and deletes those left with no source, adding detached copies of them to a
 * caller-supplied list.
 */
package de.elmenex.messeapp.core.realm.catalog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class UnconfirmedTransaction implements Realm.Transaction
{
	private final ExhibitorRepository repository;
	private final RealmQuery results;
	private final List list;

	private UnconfirmedTransaction(ExhibitorRepository repository, RealmQuery results, List list)
	{
		this.repository = repository;
		this.results = results;
		this.list = list;
	}

	public static Realm.Transaction create(
			ExhibitorRepository repository, RealmQuery results, List list)
	{
		return new UnconfirmedTransaction(repository, results, list);
	}

	@Override
	public void execute(Realm realm)
	{
		final RealmResults<CatalogEntry> unconfirmed =
				results.equalTo("confirmed", false).findAll();

		for (final CatalogEntry exhibitor : unconfirmed) {
			repository.removeDataSource(exhibitor, repository.dataSource);

			// if no more sources specified, report a detached copy and delete the exhibitor
			if (repository.getDataSources(exhibitor).isEmpty()) {
				// Copies before deleting, since a deleted managed object can no longer be read;
				// depth 0 copies only the entry's own fields.
				list.add(realm.copyFromRealm(exhibitor, 0));

				exhibitor.deleteFromRealm();
			}
		}
	}
}
