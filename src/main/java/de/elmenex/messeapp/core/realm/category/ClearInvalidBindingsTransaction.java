/*
 * Realm transaction, shared as one stateless instance, that deletes every CategoryBinding whose
 * category link is null, logging each id as a warning first. Ids are read before
 * deleteAllFromRealm, after which the rows can no longer be accessed.
 */
package de.elmenex.messeapp.core.realm.category;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class ClearInvalidBindingsTransaction implements Realm.Transaction {
   private static final ClearInvalidBindingsTransaction INSTANCE = new ClearInvalidBindingsTransaction();
   
   private ClearInvalidBindingsTransaction() {}
   
   public static Realm.Transaction getInstance() {
      return INSTANCE;
   }

   @Override
   public void execute(Realm realm) {
      RealmQuery<CategoryBinding> invalidQuery = realm.where(CategoryBinding.class);
      invalidQuery.isNull("category");
      final RealmResults<CategoryBinding> invalidBindings = invalidQuery.findAll();
      for (CategoryBinding binding : invalidBindings) {
         Log.w("CategoryBinding", "deleting invalid entry: " + binding.getRealmId());
      }
      invalidBindings.deleteAllFromRealm();
   }
}
