package de.elmenex.messeapp.core.realm.updates;

import de.elmenex.core.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.person.Company;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Keyed by userId. priority holds the source flag bits, and deleteInvalid removes profiles whose
 * person is null.
 */
public class UserProfile extends RealmObject implements Identifiable
{
	@PrimaryKey
	public String userId;
	int priority;
	boolean active;
	public Company person;

	public String email;
	public boolean verified;

	public UserProfile()
	{
	}

	@Override
	public String getId()
	{
		return userId;
	}
}
