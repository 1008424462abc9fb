package de.elmenex.messeapp.core.realm;

import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.a.c.g;

/**
 * Stateless and shared. It returns the related entity id, not the relation record's own realm id.
 */
final class FavoriteNameMapper implements g {
   private static final FavoriteNameMapper INSTANCE = new FavoriteNameMapper();

   private FavoriteNameMapper() {}

   public static g getInstance() {
      return INSTANCE;
   }

   @Override
   public Object a(final Object source) {
      return ((RelationRecord) source).getRelatedEntityRealmId();
   }
}
