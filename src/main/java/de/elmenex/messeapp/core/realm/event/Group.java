package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.access.repository.Identifiable;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.person.Person;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model whose primary key id is also its Identifiable identifier; renaming or retyping a
 * field changes the Realm schema and needs a migration.
 */
public class Group  extends RealmObject implements Identifiable
{
   @PrimaryKey
   public String id;

   public String subtitle;

   public String description;

   public Date   startDate;

   public Date   endDate;

   public String location;

   public String phone;

   public String email;

   public String website;

   public String notes;

   public long position;

   int sortKey;

   boolean pinned;

   public PendingRecord owner;

   public RealmList<CategoryBinding> exhibitors;

   public RealmList<Item> items;

   public RealmList<Person> sessions;

   public RealmList<DataLink> tags;

   @Override
   public String getIdentifier()
   {
      return id;
   }

}
