/*
 * Repository that writes CategoryBinding rows on behalf of one optional ContentType data source.
 * Its methods support a mark-and-sweep. setAllConfirmed(false) clears the flag on this source's
 * bindings, and saveBindings hashes ids, adds the source and confirms the bindings supplied.
 * handleAllUnconfirmedData then strips this source from the rest and deletes those left with none.
 * Every write runs inline when the realm is already in a transaction, otherwise in its own. The
 * builder opens a Realm only when none was given, and the manager then owns and closes it.
 */
package de.elmenex.messeapp.core.realm.category;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.StringHasher;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public final class CategoryBindingManager implements Repository {
   /**
    * The source this manager acts for, set by the builder's contentType. When it is null,
    * setConfirmed touches every binding, prepareBindings keeps existing masks, and
    * collectUnconfirmed throws.
    */
   ContentType dataSource;
   private Realm realm;
   /**
    * True only when build() opened the realm itself. close() then closes it; otherwise the
    * caller's realm stays open.
    */
   private boolean ownsRealm;

   private CategoryBindingManager() {}

   public static CategoryBindingManagerBuilder builder() {
      return new CategoryBindingManagerBuilder();
   }

   @Override
   public void close() {
      if (ownsRealm) {
         realm.close();
      }
   }
   
   /**
    * Reads the mask, adds the source and writes it back through setDataSources, so {A} plus B
    * becomes {A,B}. A null binding or source is a no-op.
    */
   private void addDataSource(CategoryBinding binding, ContentType dataSource) {
      if (binding != null && dataSource != null) {
         EnumSet<ContentType> dataSources = getDataSources(binding);
         dataSources.add(dataSource);
         setDataSources(binding, dataSources);
      }
   }

   public void removeInvalidBindings() {
      Realm.Transaction transaction = ClearInvalidBindingsTransaction.getInstance();
      // Every write here follows this shape: execute inline when realm.isInTransaction() is true, otherwise hand
      // the transaction to realm.executeTransaction. SetDataSources is reached from inside SaveBindingsTransaction,
      // so both branches occur.
      if (realm.isInTransaction()) {
         transaction.execute(realm);
      } else {
         realm.executeTransaction(transaction);
      }
   }
   
   /**
    * The id is the MD5 of category id, dataSourceName and entityId concatenated, so the same
    * triple always maps to the same row, which copyToRealmOrUpdate then overwrites. The binding's
    * category must be non-null.
    */
   public void updateBindingId(CategoryBinding binding) {
      binding.setRealmId(StringHasher.md5(binding.getCategory().getId() + binding.getDataSourceName() + binding.getEntityId()));
   }
   
   /**
    * addDataSource and removeDataSource modify the set returned here and write it back with
    * setDataSources.
    */
   public EnumSet<ContentType> getDataSources(CategoryBinding binding) {
      return ContentType.fromFlags(binding.getDataSources());
   }
   
   /**
    * Runs the sweep in collectUnconfirmed over every binding in the realm.
    */
   public List<CategoryBinding> handleAllUnconfirmedData() {
      return collectUnconfirmed(realm.where(CategoryBinding.class));
   }
   
   /**
    * Runs ConfirmUnconfirmedTransaction over the query and returns the detached copies of the
    * bindings it deleted. The list is filled while the transaction runs, so it is empty when
    * nothing was removed.
    */
   public List<CategoryBinding> collectUnconfirmed(RealmQuery<CategoryBinding> query) {
      if (dataSource == null) {
         throw new DataException("handleUnconfirmedData needs a data source");
      }

      List<CategoryBinding> unconfirmedBindings = new ArrayList<>();
      Realm.Transaction transaction = ConfirmUnconfirmedTransaction.create(this, query, unconfirmedBindings);
      if (realm.isInTransaction()) {
         transaction.execute(realm);
      } else {
         realm.executeTransaction(transaction);
      }
      return unconfirmedBindings;
   }
   
   /**
    * A null collection is ignored. An empty one still runs a transaction that writes nothing.
    */
   public void saveBindings(Collection<CategoryBinding> bindings) {
      if (bindings != null) {
         Realm.Transaction transaction = SaveBindingsTransaction.create(this, bindings);
         if (realm.isInTransaction()) {
            transaction.execute(realm);
         } else {
            realm.executeTransaction(transaction);
         }
      }
   }

   /**
    * Called inside SaveBindingsTransaction before the copy. Each binding gets its hashed id and
    * must then have a source, either this manager's or one already in its mask; otherwise
    * DataException stops the loop. Example: manager source null with mask {} throws, and manager
    * source null with mask {A} keeps {A}.
    */
   void prepareBindings(Collection<CategoryBinding> bindings) {
      for (CategoryBinding binding : bindings) {
         updateBindingId(binding);
         
         if (dataSource == null && getDataSources(binding).isEmpty()) {
            throw new DataException("there is no data source specified for the given CategoryBinding: " + binding.getId());
         }
         addDataSource(binding, dataSource);
         
         binding.setConfirmed(true);
      }
   }
   
   /**
    * Inverse of addDataSource; removing a source the mask does not hold leaves it unchanged.
    */
   final void removeDataSource(CategoryBinding binding, ContentType dataSource) {
      if (binding != null && dataSource != null) {
         EnumSet<ContentType> dataSources = getDataSources(binding);
         dataSources.remove(dataSource);
         setDataSources(binding, dataSources);
      }
   }
   
   /**
    * Covers all bindings, but SetConfirmedTransaction limits the change to those carrying this
    * manager's source when one is set.
    */
   public void setAllConfirmed(boolean confirmed) {
      setConfirmed(confirmed, realm.where(CategoryBinding.class));
   }
   
   public void setConfirmed(boolean confirmed, RealmQuery<CategoryBinding> query) {
      Realm.Transaction transaction = SetConfirmedTransaction.create(this, query, confirmed);
      if (realm.isInTransaction()) {
         transaction.execute(realm);
      } else {
         realm.executeTransaction(transaction);
      }
   }
   
   /**
    * Stores the set as flags on the binding, inline when a transaction is open (as inside
    * saveBindings) or in a new one.
    */
   public void setDataSources(CategoryBinding binding, EnumSet<ContentType> dataSources) {
      Realm.Transaction transaction = SetDataSourcesTransaction.create(binding, dataSources);
      if (realm.isInTransaction()) {
         transaction.execute(realm);
      } else {
         realm.executeTransaction(transaction);
      }
   }

   /**
    * Collects realm and content type into a single manager. build() returns that same instance
    * every time, so repeated build calls share state.
    */
   public static final class CategoryBindingManagerBuilder implements RepositoryBuilder<Realm> {
      private CategoryBindingManager manager;

      private CategoryBindingManagerBuilder() { manager = new CategoryBindingManager(); }

      public CategoryBindingManagerBuilder contentType(ContentType dataSource) {
         manager.dataSource = dataSource;
         return this;
      }

      @Override
      public CategoryBindingManagerBuilder realm(Realm realm) {
         manager.realm = realm;
         return this;
      }

      /**
       * Without a realm, opens one from the app configuration and marks it owned, so close()
       * releases it.
       */
      public CategoryBindingManager build() {
         if (manager.realm == null) {
            manager.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
            manager.ownsRealm = true;
         }
         return manager;
      }

      public Repository buildRepository() {
         return build();
      }
   }
}
