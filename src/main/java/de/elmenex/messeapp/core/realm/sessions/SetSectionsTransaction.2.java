package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;

import java.util.Collection;

/**
 * Defers SectionPartStore.saveAll so the given sections are saved inside a Realm transaction,
 * using the realm the transaction runs on.
 */
final class SetSectionsTransaction implements Realm.Transaction
{
   private final SectionPartStore repository;
   private final Collection sections;

   private SetSectionsTransaction(SectionPartStore repository, Collection sections)
   {
      this.repository = repository;
      this.sections = sections;
   }

   public static Realm.Transaction create(SectionPartStore repository, Collection sections)
   {
      return new SetSectionsTransaction( repository, sections );
   }

   @Override
   public void execute(Realm realm)
   {
      SectionPartStore.saveAll( repository, sections,realm );
   }
}
