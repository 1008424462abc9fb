/*
 * Maps the Stand model onto a Realm table: the proxy reads and writes each field straight from a
 * table row through proxyState, using column positions kept in StandColumnInfo. The static helpers
 * handle the table itself. validateTable checks an existing file's layout against the expected
 * eight columns. copyOrUpdate, copy and update move unmanaged Stand graphs into a Realm. insert,
 * insertAll, insertOrUpdate and their variants write rows through native setters.
 * createDetachedCopy builds plain Stand copies down to a depth limit. The copy paths and the row
 * paths both share a per-call cache, so an object met twice, including through the hall link, is
 * handled only once.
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

import de.elmenex.messeapp.core.realm.exhibition.Hall;
import de.elmenex.messeapp.core.realm.exhibition.Stand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Proxy subclass of Stand whose accessors go to the row held by proxyState instead of Java fields.
 * Every instance accessor depends on j() having filled columnInfo and proxyState first.
 */
public class ci extends Stand
    implements RealmObjectProxy, cj {

    /**
     * Holds the column position of each of the eight Stand fields in the backing table. Instances
     * are built either by looking names up in a table or by copying another StandColumnInfo.
     */
    static final class StandColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long shortNameIndex;
        long displayNameIndex;
        long orderKeyIndex;
        long hallIndex;

        /**
         * Resolves each field's column by name and expected type on the given table. The 8 passed
         * to super matches the eight columns validateTable requires.
         */
        StandColumnInfo(SharedRealm realm, Table table) {
            super(8);
            this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.nameIndex = this.a(table, "name", RealmFieldType.STRING);
            this.shortNameIndex = this.a(table, "shortName", RealmFieldType.STRING);
            this.displayNameIndex = this.a(table, "displayName", RealmFieldType.STRING);
            this.orderKeyIndex = this.a(table, "orderKey", RealmFieldType.STRING);
            this.hallIndex = this.a(table, "hall", RealmFieldType.OBJECT);
            // Registers the standBindings entry from the StandBinding class's stand field;
            // validateTable checks these same names against class_StandBinding.
            this.a(realm, "standBindings", "StandBinding", "stand");

        }

        /**
         * Copy constructor: the superclass takes the mutability flag, then the override below
         * copies all eight index fields from src into this instance.
         */
        StandColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Produces a copy with the requested mutability by routing through the copy constructor,
         * which in turn calls the field-by-field copy below.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new StandColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst; both must be StandColumnInfo or the casts
         * throw ClassCastException. A new column field added to the class has to be copied here
         * too, or copies keep its default of 0.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StandColumnInfo src = (StandColumnInfo) rawSrc;
            final StandColumnInfo dst = (StandColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.nameIndex = src.nameIndex;
            dst.shortNameIndex = src.shortNameIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
            dst.hallIndex = src.hallIndex;
        }
    }

    /**
     * Built once at class load by createExpectedObjectSchemaInfo and returned unchanged by
     * getSchemaInfo.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Field names in the same order as the schema builder and StandColumnInfo. Wrapped as
     * unmodifiable, so callers cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * Column positions used by every accessor; assigned only in j().
     */
    private StandColumnInfo columnInfo;
    /**
     * Link to the backing row and its Realm. It stays null until j() runs, which is why j() treats
     * a non-null value as already set up.
     */
    private ProxyState<Stand> proxyState;

    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("name");
        fieldNames.add("shortName");
        fieldNames.add("displayName");
        fieldNames.add("orderKey");
        fieldNames.add("hall");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The constructor calls proxyState.f() and so needs proxyState to be non-null by the time the
     * body runs.
     */
    ci() {
        proxyState.f();
    }

    /**
     * Sets up the proxy once. A second call returns at the null check, so the columnInfo and
     * ProxyState from the first call are kept. It reads the column info and four more values from
     * the context object held by BaseRealm.g and copies them into a fresh ProxyState.
     */
    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }

        // The context is cast to BaseRealm.RealmObjectContext and its column info to
        // StandColumnInfo; a context filled for another class would fail these casts.
        final BaseRealm.RealmObjectContext ctx = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        this.columnInfo = (StandColumnInfo) ctx.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(ctx.a());
        proxyState.a(ctx.b());
        proxyState.a(ctx.d());
        proxyState.a(ctx.e());
    }

    /**
     * Reads the primary key string from the realmId column of the current row. Like every getter
     * here, it first calls proxyState.a().e() before touching the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    /**
     * realmId can never be changed through a proxy. On the proxyState.e() path the call returns
     * without writing; on the other path it calls proxyState.a().e() and then always throws
     * RealmException. The copy and update helpers therefore never call it on a proxy.
     */
    @Override
    public void setRealmId(String value) {
        if (proxyState.e()) {
            // Primary Key
            return;
        }

        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * The row value is narrowed to int; setDataSources only ever stores values widened from int,
     * so those values come back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    /**
     * Two write paths shared by all the simple setters. When proxyState.e() and proxyState.c()
     * both hold, it writes through the row's table using the row index and a trailing true. When
     * proxyState.e() holds but c() does not, nothing is written. Otherwise it calls
     * proxyState.a().e() and sets the value on the row directly.
     */
    @Override
    public void setDataSources(int value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
        }
    }

    /**
     * Reads the confirmed column of the current row as a boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isConfirmed() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
    }

    /**
     * Same two write paths as setDataSources, with the boolean passed through unchanged.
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

    /**
     * Returns the row's name string; the schema marks this column as not null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * name is non-nullable. Both write paths reject null with IllegalArgumentException before
     * anything reaches the row, so a failed call leaves the stored name as it was.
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

    /**
     * Returns the row's shortName string.
     */
    @Override
    @SuppressWarnings("cast")
    public String getShortName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.shortNameIndex);
    }

    /**
     * Same rule as setName: null is refused on both paths before the row is written.
     */
    @Override
    public void setShortName(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shortName' to null.");
                }
                row.b().a(columnInfo.shortNameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shortName' to null.");
            }
            proxyState.b().a(columnInfo.shortNameIndex, value);
        }
    }

    /**
     * Returns the row's displayName string.
     */
    @Override
    @SuppressWarnings("cast")
    public String getDisplayName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.displayNameIndex);
    }

    /**
     * Same rule as setName: null is refused on both paths before the row is written.
     */
    @Override
    public void setDisplayName(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
                }
                row.b().a(columnInfo.displayNameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            proxyState.b().a(columnInfo.displayNameIndex, value);
        }
    }

    /**
     * Returns the row's orderKey string.
     */
    @Override
    @SuppressWarnings("cast")
    public String getOrderKey() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.orderKeyIndex);
    }

    /**
     * Same rule as setName: null is refused on both paths before the row is written.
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

    /**
     * Returns null when the hall link test on the row is true. Otherwise it builds a Hall object
     * for the linked row, passing that row's index as m() reads it from the hall column.
     */
    @Override
    @SuppressWarnings("cast")
    public Hall getHall() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.hallIndex)) {
            return null;
        }
        return (Hall) proxyState.a().a(Hall.class, proxyState.b().m(columnInfo.hallIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores or clears the hall link. Null clears the link on both paths, and a Hall from a
     * different Realm instance is rejected. Only the proxyState.e() path converts an unmanaged
     * Hall first; the other path requires an already valid managed object.
     */
    @Override
    public void setHall(Hall value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                // On this path the call is a no-op when proxyState.d() lists "hall", leaving the
                // link untouched.
                if (proxyState.d().contains("hall")) {
                    return;
                }
                Hall obj = value;
                // A Hall for which RealmObject.c is false is first passed through the owning
                // Realm's a(value), and the result is what gets linked.
                if (value != null && !RealmObject.c(value)) {
                    obj = ((Realm) proxyState.a()).a(value);
                }

                final Row row = proxyState.b();
                if (obj == null) {
                    row.o(columnInfo.hallIndex);
                    return;
                }
                // The Realm check compares instances by reference, so a Hall from another instance
                // opened on the same file is still refused.
                if (!RealmObject.b(obj)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)obj).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.b().b(columnInfo.hallIndex, row.c(), ((RealmObjectProxy)obj).h_().b().c(), true);
            }
        } else {
            // On this path an unmanaged Hall is not converted; it fails the combined c and b test
            // and throws.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.hallIndex);
                return;
            }
            if (!(RealmObject.c(value) && RealmObject.b(value))) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.b().b(columnInfo.hallIndex, ((RealmObjectProxy) value).h_().b().c());
        }
    }

    /**
     * Describes the Stand table expected in the file: seven value properties and a link named hall
     * to Hall. realmId is the only property built with the three boolean flags all true; every
     * other value property uses false, false, true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Stand");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("shortName", RealmFieldType.STRING, false, false, true);
        builder.a("displayName", RealmFieldType.STRING, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        builder.a("hall", RealmFieldType.OBJECT, "Hall");
        return builder.a();
    }

    /**
     * Returns the schema description built once when the class loaded.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Checks an existing class_Stand table against this model and returns its column positions. It
     * throws RealmMigrationNeededException at the first mismatch in this order: table presence,
     * column count, primary key, then each field's presence, type and nullability, then the hall
     * target table and the StandBinding.stand back link.
     */
    public static StandColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Stand")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Stand' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Stand");
        final long columnCount = table.c();
        // Column count rules, for example: 7 columns always throws. 9 columns only logs when
        // allowExtraColumns is true, and throws when it is false. Exactly 8 passes without either.
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Maps each existing column name to its type so that the later presence and type checks
        // are map lookups rather than table scans.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the key checks because those compare the table's primary-key column with
        // realmIdIndex.
        final StandColumnInfo columnInfo = new StandColumnInfo(sharedRealm, table);

        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        // Fails when the table names another column as primary key; the message reads that
        // column's name from the table.
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        // For each non-null field, table.b on its column must be false; a true result means the
        // existing column allows null and triggers a migration error.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // realmId also needs the extra index test l on its column, looked up by name.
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
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shortName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'shortName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'shortName' in existing Realm file.");
        }
        if (table.b(columnInfo.shortNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'shortName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'shortName' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("hall")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'hall' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hall") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Hall' for field 'hall'");
        }
        // The hall column must point at the class_Hall table; a different target table produces an
        // error naming both tables.
        if (!sharedRealm.a("class_Hall")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Hall' for field 'hall'");
        }
        Table hallTable = sharedRealm.b("class_Hall");
        if (!table.f(columnInfo.hallIndex).a(hallTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'hall': '" + table.f(columnInfo.hallIndex).j() + "' expected - was '" + hallTable.j() + "'");
        }
        // The standBindings back link needs a StandBinding table whose stand column exists, is an
        // OBJECT or LIST, and links back to this Stand table.
        if (!sharedRealm.a("class_StandBinding")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.hall.StandBinding' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.hall.Stand.standBindings'");
        }
        Table bindingTable = sharedRealm.b("class_StandBinding");
        // A missing column is reported as -1 here, which is tested next.
        long columnIndex = bindingTable.a("stand");
        if (columnIndex == -1) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.hall.StandBinding.stand' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.hall.Stand.standBindings'");
        }
        RealmFieldType fieldType = bindingTable.d(columnIndex);
        if (fieldType != RealmFieldType.OBJECT && fieldType != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.hall.StandBinding.stand' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.hall.Stand.standBindings' is not a RealmObject type");
        }
        Table linkTable = bindingTable.f(columnIndex);
        if (!table.a(linkTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.hall.StandBinding.stand' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.hall.Stand.standBindings' has wrong type '" + linkTable.j() + "'");
        }
        return columnInfo;
    }

    /**
     * Fixed internal table name that validateTable also looks up.
     */
    public static String getTableName() {
        return "class_Stand";
    }

    /**
     * Returns a Realm-backed Stand for object. A proxy already in a Realm with an equal h() value
     * is returned as is, and a proxy whose Realm has a different c is refused. A cached result
     * from the same copy call is reused. With update true and a row already holding the same
     * realmId, the existing row is updated; otherwise a new row is created by copy.
     */
    @SuppressWarnings("cast")
    public static Stand copyOrUpdate(Realm realm, Stand object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).h_().a();
            if (otherRealm != null && otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm != null && otherRealm.h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cache maps source objects to their Realm copies for the whole graph copy, so an
        // object reached twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Stand) cachedRealmObject;
        }

        Stand realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(Stand.class);
            long pkColumnIndex = table.d();
            long rowIndex = table.a(pkColumnIndex, ((cj) object).getRealmId());
            // No row with this realmId exists, so the call falls through to copy and creates one
            // instead of updating.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled for the found row before new ci() runs. The finally
                    // block calls objectContext.f() even if construction throws.
                    objectContext.a(realm, table.g(rowIndex), realm.f_3.c(Stand.class), false, Collections.<String> emptyList());
                    realmObject = new ci();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's realmId, then copies the six value fields and the
     * hall link. realmId is never set afterwards because the proxy's setRealmId refuses changes.
     */
    public static Stand copy(Realm realm, Stand newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Stand) cachedRealmObject;
        }

        Stand realmObject = realm.a(Stand.class, ((cj) newObject).getRealmId(), false, Collections.<String>emptyList());
        // Cached before the hall is copied, so if the hall graph leads back to this same Stand,
        // the cache check at the top of this method returns this copy instead of recursing again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        cj realmObjectSource = (cj) newObject;
        cj realmObjectCopy = (cj) realmObject;

        realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
        realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectCopy.setName(realmObjectSource.getName());
        realmObjectCopy.setShortName(realmObjectSource.getShortName());
        realmObjectCopy.setDisplayName(realmObjectSource.getDisplayName());
        realmObjectCopy.setOrderKey(realmObjectSource.getOrderKey());

        Hall halllObj = realmObjectSource.getHall();
        if (halllObj == null) {
            realmObjectCopy.setHall(null);
        } else {
            // A Hall already copied in this call is linked directly; otherwise af.copyOrUpdate
            // runs with the same update flag and cache.
            Hall cacheHall = (Hall) cache.get(halllObj);
            if (cacheHall != null) {
                realmObjectCopy.setHall(cacheHall);
            } else {
                realmObjectCopy.setHall(af.copyOrUpdate(realm, halllObj, update, cache));
            }
        }


        return realmObject;
    }

    /**
     * Writes one Stand as a row through native setters without building proxies, and returns its
     * row index. A proxy already belonging to a Realm with an equal h() value is not written; its
     * own row index is returned.
     */
    public static long insert(Realm realm, Stand object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(Stand.class);
        long tableNativePtr = table.getNativePtr();
        StandColumnInfo columnInfo = (StandColumnInfo) realm.f_3.c(Stand.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((cj) object).getRealmId();
        // With a null realmId the lookup is skipped, so rowIndex stays -1 and a new row is created
        // by OsObject.b with a null key.
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When a row with the key already exists, Table.a receives the key instead of a new row
        // being created.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the hall link is written, so a link cycle back to this
        // Stand resolves to the same row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cj)object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cj)object).isConfirmed(), false);
        String realmGet$name = ((cj)object).getName();
        // Null strings are skipped, not written, so the column keeps whatever the row already
        // held. insertOrUpdate writes null instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$shortName = ((cj)object).getShortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
        }
        String realmGet$displayName = ((cj)object).getDisplayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        }
        String realmGet$orderKey = ((cj)object).getOrderKey();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        }

        // With a null hall no link is written at all. A hall not yet in the cache is inserted
        // first through af.insert, and the row index it returns is linked.
        Hall halllObj = ((cj)object).getHall();
        if (halllObj != null) {
            Long cacheHall = cache.get(halllObj);
            if (cacheHall == null) {
                cacheHall = af.insert(realm, halllObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hallIndex, rowIndex, cacheHall, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert sharing one table handle and column info. Objects already in the cache
     * are skipped, so a Stand repeated in the iterator is written once. Every element must be a
     * Stand or the cast throws.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Stand.class);
        long tableNativePtr = table.getNativePtr();
        StandColumnInfo columnInfo = (StandColumnInfo) realm.f_3.c(Stand.class);
        long pkColumnIndex = table.d();
        Stand object = null;
        while (objects.hasNext()) {
            object = (Stand) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy already in this Realm is only recorded in the cache with its own row
                // index and nothing is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                long rowIndex = -1;
                String primaryKeyValue = ((cj) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cj)object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cj)object).isConfirmed(), false);
                String realmGet$name = ((cj)object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$shortName = ((cj)object).getShortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
                }
                String realmGet$displayName = ((cj)object).getDisplayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
                }
                String realmGet$orderKey = ((cj)object).getOrderKey();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                }

                Hall halllObj = ((cj)object).getHall();
                if (halllObj != null) {
                    Long cacheHall = cache.get(halllObj);
                    if (cacheHall == null) {
                        cacheHall = af.insert(realm, halllObj, cache);
                    }
                    // Here the link is set through table.b, while the single-object insert uses
                    // Table.nativeSetLink.
                    table.b(columnInfo.hallIndex, rowIndex, cacheHall, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same realmId is overwritten without a Table.a
     * call. Null strings are written as null and a null hall clears the link, so the row ends up
     * matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, Stand object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(Stand.class);
        long tableNativePtr = table.getNativePtr();
        StandColumnInfo columnInfo = (StandColumnInfo) realm.f_3.c(Stand.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((cj) object).getRealmId();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cj)object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cj)object).isConfirmed(), false);
        String realmGet$name = ((cj)object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writes an explicit null where insert would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$shortName = ((cj)object).getShortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, rowIndex, false);
        }
        String realmGet$displayName = ((cj)object).getDisplayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        String realmGet$orderKey = ((cj)object).getOrderKey();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }

        Hall halllObj = ((cj)object).getHall();
        if (halllObj != null) {
            Long cacheHall = cache.get(halllObj);
            if (cacheHall == null) {
                cacheHall = af.insertOrUpdate(realm, halllObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hallIndex, rowIndex, cacheHall, false);
        } else {
            // Clears any existing hall link on a reused row, since the object now has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hallIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as insertAll: cached objects are
     * skipped, and proxies already in this Realm are only recorded with their row index.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Stand.class);
        long tableNativePtr = table.getNativePtr();
        StandColumnInfo columnInfo = (StandColumnInfo) realm.f_3.c(Stand.class);
        long pkColumnIndex = table.d();
        Stand object = null;
        while (objects.hasNext()) {
            object = (Stand) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                long rowIndex = -1;
                String primaryKeyValue = ((cj) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cj)object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cj)object).isConfirmed(), false);
                String realmGet$name = ((cj)object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$shortName = ((cj)object).getShortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, rowIndex, false);
                }
                String realmGet$displayName = ((cj)object).getDisplayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
                }
                String realmGet$orderKey = ((cj)object).getOrderKey();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
                }

                Hall halllObj = ((cj)object).getHall();
                if (halllObj != null) {
                    Long cacheHall = cache.get(halllObj);
                    if (cacheHall == null) {
                        cacheHall = af.insertOrUpdate(realm, halllObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hallIndex, rowIndex, cacheHall, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.hallIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged Stand from a Realm object, following the hall link one level
     * deeper each time. A null object, or a depth past maxDepth, returns null. For example, with
     * maxDepth 1 the Stand is copied at depth 0 and af.createDetachedCopy is asked for the hall at
     * depth 1.
     */
    public static Stand createDetachedCopy(Stand realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Stand unmanagedObject;
        // The first visit caches a new Stand under the depth it was reached at, before its fields
        // are filled, so a cycle back to it finds the entry.
        if (cachedObject == null) {
            unmanagedObject = new Stand();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Stand)cachedObject.b;
            }
            // Reached now at a smaller depth than recorded, for example 1 after 2, so the cached
            // Stand is refilled and its depth lowered to 1. That lets its hall be followed one
            // level further than before.
            unmanagedObject = (Stand)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        cj unmanagedCopy = (cj) unmanagedObject;
        cj realmSource = (cj) realmObject;
        // The target is a plain Stand, not this proxy, so setting realmId here does not hit the
        // proxy's refusal.
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.isConfirmed());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setShortName(realmSource.getShortName());
        unmanagedCopy.setDisplayName(realmSource.getDisplayName());
        unmanagedCopy.setOrderKey(realmSource.getOrderKey());

        // Deep copy of hall
        unmanagedCopy.setHall(af.createDetachedCopy(realmSource.getHall(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the six value fields and the hall link of an existing Realm object with those of
     * newObject, leaving realmId as it is. Halls not already in the cache go through
     * af.copyOrUpdate with update forced to true.
     */
    static Stand update(Realm realm, Stand realmObject, Stand newObject, Map<RealmModel, RealmObjectProxy> cache) {
        cj realmObjectTarget = (cj) realmObject;
        cj realmObjectSource = (cj) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setName(realmObjectSource.getName());
        realmObjectTarget.setShortName(realmObjectSource.getShortName());
        realmObjectTarget.setDisplayName(realmObjectSource.getDisplayName());
        realmObjectTarget.setOrderKey(realmObjectSource.getOrderKey());

        Hall halllObj = realmObjectSource.getHall();
        if (halllObj == null) {
            realmObjectTarget.setHall(null);
        } else {
            Hall cacheHall = (Hall) cache.get(halllObj);
            if (cacheHall != null) {
                realmObjectTarget.setHall(cacheHall);
            } else {
                realmObjectTarget.setHall(af.copyOrUpdate(realm, halllObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b fails for this proxy, before any getter touches
     * the row. The hall is printed only as the word Hall or null, never by value, so no linked
     * object is read.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        return "Stand = proxy[" +
                "{realmId:" + getRealmId() +
                "}" +
                "," +
                "{dataSources:" + getDataSources() +
                "}" +
                "," +
                "{confirmed:" + isConfirmed() +
                "}" +
                "," +
                "{name:" + getName() +
                "}" +
                "," +
                "{shortName:" + getShortName() +
                "}" +
                "," +
                "{displayName:" + getDisplayName() +
                "}" +
                "," +
                "{orderKey:" + getOrderKey() +
                "}" +
                "," +
                "{hall:" + (getHall() != null ? "Hall" : "null") +
                "}" +
                "]";
    }

    /**
     * Exposes proxyState to the other helpers; it returns null before j() has run.
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Hash from the Realm's h() value, the table name and the row index, the same three values
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, index 5 gives 5, while index
        // 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of exactly this class and share the h() value, table
     * name and row index. Field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain Stand never equals a proxy even
        // when its values match.
        if (o == null || getClass() != o.getClass()) return false;
        ci aStand = (ci)o;

        String path = proxyState.a().h();
        String otherPath = aStand.proxyState.a().h();
        // Two null paths count as equal here; a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aStand.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aStand.proxyState.b().c()) return false;

        return true;
    }

}
