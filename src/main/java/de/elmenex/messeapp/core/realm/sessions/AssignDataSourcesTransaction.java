/*
 * Runs SectionRepository.assignDataSources, which keys each section, adds the repository's data
 * source and makes the section visible, and then stores the whole collection with
 * copyToRealmOrUpdate, all inside one Realm transaction.
 */
package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;

import java.util.Collection;

final class AssignDataSourcesTransaction implements Realm.Transaction
{
   private final SectionRepository repository;
   private final Collection sections;

   private AssignDataSourcesTransaction(SectionRepository repository, Collection sections)
   {
      this.repository = repository;
      this.sections = sections;
   }

   public static Realm.Transaction create( SectionRepository repository, Collection sections)
   {
      return new AssignDataSourcesTransaction( repository, sections );
   }

   @Override
   public void execute(Realm realm)
   {
      repository.assignDataSources( sections );
      realm.copyToRealmOrUpdate( sections );
   }
}
