/*
 * Sweep step behind CategoryBindingManager.collectUnconfirmed. It finds unconfirmed bindings
 * matching the caller's query and removes the manager's data source from each. Those left with no
 * source are copied into the caller's list and deleted, while bindings still holding another
 * source survive, unconfirmed.
 */
package de.elmenex.messeapp.core.realm.category;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

final class ConfirmUnconfirmedTransaction implements Realm.Transaction {
   private final CategoryBindingManager manager;
   private final RealmQuery query;
   private final List results;
   
   private ConfirmUnconfirmedTransaction(CategoryBindingManager manager, RealmQuery query, List results) {
      this.manager = manager;
      this.query = query;
      this.results = results;
   }

   public static Realm.Transaction create(CategoryBindingManager manager, RealmQuery query, List results) {
      return new ConfirmUnconfirmedTransaction(manager, query, results);
   }

   @Override
   public void execute(Realm realm) {
      // equalTo narrows the caller's RealmQuery object itself, so that query keeps this filter
      // afterwards.
      final RealmResults<CategoryBinding> unconfirmedBindings = query.equalTo("confirmed", Boolean.valueOf(false)).findAll();
      for (CategoryBinding binding : unconfirmedBindings) {
         manager.removeDataSource(binding, manager.dataSource);
         // With manager source A, a mask of {A} becomes empty and the row is deleted, while {A,B}
         // becomes {B} and the row stays. Copy depth 0 leaves the copy's category link null.
         if (manager.getDataSources(binding).isEmpty()) {
            // results gets realm.copyFromRealm(binding, 0) before binding.deleteFromRealm() runs. binding.deleteFromRealm() is the
            // binding's last use here, so keep this order.
            results.add(realm.copyFromRealm(binding, 0));
            binding.deleteFromRealm();
         }
      }
   }
}
