package de.elmenex.messeapp.core.realm.relation;

import de.elmenex.common.data.model.ContactEntry;
import de.elmenex.common.data.repository.EntityData;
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
	String typeString;
	public String label;

	long favoriteTimestamp; // 0 means no relation is set
	boolean favoriteDeleted;
	public boolean hidden;
	public String notes;
	public long timestamp;

	/**
	 * Id of the calendar event made for the entry; 0 when none.
	 */
	long calendarLookupKey;

	/**
	 * Lookup key of the contact made for the entry; null when none.
	 */
	String contactLookupKey;

	/**
	 * Whether the user has read the item (news).
	 */
	boolean viewed;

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
			favoriteTimestamp = 0;
			favoriteDeleted = false;
		}
		else
		{
			favoriteTimestamp = relation.timestamp;
			favoriteDeleted = relation.deleted;
		}
	}

	public void setType(UserContentType type)
	{
		// Stored as the enum constant name. Renaming a UserContentType constant makes getType
		// throw for records saved earlier.
		typeString = type.name();
	}

	public UserContentType getType()
	{
		// Throws if no type was ever set, because valueOf rejects a null name.
		return UserContentType.valueOf(typeString);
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
		return favoriteTimestamp == 0 ? null : new ContactEntry(favoriteTimestamp, favoriteDeleted);
	}

	/**
	 * Returns whether a relation id is set while the relation is not marked as local.
	 *
	 * @return true if the relation is pending, false otherwise
	 */
	public boolean isPending()
	{
		// Negative ids do not count as pending, yet getRelation still returns an entry for them.
		return favoriteTimestamp > 0 && !favoriteDeleted;
	}

	public String getRealmId()
	{
		return realmId;
	}

	public String getNotes()
	{
		return notes;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public String getNote()
	{
		return notes;
	}

	public String getDetails()
	{
		return notes;
	}

	public void setDetails(String details)
	{
		this.notes = details;
	}

	public void setFavoriteState(ContactEntry state)
	{
		setRelation(state);
	}

	public void setPendingState(ContactEntry state)
	{
		setRelation(state);
	}

	/**
	 * Stores the lookup key of the contact made for the entry; the favourite stays as it is.
	 */
	public void setRelationLocal(String local)
	{
		contactLookupKey = local;
	}

	/**
	 * The entry is an active favourite: a relation is set and not deleted.
	 */
	public boolean isActive()
	{
		return favoriteTimestamp > 0 && !favoriteDeleted;
	}

	public long getCalendarLookupKey()
	{
		return calendarLookupKey;
	}

	public void setCalendarLookupKey(long calendarLookupKey)
	{
		this.calendarLookupKey = calendarLookupKey;
	}

	public long getCalendarEventId()
	{
		return calendarLookupKey;
	}

	public void setCalendarEventId(long calendarEventId)
	{
		this.calendarLookupKey = calendarEventId;
	}

	public void setCalendarKey(long calendarKey)
	{
		this.calendarLookupKey = calendarKey;
	}

	/**
	 * Calendar entries made for the entry: one while a calendar event id is stored.
	 */
	public int getAppointmentCount()
	{
		return calendarLookupKey > 0 ? 1 : 0;
	}

	public String getContactLookupKey()
	{
		return contactLookupKey;
	}

	public void setContactLookupKey(String contactLookupKey)
	{
		this.contactLookupKey = contactLookupKey;
	}

	public void setContactKey(String contactKey)
	{
		this.contactLookupKey = contactKey;
	}

	public boolean isRead()
	{
		return viewed;
	}

	public void setRead(boolean read)
	{
		this.viewed = read;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}
}
