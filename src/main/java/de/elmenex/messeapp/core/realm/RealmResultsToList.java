package de.elmenex.messeapp.core.realm;

import io.a.c_2;
import io.a.c.g;
import io.realm.RealmResults;

/**
 * Stateless and shared. In getDescendantCategoryIds it flattens each parent's child results into
 * one sequence.
 */
final class RealmResultsToList implements g {
   private static final RealmResultsToList INSTANCE = new RealmResultsToList();

   private RealmResultsToList() {}

   public static g getInstance() {
      return INSTANCE;
   }

   // Turns a result set into a stream of its items.
   @Override
   public Object a(final Object source) {
      return c_2.a((Iterable) (RealmResults) source);
   }
}
