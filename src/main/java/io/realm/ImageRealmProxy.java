/*
 * Maps the Image model onto the eight columns of the class_Image table and moves Image data
 * between plain objects and that table. ImageColumnInfo holds each column's index, and the
 * accessors read and write through proxyState at those indexes; several accessors use a
 * differently named column, e.g. getImageUrl uses imageName and getCreatedAt uses version.
 * validateTable checks an existing table and returns the ImageColumnInfo that the static copy and
 * insert methods fetch from realm.f_3. j() takes its state from the BaseRealm.g context, which
 * copyOrUpdate fills before it creates a proxy.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.info.Image;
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
 * Each instance stands for one row, found through proxyState. equals and hashCode compare the
 * realm's h() string, the table name and the row index, never field values, so two proxies for the
 * same row are equal even when read at different times.
 */
public class ImageRealmProxy extends Image
    implements RealmObjectProxy, ImageRealmProxyInterface {

    /**
     * Keeps the eight column indexes the accessors and the native insert methods use, so every
     * read or write goes to a column position rather than a column name.
     */
    static final class ImageColumnInfo extends ColumnInfo {

        /**
         * Each index is the position of the column named after the field's prefix; the name can
         * differ from the accessor that uses it (realmIdIndex is the one validateTable compares
         * with table.d()).
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long imageNameIndex;
        long imageUrlIndex;
        long paramIndex;
        long versionIndex;
        long localVersionIndex;

        /**
         * Looks up all eight columns by name and expected type through a(table, name, type), in
         * the same order as FIELD_NAMES and the schema builder; super(8) passes that same count of
         * eight.
         */
        ImageColumnInfo(SharedRealm realm, Table table) {
            super(8);
            this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.imageNameIndex = this.a(table, "imageName", RealmFieldType.STRING);
            this.imageUrlIndex = this.a(table, "imageUrl", RealmFieldType.STRING);
            this.paramIndex = this.a(table, "param", RealmFieldType.STRING);
            this.versionIndex = this.a(table, "version", RealmFieldType.INTEGER);
            this.localVersionIndex = this.a(table, "localVersion", RealmFieldType.INTEGER);
        }

        /**
         * Runs super(src, mutable) and then a(src, this), so the new object carries the same eight
         * indexes as src.
         */
        ImageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new ImageColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImageColumnInfo src = (ImageColumnInfo) rawSrc;
            final ImageColumnInfo dst = (ImageColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.imageNameIndex = src.imageNameIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
            dst.paramIndex = src.paramIndex;
            dst.versionIndex = src.versionIndex;
            dst.localVersionIndex = src.localVersionIndex;
        }
    }

    /**
     * Both stay null until j() assigns them, and every accessor, equals and hashCode dereference
     * them.
     */
    private ImageColumnInfo columnInfo;
    private ProxyState<Image> proxyState;
    /**
     * Lists the eight column names in column order; wrapping in unmodifiableList makes add or
     * remove on it throw UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("imageName");
        fieldNames.add("imageUrl");
        fieldNames.add("param");
        fieldNames.add("version");
        fieldNames.add("localVersion");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ImageRealmProxy() {
        proxyState.f();
    }

    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        this.columnInfo = (ImageColumnInfo) context.c();
        this.proxyState = new ProxyState<Image>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        // Each getter in this class calls proxyState.a().e() before reading; this one reads the
        // string at realmIdIndex.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        // The primary key can only be set while the object is being created.
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getCategories() {
        // Reads the dataSources column; a stored number above Integer.MAX_VALUE wraps under the
        // (int) cast, so 4294967297 comes back as 1.
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    @Override
    public void setCategories(int value) {
        // Setters here share two paths picked by proxyState.e(): when it is true, the value is
        // written only if proxyState.c() also holds, through row.b() with the row's c() and a
        // trailing true, and otherwise dropped; when false, proxyState.a().e() runs first and the
        // value goes straight to proxyState.b().
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            // The int is widened to long for the INTEGER column; every int fits, so a value set
            // here reads back unchanged through getCategories.
            proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
        }
    }

    @Override
    public boolean isConfirmed() {
        proxyState.a().e();
        // Reads the confirmed BOOLEAN column; the schema and validateTable keep it non-null, so
        // the cast always has a value to unbox.
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        // Writes the confirmed column through the same two paths as setCategories.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, (boolean) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getImageUrl() {
        proxyState.a().e();
        // Reads the imageName column, not imageUrl; it can return null, since setImageUrl stores
        // null through its null branches.
        return (java.lang.String) proxyState.b().k(columnInfo.imageNameIndex);
    }

    @Override
    public void setImageUrl(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                // A null value takes the three-argument call with no value, and the other path
                // uses proxyState.b().c(index) for it, so null is never passed as the string
                // argument.
                if (value == null) {
                    row.b().a(columnInfo.imageNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.imageNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.imageNameIndex);
            } else {
                proxyState.b().a(columnInfo.imageNameIndex, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getFileName() {
        proxyState.a().e();
        // Reads the imageUrl column, which getImageUrl does not touch; null is possible here as
        // well.
        return (java.lang.String) proxyState.b().k(columnInfo.imageUrlIndex);
    }

    @Override
    public void setFileName(String value) {
        // Writes the imageUrl column with the same null split as setImageUrl, so setFileName(null)
        // followed by getFileName() yields null.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.imageUrlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.imageUrlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.imageUrlIndex);
            } else {
                proxyState.b().a(columnInfo.imageUrlIndex, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getLocalPath() {
        proxyState.a().e();
        // Reads the param column; setLocalPath can store null there.
        return (java.lang.String) proxyState.b().k(columnInfo.paramIndex);
    }

    @Override
    public void setLocalPath(String value) {
        // Writes the param column with the same null split as the other string setters.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.paramIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.paramIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.paramIndex);
            } else {
                proxyState.b().a(columnInfo.paramIndex, (String) value);
            }
        }
    }

    @Override
    public long getCreatedAt() {
        proxyState.a().e();
        // Reads the version column; no narrowing takes place, since the column and the return type
        // are both long.
        return (long) proxyState.b().f(columnInfo.versionIndex);
    }

    @Override
    public void setCreatedAt(long value) {
        // Writes the version column through the two setter paths; the long is stored as given.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.versionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.versionIndex, (long) value);
        }
    }

    @Override
    public long getUpdatedAt() {
        proxyState.a().e();
        // Reads the localVersion column.
        return (long) proxyState.b().f(columnInfo.localVersionIndex);
    }

    @Override
    public void setUpdatedAt(long value) {
        // Writes the localVersion column through the two setter paths.
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.localVersionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.localVersionIndex, (long) value);
        }
    }

    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // Declares the eight columns in FIELD_NAMES order. realmId passes true for all three
        // flags; imageName, imageUrl and param pass false as the last flag and the other four pass
        // true, which lines up with validateTable, where those three must pass the table.b check
        // and the rest must fail it.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Image");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("imageName", RealmFieldType.STRING, false, false, false);
        builder.a("imageUrl", RealmFieldType.STRING, false, false, false);
        builder.a("param", RealmFieldType.STRING, false, false, false);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("localVersion", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Built once during class initialisation, so every caller of getExpectedObjectSchemaInfo gets
     * the same object.
     */
    private static final OsObjectSchemaInfo EXPECTED_SCHEMA_INFO = createExpectedSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_SCHEMA_INFO;
    }

    public static ImageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks run in a fixed order: class present, column count, primary key, then per field
        // presence, type and the table.b check. The first failure throws
        // RealmMigrationNeededException with sharedRealm.h() and a message naming the field, and
        // nothing after it runs.
        if (!sharedRealm.a("class_Image")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Image' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Image");
        final long expectedColumnCount = 8;
        long foundColumnCount = table.c();

        // With 10 columns found and allowExtraColumns true, the count is logged with %1$d replaced
        // by 10 and checking goes on; with it false, or with 7 columns found either way, an
        // exception is thrown.
        if (expectedColumnCount != foundColumnCount) {
            if (foundColumnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 8 but was " + foundColumnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 8 but was %1$d", foundColumnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 8 but was " + foundColumnCount);
            }
        }
        // Maps every column's name to its type, extra columns included, so the field checks below
        // go by name and do not depend on column positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < foundColumnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the key checks because the primary key comparison needs realmIdIndex.
        final ImageColumnInfo columnInfo = new ImageColumnInfo(sharedRealm, table);

        // The messages tie these two checks to the primary key: table.e() must hold and table.d()
        // must equal realmIdIndex, and otherwise the message names the column found at table.d().
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        // realmId must be present, be STRING, fail the table.b check and pass table.l for the
        // index that table.a("realmId") returns.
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
        // dataSources and confirmed must have their types and fail the table.b check, the same
        // rule applied to version and localVersion below.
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
        // The three string columns imageName, imageUrl and param must pass the table.b check, the
        // reverse of the rule for the other columns.
        if (!columnTypes.containsKey("imageName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'imageName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'imageName' in existing Realm file.");
        }
        if (!table.b(columnInfo.imageNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'imageName' is required. Either set @Required to field 'imageName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.b(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("param")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'param' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("param") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'param' in existing Realm file.");
        }
        if (!table.b(columnInfo.paramIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'param' is required. Either set @Required to field 'param' or migrate using RealmObjectSchema.setNullable().");
        }
        // version and localVersion must both be INTEGER and fail the table.b check.
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'version' in existing Realm file.");
        }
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
        // The indexes come from this file's table, so with extra columns allowed they may differ
        // from the schema's declaration order.
        return columnInfo;
    }

    /**
     * The same name validateTable looks for through sharedRealm.a and opens through sharedRealm.b.
     */
    public static String getTableName() {
        return "class_Image";
    }

    @SuppressWarnings("cast")
    public static Image copyOrUpdate(Realm realm, Image object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A plain Image fails the instanceof test and skips both guards; a proxy whose h_().a() is
        // non-null and differs from realm in c throws IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already tied to a realm with an equal h() string is returned unchanged, with no
        // copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextInfo = BaseRealm.g.get();
        // A cache hit returns the result already made for this source, so one source object seen
        // twice in one pass maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Image) cachedRealmObject;
        }

        Image realmObject = null;
        // canUpdate starts as the update flag and drops to false when no row has the key, so an
        // update with an unknown realmId falls back to copy, which still receives update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(Image.class);
            long pkColumnIndex = table.d();
            // The search uses the source's realmId in the key column, and -1 is the no-match value
            // tested next.
            long colIndex = table.a(pkColumnIndex, ((ImageRealmProxyInterface) object).getRealmId());
            if (colIndex != -1L) {
                try {
                    // The shared context that j() reads is filled for the found row before the
                    // proxy is created, and contextInfo.f() sits in finally so it runs even when
                    // creating the proxy throws.
                    contextInfo.a(realm, table.g(colIndex), realm.f_3.c(Image.class), false, Collections.<String>emptyList());
                    realmObject = new io.realm.ImageRealmProxy();
                    // Cached before update runs, so any lookup of this source during the copy
                    // finds the proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    contextInfo.f();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Only the found row's object is written; its realmId stays as it is, because that row
            // was matched by the key.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Image copy(Realm realm, Image newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Reuse the copy already made for this object, if any.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Image) cachedRealmObject;
        }

        // realmId is given to realm.a when the object is created, so the seven setters below cover
        // every other column; the cache entry is made before those setters run.
        Image realmObject = realm.a(Image.class, ((ImageRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ImageRealmProxyInterface realmObjectSource = (ImageRealmProxyInterface) newObject;
        ImageRealmProxyInterface realmObjectCopy = (ImageRealmProxyInterface) realmObject;

        realmObjectCopy.setCategories(realmObjectSource.getCategories());
        realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectCopy.setImageUrl(realmObjectSource.getImageUrl());
        realmObjectCopy.setFileName(realmObjectSource.getFileName());
        realmObjectCopy.setLocalPath(realmObjectSource.getLocalPath());
        realmObjectCopy.setCreatedAt(realmObjectSource.getCreatedAt());
        realmObjectCopy.setUpdatedAt(realmObjectSource.getUpdatedAt());
        return realmObject;
    }

    /**
     * Overwrites all seven non-key columns with the source's values, nulls included through the
     * string setters' null branches; the cache is neither read nor written here.
     */
    static Image update(Realm realm, Image realmObject, Image newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ImageRealmProxyInterface realmObjectCopy = (ImageRealmProxyInterface) realmObject;
        ImageRealmProxyInterface realmObjectSource = (ImageRealmProxyInterface) newObject;
        realmObjectCopy.setCategories(realmObjectSource.getCategories());
        realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectCopy.setImageUrl(realmObjectSource.getImageUrl());
        realmObjectCopy.setFileName(realmObjectSource.getFileName());
        realmObjectCopy.setLocalPath(realmObjectSource.getLocalPath());
        realmObjectCopy.setCreatedAt(realmObjectSource.getCreatedAt());
        realmObjectCopy.setUpdatedAt(realmObjectSource.getUpdatedAt());
        return realmObject;
    }

    public static long insert(Realm realm, Image object, Map<RealmModel,Long> cache) {
        // A proxy already in a realm with an equal h() string is not written; its row index from
        // h_().b().c() is returned and nothing is cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.f_3.c(Image.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((ImageRealmProxyInterface) object).getRealmId();
        // -1 stands for no matching row; a null key skips the search, so a new row is always made
        // through OsObject.b(table, null).
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            // Reached only when a row already holds this key; if Table.a returns, the writes below
            // go into that existing row, e.g. key "a" found at row 4 has row 4 overwritten.
            Table.a((Object)primaryKeyValue);
        }
        // Caches the row index so insertList skips this object if it shows up again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ImageRealmProxyInterface)object).getCategories(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ImageRealmProxyInterface)object).isConfirmed(), false);
        String realmGet$imageName = ((ImageRealmProxyInterface)object).getImageUrl();
        // A null string is skipped here, so the column keeps the row's earlier value or a new
        // row's initial one, whereas insertOrUpdate writes null in this case.
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
        }
        String realmGet$imageUrl = ((ImageRealmProxyInterface)object).getFileName();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$param = ((ImageRealmProxyInterface)object).getLocalPath();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ImageRealmProxyInterface)object).getCreatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((ImageRealmProxyInterface)object).getUpdatedAt(), false);
        return rowIndex;
    }

    /**
     * The table, native pointer, column info and key column index are fetched once, and each
     * object then follows the same steps as insert.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.f_3.c(Image.class);
        long pkColumnIndex = table.d();
        Image object = null;
        while (objects.hasNext()) {
            object = (Image) objects.next();
            // Objects already in the cache, from earlier in this iterator or an earlier call, are
            // skipped, so a repeated object is written only once.
            if(!cache.containsKey(object)) {
                // Proxies of this realm are recorded with their current row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((ImageRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object)primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ImageRealmProxyInterface)object).getCategories(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ImageRealmProxyInterface)object).isConfirmed(), false);
                String realmGet$imageName = ((ImageRealmProxyInterface)object).getImageUrl();
                if (realmGet$imageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
                }
                String realmGet$imageUrl = ((ImageRealmProxyInterface)object).getFileName();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
                }
                String realmGet$param = ((ImageRealmProxyInterface)object).getLocalPath();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ImageRealmProxyInterface)object).getCreatedAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((ImageRealmProxyInterface)object).getUpdatedAt(), false);
            }
        }
    }

    /**
     * Same steps as insert, except that an existing row with the key is overwritten without
     * calling Table.a, and null strings clear their columns.
     */
    public static long insertOrUpdate(Realm realm, Image object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.f_3.c(Image.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((ImageRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ImageRealmProxyInterface)object).getCategories(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ImageRealmProxyInterface)object).isConfirmed(), false);
        String realmGet$imageName = ((ImageRealmProxyInterface)object).getImageUrl();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
        } else {
            // Clears the column, so a row that held "x" in imageName holds null after an object
            // whose getImageUrl is null is written.
            Table.nativeSetNull(tableNativePtr, columnInfo.imageNameIndex, rowIndex, false);
        }
        String realmGet$imageUrl = ((ImageRealmProxyInterface)object).getFileName();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        String realmGet$param = ((ImageRealmProxyInterface)object).getLocalPath();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paramIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ImageRealmProxyInterface)object).getCreatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((ImageRealmProxyInterface)object).getUpdatedAt(), false);
        return rowIndex;
    }

    /**
     * The list form of insertOrUpdate, with the cache skip and same-realm handling of insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.f_3.c(Image.class);
        long pkColumnIndex = table.d();
        Image object = null;
        while (objects.hasNext()) {
            object = (Image) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((ImageRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ImageRealmProxyInterface)object).getCategories(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ImageRealmProxyInterface)object).isConfirmed(), false);
                String realmGet$imageName = ((ImageRealmProxyInterface)object).getImageUrl();
                if (realmGet$imageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageNameIndex, rowIndex, false);
                }
                String realmGet$imageUrl = ((ImageRealmProxyInterface)object).getFileName();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
                }
                String realmGet$param = ((ImageRealmProxyInterface)object).getLocalPath();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paramIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ImageRealmProxyInterface)object).getCreatedAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((ImageRealmProxyInterface)object).getUpdatedAt(), false);
            }
        }
    }

    public static Image createDetachedCopy(Image realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null input; with currentDepth 3 and maxDepth 2 nothing
        // is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Image unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Image();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An entry reached before at the same or a smaller depth is returned as is; if it was
            // cached at depth 2 and is reached now at depth 1, its object is reused,
            // cachedObject.a is set to 1 and the fields are copied again.
            if (currentDepth >= cachedObject.a) {
                return (Image) cachedObject.b;
            }
            unmanagedObject = (Image) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ImageRealmProxyInterface unmanagedCopy = (ImageRealmProxyInterface) unmanagedObject;
        ImageRealmProxyInterface realmSource = (ImageRealmProxyInterface) realmObject;
        // The target is a plain Image, so these calls go to Image's own setters rather than this
        // proxy's, realmId included.
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setCategories(realmSource.getCategories());
        unmanagedCopy.setConfirmed(realmSource.isConfirmed());
        unmanagedCopy.setImageUrl(realmSource.getImageUrl());
        unmanagedCopy.setFileName(realmSource.getFileName());
        unmanagedCopy.setLocalPath(realmSource.getLocalPath());
        unmanagedCopy.setCreatedAt(realmSource.getCreatedAt());
        unmanagedCopy.setUpdatedAt(realmSource.getUpdatedAt());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // When RealmObject.b(this) is false no getter runs and "Invalid object" is returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Labels use the column names with the values from the mapped getters, e.g. Image =
        // proxy[{realmId:a1},{dataSources:3},{confirmed:true},{imageName:null},...] and so on for
        // the remaining columns.
        StringBuilder stringBuilder = new StringBuilder("Image = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(getRealmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getCategories());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(isConfirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageName:");
        // A null string is written out as the text "null".
        stringBuilder.append(getImageUrl() != null ? getImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getFileName() != null ? getFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{param:");
        stringBuilder.append(getLocalPath() != null ? getLocalPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(getCreatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localVersion:");
        stringBuilder.append(getUpdatedAt());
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
        // Mixes the h() string, the table name and the row index with the 17 and 31 scheme; with
        // both strings null and row 5, this gives 527, then 16337, then 506452.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the whole long into an int, so row indexes that differ
        // only above bit 31 can still hash apart.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so a plain Image never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ImageRealmProxy aImage = (ImageRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aImage.proxyState.a().h();
        // Null-safe: two null paths count as equal, while a null path against a non-null one does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aImage.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared last, by index only, after the realm path and table name have matched.
        if (proxyState.b().c() != aImage.proxyState.b().c()) return false;

        return true;
    }

}
