/*
 * Purges stale sponsors for the repository's data source. The confirmed-false filter is added to
 * the caller's query. Each matching sponsor loses that source's flag, and one left with no source
 * is copied into the result list and deleted. Sponsors still carrying another source stay stored,
 * unconfirmed.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;
import java.util.List;

final class HandleUnconfirmedSponsorsTransaction implements Realm.Transaction
{

	private final SponsorRepository repository;
	private final RealmQuery query;
	private final List result;

	private HandleUnconfirmedSponsorsTransaction(
			SponsorRepository repository,
			RealmQuery query,
			List result)
	{
		this.repository = repository;
		this.query = query;
		this.result = result;
	}

	public static Realm.Transaction create(
			SponsorRepository repository,
			RealmQuery query,
			List result)
	{
		return new HandleUnconfirmedSponsorsTransaction(repository, query, result);
	}

	@Override
	public void execute(Realm realm)
	{
		/**
		 * iterate over all unconfirmed sponsors and check, if its type is
		 * relevant for the uptodate-check process. if not, add it as unconfirmed
		 * candidate.
		 */
		final Iterator<Sponsor> candidates = query.equalTo("confirmed", Boolean.valueOf(false)).findAll()
				.iterator();

		while (candidates.hasNext()) {
			final Sponsor entity = candidates.next();
			// removeType writes through setTypes, which sees this open transaction and joins it.
			// Example: with source A, a sponsor from A and B keeps B, while one from A alone ends
			// empty.
			repository.removeType(entity, repository.dataSource);
			if(repository.getTypes(entity).isEmpty()){
				// The copy is taken before deletion because a deleted object can no longer be
				// read. Depth 0 leaves out the linked place and image.
				result.add(realm.copyFromRealm(entity, 0));
				entity.deleteFromRealm();
			}
		}
	}
}
