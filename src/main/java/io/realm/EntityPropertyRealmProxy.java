/*
 * Maps EntityProperty objects onto the five-column table "class_EntityProperty", keyed by the
 * string field realmId. A proxy instance reads and writes one table row through proxyState,
 * finding columns by the indexes held in EntityPropertyColumnInfo; both are assigned only in
 * realm$injectObjectContext, so that method must run before any accessor. The static helpers check
 * an existing table against the expected schema, copy or upsert plain objects into a Realm
 * (copyOrUpdate hands off to update or copy; the insert methods write straight through native
 * Table calls), and build detached copies.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EntityPropertyRealmProxy extends EntityProperty
    implements RealmObjectProxy, EntityPropertyRealmProxyInterface {

  /**
   * Holds the column index of each of the five persisted fields, so accessors and insert helpers
   * can address cells by index rather than by name.
   */
  static final class EntityPropertyColumnInfo extends ColumnInfo {
    long realmIdIndex;
    long dataSourcesIndex;
    long confirmedIndex;
    long keyIndex;
    long valueIndex;

    EntityPropertyColumnInfo(SharedRealm realm, Table table) {
      // The argument 5 matches the five addColumnDetails calls below; a field added here would
      // also need this count raised.
      super(5);
      this.realmIdIndex = addColumnDetails(table, "realmId", RealmFieldType.STRING);
      this.dataSourcesIndex = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
      this.confirmedIndex = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
      this.keyIndex = addColumnDetails(table, "key", RealmFieldType.STRING);
      this.valueIndex = addColumnDetails(table, "value", RealmFieldType.STRING);
    }

    /**
     * Copy constructor: it takes every index from src through copy(src, this), so the new instance
     * addresses the same columns as the source.
     */
    EntityPropertyColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new EntityPropertyColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final EntityPropertyColumnInfo src = (EntityPropertyColumnInfo) rawSrc;
      final EntityPropertyColumnInfo dst = (EntityPropertyColumnInfo) rawDst;
      dst.realmIdIndex = src.realmIdIndex;
      dst.dataSourcesIndex = src.dataSourcesIndex;
      dst.confirmedIndex = src.confirmedIndex;
      dst.keyIndex = src.keyIndex;
      dst.valueIndex = src.valueIndex;
    }
  }

  private EntityPropertyColumnInfo columnInfo;
  private ProxyState<EntityProperty> proxyState;
  /**
   * Field names in the same order as the columns in the column info and in the expected schema.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<>();
    fieldNames.add("realmId");
    fieldNames.add("dataSources");
    fieldNames.add("confirmed");
    fieldNames.add("key");
    fieldNames.add("value");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * proxyState has no field initializer, so this call depends on it already being assigned when
   * the constructor body runs.
   */
  EntityPropertyRealmProxy() {
    proxyState.f();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The column info comes from the shared thread-local context, so it must hold an
    // EntityPropertyColumnInfo here or the cast fails.
    this.columnInfo = (EntityPropertyColumnInfo) context.c();
    this.proxyState = new ProxyState<>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$realmId() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
  }

  @Override
  public void realmSet$realmId(java.lang.String value) {
    if (proxyState.e()) {
      // Primary key can only be set while the object is being created
      return;
    }

    proxyState.a().e();
    throw new io.realm.exceptions.RealmException("Primary key field 'realmId' cannot be changed after object was created.");
  }

  @Override
  public int realmGet$dataSources() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
  }

  @Override
  public void realmSet$dataSources(int value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().e();
    proxyState.b().a(columnInfo.dataSourcesIndex, value);
  }

  @Override
  public boolean realmGet$confirmed() {
    proxyState.a().e();
    return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
  }

  @Override
  public void realmSet$confirmed(boolean value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().e();
    proxyState.b().a(columnInfo.confirmedIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$key() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.keyIndex);
  }

  @Override
  public void realmSet$key(java.lang.String value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
        }
        row.b().a(columnInfo.keyIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().e();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
    }
    proxyState.b().a(columnInfo.keyIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$value() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.valueIndex);
  }

  @Override
  public void realmSet$value(java.lang.String value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
        }
        row.b().a(columnInfo.valueIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().e();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
    }
    proxyState.b().a(columnInfo.valueIndex, value);
  }

  /**
   * Describes the table the rest of the class expects: realmId is the only field given true for
   * the first two flags, which matches validateTable requiring realmId alone to be the primary key
   * and indexed, and every field gets true for the last flag.
   */
  private static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EntityProperty");
    builder.a("realmId", RealmFieldType.STRING, true, true, true);
    builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
    builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("key", RealmFieldType.STRING, false, false, true);
    builder.a("value", RealmFieldType.STRING, false, false, true);
    return builder.a();
  }

  /**
   * Built once when the class loads and shared by every call to getObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo schemaInfo = getExpectedObjectSchemaInfo();

  public static OsObjectSchemaInfo getObjectSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Checks an existing table against the expected schema and returns column indexes read from that
   * table, throwing RealmMigrationNeededException at the first mismatch. Checks run in a fixed
   * order: table present, column count, primary key, then each field's presence, type and
   * nullability.
   */
  public static EntityPropertyColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.a("class_EntityProperty")) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "The 'EntityProperty' class is missing from the schema for this Realm.");
    }
    final Table table = sharedRealm.b(EntityPropertyRealmProxy.getTableName());
    final long columnCount = table.c();
    // A table with fewer than five columns is always rejected. A table with more is only logged
    // when allowExtraColumns is set: with 6 columns and allowExtraColumns true it logs and goes
    // on, and with false it throws.
    if (columnCount != 5L) {
      if (columnCount < 5) {
        throw new RealmMigrationNeededException(sharedRealm.h(),
            "Field count is less than expected - expected 5 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 5 but was %1$d", Long.valueOf(columnCount));
      } else {
        throw new RealmMigrationNeededException(sharedRealm.h(),
            "Field count is more than expected - expected 5 but was " + columnCount);
      }
    }
    // Maps each column name to its type, so each field below is looked up by name and not by
    // position.
    final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.c(i), table.d(i));
    }
    // The indexes are read from the actual table, so the primary-key check below compares against
    // realmId's real position.
    final EntityPropertyColumnInfo columnInfo = new EntityPropertyColumnInfo(sharedRealm, table);
    if (!table.e()) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
    } else if (table.d() != columnInfo.realmIdIndex) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
    }
    // realmId alone must also carry a search index; the other fields are only checked for
    // presence, type and nullability.
    if (!columnTypes.containsKey("realmId")) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    } else if (columnTypes.get("realmId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Invalid type 'String' for field 'realmId' in existing Realm file.");
    } else if (table.b(columnInfo.realmIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
    } else if (!table.l(table.a("realmId"))) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("dataSources")) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    } else if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Invalid type 'int' for field 'dataSources' in existing Realm file.");
    } else if (table.b(columnInfo.dataSourcesIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Field 'dataSources' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataSources' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("confirmed")) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Missing field 'confirmed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    } else if (columnTypes.get("confirmed") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Invalid type 'boolean' for field 'confirmed' in existing Realm file.");
    } else if (table.b(columnInfo.confirmedIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Field 'confirmed' does support null values in the existing Realm file. Use corresponding boxed type for field 'confirmed' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("key")) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    } else if (columnTypes.get("key") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Invalid type 'String' for field 'key' in existing Realm file.");
    } else if (table.b(columnInfo.keyIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Field 'key' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'key' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("value")) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    } else if (columnTypes.get("value") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Invalid type 'String' for field 'value' in existing Realm file.");
    } else if (table.b(columnInfo.valueIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(),
          "Field 'value' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'value' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  public static String getTableName() {
    return "class_EntityProperty";
  }

  /**
   * Returns a managed EntityProperty for object. An object from a Realm on another thread is
   * rejected; one already managed by this Realm, matched by h(), is returned unchanged; one
   * already handled in this call's cache is returned from the cache. Otherwise, when update is
   * set, an existing row with the same realmId is overwritten through update; if there is no such
   * row, or update is false, a new row is created through copy.
   */
  public static EntityProperty copyOrUpdate(Realm realm, EntityProperty object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().a().c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (EntityProperty) cachedRealmObject;
    }
    EntityProperty realmObject = null;
    boolean canUpdate = update;
    // If primary key is defined, we try to update existing object.
    if (canUpdate) {
      Table table = realm.b(EntityProperty.class);
      // Looks up the row in the primary-key column by realmId; -1 means no row has that key.
      long rowIndex = table.a(table.d(), ((EntityPropertyRealmProxyInterface) object).realmGet$realmId());
      if (rowIndex == -1L) {
        // Object with this primary key could not be found.
        canUpdate = false;
      } else {
        // Object with this primary key exists.
        try {
          // The context is filled just before construction because realm$injectObjectContext reads
          // the row and the column info from it; the finally block runs even if construction
          // throws.
          objectContext.a(realm, table.g(rowIndex), realm.f_3.c(EntityProperty.class), false, Collections.<String> emptyList());
          realmObject = new EntityPropertyRealmProxy();
          // Store the found object into cache for future reference.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.f();
        }
      }
    }
    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    }
    return copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed object with newObject's realmId as key, then copies the other four
   * fields through the setters. A cache hit returns the earlier copy, so a source object reached
   * twice yields one row.
   */
  public static EntityProperty copy(Realm realm, EntityProperty newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (EntityProperty) cachedRealmObject;
    }

    EntityProperty realmObject = realm.a(EntityProperty.class, ((EntityPropertyRealmProxyInterface) newObject).realmGet$realmId(), false, Collections.<String>emptyList());
    // Caching before the fields are copied means any repeat lookup of newObject during this
    // operation returns the new object.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    io.realm.EntityPropertyRealmProxyInterface realmObjectSource = (io.realm.EntityPropertyRealmProxyInterface) newObject;
    io.realm.EntityPropertyRealmProxyInterface realmObjectCopy = (io.realm.EntityPropertyRealmProxyInterface) realmObject;

    realmObjectCopy.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
    realmObjectCopy.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
    realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
    realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
    return realmObject;
  }

  /**
   * Writes object straight into the table through native calls without building a proxy, and
   * returns its row index. An object already managed by this Realm just returns its current row
   * index.
   */
  public static long insert(Realm realm, EntityProperty object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
    }
    Table table = realm.b(EntityProperty.class);
    long tableNativePtr = table.getNativePtr();
    EntityPropertyColumnInfo columnInfo = (EntityPropertyColumnInfo) realm.f_3.c(EntityProperty.class);
    long pkColumnIndex = table.d();
    long rowIndex = -1L;
    Object primaryKeyValue = ((EntityPropertyRealmProxyInterface) object).realmGet$realmId();
    // A null realmId skips the lookup, so rowIndex stays -1 and a new row is created with a null
    // key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.b(table, (String)primaryKeyValue);
    } else {
      Table.a(primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EntityPropertyRealmProxyInterface)object).realmGet$dataSources(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EntityPropertyRealmProxyInterface)object).realmGet$confirmed(), false);
    String key = ((EntityPropertyRealmProxyInterface)object).realmGet$key();
    // A null key or value is not written at all, so the new row keeps whatever the column already
    // holds; insertOrUpdate writes an explicit null instead.
    if (key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, key, false);
    }
    String value = ((EntityPropertyRealmProxyInterface)object).realmGet$value();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, value, false);
    }
    return rowIndex;
  }

  /**
   * List form of insert; it looks up the table, column info and primary-key column once for all
   * objects.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.b(EntityProperty.class);
    long tableNativePtr = table.getNativePtr();
    EntityPropertyColumnInfo columnInfo = (EntityPropertyColumnInfo) realm.f_3.c(EntityProperty.class);
    long pkColumnIndex = table.d();
    EntityProperty object = null;
    while (objects.hasNext()) {
      object = (EntityProperty) objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator
      // is written only once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
        // Managed objects from this Realm only record their current row index, so later lookups in
        // the cache find them.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
        continue;
      }
      long rowIndex = -1L;
      Object primaryKeyValue = ((EntityPropertyRealmProxyInterface) object).realmGet$realmId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.b(table, (String)primaryKeyValue);
      } else {
        Table.a(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EntityPropertyRealmProxyInterface)object).realmGet$dataSources(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EntityPropertyRealmProxyInterface)object).realmGet$confirmed(), false);
      String key = ((EntityPropertyRealmProxyInterface)object).realmGet$key();
      if (key != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, key, false);
      }
      String value = ((EntityPropertyRealmProxyInterface)object).realmGet$value();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, value, false);
      }
    }
  }

  /**
   * Like insert, but when the key is found the existing row is overwritten, and a null key or
   * value is stored as null instead of being left alone.
   */
  public static long insertOrUpdate(Realm realm, EntityProperty obj, Map<RealmModel, Long> cache) {
    if (obj instanceof RealmObjectProxy && ((RealmObjectProxy)obj).realmGet$proxyState().a() != null && ((RealmObjectProxy)obj).realmGet$proxyState().a().h().equals(realm.h())) {
      return ((RealmObjectProxy)obj).realmGet$proxyState().b().c();
    }
    Table table = realm.b(EntityProperty.class);
    long tableNativePtr = table.getNativePtr();
    EntityPropertyColumnInfo columnInfo = (EntityPropertyColumnInfo) realm.f_3.c(EntityProperty.class);
    long pkColumnIndex = table.d();
    Object primaryKeyValue = ((EntityPropertyRealmProxyInterface) obj).realmGet$realmId();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.b(table, (String)primaryKeyValue);
    }
    cache.put(obj, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EntityPropertyRealmProxyInterface)obj).realmGet$dataSources(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EntityPropertyRealmProxyInterface)obj).realmGet$confirmed(), false);
    String key = ((EntityPropertyRealmProxyInterface)obj).realmGet$key();
    if (key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, key, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
    }
    String value = ((EntityPropertyRealmProxyInterface)obj).realmGet$value();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * List form of insertOrUpdate, with the same cache and same-Realm skips as insertList.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.b(EntityProperty.class);
    long tableNativePtr = table.getNativePtr();
    EntityPropertyColumnInfo columnInfo = (EntityPropertyColumnInfo) realm.f_3.c(EntityProperty.class);
    long pkColumnIndex = table.d();
    EntityProperty object = null;
    while (objects.hasNext()) {
      object = (EntityProperty) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().c());
        continue;
      }
      Object primaryKeyValue = ((EntityPropertyRealmProxyInterface) object).realmGet$realmId();
      long rowIndex = -1L;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.b(table, (String)primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EntityPropertyRealmProxyInterface)object).realmGet$dataSources(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EntityPropertyRealmProxyInterface)object).realmGet$confirmed(), false);
      String key = ((EntityPropertyRealmProxyInterface)object).realmGet$key();
      if (key != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, key, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
      }
      String value = ((EntityPropertyRealmProxyInterface)object).realmGet$value();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
      }
    }
  }

  /**
   * Builds a plain EntityProperty holding the source's field values. It returns null when
   * realmObject is null or currentDepth exceeds maxDepth: with maxDepth 0, depth 0 is copied and
   * depth 1 gives null.
   */
  public static EntityProperty createDetachedCopy(EntityProperty realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    EntityProperty unmanagedObject;
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null) {
      unmanagedObject = new EntityProperty();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        EntityProperty cachedCopy = (EntityProperty) cachedObject.b;
        return cachedCopy;
      } else {
        unmanagedObject = (EntityProperty) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    EntityPropertyRealmProxyInterface unmanagedCopy = (EntityPropertyRealmProxyInterface) unmanagedObject;
    EntityPropertyRealmProxyInterface realmSource = (EntityPropertyRealmProxyInterface) realmObject;
    // The copy is an unmanaged EntityProperty, so realmId is set directly here; the proxy's
    // realmSet$realmId is not involved.
    unmanagedCopy.realmSet$realmId(realmSource.realmGet$realmId());
    unmanagedCopy.realmSet$dataSources(realmSource.realmGet$dataSources());
    unmanagedCopy.realmSet$confirmed(realmSource.realmGet$confirmed());
    unmanagedCopy.realmSet$key(realmSource.realmGet$key());
    unmanagedCopy.realmSet$value(realmSource.realmGet$value());
    return unmanagedObject;
  }

  /**
   * Overwrites every field except realmId, the primary key that matched the row; realmObject is
   * returned so copyOrUpdate can hand it back.
   */
  static EntityProperty update(Realm realm, EntityProperty realmObject, EntityProperty newObject, Map<RealmModel, RealmObjectProxy> cache) {
    EntityPropertyRealmProxyInterface realmObjectTarget = (EntityPropertyRealmProxyInterface) realmObject;
    EntityPropertyRealmProxyInterface realmObjectSource = (EntityPropertyRealmProxyInterface) newObject;
    realmObjectTarget.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
    realmObjectTarget.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
    realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
    realmObjectTarget.realmSet$value(realmObjectSource.realmGet$value());
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Objects that fail RealmObject.b are reported as "Invalid object" without reading any field.
    // Otherwise the output looks like EntityProperty =
    // proxy[{realmId:a},{dataSources:3},{confirmed:true},{key:k},{value:v}].
    if (!RealmObject.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("EntityProperty = proxy[");
    stringBuilder.append("{realmId:");
    stringBuilder.append(realmGet$realmId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dataSources:");
    stringBuilder.append(realmGet$dataSources());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{confirmed:");
    stringBuilder.append(realmGet$confirmed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{key:");
    stringBuilder.append(realmGet$key());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.a().h();
    String tableName = proxyState.b().b().j();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XOR of its high and low halves; row 5 adds 5, and
    // row 2^32 adds 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class, so a plain EntityProperty never equals a proxy, even with
    // identical field values.
    if (o == null || getClass() != o.getClass()) return false;

    EntityPropertyRealmProxy aEntityProperty = (EntityPropertyRealmProxy) o;

    String path = proxyState.a().h();
    String otherPath = aEntityProperty.proxyState.a().h();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().j();
    String otherTableName = aEntityProperty.proxyState.b().b().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
      return false;

    if (proxyState.b().c() != aEntityProperty.proxyState.b().c()) return false;

    return true;
  }
}
