/*
 * Maps PendingRecord objects onto rows of the "class_Location" table, which has six columns keyed
 * by the string field realmId. validateTable checks the stored table against the expected fields,
 * types, nullability and primary key, and returns a LocationColumnInfo holding each column's
 * index. A proxy gets that column info and its ProxyState in realm$injectObjectContext, from the
 * context object that BaseRealm.g.get() returns. Its realmGet$/realmSet$ accessors then read and
 * write the wrapped row. The static copy, copyOrUpdate, insert and insertOrUpdate methods move
 * unmanaged objects into a Realm, using realmId to find existing rows and a caller-supplied cache
 * to avoid writing one source twice. createDetachedCopy goes the other way and builds unmanaged
 * copies.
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
import de.elmenex.messeapp.core.realm.event.PendingRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocationProxy extends PendingRecord
    implements RealmObjectProxy, LocationRealmProxyInterface {

    /**
     * Holds the six column indexes for one table. The validating constructor resolves them by name
     * and expected type, and the copy constructor duplicates another instance's indexes.
     */
    static final class LocationColumnInfo extends ColumnInfo {

        /**
         * Each index is a column position in the table the constructor was given. The getters,
         * setters and static insert methods pass these to row and Table native calls, so a wrong
         * index reads or writes a different column.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long actionTypeNameIndex;
        long actionParamsIndex;

        LocationColumnInfo(SharedRealm sharedRealm, Table table) {

            // Six matches the six lookups below and the six names in FIELD_NAMES.
            super(6);

            // Each lookup names a field with its expected type. The same name and type pairs are
            // checked again in validateTable and declared in createExpectedObjectSchemaInfo, so
            // changing a field means changing all three places.
            this.realmIdIndex = a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.actionTypeNameIndex = a(table, "actionTypeName", RealmFieldType.STRING);
            this.actionParamsIndex = a(table, "actionParams", RealmFieldType.STRING);

        }

        /**
         * super receives the mutability flag, and a(src, this) then fills the six index fields
         * from src.
         */
        LocationColumnInfo(ColumnInfo src, boolean mutableColumnInfo) {

            super(src, mutableColumnInfo);
            a(src, this);

        }

        /**
         * Produces a copy for the base class: a fresh LocationColumnInfo built by the copy
         * constructor with the requested flag.
         */
        @Override
        protected final ColumnInfo a(boolean mutableColumnInfo) {
            return new LocationColumnInfo(this, mutableColumnInfo);
        }

        /**
         * Both arguments are cast to LocationColumnInfo, so column info of any other class raises
         * ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {

            final LocationColumnInfo src = (LocationColumnInfo) rawSrc;
            final LocationColumnInfo dst = (LocationColumnInfo) rawDst;

            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.nameIndex = src.nameIndex;
            dst.actionTypeNameIndex = src.actionTypeNameIndex;
            dst.actionParamsIndex = src.actionParamsIndex;

        }

    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands this same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * The unmodifiable list keeps the fields in the same order as the column info lookups and the
     * schema builder calls.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldsNames = new ArrayList<>();
        fieldsNames.add("realmId");
        fieldsNames.add("dataSources");
        fieldsNames.add("confirmed");
        fieldsNames.add("name");
        fieldsNames.add("actionTypeName");
        fieldsNames.add("actionParams");
        FIELD_NAMES = Collections.unmodifiableList(fieldsNames);
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor, and also equals
     * and hashCode, dereferences proxyState, so injection has to happen first.
     */
    private LocationColumnInfo columnInfo;
    private ProxyState<PendingRecord> proxyState;

    /**
     * copyOrUpdate creates instances only after it has filled the shared object context for the
     * row they will wrap.
     */
    LocationProxy() {
        proxyState.f();
    }

    @Override
    public void realm$injectObjectContext() {

        // Returns early on a second call. The state and column info set by the first call are kept
        // even if the context now holds other values.
        if (this.proxyState != null) {
            return;
        }

        // This is the same context object that copyOrUpdate fills through objectContext.a(...)
        // just before calling new LocationProxy(). Here its c() value becomes the column info, and
        // its a(), b(), d() and e() values are handed to the new ProxyState in that order.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cast requires the context to hold a LocationColumnInfo; any other column info raises
        // ClassCastException.
        this.columnInfo = (LocationColumnInfo) context.c();
        this.proxyState = new ProxyState<PendingRecord>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());

    }

    /**
     * First calls e() on proxyState.a(), then reads the string at realmIdIndex from the row that
     * proxyState.b() returns. The other getters follow the same two steps for their own column and
     * type.
     */
    public String realmGet$realmId() {

        proxyState.a().e();
        return proxyState.b().k(columnInfo.realmIdIndex);

    }

    /**
     * Acts only when proxyState.e() is false: it then calls e() on proxyState.a() and throws
     * RealmException, so realmId cannot be reassigned through this proxy. copy supplies the key
     * through realm.a instead of through this setter.
     */
    public void realmSet$realmId(String value) {

        //do not set PrimaryKey field after created in Realm

        if (!proxyState.e()) {

            proxyState.a().e();
            throw new RealmException(
                    "Primary key field 'realmId' cannot be changed after object was created."
            );

        }

    }

    @SuppressWarnings("cast")
    public int realmGet$dataSources() {

        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);

    }

    /**
     * Has two write paths. When proxyState.e() is false, it calls e() on proxyState.a() and sets
     * the value through the row from proxyState.b(). Otherwise, and only if proxyState.c() is
     * true, it writes through row.b(), passing the row's c() value and a final true flag. When e()
     * is true and c() is false, nothing is written. The other non-key setters share this shape.
     */
    public void realmSet$dataSources(int value) {

        if (!proxyState.e()) {

            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);

        } else if (proxyState.c()) {

            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);

        }

    }

    public boolean realmGet$confirmed() {

        proxyState.a().e();
        return proxyState.b().g(columnInfo.confirmedIndex);

    }

    /**
     * Uses the same two write paths as realmSet$dataSources, applied to the boolean column.
     */
    public void realmSet$confirmed(boolean value) {

        if (!proxyState.e()) {

            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);

        } else if (proxyState.c()) {

            final Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);

        }

    }

    public String realmGet$name() {

        proxyState.a().e();
        return proxyState.b().k(columnInfo.nameIndex);

    }

    /**
     * name may not be null. Both write paths throw IllegalArgumentException before touching the
     * row, which matches validateTable rejecting a nullable 'name' column. When e() is true and
     * c() is false, neither branch runs, so even null passes without an error.
     */
    public void realmSet$name(String value) {

        if (!proxyState.e()) {

            proxyState.a().e();
            if (null == value) {

                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");

            }

            proxyState.b().a(columnInfo.nameIndex, value);

        } else if (proxyState.c()) {

            final Row row = proxyState.b();
            if (null != value) {

                row.b().a(columnInfo.nameIndex, row.c(), value, true);

            } else {

                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");

            }

        }

    }

    public String realmGet$actionTypeName() {

        proxyState.a().e();
        return proxyState.b().k(columnInfo.actionTypeNameIndex);

    }

    /**
     * Unlike name, this field accepts null. The first path clears the column with b().c(index).
     * The second path calls the three-argument row.b().a form, passing the row's c() value but no
     * value argument.
     */
    public void realmSet$actionTypeName(String value) {

        if (!proxyState.e()) {

            proxyState.a().e();
            if (null == value) {

                proxyState.b().c(columnInfo.actionTypeNameIndex);

            } else {

                proxyState.b().a(columnInfo.actionTypeNameIndex, value);

            }

        } else if (proxyState.c()) {

            final Row row = proxyState.b();
            if (null != value) {

                row.b().a(columnInfo.actionTypeNameIndex, row.c(), value, true);

            } else {

                row.b().a(columnInfo.actionTypeNameIndex, row.c(), true);

            }

        }

    }

    public String realmGet$actionParams() {

        proxyState.a().e();
        return proxyState.b().k(columnInfo.actionParamsIndex);

    }

    /**
     * Handles null the same way as realmSet$actionTypeName, applied to actionParams.
     */
    public void realmSet$actionParams(String value) {

        if (!proxyState.e()) {

            proxyState.a().e();
            if (null == value) {

                proxyState.b().c(columnInfo.actionParamsIndex);

            } else {

                proxyState.b().a(columnInfo.actionParamsIndex, value);

            }

        } else if (proxyState.c()) {

            final Row row = proxyState.b();
            if (null != value) {

                row.b().a(columnInfo.actionParamsIndex, row.c(), value, true);

            } else {

                row.b().a(columnInfo.actionParamsIndex, row.c(), true);

            }

        }

    }

    /**
     * Declares class "Location" with six fields, in FIELD_NAMES order. The first two boolean flags
     * are set only for realmId, which is the field validateTable checks for a primary key and an
     * index. The last flag is true for the four fields that validateTable rejects when nullable.
     * It is false for actionTypeName and actionParams, which validateTable requires to be
     * nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {

        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Location");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("actionTypeName", RealmFieldType.STRING, false, false, false);
        builder.a("actionParams", RealmFieldType.STRING, false, false, false);
        return builder.a();

    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Checks that the stored table matches the fields, types, nullability and primary key of this class.
    public static LocationColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {

        // The table name looked up here is the same literal that getTableName returns.
        if (!sharedRealm.a("class_Location")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "The 'Location' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.b("class_Location");
        final long columnCount = table.c();
        // Fewer than six columns always fails. More than six fails unless allowExtraColumns is
        // true, in which case a warning is logged and validation continues. Example: seven columns
        // with allowExtraColumns true logs "expected 6 but was 7" and goes on to the per-field
        // checks, which look only at the six named fields.
        if (columnCount != 6L) {
            if (columnCount < 6L) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is more than expected - expected 6 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 6 but was %1$d", Long.valueOf(columnCount));
        }
        // Built over every column, extra ones included, then looked up by the six field names. A
        // field absent from the map fails with the 'Missing field' message; a different stored
        // type fails with 'Invalid type'.
        final Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i += 1L) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Resolved after the count check, so the primary key and nullability checks below can use
        // these indexes.
        final LocationColumnInfo columnInfo = new LocationColumnInfo(sharedRealm, table);

        // The key checks run before the per-field checks. The table must report a primary key, and
        // table.d() must equal realmIdIndex. If it does not, the message names the column found at
        // table.d().
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Primary Key annotation definition was changed, from field " + table.c(table.d())
                    + " to field realmId");
        }

        // Each field passes three checks in order: it is present, its stored type matches, and its
        // nullability matches. realmId, dataSources, confirmed and name must not be nullable.
        // realmId also needs table.l(...) to be true for its column, and the failure message
        // speaks of a missing index.
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("dataSources")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'int' for field 'dataSources' in existing Realm file.");
        }
        if (table.b(columnInfo.dataSourcesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'dataSources' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataSources' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("confirmed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'confirmed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirmed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'boolean' for field 'confirmed' in existing Realm file.");
        }
        if (table.b(columnInfo.confirmedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'confirmed' does support null values in the existing Realm file. Use corresponding boxed type for field 'confirmed' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("actionTypeName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'actionTypeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actionTypeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'actionTypeName' in existing Realm file.");
        }
        // The nullability test is inverted for the two optional strings: a column for which
        // table.b(...) is false fails with the 'is required' message.
        if (!table.b(columnInfo.actionTypeNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'actionTypeName' is required. Either set @Required to field 'actionTypeName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("actionParams")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'actionParams' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actionParams") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'actionParams' in existing Realm file.");
        }
        if (!table.b(columnInfo.actionParamsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'actionParams' is required. Either set @Required to field 'actionParams' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every check has passed. The returned indexes follow this particular
        // file's column order.
        return columnInfo;

    }

    /**
     * The same literal that validateTable looks up: a class_ prefix followed by the schema name
     * "Location".
     */
    public static String getTableName() {
        return "class_Location";
    }

    /**
     * Checks run in a fixed order. First it rejects a proxy from a realm whose c field differs.
     * Next it returns an object already managed by a realm with the same h() unchanged, then
     * returns a cached copy. Only after that, when update is true, does it look for an existing
     * row by realmId.
     */
    @SuppressWarnings("cast")
    public static PendingRecord copyOrUpdate(Realm realm, PendingRecord realmObject, boolean update,
                                           Map<RealmModel, RealmObjectProxy> cache) {

        // Throws only for a proxy with a non-null proxyState.a() whose c differs from realm.c.
        // Unmanaged objects, whose a() is null, skip both this check and the next one.
        if (realmObject instanceof RealmObjectProxy
                && ((RealmObjectProxy) realmObject).realm$getProxyState().a() != null
                && ((RealmObjectProxy) realmObject).realm$getProxyState().a().c != realm.c) {

            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");

        }

        // An object already managed by a realm whose h() equals this realm's is returned as-is,
        // with no copy and no cache entry.
        if (realmObject instanceof RealmObjectProxy
                && ((RealmObjectProxy) realmObject).realm$getProxyState().a() != null
                && ((RealmObjectProxy) realmObject).realm$getProxyState().a().h().equals(realm.h())) {

            return realmObject;

        }

        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cache maps each source object to the copy made from it in this pass, so a source met
        // twice yields one managed object.
        final RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (PendingRecord) cachedRealmObject;
        }

        LocationProxy resultRealmObject = null;
        boolean canUpdate = update;
        // update asks to reuse a row with the same realmId. table.a(pkColumnIndex, key) returns -1
        // when no such row exists, which turns canUpdate off so the object is copied into a new
        // row instead.
        if (canUpdate) {

            final Table table = realm.b(PendingRecord.class);
            final long pkColumnIndex =
                    table.d();
            final String primaryKeyValue =
                    ((LocationRealmProxyInterface) realmObject).realmGet$realmId();
            final long rowIndex =
                    table.a(pkColumnIndex, primaryKeyValue);
            if (rowIndex != -1L) {

                try {

                    // The row, column info and flags go into the shared context before the proxy
                    // is constructed, because realm$injectObjectContext reads them from that
                    // context. f() in the finally block runs whether or not construction throws.
                    objectContext.a(
                            realm,
                            table.g(rowIndex),
                            realm.f_3.c(PendingRecord.class),
                            false,
                            Collections.<String>emptyList()
                    );

                    resultRealmObject = new LocationProxy();

                    cache.put(realmObject, (RealmObjectProxy) resultRealmObject);

                } finally {

                    objectContext.f();

                }

            } else {

                canUpdate = false;

            }

        }

        // Example: with update true and the realmId found, the existing proxy has its other five
        // fields overwritten by updateUnmanaged. With update false, or the realmId not found, copy
        // creates a new row.
        return (canUpdate)
                ? updateUnmanaged(realm, resultRealmObject, realmObject, cache)
                : copy(realm, realmObject, update, cache);

    }

    /**
     * The row is created through realm.a with realmId as the key argument, so realmId is never set
     * through a setter here.
     */
    public static PendingRecord copy(Realm realm, PendingRecord newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {

        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PendingRecord) cachedRealmObject;
        }

        final PendingRecord realmObject =
                realm.a(
                        PendingRecord.class,
                        ((LocationRealmProxyInterface) newObject).realmGet$realmId(),
                        false,
                        Collections.<String>emptyList());

        // The cache entry is made before the fields are copied, so a caller sharing the map sees
        // the new object at once. The cast requires realm.a to return a RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final LocationRealmProxyInterface realmObjectSouce = (LocationRealmProxyInterface) newObject;
        final LocationRealmProxyInterface realmObjectCopy = (LocationRealmProxyInterface) realmObject;

        // The other five values pass through the setters, so each setter's own checks apply, such
        // as the null check on name.
        realmObjectCopy.realmSet$dataSources(
                (int) realmObjectSouce.realmGet$dataSources());
        realmObjectCopy.realmSet$confirmed(
                (boolean) realmObjectSouce.realmGet$confirmed());
        realmObjectCopy.realmSet$name(
                (String) realmObjectSouce.realmGet$name());
        realmObjectCopy.realmSet$actionTypeName(
                (String) realmObjectSouce.realmGet$actionTypeName());
        realmObjectCopy.realmSet$actionParams(
                (String) realmObjectSouce.realmGet$actionParams());
        return realmObject;

    }

    /**
     * Writes straight through Table native calls instead of creating proxies, and returns the row
     * index. An object already managed by a realm with the same h() simply returns its own row's
     * c() value.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, PendingRecord object,
            Map<RealmModel, Long> cache) {

        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realm$getProxyState().a() != null
                && ((RealmObjectProxy) object).realm$getProxyState().a().h().equals(realm.h())) {

            return ((RealmObjectProxy) object).realm$getProxyState().b().c();

        }

        final Table table = realm.b(PendingRecord.class);
        final long tableNativePtr = table.getNativePtr();
        final LocationColumnInfo columnInfo =
                (LocationColumnInfo) realm.f_3.c(PendingRecord.class);
        final long pkColumnIndex = table.d();
        long rowIndex = -1L;

        // A null realmId skips the lookup, which leaves rowIndex at -1, so OsObject.b is called
        // with a null key.
        final String primaryKeyValue = ((LocationRealmProxyInterface) object).realmGet$realmId();
        if (null != primaryKeyValue) {

            rowIndex = Table.nativeFindFirstString(
                    tableNativePtr, pkColumnIndex, (String) primaryKeyValue);

        }

        // When the lookup gives -1, rowIndex becomes OsObject.b(table, key). When a row was found,
        // the key is passed to Table.a, and if that call returns, the found row's fields are
        // written below.
        if (rowIndex == -1L) {

            rowIndex = OsObject.b(table, primaryKeyValue);

        } else {

            Table.a((Object) primaryKeyValue);

        }
        // The source object is cached with its row index before any field is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex,
                ((LocationRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex,
                ((LocationRealmProxyInterface) object).realmGet$confirmed(), false);

        final String nameValue =
                ((LocationRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped rather than written, so a reused row keeps its earlier value in
        // that column; insertOrUpdate writes null instead.
        if (null != nameValue) {

            Table.nativeSetString(
                    tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);

        }

        final String actionTypeNameValue =
                ((LocationRealmProxyInterface) object).realmGet$actionTypeName();
        if (null != actionTypeNameValue) {

            Table.nativeSetString(
                    tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, actionTypeNameValue, false);

        }

        final String actionParamsValue =
                ((LocationRealmProxyInterface) object).realmGet$actionParams();
        if (null != actionParamsValue) {

            Table.nativeSetString(
                    tableNativePtr, columnInfo.actionParamsIndex, rowIndex, actionParamsValue, false);

        }

        return rowIndex;

    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column index are fetched
     * once for the whole iterator. Objects already in the cache are skipped. Objects managed by a
     * realm with the same h() are cached with their own row's c() value and are not written.
     */
    @SuppressWarnings("cast")
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {

        final Table table = realm.b(PendingRecord.class);
        final long tableNativePtr = table.getNativePtr();
        final LocationColumnInfo columnInfo =
                (LocationColumnInfo) realm.f_3.c(PendingRecord.class);
        final long pkColumnIndex = table.d();

        PendingRecord object = null;
        while (objects.hasNext()) {
            // Every element is cast to PendingRecord, so an element of another model class raises
            // ClassCastException.
            object = (PendingRecord) objects.next();
            if (!cache.containsKey(object)) {

                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realm$getProxyState().a() != null
                        && ((RealmObjectProxy) object).realm$getProxyState().a().h().equals(realm.h())) {

                    cache.put(object, ((RealmObjectProxy) object).realm$getProxyState().b().c());
                    continue;

                }

                long rowIndex = -1L;

                final String primaryKeyValue = ((LocationRealmProxyInterface) object).realmGet$realmId();
                if (null != primaryKeyValue) {

                    rowIndex = Table.nativeFindFirstString(
                            tableNativePtr, pkColumnIndex, (String) primaryKeyValue);

                }

                // Same rule as the single insert: create when the lookup gives -1; otherwise pass
                // the key to Table.a before writing the found row.
                if (rowIndex == -1L) {

                    rowIndex = OsObject.b(table, primaryKeyValue);

                } else {

                    Table.a((Object) primaryKeyValue);

                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex,
                        ((LocationRealmProxyInterface) object).realmGet$dataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex,
                        ((LocationRealmProxyInterface) object).realmGet$confirmed(), false);

                final String nameValue =
                        ((LocationRealmProxyInterface) object).realmGet$name();
                // As in the single insert, a null string leaves the column as it was.
                if (null != nameValue) {

                    Table.nativeSetString(
                            tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);

                }

                final String actionTypeNameValue =
                        ((LocationRealmProxyInterface) object).realmGet$actionTypeName();
                if (null != actionTypeNameValue) {

                    Table.nativeSetString(
                            tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, actionTypeNameValue, false);

                }

                final String actionParamsValue =
                        ((LocationRealmProxyInterface) object).realmGet$actionParams();
                if (null != actionParamsValue) {

                    Table.nativeSetString(
                            tableNativePtr, columnInfo.actionParamsIndex, rowIndex, actionParamsValue, false);

                }

            }

        }

    }

    /**
     * Differs from insert in two ways. A found row is reused without calling Table.a, and each
     * null string is written with nativeSetNull, so the row ends up matching the object field for
     * field. Example: a stored actionParams "x" with a source value of null becomes null here, but
     * stays "x" after insert.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, PendingRecord object,
            Map<RealmModel, Long> cache) {

        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realm$getProxyState().a() != null
                && ((RealmObjectProxy) object).realm$getProxyState().a().h().equals(realm.h())) {

            return ((RealmObjectProxy) object).realm$getProxyState().b().c();

        }

        final Table table = realm.b(PendingRecord.class);
        final long tableNativePtr = table.getNativePtr();
        final LocationColumnInfo columnInfo =
                (LocationColumnInfo) realm.f_3.c(PendingRecord.class);
        final long pkColumnIndex = table.d();
        long rowIndex = -1L;

        final String primaryKeyValue = ((LocationRealmProxyInterface) object).realmGet$realmId();
        if (null != primaryKeyValue) {

            rowIndex = Table.nativeFindFirstString(
                    tableNativePtr, pkColumnIndex, (String) primaryKeyValue);

        }

        if (rowIndex == -1L) {

            rowIndex = OsObject.b(table, primaryKeyValue);

        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex,
                ((LocationRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex,
                ((LocationRealmProxyInterface) object).realmGet$confirmed(), false);

        final String nameValue = ((LocationRealmProxyInterface) object).realmGet$name();
        if (null != nameValue) {

            Table.nativeSetString(
                    tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);

        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);

        }

        final String actionTypeNameValue =
                ((LocationRealmProxyInterface) object).realmGet$actionTypeName();
        if (null != actionTypeNameValue) {

            Table.nativeSetString(
                    tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, actionTypeNameValue, false);

        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, false);

        }

        final String actionParamsValue =
                ((LocationRealmProxyInterface) object).realmGet$actionParams();
        if (null != actionParamsValue) {

            Table.nativeSetString(
                    tableNativePtr, columnInfo.actionParamsIndex, rowIndex, actionParamsValue, false);

        } else {

            Table.nativeSetNull(tableNativePtr, columnInfo.actionParamsIndex, rowIndex, false);

        }

        return rowIndex;

    }

    /**
     * Combines the setup and skipping rules of the bulk insert with the overwrite rules of the
     * single insertOrUpdate.
     */
    @SuppressWarnings("cast")
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {

        final Table table = realm.b(PendingRecord.class);
        final long tableNativePtr = table.getNativePtr();
        final LocationColumnInfo columnInfo =
                (LocationColumnInfo) realm.f_3.c(PendingRecord.class);
        final long pkColumnIndex = table.d();

        PendingRecord object = null;
        while (objects.hasNext()) {
            object = (PendingRecord) objects.next();
            if (!cache.containsKey(object)) {

                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realm$getProxyState().a() != null
                        && ((RealmObjectProxy) object).realm$getProxyState().a().h().equals(realm.h())) {

                    cache.put(object, ((RealmObjectProxy) object).realm$getProxyState().b().c());
                    continue;

                }

                long rowIndex = -1L;

                final String primaryKeyValue = ((LocationRealmProxyInterface) object).realmGet$realmId();
                if (null != primaryKeyValue) {

                    rowIndex = Table.nativeFindFirstString(
                            tableNativePtr, pkColumnIndex, (String) primaryKeyValue);

                }

                // A found row is reused directly, with no call to Table.a.
                if (rowIndex == -1L) {

                    rowIndex = OsObject.b(table, primaryKeyValue);

                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex,
                        ((LocationRealmProxyInterface) object).realmGet$dataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex,
                        ((LocationRealmProxyInterface) object).realmGet$confirmed(), false);

                final String nameValue =
                        ((LocationRealmProxyInterface) object).realmGet$name();
                if (null != nameValue) {

                    Table.nativeSetString(
                            tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);

                } else {

                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);

                }

                final String actionTypeNameValue =
                        ((LocationRealmProxyInterface) object).realmGet$actionTypeName();
                if (null != actionTypeNameValue) {

                    Table.nativeSetString(
                            tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, actionTypeNameValue, false);

                } else {

                    Table.nativeSetNull(tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, false);

                }

                final String actionParamsValue =
                        ((LocationRealmProxyInterface) object).realmGet$actionParams();
                if (null != actionParamsValue) {

                    Table.nativeSetString(
                            tableNativePtr, columnInfo.actionParamsIndex, rowIndex, actionParamsValue, false);

                } else {

                    Table.nativeSetNull(tableNativePtr, columnInfo.actionParamsIndex, rowIndex, false);

                }

            }

        }

    }

    /**
     * Builds an unmanaged PendingRecord holding the six values. Returns null when realmObject is
     * null or when currentDepth exceeds maxDepth. The cache records the depth at which each source
     * was copied.
     */
    public static PendingRecord createDetachedCopy(PendingRecord realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {

        if (currentDepth > maxDepth || null == realmObject) {

            return null;

        }

        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final PendingRecord standaloneObject;
        if (null != cachedObject) {

            // Example: a source cached at depth 2 and met again at depth 3 returns the cached copy
            // unchanged. Met at depth 1, the same copy is reused, its recorded depth is lowered to
            // 1, and its fields are rewritten below.
            if (currentDepth >= cachedObject.a) {

                return (PendingRecord) cachedObject.b;

            } else {

                standaloneObject = (PendingRecord) cachedObject.b;
                cachedObject.a = currentDepth;

            }

        } else {

            // A new copy is cached with the current depth before its fields are filled.
            standaloneObject = new PendingRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(
                    currentDepth, standaloneObject));

        }

        // The casts require PendingRecord, including the plain instance created above, to
        // implement LocationRealmProxyInterface. realmId is copied as well, through
        // realmSet$realmId on the unmanaged copy.
        final LocationRealmProxyInterface standaloneObjectProxy =
                (LocationRealmProxyInterface) standaloneObject;
        final LocationRealmProxyInterface realmObjectProxy =
                (LocationRealmProxyInterface) realmObject;
        standaloneObjectProxy.realmSet$realmId(realmObjectProxy.realmGet$realmId());
        standaloneObjectProxy.realmSet$dataSources(realmObjectProxy.realmGet$dataSources());
        standaloneObjectProxy.realmSet$confirmed(realmObjectProxy.realmGet$confirmed());
        standaloneObjectProxy.realmSet$name(realmObjectProxy.realmGet$name());
        standaloneObjectProxy.realmSet$actionTypeName(realmObjectProxy.realmGet$actionTypeName());
        standaloneObjectProxy.realmSet$actionParams(realmObjectProxy.realmGet$actionParams());
        return standaloneObject;

    }

    /**
     * Copies the five non-key fields from newObject onto realmObject and returns realmObject.
     * realmObject is the proxy that copyOrUpdate built for the row with the same realmId, so the
     * key needs no update.
     */
    static PendingRecord updateUnmanaged(Realm realm, PendingRecord realmObject, PendingRecord newObject,
            Map<RealmModel, RealmObjectProxy> cache) {

        final LocationRealmProxyInterface realmObjectTarget = (LocationRealmProxyInterface) realmObject;
        final LocationRealmProxyInterface realmObjectSource = (LocationRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
        realmObjectTarget.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$actionTypeName(realmObjectSource.realmGet$actionTypeName());
        realmObjectTarget.realmSet$actionParams(realmObjectSource.realmGet$actionParams());
        return realmObject;

    }

    /**
     * Returns "Invalid object" when bo.b(this) is false. Otherwise it lists the six fields, for
     * example Location =
     * proxy[{realmId:a},{dataSources:3},{confirmed:true},{name:n},{actionTypeName:null},{actionParams:null}].
     * The explicit "null" for the two optional strings gives the same text that
     * StringBuilder.append already prints for a null String.
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {

        if (!bo.b(this)) {

            return "Invalid object";

        }
        final StringBuilder stringBuilder = new StringBuilder("Location = proxy[");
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
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionTypeName:");
        stringBuilder.append(realmGet$actionTypeName() != null ? realmGet$actionTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionParams:");
        stringBuilder.append(realmGet$actionParams() != null ? realmGet$actionParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();

    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realm$getProxyState() {
        return proxyState;
    }

    /**
     * Hashes the three values that equals compares: the realm name from proxyState.a().h(), the
     * name from the row's table j(), and the row index. A null name counts as 0. The long index is
     * folded as index ^ (index >>> 32) and then cast to int. For example, index 5 adds 5, while
     * index 4294967297 folds to 4294967296, whose int cast is 0.
     */
    @Override
    public int hashCode() {

        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;

    }

    /**
     * Two proxies are equal when their realm names, table names and row indexes all match, with a
     * null name matching only null. getClass() must match exactly, so a plain PendingRecord
     * holding identical values never equals a proxy.
     */
    @Override
    public boolean equals(Object other) {

        if (this == other) {

            return true;

        } else if (null == other || getClass() != other.getClass()) {

            return false;

        } else {

            final LocationProxy otherObject = (LocationProxy) other;
            final String otherRealmName = otherObject.proxyState.a().h();
            final String realmName = proxyState.a().h();
            final String otherTableName = otherObject.proxyState.b().b().j();
            final String tableName = proxyState.b().b().j();
            final long otherRowIndex = otherObject.proxyState.b().c();
            final long rowIndex = proxyState.b().c();

            //noinspection SimplifiableIfStatement
            if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {

                return false;

            } else if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {

                return false;

            }

            return rowIndex == otherRowIndex;

        }

    }

}
