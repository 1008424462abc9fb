/*
 * Shared, stateless RxJava mapping function that casts a RelationRecord and returns the realm id
 * of its related entity, turning favorite relation records into entity ids.
 */
package de.elmenex.messeapp.core.realm;

import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.reactivex.functions.Function;

final class FavoriteNameMapper implements Function {
   private static final FavoriteNameMapper INSTANCE = new FavoriteNameMapper();

   private FavoriteNameMapper() {}

   public static Function getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(final Object source) {
      return ((RelationRecord) source).getRelatedEntityRealmId();
   }
}
