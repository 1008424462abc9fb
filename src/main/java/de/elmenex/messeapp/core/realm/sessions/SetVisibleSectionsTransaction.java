/*
 * Sets the visible flag on the sections the query finds, limited to those carrying the
 * repository's data source. With no source on the repository, every found section changes. For
 * example, with source B, a section flagged only A keeps its visibility.
 */
package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetVisibleSectionsTransaction implements Realm.Transaction
{
   private final SectionRepository repository;
   private final RealmQuery query;
   private final boolean          visible;

   private SetVisibleSectionsTransaction(SectionRepository repository, RealmQuery query, boolean visible)
   {
      this.repository = repository;
      this.query = query;
      this.visible = visible;
   }

   public static Realm.Transaction create(SectionRepository repository, RealmQuery query, boolean visible)
   {
      return new SetVisibleSectionsTransaction( repository, query, visible );
   }

   @Override
   public void execute( Realm realm )
   {
      // Despite the variable name, the query is not narrowed to unconfirmed rows and matches
      // whatever the caller passed.
      RealmResults<Section> unconfirmed = query.findAll();

      for ( Section section : unconfirmed )
      {
         if ( repository.dataSource == null
              || repository.getDataSources( section ).contains( repository.dataSource ) )
         {
            section.setVisible( visible );
         }
      }
   }
}
