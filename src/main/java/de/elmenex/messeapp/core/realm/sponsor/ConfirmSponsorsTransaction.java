/*
 * Writes a batch of sponsors as confirmed in one Realm transaction. applyConfirmation first adds
 * the repository's source flag and sets confirmed on each sponsor. The collection is then inserted
 * or updated by the name primary key, so the stored rows include the new flags.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import io.realm.Realm;

import java.util.Collection;

final class ConfirmSponsorsTransaction implements Realm.Transaction
{

	private final SponsorRepository repository;

	private final Collection sponsors;

	private ConfirmSponsorsTransaction(
			SponsorRepository repository,
			Collection sponsors)
	{
		this.repository = repository;
		this.sponsors = sponsors;
	}

	public static Realm.Transaction create(
			SponsorRepository repository,
			Collection sponsors)
	{
		return new ConfirmSponsorsTransaction(repository, sponsors);
	}

	@Override
	public void execute(Realm realm)
	{
		repository.applyConfirmation(sponsors);
		realm.copyToRealmOrUpdate(sponsors);
	}
}
