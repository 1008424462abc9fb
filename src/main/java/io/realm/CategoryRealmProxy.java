/*
 * Maps a category record, with nine scalar fields, an optional link to a parent category and two
 * reverse-link collections, onto rows of the Realm table "class_Category". The static side
 * describes the expected schema and checks an existing table against it, throwing
 * RealmMigrationNeededException on any mismatch. It then moves data in through copyOrUpdate, copy,
 * insert and insertOrUpdate, and moves it back out as plain objects through createDetachedCopy.
 * Each recursive path shares an identity map with its callees, so a category reached twice, even
 * through a loop of parents, maps to one row or one object. Instances read and write their row
 * through proxyState and the indices in CategoryColumnInfo, and both fields are only assigned in
 * j().
 */
package io.realm;

import io.realm.exceptions.RealmException;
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

/**
 * Proxy class that backs a {@link de.elmenex.messeapp.core.realm.category.Category} with a row of the
 * "class_Category" table.
 */
public class CategoryRealmProxy extends de.elmenex.messeapp.core.realm.category.Category
    implements
        CategoryRealmProxyInterface,
        RealmObjectProxy {

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
   * every call.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  /**
   * The ten persisted field names, in the same order as the fields declared in
   * createExpectedObjectSchemaInfo; wrapped unmodifiable so the list cannot change after the
   * static block.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("realmId");
    fieldNames.add("dataSources");
    fieldNames.add("confirmed");
    fieldNames.add("categoryId");
    fieldNames.add("categoryTypeName");
    fieldNames.add("name");
    fieldNames.add("orderKey");
    fieldNames.add("code");
    fieldNames.add("alias");
    fieldNames.add("parentCategory");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column positions for this proxy's table, taken from the object context in j(); every getter
   * and setter reaches its column through one of these index fields.
   */
  private CategoryColumnInfo columnInfo;
  /**
   * Null until j() runs; j() uses that null as its only-once guard, and each accessor dereferences
   * it.
   */
  private ProxyState<de.elmenex.messeapp.core.realm.category.Category> proxyState;
  /**
   * Created lazily by getChildCategories and then returned on every later call, so callers share
   * one results instance per proxy.
   */
  private RealmResults<de.elmenex.messeapp.core.realm.category.Category> childCategoriesRealmList;

  CategoryRealmProxy() {
    proxyState.f();
  }

  /**
   * Initialises the proxy from BaseRealm.objectContext.get(): the column info is cast to
   * CategoryColumnInfo and four further context values are handed to a new ProxyState. A second
   * call returns at once, so the state set by the first call is kept. copyOrUpdate passes the
   * realm, row and column info to contextInfo.a(...) just before it constructs a proxy.
   */
  @Override
  public void j() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (CategoryColumnInfo) context.c();
    this.proxyState = new ProxyState<>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Reads the primary key column as a string; here and in every other getter, proxyState.a().e()
   * runs first, ahead of any row access.
   */
  @Override
  @SuppressWarnings("cast")
  public String getRealmId() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
  }

  /**
   * The primary key cannot be reassigned: when proxyState.e() is false the call always throws
   * RealmException, and when it is true the value is ignored and nothing is written. For this
   * reason copy and copyValues never call this setter, and copy supplies realmId when the row is
   * created.
   */
  @Override
  public void setRealmId(String value) {
    if (!proxyState.e()) {
      // Primary Key
      proxyState.a().e();
      throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }
  }

  /**
   * Narrows the stored value to int with a cast; setDataSources writes from an int, so values it
   * stored come back unchanged.
   */
  @Override
  @SuppressWarnings("cast")
  public int getDataSources() {
    proxyState.a().e();
    return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
  }

  /**
   * The two branches are chosen by proxyState.e(). In the first, nothing is written unless
   * proxyState.c() is also true, and the write goes through the row's table with the row index
   * from row.c(). In the second, proxyState.a().e() runs and the int is widened to long before it
   * is stored. The other scalar setters below follow the same split.
   */
  @Override
  public void setDataSources(int value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        // row.c() supplies the row index for a write made through row.b(); every first-branch
        // setter in this class passes the trailing true in the same way.
        row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean isConfirmed() {
    proxyState.a().e();
    return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
  }

  /**
   * Same two-branch shape as setDataSources; a boolean has no null case, so neither branch checks
   * its argument.
   */
  @Override
  public void setConfirmed(boolean value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      proxyState.b().a(columnInfo.confirmedIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getCategoryId() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.categoryIdIndex);
  }

  /**
   * categoryId is a required column, so null is rejected with IllegalArgumentException in both
   * branches, and the check runs before any write, leaving the row untouched. In the first branch
   * the check sits inside the proxyState.c() test, so when c() is false the method returns without
   * checking or writing.
   */
  @Override
  public void setCategoryId(String value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
        }
        row.b().a(columnInfo.categoryIdIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
      }
      proxyState.b().a(columnInfo.categoryIdIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getCategoryTypeName() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.categoryTypeNameIndex);
  }

  /**
   * Required string like categoryId: null throws before any write, in both branches.
   */
  @Override
  public void setCategoryTypeName(String value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'categoryTypeName' to null.");
        }
        row.b().a(columnInfo.categoryTypeNameIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'categoryTypeName' to null.");
      }
      proxyState.b().a(columnInfo.categoryTypeNameIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getName() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
  }

  /**
   * The null guard mirrors the schema, where name gets the same final true flag as categoryId and
   * orderKey; validateTable also rejects a nullable name column.
   */
  @Override
  public void setName(String value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        row.b().a(columnInfo.nameIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      proxyState.b().a(columnInfo.nameIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getOrderKey() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.orderKeyIndex);
  }

  /**
   * Same required-string pattern; copyValues passes getOrderKey straight in, so a source with a
   * null orderKey stops that copy here with an exception.
   */
  @Override
  public void setOrderKey(String value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
        }
        row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
      }
      proxyState.b().a(columnInfo.orderKeyIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getCode() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.codeIndex);
  }

  /**
   * code is the first of two nullable strings. Null does not throw but takes its own path:
   * row.b().a(index, row.c(), true) in the first branch and proxyState.b().c(index) in the second.
   */
  @Override
  public void setCode(String value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.codeIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.codeIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        // Returns early on the null path so the string write below is not reached.
        proxyState.b().c(columnInfo.codeIndex);
        return;
      }
      proxyState.b().a(columnInfo.codeIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getAlias() {
    proxyState.a().e();
    return (java.lang.String) proxyState.b().k(columnInfo.aliasIndex);
  }

  /**
   * Same nullable handling as setCode, matching the false final flag given to alias in
   * createExpectedObjectSchemaInfo and the nullability check in validateTable.
   */
  @Override
  public void setAlias(String value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.aliasIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.aliasIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        proxyState.b().c(columnInfo.aliasIndex);
        return;
      }
      proxyState.b().a(columnInfo.aliasIndex, value);
    }
  }

  /**
   * Returns null when proxyState.b().a(index) is true for the link column. Otherwise it asks
   * proxyState.a().a(...) for a Category from proxyState.b().m(index) on each call, instead of
   * keeping the result in a field as getChildCategories does.
   */
  @Override
  @SuppressWarnings("cast")
  public de.elmenex.messeapp.core.realm.category.Category getParentCategory() {
    proxyState.a().e();
    // Checked first, so a missing link returns null without building an object.
    if (proxyState.b().a(columnInfo.parentCategoryIndex)) {
      return null;
    }
    return proxyState.a().a(de.elmenex.messeapp.core.realm.category.Category.class, proxyState.b().m(columnInfo.parentCategoryIndex), false, Collections.<String>emptyList());
  }

  /**
   * The first branch (proxyState.e() true) does nothing unless proxyState.c() holds, and returns
   * early when proxyState.d() contains "parentCategory". In that branch an object failing
   * RealmObject.c is first passed through ((Realm) proxyState.a()).a(value), and the result is
   * linked instead. The second branch does no such conversion and throws for that object. Both
   * branches reject an object from another realm, and null clears the link with o(index).
   */
  @Override
  public void setParentCategory(de.elmenex.messeapp.core.realm.category.Category value) {
    if (proxyState.e()) {
      if (proxyState.c()) {
        if (proxyState.d().contains("parentCategory")) {
          return;
        }
        de.elmenex.messeapp.core.realm.category.Category obj = value;
        // Only a non-null value failing RealmObject.c is converted; null and objects that pass are
        // used as given.
        if (value != null && !RealmObject.c(value)) {
          obj = ((Realm) proxyState.a()).a(value);
        }
        final Row row = proxyState.b();
        if (obj == null) {
          row.o(columnInfo.parentCategoryIndex);
        } else {
          if (!RealmObject.b(obj)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
          }
          // Compared with !=, so the check passes only when both proxies hold the very same realm
          // instance.
          if (((RealmObjectProxy)obj).h_().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
          }
          // Stores the target's row index, taken from its proxy state's b().c(), into this row's
          // link column.
          row.b().b(columnInfo.parentCategoryIndex, row.c(), ((RealmObjectProxy)obj).h_().b().c(), true);
        }
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        proxyState.b().o(columnInfo.parentCategoryIndex);
      } else {
        // The second branch requires value to pass both RealmObject.c and RealmObject.b; failing
        // either gives the same message.
        if (!RealmObject.c(value) || !RealmObject.b(value)) {
          throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).h_().a() != proxyState.a()) {
          throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.parentCategoryIndex, ((RealmObjectProxy)value).h_().b().c());
      }
    }
  }

  /**
   * Builds its result from this row, the Category class and the field name "parentCategory", which
   * validateTable confirms is a link column of class_Category pointing back at the same table. The
   * result is stored in childCategoriesRealmList on first use and returned afterwards. realm.e()
   * and proxyState.b().e() still run on every call, before the stored value is consulted.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmResults<de.elmenex.messeapp.core.realm.category.Category> getChildCategories() {
    BaseRealm realm = proxyState.a();
    realm.e();
    proxyState.b().e();
    // use the cached value if available
    if (childCategoriesRealmList != null) {
      return childCategoriesRealmList;
    } else {
      // Built only on the first call; after that the field holds it for the life of the proxy.
      childCategoriesRealmList = RealmResults.a(realm, proxyState.b(), de.elmenex.messeapp.core.realm.category.Category.class, "parentCategory");
      return childCategoriesRealmList;
    }
  }

  /**
   * Declares the class "Category" with its ten fields in the same order as FIELD_NAMES. The last
   * boolean is true for the seven fields from realmId to orderKey and false for code and alias,
   * the two strings whose setters accept null. Only realmId passes true for the two flags before
   * it. parentCategory uses the overload that takes a target class name instead of flags.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Category");
    builder.a("realmId", RealmFieldType.STRING, true, true, true);
    builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
    builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("categoryId", RealmFieldType.STRING, false, false, true);
    builder.a("categoryTypeName", RealmFieldType.STRING, false, false, true);
    builder.a("name", RealmFieldType.STRING, false, false, true);
    builder.a("orderKey", RealmFieldType.STRING, false, false, true);
    builder.a("code", RealmFieldType.STRING, false, false, false);
    builder.a("alias", RealmFieldType.STRING, false, false, false);
    builder.a("parentCategory", RealmFieldType.OBJECT, "Category");
    return builder.a();
  }

  /**
   * Returns the instance built at class load, so every caller sees one shared schema object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Checks an existing class_Category table against this class and returns its column indices. Any
   * mismatch throws RealmMigrationNeededException, built from sharedRealm.h() and a message naming
   * the field. The checks run in a fixed order: table present, column count, primary key, each
   * field's presence, type and nullability, then the parentCategory target and two reverse-link
   * sources. The first check that fails decides the message.
   */
  public static CategoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.a("class_Category")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Category' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.b("class_Category");
    final long columnCount = table.c();
    // Exactly 10 columns passes straight through, and fewer always throws. More throws unless
    // allowExtraColumns is true, when the count is only logged. Example: 12 columns with
    // allowExtraColumns set logs 12, the checks go on, and all 12 names land in columnTypes.
    if (columnCount != 10) {
      if (columnCount < 10) {
        throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 10 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 10 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 10 but was " + columnCount);
      }
    }
    // Maps column name to type, filled from table.c(i) and table.d(i) for each index below
    // columnCount. The field checks below look names up here, so extra columns are never queried.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.c(i), table.d(i));
    }

    // Constructed before the per-field checks because the primary key and nullability tests need
    // its indices.
    final CategoryColumnInfo columnInfo = new CategoryColumnInfo(sharedRealm, table);

    // The primary key checks come before the realmId field checks. The table must pass table.e(),
    // and table.d() must equal the realmId column index; otherwise the message names the column
    // found at table.d().
    if (!table.e()) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
    }
    if (table.d() != columnInfo.realmIdIndex) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
    }
    if (!columnTypes.containsKey("realmId")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("realmId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
    }
    // For required columns, table.b(index) being true throws; code and alias below invert this
    // test and throw when it is false, mirroring their nullable declaration.
    if (table.b(columnInfo.realmIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
    }
    // realmId must also pass table.l on the index of its own column, looked up by name through
    // table.a.
    if (!table.l(table.a("realmId"))) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    // Each remaining field gets the same three checks in order: present in columnTypes, of the
    // expected RealmFieldType, then nullability. Because the type test follows presence, a missing
    // field is reported as missing rather than as mistyped.
    if (!columnTypes.containsKey("dataSources")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'dataSources' in existing Realm file.");
    }
    if (table.b(columnInfo.dataSourcesIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'dataSources' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataSources' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("confirmed")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'confirmed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("confirmed") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'confirmed' in existing Realm file.");
    }
    if (table.b(columnInfo.confirmedIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'confirmed' does support null values in the existing Realm file. Use corresponding boxed type for field 'confirmed' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("categoryId")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'categoryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("categoryId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'categoryId' in existing Realm file.");
    }
    if (table.b(columnInfo.categoryIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'categoryId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'categoryId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("categoryTypeName")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'categoryTypeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("categoryTypeName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'categoryTypeName' in existing Realm file.");
    }
    if (table.b(columnInfo.categoryTypeNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'categoryTypeName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'categoryTypeName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("name")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
    }
    if (table.b(columnInfo.nameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("orderKey")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("orderKey") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'orderKey' in existing Realm file.");
    }
    if (table.b(columnInfo.orderKeyIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderKey' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'orderKey' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("code")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("code") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'code' in existing Realm file.");
    }
    // Inverted test: code must allow null, matching setCode's null path.
    if (!table.b(columnInfo.codeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("alias")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'alias' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("alias") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'alias' in existing Realm file.");
    }
    if (!table.b(columnInfo.aliasIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'alias' is required. Either set @Required to field 'alias' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("parentCategory")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'parentCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // For the link field, the type check only confirms OBJECT; the next two checks confirm that
    // the target table exists and is class_Category.
    if (columnTypes.get("parentCategory") != RealmFieldType.OBJECT) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Category' for field 'parentCategory'");
    }
    if (!sharedRealm.a("class_Category")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Category' for field 'parentCategory'");
    }
    Table parentCategoryTable = sharedRealm.b("class_Category");
    // table.f(index).a(target) must hold for the link column; on failure, the j() strings of both
    // tables go into the message.
    if (!table.f(columnInfo.parentCategoryIndex).a(parentCategoryTable)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'parentCategory': '" + table.f(columnInfo.parentCategoryIndex).j() + "' expected - was '" + parentCategoryTable.j() + "'");
    }

    // Reverse-link check for "categoryBindings": class_CategoryBinding must exist, and its
    // "category" column must be found (-1 means absent), be OBJECT or LIST, and target this table.
    // CategoryColumnInfo's constructor passes the same class and field name.
    if (!sharedRealm.a("class_CategoryBinding")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.category.CategoryBinding' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.category.Category.categoryBindings'");
    }
    final Table categoryBindingTable = sharedRealm.b("class_CategoryBinding");
    final long categoryColumnIndex = categoryBindingTable.a("category");
    if (categoryColumnIndex == -1) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.category.CategoryBinding.category' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.category.Category.categoryBindings'");
    }
    RealmFieldType categoryColumnType = categoryBindingTable.d(categoryColumnIndex);
    if (categoryColumnType != RealmFieldType.OBJECT && categoryColumnType != RealmFieldType.LIST) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.category.CategoryBinding.category' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.category.Category.categoryBindings' is not a RealmObject type");
    }
    Table categoryLinkTarget = categoryBindingTable.f(categoryColumnIndex);
    if (!table.a(categoryLinkTarget)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.category.CategoryBinding.category' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.category.Category.categoryBindings' has wrong type '" + categoryLinkTarget.j() + "'");
    }

    // Same sequence for "children", whose source is this very table and its parentCategory column,
    // so this class lookup repeats one already passed above.
    if (!sharedRealm.a("class_Category")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.category.Category' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.category.Category.children'");
    }
    final Table childrenSourceTable = sharedRealm.b("class_Category");
    final long parentCategoryColumnIndex = childrenSourceTable.a("parentCategory");
    if (parentCategoryColumnIndex == -1) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.category.Category.parentCategory' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.category.Category.children'");
    }
    RealmFieldType parentCategoryColumnType = childrenSourceTable.d(parentCategoryColumnIndex);
    if (parentCategoryColumnType != RealmFieldType.OBJECT && parentCategoryColumnType != RealmFieldType.LIST) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.category.Category.parentCategory' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.category.Category.children' is not a RealmObject type");
    }
    Table parentCategoryLinkTarget = childrenSourceTable.f(parentCategoryColumnIndex);
    if (!table.a(parentCategoryLinkTarget)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.category.Category.parentCategory' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.category.Category.children' has wrong type '" + parentCategoryLinkTarget.j() + "'");
    }

    // Reached only when every check passed; the caller gets the indices computed before the
    // checks.
    return columnInfo;
  }

  /**
   * Fixed table name, the same string that validateTable looks up.
   */
  public static String getTableName() {
    return "class_Category";
  }

  /**
   * Returns a managed Category for object, trying each step in order. It throws if object's realm
   * has a different c value, and returns object itself when its realm's h() equals realm.h(). It
   * returns a proxy already in cache. With update true it finds the row by realmId and overwrites
   * it through copyValues; otherwise it creates a new row through copy. When update is true but no
   * row matches, it falls back to copy.
   */
  public static de.elmenex.messeapp.core.realm.category.Category copyOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.category.Category object, boolean update,
                                                                                Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).h_().a();
      if (otherRealm.c != realm.c) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
    }
    // Equal h() strings mean object already belongs to this realm, so it is returned unchanged;
    // realms with a different c value were rejected just above.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
      return object;
    }
    final BaseRealm.RealmObjectContext contextInfo = BaseRealm.objectContext.get();
    // Keyed by the caller's object; a hit means this call tree has already produced its managed
    // copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (de.elmenex.messeapp.core.realm.category.Category) cachedRealmObject;
    } else {
      de.elmenex.messeapp.core.realm.category.Category realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.category.Category.class);
        // Looks up the realmId value in primary key column table.d(); -1 means no row has that
        // key, so canUpdate is cleared and the new-row path in copy is taken.
        long pkColumnIndex = table.a(table.d(), ((CategoryRealmProxyInterface)object).getRealmId());
        if (pkColumnIndex != -1L) {
          try {
            // The realm, row, column info and two further arguments go into the context just
            // before the proxy is constructed; contextInfo.f() sits in finally so it runs whether
            // or not construction throws.
            contextInfo.a(realm, table.g(pkColumnIndex), realm.f_3.c(de.elmenex.messeapp.core.realm.category.Category.class), false, Collections.<String> emptyList());
            realmObject = new CategoryRealmProxy();
            // Cached before copyValues, so a parent chain that leads back to object finds this
            // proxy instead of looking up the row again.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            contextInfo.f();
          }
        } else {
          canUpdate = false;
        }
      }
      if (canUpdate) {
        return copyValues(realm, realmObject, object, cache);
      } else {
        return copy(realm, object, update, cache);
      }
    }
  }

  /**
   * Creates a new row keyed by the source's realmId, caches it against the source, then copies the
   * eight remaining scalar fields and the parent link. realmId is given at creation instead of
   * through setRealmId, which would throw or ignore the value.
   */
  public static de.elmenex.messeapp.core.realm.category.Category copy(Realm realm, de.elmenex.messeapp.core.realm.category.Category newObject, boolean update,
                                                                        Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (de.elmenex.messeapp.core.realm.category.Category)cachedRealmObject;
    } else {
      // The row is made with realmId as its key, so the setters that follow fill a row that
      // already has its primary key.
      de.elmenex.messeapp.core.realm.category.Category realmObject = realm.a(de.elmenex.messeapp.core.realm.category.Category.class, ((CategoryRealmProxyInterface)newObject).getRealmId(), false, Collections.<String>emptyList());
      // Must come before the parent copy. Example: A's parent is B and B's parent is A; copying A
      // caches A and recurses into B, and B's parent lookup then returns A's proxy instead of
      // recursing without end.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      CategoryRealmProxyInterface realmObjectSource = (CategoryRealmProxyInterface) newObject;
      CategoryRealmProxyInterface realmObjectCopy = (CategoryRealmProxyInterface) realmObject;

      realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
      realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
      realmObjectCopy.setCategoryId(realmObjectSource.getCategoryId());
      realmObjectCopy.setCategoryTypeName(realmObjectSource.getCategoryTypeName());
      realmObjectCopy.setName(realmObjectSource.getName());
      realmObjectCopy.setOrderKey(realmObjectSource.getOrderKey());
      realmObjectCopy.setCode(realmObjectSource.getCode());
      realmObjectCopy.setAlias(realmObjectSource.getAlias());

      // The parent is taken from the cache first, and only when it is absent is it copied through
      // copyOrUpdate with the caller's update flag.
      de.elmenex.messeapp.core.realm.category.Category parentCategoryObj = ((CategoryRealmProxyInterface) newObject).getParentCategory();
      if (parentCategoryObj == null) {
        ((CategoryRealmProxyInterface) realmObjectCopy).setParentCategory(null);
      } else {
        de.elmenex.messeapp.core.realm.category.Category cachesparentCategory = (de.elmenex.messeapp.core.realm.category.Category) cache.get(parentCategoryObj);
        if (cachesparentCategory != null) {
          ((CategoryRealmProxyInterface) realmObjectCopy).setParentCategory(cachesparentCategory);
        } else {
          ((CategoryRealmProxyInterface) realmObjectCopy).setParentCategory(CategoryRealmProxy.copyOrUpdate(realm, (de.elmenex.messeapp.core.realm.category.Category) parentCategoryObj, update, cache));
        }
      }
      return realmObject;
    }
  }

  /**
   * Writes object straight to the native table and returns its row index without creating a proxy.
   * An object already managed by a realm with the same h() returns its own row index. Otherwise
   * the row is looked up by realmId and created with OsObject.b when not found; when found,
   * Table.a(primaryKeyValue) is called instead. Null string fields are skipped rather than
   * written, and a null parent leaves the link as it is.
   */
  public static long insert(Realm realm, de.elmenex.messeapp.core.realm.category.Category object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
      // Nothing is written for a same-realm managed object; its row index is returned and, unlike
      // in insertList, not added to cache.
      return ((RealmObjectProxy)object).h_().b().c();
    }
    Table table = realm.b(de.elmenex.messeapp.core.realm.category.Category.class);
    long tableNativePtr = table.getNativePtr();
    CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.category.Category.class);
    long pkColumnIndex = table.d();
    String primaryKeyValue = ((CategoryRealmProxyInterface) object).getRealmId();
    long rowIndex = -1L;
    // A null realmId skips the lookup, leaving rowIndex at -1, so a new row is created with a null
    // key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
    }
    if (rowIndex == -1L) {
      // Creates the row with its key set; primaryKeyValue may be null here.
      rowIndex = OsObject.b(table, primaryKeyValue);
    } else {
      Table.a((Object) primaryKeyValue);
    }
    // Recorded before the parent is inserted, so a parent chain that loops back to object finds
    // this row index in cache instead of inserting again.
    cache.put(object, rowIndex);
    // The two primitive columns are always written; the strings below are written only when
    // non-null.
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CategoryRealmProxyInterface)object).getDataSources(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CategoryRealmProxyInterface)object).isConfirmed(), false);
    String realmGetCategoryId = ((CategoryRealmProxyInterface)object).getCategoryId();
    if (realmGetCategoryId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, realmGetCategoryId, false);
    }
    String realmGetCategoryTypeName = ((CategoryRealmProxyInterface)object).getCategoryTypeName();
    if (realmGetCategoryTypeName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, realmGetCategoryTypeName, false);
    }
    String realmGetName = ((CategoryRealmProxyInterface)object).getName();
    if (realmGetName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetName, false);
    }
    String realmGetOrderKey = ((CategoryRealmProxyInterface)object).getOrderKey();
    if (realmGetOrderKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetOrderKey, false);
    }
    String realmGetCode = ((CategoryRealmProxyInterface)object).getCode();
    if (realmGetCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetCode, false);
    }
    String realmGetAlias = ((CategoryRealmProxyInterface)object).getAlias();
    if (realmGetAlias != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGetAlias, false);
    }

    // The parent's row index comes from cache, or else from a recursive insert, and is then stored
    // as the link.
    de.elmenex.messeapp.core.realm.category.Category parentCategoryObj = ((CategoryRealmProxyInterface) object).getParentCategory();
    if (parentCategoryObj != null) {
      Long cacheparentCategory = cache.get(parentCategoryObj);
      if (cacheparentCategory == null) {
        cacheparentCategory = CategoryRealmProxy.insert(realm, parentCategoryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, cacheparentCategory, false);
    }
    return rowIndex;
  }

  /**
   * Applies the insert logic to each object from the iterator, using one table, native pointer and
   * column info for the whole run. Objects already in cache are skipped entirely, so a category
   * seen earlier, in the iterator or as some object's parent, is written only once. Managed
   * objects of the same realm only have their row index cached.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.b(de.elmenex.messeapp.core.realm.category.Category.class);
    long tableNativePtr = table.getNativePtr();
    CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.category.Category.class);
    long pkColumnIndex = table.d();
    de.elmenex.messeapp.core.realm.category.Category object = null;
    while (objects.hasNext()) {
      object = (de.elmenex.messeapp.core.realm.category.Category) objects.next();
      // Uses containsKey rather than a null check on get, since the stored value is a row index.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
          cache.put(object, ((RealmObjectProxy)object).h_().b().c());
          continue;
        }
        long rowIndex = -1L;
        String primaryKeyValue = ((CategoryRealmProxyInterface) object).getRealmId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
          Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CategoryRealmProxyInterface)object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CategoryRealmProxyInterface)object).isConfirmed(), false);
        String realmGetCategoryId = ((CategoryRealmProxyInterface)object).getCategoryId();
        if (realmGetCategoryId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, realmGetCategoryId, false);
        }
        String realmGetCategoryTypeName = ((CategoryRealmProxyInterface)object).getCategoryTypeName();
        if (realmGetCategoryTypeName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, realmGetCategoryTypeName, false);
        }
        String realmGetName = ((CategoryRealmProxyInterface)object).getName();
        if (realmGetName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetName, false);
        }
        String realmGetOrderKey = ((CategoryRealmProxyInterface)object).getOrderKey();
        if (realmGetOrderKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetOrderKey, false);
        }
        String realmGetCode = ((CategoryRealmProxyInterface)object).getCode();
        if (realmGetCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetCode, false);
        }
        String realmGetAlias = ((CategoryRealmProxyInterface)object).getAlias();
        if (realmGetAlias != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGetAlias, false);
        }

        de.elmenex.messeapp.core.realm.category.Category parentCategoryObj = ((CategoryRealmProxyInterface) object).getParentCategory();
        if (parentCategoryObj != null) {
          Long cacheparentCategory = cache.get(parentCategoryObj);
          if (cacheparentCategory == null) {
            cacheparentCategory = CategoryRealmProxy.insert(realm, parentCategoryObj, cache);
          }
          table.b(columnInfo.parentCategoryIndex, rowIndex, cacheparentCategory, false);
        }
      }
    }
  }

  /**
   * Like insert, but an existing row with the same realmId is reused with no further call, and
   * every column is overwritten. Null strings are written with nativeSetNull, and a null parent
   * clears the link with nativeNullifyLink.
   */
  public static long insertOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.category.Category object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
      return ((RealmObjectProxy)object).h_().b().c();
    }
    Table table = realm.b(de.elmenex.messeapp.core.realm.category.Category.class);
    long tableNativePtr = table.getNativePtr();
    CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.category.Category.class);
    long pkColumnIndex = table.d();
    String primaryKeyValue = ((CategoryRealmProxyInterface) object).getRealmId();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
    }
    // Only a missing key creates a row; a found row is reused, so repeated calls with the same
    // realmId update instead of adding rows.
    if (rowIndex == -1L) {
      rowIndex = OsObject.b(table, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CategoryRealmProxyInterface)object).getDataSources(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CategoryRealmProxyInterface)object).isConfirmed(), false);
    // Unlike insert, every string column is written: the value when non-null and nativeSetNull
    // otherwise, so old values in a reused row are cleared.
    String realmGetCategoryId = ((CategoryRealmProxyInterface)object).getCategoryId();
    if (realmGetCategoryId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, realmGetCategoryId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, false);
    }
    String realmGetCategoryTypeName = ((CategoryRealmProxyInterface)object).getCategoryTypeName();
    if (realmGetCategoryTypeName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, realmGetCategoryTypeName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, false);
    }
    String realmGetName = ((CategoryRealmProxyInterface)object).getName();
    if (realmGetName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGetOrderKey = ((CategoryRealmProxyInterface)object).getOrderKey();
    if (realmGetOrderKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetOrderKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
    }
    String realmGetCode = ((CategoryRealmProxyInterface)object).getCode();
    if (realmGetCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
    }
    String realmGetAlias = ((CategoryRealmProxyInterface)object).getAlias();
    if (realmGetAlias != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGetAlias, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
    }

    de.elmenex.messeapp.core.realm.category.Category parentCategoryObj = ((CategoryRealmProxyInterface) object).getParentCategory();
    if (parentCategoryObj != null) {
      Long cacheparentCategory = cache.get(parentCategoryObj);
      if (cacheparentCategory == null) {
        // Recurses with insertOrUpdate, so the parent chain is updated in the same way; the cache
        // entry set above stops a loop back to object.
        cacheparentCategory = CategoryRealmProxy.insertOrUpdate(realm, parentCategoryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, cacheparentCategory, false);
    } else {
      // Clears any link that a reused row had before.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate over an iterator, sharing one table and column info. Objects
   * already in cache are skipped, so each distinct object is written at most once per cache, and
   * same-realm managed objects only get their row index cached.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.b(de.elmenex.messeapp.core.realm.category.Category.class);
    long tableNativePtr = table.getNativePtr();
    CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.category.Category.class);
    long pkColumnIndex = table.d();
    de.elmenex.messeapp.core.realm.category.Category object = null;
    while (objects.hasNext()) {
      object = (de.elmenex.messeapp.core.realm.category.Category) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
          cache.put(object, ((RealmObjectProxy)object).h_().b().c());
          continue;
        }
        long rowIndex = -1L;
        String primaryKeyValue = ((CategoryRealmProxyInterface) object).getRealmId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CategoryRealmProxyInterface)object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CategoryRealmProxyInterface)object).isConfirmed(), false);
        String realmGetCategoryId = ((CategoryRealmProxyInterface)object).getCategoryId();
        if (realmGetCategoryId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, realmGetCategoryId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, false);
        }
        String realmGetCategoryTypeName = ((CategoryRealmProxyInterface)object).getCategoryTypeName();
        if (realmGetCategoryTypeName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, realmGetCategoryTypeName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.categoryTypeNameIndex, rowIndex, false);
        }
        String realmGetName = ((CategoryRealmProxyInterface)object).getName();
        if (realmGetName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGetOrderKey = ((CategoryRealmProxyInterface)object).getOrderKey();
        if (realmGetOrderKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetOrderKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String realmGetCode = ((CategoryRealmProxyInterface)object).getCode();
        if (realmGetCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGetAlias = ((CategoryRealmProxyInterface)object).getAlias();
        if (realmGetAlias != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGetAlias, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
        }

        de.elmenex.messeapp.core.realm.category.Category parentCategoryObj = ((CategoryRealmProxyInterface) object).getParentCategory();
        if (parentCategoryObj != null) {
          Long cacheparentCategory = cache.get(parentCategoryObj);
          if (cacheparentCategory == null) {
            cacheparentCategory = CategoryRealmProxy.insertOrUpdate(realm, parentCategoryObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, cacheparentCategory, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex);
        }
      }
    }
  }

  /**
   * Builds an unmanaged Category copy, following the parent link down to maxDepth. Depth starts at
   * the caller's currentDepth and grows by one per parent; past maxDepth the call returns null, so
   * the deepest copy's parent stays null. Example: with currentDepth 0 and maxDepth 1, the object
   * and its parent are copied, and the grandparent call at depth 2 returns null.
   */
  public static de.elmenex.messeapp.core.realm.category.Category createDetachedCopy(de.elmenex.messeapp.core.realm.category.Category realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null input also returns null, which ends the recursion at a category with no parent.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    de.elmenex.messeapp.core.realm.category.Category unmanagedObject;
    // cache maps each source to its copy together with the depth at which it was copied.
    if (cachedObject == null) {
      unmanagedObject = new de.elmenex.messeapp.core.realm.category.Category();
      // Cached before the fields are copied, so a parent chain that loops back here returns this
      // copy instead of recursing without end.
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Met at the same depth or deeper than before, so the earlier copy already reaches at
        // least as far. Example: cached at depth 1, met again at depth 2, reused as is.
        return (de.elmenex.messeapp.core.realm.category.Category) cachedObject.b;
      } else {
        // Met at a smaller depth than before, so the same object is refilled and the new depth
        // recorded, letting its parent chain reach further. Example: first copied at depth 3 of
        // maxDepth 3 with no parent, met again at depth 1, its parent now gets copied too.
        unmanagedObject = (de.elmenex.messeapp.core.realm.category.Category) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    CategoryRealmProxyInterface unmanagedCopy = (CategoryRealmProxyInterface) unmanagedObject;
    CategoryRealmProxyInterface realmSource = (CategoryRealmProxyInterface) realmObject;
    // Unlike copy and copyValues, the primary key is copied too, since the target is a new
    // Category made here rather than a proxy.
    unmanagedCopy.setRealmId(realmSource.getRealmId());
    unmanagedCopy.setDataSources(realmSource.getDataSources());
    unmanagedCopy.setConfirmed(realmSource.isConfirmed());
    unmanagedCopy.setCategoryId(realmSource.getCategoryId());
    unmanagedCopy.setCategoryTypeName(realmSource.getCategoryTypeName());
    unmanagedCopy.setName(realmSource.getName());
    unmanagedCopy.setOrderKey(realmSource.getOrderKey());
    unmanagedCopy.setCode(realmSource.getCode());
    unmanagedCopy.setAlias(realmSource.getAlias());

    // Deep copy of parentCategory
    unmanagedCopy.setParentCategory(CategoryRealmProxy.createDetachedCopy(realmSource.getParentCategory(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  /**
   * Overwrites an existing managed row from newValues, every field except realmId, which already
   * matches. The parent is resolved from cache first; otherwise copyOrUpdate is called with update
   * true, so a parent whose realmId already exists is updated rather than added again.
   */
  static de.elmenex.messeapp.core.realm.category.Category copyValues(Realm realm, de.elmenex.messeapp.core.realm.category.Category realmObject, de.elmenex.messeapp.core.realm.category.Category newValues, Map<RealmModel, RealmObjectProxy> cache) {
    CategoryRealmProxyInterface realmObjectTarget = (CategoryRealmProxyInterface) realmObject;
    CategoryRealmProxyInterface realmObjectSource = (CategoryRealmProxyInterface) newValues;
    realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
    realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
    realmObjectTarget.setCategoryId(realmObjectSource.getCategoryId());
    realmObjectTarget.setCategoryTypeName(realmObjectSource.getCategoryTypeName());
    realmObjectTarget.setName(realmObjectSource.getName());
    realmObjectTarget.setOrderKey(realmObjectSource.getOrderKey());
    realmObjectTarget.setCode(realmObjectSource.getCode());
    realmObjectTarget.setAlias(realmObjectSource.getAlias());
    de.elmenex.messeapp.core.realm.category.Category parentCategoryObj = ((CategoryRealmProxyInterface) newValues).getParentCategory();
    if (parentCategoryObj == null) {
      ((CategoryRealmProxyInterface) realmObject).setParentCategory(null);
    } else {
      de.elmenex.messeapp.core.realm.category.Category cachesparentCategory = (de.elmenex.messeapp.core.realm.category.Category) cache.get(parentCategoryObj);
      if (cachesparentCategory != null) {
        ((CategoryRealmProxyInterface) realmObject).setParentCategory(cachesparentCategory);
      } else {
        ((CategoryRealmProxyInterface) realmObject).setParentCategory(CategoryRealmProxy.copyOrUpdate(realm, (de.elmenex.messeapp.core.realm.category.Category) parentCategoryObj, true, cache));
      }
    }
    return realmObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.b(this) is false, before any field is read.
   * Otherwise each field appears as {name:value}, comma-separated inside "Category = proxy[...]".
   * code and alias show the text null when unset, and parentCategory shows only the word Category
   * or null, so printing never walks the parent chain.
   */
  @Override
  public String toString() {
    if (!RealmObject.b(this)) {
      return "Invalid object";
    }
    // Example for a row with no code, alias or parent: Category =
    // proxy[{realmId:r1},{dataSources:2},{confirmed:true},...,{code:null},{alias:null},{parentCategory:null}].
    StringBuilder stringBuilder = new StringBuilder("Category = proxy[");
    stringBuilder.append("{realmId:");
    stringBuilder.append(getRealmId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dataSources:");
    stringBuilder.append(getDataSources());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{confirmed:");
    stringBuilder.append(isConfirmed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{categoryId:");
    stringBuilder.append(getCategoryId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{categoryTypeName:");
    stringBuilder.append(getCategoryTypeName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(getName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderKey:");
    stringBuilder.append(getOrderKey());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{code:");
    stringBuilder.append(getCode() != null ? getCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alias:");
    stringBuilder.append(getAlias() != null ? getAlias() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parentCategory:");
    stringBuilder.append(getParentCategory() != null ? "Category" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the proxy state that copyOrUpdate, insert and setParentCategory read from other
   * proxies to compare realms and fetch row indices.
   */
  @Override
  public ProxyState<?> h_() {
    return proxyState;
  }

  /**
   * Combines realmName from proxyState.a().h(), tableName from proxyState.b().b().j() and the row
   * index, the same three values equals compares, so equal proxies hash alike. Example: with both
   * strings null and rowIndex 5, 31 * (31 * 17) gives 16337, then 31 * 16337 + 5 gives 506452.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().h();
    String tableName = proxyState.b().b().j();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long before the int cast: rowIndex 5 has no high bits, so the fold leaves 5, while
    // a value of 2^32 or more mixes its upper half into the lower 32 bits.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if both are this exact class and match on the string from
   * proxyState.a().h(), on tableName and on row index; two nulls count as equal for either string.
   * Field values are never compared, so two rows with identical contents are still unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CategoryRealmProxy aCategory = (CategoryRealmProxy)o;

    String path = proxyState.a().h();
    String otherPath = aCategory.proxyState.a().h();
    // Null-aware string comparison: two nulls match, while one null and one non-null do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().j();
    String otherTableName = aCategory.proxyState.b().b().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indices are compared last, as raw longs.
    if (proxyState.b().c() != aCategory.proxyState.b().c()) return false;

    return true;
  }

  /**
   * Holds the ten column indices for one table, resolved by name and expected type in the first
   * constructor. The copy constructor and copy(src, dst) duplicate them, so a new index field must
   * be added to both the resolving constructor and copy(ColumnInfo, ColumnInfo), or copies keep
   * the long default for it.
   */
  static final class CategoryColumnInfo extends ColumnInfo {
    long realmIdIndex;
    long dataSourcesIndex;
    long confirmedIndex;
    long categoryIdIndex;
    long categoryTypeNameIndex;
    long nameIndex;
    long orderKeyIndex;
    long codeIndex;
    long aliasIndex;
    long parentCategoryIndex;

    /* (Package) */ CategoryColumnInfo(SharedRealm sharedRealm, Table table) {
      // The count passed to super matches the ten index fields.
      super(10);
      this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
      this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
      this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
      this.categoryIdIndex = this.a(table, "categoryId", RealmFieldType.STRING);
      this.categoryTypeNameIndex = this.a(table, "categoryTypeName", RealmFieldType.STRING);
      this.nameIndex = this.a(table, "name", RealmFieldType.STRING);
      this.orderKeyIndex = this.a(table, "orderKey", RealmFieldType.STRING);
      this.codeIndex = this.a(table, "code", RealmFieldType.STRING);
      this.aliasIndex = this.a(table, "alias", RealmFieldType.STRING);
      this.parentCategoryIndex = this.a(table, "parentCategory", RealmFieldType.OBJECT);
      // Passes the two reverse-link names with their source class and field, the same pairs that
      // validateTable checks: categoryBindings from CategoryBinding.category and children from
      // Category.parentCategory.
      a(sharedRealm, "categoryBindings", "CategoryBinding", "category");
      a(sharedRealm, "children", "Category", "parentCategory");
    }

    /* (Package) */ CategoryColumnInfo(ColumnInfo src, boolean mutable) {
      // super receives src and mutable first, then copy fills the index fields from src.
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Produces a new CategoryColumnInfo from this one through the copy constructor, passing the
     * requested mutable flag on.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new CategoryColumnInfo(this, mutable);
    }

    /**
     * Both arguments must be CategoryColumnInfo; otherwise the casts throw ClassCastException
     * before any field is copied.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final CategoryColumnInfo src = (CategoryColumnInfo) rawSrc;
      final CategoryColumnInfo dst = (CategoryColumnInfo) rawDst;
      dst.realmIdIndex = src.realmIdIndex;
      dst.dataSourcesIndex = src.dataSourcesIndex;
      dst.confirmedIndex = src.confirmedIndex;
      dst.categoryIdIndex = src.categoryIdIndex;
      dst.categoryTypeNameIndex = src.categoryTypeNameIndex;
      dst.nameIndex = src.nameIndex;
      dst.orderKeyIndex = src.orderKeyIndex;
      dst.codeIndex = src.codeIndex;
      dst.aliasIndex = src.aliasIndex;
      dst.parentCategoryIndex = src.parentCategoryIndex;
    }
  }
}
