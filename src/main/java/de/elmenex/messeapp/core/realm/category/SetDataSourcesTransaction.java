/*
 * Transaction that encodes an EnumSet of ContentType into flags with ContentType.toFlags and
 * stores them on one binding. It must run in a write transaction, which
 * CategoryBindingManager.setDataSources opens or reuses.
 */
package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.ContentType;

import io.realm.Realm;

import java.util.EnumSet;

final class SetDataSourcesTransaction implements Realm.Transaction {
   private final CategoryBinding binding;
   private final EnumSet sources;
   private SetDataSourcesTransaction(CategoryBinding binding, EnumSet sources) {
      this.binding = binding;
      this.sources = sources;
   }

   public static Realm.Transaction create(CategoryBinding binding, EnumSet sources) {
      return new SetDataSourcesTransaction(binding, sources);
   }

   @Override
   public void execute(Realm realm) {
      binding.setDataSources(ContentType.toFlags(sources));
   }
}
