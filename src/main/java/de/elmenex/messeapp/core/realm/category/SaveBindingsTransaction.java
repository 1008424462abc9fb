package de.elmenex.messeapp.core.realm.category;

import io.realm.Realm;

import java.util.Collection;

final class SaveBindingsTransaction implements Realm.Transaction {
   private final CategoryBindingManager manager;
   private final Collection bindings;
   
   private SaveBindingsTransaction(CategoryBindingManager manager, Collection bindings) {
      this.manager = manager;
      this.bindings = bindings;
   }

   public static Realm.Transaction create(CategoryBindingManager manager, Collection bindings) {
      return new SaveBindingsTransaction(manager, bindings);
   }

   @Override
   public void execute(Realm realm) {
      // Preparation must run first so that each id, source mask and confirmed flag is set before
      // the collection reaches realm.copyToRealmOrUpdate.
      manager.prepareBindings(bindings);
      realm.copyToRealmOrUpdate(bindings);
   }
}
