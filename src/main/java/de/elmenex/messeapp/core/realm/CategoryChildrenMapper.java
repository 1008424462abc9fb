package de.elmenex.messeapp.core.realm;

import de.elmenex.messeapp.core.realm.category.Category;

import io.a.c.g;

/**
 * Stateless, so one shared instance serves every pipeline. Maps a category to its child results.
 */
final class CategoryChildrenMapper implements g {
   private static final CategoryChildrenMapper INSTANCE = new CategoryChildrenMapper();

   private CategoryChildrenMapper() {}

   public static g getInstance() {
      return INSTANCE;
   }

   @Override
   public Object a(Object source) throws Exception {
      return ((Category) source).getChildCategories();
   }
}
