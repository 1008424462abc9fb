package de.elmenex.messeapp.core.realm.event;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.module.android.data.model.Displayable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model keyed by realmId and linked to its Group through event; as with Group, changing these
 * fields changes the Realm schema and needs a migration.
 */
public class Item extends RealmObject implements Identifiable, Displayable
{
   @PrimaryKey
   public String   realmId;

   public String   subtitle;

   public String   description;

   /**
    * Day of the event date; start and end times hold only the time of day.
    */
   public Date     date;

   public Date     startTime;

   public Date     endTime;

   /**
    * Confirmed by the current update; unconfirmed dates are queried as "confirmed" false.
    */
   boolean  confirmed;

   public Date     updatedDate;

   public String   locationName;

   public String   phone;

   public String   email;

   public String   website;

   public String   notes;

   /**
    * A String, like Group's orderKey, so sorting on it is lexicographic: "10" comes
    * before "9".
    */
   public String   orderKey;

   int      position;

   boolean  pinned;

   public PendingRecord location;

   public String   name;
   public String   alias;
   public String   company;
   public String   teaserText;
   public String   logoUrl;
   public boolean  isFulltime;
   // bitmask of the content types this EventDate was loaded from
   int      dataSources;

   //Beziehungen
   public Group       event;

   public RealmList<CategoryBinding> categoryBindings;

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

   public String getTitle()
   {
      return name;
   }

   /**
    * The session's title: the first model's {@code subtitle} is the name the feed stores.
    */
   public String getSubtitle()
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

   public Date getDate()
   {
      return date;
   }

   public void setDate(Date date)
   {
      this.date = date;
   }

   /**
    * The day of the event date; combine it with the start time for the moment it begins.
    */
   public Date getStartDate()
   {
      return date;
   }

   /**
    * Start time of day, as the feed's "start" attribute gives it.
    */
   public void setStartDate(Date start)
   {
      this.startTime = start;
   }

   /**
    * End time of day, as the feed's "end" attribute gives it.
    */
   public void setEndDate(Date end)
   {
      this.endTime = end;
   }

   public Date getStartTime()
   {
      return startTime;
   }

   public Date getEndTime()
   {
      return endTime;
   }

   public boolean isFulltime()
   {
      return isFulltime;
   }

   public boolean isAllDay()
   {
      return isFulltime;
   }

   public void setFullTime(boolean fullTime)
   {
      this.isFulltime = fullTime;
   }

   public String getCompany()
   {
      return company;
   }

   public void setCompany(String company)
   {
      this.company = company;
   }

   /**
    * The info text.
    */
   public String getDescription()
   {
      return description;
   }

   public void setInfoText(String infoText)
   {
      this.description = infoText;
   }

   /**
    * The teaser text, a short form of the info text.
    */
   public String getSummary()
   {
      return teaserText;
   }

   public void setTeaserText(String teaserText)
   {
      this.teaserText = teaserText;
   }

   public String getLogoUrl()
   {
      return logoUrl;
   }

   public void setLogo(String logoUrl)
   {
      this.logoUrl = logoUrl;
   }

   public String getWebsite()
   {
      return website;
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

   public Group getGroup()
   {
      return event;
   }

   public void setGroup(Group group)
   {
      this.event = group;
   }

   /**
    * The event this date belongs to.
    */
   public Group getParent()
   {
      return event;
   }

   public void setCategories(RealmList<CategoryBinding> categories)
   {
      this.categoryBindings = categories;
   }

   public void setPersons(RealmList<Person> persons)
   {
      this.personBindings = persons;
   }

   /**
    * Names of the date's persons, comma-separated; null when it has none.
    */
   public String getSpeakers()
   {
      if (personBindings == null || personBindings.isEmpty()) return null;
      StringBuilder speakers = new StringBuilder();
      for (Person binding : personBindings) {
         if (binding.person == null || binding.person.getName() == null) continue;
         if (speakers.length() > 0) speakers.append(", ");
         speakers.append(binding.person.getName());
      }
      return speakers.length() == 0 ? null : speakers.toString();
   }

   public void setLinks(RealmList<DataLink> links)
   {
      this.links = links;
   }

   public RealmList<DataLink> getRelatedItems()
   {
      return links;
   }
}
