/*
 * Holds one event as a Realm object: plain details, start and end dates, a location, and four
 * Realm lists linking categories, event dates (Item), persons and data links. Several setters
 * write fields under other names (setInfoText writes description, setLogo writes logoUrl, setFlags
 * writes dataSources). Fields such as subtitle, phone, email and notes are reached only directly.
 * Each getter or setter reads or writes exactly one field and computes nothing.
 */
package de.elmenex.messeapp.core.realm.event;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.person.Person;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model whose primary key realmId is also its Identifiable identifier; renaming or retyping a
 * field changes the Realm schema and needs a migration.
 */
public class Group  extends RealmObject implements Identifiable
{
   @PrimaryKey
   public String realmId;

   public String subtitle;

   public String description;

   public Date   startDate;

   public Date   endDate;

   public String locationName;

   public String phone;

   public String email;

   public String website;

   public String notes;

   /**
    * A long here, while Item's position is an int; neither class has an accessor for it.
    */
   public long position;

   /**
    * Package-private, so code outside this package reaches it only through getOrderKey and
    * setOrderKey.
    */
   String orderKey;

   /**
    * Package-private with no accessor, so only code in this package or a Realm query naming
    * "pinned" can use it.
    */
   boolean pinned;

   /**
    * Confirmed by the current update; unconfirmed events are queried as "confirmed" false.
    */
   boolean confirmed;

   // bitmask of the content types this Event was loaded from
   int dataSources;

   public String name;
   public String alias;
   public String teaserText;
   public String logoUrl;

   public PendingRecord location;

   public RealmList<CategoryBinding> categoryBindings;

   /**
    * Item.event points back to the owning group; setEventDates only replaces this list and does
    * not set that back link on the items.
    */
   public RealmList<Item> eventDates;

   public RealmList<Person> personBindings;

   public RealmList<DataLink> links;

   @Override
   public String getId()
   {
      return realmId;
   }
   public String getRealmId()
   {
      return realmId;
   }

   /**
    * Writes the primary key, as setId does; Realm rejects changing the primary key of a managed
    * object, so call either one only before the object is stored.
    */
   public void setRealmId(String realmId)
   {
      this.realmId = realmId;
   }

   public void setId(String id)
   {
      this.realmId = id;
   }

   public int getFlags()
   {
      return dataSources;
   }

   public void setFlags(int flags)
   {
      this.dataSources = flags;
   }

   public void setConfirmed(boolean confirmed)
   {
      this.confirmed = confirmed;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   /**
    * The event's title in lists and headers: its name.
    */
   public String getTitle()
   {
      return name;
   }

   public void setAlias(String alias)
   {
      this.alias = alias;
   }

   public String getOrderKey()
   {
      return orderKey;
   }

   public void setOrderKey(String orderKey)
   {
      this.orderKey = orderKey;
   }

   public Date getStartDate()
   {
      return startDate;
   }

   public void setStartDate(Date startDate)
   {
      this.startDate = startDate;
   }

   public Date getEndDate()
   {
      return endDate;
   }

   public void setEndDate(Date endDate)
   {
      this.endDate = endDate;
   }

   /**
    * Reads description; info text and description are one field.
    */
   public String getInfoText()
   {
      return description;
   }

   public void setInfoText(String infoText)
   {
      this.description = infoText;
   }

   public void setTeaserText(String teaserText)
   {
      this.teaserText = teaserText;
   }

   public String getLogoUrl()
   {
      return logoUrl;
   }

   /**
    * Writes logoUrl, the field getLogoUrl reads.
    */
   public void setLogo(String logoUrl)
   {
      this.logoUrl = logoUrl;
   }

   public void setWebsite(String website)
   {
      this.website = website;
   }

   public PendingRecord getLocation()
   {
      return location;
   }

   public void setLocation(PendingRecord location)
   {
      this.location = location;
   }

   public void setCategories(RealmList<CategoryBinding> categories)
   {
      this.categoryBindings = categories;
   }

   public void setEventDates(RealmList<Item> eventDates)
   {
      this.eventDates = eventDates;
   }

   public void setPersons(RealmList<Person> persons)
   {
      this.personBindings = persons;
   }

   public void setLinks(RealmList<DataLink> links)
   {
      this.links = links;
   }

   /**
    * Returns the list setLinks assigned, not a copy.
    */
   public RealmList<DataLink> getRelatedItems()
   {
      return links;
   }
}
