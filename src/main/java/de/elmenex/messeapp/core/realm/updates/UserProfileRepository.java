/*
 * Stores user profiles in the user realm. The builder binds a realm, either one passed in or one
 * it opens and owns, and an optional content type that marks each saved profile's source. Saving
 * goes through saveAll, then SaveProfilesCallback, then validate, then copyToRealmOrUpdate. Source
 * sets are packed into the profile's priority field. Each write helper runs its callback directly
 * when a transaction is already open and otherwise inside executeTransaction, so these calls can
 * nest within a caller's transaction.
 */
package de.elmenex.messeapp.core.realm.updates;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

public final class UserProfileRepository implements Repository
{
	/**
	 * True only when build() opened the realm; close() then closes it, and a realm passed to
	 * realm(...) stays open.
	 */
	private boolean ownsRealm;
	private Realm realm;
	/**
	 * Source added to every saved profile; when null, each profile must already carry a source.
	 */
	private ContentType dataSource;

	private UserProfileRepository()
	{
	}

	private void addSource(UserProfile profile, ContentType type)
	{
		if (profile != null && type != null)
		{
			EnumSet<ContentType> sources = getSources(profile);
			sources.add(type);
			setSources(profile, sources);
		}
	}

	public static UserProfileRepositoryBuilder builder()
	{
		return new UserProfileRepositoryBuilder();
	}

	@Override
	public void close()
	{
		if (ownsRealm)
		{
			realm.close();
		}
	}

	/**
	 * Removes all UserProfile entries that have no person assigned.
	 */
	public void deleteInvalid()
	{
		final Realm.Transaction deleteInvalid = DeleteInvalidCallback.getInstance();
		if (realm.isInTransaction())
		{
			deleteInvalid.execute(realm);
		}
		else
		{
			realm.executeTransaction(deleteInvalid);
		}
	}

	public EnumSet<ContentType> getSources(UserProfile profile)
	{
		return ContentType.fromFlags(profile.priority);
	}

	public void save(UserProfile profile)
	{
		saveAll(Collections.singleton(profile));
	}

	public void saveAll(Collection<UserProfile> profiles)
	{
		if (profiles != null)
		{
			final Realm.Transaction saveProfiles = SaveProfilesCallback.create(this, profiles);
			if (realm.isInTransaction())
			{
				saveProfiles.execute(realm);
			}
			else
			{
				realm.executeTransaction(saveProfiles);
			}
		}
	}

	void validate(Collection<UserProfile> profiles)
	{
		for (UserProfile profile : profiles)
		{
			// Without a repository source, a profile must already carry at least one source, or
			// the whole batch fails.
			if (dataSource == null && getSources(profile).isEmpty())
			{
				throw new DataException("there is no data source specified for the given UserProfile: " + profile.getId());
			}
			// addSource ignores a null source; otherwise it merges into the existing flags through
			// setSources, which runs inline because saveAll's transaction is open.
			addSource(profile, dataSource);
			// Every saved profile is marked active, overwriting a false value.
			profile.active = true;
		}
	}

	public void setSources(UserProfile profile, EnumSet<ContentType> sources)
	{
		final Realm.Transaction setSources = SetSourcesCallback.create(profile, sources);
		if (realm.isInTransaction())
		{
			setSources.execute(realm);
		}
		else
		{
			realm.executeTransaction(setSources);
		}
	}

	public static final class UserProfileRepositoryBuilder implements RepositoryBuilder
	{
		private UserProfileRepository repository;

		public Repository buildRepository()
		{
			return build();
		}

		@Override
		public RepositoryBuilder realm(Object obj)
		{
			return realm((Realm) obj);
		}

		private UserProfileRepositoryBuilder()
		{
			repository = new UserProfileRepository();
		}

		public UserProfileRepositoryBuilder realm(Realm realm)
		{
			repository.realm = realm;
			return this;
		}

		public UserProfileRepositoryBuilder contentType(ContentType source)
		{
			repository.dataSource = source;
			return this;
		}

		public UserProfileRepository build()
		{
			// Without realm(...), the user realm configuration is opened and owned.
			if (repository.realm == null)
			{
				repository.realm = Realm.getInstance(AppContext.getInstance().getUserRealmConfiguration());
				repository.ownsRealm = true;
			}
			return repository;
		}
	}
}
