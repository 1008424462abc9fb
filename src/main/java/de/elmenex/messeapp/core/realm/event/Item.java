package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.access.repository.Identifiable;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.module.android.ui.display.Displayable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model keyed by id and linked to its Group through group; as with Group, changing these
 * fields changes the Realm schema and needs a migration.
 */
public class Item extends RealmObject implements Identifiable, Displayable
{
   @PrimaryKey
   public String   id;

   public String   subtitle;

   public String   description;

   public Date     startDate;

   public Date     endDate;

   public boolean  visible;

   public Date     updatedDate;

   public String   location;

   public String   phone;

   public String   email;

   public String   website;

   public String   notes;

   /**
    * A String here, unlike Group's int sortKey, so sorting on it is lexicographic: "10" comes
    * before "9".
    */
   public String   sortKey;

   int      position;

   boolean  pinned;

   public PendingRecord owner;

   //Beziehungen
   public Group       group;

   public RealmList<CategoryBinding> exhibitors;

   public RealmList<Person> sessions;

   public RealmList<DataLink> tags;

   @Override
   public String getIdentifier()
   {
      return id;
   }
}
