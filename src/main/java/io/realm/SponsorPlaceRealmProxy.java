/*
 * Binds a BannerConfig object to one row of the class_SponsorPlace table and supplies the static
 * routines that check, copy and bulk-write such rows. Instance accessors read and write the row
 * through proxyState, using the column indices held in a SponsorPlaceColumnInfo that j() takes
 * from the context returned by BaseRealm.g.get(). validateTable checks an existing table against
 * the six expected columns and returns the column info. copyOrUpdate, copy and update build
 * managed objects from plain ones, while insert, insertOrUpdate and their list forms write through
 * native table calls. Each copy and write path records the source object in an identity cache
 * before following the properties links into EntityPropertyRealmProxy, so an object reached again
 * through a link is resolved from the cache.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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
 * Extends BannerConfig so a proxy can stand wherever a BannerConfig is expected; the static
 * helpers cast both source and target to SponsorPlaceRealmInterface and move each field through
 * its getter and setter.
 */
public class SponsorPlaceRealmProxy extends de.elmenex.messeapp.core.realm.sponsor.BannerConfig
    implements RealmObjectProxy, SponsorPlaceRealmInterface {

    /**
     * Holds the column index of each of the six SponsorPlace fields, so accessors use a stored
     * index instead of looking a column up by name on each access; super(6) matches the six
     * addColumnDetails calls.
     */
    static final class SponsorPlaceColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long pageIdIndex;
        long sponsorPlaceKindIndex;
        long propertiesIndex;

        /**
         * Resolves each index from the given table by name and expected type. A new model field
         * needs a new index field, a call here, a line in the copy method below and a larger count
         * passed to super.
         */
        SponsorPlaceColumnInfo(SharedRealm sharedRealm, Table table) {
            super(6);
            this.realmIdIndex = addColumnDetails(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
            this.pageIdIndex = addColumnDetails(table, "pageId", RealmFieldType.STRING);
            this.sponsorPlaceKindIndex = addColumnDetails(table, "sponsorPlaceKind", RealmFieldType.STRING);
            this.propertiesIndex = addColumnDetails(table, "properties", RealmFieldType.LIST);
        }

        /**
         * Clones an existing info with the requested mutability passed on to the base; copy(src,
         * this) then fills the six index fields that this subclass adds.
         */
        SponsorPlaceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new info built by the cloning constructor, so its indices match this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SponsorPlaceColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be SponsorPlaceColumnInfo or the casts throw ClassCastException; all
         * six indices in dst are overwritten, so none of its old values survive.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SponsorPlaceColumnInfo src = (SponsorPlaceColumnInfo) rawSrc;
            final SponsorPlaceColumnInfo dst = (SponsorPlaceColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.pageIdIndex = src.pageIdIndex;
            dst.sponsorPlaceKindIndex = src.sponsorPlaceKindIndex;
            dst.propertiesIndex = src.propertiesIndex;
        }
    }

    /**
     * Built once when the class loads; this initializer runs before the static block below, which
     * does no harm because createExpectedObjectSchema does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();
    /**
     * Field names in the same order as the column info indices and the schema builder calls,
     * wrapped as unmodifiable so the shared list cannot be changed through it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("pageId");
        fieldNames.add("sponsorPlaceKind");
        fieldNames.add("properties");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by j() from the object context; null until then, and every accessor dereferences it, so
     * j() must have run first.
     */
    private SponsorPlaceColumnInfo columnInfo;
    /**
     * Ties this proxy to its row; j() treats a non-null value as already initialized and skips its
     * setup.
     */
    private ProxyState<de.elmenex.messeapp.core.realm.sponsor.BannerConfig> proxyState;
    /**
     * Created lazily by getProperties and returned on later calls, so one proxy always hands out
     * the same list instance.
     */
    private RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesRealmList;

    SponsorPlaceRealmProxy() {
        proxyState.f();
    }

    /**
     * Runs its setup at most once per proxy: the early return on a non-null proxyState keeps a
     * second call from replacing existing state. It takes the column info and four further values
     * from the context returned by BaseRealm.g.get() and passes those values to the new ProxyState
     * in that order, so the context must already be filled when this runs.
     */
    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        this.columnInfo = (SponsorPlaceColumnInfo) context.c();
        this.proxyState = new ProxyState<de.elmenex.messeapp.core.realm.sponsor.BannerConfig>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Like every getter here, calls proxyState.a().e() before reading, then reads the string at
     * realmIdIndex from proxyState.b().
     */
    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    /**
     * Has no write path. When proxyState.e() is false it calls proxyState.a().e() and throws
     * RealmException, and when it is true the value is ignored; copy passes the key to realm.a
     * when it creates the row instead.
     */
    @Override
    public void setRealmId(String value) {
        // The primary key can only be set while the object is being created
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the value at dataSourcesIndex and casts it to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    /**
     * Uses the two write paths shared by the scalar setters. When proxyState.e() holds, the value
     * is written only if proxyState.c() also holds, through row.b() at row index row.c() with a
     * trailing true. Otherwise proxyState.a().e() runs first and the value is set on
     * proxyState.b() directly. When e() holds but c() does not, the call does nothing.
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
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    /**
     * Reads the boolean at confirmedIndex after the same proxyState.a().e() call the other getters
     * make.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isConfirmed() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
    }

    /**
     * Same two paths as setDataSources; a boolean cannot be null, so there is no null branch.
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
     * Can return null, since pageId is the one string column that validateTable requires to be
     * nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String getPageId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.pageIdIndex);
    }

    /**
     * Accepts null on both paths and sends it to a separate null-writing call instead of the
     * string setter. For example, setPageId(null) on the direct path calls
     * proxyState.b().c(pageIdIndex).
     */
    @Override
    public void setPageId(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.pageIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.pageIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.pageIdIndex);
            } else {
                proxyState.b().a(columnInfo.pageIdIndex, value);
            }
        }
    }

    /**
     * Reads the string at sponsorPlaceKindIndex; validateTable rejects a nullable column here.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSponsorPlaceKind() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.sponsorPlaceKindIndex);
    }

    /**
     * Rejects null with IllegalArgumentException before any write, so the column keeps its old
     * value. On the first path the check happens only once proxyState.c() holds, so a null passed
     * while c() is false is ignored without an exception.
     */
    @Override
    public void setSponsorPlaceKind(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sponsorPlaceKind' to null.");
                }
                row.b().a(columnInfo.sponsorPlaceKindIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sponsorPlaceKind' to null.");
            }
            proxyState.b().a(columnInfo.sponsorPlaceKindIndex, value);
        }
    }

    /**
     * Builds the RealmList over the link view at propertiesIndex on the first call and keeps it in
     * propertiesRealmList. Later calls return that list without reading the row again, although
     * proxyState.a().e() still runs each time.
     */
    @Override
    public RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> getProperties() {
        proxyState.a().e();
        if (propertiesRealmList != null) {
            return propertiesRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.propertiesIndex);
            propertiesRealmList = new RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty>(de.elmenex.messeapp.core.realm.entityproperty.EntityProperty.class, linkView, proxyState.a());
            return propertiesRealmList;
        }
    }

    /**
     * Writes the elements of value as links at propertiesIndex, in list order, after the optional
     * conversion step on the first path.
     */
    @Override
    public void setProperties(RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> value) {
        if (proxyState.e()) {
            // On the first path the call is a no-op if proxyState.c() is false or if "properties"
            // is contained in proxyState.d().
            if (!proxyState.c() || proxyState.d().contains("properties")) {
                return;
            }
            // A non-null list for which value.a() is false is rebuilt. Null items and items for
            // which RealmObject.c is true are kept as they are, and every other item is replaced
            // by realm.a(item), so the link loop below sees the converted items.
            if (value != null && !value.a()) {
                final Realm realm = (Realm) proxyState.a();
                RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> original = value;
                value = new RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty>();
                for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // From here both paths run. linkView.a() is called before the null check, so passing null
        // still reaches it and then returns without adding links.
        proxyState.a().e();
        LinkView linkView = proxyState.b().n(columnInfo.propertiesIndex);
        linkView.a();
        if (value == null) {
            return;
        }
        // Elements are checked and linked one at a time, so an IllegalArgumentException on, say,
        // the third element leaves the first two already linked. Each element must pass both
        // RealmObject.c and RealmObject.b.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared with != on the objects from the element's h_().a() and from proxyState.a(),
            // so only the identical object passes, not an equal one.
            if (((RealmObjectProxy)linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links the element by the row index read from its own proxy state.
            linkView.b(((RealmObjectProxy)linkedObject).h_().b().c());
        }
    }

    /**
     * Declares the six columns for the class name SponsorPlace in the same order as FIELD_NAMES,
     * with properties as a LIST pointing at EntityProperty. realmId is the only entry whose three
     * flags are all true, and pageId is the only scalar whose last flag is false.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SponsorPlace");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("pageId", RealmFieldType.STRING, false, false, false);
        builder.a("sponsorPlaceKind", RealmFieldType.STRING, false, false, true);
        builder.a("properties", RealmFieldType.LIST, "EntityProperty");
        return builder.a();
    }

    /**
     * Returns the shared instance built at class load, so callers get the same object every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing class_SponsorPlace table against this model and returns its column info.
     * It throws RealmMigrationNeededException, with sharedRealm.h() as the first argument, at the
     * first mismatch. Checks run in a fixed order: table presence, column count, primary key, then
     * each field's presence, type and nullability, and finally the properties link target.
     */
    public static SponsorPlaceColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_SponsorPlace")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'SponsorPlace' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_SponsorPlace");
        long columnCount = table.c();
        // Fewer than six columns always fails; more than six fails unless allowExtraColumns is
        // true, in which case it is only logged. For example, eight columns with allowExtraColumns
        // false throws "expected 6 but was 8"; with it true, the same text is logged and the
        // checks carry on.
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
        // Maps each column name to its type so that fields are checked by name wherever they sit
        // in the table; a later column with a duplicate name would overwrite the earlier map
        // entry.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks; the index-based checks below use it, while presence
        // and type come from columnTypes.
        final SponsorPlaceColumnInfo columnInfo = new SponsorPlaceColumnInfo(sharedRealm, table);

        // The table must have a primary key, and it must sit at realmIdIndex; otherwise the
        // message names the column that holds it.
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
        // realmId must not be nullable, and the next check also requires a search index on it.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("dataSources")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'dataSources' in existing Realm file.");
        }
        // The int and boolean columns must not be nullable, since their fields are primitives that
        // cannot hold null.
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
        if (!columnTypes.containsKey("pageId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'pageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pageId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'pageId' in existing Realm file.");
        }
        // pageId is the reverse case: the check fails when the column is not nullable, which
        // matches setPageId accepting null.
        if (!table.b(columnInfo.pageIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'pageId' is required. Either set @Required to field 'pageId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sponsorPlaceKind")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sponsorPlaceKind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sponsorPlaceKind") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'sponsorPlaceKind' in existing Realm file.");
        }
        // sponsorPlaceKind must not be nullable, which is why setSponsorPlaceKind rejects null on
        // both paths.
        if (table.b(columnInfo.sponsorPlaceKindIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'sponsorPlaceKind' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'sponsorPlaceKind' or migrate using RealmObjectSchema.setNullable().");
        }
        // properties must be a LIST, class_EntityProperty must exist, and the column's link target
        // must match that table; the last message names both table names.
        if (!columnTypes.containsKey("properties")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'properties'");
        }
        if (columnTypes.get("properties") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'EntityProperty' for field 'properties'");
        }
        if (!sharedRealm.a("class_EntityProperty")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_EntityProperty' for field 'properties'");
        }
        Table linkedTable = sharedRealm.b("class_EntityProperty");
        if (!table.f(columnInfo.propertiesIndex).a(linkedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'properties': '" + table.f(columnInfo.propertiesIndex).j() + "' expected - was '" + linkedTable.j() + "'");
        }

        return columnInfo;
    }

    /**
     * Table names carry the class_ prefix, the same string that validateTable looks up.
     */
    public static String getTableName() {
        return "class_SponsorPlace";
    }

    /**
     * Returns a managed object for object by reusing it, a cached result, an existing row or a new
     * copy. A proxy from a Realm on another thread raises IllegalArgumentException. On the same
     * thread, a proxy whose Realm has an equal h() is returned unchanged.
     */
    @SuppressWarnings("cast")
    public static de.elmenex.messeapp.core.realm.sponsor.BannerConfig copyOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.sponsor.BannerConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).h_().a() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).h_().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext contextInfo = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cache maps source objects to managed results, so an object met twice in one
        // operation, directly or through links, is resolved only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.sponsor.BannerConfig) cachedRealmObject;
        }

        de.elmenex.messeapp.core.realm.sponsor.BannerConfig realmObject = null;
        boolean canUpdate = update;
        // With update set, the table's key column is searched for the source's realmId. -1L means
        // there is no such row, and canUpdate drops to false so copy creates one.
        if (canUpdate) {
            Table table = realm.b(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
            long pkColumnIndex = table.d();
            long rowIndex = table.a(pkColumnIndex, ((SponsorPlaceRealmInterface) object).getRealmId());
            if (rowIndex != -1L) {
                try {
                    // The context is filled immediately before the proxy is constructed, and
                    // contextInfo.f() runs in finally, so it runs even if construction throws.
                    contextInfo.a(realm, table.g(rowIndex), realm.schema.c(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class), false, Collections.<String> emptyList());
                    realmObject = new SponsorPlaceRealmProxy();
                    // Cached before update runs, so a link that leads back to object resolves to
                    // this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    contextInfo.f();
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
     * Creates a new row keyed by the source's realmId through realm.a, then copies the other
     * fields with setters; realmId is not copied by setter because setRealmId on a managed proxy
     * refuses changes.
     */
    public static de.elmenex.messeapp.core.realm.sponsor.BannerConfig copy(Realm realm, de.elmenex.messeapp.core.realm.sponsor.BannerConfig newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.sponsor.BannerConfig) cachedRealmObject;
        } else {
            de.elmenex.messeapp.core.realm.sponsor.BannerConfig realmObject = realm.a(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class, ((SponsorPlaceRealmInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
            // Cached before the children are copied, so a lookup of newObject during the loop
            // below returns this object instead of copying it again.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            SponsorPlaceRealmInterface realmObjectSource = (SponsorPlaceRealmInterface) newObject;
            SponsorPlaceRealmInterface realmObjectCopy = (SponsorPlaceRealmInterface) realmObject;

            realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
            realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
            realmObjectCopy.setPageId(realmObjectSource.getPageId());
            realmObjectCopy.setSponsorPlaceKind(realmObjectSource.getSponsorPlaceKind());

            RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesList = realmObjectSource.getProperties();
            // A null source list leaves the new list empty. Each item is taken from the cache or
            // copied with the same update flag this call received.
            if (propertiesList != null) {
                RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesRealmList = realmObjectCopy.getProperties();
                for (int i = 0; i < propertiesList.size(); i++) {
                    de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem = propertiesList.b(i);
                    de.elmenex.messeapp.core.realm.entityproperty.EntityProperty cacheproperties = (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty) cache.get(propertiesItem);
                    if (cacheproperties != null) {
                        propertiesRealmList.a(cacheproperties);
                    } else {
                        propertiesRealmList.a(EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object to the table with native calls, without creating a proxy, and returns its row
     * index. A proxy that already belongs to a Realm with an equal h() returns its own row index
     * and writes nothing.
     */
    public static long insert(Realm realm, de.elmenex.messeapp.core.realm.sponsor.BannerConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
        long tableNativePtr = table.getNativePtr();
        SponsorPlaceColumnInfo columnInfo = (SponsorPlaceColumnInfo) realm.schema.c(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((SponsorPlaceRealmInterface) object).getRealmId();
        // A null key skips the search, so rowIndex stays -1L and OsObject.b(table, null) is
        // called. A found row leads to Table.a(primaryKeyValue) rather than being reused as
        // insertOrUpdate does.
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the links are written, so an item that refers back to this object
        // resolves to this row index through the cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorPlaceRealmInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorPlaceRealmInterface) object).isConfirmed(), false);
        String realmGet$pageId = ((SponsorPlaceRealmInterface) object).getPageId();
        // Null pageId and sponsorPlaceKind are skipped here, so the row keeps whatever it already
        // holds; insertOrUpdate writes null instead.
        if (realmGet$pageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGet$pageId, false);
        }
        String realmGet$sponsorPlaceKind = ((SponsorPlaceRealmInterface) object).getSponsorPlaceKind();
        if (realmGet$sponsorPlaceKind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
        }

        // Links are appended without clearing first. Each item's row index comes from the cache or
        // from EntityPropertyRealmProxy.insert.
        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> realmGet$properties = ((SponsorPlaceRealmInterface) object).getProperties();
        if (realmGet$properties != null) {
            long lvPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propertiesIndex, rowIndex);
            for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem : realmGet$properties) {
                Long cacheItemIndexproperties = cache.get(propertiesItem);
                if (cacheItemIndexproperties == null) {
                    cacheItemIndexproperties = EntityPropertyRealmProxy.insert(realm, propertiesItem, cache);
                }
                LinkView.nativeAdd(lvPtr, cacheItemIndexproperties);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the same per-object steps as insert, but looks up the table, column info and key column
     * once for the whole batch. Objects already in the cache are skipped, so a duplicate in the
     * iterator is written only once. A proxy from the same Realm only has its row index recorded.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
        long tableNativePtr = table.getNativePtr();
        SponsorPlaceColumnInfo columnInfo = (SponsorPlaceColumnInfo) realm.schema.c(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.sponsor.BannerConfig object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.sponsor.BannerConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((SponsorPlaceRealmInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorPlaceRealmInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorPlaceRealmInterface) object).isConfirmed(), false);
                String realmGet$pageId = ((SponsorPlaceRealmInterface) object).getPageId();
                if (realmGet$pageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGet$pageId, false);
                }
                String realmGet$sponsorPlaceKind = ((SponsorPlaceRealmInterface) object).getSponsorPlaceKind();
                if (realmGet$sponsorPlaceKind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
                }

                RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> realmGet$properties = ((SponsorPlaceRealmInterface) object).getProperties();
                if (realmGet$properties != null) {
                    long lvPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propertiesIndex, rowIndex);
                    for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem : realmGet$properties) {
                        Long cacheItemIndexproperties = cache.get(propertiesItem);
                        if (cacheItemIndexproperties == null) {
                            cacheItemIndexproperties = EntityPropertyRealmProxy.insert(realm, propertiesItem, cache);
                        }
                        LinkView.nativeAdd(lvPtr, cacheItemIndexproperties);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same realmId is reused without calling Table.a,
     * and every column is overwritten. Null strings become stored nulls, and the properties links
     * are cleared before being added again. For example, a row with three links written from an
     * object with two properties ends with exactly those two links.
     */
    public static long insertOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.sponsor.BannerConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
        long tableNativePtr = table.getNativePtr();
        SponsorPlaceColumnInfo columnInfo = (SponsorPlaceColumnInfo) realm.schema.c(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((SponsorPlaceRealmInterface) object).getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorPlaceRealmInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorPlaceRealmInterface) object).isConfirmed(), false);
        String realmGet$pageId = ((SponsorPlaceRealmInterface) object).getPageId();
        if (realmGet$pageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGet$pageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pageIdIndex, rowIndex, false);
        }
        String realmGet$sponsorPlaceKind = ((SponsorPlaceRealmInterface) object).getSponsorPlaceKind();
        if (realmGet$sponsorPlaceKind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, false);
        }

        // Cleared even when the object's list is null, so a null list leaves the row with no
        // links.
        long lvPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propertiesIndex, rowIndex);
        LinkView.nativeClear(lvPtr);
        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> realmGet$properties = ((SponsorPlaceRealmInterface) object).getProperties();
        if (realmGet$properties != null) {
            for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem : realmGet$properties) {
                Long cacheItemIndexproperties = cache.get(propertiesItem);
                if (cacheItemIndexproperties == null) {
                    // Children also go through insertOrUpdate, so nested EntityProperty rows
                    // follow the same reuse-by-key path as this row.
                    cacheItemIndexproperties = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                }
                LinkView.nativeAdd(lvPtr, cacheItemIndexproperties);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Per-table lookups happen once, cached or same-Realm objects
     * are skipped, and each remaining object has all columns overwritten and its links rebuilt.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
        long tableNativePtr = table.getNativePtr();
        SponsorPlaceColumnInfo columnInfo = (SponsorPlaceColumnInfo) realm.schema.c(de.elmenex.messeapp.core.realm.sponsor.BannerConfig.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.sponsor.BannerConfig object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.sponsor.BannerConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((SponsorPlaceRealmInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorPlaceRealmInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorPlaceRealmInterface) object).isConfirmed(), false);
                String realmGet$pageId = ((SponsorPlaceRealmInterface) object).getPageId();
                if (realmGet$pageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGet$pageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pageIdIndex, rowIndex, false);
                }
                String realmGet$sponsorPlaceKind = ((SponsorPlaceRealmInterface) object).getSponsorPlaceKind();
                if (realmGet$sponsorPlaceKind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, false);
                }

                long lvPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propertiesIndex, rowIndex);
                LinkView.nativeClear(lvPtr);
                RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> realmGet$properties = ((SponsorPlaceRealmInterface) object).getProperties();
                if (realmGet$properties != null) {
                    for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem : realmGet$properties) {
                        Long cacheItemIndexproperties = cache.get(propertiesItem);
                        if (cacheItemIndexproperties == null) {
                            cacheItemIndexproperties = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                        }
                        LinkView.nativeAdd(lvPtr, cacheItemIndexproperties);
                    }
                }

            }
        }
    }

    /**
     * Builds a plain BannerConfig from a managed one, following properties down to maxDepth; it
     * returns null past maxDepth or for a null input.
     */
    public static de.elmenex.messeapp.core.realm.sponsor.BannerConfig createDetachedCopy(de.elmenex.messeapp.core.realm.sponsor.BannerConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps the shallowest depth at which each source was copied. Reaching the
        // source again at that depth or deeper returns the existing copy. Reaching it shallower
        // refills the same copy, because more levels below it now fit. Example with maxDepth 3:
        // first seen at depth 2 and later at depth 1, its minDepth drops to 1 and its properties
        // are copied one level further.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.elmenex.messeapp.core.realm.sponsor.BannerConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new de.elmenex.messeapp.core.realm.sponsor.BannerConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (de.elmenex.messeapp.core.realm.sponsor.BannerConfig) cachedObject.object;
            }
            unmanagedObject = (de.elmenex.messeapp.core.realm.sponsor.BannerConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        SponsorPlaceRealmInterface unmanagedCopy = (SponsorPlaceRealmInterface) unmanagedObject;
        SponsorPlaceRealmInterface realmSource = (SponsorPlaceRealmInterface) realmObject;
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.isConfirmed());
        unmanagedCopy.setPageId(realmSource.getPageId());
        unmanagedCopy.setSponsorPlaceKind(realmSource.getSponsorPlaceKind());

        // Deep copy of properties
        if (currentDepth == maxDepth) {
            // At maxDepth the copy gets a null list rather than an empty one. With maxDepth 0, for
            // example, the result holds the scalar fields and null properties.
            unmanagedCopy.setProperties(null);
        } else {
            RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> managedpropertiesList = realmSource.getProperties();
            RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> unmanagedpropertiesList = new RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty>();
            // The new list is attached before it is filled; each item comes from
            // EntityPropertyRealmProxy.createDetachedCopy at nextDepth with the same cache.
            unmanagedCopy.setProperties(unmanagedpropertiesList);
            int nextDepth = currentDepth + 1;
            int size = managedpropertiesList.size();
            for (int i = 0; i < size; i++) {
                de.elmenex.messeapp.core.realm.entityproperty.EntityProperty item = EntityPropertyRealmProxy.createDetachedCopy(managedpropertiesList.b(i), nextDepth, maxDepth, cache);
                unmanagedpropertiesList.a(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with newObject's values, except realmId, and returns
     * the same object. The target list is cleared before it is refilled, so a null source list
     * leaves it empty. Child items are copied with update true whatever flag the caller had.
     */
    static de.elmenex.messeapp.core.realm.sponsor.BannerConfig update(Realm realm, de.elmenex.messeapp.core.realm.sponsor.BannerConfig realmObject, de.elmenex.messeapp.core.realm.sponsor.BannerConfig newObject, Map<RealmModel, RealmObjectProxy> cache) {
        SponsorPlaceRealmInterface realmObjectTarget = (SponsorPlaceRealmInterface) realmObject;
        SponsorPlaceRealmInterface realmObjectSource = (SponsorPlaceRealmInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setPageId(realmObjectSource.getPageId());
        realmObjectTarget.setSponsorPlaceKind(realmObjectSource.getSponsorPlaceKind());
        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesList = realmObjectSource.getProperties();
        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesRealmList = realmObjectTarget.getProperties();
        propertiesRealmList.clear();
        if (propertiesList != null) {
            for (int i = 0; i < propertiesList.size(); i++) {
                de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem = propertiesList.b(i);
                de.elmenex.messeapp.core.realm.entityproperty.EntityProperty cacheproperties = (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty) cache.get(propertiesItem);
                if (cacheproperties != null) {
                    propertiesRealmList.a(cacheproperties);
                } else {
                    propertiesRealmList.a(EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false, before any getter runs.
     * Otherwise it lists each field in schema order, with properties shown only by size, such as
     * {properties:RealmList<EntityProperty>[2]} for two links.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SponsorPlace = proxy[");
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
        stringBuilder.append("{pageId:");
        // pageId is the nullable field, so a null value is written out as the text null.
        stringBuilder.append(getPageId() != null ? getPageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sponsorPlaceKind:");
        stringBuilder.append(getSponsorPlaceKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{properties:");
        stringBuilder.append("RealmList<EntityProperty>[").append(getProperties().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static helpers read through h_() on other proxies, to
     * compare Realms and to get row indices.
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Combines the string from proxyState.a().h(), the table name and the row index, the same
     * three values that equals compares, so equal proxies hash alike. The row index is folded to
     * int as (int)(r ^ (r >>> 32)); for row 5 that gives 5.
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
     * Two proxies are equal when they point at the same row: the same proxyState.a().h() string,
     * the same table name and the same row index. The getClass test means a plain BannerConfig
     * never equals a proxy, even with identical field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SponsorPlaceRealmProxy aSponsorPlace = (SponsorPlaceRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aSponsorPlace.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aSponsorPlace.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aSponsorPlace.proxyState.b().c()) return false;

        return true;
    }

}
