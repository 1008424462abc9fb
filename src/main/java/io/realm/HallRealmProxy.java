/*
 * Maps the Hall model onto the seven-column table class_Hall of a Realm database and backs each
 * Hall accessor with a row of that table. HallColumnInfo holds the column index of each stored
 * field. j() binds a proxy to the realm, row and column info found in the current BaseRealm
 * context, and the getters and setters then read or write through proxyState using those indexes.
 * The static methods check an existing table against the expected schema, copy unmanaged Hall
 * objects into a realm, write them straight into native columns singly or in batches, and build
 * unmanaged snapshots. copyOrUpdate fills the shared context before it constructs a proxy and
 * clears it afterwards.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.hall.Hall;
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

@SuppressWarnings("all")
public class HallRealmProxy extends Hall
    implements RealmObjectProxy, HallRealmProxyInterface {

    /**
     * Column indexes of the seven stored Hall fields. They are looked up once per table and then
     * shared by every proxy that j() binds to that table.
     */
    static final class HallColumnInfo extends ColumnInfo {

        /**
         * Index of the key column; validateTable requires the table's key index, table.d(), to
         * equal this value.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long hallplanIdIndex;
        long displayNameIndex;
        long orderKeyIndex;

        /**
         * Resolves each index by field name and expected type from the given table. The 7 passed
         * to super equals the number of stored fields; stands is handled separately and gets no
         * index field.
         */
        HallColumnInfo(SharedRealm realm, Table table) {
            super(7);
            this.realmIdIndex = a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.hallplanIdIndex = a(table, "hallplanId", RealmFieldType.STRING);
            this.displayNameIndex = a(table, "displayName", RealmFieldType.STRING);
            this.orderKeyIndex = a(table, "orderKey", RealmFieldType.STRING);
            // stands has no column of its own. Only the realm and the names of the Stand class and
            // its hall field are passed, and validateTable checks class_Stand separately.
            a(realm, "stands", "Stand", "hall");
        }

        /**
         * Builds a copy of another column info and takes over its index values through a(src,
         * this). src must be a HallColumnInfo, or the cast there throws ClassCastException.
         */
        HallColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Lets the base class clone this info with the requested mutability; every clone goes
         * through the copy constructor above.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new HallColumnInfo(this, mutable);
        }

        /**
         * Copies all seven indexes one by one. A new stored field needs a line here too, or clones
         * leave its index at the default 0.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HallColumnInfo src = (HallColumnInfo) rawSrc;
            final HallColumnInfo dst = (HallColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.nameIndex = src.nameIndex;
            dst.hallplanIdIndex = src.hallplanIdIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
        }
    }

    /**
     * Both fields are assigned only in j(). Every getter and setter dereferences proxyState, so
     * calling one on an unbound proxy throws NullPointerException.
     */
    private HallColumnInfo columnInfo;
    private ProxyState<Hall> proxyState;

    /**
     * Built once when the class loads and returned unchanged by getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Lists the field names in the same order as the HallColumnInfo indexes and the schema
     * builder; the unmodifiable wrapper rejects later changes.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<>();
        names.add("realmId");
        names.add("dataSources");
        names.add("confirmed");
        names.add("name");
        names.add("hallplanId");
        names.add("displayName");
        names.add("orderKey");
        fieldNames = Collections.unmodifiableList(names);
    }

    HallRealmProxy() {
        proxyState.f();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    @SuppressWarnings("cast")
    public void j() {
        // A second call keeps the first binding, even if the context has changed since.
        if (this.proxyState != null) {
            return;
        }

        // The context must already hold this object's realm, row and column info, as copyOrUpdate
        // arranges before it constructs a proxy. The column info is cast to HallColumnInfo, so a
        // context for another class fails here.
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        this.columnInfo = (HallColumnInfo) context.c();
        this.proxyState = new ProxyState<Hall>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        // Each getter calls proxyState.a().e() before touching the row. It then reads the column
        // at its cached index and casts the raw value to the field's Java type.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        // Outside the early-return branch nothing is written: the method runs proxyState.a().e()
        // and then always throws, so realmId cannot be changed through a proxy.
        if (proxyState.e()) {
            // The primary key is only set while the object is being created
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        // Setters branch three ways. When proxyState.e() is false, the value goes through the
        // bound row. When e() is true and proxyState.c() is true, it goes through row.b() with
        // row.c() and a trailing true. When e() is true and c() is false, the call does nothing.
        if (!proxyState.e()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            // This branch addresses the column by the same cached index but also passes the row's
            // c() explicitly, unlike the first branch.
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        }
    }

    @Override
    public boolean isConfirmed() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        }
    }

    @Override
    public String getName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        // name is non-nullable, so both writing branches reject null with IllegalArgumentException
        // before any write. In the branch that writes nothing, null passes without error.
        if (!proxyState.e()) {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.b().a(columnInfo.nameIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.b().a(columnInfo.nameIndex, row.c(), value, true);
        }
    }

    @Override
    public String getHallplanId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.hallplanIdIndex);
    }

    @Override
    public void setHallplanId(String value) {
        // Same null rule and branch structure as setName, applied to the hallplanId column.
        if (!proxyState.e()) {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hallplanId' to null.");
            }
            proxyState.b().a(columnInfo.hallplanIdIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hallplanId' to null.");
            }
            row.b().a(columnInfo.hallplanIdIndex, row.c(), value, true);
        }
    }

    @Override
    public String getDisplayName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.displayNameIndex);
    }

    @Override
    public void setDisplayName(String value) {
        // Same null rule and branch structure as setName, applied to the displayName column.
        if (!proxyState.e()) {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            proxyState.b().a(columnInfo.displayNameIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            row.b().a(columnInfo.displayNameIndex, row.c(), value, true);
        }
    }

    @Override
    public String getOrderKey() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.orderKeyIndex);
    }

    @Override
    public void setOrderKey(String value) {
        // Same null rule and branch structure as setName, applied to the orderKey column.
        if (!proxyState.e()) {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            proxyState.b().a(columnInfo.orderKeyIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
        }
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Describes the Hall class to the schema as seven properties, in the same order as the
        // column indexes.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Hall");
        // realmId is the only property given true for the first two flags; every property, realmId
        // included, gets true for the last flag.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("hallplanId", RealmFieldType.STRING, false, false, true);
        builder.a("displayName", RealmFieldType.STRING, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Checks an existing class_Hall table against the Hall model and returns its column indexes.
     * Any mismatch throws RealmMigrationNeededException. The checks run in a fixed order, so the
     * first one that fails decides the message.
     */
    public static HallColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Hall")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Hall' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Hall");
        final long columnCount = table.c();
        // Fewer than seven columns always fails. More than seven fails unless allowExtraColumns is
        // true, in which case the count is only logged. For example, 9 columns with the flag set
        // continue to the named checks, which look only at the seven expected names.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Maps every column name to its type, so the checks below can test presence and type by
        // name. A name absent from the map means the field is missing.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Indexes are resolved before the field checks run, and the nullability checks below use
        // these indexes.
        final HallColumnInfo columnInfo = new HallColumnInfo(sharedRealm, table);

        // table.e() must be true and table.d() must equal the realmId index. A key on any other
        // column fails even when realmId exists, and the message names that column.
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
        // Each field is checked for presence, then type, then table.b(index) must be false.
        // realmId additionally needs table.l(...) to be true for its column.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The int field dataSources must be an INTEGER column, and its message points to a boxed
        // type when the column allows nulls.
        if (!columnTypes.containsKey("dataSources")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'dataSources' in existing Realm file.");
        }
        if (table.b(columnInfo.dataSourcesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'dataSources' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataSources' or migrate using RealmObjectSchema.setNullable().");
        }
        // The boolean field confirmed follows the same presence, type and nullability checks as
        // dataSources.
        if (!columnTypes.containsKey("confirmed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'confirmed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirmed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'confirmed' in existing Realm file.");
        }
        if (table.b(columnInfo.confirmedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'confirmed' does support null values in the existing Realm file. Use corresponding boxed type for field 'confirmed' or migrate using RealmObjectSchema.setNullable().");
        }
        // The four string fields below share one pattern: present, STRING, and not nullable.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hallplanId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'hallplanId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hallplanId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'hallplanId' in existing Realm file.");
        }
        if (table.b(columnInfo.hallplanIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'hallplanId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'hallplanId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("displayName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'displayName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'displayName' in existing Realm file.");
        }
        if (table.b(columnInfo.displayNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'displayName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'displayName' or migrate using RealmObjectSchema.setNullable().");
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

        // stands is checked through the Stand table. class_Stand must exist, and its hall column
        // must exist (an index of -1 means not found). That column must be an OBJECT or LIST
        // column, and table.a(...) must accept the table it points to.
        if (!sharedRealm.a("class_Stand")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.hall.Stand' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.hall.Hall.stands'");
        }
        final Table stand = sharedRealm.b("class_Stand");
        final long columnIndex = stand.a("hall");
        if (columnIndex == -1) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.hall.Stand.hall' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.hall.Hall.stands'");
        }
        final RealmFieldType columnType = stand.d(columnIndex);
        if (columnType != RealmFieldType.OBJECT && columnType != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.hall.Stand.hall' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.hall.Hall.stands' is not a RealmObject type");
        }
        final Table linkTable = stand.f(columnIndex);
        if (!table.a(linkTable)) {
            // The name of linkTable is put in the message so the wrong target appears in the
            // error.
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.hall.Stand.hall' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.hall.Hall.stands' has wrong type '" + linkTable.j() + "'");
        }

        return columnInfo;
    }

    /**
     * Uses the same class_ prefixed name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_Hall";
    }

    /**
     * Returns a managed Hall for object. It returns object itself when it already belongs to this
     * realm, or a cached result. With update true it updates an existing row that has the same
     * realmId; otherwise it creates a new row through copy.
     */
    public static Hall copyOrUpdate(Realm realm, Hall object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object whose realm has a different c from this realm's c is refused before any other
        // step.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).h_().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // When both realms report the same h(), object is already managed here and is returned
        // unchanged, with nothing written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // cache maps source objects to their managed counterparts, so a source met twice during
        // one copy yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Hall) cachedRealmObject;
        }
        Hall realmObject = null;
        boolean canUpdate = update;
        // Example: with update true, a realmId "a" found at row 4 binds a proxy to row 4 and
        // updates its fields. If "a" is not found, the lookup gives -1, canUpdate becomes false
        // and copy creates a new row.
        if (canUpdate) {
            Table table = realm.b(Hall.class);
            long pkColumnIndex = table.d();
            String value = ((HallRealmProxyInterface) object).getRealmId();
            long rowIndex = table.a(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    // The proxy has to be constructed while the context holds this row and column
                    // info. The finally block runs objectContext.f() even when construction
                    // throws, so the context is not carried over to the next object.
                    objectContext.a(realm, table.g(rowIndex), realm.f_3.c(Hall.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.HallRealmProxy();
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

    /**
     * The managed object is created with its realmId already given, since setRealmId on a managed
     * proxy throws. It is cached before the remaining six fields are copied through the setters.
     */
    public static Hall copy(Realm realm, Hall newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Hall) cachedRealmObject;
        } else {
            // The creation call passes false and an empty list whatever the update argument was.
            Hall realmObject = realm.a(Hall.class, ((HallRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            HallRealmProxyInterface realmObjectSource = (HallRealmProxyInterface) newObject;
            HallRealmProxyInterface realmObjectCopy = (HallRealmProxyInterface) realmObject;
            realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
            realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
            realmObjectCopy.setName(realmObjectSource.getName());
            realmObjectCopy.setHallplanId(realmObjectSource.getHallplanId());
            realmObjectCopy.setDisplayName(realmObjectSource.getDisplayName());
            realmObjectCopy.setOrderKey(realmObjectSource.getOrderKey());
            return realmObject;
        }
    }

    /**
     * Writes object straight into native columns without a proxy, records its row index in cache
     * and returns that index.
     */
    public static long insert(Realm realm, Hall object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm is not written again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Hall.class);
        long tableNativePtr = table.getNativePtr();
        HallColumnInfo columnInfo = (HallColumnInfo) realm.f_3.c(Hall.class);
        long pkColumnIndex = table.d();
        Object primaryKeyValue = ((HallRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        // A null realmId skips the lookup and leaves -1, so OsObject.b creates a new row with the
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((HallRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((HallRealmProxyInterface) object).isConfirmed(), false);
        // Null strings are skipped here, so the column keeps whatever value the row held before.
        String realmGet$name = ((HallRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$hallplanId = ((HallRealmProxyInterface) object).getHallplanId();
        if (realmGet$hallplanId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, realmGet$hallplanId, false);
        }
        String realmGet$displayName = ((HallRealmProxyInterface) object).getDisplayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        }
        String realmGet$orderKey = ((HallRealmProxyInterface) object).getOrderKey();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer, the column info and the key column are
     * read once for the whole iterator.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(Hall.class);
        long tableNativePtr = table.getNativePtr();
        HallColumnInfo columnInfo = (HallColumnInfo) realm.f_3.c(Hall.class);
        long pkColumnIndex = table.d();
        while (objects.hasNext()) {
            Hall object = (Hall) objects.next();
            // Objects already in cache are skipped, so a source repeated in the iterator is
            // written only once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put((Hall) object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((HallRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put((Hall) object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((HallRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((HallRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$name = ((HallRealmProxyInterface) object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$hallplanId = ((HallRealmProxyInterface) object).getHallplanId();
                if (realmGet$hallplanId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, realmGet$hallplanId, false);
                }
                String realmGet$displayName = ((HallRealmProxyInterface) object).getDisplayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
                }
                String realmGet$orderKey = ((HallRealmProxyInterface) object).getOrderKey();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten, and
     * null strings are written as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, Hall object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Hall.class);
        long tableNativePtr = table.getNativePtr();
        HallColumnInfo columnInfo = (HallColumnInfo) realm.f_3.c(Hall.class);
        long pkColumnIndex = table.d();
        Object primaryKeyValue = ((HallRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // A row found by key is kept and its fields are overwritten; only a missing key leads to a
        // new row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((HallRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((HallRealmProxyInterface) object).isConfirmed(), false);
        String realmGet$name = ((HallRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$hallplanId = ((HallRealmProxyInterface) object).getHallplanId();
        if (realmGet$hallplanId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, realmGet$hallplanId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, false);
        }
        String realmGet$displayName = ((HallRealmProxyInterface) object).getDisplayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        String realmGet$orderKey = ((HallRealmProxyInterface) object).getOrderKey();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and the table lookups done once
     * before the loop.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(Hall.class);
        long tableNativePtr = table.getNativePtr();
        HallColumnInfo columnInfo = (HallColumnInfo) realm.f_3.c(Hall.class);
        long pkColumnIndex = table.d();
        while (objects.hasNext()) {
            Hall object = (Hall) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put((Hall) object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((HallRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put((Hall) object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((HallRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((HallRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$name = ((HallRealmProxyInterface) object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$hallplanId = ((HallRealmProxyInterface) object).getHallplanId();
                if (realmGet$hallplanId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, realmGet$hallplanId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, false);
                }
                String realmGet$displayName = ((HallRealmProxyInterface) object).getDisplayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
                }
                String realmGet$orderKey = ((HallRealmProxyInterface) object).getOrderKey();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain Hall holding the stored values. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth; for example, depth 3 with a maximum of 2 gives null.
     */
    public static Hall createDetachedCopy(Hall realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to an entry built from the depth and the plain copy, so
        // one managed object yields a single copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        Hall unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Hall();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Example: for an entry made at depth 1, a visit at depth 2 returns the existing copy.
            // A visit at depth 0 lowers a to 0 and refills the same copy.
            if (currentDepth >= cachedObject.a) {
                return (Hall) cachedObject.b;
            }
            unmanagedObject = (Hall) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        HallRealmProxyInterface unmanagedCopy = (HallRealmProxyInterface) unmanagedObject;
        HallRealmProxyInterface realmSource = (HallRealmProxyInterface) realmObject;
        // Unlike copy and update, realmId is copied through its setter here, because the target is
        // a new plain Hall rather than a proxy.
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.isConfirmed());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setHallplanId(realmSource.getHallplanId());
        unmanagedCopy.setDisplayName(realmSource.getDisplayName());
        unmanagedCopy.setOrderKey(realmSource.getOrderKey());
        return unmanagedObject;
    }

    /**
     * Overwrites the six non-key fields of the managed target with the source's values and returns
     * the target. realmId stays as stored, and cache is not read.
     */
    static Hall update(Realm realm, Hall realmObject, Hall newObject, Map<RealmModel, RealmObjectProxy> cache) {
        HallRealmProxyInterface realmObjectTarget = (HallRealmProxyInterface) realmObject;
        HallRealmProxyInterface realmObjectSource = (HallRealmProxyInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setName(realmObjectSource.getName());
        realmObjectTarget.setHallplanId(realmObjectSource.getHallplanId());
        realmObjectTarget.setDisplayName(realmObjectSource.getDisplayName());
        realmObjectTarget.setOrderKey(realmObjectSource.getOrderKey());
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b(this) is false, no getter runs and the fixed text is returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Example: realmId "a", dataSources 2, confirmed true and strings "n", "h", "d", "o" give
        // Hall =
        // proxy[{realmId:a},{dataSources:2},{confirmed:true},{name:n},{hallplanId:h},{displayName:d},{orderKey:o}].
        StringBuilder stringBuilder = new StringBuilder("Hall = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("realmId:");
        stringBuilder.append(getRealmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataSources:");
        stringBuilder.append(getDataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("confirmed:");
        stringBuilder.append(isConfirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("hallplanId:");
        stringBuilder.append(getHallplanId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("displayName:");
        stringBuilder.append(getDisplayName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("orderKey:");
        stringBuilder.append(getOrderKey());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the binding, which is null until j() has run.
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm's h(), the table name and the row index. These are the three values
        // equals compares, so equal proxies get equal hashes.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its two halves; for row 5 this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a Hall that is not a HallRealmProxy is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        HallRealmProxy aHall = (HallRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aHall.proxyState.a().h();
        // Each string comparison treats two nulls as equal and a single null as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aHall.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies with the same realm and table but different row indexes are different objects.
        if (proxyState.b().c() != aHall.proxyState.b().c()) return false;

        return true;
    }
}
