package de.elmenex.messeapp.core.realm.updates;

import de.elmenex.common.data.repository.Identifiable;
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

	/**
	 * Secret the match-making server issues for the verified profile; requests are signed with it.
	 */
	public String personSecret;

	public UserProfile()
	{
	}

	@Override
	public String getId()
	{
		return userId;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public Company getPerson()
	{
		return person;
	}

	public void setPerson(Company person)
	{
		this.person = person;
	}

	public String getEmail()
	{
		return email;
	}

	public boolean getMatchActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public String getSecret()
	{
		return personSecret;
	}

	public void setSecret(String secret)
	{
		this.personSecret = secret;
	}

	public boolean isVerified()
	{
		return verified;
	}

	public void setVerified(boolean verified)
	{
		this.verified = verified;
	}

	/**
	 * The secret of a verified profile, null while the profile is not verified; access to pages
	 * that need a login and the favourite sync's signature depend on it.
	 */
	public String getVerified()
	{
		return verified ? personSecret : null;
	}
}
