/*
 * Maintains Section rows in a Realm for one content type. It stores sections tagged with that
 * source, strips the source from unconfirmed sections and deletes those left with none, toggles
 * visibility, and purges sections without a parent detail page. Each write builds a small
 * Realm.Transaction and runs it inline if the realm is already in a transaction, otherwise through
 * executeTransaction, so nested calls never open a second transaction. Data sources live on each
 * Section as an int bitmask converted through ContentType's flag helpers.
 */
package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class SectionRepository implements Repository
{
   private Realm realm;
   /**
    * Package-private so the transactions can read it. getSections and collectUnconfirmed reject
    * null, while setVisible treats null as matching every section.
    */
   ContentType dataSource;
   /**
    * True only when build opened the realm itself; a realm handed to the builder stays open after
    * close, for its owner to close.
    */
   private boolean ownsRealm;

   private SectionRepository()
   {
   }

   @Override
   public void close()
   {
      if ( ownsRealm )
      {
         realm.close();
      }
   }

   public static Builder builder()
   {
      return new Builder();
   }

   /**
    * Read-modify-write of the bitmask; null input does nothing, and adding a source already
    * present leaves the flags unchanged.
    */
   private void addDataSource(Section section, ContentType dataSource)
   {
      if (section == null || dataSource == null)
      {
         return;
      }

      EnumSet<ContentType> dataSources = getDataSources( section );
      dataSources.add( dataSource );
      setDataSourceSet( section, dataSources );
   }

   public void deleteInvalidEntries()
   {
      Realm.Transaction transaction = ClearInvalidEntriesTransaction.getInstance();
      if ( realm.isInTransaction() )
      {
         transaction.execute( realm );
      }
      else
      {
         realm.executeTransaction( transaction );
      }
   }

   public void setSectionKey(Section section)
   {
      // The key depends only on the detail page's entity id and the subtitle, so two sections with
      // both equal get the same key; a null subtitle is joined as the text "null".
      section.setSectionId( StringHasher.md5( section.getDetailPage().getEntityId() + section.getSubtitle() ) );
   }

   public EnumSet<ContentType> getDataSources(Section section)
   {
      return ContentType.fromFlags( section.getDataSources() );
   }

   public List<Section> getSections()
   {
      // Runs collectUnconfirmed over every section, so it changes the realm and returns only the
      // sections it deleted.
      return collectUnconfirmed( realm.where(Section.class ));
   }

   public List<Section> collectUnconfirmed(RealmQuery<Section> query)
   {
      // Checked before any transaction starts, so the exception leaves the realm unchanged.
      if ( dataSource == null )
      {
         throw new DataException( "handleUnconfirmedData needs a data source" );
      }

      List<Section> results = new ArrayList<>();
      Realm.Transaction transaction = CollectUnconfirmedTransaction.create( this, query, results );

      if ( realm.isInTransaction() )
      {
         transaction.execute( realm );
      }
      else
      {
         realm.executeTransaction( transaction );
      }

      // Unmanaged copies filled inside the transaction; empty when no section lost its last
      // source.
      return results;
   }

   public void setDataSources(Collection<Section> sections)
   {
      if (sections == null)
      {
         return;
      }

      Realm.Transaction transaction = AssignDataSourcesTransaction.create( this, sections );

      if ( realm.isInTransaction() )
      {
         transaction.execute( realm );
      }
      else
      {
         realm.executeTransaction( transaction );
      }
   }

   public void setSection(Section section)
   {
      setDataSources( Collections.singleton( section ) );
   }

   void assignDataSources(Collection<Section> sections)
   {
      for ( Section section : sections )
      {
         setSectionKey( section );
         // A null repository source is allowed only for sections that already carry flags;
         // addDataSource then ignores the null and the existing flags stay.
         if ( dataSource == null
              && getDataSources( section ).isEmpty())
         {
            throw new DataException( "there is no data source specified for the given Section: " + section.getSectionId() );
         }

         addDataSource( section, dataSource );
         section.setVisible( true );
      }
   }

   final void removeDataSource(Section section, ContentType dataSource)
   {
      if (section == null || dataSource == null)
      {
         return;
      }

      EnumSet<ContentType> dataSources = getDataSources( section );
      dataSources.remove( dataSource );
      setDataSourceSet( section, dataSources );
   }

   public void setAllVisible(boolean visible)
   {
      setVisible( visible, realm.where( Section.class ) );
   }

   public void setVisible(boolean visible, RealmQuery<Section> query)
   {
      Realm.Transaction transaction = SetVisibleSectionsTransaction.create( this, query, visible );

      if ( realm.isInTransaction() )
      {
         transaction.execute( realm );
      }
      else
      {
         realm.executeTransaction( transaction );
      }
   }

   /**
    * Inside assignDataSources or collectUnconfirmed the realm is already in a transaction, so this
    * runs inline there.
    */
   public void setDataSourceSet(Section section, EnumSet<ContentType> dataSources)
   {
      Realm.Transaction transaction = SetSectionDataSourcesTransaction.create( section, dataSources );

      if ( realm.isInTransaction() )
      {
         transaction.execute( realm );
      }
      else
      {
         realm.executeTransaction( transaction );
      }
   }

   public static final class Builder implements RepositoryBuilder<Realm>
   {
      /**
       * One repository per Builder, so calling build twice returns the same instance.
       */
      private SectionRepository repository = new SectionRepository();

      private Builder()
      {
      }

      public Builder contentType(ContentType dataSource)
      {
         repository.dataSource = dataSource;
         return this;
      }

      @Override
      public Builder realm(Realm realm)
      {
         repository.realm = realm;
         return this;
      }

      @Override
      public SectionRepository build()
      {
         // Without a realm from the caller, build opens one from the app configuration and marks
         // it owned so close releases it.
         if ( repository.realm == null )
         {
            repository.realm = Realm.getInstance( AppContext.getInstance().getRealmConfiguration() );
            repository.ownsRealm = true;
         }

         return repository;
      }
   }
}
