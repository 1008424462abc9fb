package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.data.access.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

/**
 * Applies a source set to one SectionPart through SectionPartStore.setSources; the EnumSet is kept
 * by reference, so changes made before execute are seen.
 */
final class SetDataSourcesTransaction implements Realm.Transaction
{
   private final SectionPart    section;
   private final EnumSet<ContentType> dataSources;

   private SetDataSourcesTransaction(SectionPart section, EnumSet<ContentType> dataSources)
   {
      this.section = section;
      this.dataSources = dataSources;
   }

   public static Realm.Transaction create(SectionPart section, EnumSet<ContentType> dataSources)
   {
      return new SetDataSourcesTransaction( section,dataSources );
   }

   @Override
   public void execute(Realm realm)
   {
      SectionPartStore.setSources( section, dataSources,realm );
   }
}
