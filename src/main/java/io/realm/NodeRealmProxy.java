/*
 * Maps the Node model onto the class_Node table. Accessors read and write the row held in
 * proxyState, at column indexes cached in NodeColumnInfo. validateTable checks an existing table
 * against the six expected columns and returns those indexes. copyOrUpdate, copy and update fill
 * managed objects from a source Node, while insert, insertOrUpdate and their list forms write
 * straight into the table through its native pointer, matched by the realmId key.
 * createDetachedCopy goes the other way, and the cache maps passed through these static methods
 * make each source object be handled once per call sequence.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.edge.Node;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

public class NodeRealmProxy extends Node
    implements RealmObjectProxy, NodeRealmInterface {

    /**
     * Holds one column index per Node field: a realmId, b dataSources, c confirmed, d typeString,
     * e name, f info, each found in the table by column name rather than by position.
     */
    static final class NodeColumnInfo extends ColumnInfo {

        long a;
        long b;
        long c;
        long d;
        long e;
        long f;

        NodeColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 6 matches the six addColumnDetails calls below and the column count
            // validateTable requires.
            super(6);
            this.a = addColumnDetails(table, "realmId", RealmFieldType.STRING);
            this.b = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
            this.c = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
            this.d = addColumnDetails(table, "typeString", RealmFieldType.STRING);
            this.e = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.f = addColumnDetails(table, "info", RealmFieldType.STRING);
        }

        NodeColumnInfo(ColumnInfo src, boolean shallow) {
            super(src, shallow);
            // All six indexes are copied after super, so an instance made through copy(boolean)
            // resolves the same columns as its source.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean shallow) {
            return new NodeColumnInfo(this, shallow);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast, so passing any other ColumnInfo subclass throws
            // ClassCastException.
            final NodeColumnInfo src = (NodeColumnInfo) rawSrc;
            final NodeColumnInfo dst = (NodeColumnInfo) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Both instance fields stay null until j() assigns them, and every getter and setter
     * dereferences them without a check, so j() must run before any accessor is used.
     */
    private ProxyState<Node> proxyState;
    private NodeColumnInfo columnInfo;
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Same names in the same order as the NodeColumnInfo columns; wrapped unmodifiable because the
     * list is static and shared by every caller.
     */
    private static final List<String> fieldNames;

    static {
        List<String> names = new ArrayList<>();
        names.add("realmId");
        names.add("dataSources");
        names.add("confirmed");
        names.add("typeString");
        names.add("name");
        names.add("info");
        fieldNames = Collections.unmodifiableList(names);
    }

    NodeRealmProxy() {
        proxyState.f();
    }

    @Override
    @SuppressWarnings("cast")
    public void j() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NodeColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String getRealmId() {
        // Every getter calls proxyState.a().e() first, then reads its column from the row returned
        // by proxyState.b(), using the index cached in columnInfo.
        proxyState.a().e();
        return proxyState.b().k(columnInfo.a);
    }

    @Override
    public void setRealmId(String value) {
        // The key is never written here: when proxyState.e() is false the call throws, and when it
        // is true the value is dropped. Copy paths therefore pass realmId at creation instead of
        // through this setter.
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDataSources() {
        proxyState.a().e();
        // The stored value is narrowed to int by a cast, so whatever the column holds beyond int
        // range does not survive the read.
        return (int) proxyState.b().f(columnInfo.b);
    }

    @Override
    public void setDataSources(int value) {
        // Setters take one of two paths chosen by proxyState.e(). When it is true, the write goes
        // through the row's table with the row's index, and only if proxyState.c() is also true;
        // otherwise nothing is written. When it is false, proxyState.a().e() runs first and the
        // value is written through the row itself.
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.b, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.b, value);
        }
    }

    @Override
    public boolean getConfirmed() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.c);
    }

    @Override
    public void setConfirmed(boolean value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.c, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.c, value);
        }
    }

    @Override
    public String getTypeString() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.d);
    }

    @Override
    public void setTypeString(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                // typeString rejects null in both paths, before any write; in this path the check
                // sits inside the proxyState.c() test, so a null with c() false passes without an
                // exception.
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
                }
                row.b().a(columnInfo.d, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }
            proxyState.b().a(columnInfo.d, value);
        }
    }

    @Override
    public String getName() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.e);
    }

    @Override
    public void setName(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                // name accepts null: a null value takes a separate call that carries no value, in
                // both paths, instead of being passed as a string.
                if (value == null) {
                    row.b().a(columnInfo.e, row.c(), true);
                } else {
                    row.b().a(columnInfo.e, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.e);
            } else {
                proxyState.b().a(columnInfo.e, value);
            }
        }
    }

    @Override
    public String getInfo() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.f);
    }

    @Override
    public void setInfo(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    // info follows the same null handling as name.
                    row.b().a(columnInfo.f, row.c(), true);
                } else {
                    row.b().a(columnInfo.f, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.f);
            } else {
                proxyState.b().a(columnInfo.f, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Node");
        // Built once at class initialization. The last flag is true for the four fields
        // validateTable requires to be non-nullable and false for name and info, which it requires
        // to be nullable; realmId alone also has the first two flags set.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("typeString", RealmFieldType.STRING, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("info", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch between the stored class_Node
     * table and this model; on success returns column indexes looked up from that table. Checks
     * run in a fixed order: table present, column count, primary key, then per field presence,
     * type and the table.b result.
     */
    public static NodeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Node")){
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Node' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Node");
        final long columnCount = table.c();
        // Example: 5 columns always throws; 7 columns logs and continues when allowExtraColumns is
        // true and throws otherwise. Extra columns are tolerated only when the flag is true.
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
        for (long i = 0; i < columnCount; i++) {
            // The name-to-type map covers every stored column, extras included, so the per-field
            // checks below look fields up by name and ignore position.
            columnTypes.put(table.c(i), table.d(i));
        }

        final NodeColumnInfo columnInfo = new NodeColumnInfo(sharedRealm, table);

        // The key must be defined and must sit on the realmId column. On a mismatch the message
        // names the column the table currently uses as key, read through table.c(table.d()).
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        // As the error texts state, table.b must be false for realmId, dataSources, confirmed and
        // typeString, and true for name and info; both directions are enforced.
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Besides being the key, realmId must also carry a search index, and its column is looked
        // up here by name instead of through columnInfo.a.
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("dataSources")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'dataSources' in existing Realm file.");
        }
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'dataSources' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataSources' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("confirmed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'confirmed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirmed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'confirmed' in existing Realm file.");
        }
        if (table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'confirmed' does support null values in the existing Realm file. Use corresponding boxed type for field 'confirmed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("typeString")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'typeString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'typeString' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'typeString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'typeString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("info")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("info") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'info' in existing Realm file.");
        }
        if (!table.b(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'info' is required. Either set @Required to field 'info' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Node";
    }

    /**
     * Returns a managed Node for object. An object already managed by a Realm with the same h()
     * value comes back unchanged, and one already in cache comes back cached. With update true and
     * a row already holding the same realmId, that row is bound to a new proxy and overwritten by
     * update; in every other case copy creates a new one.
     */
    public static Node copyOrUpdate(Realm realm, Node object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).h_().a();
            // Field c of both realms is compared by reference, and any mismatch is rejected with
            // the other-thread error before any lookup is made.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Node) cachedRealmObject;
        } else {
            Node realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(Node.class);
                long pkColumnIndex = table.d();
                // table.d() supplies the key column, and a result of -1 means no row holds this
                // realmId. Example: update true, key absent, rowIndex -1, so canUpdate becomes
                // false and the object goes through copy.
                long rowIndex = table.a(pkColumnIndex, ((NodeRealmInterface) object).getRealmId());
                if (rowIndex != -1L) {
                    try {
                        // The context must be filled before new NodeRealmProxy() so the proxy's
                        // binding sees this row and column info; f() in finally runs even if
                        // construction throws.
                        objectContext.a(realm, table.g(rowIndex), realm.f_3.c(Node.class), false, Collections.<String> emptyList());
                        realmObject = new NodeRealmProxy();
                        // The new proxy is cached before update runs, so later lookups of the same
                        // source object during this sequence reuse it.
                        cache.put(object, (RealmObjectProxy) realmObject);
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
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Returns the cached proxy for a source seen before; otherwise realmId goes to realm.a and the
     * other five fields are copied through the setters.
     */
    public static Node copy(Realm realm, Node newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Node) cachedRealmObject;
        } else {
            Node realmObject = realm.a(Node.class, ((NodeRealmInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
            // The result is cached before its fields are copied, so it is registered for the
            // source even if a setter throws partway through.
            cache.put(newObject, (RealmObjectProxy) realmObject);
                NodeRealmInterface realmObjectSource = (NodeRealmInterface) newObject;
                NodeRealmInterface realmObjectCopy = (NodeRealmInterface) realmObject;
                realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
                realmObjectCopy.setConfirmed(realmObjectSource.getConfirmed());
                realmObjectCopy.setTypeString(realmObjectSource.getTypeString());
                realmObjectCopy.setName(realmObjectSource.getName());
                realmObjectCopy.setInfo(realmObjectSource.getInfo());
            return realmObject;
        }
    }

    /**
     * Writes object into class_Node and returns the row index used. An object already managed by a
     * Realm with the same h() value is not written, and its current row index is returned. Fields
     * are written in column order: dataSources, confirmed, typeString, name, info.
     */
    public static long insert(Realm realm, Node object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Node.class);
        long tableNativePtr = table.getNativePtr();
        NodeColumnInfo columnInfo = (NodeColumnInfo) realm.f_3.c(Node.class);
        long pkColumnIndex = table.d();
        String realmIdValue = ((NodeRealmInterface) object).getRealmId();
        long rowIndex = -1L;
        // A null key skips the search, so rowIndex stays -1 and OsObject.b receives the null key.
        if (realmIdValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmIdValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, realmIdValue);
        } else {
            // A found key is not reused here: it is passed to Table.a and the row index stays that
            // of the found row.
            Table.a((Object)realmIdValue);
        }
        // The source is mapped to its row before columns are written, so a list call that meets
        // the same object again skips it.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((NodeRealmInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((NodeRealmInterface) object).getConfirmed(), false);
        String realmGettypeString = ((NodeRealmInterface) object).getTypeString();
        // Null strings are skipped, so the column is left as this call found it; insertOrUpdate
        // writes null explicitly instead.
        if (realmGettypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGettypeString, false);
        }
        String realmGetname = ((NodeRealmInterface) object).getName();
        if (realmGetname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetname, false);
        }
        String realmGetinfo = ((NodeRealmInterface) object).getInfo();
        if (realmGetinfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGetinfo, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as insert, but the table, native pointer, column info and key column
     * are fetched once for the whole iterator.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Node.class);
        long tableNativePtr = table.getNativePtr();
        NodeColumnInfo columnInfo = (NodeColumnInfo) realm.f_3.c(Node.class);
        long pkColumnIndex = table.d();
        Node object = null;
        while (objects.hasNext()) {
            object = (Node) objects.next();
            // Objects already in cache are skipped, so a duplicate in the iterator, or one seen in
            // an earlier call with the same map, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String realmIdValue = ((NodeRealmInterface) object).getRealmId();
                if (realmIdValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmIdValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, realmIdValue);
                } else {
                    Table.a((Object)realmIdValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((NodeRealmInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((NodeRealmInterface) object).getConfirmed(), false);
                String realmGettypeString = ((NodeRealmInterface) object).getTypeString();
                if (realmGettypeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGettypeString, false);
                }
                String realmGetname = ((NodeRealmInterface) object).getName();
                if (realmGetname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetname, false);
                }
                String realmGetinfo = ((NodeRealmInterface) object).getInfo();
                if (realmGetinfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGetinfo, false);
                }
            }
        }
    }

    /**
     * Unlike insert, a row found by key is reused and overwritten, and null strings are written as
     * null. Example: a stored row with name "A" and a source whose name is null leaves that row's
     * name null.
     */
    public static long insertOrUpdate(Realm realm, Node object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Node.class);
        long tableNativePtr = table.getNativePtr();
        NodeColumnInfo columnInfo = (NodeColumnInfo) realm.f_3.c(Node.class);
        long pkColumnIndex = table.d();
        String realmIdValue = ((NodeRealmInterface) object).getRealmId();
        long rowIndex = -1L;
        if (realmIdValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmIdValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, realmIdValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((NodeRealmInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((NodeRealmInterface) object).getConfirmed(), false);
        String realmGettypeString = ((NodeRealmInterface) object).getTypeString();
        if (realmGettypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGettypeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGetname = ((NodeRealmInterface) object).getName();
        if (realmGetname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGetinfo = ((NodeRealmInterface) object).getInfo();
        if (realmGetinfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGetinfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The list form of insertOrUpdate, with the same cache skipping and same-Realm short cut as
     * insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Node.class);
        long tableNativePtr = table.getNativePtr();
        NodeColumnInfo columnInfo = (NodeColumnInfo) realm.f_3.c(Node.class);
        long pkColumnIndex = table.d();
        Node object = null;
        while (objects.hasNext()) {
            object = (Node) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String realmIdValue = ((NodeRealmInterface) object).getRealmId();
                if (realmIdValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmIdValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, realmIdValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((NodeRealmInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((NodeRealmInterface) object).getConfirmed(), false);
                String realmGettypeString = ((NodeRealmInterface) object).getTypeString();
                if (realmGettypeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGettypeString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String realmGetname = ((NodeRealmInterface) object).getName();
                if (realmGetname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String realmGetinfo = ((NodeRealmInterface) object).getInfo();
                if (realmGetinfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGetinfo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed Node into a new plain Node, returning null past maxDepth or for a null
     * input. The cache records the depth at which each source was first copied.
     */
    public static Node createDetachedCopy(Node realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Node unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Node();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned as is. Example:
            // first copied at depth 2 and met again at depth 1, the same plain object is refilled
            // and its recorded depth becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (Node) cachedObject.b;
            } else {
                unmanagedObject = (Node) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        NodeRealmInterface unmanagedCopy = (NodeRealmInterface) unmanagedObject;
        NodeRealmInterface realmSource = (NodeRealmInterface) realmObject;
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.getConfirmed());
        unmanagedCopy.setTypeString(realmSource.getTypeString());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setInfo(realmSource.getInfo());
        return unmanagedObject;
    }

    /**
     * The target is already matched to the source by realmId, so only the other five fields are
     * copied across, then the target is returned.
     */
    static Node update(Realm realm, Node realmObject, Node newObject, Map<RealmModel, RealmObjectProxy> cache) {
        NodeRealmInterface realmObjectTarget = (NodeRealmInterface) realmObject;
        NodeRealmInterface realmObjectSource = (NodeRealmInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.getConfirmed());
        realmObjectTarget.setTypeString(realmObjectSource.getTypeString());
        realmObjectTarget.setName(realmObjectSource.getName());
        realmObjectTarget.setInfo(realmObjectSource.getInfo());
        return realmObject;
    }

    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long index = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }
}
