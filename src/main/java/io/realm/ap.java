/*
 * Backs the NewsSource model with a stored row in a table named class_NewsSource that has five
 * columns: a string key realmId, an int dataSources, a boolean confirmed, and two non-null strings
 * newsItemTypeName and url. The nested a_2 class resolves each column's index by name. The static
 * methods check a stored table against that layout, copy or insert plain objects into rows, and
 * copy rows back out into plain NewsSource objects. The instance getters and setters read and
 * write through field g using the indices in f, so j must have filled both before any accessor
 * runs. The copy methods share a per-call map so that an object reached twice ends up as one row.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.event2.NewsSource;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ap extends NewsSource
    implements io.realm.internal.m, aq {

    /**
     * Holds the column index of each of the five NewsSource fields in the order realmId,
     * dataSources, confirmed, newsItemTypeName, url. The accessors and inserts pass these numbers
     * to row and table calls instead of looking columns up by name each time.
     */
    static final class a_2 extends io.realm.internal.c_2 {

        // column index of realmId
        long a;
        // column index of dataSources
        long b;
        // column index of confirmed
        long c;
        // column index of newsItemTypeName
        long d;
        // column index of url
        long e;

        a_2(SharedRealm sharedRealm, Table table) {
            // The 5 passed up matches the five indices assigned below.
            super(5);

            // Each lookup names both the column and the type it must have, so the resolved index
            // belongs to a column of the expected kind.
            this.a = a(table, "realmId", RealmFieldType.STRING);
            this.b = a(table, "dataSources", RealmFieldType.INTEGER);
            this.c = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.d = a(table, "newsItemTypeName", RealmFieldType.STRING);
            this.e = a(table, "url", RealmFieldType.STRING);
        }

        a_2(io.realm.internal.c_2 src, boolean mutable) {
            // After the superclass takes src and the mutable flag, a(src, this) copies the five
            // indices, so the copy starts with the same column positions as src.
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final io.realm.internal.c_2 a(boolean mutable) {
            // Produces a copy of this column map through the copy constructor, carrying the
            // requested mutable flag.
            return new a_2(this, mutable);
        }

        @Override
        protected final void a(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            // Both arguments are cast to a_2, so handing in any other c_2 subclass throws
            // ClassCastException before anything is copied.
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
     * Built once by k() when the class loads; h() hands out this same object on every call.
     */
    private static final OsObjectSchemaInfo h = k();

    /**
     * Column indices taken from the thread's context in j(); every getter and setter reads its
     * column number from here, and it stays null until j() runs.
     */
    private a_2 f;
    /**
     * Created in j() around this instance; its being null is the test j() uses to do its setup
     * only once.
     */
    private bf<NewsSource> g;

    /**
     * Field names in the same order as the columns; the unmodifiable wrapper makes any add or
     * remove by a caller throw.
     */
    private static final List<String> i;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("newsItemTypeName");
        fieldNames.add("url");
        i = Collections.unmodifiableList(fieldNames);
    }

    ap() {
        g.f();
    }

    @Override
    public void j() {
        // Later calls return here at once, so the context is read only on the first call.
        if (g != null) {
            return;
        }

        // Reads the per-thread context in io.realm.a_2.g, which the update path of the static copy
        // method fills through contextInfo.a(...) just before it constructs an ap. The column map
        // and the four values handed to g all come from it.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        f = (a_2) context.c();
        g = new bf<>(this);
        g.a(context.a());
        g.a(context.b());
        g.a(context.d());
        g.a(context.e());
    }

    // Returns realmId.
    @Override
    @SuppressWarnings("cast")
    public String c() {
        // The call to g.a().e() comes before every read and every direct write in this class; the
        // cast is to String because the column was declared STRING in k().
        g.a().e();
        return (java.lang.String) g.b().k(f.a);
    }

    // Sets realmId; the primary key can only be set while the object is being created.
    @Override
    public void a(String value) {
        // No branch writes the key: when g.e() is true the call returns without effect, and
        // otherwise it throws. A row's realmId is set only when the row is created, as b and the
        // insert methods do by passing the key at creation.
        if (!g.e()) {
            g.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    // Returns dataSources.
    @Override
    public int d() {
        g.a().e();
        return (int) g.b().f(f.b);
    }

    // Sets dataSources.
    @Override
    public void a(int value) {
        // Two write paths. When g.e() is true, the value is written only if g.c() is also true,
        // through the row's table with the row's own index; if g.c() is false, the call does
        // nothing. Otherwise the value goes straight to the row after g.a().e().
        if (g.e()) {
            if (g.c()) {
                io.realm.internal.o row = g.b();
                row.b().a(f.b, row.c(), value, true);
            }
        } else {
            g.a().e();
            g.b().a(f.b, value);
        }
    }

    // Returns confirmed.
    @Override
    public boolean e() {
        g.a().e();
        return g.b().g(f.c);
    }

    // Sets confirmed.
    @Override
    public void a(boolean value) {
        // Same two paths as the int setter, applied to column f.c.
        if (g.e()) {
            if (g.c()) {
                io.realm.internal.o row = g.b();
                row.b().a(f.c, row.c(), value, true);
            }
        } else {
            g.a().e();
            g.b().a(f.c, value);
        }
    }

    // Returns newsItemTypeName.
    @Override
    @SuppressWarnings("cast")
    public String f() {
        g.a().e();
        return (java.lang.String) g.b().k(f.d);
    }

    // Sets newsItemTypeName.
    @Override
    public void b(String value) {
        // Null is rejected because k() declares this column non-nullable. On the g.e() path the
        // check sits inside the g.c() branch, so null passes without error when g.c() is false,
        // since nothing is written then.
        if (g.e()) {
            if (g.c()) {
                io.realm.internal.o row = g.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'newsItemTypeName' to null.");
                }
                row.b().a(f.d, row.c(), value, true);
            }
        } else {
            g.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newsItemTypeName' to null.");
            }
            g.b().a(f.d, value);
        }
    }

    // Returns url.
    @Override
    @SuppressWarnings("cast")
    public String g() {
        g.a().e();
        return (java.lang.String) g.b().k(f.e);
    }

    // Sets url.
    @Override
    public void c(String value) {
        // Same null rule and the same two paths as newsItemTypeName, applied to column f.e.
        if (g.e()) {
            if (g.c()) {
                io.realm.internal.o row = g.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
                }
                row.b().a(f.e, row.c(), value, true);
            }
        } else {
            g.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            g.b().a(f.e, value);
        }
    }

    private static OsObjectSchemaInfo k() {
        // Declares the layout the validator expects. Every field sets the last flag, which matches
        // the non-null checks in a(SharedRealm, boolean); only realmId sets the first two,
        // matching its primary-key and search-index checks there.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("NewsSource");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("newsItemTypeName", RealmFieldType.STRING, false, false, true);
        builder.a("url", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    /**
     * Returns the schema built by k() at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo h() {
        return h;
    }

    // Checks the existing table against the expected schema and returns its column indices.
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The stored table name is the class name with the "class_" prefix, the same string i()
        // returns.
        if (!sharedRealm.a("class_NewsSource")) {

            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'NewsSource' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_NewsSource");
        final long columnCount = table.c();
        // Example: 4 columns throw at once; 6 columns are only logged when allowExtraColumns is
        // true and throw otherwise; exactly 5 skips this block.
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
        // Maps each stored column name to its type, so the checks below work by name whatever the
        // column order. Extra columns also land here but are never checked.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Indices are resolved before validation because the nullability checks below take column
        // indices rather than names.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // The primary key is tested first: the table must have one, and it must sit at the index
        // resolved for realmId; otherwise the message names the column that holds it now.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        // Each field then gets the same three checks in turn: present, of the expected type, and
        // not nullable. realmId must also carry a search index.
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // The index test looks realmId up by name again instead of reusing columnInfo.a.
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
        if (!columnTypes.containsKey("newsItemTypeName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'newsItemTypeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("newsItemTypeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'newsItemTypeName' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'newsItemTypeName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'newsItemTypeName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'url' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'url' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every check passed; the caller gets the indices for use as this
        // class's column map.
        return columnInfo;
    }

    public static String i() {
        // Same table name that a(SharedRealm, boolean) checks for and opens.
        return "class_NewsSource";
    }

    // Copies the object into the realm, updating an existing row with the same realmId if update is set.
    @SuppressWarnings("cast")
    public static NewsSource a(bg realm, NewsSource object, boolean update, Map<bn, io.realm.internal.m> cache) {
        // Refuses objects whose owner's c value differs from realm.c, before any lookup or write.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).h_().a() != null && ((io.realm.internal.m) object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object whose owner has the same h() as realm is returned as is, with nothing copied.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).h_().a() != null && ((io.realm.internal.m) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final io.realm.a_2.b_2 contextInfo = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        // The cache maps each source object to its copy. An object met earlier in the same copy
        // returns that earlier copy, so objects that share a reference still point to one row.
        io.realm.internal.m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsSource) cachedRealmObject;
        }

        NewsSource realmObject = null;
        boolean canUpdate = update;
        // With update set, realmId is searched in the table's primary-key column. A hit binds a
        // new ap to that row through the thread's context; a miss (-1) turns update off so that a
        // new row is created.
        if (canUpdate) {
            Table table = realm.b(NewsSource.class);
            long pkColumnIndex = table.d();
            long rowIndex = table.a(pkColumnIndex, ((aq) object).c());
            if (rowIndex != -1) {
                try {
                    contextInfo.a(realm, table.g(rowIndex), realm.f_3.c(NewsSource.class), false, Collections.<String> emptyList());
                    realmObject = new ap();
                    cache.put(object, (io.realm.internal.m) realmObject);
                } finally {
                    // contextInfo.f() sits in finally, so it runs even when binding or the
                    // constructor throws.
                    contextInfo.f();
                }
            } else {
                canUpdate = false;
            }
        }

        // Example: update true and key found overwrites the fields in place through a(bg,
        // NewsSource, NewsSource, Map). Update true with no match, or update false, creates a new
        // row through b.
        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a new managed object with the values of newObject.
    public static NewsSource b(bg realm, NewsSource newObject, boolean update, Map<bn, io.realm.internal.m> cache) {
        // The cache is checked again because b is public and can be entered without going through
        // a.
        io.realm.internal.m cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsSource) cachedRealmObject;
        }

        // Creates the managed object with realmId as its key and records it in the cache before
        // any field is copied, so the source already maps to this copy if a later setter throws.
        NewsSource realmObject = realm.a(NewsSource.class, ((aq) newObject).c(), false, Collections.<String>emptyList());
        cache.put(newObject, (io.realm.internal.m) realmObject);
        aq realmObjectSource = (aq) newObject;
        aq realmObjectCopy = (aq) realmObject;

        // realmId is not copied again because it was given at creation. The other four fields go
        // through the managed setters, so a null newsItemTypeName or url throws
        // IllegalArgumentException at this point.
        realmObjectCopy.a(realmObjectSource.d());
        realmObjectCopy.a(realmObjectSource.e());
        realmObjectCopy.b(realmObjectSource.f());
        realmObjectCopy.c(realmObjectSource.g());
        return realmObject;
    }

    // Inserts the object, leaving null string fields untouched; returns the row index.
    @SuppressWarnings("cast")
    public static long a(bg realm, NewsSource object, Map<bn, Long> cache) {
        // A managed object of this realm is not written again; the method just returns the index
        // of its own row.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).h_().a() != null && ((io.realm.internal.m) object).h_().a().h().equals(realm.h())) {
            return ((io.realm.internal.m) object).h_().b().c();
        }
        Table table = realm.b(NewsSource.class);
        // Writes go straight to the native table pointer, using the column indices from the
        // realm's map for this class.
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(NewsSource.class);
        long pkColumnIndex = table.d();
        String realmId = ((aq) object).c();
        long rowIndex = -1;
        // A null key skips the search, so rowIndex stays -1 and a new row is created with a null
        // key.
        if (realmId != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)realmId);
        }
        // Example: with the key absent, OsObject.b adds a row with that key. With the key found
        // at, say, row 7, the key is first passed to Table.a, and the fields of row 7 are written
        // only if that call returns.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, realmId);
        } else {
            Table.a((Object) realmId);
        }
        // The index is cached before any field is written, so the object already maps to its row
        // if a later write throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((aq) object).d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((aq) object).e(), false);
        String newsItemTypeName = ((aq)object).f();
        // A null string is skipped rather than written, so that column of the row is left as it
        // was.
        if (newsItemTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, newsItemTypeName, false);
        }
        String url = ((aq)object).g();
        if (url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, url, false);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void a(bg realm, Iterator<? extends bn> objects, Map<bn, Long> cache) {
        Table table = realm.b(NewsSource.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(NewsSource.class);
        long pkColumnIndex = table.d();
        NewsSource object = null;
        while (objects.hasNext()) {
            object = (NewsSource) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).h_().a() != null && ((io.realm.internal.m) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((io.realm.internal.m) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1;
                String realmId = ((aq) object).c();
                if (realmId != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)realmId);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, realmId);
                } else {
                    Table.a((Object) realmId);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((aq) object).d(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((aq) object).e(), false);
                String newsItemTypeName = ((aq)object).f();
                if (newsItemTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, newsItemTypeName, false);
                }
                String url = ((aq)object).g();
                if (url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, url, false);
                }
            }
        }
    }

    // Inserts or updates the object, writing null for null string fields; returns the row index.
    @SuppressWarnings("cast")
    public static long b(bg realm, NewsSource object, Map<bn, Long> cache) {
        // Unlike the insert, a found key carries straight on to overwrite that row with no call to
        // Table.a.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).h_().a() != null && ((io.realm.internal.m) object).h_().a().h().equals(realm.h())) {
            return ((io.realm.internal.m) object).h_().b().c();
        }
        Table table = realm.b(NewsSource.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(NewsSource.class);
        long pkColumnIndex = table.d();
        String realmId = ((aq) object).c();
        long rowIndex = -1;
        if (realmId != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)realmId);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, realmId);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((aq) object).d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((aq) object).e(), false);
        String newsItemTypeName = ((aq)object).f();
        if (newsItemTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, newsItemTypeName, false);
        } else {
            // Null is written as null rather than skipped, so after the call the row's string
            // columns match the object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String url = ((aq)object).g();
        if (url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void b(bg realm, Iterator<? extends bn> objects, Map<bn, Long> cache) {
        Table table = realm.b(NewsSource.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(NewsSource.class);
        long pkColumnIndex = table.d();
        NewsSource object = null;
        while (objects.hasNext()) {
            object = (NewsSource) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.m && ((io.realm.internal.m) object).h_().a() != null && ((io.realm.internal.m) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((io.realm.internal.m) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1;
                String realmId = ((aq) object).c();
                if (realmId != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)realmId);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, realmId);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((aq) object).d(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((aq) object).e(), false);
                String newsItemTypeName = ((aq)object).f();
                if (newsItemTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, newsItemTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String url = ((aq)object).g();
                if (url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
            }
        }
    }

    // Creates an unmanaged copy of the object, or returns null beyond maxDepth.
    public static NewsSource a(NewsSource realmObject, int currentDepth, int maxDepth, Map<bn, io.realm.internal.m.a_2<bn>> cache) {
        // Example: with maxDepth 0, the top object is copied at depth 0, and any call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores each copy together with the depth at which it was made.
        io.realm.internal.m.a_2<bn> cachedObject = cache.get(realmObject);
        NewsSource unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewsSource();
            cache.put(realmObject, new io.realm.internal.m.a_2<bn>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. If this call is
            // shallower (cached at 2, now at 1), the same copy is refilled and its depth lowered
            // to 1.
            if (currentDepth >= cachedObject.a) {
                return (NewsSource) cachedObject.b;
            }
            unmanagedObject = (NewsSource) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        aq unmanagedCopy = (aq) unmanagedObject;
        aq realmSource = (aq) realmObject;
        // All five fields, the key included, are copied through the setters of the returned plain
        // object.
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());
        unmanagedCopy.a(realmSource.e());
        unmanagedCopy.b(realmSource.f());
        unmanagedCopy.c(realmSource.g());
        return unmanagedObject;
    }

    // Copies the non-key fields of newObject into the managed realmObject.
    static NewsSource a(bg realm, NewsSource realmObject, NewsSource newObject, Map<bn, io.realm.internal.m> cache) {
        // Only the four non-key fields are written, since the row was found by matching realmId.
        // The managed setters apply, so a null string throws IllegalArgumentException.
        aq realmObjectTarget = (aq) realmObject;
        aq realmObjectSource = (aq) newObject;
        realmObjectTarget.a(realmObjectSource.d());
        realmObjectTarget.a(realmObjectSource.e());
        realmObjectTarget.b(realmObjectSource.f());
        realmObjectTarget.c(realmObjectSource.g());
        return realmObject;
    }

    @Override
    public String toString() {
        // When bo.b(this) returns false, a fixed text is returned and no field is read.
        if (!bo.b(this)) {
            return "Invalid object";
        }
        // Example output: NewsSource =
        // proxy[{realmId:k1},{dataSources:3},{confirmed:true},{newsItemTypeName:t},{url:u}].
        StringBuilder stringBuilder = new StringBuilder("NewsSource = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsItemTypeName:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public bf<?> h_() {
        // Returns the g that j() created, or null if j() has not run yet.
        return g;
    }

    @Override
    public int hashCode() {
        // Mixes the same three values that equals compares, so equal objects hash alike.
        String realmName = g.a().h();
        String tableName = g.b().b().j();
        long rowIndex = g.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones before the int cast. Example: for row 5 the
        // shift gives 0, so 5 is added; larger indices keep their upper half in the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ap can be equal; a plain NewsSource with the same field values is not.
        if (o == null || getClass() != o.getClass()) return false;

        ap aNewsSource = (ap)o;

        String path = g.a().h();
        String otherPath = aNewsSource.g.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.b().b().j();
        String otherTableName = aNewsSource.g.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same h(), the same table name and the same row index mean the two objects wrap one
        // stored row.
        if (g.b().c() != aNewsSource.g.b().c()) return false;

        return true;
    }
}
