/*
 * Shared, stateless RxJava mapping function that casts its input to Category and returns its
 * category id, turning a stream of categories into a stream of id strings.
 */
package de.elmenex.messeapp.core.realm;

import de.elmenex.messeapp.core.realm.category.Category;

import io.reactivex.functions.Function;

final class CategoryIdMapper implements Function {
   private static final CategoryIdMapper INSTANCE = new CategoryIdMapper();

   private CategoryIdMapper() {}

   public static Function getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(final Object source) throws Exception {
      return ((Category) source).getCategoryId();
   }
}
