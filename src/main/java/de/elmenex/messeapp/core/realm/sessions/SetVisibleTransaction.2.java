package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Runs SectionPartStore.setConfirmedIn with the captured query and visible flag, using the realm
 * the transaction is executed on.
 */
final class SetVisibleTransaction implements Realm.Transaction
{
   private final SectionPartStore repository;
   private final RealmQuery query;
   private final boolean          visible;

   private SetVisibleTransaction(SectionPartStore repository, RealmQuery query, boolean visible)
   {
      this.repository = repository;
      this.query = query;
      this.visible = visible;
   }

   public static Realm.Transaction create(SectionPartStore repository, RealmQuery query, boolean visible)
   {
      return new SetVisibleTransaction( repository, query, visible );
   }

   @Override
   public void execute( Realm realm )
   {
      SectionPartStore.setConfirmedIn( repository, query, visible, realm );
   }
}
