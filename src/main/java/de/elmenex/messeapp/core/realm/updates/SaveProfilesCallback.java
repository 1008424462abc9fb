/*
 * Realm transaction that validates a batch of user profiles through the repository, then inserts
 * or updates them by user id.
 */
package de.elmenex.messeapp.core.realm.updates;

import io.realm.Realm;

import java.util.Collection;

final class SaveProfilesCallback implements Realm.Transaction
{
	private final Collection profiles;
	private final UserProfileRepository repository;

	private SaveProfilesCallback(UserProfileRepository repository, Collection profiles)
	{
		this.repository = repository;
		this.profiles = profiles;
	}

	public static Realm.Transaction create(UserProfileRepository repository, Collection profiles)
	{
		return new SaveProfilesCallback(repository, profiles);
	}

	@Override
	public void execute(Realm realm)
	{
		// Validation comes first, so a DataException stops the batch before any profile is copied.
		repository.validate(profiles);
		realm.copyToRealmOrUpdate(profiles);
	}
}
