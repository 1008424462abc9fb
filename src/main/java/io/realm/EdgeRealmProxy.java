/*
 * Maps Edge objects onto rows of the "class_Edge" table, which has seven columns: the string
 * primary key realmId, two links to Node rows (source and target), and int, boolean, double and
 * string fields. Instance getters and setters read and write the current row through proxyState,
 * using column indices cached in an EdgeColumnInfo that validateTable builds once the stored table
 * matches the expected schema. Static helpers move whole objects between plain Edge instances and
 * the table: copyOrUpdate, copy and update build managed proxies, insert and insertOrUpdate write
 * native rows directly, and createDetachedCopy builds unmanaged copies down to a depth limit. Each
 * of these helpers threads a caller-supplied cache map, so an object reached twice through links
 * is handled once.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.edge.Edge;
import de.elmenex.messeapp.core.realm.edge.Node;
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
 * Extends Edge so callers can use it where an Edge is expected. Every accessor is overridden to go
 * to the table row instead of Java fields, so the inherited fields of a proxy are not read by this
 * code.
 */
public class EdgeRealmProxy extends Edge
    implements RealmObjectProxy, EdgeRealmProxyInterface {

    /**
     * Holds the table column index of each Edge field, so accessors do not look columns up by name
     * on every call. The seven index fields must stay in step with the seven names passed to
     * super(7) and with the copy method below.
     */
    static final class EdgeColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long sourceIndex;
        long targetIndex;
        long weightIndex;
        long typeStringIndex;

        /**
         * Fills each index with what a(table, name, type) returns for that field's name and
         * expected type. A field added to Edge needs a new line here, in the copy method and in
         * the schema builder, or its index stays 0.
         */
        EdgeColumnInfo(SharedRealm realm, Table table) {
            super(7);
            this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.sourceIndex = this.a(table, "source", RealmFieldType.OBJECT);
            this.targetIndex = this.a(table, "target", RealmFieldType.OBJECT);
            this.weightIndex = this.a(table, "weight", RealmFieldType.DOUBLE);
            this.typeStringIndex = this.a(table, "typeString", RealmFieldType.STRING);
        }

        /**
         * Builds a copy of src with the given mutability flag, then copies the seven indices
         * through the two-argument a below.
         */
        EdgeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new EdgeColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EdgeColumnInfo src = (EdgeColumnInfo) rawSrc;
            final EdgeColumnInfo dst = (EdgeColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.sourceIndex = src.sourceIndex;
            dst.targetIndex = src.targetIndex;
            dst.weightIndex = src.weightIndex;
            dst.typeStringIndex = src.typeStringIndex;
        }
    }

    /**
     * Built once at class load and shared by every caller of getExpectedObjectSchemaInfo. It does
     * not depend on FIELD_NAMES, so it is safe that this initializer runs before the static block
     * below.
     */
    private static final OsObjectSchemaInfo EXPECTED_SCHEMA_INFO = createExpectedObjectSchemaInfo();
    private ProxyState<Edge> proxyState;
    private EdgeColumnInfo columnInfo;
    /**
     * Read-only list whose order matches the declaration order of the index fields in
     * EdgeColumnInfo.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("source");
        fieldNames.add("target");
        fieldNames.add("weight");
        fieldNames.add("typeString");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    EdgeRealmProxy() {
        proxyState.f();
    }

    @Override
    @SuppressWarnings("cast")
    public void j() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext contextInfo = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        this.columnInfo = (EdgeColumnInfo) contextInfo.c();
        this.proxyState = new ProxyState<Edge>(this);
        this.proxyState.a(contextInfo.a());
        this.proxyState.a(contextInfo.b());
        this.proxyState.a(contextInfo.d());
        this.proxyState.a(contextInfo.e());
    }

    @Override
    public String getRealmId() {
        // Like every getter here, it first calls e() on proxyState.a() and then reads the cached
        // column of the row returned by proxyState.b().
        proxyState.a().e();
        return proxyState.b().k(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        // When proxyState.e() holds, the call is silently ignored. Otherwise it always throws
        // after the e() check, so the key of an existing row is never changed here. Copies get
        // their key when the row is created, as in copy below.
        if (proxyState.e()) {
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    public int getDataSources() {
        proxyState.a().e();
        // The column value is cast down to int. A stored value outside the int range wraps, for
        // example 4294967297 reads back as 1.
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        // The setters for scalar fields share this shape. When proxyState.e() holds, the value is
        // written only if proxyState.c() also holds, and it goes through the row's table b() at
        // row index c() with a trailing true. Otherwise the e() check runs first and the row is
        // written directly.
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    @Override
    public boolean getConfirmed() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    @Override
    public Node getSource() {
        proxyState.a().e();
        // A true result from a(sourceIndex) yields null. Otherwise the link's row from
        // m(sourceIndex) is wrapped as a Node through the realm, with false and no excluded
        // fields.
        if (proxyState.b().a(columnInfo.sourceIndex)) {
            return null;
        }
        return proxyState.a().a(Node.class,
                proxyState.b().m(columnInfo.sourceIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setSource(Node value) {
        // In the proxyState.e() path, the write is skipped when c() does not hold or when the
        // field list from d() contains "source". A value that fails RealmObject.c is first passed
        // to the realm's a(value), and its result is what gets linked.
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (proxyState.d().contains("source")) {
                    return;
                }
                Node realmVal0 = value;
                if (value != null && !RealmObject.c(value)) {
                    realmVal0 = ((Realm) proxyState.a()).a(value);
                }

                Row row = proxyState.b();
                // Null clears the link. Otherwise the value must pass RealmObject.b and belong to
                // the same realm instance, compared by reference, so an instance that is merely
                // equal still throws IllegalArgumentException.
                if (realmVal0 == null) {
                    row.o(columnInfo.sourceIndex);
                } else {
                    if(!RealmObject.b(realmVal0)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if(((RealmObjectProxy)realmVal0).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The link stores the row index of the linked Node's own row, read from its
                    // proxy state.
                    row.b().b(columnInfo.sourceIndex, row.c(), ((RealmObjectProxy)realmVal0).h_().b().c(), true);
                }
            }
        } else {
            // Outside the e() path the value is never converted: a non-null Node must pass both
            // RealmObject checks and share this realm instance, or IllegalArgumentException is
            // thrown before any write.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.sourceIndex);
            } else {
                if (!RealmObject.c(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if(!RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.sourceIndex, ((RealmObjectProxy)value).h_().b().c());
            }
        }
    }

    @Override
    public Node getTarget() {
        proxyState.a().e();
        // Same lookup as getSource, applied to the target column.
        if (proxyState.b().a(columnInfo.targetIndex)) {
            return null;
        }
        return proxyState.a().a(Node.class,
                proxyState.b().m(columnInfo.targetIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setTarget(Node value) {
        // Mirrors setSource for the target column, including the skip when d() contains "target"
        // and the conversion of a value that fails RealmObject.c.
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (proxyState.d().contains("target")) {
                    return;
                }
                Node realmVal0 = value;
                if (value != null && !RealmObject.c(value)) {
                    realmVal0 = ((Realm) proxyState.a()).a(value);
                }

                Row row = proxyState.b();
                if (realmVal0 == null) {
                    row.o(columnInfo.targetIndex);
                } else {
                    // After conversion the value must pass RealmObject.b and share this realm
                    // instance, compared by reference; null clears the link instead.
                    if(!RealmObject.b(realmVal0)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if(((RealmObjectProxy)realmVal0).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.b().b(columnInfo.targetIndex, row.c(), ((RealmObjectProxy)realmVal0).h_().b().c(), true);
                }
            }
        } else {
            // Direct path: no conversion, so an unconverted or foreign Node throws
            // IllegalArgumentException, and null clears the target link.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.targetIndex);
            } else {
                if (!RealmObject.c(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if(!RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.targetIndex, ((RealmObjectProxy)value).h_().b().c());
            }
        }
    }

    @Override
    public double getWeight() {
        proxyState.a().e();
        // Reads the double column at the cached index, with no conversion.
        return proxyState.b().i(columnInfo.weightIndex);
    }

    @Override
    public void setWeight(double value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.weightIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.weightIndex, value);
        }
    }

    @Override
    public String getTypeString() {
        proxyState.a().e();
        // Returns the stored string. validateTable rejects this column when table.b reports true
        // for it.
        return proxyState.b().k(columnInfo.typeStringIndex);
    }

    @Override
    public void setTypeString(String value) {
        // Null is rejected on both paths before anything is written. When e() holds but c() does
        // not, the call returns without checking the value at all.
        if (proxyState.e()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
                }
                row.b().a(columnInfo.typeStringIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }
            proxyState.b().a(columnInfo.typeStringIndex, value);
        }
    }

    /**
     * Describes the expected "Edge" class field by field in column order. realmId is the only
     * field given true for all three flags. The other scalar fields get false, false, true, and
     * both link fields name the "Node" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Edge");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("source", RealmFieldType.OBJECT, "Node");
        builder.a("target", RealmFieldType.OBJECT, "Node");
        builder.a("weight", RealmFieldType.DOUBLE, false, false, true);
        builder.a("typeString", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    /**
     * Returns the single instance built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_SCHEMA_INFO;
    }

    /**
     * Checks the stored "class_Edge" table against the seven expected fields and returns their
     * column indices. It throws RealmMigrationNeededException at the first mismatch, so later
     * checks run only when earlier ones pass.
     */
    public static EdgeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Edge")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Edge' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Edge");
        final long expectedColumnCount = 7;
        long foundColumnCount = table.c();
        // Fewer than 7 columns always fails. More is tolerated only with allowExtraColumns: 8
        // columns with the flag logs "expected 7 but was 8" and continues, and without it throws
        // with the same numbers.
        if (foundColumnCount != expectedColumnCount) {
            if (foundColumnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 7 but was %1$d", foundColumnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
        }

        // Map column names to their types
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < foundColumnCount; i++) {
            // Every stored column goes into the map, extra ones too. The per-field checks below
            // only ask for their own names, so an extra column never fails a check by itself.
            columnTypes.put(table.c(i), table.d(i));
        }

        // Indices are taken from the table before the field checks, so the checks below can read
        // per-column state at the resolved positions.
        final EdgeColumnInfo columnInfo = new EdgeColumnInfo(sharedRealm, table);

        // Check primary key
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
        // For realmId and the other required fields, a true result from table.b(index) is
        // rejected; the messages report the column as nullable.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // realmId must also satisfy table.l for its column, looked up again by name.
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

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

        // A link column must have type OBJECT, class_Node must exist, and the linked table must
        // pass a(...) against class_Node. The same checks repeat for target below.
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Node' for field 'source'");
        }
        if (!sharedRealm.a("class_Node")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Node' for field 'source'");
        }
        Table table_2 = sharedRealm.b("class_Node");
        if (!table.f(columnInfo.sourceIndex).a(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'source': '" + table.f(columnInfo.sourceIndex).j() + "' expected - was '" + table_2.j() + "'");
        }

        if (!columnTypes.containsKey("target")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'target' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("target") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Node' for field 'target'");
        }
        if (!sharedRealm.a("class_Node")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Node' for field 'target'");
        }
        Table table_3 = sharedRealm.b("class_Node");
        if (!table.f(columnInfo.targetIndex).a(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'target': '" + table.f(columnInfo.targetIndex).j() + "' expected - was '" + table_3.j() + "'");
        }

        // The weight and typeString checks follow the same pattern: present, correct type, and
        // table.b false at the resolved index.
        if (!columnTypes.containsKey("weight")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'weight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("weight") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'double' for field 'weight' in existing Realm file.");
        }
        if (table.b(columnInfo.weightIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'weight' does support null values in the existing Realm file. Use corresponding boxed type for field 'weight' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("typeString")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'typeString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'typeString' in existing Realm file.");
        }
        if (table.b(columnInfo.typeStringIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'typeString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'typeString' or migrate using RealmObjectSchema.setNullable().");
        }

        // Returned only after all seven fields pass their checks.
        return columnInfo;
    }

    public static String getTableName() {
        // The same name validateTable looks up.
        return "class_Edge";
    }

    @SuppressWarnings("cast")
    public static Edge copyOrUpdate(Realm realm, Edge object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.h_().a() != null && cachedRealmObject.h_().a().c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (cachedRealmObject.h_().a() != null && cachedRealmObject.h_().a().h().equals(realm.h())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Edge) cachedRealmObject;
        }

        Edge realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is found by realmId in the primary key column; -1 means no such
        // row.
        if (canUpdate) {
            Table table = realm.b(Edge.class);
            long pkColumnIndex = table.d();
            long rowIndex = table.a(pkColumnIndex, ((EdgeRealmProxyInterface)object).getRealmId());
            if (rowIndex != -1L) {
                try {
                    // objectContext carries the found row and column info while the proxy is
                    // built. f() is called on it in finally, so it runs even if construction
                    // throws.
                    objectContext.a(realm, table.g(rowIndex),
                            realm.f_3.c(Edge.class), false, Collections.<String> emptyList());
                    realmObject = new EdgeRealmProxy();
                    // Cached before update runs, so links that lead back to this object resolve to
                    // the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // No existing row, so the object falls back to copy, which still receives the
                // caller's update flag. For example, update true with realmId "e1" absent gives
                // rowIndex -1, then copy(realm, object, true, cache), so linked Nodes are still
                // copied with update.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's realmId and fills the other fields from newObject.
     * realmId is not set again, because it is passed to realm.a when the row is made.
     */
    public static Edge copy(Realm realm, Edge newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            // Already copied, return the cached object
            return (Edge) cachedRealmObject;
        }

        Edge realmObject = realm.a(Edge.class, ((EdgeRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
        // Cached before the links are followed, so any later lookup of newObject during the
        // recursive Node copies returns this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        EdgeRealmProxyInterface realmObjectSource = (EdgeRealmProxyInterface) newObject;
        EdgeRealmProxyInterface realmObjectCopy = (EdgeRealmProxyInterface) realmObject;

        realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
        realmObjectCopy.setConfirmed(realmObjectSource.getConfirmed());
        Node sourceObj = realmObjectSource.getSource();
        if (sourceObj == null) {
            realmObjectCopy.setSource(null);
        } else {
            // A Node already handled in this call is linked directly; otherwise
            // NodeRealmProxy.copyOrUpdate copies it with the same update flag.
            Node cachesource = (Node) cache.get(sourceObj);
            if (cachesource != null) {
                realmObjectCopy.setSource(cachesource);
            } else {
                realmObjectCopy.setSource(NodeRealmProxy.copyOrUpdate(realm, sourceObj, update, cache));
            }
        }
        Node targetObj = realmObjectSource.getTarget();
        if (targetObj == null) {
            realmObjectCopy.setTarget(null);
        } else {
            Node cachetarget = (Node) cache.get(targetObj);
            if (cachetarget != null) {
                realmObjectCopy.setTarget(cachetarget);
            } else {
                realmObjectCopy.setTarget(NodeRealmProxy.copyOrUpdate(realm, targetObj, update, cache));
            }
        }
        realmObjectCopy.setWeight(realmObjectSource.getWeight());
        realmObjectCopy.setTypeString(realmObjectSource.getTypeString());
        return realmObject;
    }

    /**
     * Writes object straight into a native row and returns its row index. A proxy already bound to
     * a realm with the same h() just returns its current row index, and nothing is written.
     */
    public static long insert(Realm realm, Edge object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Edge.class);
        long tableNativePtr = table.getNativePtr();
        EdgeColumnInfo columnInfo = (EdgeColumnInfo) realm.f_3.c(Edge.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((EdgeRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        // A null key skips the search and leaves rowIndex at -1, so a new row is requested from
        // OsObject.b with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row is cached before links are followed, so a Node insert that reaches this object
        // again finds its row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EdgeRealmProxyInterface)object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EdgeRealmProxyInterface)object).getConfirmed(), false);

        // A null link leaves the column untouched and a non-null link reuses a cached Node row or
        // inserts the Node first. Unlike insertOrUpdate, null values here do not clear existing
        // data.
        Node sourceObj = ((EdgeRealmProxyInterface) object).getSource();
        if (sourceObj != null) {
            Long cachesource = cache.get(sourceObj);
            if (cachesource == null) {
                cachesource = NodeRealmProxy.insert(realm, sourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, rowIndex, cachesource, false);
        }

        Node targetObj = ((EdgeRealmProxyInterface) object).getTarget();
        if (targetObj != null) {
            Long cachetarget = cache.get(targetObj);
            if (cachetarget == null) {
                cachetarget = NodeRealmProxy.insert(realm, targetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.targetIndex, rowIndex, cachetarget, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.weightIndex, rowIndex, ((EdgeRealmProxyInterface)object).getWeight(), false);

        // A null typeString writes nothing, so the column keeps whatever the row already holds.
        String realmGet$typeString = ((EdgeRealmProxyInterface)object).getTypeString();
        if (realmGet$typeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGet$typeString, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, for each element of the iterator. Elements must
     * be Edge or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(Edge.class);
        long tableNativePtr = table.getNativePtr();
        EdgeColumnInfo columnInfo = (EdgeColumnInfo) realm.f_3.c(Edge.class);
        long pkColumnIndex = table.d();
        Edge object = null;
        while (objects.hasNext()) {
            object = (Edge) objects.next();
            // Objects already in cache are skipped entirely, including their links, so duplicates
            // in the iterator are written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    // A proxy of the same realm is only recorded with its existing row index, and
                    // nothing is written.
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((EdgeRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EdgeRealmProxyInterface)object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EdgeRealmProxyInterface)object).getConfirmed(), false);

                Node sourceObj = ((EdgeRealmProxyInterface) object).getSource();
                if (sourceObj != null) {
                    Long cachesource = cache.get(sourceObj);
                    if (cachesource == null) {
                        cachesource = NodeRealmProxy.insert(realm, sourceObj, cache);
                    }
                    // Links here go through table.b with the row indices rather than
                    // nativeSetLink.
                    table.b(columnInfo.sourceIndex, rowIndex, cachesource, false);
                }

                Node targetObj = ((EdgeRealmProxyInterface) object).getTarget();
                if (targetObj != null) {
                    Long cachetarget = cache.get(targetObj);
                    if (cachetarget == null) {
                        cachetarget = NodeRealmProxy.insert(realm, targetObj, cache);
                    }
                    table.b(columnInfo.targetIndex, rowIndex, cachetarget, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.weightIndex, rowIndex, ((EdgeRealmProxyInterface)object).getWeight(), false);

                String realmGet$typeString = ((EdgeRealmProxyInterface)object).getTypeString();
                if (realmGet$typeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGet$typeString, false);
                }
            }
        }
    }

    /**
     * Like insert, but a found row is reused and fully overwritten with no extra call on the key.
     * For example, realmId "e1" found at row 4 makes all fields of row 4 follow object, and 4 is
     * returned.
     */
    public static long insertOrUpdate(Realm realm, Edge object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Edge.class);
        long tableNativePtr = table.getNativePtr();
        EdgeColumnInfo columnInfo = (EdgeColumnInfo) realm.f_3.c(Edge.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((EdgeRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EdgeRealmProxyInterface)object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EdgeRealmProxyInterface)object).getConfirmed(), false);

        Node sourceObj = ((EdgeRealmProxyInterface) object).getSource();
        if (sourceObj != null) {
            Long cachesource = cache.get(sourceObj);
            if (cachesource == null) {
                cachesource = NodeRealmProxy.insertOrUpdate(realm, sourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, rowIndex, cachesource, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceIndex, rowIndex);
        }

        Node targetObj = ((EdgeRealmProxyInterface) object).getTarget();
        if (targetObj != null) {
            Long cachetarget = cache.get(targetObj);
            if (cachetarget == null) {
                cachetarget = NodeRealmProxy.insertOrUpdate(realm, targetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.targetIndex, rowIndex, cachetarget, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.targetIndex, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.weightIndex, rowIndex, ((EdgeRealmProxyInterface)object).getWeight(), false);

        String realmGet$typeString = ((EdgeRealmProxyInterface)object).getTypeString();
        if (realmGet$typeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGet$typeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeStringIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each element of the iterator, skipping objects already
     * in cache and only caching proxies of the same realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(Edge.class);
        long tableNativePtr = table.getNativePtr();
        EdgeColumnInfo columnInfo = (EdgeColumnInfo) realm.f_3.c(Edge.class);
        long pkColumnIndex = table.d();
        Edge object = null;
        while (objects.hasNext()) {
            object = (Edge) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((EdgeRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EdgeRealmProxyInterface)object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EdgeRealmProxyInterface)object).getConfirmed(), false);

                Node sourceObj = ((EdgeRealmProxyInterface) object).getSource();
                if (sourceObj != null) {
                    Long cachesource = cache.get(sourceObj);
                    if (cachesource == null) {
                        cachesource = NodeRealmProxy.insertOrUpdate(realm, sourceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, rowIndex, cachesource, false);
                } else {
                    // Null links are cleared here too, so each updated row matches its source
                    // object.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceIndex, rowIndex);
                }

                Node targetObj = ((EdgeRealmProxyInterface) object).getTarget();
                if (targetObj != null) {
                    Long cachetarget = cache.get(targetObj);
                    if (cachetarget == null) {
                        cachetarget = NodeRealmProxy.insertOrUpdate(realm, targetObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.targetIndex, rowIndex, cachetarget, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.targetIndex, rowIndex);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.weightIndex, rowIndex, ((EdgeRealmProxyInterface)object).getWeight(), false);

                String realmGet$typeString = ((EdgeRealmProxyInterface)object).getTypeString();
                if (realmGet$typeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGet$typeString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeStringIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Edge copy whose links are followed up to maxDepth. Null input, or a
     * depth past maxDepth, returns null.
     */
    public static Edge createDetachedCopy(Edge realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        Edge unmanagedObject;
        // The cache entry keeps the copy together with the depth it was filled at.
        if (cachedObject == null) {
            unmanagedObject = new Edge();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // An entry filled at the same or a shallower depth is reused as is: cached depth 1
            // with currentDepth 2 returns it. With cached depth 2 and currentDepth 1, the same
            // object is refilled and its depth set to 1, so its links get one more level.
            if (currentDepth >= cachedObject.a) {
                return (Edge) cachedObject.b;
            }
            unmanagedObject = (Edge) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        EdgeRealmProxyInterface unmanagedCopy = (EdgeRealmProxyInterface) unmanagedObject;
        EdgeRealmProxyInterface realmSource = (EdgeRealmProxyInterface) realmObject;
        // Setters here act on a plain Edge, so realmId is copied like any other field.
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.getConfirmed());

        // Deep copy of source
        unmanagedCopy.setSource(NodeRealmProxy.createDetachedCopy(realmSource.getSource(), currentDepth + 1, maxDepth, cache));

        // Deep copy of target
        unmanagedCopy.setTarget(NodeRealmProxy.createDetachedCopy(realmSource.getTarget(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.setWeight(realmSource.getWeight());
        unmanagedCopy.setTypeString(realmSource.getTypeString());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing realmObject except realmId with newObject's values,
     * and returns realmObject itself.
     */
    static Edge update(Realm realm, Edge realmObject, Edge newObject, Map<RealmModel, RealmObjectProxy> cache) {
        EdgeRealmProxyInterface realmObjectTarget = (EdgeRealmProxyInterface) realmObject;
        EdgeRealmProxyInterface realmObjectSource = (EdgeRealmProxyInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.getConfirmed());
        Node sourceObj = realmObjectSource.getSource();
        if (sourceObj == null) {
            realmObjectTarget.setSource(null);
        } else {
            Node cachesource = (Node) cache.get(sourceObj);
            if (cachesource != null) {
                realmObjectTarget.setSource(cachesource);
            } else {
                // Uncached links are always copied with update true, whatever flag the outer
                // copyOrUpdate received.
                realmObjectTarget.setSource(NodeRealmProxy.copyOrUpdate(realm, sourceObj, true, cache));
            }
        }
        Node targetObj = realmObjectSource.getTarget();
        if (targetObj == null) {
            realmObjectTarget.setTarget(null);
        } else {
            Node cachetarget = (Node) cache.get(targetObj);
            if (cachetarget != null) {
                realmObjectTarget.setTarget(cachetarget);
            } else {
                realmObjectTarget.setTarget(NodeRealmProxy.copyOrUpdate(realm, targetObj, true, cache));
            }
        }
        realmObjectTarget.setWeight(realmObjectSource.getWeight());
        // setTypeString throws IllegalArgumentException for null in its direct path, before the
        // row is changed.
        realmObjectTarget.setTypeString(realmObjectSource.getTypeString());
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
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to 32 bits by XOR of its high and low halves. For example, 5
        // gives 5, and 4294967299 gives 4294967299 ^ 1 = 4294967298, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
