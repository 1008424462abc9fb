/*
 * Removes the repository's data source from every section the given query finds with confirmed
 * false. Those left with no source are deleted, and depth-0 copies of them, without linked
 * objects, go into the caller's list. Sections that keep another source stay in the realm. equalTo
 * narrows the caller's RealmQuery in place.
 */
package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.EnumSet;
import java.util.List;

final class CollectUnconfirmedTransaction implements Realm.Transaction
{
   private final SectionRepository repository;
   private final RealmQuery query;
   private final List       results;

   private CollectUnconfirmedTransaction(SectionRepository repository, RealmQuery query, List results)
   {
      this.repository = repository;
      this.query = query;
      this.results = results;
   }

   public static Realm.Transaction create( SectionRepository repository,RealmQuery query,List results)
   {
      return new CollectUnconfirmedTransaction(repository, query,results);
   }

   @Override
   public void execute( Realm realm )
   {
      RealmResults<Section> unconfirmed = query.equalTo( "confirmed", false ).findAll();

      for ( Section unconfirmedEntry : unconfirmed )
      {
         // setDataSourceSet runs inline here because this transaction is already open.
         repository.removeDataSource( unconfirmedEntry, repository.dataSource );

         // Read after the removal: with flags {A, B} and repository source B, {A} remains and the
         // section survives; with only {B}, the set is empty and it is deleted.
         EnumSet<ContentType> dataSources = repository.getDataSources( unconfirmedEntry );
         if ( dataSources.isEmpty() )
         {
            // keep an unmanaged copy before the entry is removed from the realm
            Section detachedSection = realm.copyFromRealm( unconfirmedEntry, 0 );
            results.add( detachedSection );
            unconfirmedEntry.deleteFromRealm();
         }
      }
   }
}
