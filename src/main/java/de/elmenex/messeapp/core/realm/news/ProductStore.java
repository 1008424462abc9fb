package de.elmenex.messeapp.core.realm.news;

import de.elmenex.common.data.repository.ContentType;
import de.elmenex.common.data.repository.EntityData;
import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.common.data.repository.ManagedResource;
import de.elmenex.common.data.repository.Repository;
import de.elmenex.common.data.repository.RepositoryBuilder;
import de.elmenex.common.data.repository.RepositoryFactory;
import de.elmenex.core.errors.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Reads and writes SyncEntry rows in realm and RelationRecord rows in userRealm. close only shuts
 * realms that build() opened itself.
 */
public final class ProductStore implements Repository, ManagedResource {

  // providing an external instance will prevent this
  // store from closing this instance when being closed
  private boolean ownsRealm;

  // providing an external instance will prevent this
  // store from closing this instance when being closed
  private boolean ownsUserRealm;

  private Realm realm;

  private Realm userRealm;

  /**
   * When null, persisting requires each entry to carry its own flags, and queryUnconfirmed throws.
   */
  ContentType dataSource;

  private ProductStore() { }

  public static ProductStoreBuilder builder() {
    return new ProductStoreBuilder();
  }

  @Override
  public void close() {
    // Realms supplied through the builder are left open for their owner to close.
    if (this.ownsRealm) {
      this.realm.close();
    }

    if (this.ownsUserRealm) {
      this.userRealm.close();
    }
  }

  @Override
  public EntityData get(Identifiable entity) {
    // Throws ClassCastException for anything but a SyncEntry.
    return getProductRecord((SyncEntry) entity);
  }

  private void addDataSource(SyncEntry product, ContentType source) {
    // A null source leaves the flags untouched, so a store without a data source adds nothing.
    if (product != null && source != null) {
      EnumSet<ContentType> flags = getDataSourceFlags(product);
      flags.add(source);
      setDataSourceFlags(product, flags);
    }
  }

  final void removeDataSource(SyncEntry product, ContentType source) {
    if (product != null && source != null) {
      EnumSet<ContentType> flags = getDataSourceFlags(product);
      flags.remove(source);
      setDataSourceFlags(product, flags);
    }
  }

  private void copyUpdatedAt(SyncEntry existing, SyncEntry product) {
    if (existing != null && product != null) {
      // Keeps the stored updatedAt so re-persisting a fresh copy does not reset it.
      product.setUpdatedAt(existing.getUpdatedAt());
    }
  }

  public EnumSet<ContentType> getDataSourceFlags(SyncEntry product) {
    // The flags are packed into sortOrder.
    return ContentType.fromFlags(product.getSortOrder());
  }

  private void setConfirmed(SyncEntry product, boolean confirmed) {
    final Realm.Transaction callback = ConfirmFlagCallback.create(product, confirmed);

    // Runs inline when isInTransaction() is true, otherwise through executeTransaction(callback). Every write below uses the same
    // dispatch.
    if (this.realm.isInTransaction()) {
      callback.execute(this.realm);
    } else {
      this.realm.executeTransaction(callback);
    }
  }

  public void setConfirmedAll(boolean confirmed) {
    // With no data source, every SyncEntry is set. Otherwise only entries flagged with this
    // store's source are set.
    setConfirmedForQuery(confirmed, realm.where(SyncEntry.class));
  }

  public void setConfirmedForQuery(boolean confirmed, RealmQuery<SyncEntry> query) {
    final Realm.Transaction callback = ExposedFlagCallback.create(this, query, confirmed);

    if (realm.isInTransaction()) {
      callback.execute(realm);
    } else {
      realm.executeTransaction(callback);
    }
  }

  public void setDataSourceFlags(SyncEntry product, EnumSet<ContentType> flags) {
    final Realm.Transaction callback = DataSourceSetCallback.create(product, flags);

    if (this.realm.isInTransaction()) {
      callback.execute(this.realm);
    } else {
      this.realm.executeTransaction(callback);
    }
  }

