/*
 * Maps the six fields of CategoryBinding onto the Realm table "class_CategoryBinding". The
 * instance getters and setters read and write the bound row through column indices kept in a
 * CategoryBindingColumnInfo. The static methods check an existing table against the expected
 * schema, copy or upsert plain objects by their realmId key, batch-insert them, and build detached
 * copies. The column info and ProxyState reach each proxy through the object context read in j().
 * The copy and insert paths pass one cache map between them, so an object reached twice, such as a
 * shared Category, maps to a single result.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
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
 * Realm proxy for {@link CategoryBinding} that reads and writes its fields through the underlying table row.
 */
public class CategoryBindingRealmProxy extends CategoryBinding
    implements RealmObjectProxy, ItemRealmProxyInterface {

    /**
     * Holds one column index per persisted field. These indices are the only link between the
     * accessors and the table layout, so a new field needs an index here, a line in both
     * constructors' paths and a line in the copy method below.
     */
    static final class CategoryBindingColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long categoryIndex;
        long entityRealmIdIndex;
        long topOfTheListRankIndex;

        /**
         * The count 6 given to super matches the six index fields. Each index is the result of
         * a(...) called with the table, the field's column name and the type validateTable later
         * expects for it.
         */
        CategoryBindingColumnInfo(SharedRealm realm, Table table) {
            super(6);
            this.realmIdIndex = a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.categoryIndex = a(table, "category", RealmFieldType.OBJECT);
            this.entityRealmIdIndex = a(table, "entityRealmId", RealmFieldType.STRING);
            this.topOfTheListRankIndex = a(table, "topOfTheListRank", RealmFieldType.INTEGER);
        }

        /**
         * Builds a copy of another column info. After super(src, mutable), the six indices are
         * taken over from src by the a(src, dst) override below.
         */
        CategoryBindingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a new column info with the same indices and the given mutable flag, through the
         * copying constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new CategoryBindingColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info of another model class
         * throws ClassCastException. Every index field must be copied here, or a copied column
         * info would keep zero for the missed field.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CategoryBindingColumnInfo src = (CategoryBindingColumnInfo) rawSrc;
            final CategoryBindingColumnInfo dst = (CategoryBindingColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.entityRealmIdIndex = src.entityRealmIdIndex;
            dst.topOfTheListRankIndex = src.topOfTheListRankIndex;
        }
    }

    /**
     * Stays null until j() fills it from the object context; every accessor dereferences it.
     */
    private CategoryBindingColumnInfo columnInfo;
    /**
     * Set once by j(), whose early return on a non-null value keeps a second call from replacing
     * it.
     */
    private ProxyState<CategoryBinding> proxyState;
    /**
     * Built once when the class is initialised and returned as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Lists the field names in the same order as the schema builder and the column info. The
        // list is wrapped as unmodifiable, so add or remove on FIELD_NAMES throws
        // UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("category");
        fieldNames.add("entityRealmId");
        fieldNames.add("topOfTheListRank");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CategoryBindingRealmProxy() {
        proxyState.f();
    }

    // Binds this proxy to the realm, row and column info prepared for the current thread.
    @Override
    @SuppressWarnings("cast")
    public void j() {
        // Makes j() idempotent: once proxyState exists, later calls neither re-read the context
        // nor replace the column info.
        if (this.proxyState != null) {
            return;
        }

        // The context must already hold this class's values. copyOrUpdate, for example, stores the
        // realm, the row, the column info, false and an empty list with objectContext.a(...) just
        // before constructing a proxy, and clears it with f() afterwards.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cast fails with ClassCastException if the context was prepared with another model's
        // column info.
        this.columnInfo = (CategoryBindingColumnInfo) context.c();
        this.proxyState = new ProxyState<CategoryBinding>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$realmId() {
        // Each getter calls proxyState.a().e() before touching the row, then reads by the index
        // from columnInfo.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    @Override
    public void realmSet$realmId(String value) {
        // This setter never writes. When proxyState.e() holds it returns silently; otherwise it
        // throws. The key is therefore only set when the row is created, as copy() does by passing
        // realmId to realm.a(...).
        if (proxyState.e()) {
            // Primary Key
            return ;
        } else {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$dataSources() {
        proxyState.a().e();
        // The row value is narrowed with an (int) cast. The setter widens with (long), so any int
        // written here reads back unchanged.
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    @Override
    public void realmSet$dataSources(int value) {
        // The setters share one shape. When proxyState.e() holds, they return without writing
        // unless proxyState.c() also holds, and they write through row.b() with the row's c()
        // index and a trailing true. Otherwise they call proxyState.a().e() and write on the row
        // directly.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return ;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$confirmed() {
        proxyState.a().e();
        // The boolean is read with g(...) on the bound row at the confirmed column.
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
    }

    @Override
    public void realmSet$confirmed(boolean value) {
        // Same two-branch shape as the dataSources setter, but the value is written as a boolean.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return ;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, (boolean) value);
        }
    }

    @Override
    public Category realmGet$category() {
        proxyState.a().e();
        // When a(...) reports true for the link column, the getter returns null without building a
        // Category. Otherwise it asks the realm for a Category at the row given by m(...), passing
        // false and an empty list.
        if (proxyState.b().a(columnInfo.categoryIndex)) {
            return null;
        }
        return (Category) proxyState.a().a(Category.class, proxyState.b().m(columnInfo.categoryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$category(Category value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return ;
            }
            // When the name "category" is in proxyState.d(), this whole branch is skipped and
            // nothing is written.
            if (!proxyState.d().contains("category")) {
                // A Category for which RealmObject.c is false is first passed through
                // realm.a(value), and the result is linked. The cast to Realm throws
                // ClassCastException if the bound realm is another BaseRealm type.
                if (value != null && !RealmObject.c(value)) {
                    Realm realm = (Realm) proxyState.a();
                    value = realm.a(value);
                }
                final Row row = proxyState.b();
                if (value == null) {
                    row.o(columnInfo.categoryIndex);
                } else {
                    // The checks below apply to the value after that conversion. The realm check
                    // compares instances with !=, so a Category held by a different Realm instance
                    // is rejected even when it matches in other ways.
                    if (!RealmObject.b(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The link stores the target's row index, taken from c() on the value's bound
                    // row.
                    row.b().b(columnInfo.categoryIndex, row.c(), ((RealmObjectProxy) value).h_().b().c(), true);
                }
            }
        } else {
            proxyState.a().e();
            // On this path a null value goes through o(...) on the row, the same call the first
            // branch uses for null.
            if (value == null) {
                proxyState.b().o(columnInfo.categoryIndex);
            } else {
                // Unlike the first branch, nothing is converted here, so a Category failing
                // RealmObject.c is rejected with IllegalArgumentException instead of being linked.
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.categoryIndex, ((RealmObjectProxy) value).h_().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$entityRealmId() {
        proxyState.a().e();
        // The value is read with the same k(...) call used for realmId, at the entityRealmId
        // column.
        return (java.lang.String) proxyState.b().k(columnInfo.entityRealmIdIndex);
    }

    @Override
    public void realmSet$entityRealmId(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return ;
            }
            final Row row = proxyState.b();
            // Null is rejected in both branches before any write, so the row keeps its old value.
            // insert, by contrast, skips a null entityRealmId and insertOrUpdate writes null
            // through nativeSetNull.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entityRealmId' to null.");
            }
            row.b().a(columnInfo.entityRealmIdIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entityRealmId' to null.");
            }
            proxyState.b().a(columnInfo.entityRealmIdIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$topOfTheListRank() {
        proxyState.a().e();
        // When b(...) reports true for the column the result is null; otherwise the stored value
        // is narrowed to int and boxed. toString relies on this null case.
        return (Integer) (proxyState.b().b(columnInfo.topOfTheListRankIndex) ? null : (int) proxyState.b().f(columnInfo.topOfTheListRankIndex));
    }

    @Override
    public void realmSet$topOfTheListRank(Integer value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return ;
            }
            final Row row = proxyState.b();
            // A null Integer uses the call without a value, a(index, row, true), on this branch
            // and c(index) on the other. Non-null values are widened to long in both.
            if (value == null) {
                row.b().a(columnInfo.topOfTheListRankIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.topOfTheListRankIndex, row.c(), (long) value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.topOfTheListRankIndex);
            } else {
                proxyState.b().a(columnInfo.topOfTheListRankIndex, (long) value);
            }
        }
    }

    /**
     * Declares the six properties in table order. The third flag is true exactly for the fields
     * validateTable requires to be non-nullable, and false for topOfTheListRank, which it requires
     * to be nullable. realmId alone also has the first two flags set, matching its primary-key and
     * index checks.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("CategoryBinding");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("category", RealmFieldType.OBJECT, "Category");
        builder.a("entityRealmId", RealmFieldType.STRING, false, false, true);
        builder.a("topOfTheListRank", RealmFieldType.INTEGER, false, false, false);
        return builder.a();
    }

    /**
     * Returns the instance built at class initialisation, not a fresh builder result.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Runs its checks in a fixed order and stops at the first mismatch with
     * RealmMigrationNeededException, passing sharedRealm.h() each time. On success it returns
     * column info built from the table.
     */
    public static CategoryBindingColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_CategoryBinding")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'CategoryBinding' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_CategoryBinding");
        final long columnCount = table.c();
        // Fewer than six columns always throws. More than six only logs when allowExtraColumns is
        // true. For example, seven columns with allowExtraColumns true logs "expected 6 but was 7"
        // and goes on; with false it throws.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects every column's c(i) and d(i) into a map, so the per-field checks below look a
        // field up by its String key and compare its RealmFieldType.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before any field is confirmed present; its indices are used by the nullability and
        // link checks below.
        final CategoryBindingColumnInfo columnInfo = new CategoryBindingColumnInfo(sharedRealm, table);

        // The table must report e() true, and its d() column must equal the realmId index.
        // Otherwise the message names the field found at d() as the old key.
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
        // realmId must not report b(...) true, and the column found by name must pass l(...), in
        // that order.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("dataSources")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'dataSources' in existing Realm file.");
        }
        // The primitive fields dataSources and confirmed must not report b(...) true; their
        // messages point to the boxed types.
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
        if (!columnTypes.containsKey("category")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Category' for field 'category'");
        }
        // A link column also needs its target table: class_Category must exist, and
        // f(categoryIndex).a(categoryTable) must hold. Otherwise the message prints j() of both
        // tables.
        if (!sharedRealm.a("class_Category")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Category' for field 'category'");
        }
        Table categoryTable = sharedRealm.b("class_Category");
        if (!table.f(columnInfo.categoryIndex).a(categoryTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'category': '" + table.f(columnInfo.categoryIndex).j() + "' expected - was '" + categoryTable.j() + "'");
        }
        if (!columnTypes.containsKey("entityRealmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'entityRealmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("entityRealmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'entityRealmId' in existing Realm file.");
        }
        // entityRealmId is checked like realmId for type and nullability, but without the key or
        // index checks.
        if (table.b(columnInfo.entityRealmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'entityRealmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'entityRealmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("topOfTheListRank")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'topOfTheListRank' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("topOfTheListRank") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'topOfTheListRank' in existing Realm file.");
        }
        // This check is inverted: topOfTheListRank is a boxed Integer, so its column must report
        // b(...) true. A column failing that check throws with a hint to use @Required or the
        // primitive type.
        if (!table.b(columnInfo.topOfTheListRankIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'topOfTheListRank' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'topOfTheListRank' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The constant matches the "class_" prefix plus class name that validateTable checks, the same
     * pattern it uses for class_Category.
     */
    public static String getTableName() {
        return "class_CategoryBinding";
    }

    public static CategoryBinding copyOrUpdate(Realm realm, CategoryBinding object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose bound realm has a c value different from realm.c is refused with
        // IllegalArgumentException before anything else is read.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already bound to a realm with the same h() value is returned as is, with no copy
        // and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // Looked up by the source object, so a source reached twice, for example through another
        // object's link, yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CategoryBinding) cachedRealmObject;
        } else {
            CategoryBinding realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                // With update set, the primary key column d() is searched for the source's
                // realmId; a(...) returns -1L when no row matches.
                Table table = realm.b(CategoryBinding.class);
                long pkColumnIndex = table.d();
                String value = ((ItemRealmProxyInterface) object).realmGet$realmId();
                long rowIndex = table.a(pkColumnIndex, value);
                if (rowIndex != -1L) {
                    try {
                        // The context is filled just for the constructor, whose j() reads it. The
                        // finally block clears it even if construction throws, so a stale row
                        // cannot leak into a later proxy.
                        objectContext.a(realm, table.g(rowIndex), realm.f_3.c(CategoryBinding.class), false, Collections.<String> emptyList());
                        realmObject = new CategoryBindingRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // When the key is not found, the object is created by copy() instead, which
                    // still receives the original update flag for its nested Category. For
                    // example, update true and an absent realmId "x" give a table lookup of -1L,
                    // then copy(realm, object, true, cache).
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed CategoryBinding and copies each non-key field from the source through
     * the interface setters.
     */
    public static CategoryBinding copy(Realm realm, CategoryBinding newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CategoryBinding) cachedRealmObject;
        } else {
            // The key goes in at creation through realm.a(...), which is why realmSet$realmId,
            // which never writes, is not called in this method.
            CategoryBinding realmObject = realm.a(CategoryBinding.class, ((ItemRealmProxyInterface) newObject).realmGet$realmId(), false, Collections.<String>emptyList());
            // The cache entry is made before the Category is copied, so the nested copy sees this
            // object as already handled.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ItemRealmProxyInterface) realmObject).realmSet$dataSources(((ItemRealmProxyInterface) newObject).realmGet$dataSources());
            ((ItemRealmProxyInterface) realmObject).realmSet$confirmed(((ItemRealmProxyInterface) newObject).realmGet$confirmed());


            // A Category already in the cache is linked directly; any other Category is copied or
            // updated with the same update flag. A null Category clears the link. A null
            // entityRealmId on the source makes its setter below throw IllegalArgumentException.
            Category categoryObj = ((ItemRealmProxyInterface) newObject).realmGet$category();
            if (categoryObj != null) {
                Category cachecategory = (Category) cache.get(categoryObj);
                if (cachecategory != null) {
                    ((ItemRealmProxyInterface) realmObject).realmSet$category(cachecategory);
                } else {
                    ((ItemRealmProxyInterface) realmObject).realmSet$category(CategoryRealmProxy.copyOrUpdate(realm, (de.elmenex.messeapp.core.realm.category.Category) categoryObj, update, cache));
                }
            } else {
                ((ItemRealmProxyInterface) realmObject).realmSet$category(null);
            }


            ((ItemRealmProxyInterface) realmObject).realmSet$entityRealmId(((ItemRealmProxyInterface) newObject).realmGet$entityRealmId());
            ((ItemRealmProxyInterface) realmObject).realmSet$topOfTheListRank(((ItemRealmProxyInterface) newObject).realmGet$topOfTheListRank());
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table through native setters, without creating a proxy,
     * and returns its row index. The index is also stored in the cache under the source object.
     */
    public static long insert(Realm realm, CategoryBinding object, Map<RealmModel,Long> cache) {
        // A proxy already bound to a realm with the same h() value is not written; its existing
        // row index c() is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(CategoryBinding.class);
        long tableNativePtr = table.getNativePtr();
        CategoryBindingColumnInfo columnInfo = (CategoryBindingColumnInfo) realm.f_3.c(CategoryBinding.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((ItemRealmProxyInterface) object).realmGet$realmId();
        long rowIndex = -1L;
        // A null realmId skips the search, so rowIndex stays -1L and a new row is created with a
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row comes from OsObject.b(table, key). A found row instead goes to
        // Table.a(primaryKeyValue), unlike insertOrUpdate, which writes into the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ItemRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ItemRealmProxyInterface) object).realmGet$confirmed(), false);

        Category categoryObj = ((ItemRealmProxyInterface) object).realmGet$category();
        // The Category is inserted first unless the cache already holds its row index, and the
        // link then stores that index.
        if (categoryObj != null) {
            Long cachecategory = cache.get(categoryObj);
            if (cachecategory == null) {
                cachecategory = CategoryRealmProxy.insert(realm, (de.elmenex.messeapp.core.realm.category.Category) categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.categoryIndex, rowIndex, cachecategory, false);
        }

        String realmGet$entityRealmId = ((ItemRealmProxyInterface) object).realmGet$entityRealmId();
        // Null values are skipped rather than written, so a null entityRealmId or topOfTheListRank
        // leaves the column as it is.
        if (realmGet$entityRealmId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, realmGet$entityRealmId, false);
        }


        Number realmGet$topOfTheListRank = ((ItemRealmProxyInterface) object).realmGet$topOfTheListRank();
        if (realmGet$topOfTheListRank != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, realmGet$topOfTheListRank.longValue(), false);
        }

        return rowIndex;
    }

    /**
     * Runs the insert steps for each element. The table, native pointer, column info and key
     * column are looked up once before the loop.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(CategoryBinding.class);
        long tableNativePtr = table.getNativePtr();
        CategoryBindingColumnInfo columnInfo = (CategoryBindingColumnInfo) realm.f_3.c(CategoryBinding.class);
        long pkColumnIndex = table.d();
        CategoryBinding object = null;
        while (objects.hasNext()) {
            // Each element is cast to CategoryBinding, so an iterator holding another model type
            // throws ClassCastException.
            object = (CategoryBinding) objects.next();
            // Elements already in the cache are skipped completely, so a repeated object in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                // A proxy of this same realm is not rewritten; only its existing row index is
                // recorded in the cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((ItemRealmProxyInterface) object).realmGet$realmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ItemRealmProxyInterface) object).realmGet$dataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ItemRealmProxyInterface) object).realmGet$confirmed(), false);

                Category categoryObj = ((ItemRealmProxyInterface) object).realmGet$category();
                if (categoryObj != null) {
                    Long cachecategory = cache.get(categoryObj);
                    if (cachecategory == null) {
                        cachecategory = CategoryRealmProxy.insert(realm, (de.elmenex.messeapp.core.realm.category.Category) categoryObj, cache);
                    }
                    // Here the link is set through table.b(...), where insert uses
                    // Table.nativeSetLink with the same arguments.
                    table.b(columnInfo.categoryIndex, rowIndex, cachecategory, false);
                }

                String realmGet$entityRealmId = ((ItemRealmProxyInterface) object).realmGet$entityRealmId();
                if (realmGet$entityRealmId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, realmGet$entityRealmId, false);
                }


                Number realmGet$topOfTheListRank = ((ItemRealmProxyInterface) object).realmGet$topOfTheListRank();
                if (realmGet$topOfTheListRank != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, realmGet$topOfTheListRank.longValue(), false);
                }

            }
        }
    }

    /**
     * Same flow as insert, but a row found by key is overwritten in place. Null values are written
     * as nulls rather than skipped.
     */
    public static long insertOrUpdate(Realm realm, CategoryBinding object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(CategoryBinding.class);
        long tableNativePtr = table.getNativePtr();
        CategoryBindingColumnInfo columnInfo = (CategoryBindingColumnInfo) realm.f_3.c(CategoryBinding.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((ItemRealmProxyInterface) object).realmGet$realmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a found row is reused with no further call, and every column below is
        // written into it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ItemRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ItemRealmProxyInterface) object).realmGet$confirmed(), false);

        Category categoryObj = ((ItemRealmProxyInterface) object).realmGet$category();
        if (categoryObj != null) {
            Long cachecategory = cache.get(categoryObj);
            if (cachecategory == null) {
                // A Category missing from the cache is upserted with
                // CategoryRealmProxy.insertOrUpdate, not plain insert.
                cachecategory = CategoryRealmProxy.insertOrUpdate(realm, (de.elmenex.messeapp.core.realm.category.Category) categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.categoryIndex, rowIndex, cachecategory, false);
        } else {
            // A null Category clears the link, so an update can remove a link that insert would
            // have left in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.categoryIndex, rowIndex);
        }
        String realmGet$entityRealmId = ((ItemRealmProxyInterface) object).realmGet$entityRealmId();
        if (realmGet$entityRealmId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, realmGet$entityRealmId, false);
        } else {
            // A null entityRealmId is written with nativeSetNull here, while the managed setter
            // rejects null for this field.
            Table.nativeSetNull(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, false);
        }


        Number realmGet$topOfTheListRank = ((ItemRealmProxyInterface) object).realmGet$topOfTheListRank();
        if (realmGet$topOfTheListRank != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, realmGet$topOfTheListRank.longValue(), false);
        } else {
            // A null rank is stored as null, which validateTable requires the column to allow.
            Table.nativeSetNull(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate. It skips cached elements and records same-realm proxies by
     * their row index, as insertList does.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(CategoryBinding.class);
        long tableNativePtr = table.getNativePtr();
        CategoryBindingColumnInfo columnInfo = (CategoryBindingColumnInfo) realm.f_3.c(CategoryBinding.class);
        long pkColumnIndex = table.d();
        CategoryBinding object = null;
        while (objects.hasNext()) {
            object = (CategoryBinding) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((ItemRealmProxyInterface) object).realmGet$realmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // The key search and row creation match insertOrUpdate: a found row is written
                    // in place.
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ItemRealmProxyInterface) object).realmGet$dataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ItemRealmProxyInterface) object).realmGet$confirmed(), false);

                Category categoryObj = ((ItemRealmProxyInterface) object).realmGet$category();
                if (categoryObj != null) {
                    Long cachecategory = cache.get(categoryObj);
                    if (cachecategory == null) {
                        cachecategory = CategoryRealmProxy.insertOrUpdate(realm, (de.elmenex.messeapp.core.realm.category.Category) categoryObj, cache);
                    }
                    // The link is set with Table.nativeSetLink, and a null Category nullifies it,
                    // as in insertOrUpdate.
                    Table.nativeSetLink(tableNativePtr, columnInfo.categoryIndex, rowIndex, cachecategory, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.categoryIndex, rowIndex);
                }
                String realmGet$entityRealmId = ((ItemRealmProxyInterface) object).realmGet$entityRealmId();
                if (realmGet$entityRealmId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, realmGet$entityRealmId, false);
                } else {
                    // As in insertOrUpdate, null string and rank values are stored as nulls in the
                    // reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.entityRealmIdIndex, rowIndex, false);
                }


                Number realmGet$topOfTheListRank = ((ItemRealmProxyInterface) object).realmGet$topOfTheListRank();
                if (realmGet$topOfTheListRank != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, realmGet$topOfTheListRank.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topOfTheListRankIndex, rowIndex, false);
                }

            }
        }
    }

    /**
     * Builds an unmanaged CategoryBinding with the same field values, following the category link
     * one level deeper per step. It returns null past maxDepth or for a null input, so with
     * maxDepth 0 the copy's category is null.
     */
    public static CategoryBinding createDetachedCopy(CategoryBinding realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        CategoryBinding unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps, per source object, the depth it was copied at and its unmanaged copy.
        // This lets a shared or cyclic graph produce one copy per object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new CategoryBinding();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CategoryBinding)cachedObject.b;
            }
            unmanagedObject = (CategoryBinding)cachedObject.b;
            // Lowering the stored depth lets deeper links be copied this time. For example, an
            // object first reached at depth 2 with maxDepth 2 got a null category (depth 3). When
            // it is reached again at depth 1, 1 >= 2 fails, so its fields are copied again and its
            // category at depth 2 is kept.
            cachedObject.a = currentDepth;
        }
        ((ItemRealmProxyInterface) unmanagedObject).realmSet$realmId(((ItemRealmProxyInterface) realmObject).realmGet$realmId());
        ((ItemRealmProxyInterface) unmanagedObject).realmSet$dataSources(((ItemRealmProxyInterface) realmObject).realmGet$dataSources());
        ((ItemRealmProxyInterface) unmanagedObject).realmSet$confirmed(((ItemRealmProxyInterface) realmObject).realmGet$confirmed());

        // Deep copy of category
        ((ItemRealmProxyInterface) unmanagedObject).realmSet$category(CategoryRealmProxy.createDetachedCopy(((ItemRealmProxyInterface) realmObject).realmGet$category(), currentDepth + 1, maxDepth, cache));
        ((ItemRealmProxyInterface) unmanagedObject).realmSet$entityRealmId(((ItemRealmProxyInterface) realmObject).realmGet$entityRealmId());
        ((ItemRealmProxyInterface) unmanagedObject).realmSet$topOfTheListRank(((ItemRealmProxyInterface) realmObject).realmGet$topOfTheListRank());
        // The same unmanaged instance stored in the cache is returned, so any earlier holder of it
        // sees the refilled fields.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject from newObject. The key is left
     * alone, since copyOrUpdate found this row by that key.
     */
    static CategoryBinding update(Realm realm, CategoryBinding realmObject, CategoryBinding newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ItemRealmProxyInterface) realmObject).realmSet$dataSources(((ItemRealmProxyInterface) newObject).realmGet$dataSources());
        ((ItemRealmProxyInterface) realmObject).realmSet$confirmed(((ItemRealmProxyInterface) newObject).realmGet$confirmed());

        // update is always passed as true for a Category that is not yet cached, whatever flag the
        // caller started with. A null Category clears the link.
        Category categoryObj = ((ItemRealmProxyInterface) newObject).realmGet$category();
        if (categoryObj != null) {
            Category cachecategory = (Category) cache.get(categoryObj);
            if (cachecategory != null) {
                ((ItemRealmProxyInterface) realmObject).realmSet$category(cachecategory);
            } else {
                ((ItemRealmProxyInterface) realmObject).realmSet$category(CategoryRealmProxy.copyOrUpdate(realm, (de.elmenex.messeapp.core.realm.category.Category) categoryObj, true, cache));
            }
        } else {
            ((ItemRealmProxyInterface) realmObject).realmSet$category(null);
        }
        ((ItemRealmProxyInterface) realmObject).realmSet$entityRealmId(((ItemRealmProxyInterface) newObject).realmGet$entityRealmId());
        ((ItemRealmProxyInterface) realmObject).realmSet$topOfTheListRank(((ItemRealmProxyInterface) newObject).realmGet$topOfTheListRank());
        // Returns the same managed instance it was given, after the writes.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.b(this) is false, no field is read and "Invalid object" is returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // The category is shown only as "Category" or "null", never expanded, so printing does not
        // walk linked objects. For example: CategoryBinding =
        // proxy[{realmId:a},{dataSources:2},{confirmed:true},{category:null},{entityRealmId:e},{topOfTheListRank:null}].
        StringBuilder stringBuilder = new StringBuilder("CategoryBinding = proxy[");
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
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? "Category" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityRealmId:");
        stringBuilder.append(realmGet$entityRealmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topOfTheListRank:");
        stringBuilder.append(realmGet$topOfTheListRank() != null ? realmGet$topOfTheListRank() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the proxy state holding the realm and row this object is bound to.
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values equals compares: the realm's h(), the table's j() name and
        // the row index c(). Equal proxies therefore hash alike.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR with its upper 32 bits. For example, row
        // 5 contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain CategoryBinding never equals a proxy, even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        CategoryBindingRealmProxy aCategoryBinding = (CategoryBindingRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aCategoryBinding.proxyState.a().h();
        // Two distinct proxy instances are equal when their realm h() values, table names and row
        // indices all match, so identity follows the row, not the Java object.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aCategoryBinding.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aCategoryBinding.proxyState.b().c()) return false;

        return true;
    }

}
