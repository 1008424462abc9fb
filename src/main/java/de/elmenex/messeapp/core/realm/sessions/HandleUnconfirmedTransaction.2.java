package de.elmenex.messeapp.core.realm.sessions;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/**
 * Carries the repository, query and result list into a Realm transaction, then hands them with the
 * transaction's realm to SectionPartStore.handleUnconfirmed.
 */
final class HandleUnconfirmedTransaction implements Realm.Transaction
{
   private final SectionPartStore repository;
   private final RealmQuery       query;
   private final List             results;

   private HandleUnconfirmedTransaction(SectionPartStore repository, RealmQuery query, List results)
   {
      this.repository = repository;
      this.query = query;
      this.results = results;
   }

   public static Realm.Transaction create(SectionPartStore repository, RealmQuery query, List results)
   {
      return new HandleUnconfirmedTransaction( repository, query, results );
   }

   @Override
   public void execute(Realm realm)
   {
      SectionPartStore.handleUnconfirmed( repository, query, results,realm );
   }
}