  public void markProductDataSource(SyncEntry product) {
    // Confirms this one product, adds this store's source to it, and stores it.
    markConfirmed(Collections.singleton(product));
  }

  public RelationRecord getProductRecord(SyncEntry mpProduct) {
    // Returns the user-content record tied to this product's title, creating it if absent.
    return getOrCreateProduct(mpProduct.getTitle());
  }

  public RelationRecord getOrCreateProduct(String productKey) {
    RelationRecord product;

    final boolean transactionStarted;
    // beginTransaction, commitTransaction and cancelTransaction are called only when isInTransaction() was false here, so a surrounding caller's state is
    // left to that caller.
    if (this.userRealm.isInTransaction()) {
      transactionStarted = false;
    } else {
      this.userRealm.beginTransaction();
      transactionStarted = true;
    }

    // Example: productKey "abc" gives realmId "PRODUCT/abc", while relatedEntityRealmId keeps
    // "abc".
    String realmIdentifier = UserContentType.PRODUCT.name();
    realmIdentifier += "/";
    realmIdentifier += productKey;

    try {
      product = this.userRealm.where(RelationRecord.class)
          .equalTo("realmId", realmIdentifier)
          .findFirst();

      // create a new Product
      if (product == null) {
        product = new RelationRecord();
        product.setRealmId(realmIdentifier);
        product.setType(UserContentType.PRODUCT);
        product.setRelatedEntityRealmId(productKey);

        // the instance returned by the realm is a managed RealmObject
        // and is returned instead
        product = this.userRealm.copyToRealm(product);
      }

      if (transactionStarted) {
        this.userRealm.commitTransaction();
      }

    } catch (Throwable e) {
      // cancelTransaction() runs only when this method called beginTransaction() and isInTransaction() still reports true. The error is
      // rethrown unchanged.
      if (transactionStarted) {
        if (this.userRealm.isInTransaction()) {
          this.userRealm.cancelTransaction();
        }
      }

      throw e;
    }

    return product;
  }

  public Realm getUserRealm() {
    return this.userRealm;
  }

  public SyncEntry getProduct(String productKey) {
    // Not read-only: an existing product is marked confirmed as a side effect, and a missing one
    // yields null.
    return findProduct(productKey, false);
  }

  public SyncEntry findProduct(String productKey, boolean createIfMissing) {
    // "realmId" holds the title, so productKey is matched against titles.
    SyncEntry product = this.realm.where(SyncEntry.class)
        .equalTo("realmId", productKey)
        .findFirst();

    // create new product that's marked as confirmed immediately
    if (product == null && createIfMissing) {
      // Goes through persistOne. It throws DataException if the store has no data source and the
      // entry's flags are empty.
      product = new SyncEntry();
      product.setTitle(productKey);

      product = persistOne(product);

    } else if (product != null) {
      // mark as confirmed
      setConfirmed(product, true);
    }

    return product;
  }

  /**
   * Removes the data source of this store from all Products that are marked 'unconfirmed' and
   * deletes those Products that have no data source left.
   *
   * @return A list of the Products that were deleted
   */
  public List<SyncEntry> handleAllUnconfirmedData() {
    // Covers every SyncEntry; queryUnconfirmed acts only on the unconfirmed ones.
    final RealmQuery<SyncEntry> query = this.realm.where(SyncEntry.class);
    return queryUnconfirmed(query);
  }

  public List<SyncEntry> queryUnconfirmed(RealmQuery<SyncEntry> query) {
    // There must be a source to strip before anything can be marked for removal.
    if (this.dataSource == null) {
      throw new DataException("handleUnconfirmedData needs a data source");
    }

    // The callback fills this with entries whose last data source was removed.
    final List<SyncEntry> readyForRemoval = new ArrayList<>();
    final Realm.Transaction callback = UnconfirmedDataCallback.create(this, query, readyForRemoval);

    if (this.realm.isInTransaction()) {
      callback.execute(this.realm);

    } else {
      this.realm.executeTransaction(callback);
    }

    return readyForRemoval;
  }

