/*
 * Deletes every Stand whose hall link is null and logs each one's number as a warning first. One
 * stateless shared instance serves every call, and StandRepository runs it inside a write
 * transaction.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

final class ClearInvalidStands implements Realm.Transaction
{
	private static final ClearInvalidStands INSTANCE = new ClearInvalidStands();

	private ClearInvalidStands()
	{
	}

	public static Realm.Transaction getInstance()
	{
		return ClearInvalidStands.INSTANCE;
	}

	@Override
	public void execute( final Realm realm )
	{
		// stands without a hall are invalid
		final RealmResults<Stand> invalidStands = realm.where( Stand.class ).isNull( "hall" ).findAll();
		for( final Stand stand : invalidStands ) {
			Log.w( "Stand", "deleting invalid entry: " + stand.getNumber() );
		}

		// The logging loop has to come before this call, because deleted objects can no longer be
		// read.
		invalidStands.deleteAllFromRealm();
	}
}
