/*
 * Realm transaction that writes a set of content types onto a relation record as its packed int
 * flags; RelationRepository.setFlags runs it.
 */
package de.elmenex.messeapp.core.realm.relation;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class RelationFlagsCallback implements Realm.Transaction
{
	private final EnumSet flags;
	private final RelationRecord relation;

	private RelationFlagsCallback(RelationRecord relation, EnumSet flags)
	{
		this.relation = relation;
		this.flags = flags;
	}

	public static Realm.Transaction create(RelationRecord relation, EnumSet flags)
	{
		return new RelationFlagsCallback(relation, flags);
	}

	@Override
	public void execute(Realm realm)
	{
		// This replaces the whole value, so callers merge with the existing flags first, as
		// addFlag does.
		relation.flags = ContentType.toFlags(flags);
	}
}
