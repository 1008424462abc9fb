/*
 * Transaction that sets the confirmed flag on each binding the caller's query finds, skipping
 * bindings whose mask lacks the manager's data source. When the manager has no data source, every
 * match is updated.
 */
package de.elmenex.messeapp.core.realm.category;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

final class SetConfirmedTransaction implements Realm.Transaction {
   private final CategoryBindingManager manager;
   private final RealmQuery query;
   private final boolean confirmed;
   private SetConfirmedTransaction(CategoryBindingManager manager, RealmQuery query, boolean confirmed) {
      this.manager = manager;
      this.query = query;
      this.confirmed = confirmed;
   }

   public static Realm.Transaction create(CategoryBindingManager manager, RealmQuery query, boolean confirmed) {
      return new SetConfirmedTransaction(manager, query, confirmed);
   }

   @Override
   public void execute(Realm realm) {
      final RealmResults<CategoryBinding> bindings = query.findAll();
      for (CategoryBinding binding : bindings) {
         // With source A, a binding with {A,B} is updated, while one with only {B} keeps its flag.
         if (manager.dataSource == null || manager.getDataSources(binding).contains(manager.dataSource)) {
            binding.setConfirmed(confirmed);
         }
      }
   }
}
