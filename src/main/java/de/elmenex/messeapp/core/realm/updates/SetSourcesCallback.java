/*
 * Realm transaction that stores a set of content types on a user profile as its packed int
 * priority field, which getSources reads back.
 */
package de.elmenex.messeapp.core.realm.updates;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetSourcesCallback implements Realm.Transaction
{
	private final UserProfile profile;
	private final EnumSet sources;

	private SetSourcesCallback(UserProfile profile, EnumSet sources)
	{
		this.profile = profile;
		this.sources = sources;
	}

	public static Realm.Transaction create(UserProfile profile, EnumSet sources)
	{
		return new SetSourcesCallback(profile, sources);
	}

	@Override
	public void execute(Realm realm)
	{
		profile.priority = ContentType.toFlags(sources);
	}
}
