/*
 * Sets the confirmed flag on each sponsor the query matches. When the repository has a data
 * source, sponsors not carrying it are skipped; with none, all matches change. Setting false
 * before confirmSponsors leaves only the sponsors no longer delivered for the unconfirmed purge.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;

final class SetSponsorsConfirmedTransaction implements Realm.Transaction
{

	private final SponsorRepository repository;
	private final RealmQuery query;
	private final boolean confirmed;

	private SetSponsorsConfirmedTransaction(
			SponsorRepository repository,
			RealmQuery query,
			boolean confirmed)
	{
		this.repository = repository;
		this.query = query;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create(
			SponsorRepository repository,
			RealmQuery query,
			boolean confirmed)
	{
		return new SetSponsorsConfirmedTransaction(repository, query, confirmed);
	}

	@Override
	public void execute(Realm realm)
	{
		Iterator<Sponsor> sponsors = query.findAll().iterator();
		while (sponsors.hasNext()) {
			Sponsor entity = sponsors.next();
			if (repository.dataSource != null && !repository.getTypes(entity).contains(repository.dataSource)) {
				continue;
			}
			entity.confirmed = confirmed;
		}
	}
}
