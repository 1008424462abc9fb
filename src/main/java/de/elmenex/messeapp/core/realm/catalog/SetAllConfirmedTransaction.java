/*
 * Realm transaction that sets the confirmed flag on every exhibitor a query finds, limited to
 * exhibitors owning the repository's data source when one is set.
 */
package de.elmenex.messeapp.core.realm.catalog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetAllConfirmedTransaction implements Realm.Transaction
{
	private final ExhibitorRepository repository;
	private final RealmQuery results;
	private final boolean confirmed;

	private SetAllConfirmedTransaction(
			ExhibitorRepository repository, RealmQuery results, boolean confirmed)
	{
		this.repository = repository;
		this.results = results;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create(
			ExhibitorRepository repository, RealmQuery results, boolean confirmed)
	{
		return new SetAllConfirmedTransaction(repository, results, confirmed);
	}

	@Override
	public void execute(Realm realm)
	{
		final RealmResults<CatalogEntry> exhibitors = results.findAll() ;
		for (final CatalogEntry exhibitor : exhibitors) {
			// With no data source every match is updated; otherwise an exhibitor whose flags lack
			// that source is left unchanged.
			if (repository.dataSource == null
					|| repository.getDataSources(exhibitor).contains(repository.dataSource)) {
				exhibitor.setConfirmed(confirmed);
			}
		}
	}
}
