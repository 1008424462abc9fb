package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;

final class DeleteInvalidEntriesTransaction implements Realm.Transaction
{
   /**
    * Holds no state, so one shared instance is reused for every run.
    */
   private final static DeleteInvalidEntriesTransaction INSTANCE = new DeleteInvalidEntriesTransaction();

   private DeleteInvalidEntriesTransaction()
   {
   }

   public static Realm.Transaction getInstance()
   {
      return INSTANCE;
   }

   @Override
   public void execute(Realm realm)
   {
      SectionPartStore.deleteInvalid( realm );
   }
}
