/*
 * Deletes every Section whose parentDetailPage is null, logging each one's title as a warning
 * first. The transaction keeps no state, so one shared instance serves every call.
 */
package de.elmenex.messeapp.core.realm.sessions;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class ClearInvalidEntriesTransaction implements Realm.Transaction
{
   private final static ClearInvalidEntriesTransaction INSTANCE = new ClearInvalidEntriesTransaction();

   private ClearInvalidEntriesTransaction()
   {
   }

   public static Realm.Transaction getInstance()
   {
      return INSTANCE;
   }

   @Override
   public void execute(Realm realm)
   {
      RealmQuery<Section> query = realm.where(Section.class);
      query.isNull( "parentDetailPage" );

      RealmResults<Section> results = query.findAll();

      for ( Section section : results )
      {
         Log.w( "Section", "deleting invalid entry: " + section.getTitle() );
      }

      // Runs after the logging loop, because deleted objects can no longer be read.
      results.deleteAllFromRealm();
   }
}
