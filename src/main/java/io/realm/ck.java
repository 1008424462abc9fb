/*
 * Binds the Tag model to a table named class_Tag with three columns: realmId (string primary key),
 * dataSources (int) and confirmed (boolean). Instances of ck are proxies over a row. j() fills
 * columnInfo and proxyState from the current BaseRealm.RealmObjectContext, and the getters and
 * setters then read and write that row through proxyState. The static methods check an existing
 * table against the expected schema, copy Tag objects into a Realm, write rows through Table's
 * native setters, and detach managed objects into plain Tag copies. Each copy and write method
 * takes a cache map, so an object met again maps to the result already made for it.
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

import de.elmenex.messeapp.core.realm.rooms.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ck extends Tag
        implements RealmObjectProxy, cl {

    /**
     * Holds the column indices of the three Tag columns. The Table-based constructor looks them up
     * by name and expected type; the copying constructor takes them from another instance.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Column of realmId. The validator requires the table's primary-key column, table.d(), to
         * equal it.
         */
        long a;
        /**
         * Column of dataSources; the write methods pass it as the column index to
         * Table.nativeSetLong.
         */
        long b;
        /**
         * Column of confirmed; the write methods pass it to Table.nativeSetBoolean.
         */
        long c;

        a_2(SharedRealm realm, Table table) {
            // The 3 matches the three columns looked up below.
            super(3);
            this.a = a(table, "realmId", RealmFieldType.STRING);
            this.b = a(table, "dataSources", RealmFieldType.INTEGER);
            this.c = a(table, "confirmed", RealmFieldType.BOOLEAN);
        }

        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Dispatches to the override of a(ColumnInfo, ColumnInfo) below, which copies a, b and
            // c from src into this new instance.
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            // Produces a copy with the same three column indices, passing the given mutable flag
            // to the base class.
            return new a_2(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2; any other ColumnInfo subclass fails the cast with
            // ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
        }
    }

    /**
     * Column names in the same order as the fields a, b and c. The list is wrapped unmodifiable,
     * so an add or remove through it throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Null until j() runs; afterwards it supplies the column indices used by every getter and
     * setter.
     */
    private a_2 columnInfo;
    /**
     * Null until j() runs. h_() hands it out, and the static methods read it through h_() to spot
     * objects already bound to a Realm.
     */
    private ProxyState<Tag> proxyState;

    ck() {
        proxyState.f();
    }

    /**
     * Fills the proxy only once: a second call returns early and keeps the first state. It reads
     * the context held in BaseRealm.g, so it depends on what that context holds when it runs. In
     * the update path of a(Realm, Tag, boolean, Map), objectContext.a(...) runs before new ck(),
     * and objectContext.f() runs in a finally after the new object is cached.
     */
    @Override
    public void j() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<Tag>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Returns the realmId string in column columnInfo.a of the row from proxyState.b(). Like every
     * other accessor here, it first calls proxyState.a().e().
     */
    @Override
    @SuppressWarnings("cast")
    public String b() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.a);
    }

    /**
     * Never stores the value. When proxyState.e() is false it throws RealmException; when it is
     * true it returns without writing. Either way, this setter never changes realmId.
     */
    @Override
    public void a(String value) {
        if (!proxyState.e()) {
            // Primary Key
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads dataSources from column columnInfo.b through the row's f accessor, cast to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int c() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.b);
    }

    /**
     * Writes dataSources. When proxyState.e() is true, the write happens only if proxyState.c() is
     * also true; it goes through the row's table b(), with the row index c() and a trailing true.
     * When c() is false, the call does nothing. When e() is false, the value is set directly on
     * the row at column columnInfo.b.
     */
    @Override
    public void a(int value) {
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

    /**
     * Reads confirmed from column columnInfo.c through the row's g accessor.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean d() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.c);
    }

    /**
     * Same branch structure as a(int), applied to the confirmed column columnInfo.c.
     */
    @Override
    public void a(boolean value) {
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

    /**
     * Returns the schema description built once when the class loads, so every call yields the
     * same instance.
     */
    public static OsObjectSchemaInfo e() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the Tag class with the same three property names and types the validator below
     * expects. realmId is the only property given true for all three flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Tag");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Built during class initialization, after the FIELD_NAMES block.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Checks the existing class_Tag table against the expected layout and returns its column
     * indices. It throws RealmMigrationNeededException at the first mismatch. The order is: the
     * table must exist; the column count must be at least 3; the primary key must sit on realmId;
     * then each field is checked for presence, type and nullability, and realmId must also have an
     * index.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Tag")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Tag' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Tag");
        final long columnCount = table.c();
        // With more than 3 columns, allowExtraColumns decides. For example, 4 columns with true
        // passes the count to RealmLog.a and goes on, while 4 with false throws. Fewer than 3,
        // such as 2, always throws.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Maps every column name, extra ones included, to its type, so the field checks below find
        // each column by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the checks so that the primary-key and nullability tests can use the
        // indices it found by name.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        // The primary-key column must be the one found for realmId. Otherwise the message names
        // the column that currently holds the key.
        if (table.d() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }

        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        // A true result from table.b on a column is reported as that column accepting nulls. Each
        // of the three fields is checked this way and must reject nulls.
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // realmId alone also needs a search index; its column is found again by name through
        // table.a.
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

        // Reached only when every check has passed.
        return columnInfo;
    }

    /**
     * The internal table name, the same one the validator looks up.
     */
    public static String f() {
        return "class_Tag";
    }


    /**
     * Makes an unmanaged Tag copy of a managed one, stopping at maxDepth. A call with currentDepth
     * above maxDepth, or with a null object, returns null. The cache maps each source to its copy
     * and to the depth at which the copy was made.
     */
    @SuppressWarnings("cast")
    public static de.elmenex.messeapp.core.realm.rooms.Tag a(de.elmenex.messeapp.core.realm.rooms.Tag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.elmenex.messeapp.core.realm.rooms.Tag unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new de.elmenex.messeapp.core.realm.rooms.Tag();
            // The entry is stored before the fields are copied, together with the depth of this
            // first visit.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (de.elmenex.messeapp.core.realm.rooms.Tag) cachedObject.b;
            }
            // When the source is met again at a shallower depth, the same instance is kept, its
            // recorded depth is lowered, and its fields are filled again below. For example, first
            // met at depth 2 and then at depth 1, the entry drops to depth 1; a later visit at
            // depth 3 returns it untouched.
            unmanagedObject = (de.elmenex.messeapp.core.realm.rooms.Tag) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        cl unmanagedCopy = (cl) unmanagedObject;
        cl realmSource = (cl) realmObject;
        // Copies all three values, realmId included.
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());

        return unmanagedObject;
    }

    /**
     * Puts object into realm, updating the row with the same realmId when update is true. An
     * object whose realm has a different c value is rejected. An object already in a realm with an
     * equal h() value is returned as it is. An object already in cache returns its earlier result.
     */
    public static de.elmenex.messeapp.core.realm.rooms.Tag a(Realm realm, de.elmenex.messeapp.core.realm.rooms.Tag object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.rooms.Tag) cachedRealmObject;
        } else {
            de.elmenex.messeapp.core.realm.rooms.Tag realmObject = null;
            boolean canUpdate = update;
            // Looks up the row whose primary key equals the source's realmId. On a match, the row
            // is wrapped in a new ck proxy and cached, and a(Realm, Tag, Tag, Map) copies the
            // non-key fields. With no match, canUpdate becomes false and b(...) creates a new
            // object instead; b(...) still receives the original update flag.
            if (canUpdate) {
                Table table = realm.b(de.elmenex.messeapp.core.realm.rooms.Tag.class);
                long pkColumnIndex = table.d();
                long rowIndex = table.a(pkColumnIndex, ((cl) object).b());
                if (rowIndex != Table.NO_MATCH) {
                    // The context is set for the found row before new ck(), and its f() runs in
                    // finally, even if construction or caching throws.
                    try {
                        objectContext.a(realm, table.g(rowIndex), realm.f_3.c(de.elmenex.messeapp.core.realm.rooms.Tag.class), false, Collections.<String> emptyList());
                        realmObject = new ck();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return a(realm, realmObject, object, cache);
            } else {
                return b(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a managed Tag with the source's realmId as primary key, then copies dataSources and
     * confirmed. The cache entry is added before the copy, so a later lookup of the same source
     * with this cache returns this object instead of creating another with the same key.
     */
    public static de.elmenex.messeapp.core.realm.rooms.Tag b(Realm realm, de.elmenex.messeapp.core.realm.rooms.Tag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.rooms.Tag) cachedRealmObject;
        } else {
            de.elmenex.messeapp.core.realm.rooms.Tag realmObject = realm.a(de.elmenex.messeapp.core.realm.rooms.Tag.class, ((cl) newObject).b(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            cl realmObjectSource = (cl) newObject;
            cl realmObjectCopy = (cl) realmObject;

            realmObjectCopy.a(realmObjectSource.c());
            realmObjectCopy.a(realmObjectSource.d());
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table and returns its row index. A managed object whose
     * realm has an equal h() value returns its current row. Otherwise a non-null realmId is
     * searched with Table.nativeFindFirstString. With no match, or with a null realmId, the row
     * index comes from OsObject.b(table, key). When a row with that key already exists, Table.a is
     * called with the key; skipping that call is the only difference in b(Realm, Tag, Map).
     */
    public static long a(Realm realm, de.elmenex.messeapp.core.realm.rooms.Tag object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.rooms.Tag.class);
        long tableNativePtr = table.getNativePtr();
        ck.a_2 columnInfo = (ck.a_2) realm.f_3.c(de.elmenex.messeapp.core.realm.rooms.Tag.class);
        long pkColumnIndex = table.d();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((cl) object).b();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.b(table, (String) primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // realmId is not written here; the key is only passed to the lookup and to OsObject.b.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cl)object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cl)object).d(), false);
        return rowIndex;
    }

    /**
     * Batch form of a(Realm, Tag, Map). The table, native pointer, column info and key column are
     * fetched once before the loop. Objects already in cache are skipped, so a duplicate in the
     * iterator is written only once. Each element must be a Tag, or the cast throws
     * ClassCastException.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.rooms.Tag.class);
        long tableNativePtr = table.getNativePtr();
        ck.a_2 columnInfo = (ck.a_2) realm.f_3.c(de.elmenex.messeapp.core.realm.rooms.Tag.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.rooms.Tag object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.rooms.Tag) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((cl) object).b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.b(table, (String) primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cl)object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cl)object).d(), false);
            }
        }
    }

    /**
     * Same as a(Realm, Tag, Map), except that a row found by realmId is written over without
     * calling Table.a.
     */
    public static long b(Realm realm, de.elmenex.messeapp.core.realm.rooms.Tag object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.rooms.Tag.class);
        long tableNativePtr = table.getNativePtr();
        ck.a_2 columnInfo = (ck.a_2) realm.f_3.c(de.elmenex.messeapp.core.realm.rooms.Tag.class);
        long pkColumnIndex = table.d();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((cl) object).b();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.b(table, (String) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cl)object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cl)object).d(), false);
        return rowIndex;
    }

    /**
     * Batch form of b(Realm, Tag, Map). It skips cached objects and same-realm managed objects in
     * the same way as the batch a.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.rooms.Tag.class);
        long tableNativePtr = table.getNativePtr();
        ck.a_2 columnInfo = (ck.a_2) realm.f_3.c(de.elmenex.messeapp.core.realm.rooms.Tag.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.rooms.Tag object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.rooms.Tag) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((cl) object).b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.b(table, (String) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cl)object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cl)object).d(), false);
            }
        }
    }

    /**
     * Copies only dataSources and confirmed from newObject onto realmObject. realmId stays as it
     * is, since the caller found realmObject by that key.
     */
    static de.elmenex.messeapp.core.realm.rooms.Tag a(Realm realm, de.elmenex.messeapp.core.realm.rooms.Tag realmObject, de.elmenex.messeapp.core.realm.rooms.Tag newObject, Map<RealmModel, RealmObjectProxy> cache) {
        cl realmObjectTarget = (cl) realmObject;
        cl realmObjectSource = (cl) newObject;
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false. Otherwise, for realmId x,
     * dataSources 3 and confirmed true, it gives Tag =
     * proxy[{realmId:x},{dataSources:3},{confirmed:true}].
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Tag = proxy[");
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState, which is null before j() runs. The static methods read its a() and b()
     * to find an object's realm and row.
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Combines the h() value of the object's realm, the table name and the row index with the
     * usual 17 and 31 steps. These are the same three values equals compares, so equal proxies
     * hash alike. The row index is folded to int by xor of its halves: row 5 adds 5, and row 2^32
     * adds 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long currentRow = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    /**
     * Equal only to another ck, not a plain Tag, that is bound to a realm with an equal h() value,
     * a table of the same name and the same row index. Null names on both sides count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ck aTag = (ck)o;

        String path = proxyState.a().h();
        String otherPath = aTag.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aTag.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.b().c() == aTag.proxyState.b().c();
    }
}