  /**
   * Marks the given Products as confirmed and stores them.
   *
   * @param products List of Products that should be marked as confirmed
   */
  public void markConfirmed(Collection<SyncEntry> products) {
    if (products != null) {
      // A null collection is ignored; an empty one still dispatches the callback.
      final Realm.Transaction callback = PersistCallback.create(this, products);

      if (this.realm.isInTransaction()) {
        callback.execute(this.realm);
      } else {
        this.realm.executeTransaction(callback);
      }
    }
  }

  @Contract("null -> null")
  public List<SyncEntry> persistAll(Collection<SyncEntry> products) {
    // Stays null only for a null collection.
    List<SyncEntry> result = null;
    if (products != null) {
      final boolean transactionStarted;
      if (this.realm.isInTransaction()) {
        transactionStarted = false;
      } else {
        this.realm.beginTransaction();
        transactionStarted = true;
      }

      try {
        // Marking happens before b(products) so the stored rows carry confirmed, the flags and the
        // kept updatedAt.
        markConfirmedEntries(products);

        result = this.realm.copyToRealmOrUpdate(products);

        if (transactionStarted) {
          this.realm.commitTransaction();
        }

      } catch (Throwable e) {
        if (transactionStarted) {
          if (this.realm.isInTransaction()) {
            this.realm.cancelTransaction();
          }
        }

        throw e;
      }
    }

    return result;
  }

  @Contract("null -> null")
  public SyncEntry persistOne(SyncEntry product) {
    final List<SyncEntry> persisted = product == null ? null : persistAll(Collections.singleton(product));

    // Returns the first stored element, or null when nothing came back.
    return persisted != null && !persisted.isEmpty() ? persisted.get(0) : null;
  }

  void markConfirmedEntries(Collection<SyncEntry> collection) {
    for (SyncEntry entry : collection) {
      // Each entry needs a source from the store or from its own flags. Otherwise the whole batch
      // fails with DataException.
      if (this.dataSource == null && getDataSourceFlags(entry).isEmpty()) {
        throw new DataException("there is no data source specified for the given Product: " + entry.getId());
      }

      final String key = entry.getTitle();

      // Looked up before this entry is stored, so it reflects what is already saved under the same
      // title.
      final SyncEntry existing = this.realm
          .where(SyncEntry.class)
          .equalTo("realmId", key)
          .findFirst();

      // if the product already exists, keep its updatedAt value
      copyUpdatedAt(existing, entry);

      // add data source information
      addDataSource(entry, this.dataSource);

      // update the confirmed flag
      entry.setConfirmed(true);
    }
  }

  public static final class ProductStoreBuilder implements RepositoryFactory {

    private ProductStore productStore;

    private ProductStoreBuilder() {
      this.productStore = new ProductStore();
    }

    public ProductStore build() {
      // Only realms not supplied through realm() or secondaryRealm() are opened here and marked as
      // owned.
      if (this.productStore.realm == null) {
        this.productStore.realm = Realm.getInstance(AppContext.getInstance().getRealmConfiguration());
        this.productStore.ownsRealm = true;
      }

      if (this.productStore.userRealm == null) {
        this.productStore.userRealm = Realm.getInstance(AppContext.getInstance().getUserRealmConfiguration());
        this.productStore.ownsUserRealm = true;
      }

      return this.productStore;
    }

    /**
     * A realm given here is never closed by the store.
     */
    public ProductStoreBuilder realm(Realm realm) {
      this.productStore.realm = realm;

      return this;
    }

    public ProductStoreBuilder secondaryRealm(Realm userRealm) {
      this.productStore.userRealm = userRealm;

      return this;
    }

    public ProductStoreBuilder contentType(ContentType dataSource) {
      this.productStore.dataSource = dataSource;

      return this;
    }

    public Repository create() {
      return build();
    }

    @Override
    public RepositoryBuilder realm(Object obj) {
      // Throws ClassCastException unless obj is a Realm.
      return this.realm((Realm) obj);
    }

    @Override
    public RepositoryBuilder secondaryRealm(Object obj) {
      return this.secondaryRealm((Realm) obj);
    }
  }
}
