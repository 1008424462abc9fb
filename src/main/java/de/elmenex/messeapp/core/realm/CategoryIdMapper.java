package de.elmenex.messeapp.core.realm;

import de.elmenex.messeapp.core.realm.category.Category;

import io.a.c.g;

/**
 * Stateless and shared. It reduces each child category to its categoryId for the next recursion
 * level.
 */
final class CategoryIdMapper implements g {
   private static final CategoryIdMapper INSTANCE = new CategoryIdMapper();

   private CategoryIdMapper() {}

   public static g getInstance() {
      return INSTANCE;
   }

   @Override
   public Object a(final Object source) throws Exception {
      return ((Category) source).getCategoryId();
   }
}
