/*
 * Realm transaction that deletes every user profile with no person linked, first logging each user
 * id as a warning; UserProfileRepository.deleteInvalid runs the one shared instance.
 */
package de.elmenex.messeapp.core.realm.updates;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class DeleteInvalidCallback implements Realm.Transaction
{
	private static final DeleteInvalidCallback instance = new DeleteInvalidCallback();

	private DeleteInvalidCallback()
	{
	}

	public static Realm.Transaction getInstance()
	{
		return instance;
	}

	@Override
	public void execute(Realm realm)
	{
		final RealmQuery<UserProfile> query = realm.where(UserProfile.class);
		query.isNull("person");
		final RealmResults<UserProfile> toDelete = query.findAll();
		for (UserProfile userProfile : toDelete)
		{
			Log.w("UserProfile", "deleting invalid entry: " + userProfile.userId);
		}
		// The logging loop has to come first, because deleted objects can no longer be read.
		toDelete.deleteAllFromRealm();
	}
}
