/*
 * Realm transaction that sets a relation record's synced mark; RelationRepository.setSynced runs
 * it directly when a transaction is open, otherwise through executeTransaction.
 */
package de.elmenex.messeapp.core.realm.relation;

import io.realm.Realm;

final class RelationSyncCallback implements Realm.Transaction
{
	private final boolean synced;
	private final RelationRecord relation;

	private RelationSyncCallback(RelationRecord relation, boolean synced)
	{
		this.relation = relation;
		this.synced = synced;
	}

	public static Realm.Transaction create(RelationRecord relation, boolean synced)
	{
		return new RelationSyncCallback(relation, synced);
	}

	@Override
	public void execute(Realm realm)
	{
		relation.synced = synced;
	}
}
