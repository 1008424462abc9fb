/*
 * Write-transaction body that sets one stand's visible flag. StandRepository.findOrCreateStand
 * uses it with true on a stand it found, running it inline if a transaction is already open.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import io.realm.Realm;

final class SetStandFlagTransaction implements Realm.Transaction
{
	private final Stand   stand;
	private final boolean confirmed;

	private SetStandFlagTransaction( final Stand stand, final boolean confirmed )
	{
		this.stand = stand;
		this.confirmed = confirmed;
	}

	public static Realm.Transaction create( final Stand stand, final boolean confirmed )
	{
		return new SetStandFlagTransaction( stand, confirmed );
	}

	@Override
	public void execute( final Realm realm )
	{
		stand.setVisible( confirmed );
	}
}
