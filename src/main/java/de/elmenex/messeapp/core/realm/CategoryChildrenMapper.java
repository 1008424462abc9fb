/*
 * Stateless RxJava mapping function, shared as one instance, that takes a Category and returns its
 * child-category result set. Any other input fails the cast with ClassCastException.
 */
package de.elmenex.messeapp.core.realm;

import de.elmenex.messeapp.core.realm.category.Category;

import io.reactivex.functions.Function;

final class CategoryChildrenMapper implements Function {
   private static final CategoryChildrenMapper INSTANCE = new CategoryChildrenMapper();

   private CategoryChildrenMapper() {}

   public static Function getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object source) throws Exception {
      return ((Category) source).getChildCategories();
   }
}
