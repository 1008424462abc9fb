package de.elmenex.messeapp.core.realm.relation;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.SyncException;
import de.elmenex.messeapp.core.AppContext;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Every write joins a transaction already open on the realm; otherwise it opens, commits or
 * cancels its own.
 */
public final class RelationRepository implements Repository
{
	private ContentType dataSource;
	private boolean ownsRealm;
	private Realm realm;

	private RelationRepository()
	{
	}

	private void addFlag(RelationRecord entity, ContentType flag)
	{
		if (entity != null && flag != null)
		{
			EnumSet<ContentType> flags = getFlags(entity);
			flags.add(flag);
			setFlags(entity, flags);
		}
	}

	public void assignRealmId(RelationRecord record)
	{
		// The key is the type name, a slash and the related key, as the repositories look records
		// up, e.g. "EXHIBITOR/42". A null field takes part as the text "null".
		record.realmId = record.typeString + "/" + record.relatedEntityRealmId;
	}

	public static RelationRepositoryBuilder builder()
	{
		return new RelationRepositoryBuilder();
	}

	@Override
	public void close()
	{
		// Only a realm opened by build() is closed here. A realm handed in through realm(...) stays
		// open for its owner.
		if (ownsRealm)
		{
			realm.close();
		}
	}

	public EnumSet<ContentType> getFlags(RelationRecord entity)
	{
		return ContentType.fromFlags(entity.flags);
	}

	@Contract("null -> null")
	public List<RelationRecord> upsertAll(Collection<RelationRecord> records)
	{
		List<RelationRecord> saved = null;
		if (records != null)
		{
			// Inside an outer transaction, committing and cancelling are left to whoever opened
			// it.
			boolean managed = realm.isInTransaction();
			if (!managed)
			{
				realm.beginTransaction();
			}
			try
			{
				// don't try to save entries that are already known to Realm
				List<RelationRecord> toSave = new LinkedList<>();
				// Results list the records that already exist first, then the newly copied ones,
				// not the input order.
				saved = new LinkedList<>();
				for (RelationRecord record : records)
				{
					// The lookup uses the realmId the record carries now, before prepareForSave
					// derives it again. A match is returned as stored and is only marked synced.
					RelationRecord saveRecord = record.isManaged() ? record : findByRealmId(record.realmId, false);
					if (saveRecord == null)
					{
						toSave.add(record);
					}
					else
					{
						saved.add(saveRecord);
					}
				}

				if (!toSave.isEmpty())
				{
					prepareForSave(toSave);
					// copyToRealm rejects a key already present, such as two inputs of the same type
					// and related key.
					saved.addAll(realm.copyToRealm(toSave));
				}

				if (!managed)
				{
					realm.commitTransaction();
				}
			}
			finally
			{
				// A transaction is still open here only if something threw before the commit.
				// Cancelling it keeps partial writes out.
				if (!managed && realm.isInTransaction())
				{
					realm.cancelTransaction();
				}
			}
		}

		return saved;
	}

	@Contract("null -> null")
	public RelationRecord upsert(RelationRecord record)
	{
		List<RelationRecord> result = record == null ? null : upsertAll(Collections.singleton(record));
		return result == null || result.isEmpty() ? null : result.get(0);
	}

	@Contract("null -> null")
	public List<RelationRecord> insertAll(Collection<RelationRecord> records)
	{
		List<RelationRecord> saved = null;
		if (records != null)
		{
			boolean managed = realm.isInTransaction();
			if (!managed)
			{
				realm.beginTransaction();
			}
			try
			{
				prepareForSave(records);
				// Unlike upsertAll, a stored record with the same key is overwritten.
				saved = realm.copyToRealmOrUpdate(records);
				if (!managed)
				{
					realm.commitTransaction();
				}
			}
			finally
			{
				if (!managed && realm.isInTransaction())
				{
					realm.cancelTransaction();
				}
			}
		}
		return saved;
	}

