/*
 * Maps DataLink objects onto a six-column "Link" table keyed by the string field realmId, with the
 * columns dataSources, confirmed, linkText, type and param. LinkColumnInfo holds each column's
 * index, validateTable checks a stored table against the expected layout and returns such an index
 * set, and the instance getters and setters read and write this proxy's row through those indices.
 * The static copy, copyOrUpdate, update, insert and insertOrUpdate paths write outside objects
 * into a Realm, matching existing rows by realmId, while createDetachedCopy fills a new DataLink
 * from a row. Each static path uses a caller-supplied cache so that an object met twice in one
 * call maps to one row or one copy.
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

import de.elmenex.messeapp.core.realm.jobs.DataLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinkRealmProxy extends DataLink implements RealmObjectProxy, LinkRealmProxyInterface {

    // Column indices of the "Link" table.
    static final class LinkColumnInfo extends ColumnInfo {
        /**
         * One index per column, in the same order as fieldNames and the expected schema; every
         * getter, setter and native write below addresses its column through these values, so they
         * must match the table the proxy's row belongs to.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long linkTextIndex;
        long typeIndex;
        long paramIndex;

        /**
         * Passes 6 to the super constructor, the same count as the six index fields, then fills
         * each field from a(table, name, type) with the column's name and expected RealmFieldType.
         */
        LinkColumnInfo(SharedRealm realm, Table table) {
            super(6);
            this.realmIdIndex = a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.linkTextIndex = a(table, "linkText", RealmFieldType.STRING);
            this.typeIndex = a(table, "type", RealmFieldType.STRING);
            this.paramIndex = a(table, "param", RealmFieldType.STRING);
        }

        /**
         * a(src, this) dispatches to the final override below, so the new instance receives all
         * six of src's indices; src must be a LinkColumnInfo or that override's cast throws
         * ClassCastException.
         */
        LinkColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Builds a copy through the (ColumnInfo, boolean) constructor, so the copy carries the
         * same six indices as this instance.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new LinkColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to LinkColumnInfo, and all six indices are copied field by
         * field; a seventh column would need a line here as well as in both constructors.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LinkColumnInfo src = (LinkColumnInfo) rawSrc;
            final LinkColumnInfo dst = (LinkColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.linkTextIndex = src.linkTextIndex;
            dst.typeIndex = src.typeIndex;
            dst.paramIndex = src.paramIndex;
        }
    }

    /**
     * Assigned together with proxyState in j(); the accessors read it, so it must be set before
     * any getter or setter runs.
     */
    private LinkColumnInfo columnInfo;
    /**
     * Left null until j() runs; j() uses that null to tell whether it has already set up this
     * proxy.
     */
    private ProxyState<DataLink> proxyState;
    /**
     * Built once when the class loads, by the private builder method below, and handed out
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Wrapped with Collections.unmodifiableList, so callers that receive this list cannot add or
     * remove names.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("realmId");
        names.add("dataSources");
        names.add("confirmed");
        names.add("linkText");
        names.add("type");
        names.add("param");
        fieldNames = Collections.unmodifiableList(names);
    }

    LinkRealmProxy() {
        proxyState.f();
    }

    /**
     * Runs its setup once: a later call sees the non-null proxyState and returns, so the first
     * context's values stay in place. columnInfo is taken from context.c() and cast, which throws
     * ClassCastException if that value is not a LinkColumnInfo.
     */
    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }

        final io.realm.a_2.b_2 context = io.realm.a_2.g.get();
        this.columnInfo = (LinkColumnInfo) ((ColumnInfo) context.c());
        this.proxyState = new ProxyState<DataLink>(this);
        // The four values from context.a(), b(), d() and e() are passed to proxyState in this
        // order right after it is created.
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the realmId string from the row returned by proxyState.b() at realmIdIndex;
     * proxyState.a().e() runs first on every getter and every non-e() setter path in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String b() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    /**
     * Never writes realmId: when proxyState.e() is true the method does nothing, and otherwise it
     * throws RealmException, so copy() supplies the key through realm.a instead of this setter.
     */
    @Override
    public void a(String value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int c() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    /**
     * When proxyState.e() is true the value is written through the row's b() with the row index
     * c() only if proxyState.c() is also true, and is dropped otherwise; when e() is false it goes
     * straight to the row at dataSourcesIndex.
     */
    @Override
    public void a(int value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean d() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
    }

    /**
     * Follows the same two-branch layout as the int setter, writing to confirmedIndex instead.
     */
    @Override
    public void a(boolean value) {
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
    public String e() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.linkTextIndex);
    }

    /**
     * The null check sits inside each branch, so when proxyState.e() is true and proxyState.c() is
     * false a null value is dropped without an exception. On the other branch, proxyState.a().e()
     * runs before the null check.
     */
    @Override
    public void b(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'linkText' to null.");
                }
                row.b().a(columnInfo.linkTextIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linkText' to null.");
            }
            proxyState.b().a(columnInfo.linkTextIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String f() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.typeIndex);
    }

    /**
     * Same layout and null rule as the linkText setter, applied to typeIndex.
     */
    @Override
    public void c(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
                row.b().a(columnInfo.typeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            proxyState.b().a(columnInfo.typeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String g() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.paramIndex);
    }

    /**
     * Same layout and null rule as the linkText setter, applied to paramIndex.
     */
    @Override
    public void d(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'param' to null.");
                }
                row.b().a(columnInfo.paramIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'param' to null.");
            }
            proxyState.b().a(columnInfo.paramIndex, value);
        }
    }

    /**
     * Declares the six fields under the class name "Link" in the same order as fieldNames; realmId
     * is the only entry given all three flags as true, and every entry ends with true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Link");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("linkText", RealmFieldType.STRING, false, false, true);
        builder.a("type", RealmFieldType.STRING, false, false, true);
        builder.a("param", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    // Verifies that the stored "Link" table matches the expected columns, types and primary key.
    public static LinkColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order, and the first failure throws RealmMigrationNeededException
        // carrying sharedRealm.h(): the class must exist, the column count must fit, realmId must
        // be the key column, then each field is checked in turn.
        if (!sharedRealm.a("class_Link")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Link' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Link");
        final long columnCount = table.c();
        // Example: 5 columns always throws; 7 columns is only logged when allowExtraColumns is
        // true and throws when it is false; exactly 6 skips this block.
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
        // Maps every stored column name to its stored type, extra columns included, so the
        // per-field checks below look up by name and ignore column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // The index set is built before the key checks because the key position from table.d() is
        // compared with realmIdIndex.
        final LinkColumnInfo columnInfo = new LinkColumnInfo(sharedRealm, table);

        // Only runs once table.e() returns true; the following check then requires table.d() to
        // equal realmIdIndex, and on mismatch the message names the column currently at table.d().
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        // Each of the six fields goes through up to three checks: its name is in columnTypes, its
        // stored type equals the expected RealmFieldType, and table.b on its index returns false.
        // realmId also needs table.l on its column to return true.
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // dataSources is stored as INTEGER here even though its getter returns an int.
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
        if (!columnTypes.containsKey("linkText")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'linkText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("linkText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'linkText' in existing Realm file.");
        }
        if (table.b(columnInfo.linkTextIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'linkText' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'linkText' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (table.b(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("param")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'param' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("param") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'param' in existing Realm file.");
        }
        if (table.b(columnInfo.paramIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'param' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'param' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; callers receive the indices of the stored table,
        // which can differ from a fresh layout when extra columns were allowed.
        return columnInfo;
    }

    /**
     * Same string that validateTable looks up and opens.
     */
    public static String getTableName() {
        return "class_Link";
    }

    /**
     * Picks between three results: a proxy already in cache, an update of the existing row with
     * the same realmId when update is true and such a row exists, or a fresh copy. An object whose
     * proxy state's a() is non-null and whose field c differs from realm.c is rejected first.
     */
    public static DataLink copyOrUpdate(Realm realm, DataLink object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Objects already managed by this Realm are returned as they are.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final io.realm.a_2.b_2 objectContext = io.realm.a_2.g.get();
        // The cache is keyed by the source object, so a source seen earlier in the same operation
        // returns the proxy made for it then, whatever the update flag.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DataLink) cachedRealmObject;
        } else {
            LinkRealmProxy realmObject = null;
            boolean canUpdate = update;
            // Example: update true and realmId "x" found at row 4 gives a new proxy for row 4 that
            // update() then fills; update true but no match sets canUpdate to false and falls
            // through to copy().
            if (canUpdate) {
                Table table = realm.b(DataLink.class);
                long pkColumnIndex = table.d();
                String value = ((LinkRealmProxyInterface) object).b();
                // Looks up the first row whose key column holds the source's realmId; -1 means no
                // match.
                long rowIndex = table.a(pkColumnIndex, value);
                if (rowIndex != -1L) {
                    // The finally block makes objectContext.f() follow objectContext.a(...)
                    // whether or not constructing the proxy throws, and the proxy is cached before
                    // update() runs.
                    try {
                        objectContext.a(realm, table.g(rowIndex), realm.f_3.c(DataLink.class), false, Collections.<String> emptyList());
                        realmObject = new LinkRealmProxy();
                        cache.put(object, realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // Passes the original update flag on to copy(), not canUpdate.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * The returned object comes from realm.a with the source's realmId, so the key is set at
     * creation; the five other fields are then written through the setters.
     */
    public static DataLink copy(Realm realm, DataLink newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DataLink) cachedRealmObject;
        } else {
            DataLink realmObject = realm.a(DataLink.class, ((LinkRealmProxyInterface) newObject).b(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a later lookup of the same source during
            // this operation returns this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            LinkRealmProxyInterface realmObjectSource = (LinkRealmProxyInterface) newObject;
            LinkRealmProxyInterface realmObjectCopy = (LinkRealmProxyInterface) realmObject;
            realmObjectCopy.a(realmObjectSource.c());
            realmObjectCopy.a(realmObjectSource.d());
            realmObjectCopy.b(realmObjectSource.e());
            realmObjectCopy.c(realmObjectSource.f());
            realmObjectCopy.d(realmObjectSource.g());
            return realmObject;
        }
    }

    /**
     * Writes one object's fields straight into the table with native setters and returns its row
     * index. An object already belonging to this Realm is not written; its existing row index is
     * returned instead.
     */
    public static long insert(Realm realm, DataLink object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(DataLink.class);
        long tableNativePtr = table.getNativePtr();
        LinkColumnInfo columnInfo = (LinkColumnInfo) realm.f_3.c(DataLink.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((LinkRealmProxyInterface) object).b();
        // A null realmId skips the lookup and leaves rowIndex at -1, so OsObject.b is called with
        // a null key.
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No existing row leads to OsObject.b, whose result is the row written to; when a row was
        // found, Table.a is called with the key instead and the writes below still go to the found
        // row.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the field writes, so the cache maps the object even if a
        // later native write throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((LinkRealmProxyInterface)object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((LinkRealmProxyInterface)object).d(), false);
        // Null strings are skipped here, so the column keeps whatever value it already held;
        // insertOrUpdate writes nativeSetNull in the same case.
        String realmGet$linkText = ((LinkRealmProxyInterface)object).e();
        if (realmGet$linkText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkTextIndex, rowIndex, realmGet$linkText, false);
        }
        String realmGet$type = ((LinkRealmProxyInterface)object).f();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$param = ((LinkRealmProxyInterface)object).g();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
        }
        return rowIndex;
    }

    /**
     * The same writes as insert, repeated per element, with the table, native pointer, column
     * indices and key column fetched once before the loop.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(DataLink.class);
        long tableNativePtr = table.getNativePtr();
        LinkColumnInfo columnInfo = (LinkColumnInfo) realm.f_3.c(DataLink.class);
        long pkColumnIndex = table.d();
        while (objects.hasNext()) {
            DataLink object = (DataLink) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator, or one
            // handled in an earlier call sharing this cache, is written only once.
            if(!cache.containsKey(object)) {
                // An object that already belongs to this Realm is recorded with its own row index
                // and nothing is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                String primaryKeyValue = ((LinkRealmProxyInterface) object).b();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((LinkRealmProxyInterface)object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((LinkRealmProxyInterface)object).d(), false);
                String realmGet$linkText = ((LinkRealmProxyInterface)object).e();
                if (realmGet$linkText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkTextIndex, rowIndex, realmGet$linkText, false);
                }
                String realmGet$type = ((LinkRealmProxyInterface)object).f();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$param = ((LinkRealmProxyInterface)object).g();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
                }
            }
        }
    }

    /**
     * Differs from insert in two ways: a found row is reused with no Table.a call, and a null
     * string field is written as null through nativeSetNull rather than skipped.
     */
    public static long insertOrUpdate(Realm realm, DataLink object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(DataLink.class);
        long tableNativePtr = table.getNativePtr();
        LinkColumnInfo columnInfo = (LinkColumnInfo) realm.f_3.c(DataLink.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((LinkRealmProxyInterface) object).b();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: realmId "x" already at row 7 makes every field of row 7 overwritten; an unknown
        // key gets a row from OsObject.b.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((LinkRealmProxyInterface)object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((LinkRealmProxyInterface)object).d(), false);
        String realmGet$linkText = ((LinkRealmProxyInterface)object).e();
        if (realmGet$linkText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkTextIndex, rowIndex, realmGet$linkText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkTextIndex, rowIndex, false);
        }
        String realmGet$type = ((LinkRealmProxyInterface)object).f();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$param = ((LinkRealmProxyInterface)object).g();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paramIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skip and same-Realm handling as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(DataLink.class);
        long tableNativePtr = table.getNativePtr();
        LinkColumnInfo columnInfo = (LinkColumnInfo) realm.f_3.c(DataLink.class);
        long pkColumnIndex = table.d();
        while (objects.hasNext()) {
            DataLink object = (DataLink) objects.next();
            // The containsKey test makes the first occurrence of an object win; a repeat later in
            // the iterator is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                String primaryKeyValue = ((LinkRealmProxyInterface) object).b();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((LinkRealmProxyInterface)object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((LinkRealmProxyInterface)object).d(), false);
                String realmGet$linkText = ((LinkRealmProxyInterface)object).e();
                if (realmGet$linkText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkTextIndex, rowIndex, realmGet$linkText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkTextIndex, rowIndex, false);
                }
                String realmGet$type = ((LinkRealmProxyInterface)object).f();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$param = ((LinkRealmProxyInterface)object).g();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paramIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain DataLink holding the six field values read from realmObject, reusing copies
     * through cache entries that record the depth at which each copy was made.
     */
    public static DataLink createDetachedCopy(DataLink realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies at currentDepth 0 but returns null at currentDepth 1; a null
        // source returns null at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A new copy is cached with its depth before its fields are filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DataLink unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DataLink();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a deeper level.
            if (currentDepth >= cachedObject.a) {
                // Example: a copy cached at depth 1 is returned as it is when reached again at
                // depth 1 or 2.
                return (DataLink) cachedObject.b;
            }
            // Example: a copy cached at depth 3 reached at depth 1 is refilled in place and its
            // recorded depth becomes 1, so the same instance is returned.
            unmanagedObject = (DataLink) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        LinkRealmProxyInterface unmanagedCopy = (LinkRealmProxyInterface) unmanagedObject;
        LinkRealmProxyInterface realmSource = (LinkRealmProxyInterface) realmObject;
        // realmId goes through a(String) here as well because the target was created as a plain
        // DataLink, not as a LinkRealmProxy with the overriding setter above.
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());
        unmanagedCopy.b(realmSource.e());
        unmanagedCopy.c(realmSource.f());
        unmanagedCopy.d(realmSource.g());

        return unmanagedObject;
    }

    /**
     * Copies the five non-key fields from newObject into realmObject through its setters and
     * returns realmObject; realmId is left alone because the target row was found by that same
     * key.
     */
    static DataLink update(Realm realm, DataLink realmObject, DataLink newObject, Map<RealmModel, RealmObjectProxy> cache) {
        LinkRealmProxyInterface realmObjectTarget = (LinkRealmProxyInterface) realmObject;
        LinkRealmProxyInterface realmObjectSource = (LinkRealmProxyInterface) newObject;
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        realmObjectTarget.b(realmObjectSource.e());
        realmObjectTarget.c(realmObjectSource.f());
        realmObjectTarget.d(realmObjectSource.g());
        return realmObject;
    }

    @Override
    public String toString() {
        // bo.b(this) decides between the fixed text and the field listing.
        if (!bo.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Link = proxy[");
        stringBuilder.append("{realmId:");
        // Example output: Link =
        // proxy[{realmId:x},{dataSources:3},{confirmed:true},{linkText:t},{type:y},{param:p}].
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkText:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{param:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Combines three values from the proxy state: the string from proxyState.a().h(), the table
     * name j() of the row's table, and the row index c(). equals compares the same three, so equal
     * proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        // Uses the common 17 and 31 accumulation, and a null string adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves, so row indices
        // that differ only above bit 31 still tend to hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same class, then compares the string from proxyState.a().h(), the table
     * name and the row index; two proxies for the same row are equal even though they are
     * different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LinkRealmProxy aLink = (LinkRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aLink.proxyState.a().h();
        // Null-tolerant comparison: both null counts as equal, and only one null counts as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aLink.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.b().c() == aLink.proxyState.b().c();
    }

}
