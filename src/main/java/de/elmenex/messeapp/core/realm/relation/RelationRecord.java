package de.elmenex.messeapp.core.realm.relation;

import de.elmenex.core.data.repository.ContactEntry;
import de.elmenex.core.data.repository.EntityData;
import de.elmenex.messeapp.core.realm.UserContentType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored link from a user-content entry to a related entity. The repository derives realmId
 * from the related entity's key and type, so records with the same key and type share one primary
 * key.
 */
public class RelationRecord extends RealmObject implements EntityData<UserContentType>
{
	@PrimaryKey
	String realmId;

	int flags;
	boolean synced;

	String relatedEntityRealmId;
	String relatedEntityType;
	public String label;

	long relationId; // 0 means no relation is set
	boolean relationLocal;
	public boolean hidden;
	public String details;
	public long timestamp;

	public RelationRecord()
	{
	}

	@Override
	public String getId()
	{
		return realmId;
	}

	/**
	 * Sets the key of this entry.
	 *
	 * @param realmId the key to be assigned to this entry
	 */
	public void setRealmId(String realmId)
	{
		this.realmId = realmId;
	}

	/**
	 * Sets the entry this relation is attached to.
	 *
	 * @param relation the ContactEntry object describing the relation, or null to clear it
	 */
	public void setRelation(ContactEntry relation)
	{
		// Passing null is stored the same as relation id 0, so afterwards getRelation returns null
		// and isPending is false.
		if (relation == null)
		{
			relationId = 0;
			relationLocal = false;
		}
		else
		{
			relationId = relation.id;
			relationLocal = relation.local;
		}
	}

	public void setType(UserContentType type)
	{
		// Stored as the enum constant name. Renaming a UserContentType constant makes getType
		// throw for records saved earlier.
		relatedEntityType = type.name();
	}

	public UserContentType getType()
	{
		// Throws if no type was ever set, because valueOf rejects a null name.
		return UserContentType.valueOf(relatedEntityType);
	}

	/**
	 * Gives read access to the key of the related entity.
	 *
	 * @return the key of the related entity
	 */
	public String getRelatedEntityRealmId()
	{
		return relatedEntityRealmId;
	}

	/**
	 * Sets the key of the entity related to this relation.
	 *
	 * @param relatedEntityRealmId the key of the related entity
	 */
	public void setRelatedEntityRealmId(String relatedEntityRealmId)
	{
		this.relatedEntityRealmId = relatedEntityRealmId;
	}

	/**
	 * Returns the entry this relation is attached to.
	 * The returned value is null if no relation id is set.
	 *
	 * @return the ContactEntry object describing the relation
	 */
	public ContactEntry getRelation()
	{
		return relationId == 0 ? null : new ContactEntry(relationId, relationLocal);
	}

	/**
	 * Returns whether a relation id is set while the relation is not marked as local.
	 *
	 * @return true if the relation is pending, false otherwise
	 */
	public boolean isPending()
	{
		// Negative ids do not count as pending, yet getRelation still returns an entry for them.
		return relationId > 0 && !relationLocal;
	}
}
