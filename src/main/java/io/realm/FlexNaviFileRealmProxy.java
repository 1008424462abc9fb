/*
 * Binds the FlexNaviFile model to a stored table of eight columns, with realmId as the string
 * primary key, and moves objects between that table and plain Java instances.
 * FlexNaviFileColumnInfo keeps each column's index, looked up by name, so accessors never depend
 * on the table's column order. validateTable checks an existing table against the expected shape
 * and returns that column info. The getters and setters read and write the bound row through it,
 * once j() has filled columnInfo and proxyState from the thread's object context. The static copy,
 * insert and update methods write source objects into rows matched by realmId, and
 * createDetachedCopy does the reverse; each uses a caller-supplied cache so a source object is
 * handled once per call.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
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
public class FlexNaviFileRealmProxy extends FlexNaviFile
    implements RealmObjectProxy, FlexNaviFileRealmProxyInterface {

    /**
     * Holds the column index of each of the eight fields, so accessors and bulk writers can
     * address cells by index and not by name.
     */
    static final class FlexNaviFileColumnInfo extends ColumnInfo {

        /**
         * One index per field, in the same order as the schema and FIELD_NAMES; a new field needs
         * an entry here, in both constructors' copy logic and in the schema builder.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long urlIndex;
        long versionIndex;
        long localVersionIndex;
        long sizeInBytesIndex;

        /**
         * super(8) sizes the info for exactly eight columns, and each addColumnDetails call finds
         * its column by name and expected type, so the indices follow the table as it is stored.
         */
        FlexNaviFileColumnInfo(SharedRealm realm, Table table) {
            super(8);
            this.realmIdIndex = addColumnDetails(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.urlIndex = addColumnDetails(table, "url", RealmFieldType.STRING);
            this.versionIndex = addColumnDetails(table, "version", RealmFieldType.INTEGER);
            this.localVersionIndex = addColumnDetails(table, "localVersion", RealmFieldType.INTEGER);
            this.sizeInBytesIndex = addColumnDetails(table, "sizeInBytes", RealmFieldType.INTEGER);
        }

        /**
         * Builds a copy of an existing info; copy(src, this) moves the eight indices across,
         * because the superclass constructor alone does not know these fields.
         */
        FlexNaviFileColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FlexNaviFileColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FlexNaviFileColumnInfo src = (FlexNaviFileColumnInfo) rawSrc;
            final FlexNaviFileColumnInfo dst = (FlexNaviFileColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.nameIndex = src.nameIndex;
            dst.urlIndex = src.urlIndex;
            dst.versionIndex = src.versionIndex;
            dst.localVersionIndex = src.localVersionIndex;
            dst.sizeInBytesIndex = src.sizeInBytesIndex;
        }
    }

    /**
     * Both fields stay null until j() runs; every accessor dereferences them, so j() has to come
     * first.
     */
    private FlexNaviFileColumnInfo columnInfo;
    private ProxyState<FlexNaviFile> proxyState;
    /**
     * Built once at class load; getExpectedObjectSchemaInfo hands out this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Field names in column order; wrapping the list in unmodifiableList keeps callers from
        // changing the shared static list.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("name");
        fieldNames.add("url");
        fieldNames.add("version");
        fieldNames.add("localVersion");
        fieldNames.add("sizeInBytes");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    FlexNaviFileRealmProxy() {
        proxyState.f();
    }

    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FlexNaviFileColumnInfo) context.c();
        this.proxyState = new ProxyState<FlexNaviFile>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        proxyState.a().e();
        // Reads the cell at the cached realmIdIndex; the cast turns the returned Object into a
        // String.
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        // The primary key may only be set while the object is being constructed
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDataSources() {
        proxyState.a().e();
        // The column is read as a long and narrowed to int; values written by setDataSources fit,
        // so 7 stored comes back as 7.
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        // Two write paths. When e() holds, the write goes through the row's table by row index c()
        // with a final true argument, and is skipped whenever c() is false. Otherwise the value is
        // written straight into the row at the cached index.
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
    public boolean isConfirmed() {
        proxyState.a().e();
        // Reads the boolean cell at confirmedIndex from the bound row.
        return proxyState.b().g(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        // Same two write paths as setDataSources, applied to the boolean column.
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
    public String getName() {
        proxyState.a().e();
        // May return null, since name is one of the two nullable columns in the expected schema.
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        // Null is routed to a separate null-writing call on both write paths, because the string
        // writers receive only non-null values here; name is declared nullable, so null is a legal
        // stored value.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
        proxyState.a().e();
        // May return null, like getName, since url is nullable in the expected schema.
        return (java.lang.String) proxyState.b().k(columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
        // Same null handling as setName: null goes to the null-writing call, any other string to
        // the string writer.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.urlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.urlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.urlIndex);
            } else {
                proxyState.b().a(columnInfo.urlIndex, value);
            }
        }
    }

    @Override
    public long getVersion() {
        proxyState.a().e();
        // Returned as a full long with no narrowing, unlike getDataSources.
        return proxyState.b().f(columnInfo.versionIndex);
    }

    @Override
    public void setVersion(long value) {
        // Same two write paths as setDataSources, without any int narrowing.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.versionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.versionIndex, value);
        }
    }

    @Override
    public long getLocalVersion() {
        proxyState.a().e();
        // Read the same way as getVersion, from localVersionIndex.
        return proxyState.b().f(columnInfo.localVersionIndex);
    }

    @Override
    public void setLocalVersion(long value) {
        // Same write paths as setVersion, aimed at localVersionIndex.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.localVersionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.localVersionIndex, value);
        }
    }

    @Override
    public long getSizeInBytes() {
        proxyState.a().e();
        // Read the same way as getVersion, from sizeInBytesIndex.
        return proxyState.b().f(columnInfo.sizeInBytesIndex);
    }

    @Override
    public void setSizeInBytes(long value) {
        // Same write paths as setVersion, aimed at sizeInBytesIndex.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.sizeInBytesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.sizeInBytesIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The three flags after each type line up with validateTable. Only realmId sets the first
        // two, matching its primary-key and index checks, and the last flag is false only for name
        // and url, the two columns validateTable requires to be nullable.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FlexNaviFile");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("localVersion", RealmFieldType.INTEGER, false, false, true);
        builder.a("sizeInBytes", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Runs a fixed sequence of checks, and the first mismatch throws RealmMigrationNeededException
     * with a message naming the field; if all of them pass, it returns column info bound to the
     * stored table.
     */
    public static FlexNaviFileColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_FlexNaviFile")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'FlexNaviFile' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_FlexNaviFile");
        final long columnCount = table.c();
        // Column count rules: fewer than 8 always throws. More than 8, say 9, is only logged when
        // allowExtraColumns is true and otherwise throws; exactly 8 skips both branches.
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
        // Maps each stored column name to its stored type so the per-field checks below can test
        // presence and type by name, whatever the stored order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Indices are resolved by name at this point, before the per-field presence checks further
        // down.
        final FlexNaviFileColumnInfo columnInfo = new FlexNaviFileColumnInfo(sharedRealm, table);

        // Check primary key if one is configured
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
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here each remaining field gets the same three checks in turn: present, stored with
        // the expected type, and nullable only where the schema allows it.
        if (!columnTypes.containsKey("dataSources")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'dataSources' in existing Realm file.");
        }
        // dataSources is a primitive int, so a nullable stored column is rejected.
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
        // The check is reversed for name: a column that does not accept nulls throws, because the
        // model field is nullable.
        if (!table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        // url gets the same reversed nullability rule as name.
        if (!table.b(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'version' in existing Realm file.");
        }
        // version, localVersion and sizeInBytes are primitive longs, so each must be stored as
        // non-nullable.
        if (table.b(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("localVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'localVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localVersion") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'localVersion' in existing Realm file.");
        }
        if (table.b(columnInfo.localVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'localVersion' does support null values in the existing Realm file. Use corresponding boxed type for field 'localVersion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sizeInBytes")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sizeInBytes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sizeInBytes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'sizeInBytes' in existing Realm file.");
        }
        if (table.b(columnInfo.sizeInBytesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'sizeInBytes' does support null values in the existing Realm file. Use corresponding boxed type for field 'sizeInBytes' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        // The same string validateTable looks up: "class_" followed by the model name.
        return "class_FlexNaviFile";
    }

    @SuppressWarnings("cast")
    public static FlexNaviFile copyOrUpdate(Realm realm, FlexNaviFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Refuses an object whose owning realm has a different c value than this realm; the
        // exception text gives the thread rule.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same h() value is returned as it is, with
        // no copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so an object met twice in
        // one operation yields the same proxy and not a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FlexNaviFile) cachedRealmObject;
        } else {
            FlexNaviFile realmObject = null;
            boolean canUpdate = update;
            // Update mode looks the source's realmId up in the primary-key column. With a hit, a
            // proxy is bound to that row and update overwrites its fields; with no hit, canUpdate
            // turns false and the object is copied into a new row. For example, with update=true
            // and id "a" already stored, the row for "a" is rewritten in place.
            if (canUpdate) {
                Table table = realm.b(FlexNaviFile.class);
                long pkColumnIndex = table.d();
                long rowIndex = table.a(pkColumnIndex, ((FlexNaviFileRealmProxyInterface) object).getRealmId());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context receives the realm, the found row and the column info before
                        // the proxy is constructed, and f() runs in finally so this happens even
                        // when construction throws.
                        objectContext.a(realm, table.g(rowIndex), realm.f_3.c(FlexNaviFile.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.FlexNaviFileRealmProxy();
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

    public static FlexNaviFile copy(Realm realm, FlexNaviFile newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already in the cache returns its earlier result, so one call never creates two
        // rows for the same object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FlexNaviFile) cachedRealmObject;
        } else {
            // The primary key value goes to the create call itself; the field copies that follow
            // skip realmId because setRealmId cannot change it afterwards.
            FlexNaviFile realmObject = realm.a(FlexNaviFile.class, ((FlexNaviFileRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
            // The new object is cached before its fields are filled, so any later lookup of this
            // source in the same cache finds it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            FlexNaviFileRealmProxyInterface realmObjectSource = (FlexNaviFileRealmProxyInterface) newObject;
            FlexNaviFileRealmProxyInterface realmObjectCopy = (FlexNaviFileRealmProxyInterface) realmObject;

            realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
            realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
            realmObjectCopy.setName(realmObjectSource.getName());
            realmObjectCopy.setUrl(realmObjectSource.getUrl());
            realmObjectCopy.setVersion(realmObjectSource.getVersion());
            realmObjectCopy.setLocalVersion(realmObjectSource.getLocalVersion());
            realmObjectCopy.setSizeInBytes(realmObjectSource.getSizeInBytes());
            return realmObject;
        }
    }

    public static long insert(Realm realm, FlexNaviFile object, Map<RealmModel, Long> cache) {
        // A source already managed by a realm with the same h() is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        // Unlike copy, this path writes through the native table setters by row index and builds
        // no proxy, returning only the row index.
        Table table = realm.b(FlexNaviFile.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviFileColumnInfo columnInfo = (FlexNaviFileColumnInfo) realm.f_3.c(FlexNaviFile.class);
        long pkColumnIndex = table.d();
        long rowIndex = Table.NO_MATCH;
        // The key search runs only for a non-null realmId; a null key leaves rowIndex at NO_MATCH
        // and goes straight to row creation.
        Object value = ((FlexNaviFileRealmProxyInterface) object).getRealmId();
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) value);
        }
        if (rowIndex == Table.NO_MATCH) {
            // With no existing row, a new row is created for the key value and its index is used
            // for all the writes below.
            rowIndex = OsObject.b(table, value);
        } else {
            Table.a((Object) value);
        }
        // Caches the row index before the field writes, so the caller's map records this object
        // even if a later write throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).isConfirmed(), false);
        // name and url are written only when non-null; a null leaves the cell with whatever value
        // the row already holds.
        String realmGet$name = ((FlexNaviFileRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$url = ((FlexNaviFileRealmProxyInterface) object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getLocalVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeInBytesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getSizeInBytes(), false);
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer, the column info and the primary-key column are fetched
        // once and reused for every object in the loop.
        Table table = realm.b(FlexNaviFile.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviFileColumnInfo columnInfo = (FlexNaviFileColumnInfo) realm.f_3.c(FlexNaviFile.class);
        long pkColumnIndex = table.d();
        FlexNaviFile object = null;
        while (objects.hasNext()) {
            object = (FlexNaviFile) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if (!cache.containsKey(object)) {
                // Objects already managed by a realm with the same h() only have their existing
                // row index recorded, and the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                // The rest mirrors insert: find the row by realmId, create it when missing, then
                // write every non-key field.
                long rowIndex = Table.NO_MATCH;
                Object value = ((FlexNaviFileRealmProxyInterface) object).getRealmId();
                if (value != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.b(table, value);
                } else {
                    Table.a((Object) value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$name = ((FlexNaviFileRealmProxyInterface) object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$url = ((FlexNaviFileRealmProxyInterface) object).getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getVersion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getLocalVersion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sizeInBytesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getSizeInBytes(), false);
            }
        }
    }

    /**
     * Same flow as insert with two differences: a row found by realmId is simply reused and
     * overwritten, and null name or url values are written as nulls.
     */
    public static long insertOrUpdate(Realm realm, FlexNaviFile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(FlexNaviFile.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviFileColumnInfo columnInfo = (FlexNaviFileColumnInfo) realm.f_3.c(FlexNaviFile.class);
        long pkColumnIndex = table.d();
        long rowIndex = Table.NO_MATCH;
        Object value = ((FlexNaviFileRealmProxyInterface) object).getRealmId();
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) value);
        }
        // Only a missing row is created; a found row keeps its index, so all of its fields are
        // rewritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.b(table, value);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).isConfirmed(), false);
        String realmGet$name = ((FlexNaviFileRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writing null explicitly makes the row match the source exactly; an earlier name is
            // cleared, where insert would have left it in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$url = ((FlexNaviFileRealmProxyInterface) object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getLocalVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeInBytesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getSizeInBytes(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object cache skip and managed-object
     * shortcut as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(FlexNaviFile.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviFileColumnInfo columnInfo = (FlexNaviFileColumnInfo) realm.f_3.c(FlexNaviFile.class);
        long pkColumnIndex = table.d();
        FlexNaviFile object = null;
        while (objects.hasNext()) {
            object = (FlexNaviFile) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object value = ((FlexNaviFileRealmProxyInterface) object).getRealmId();
                if (value != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) value);
                }
                // As in insertOrUpdate, a found row is reused with no further check.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.b(table, value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$name = ((FlexNaviFileRealmProxyInterface) object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    // Nulls are written out, so updated rows drop any earlier name or url.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$url = ((FlexNaviFileRealmProxyInterface) object).getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getVersion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getLocalVersion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sizeInBytesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).getSizeInBytes(), false);
            }
        }
    }

    public static FlexNaviFile createDetachedCopy(FlexNaviFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Stops when the depth limit is passed or the source is null; with maxDepth 1 and
        // currentDepth 2 the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds, for each managed source, the plain copy together with the depth stored
        // in field a when it was made.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FlexNaviFile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FlexNaviFile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at the same or a shallower depth is returned untouched: cached at
            // 1, reached again at 2, it comes back as is. If it was cached at 3 and is reached now
            // at 1, the same object is kept, a is lowered to 1 and its fields are filled again.
            if (currentDepth >= cachedObject.a) {
                return (FlexNaviFile) cachedObject.b;
            } else {
                unmanagedObject = (FlexNaviFile) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        FlexNaviFileRealmProxyInterface unmanagedCopy = (FlexNaviFileRealmProxyInterface) unmanagedObject;
        FlexNaviFileRealmProxyInterface realmSource = (FlexNaviFileRealmProxyInterface) realmObject;
        // Unlike the managed setter, setRealmId on the plain FlexNaviFile can take the key, so all
        // eight fields are copied here.
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.isConfirmed());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setUrl(realmSource.getUrl());
        unmanagedCopy.setVersion(realmSource.getVersion());
        unmanagedCopy.setLocalVersion(realmSource.getLocalVersion());
        unmanagedCopy.setSizeInBytes(realmSource.getSizeInBytes());

        return unmanagedObject;
    }

    static FlexNaviFile update(Realm realm, FlexNaviFile realmObject, FlexNaviFile newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Copies the seven non-key fields from the source onto the managed target; realmId is left
        // alone because copyOrUpdate matched the row by that key.
        FlexNaviFileRealmProxyInterface realmObjectTarget = (FlexNaviFileRealmProxyInterface) realmObject;
        FlexNaviFileRealmProxyInterface realmObjectSource = (FlexNaviFileRealmProxyInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setName(realmObjectSource.getName());
        realmObjectTarget.setUrl(realmObjectSource.getUrl());
        realmObjectTarget.setVersion(realmObjectSource.getVersion());
        realmObjectTarget.setLocalVersion(realmObjectSource.getLocalVersion());
        realmObjectTarget.setSizeInBytes(realmObjectSource.getSizeInBytes());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.b(this) is false, the fixed text "Invalid object" is returned and no
        // getter is called.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Produces text such as FlexNaviFile =
        // proxy[{realmId:x},{dataSources:2},...,{sizeInBytes:10}], with null name or url printed
        // as null.
        StringBuilder stringBuilder = new StringBuilder("FlexNaviFile = proxy[");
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
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localVersion:");
        stringBuilder.append(getLocalVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sizeInBytes:");
        stringBuilder.append(getSizeInBytes());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the same three values equals compares: the realm's h() value, the
        // table name and the row index, so proxies equal under equals hash alike.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        // Standard 17/31 combination; the 64-bit row index is folded into an int by xor of its
        // high and low halves, so index 5 adds 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means only another FlexNaviFileRealmProxy can be equal; a plain
        // FlexNaviFile with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        FlexNaviFileRealmProxy aFlexNaviFile = (FlexNaviFileRealmProxy)o;

        // Two proxies are equal when they share the realm h() value, the table name and the row
        // index, so separate Java objects bound to one row count as equal; null names on both
        // sides count as a match.
        String path = proxyState.a().h();
        String otherPath = aFlexNaviFile.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aFlexNaviFile.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aFlexNaviFile.proxyState.b().c()) return false;

        return true;
    }
}