	@Contract("null -> null")
	public RelationRecord insert(RelationRecord record)
	{
		List<RelationRecord> result = record == null ? null : insertAll(Collections.singleton(record));
		return result == null || result.isEmpty() ? null : result.get(0);
	}

	private void prepareForSave(Collection<RelationRecord> records)
	{
		for (RelationRecord record : records)
		{
			// Any realmId set earlier is replaced by the derived key.
			assignRealmId(record);
			addFlag(record, dataSource);
			record.synced = true;
		}
	}

	public RelationRecord findByRealmId(String realmId, boolean create)
	{
		RelationRecord relation = realm.where(RelationRecord.class).equalTo("realmId", realmId).findFirst();
		if (relation == null && create)
		{
			relation = new RelationRecord();
			relation.realmId = realmId;
			// prepareForSave replaces the given realmId, so the returned record's key can differ
			// from the one searched for.
			relation = insert(relation);
		}
		else if (relation != null)
		{
			setSynced(relation, true);
		}
		return relation;
	}

	public RelationRecord findRelated(final String realmId, Predicate<RelationRecord> filter)
	{
		return findRelated(realmId, filter, false);
	}

	/**
	 * Finds the relation attached to the entry with the given realmId.
	 *
	 * @param realmId the realmId of the related entry
	 * @param filter a predicate covering additional checks for e.g. relation type
	 * @param create whether to create a new relation if none is found.
	 *               At most one match for the given arguments is required either way.
	 * @return the relation data entity for a previously saved relation or
	 * null if none is found and create is false
	 */
	public RelationRecord findRelated(final String realmId, Predicate<RelationRecord> filter, boolean create)
	{
		final RealmResults<RelationRecord> relations =
			realm.where(RelationRecord.class).equalTo("relatedEntityRealmId", realmId).findAll();
		// The filter must narrow the matches to at most one; two or more throw a SyncException.
		List<RelationRecord> results = Observable.fromIterable(relations).filter(filter).toList().blockingGet();
		RelationRecord relation = null;
		if (results.isEmpty() && create)
		{
			// no relation found, so let us create a new database/realm entry
			relation = new RelationRecord();
			relation.setRelatedEntityRealmId(realmId);
			// The new record has no type, so its key is "null/" plus the related key, and
			// getType throws until setType is called.
			relation = insert(relation);
		}
		else if (results.isEmpty())
		{
			// no relation found
		}
		else if (results.size() > 1)
		{
			throw new SyncException("the provided filter was too unspecific, " + results.size() + " results found in realm");
		}
		else
		{
			relation = results.get(0);
			setSynced(relation, true);
		}
		return relation;
	}

	private void setSynced(RelationRecord record, boolean synced)
	{
		// Managed objects may be changed only within a write transaction, so this runs inline if
		// one is open and otherwise in its own.
		Realm.Transaction save = RelationSyncCallback.create(record, synced);
		if (realm.isInTransaction())
		{
			save.execute(realm);
		}
		else
		{
			realm.executeTransaction(save);
		}
	}

	public void setFlags(RelationRecord entity, EnumSet<ContentType> flags)
	{
		Realm.Transaction save = RelationFlagsCallback.create(entity, flags);
		if (realm.isInTransaction())
		{
			save.execute(realm);
		}
		else
		{
			realm.executeTransaction(save);
		}
	}

	public static final class RelationRepositoryBuilder implements RepositoryBuilder
	{
		private RelationRepository repository;

		public Repository buildRepository()
		{
			return build();
		}

		@Override
		public RepositoryBuilder realm(Object obj)
		{
			// An argument that is not a Realm throws ClassCastException.
			return realm((Realm) obj);
		}

		private RelationRepositoryBuilder()
		{
			repository = new RelationRepository();
		}

		public RelationRepositoryBuilder realm(Realm realm)
		{
			repository.realm = realm;
			return this;
		}

		public RelationRepository build()
		{
			// Without realm(...), the repository opens a realm from the app configuration and owns
			// it, so close() closes it.
			if (repository.realm == null)
			{
				repository.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
				repository.ownsRealm = true;
			}
			return repository;
		}
	}
}
