/*
 * Maps PersonFunction objects onto the 'class_PersonFunction' table and back. The proxy az reads
 * and writes five columns of one row through its ProxyState g and the column indices held in its
 * a_2 f, and j() must fill both before any accessor runs. Static helpers check an existing table
 * against the expected schema, copy objects into the Realm, write rows straight through the
 * table's native pointer, and copy managed rows out into plain PersonFunction objects. Column
 * indices are found once by name and shared by every read and write. The copy and insert helpers
 * pass a cache map along so that each source object maps to one proxy or row index.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.person.PersonFunction;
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
 * Each instance stands for one table row and is reached by callers through the ba accessor
 * methods.
 */
public class az extends PersonFunction
    implements RealmObjectProxy, ba {

    /**
     * Column indices by field, looked up by name: a is realmId, b is dataSources, c is confirmed,
     * d is name and e is targetName. The 5 passed to super is the field count.
     */
    static final class a_2 extends ColumnInfo {
        long a;
        long b;
        long c;
        long d;
        long e;

        /**
         * Looks up each column in the table by its name and expected type, so the indices follow
         * the table's real layout rather than any fixed order.
         */
        a_2(SharedRealm realm, Table table) {
            super(5);
            this.a = a(table, "realmId", RealmFieldType.STRING);
            this.b = a(table, "dataSources", RealmFieldType.INTEGER);
            this.c = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.d = a(table, "name", RealmFieldType.STRING);
            this.e = a(table, "targetName", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: the parent copies its own state with the mutable flag, then a(src,
         * this) copies the five indices.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    /**
     * Column indices for this proxy's Realm. Set only by j().
     */
    private a_2 f;
    /**
     * Null until j() runs; j() tests it to run only once, and h_() hands it out.
     */
    private ProxyState<PersonFunction> g;
    /**
     * Built once at class load by i() and returned as is by g().
     */
    private static final OsObjectSchemaInfo h = i();
    /**
     * The five field names in the same order as the schema that i() builds.
     */
    private static final List<String> i;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("name");
        fieldNames.add("targetName");
        i = Collections.unmodifiableList(fieldNames);
    }

    az() {
        g.f();
    }

    /**
     * Returns at once after the first call. Otherwise it takes the column info and four more
     * values from the thread-local context BaseRealm.g, which a caller has to fill first, as the
     * update branch of a(Realm, PersonFunction, boolean, Map) does just before new az().
     */
    @Override
    public void j() {
        if (this.g != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        this.f = (a_2) context.c();
        this.g = new ProxyState<>(this);
        this.g.a(context.a());
        this.g.a(context.b());
        this.g.a(context.d());
        this.g.a(context.e());
    }

    @Override
    public String b() {
        // Every getter makes this g.a().e() call before it touches the row that g.b() holds.
        this.g.a().e();
        return this.g.b().k(this.f.a);
    }

    /**
     * realmId is the primary key. The call returns quietly when g.e() is true; otherwise it always
     * throws, so the key of an existing row cannot be set through the proxy.
     */
    @Override
    public void a(String value) {
        if (this.g.e()) return;
        this.g.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    public int c() {
        this.g.a().e();
        // The column holds a long, which is narrowed to int here. A stored value outside int range
        // loses its high bits.
        return (int)this.g.b().f(this.f.b);
    }

    /**
     * Two write paths. When g.e() is true, the value goes through the row's table at index row.c()
     * with a final true flag, or is dropped when g.c() is false. Otherwise the call to g.a().e()
     * comes first and the value is written straight to the row. The int is widened to long for the
     * integer column.
     */
    @Override
    public void a(int value) {
        if (this.g.e()) {
            if (!this.g.c()) {
                return;
            }
            final Row row = this.g.b();
            row.b().a(this.f.b, row.c(), (long) value, true);
        } else {
            this.g.a().e();
            this.g.b().a(this.f.b, (long) value);
        }
    }

    @Override
    public boolean d() {
        this.g.a().e();
        return this.g.b().g(this.f.c);
    }

    /**
     * Same two write paths as a(int), for the confirmed column.
     */
    @Override
    public void a(boolean value) {
        if (this.g.e()) {
            if (!this.g.c()) {
                return;
            }
            final Row row = this.g.b();
            row.b().a(this.f.c, row.c(), value, true);
        } else {
            this.g.a().e();
            this.g.b().a(this.f.c, value);
        }
    }

    @Override
    public String e() {
        this.g.a().e();
        return this.g.b().k(this.f.d);
    }

    /**
     * name may not be null, and both paths throw IllegalArgumentException before any write. On the
     * first path the null check comes after the early return, so a null is ignored without error
     * when g.e() is true and g.c() is false.
     */
    @Override
    public void b(String value) {
        if (this.g.e()) {
            if (!this.g.c()) {
                return;
            }
            final Row row = this.g.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.b().a(this.f.d, row.c(), value, true);
        } else {
            this.g.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            this.g.b().a(this.f.d, value);
        }
    }

    @Override
    public String f() {
        this.g.a().e();
        return this.g.b().k(this.f.e);
    }

    /**
     * Same rules as b(String), for the targetName column, including the null check that sits after
     * the early return.
     */
    @Override
    public void c(String value) {
        if (this.g.e()) {
            if (!this.g.c()) {
                return;
            }
            final Row row = this.g.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetName' to null.");
            }
            row.b().a(this.f.e, row.c(), value, true);
        } else {
            this.g.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetName' to null.");
            }
            this.g.b().a(this.f.e, value);
        }
    }

    /**
     * Lists the five fields in the order of list i. Only realmId gets true for the first two
     * flags; every field gets true for the last.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PersonFunction");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("targetName", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo g() {
        return h;
    }

    /**
     * Checks that an existing table matches this class and returns its column indices, or throws
     * RealmMigrationNeededException describing the first mismatch it finds. Fewer than five
     * columns always fails. More than five is only logged when allowExtraColumns is true, so 6
     * columns with the flag false throws "expected 5 but was 6".
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_PersonFunction")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'PersonFunction' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_PersonFunction");
        final long columnCount = table.c();
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Records each column's name and type so that the presence and type of every field can be
        // checked by name below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the presence checks. Its constructor looks up all five columns by name
        // itself.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // Rules for the key: the table must have a primary key, at realmId's index; realmId must
        // be a STRING column that does not allow null; and it must have a search index.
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
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each of the other four fields must exist, have the listed type and not allow null
        // values.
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
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("targetName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'targetName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'targetName' in existing Realm file.");
        }
        if (table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'targetName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'targetName' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The same table name that a(SharedRealm, boolean) checks and opens.
     */
    public static String h() {
        return "class_PersonFunction";
    }

    @SuppressWarnings("cast")
    public static PersonFunction a(Realm realm, PersonFunction object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.h_().a() != null) {
                BaseRealm otherRealm = proxy.h_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.h_().a() != null) {
                BaseRealm otherRealm = proxy.h_().a();
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PersonFunction) cachedRealmObject;
        }

        PersonFunction realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(PersonFunction.class);
            long pkColumnIndex = table.d();
            String value = ((ba) object).b();
            // A return of -1 means no row has this key, so canUpdate turns false and the object
            // gets created instead.
            long rowIndex = table.a(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Fills the thread-local context that the j() of the new az reads. The finally
                    // pairs it with context.f() even when construction throws.
                    context.a(realm, table.g(rowIndex), realm.f_3.c(PersonFunction.class), false, Collections.<String> emptyList());
                    realmObject = new az();
                    // Cached before the fields are copied, so a later lookup of the same source
                    // finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.f();
                }
            }
        }

        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Gets a new proxy from realm.a using the source's realmId and caches it before copying the
     * other four fields through the proxy setters. Those setters apply their null checks to name
     * and targetName.
     */
    public static PersonFunction b(Realm realm, PersonFunction newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PersonFunction) cachedRealmObject;
        }

        PersonFunction realmObject = realm.a(PersonFunction.class, ((ba) newObject).b(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ba realmObjectSource = (ba) newObject;
        ba realmObjectCopy = (ba) realmObject;

        realmObjectCopy.a(realmObjectSource.c());
        realmObjectCopy.a(realmObjectSource.d());
        realmObjectCopy.b(realmObjectSource.e());
        realmObjectCopy.c(realmObjectSource.f());
        return realmObject;
    }

    /**
     * Writes object into the table through the native pointer and returns its row index, without
     * making a proxy. A proxy already in this Realm's path only returns its own row index. When
     * the lookup gives -1, because the key is absent or null, OsObject.b supplies the row; when
     * the key is found, Table.a is called with it instead. A null name or targetName is skipped
     * and that column is left untouched.
     */
    public static long a(Realm realm, PersonFunction object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(PersonFunction.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(PersonFunction.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((ba) object).b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Records the row index so that later calls sharing this cache can resolve the object.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ba)object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((ba)object).d(), false);
        String realmGetterresultname = ((ba)object).e();
        if (realmGetterresultname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGetterresultname, false);
        }
        String realmGetterresulttargetName = ((ba)object).f();
        if (realmGetterresulttargetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetterresulttargetName, false);
        }
        return rowIndex;
    }

    /**
     * Runs the steps of the single-object insert for each element, with table, pointer, column
     * info and key column fetched once for the whole iterator. Objects already in cache are
     * skipped. A proxy of this Realm is only cached with its own row index and nothing is written.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel,Long> cache) {
        Table table = realm.b(PersonFunction.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(PersonFunction.class);
        long pkColumnIndex = table.d();
        PersonFunction object = null;
        while (iterator.hasNext()) {
            object = (PersonFunction) iterator.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                String primaryKeyValue = ((ba) object).b();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ba)object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((ba)object).d(), false);
                String realmGetterresultname = ((ba)object).e();
                if (realmGetterresultname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGetterresultname, false);
                }
                String realmGetterresulttargetName = ((ba)object).f();
                if (realmGetterresulttargetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetterresulttargetName, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, with two differences: a found key reuses that row without
     * calling Table.a, and a null name or targetName is written as null instead of skipped. For
     * example, a key that matches row 3 together with a null name sets row 3's name column to
     * null.
     */
    public static long b(Realm realm, PersonFunction object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(PersonFunction.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(PersonFunction.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((ba) object).b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ba)object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((ba)object).d(), false);
        String realmGetterresultname = ((ba)object).e();
        if (realmGetterresultname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGetterresultname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGetterresulttargetName = ((ba)object).f();
        if (realmGetterresulttargetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetterresulttargetName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs the per-object steps of b(Realm, PersonFunction, Map) across the iterator, with the
     * same hoisted lookups, cache skip and same-Realm shortcut as the bulk insert.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel,Long> cache) {
        Table table = realm.b(PersonFunction.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(PersonFunction.class);
        long pkColumnIndex = table.d();
        PersonFunction object = null;
        while (iterator.hasNext()) {
            object = (PersonFunction) iterator.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                String primaryKeyValue = ((ba) object).b();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ba)object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((ba)object).d(), false);
                String realmGetterresultname = ((ba)object).e();
                if (realmGetterresultname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGetterresultname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String realmGetterresulttargetName = ((ba)object).f();
                if (realmGetterresulttargetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGetterresulttargetName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain PersonFunction. Returns null when realmObject is
     * null or currentDepth is greater than maxDepth. The cache keeps the shallowest depth at which
     * each source was copied. A hit at the same or a deeper depth returns the earlier copy
     * unchanged; a hit at a shallower depth reuses it and copies again. For example, cached at
     * depth 2 and reached at depth 1: the fields are rewritten and the stored depth becomes 1.
     */
    public static PersonFunction a(PersonFunction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        PersonFunction unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new PersonFunction();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (PersonFunction) cachedObject.b;
            }
            unmanagedObject = (PersonFunction) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ba unmanagedCopy = (ba) unmanagedObject;
        ba realmSource = (ba) realmObject;
        // Unlike the copies into the Realm, realmId is set here as well; those copies pass the key
        // when the proxy is obtained.
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());
        unmanagedCopy.b(realmSource.e());
        unmanagedCopy.c(realmSource.f());
        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of the managed realmObject with newObject's values and
     * returns realmObject. realmId is left as it was, because the row was found by that key.
     */
    static PersonFunction a(Realm realm, PersonFunction realmObject, PersonFunction newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ba realmObjectTarget = (ba) realmObject;
        ba realmObjectSource = (ba) newObject;
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        realmObjectTarget.b(realmObjectSource.e());
        realmObjectTarget.c(realmObjectSource.f());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PersonFunction = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(b());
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
        stringBuilder.append("{name:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetName:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> h_() {
        return g;
    }

    @Override
    public int hashCode() {
        String realmName = this.g.a().h();
        String tableName = this.g.b().b().j();
        long rowIndex = this.g.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        az aPersonFunction = (az)o;

        String path = g.a().h();
        String otherPath = aPersonFunction.g.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.b().b().j();
        String otherTableName = aPersonFunction.g.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (g.b().c() != aPersonFunction.g.b().c()) return false;

        return true;
    }
}
