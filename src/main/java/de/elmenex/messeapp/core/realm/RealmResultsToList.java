/*
 * Shared, stateless RxJava function used with flatMap. It casts its input to RealmResults and
 * returns an Observable that emits each result in iteration order, merging per-category child
 * lists into one stream.
 */
package de.elmenex.messeapp.core.realm;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.RealmResults;

final class RealmResultsToList implements Function {
   private static final RealmResultsToList INSTANCE = new RealmResultsToList();

   private RealmResultsToList() {}

   public static Function getInstance() {
      return INSTANCE;
   }

   // Turns a result set into a stream of its items.
   @Override
   public Object apply(final Object source) {
      return Observable.fromIterable((Iterable) (RealmResults) source);
   }
}
