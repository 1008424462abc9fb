/*
 * Writes a ContentType set onto one Section as its int flag bitmask and ignores the realm
 * argument. A managed section changes only inside a write transaction, which
 * SectionRepository.setDataSourceSet provides.
 */
package de.elmenex.messeapp.core.realm.sessions;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetSectionDataSourcesTransaction implements Realm.Transaction
{
   private final Section    section;
   private final EnumSet<ContentType> sources;

   private SetSectionDataSourcesTransaction(Section section, EnumSet<ContentType> sources)
   {
      this.section = section;
      this.sources = sources;
   }

   public static Realm.Transaction create(Section section, EnumSet<ContentType> sources)
   {
      return new SetSectionDataSourcesTransaction( section, sources );
   }

   @Override
   public void execute(Realm realm)
   {
      section.setDataSources( ContentType.toFlags( sources ) );
   }
}
