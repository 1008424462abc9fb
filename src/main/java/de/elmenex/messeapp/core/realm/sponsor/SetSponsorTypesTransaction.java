/*
 * Stores a set of content types on a sponsor by encoding it with ContentType.toFlags into the
 * dataSources int. It runs through SponsorRepository.setTypes, so a managed sponsor is changed
 * within a transaction.
 */
package de.elmenex.messeapp.core.realm.sponsor;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetSponsorTypesTransaction implements Realm.Transaction
{

	private final Sponsor sponsor;
	private final EnumSet types;

	private SetSponsorTypesTransaction(Sponsor sponsor, EnumSet types)
	{
		this.sponsor = sponsor;
		this.types = types;
	}

	public static Realm.Transaction create(Sponsor sponsor, EnumSet types)
	{
		return new SetSponsorTypesTransaction(sponsor, types);
	}

	@Override
	public void execute(Realm realm)
	{
		sponsor.dataSources = ContentType.toFlags(types);
	}
}
