/*
 * Backs the Section model with a stored row: each accessor reads or writes one column of the row
 * held by proxyState, at a column index kept in SectionColumnInfo. Static helpers describe the
 * Section schema (createSchemaInfo, validateTable) and move object graphs into a Realm either
 * through proxies (copyOrUpdate, copy, update) or by direct native writes (insert, insertOrUpdate
 * and their list forms). Those helpers recurse into DetailPageRealmProxy and SectionPartRealmProxy
 * for the parentDetailPage link and the sectionParts list. Every copying and inserting path
 * records the current object in the caller's cache map before following links, so a graph that
 * reaches the same object twice resolves it to one entry. createDetachedCopy goes the other way,
 * building plain Section objects down to a depth limit.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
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

public class SectionRealmProxy extends de.elmenex.messeapp.core.realm.sessions.Section
    implements RealmObjectProxy, SectionRealmProxyInterface {

    /**
     * Holds one column index per Section property, seven in all. Accessors and the native insert
     * paths address columns only through these fields, never by name, so a new property needs a
     * field here, a lookup in the table constructor and a line in the copy method below.
     */
    static final class SectionColumnInfo extends io.realm.internal.ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long titleIndex;
        long parentDetailPageIndex;
        long positionIndex;
        long sectionPartsIndex;

        /**
         * Looks up each index in the given table by property name and expected field type. The 7
         * passed to super matches the seven lookups. validateTable builds its result this way and
         * then checks the table against it.
         */
        SectionColumnInfo(SharedRealm realm, Table table) {
            super(7);
            this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.titleIndex = this.a(table, "title", RealmFieldType.STRING);
            this.parentDetailPageIndex = this.a(table, "parentDetailPage", RealmFieldType.OBJECT);
            this.positionIndex = this.a(table, "position", RealmFieldType.INTEGER);
            this.sectionPartsIndex = this.a(table, "sectionParts", RealmFieldType.LIST);
        }

        /**
         * Copy constructor: the base class receives src and the mutable flag, then a(src, this)
         * copies the seven indexes. An index field left out of that method would keep Java's
         * default of 0 in every copy.
         */
        SectionColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo a(boolean mutable) {
            return new SectionColumnInfo(this, mutable);
        }

        @Override
        protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            SectionColumnInfo srcInfo = (SectionColumnInfo)src;
            SectionColumnInfo dstInfo = (SectionColumnInfo)dst;
            dstInfo.realmIdIndex = srcInfo.realmIdIndex;
            dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
            dstInfo.confirmedIndex = srcInfo.confirmedIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.parentDetailPageIndex = srcInfo.parentDetailPageIndex;
            dstInfo.positionIndex = srcInfo.positionIndex;
            dstInfo.sectionPartsIndex = srcInfo.sectionPartsIndex;
        }
    }

    /**
     * Set only in j(), from the context object's c() result. No accessor checks it for null, so
     * j() has to run before any getter or setter is used.
     */
    private SectionColumnInfo columnInfo;
    /**
     * Also set only in j(). Every getter, setter, toString, hashCode and equals dereferences it,
     * and h_() hands it out as is.
     */
    private ProxyState<de.elmenex.messeapp.core.realm.sessions.Section> proxyState;
    /**
     * Built by the first getSectionParts call and returned by every later call, so callers share
     * one RealmList for this row.
     */
    private RealmList<de.elmenex.messeapp.core.realm.sessions.SectionPart> sectionPartsList;
    /**
     * The seven property names in schema order, filled by the static block at the end of the class
     * and wrapped as unmodifiable.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Built once during class initialization. getSchemaInfo returns this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    SectionRealmProxy() {
        this.proxyState.f();
    }

    @Override
    public void j() {
        if(this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.g.get();
            this.columnInfo = (SectionColumnInfo)context.c();
            this.proxyState = new ProxyState(this);
            this.proxyState.a(context.a());
            this.proxyState.a(context.b());
            this.proxyState.a(context.d());
            this.proxyState.a(context.e());
        }
    }

    @Override
    public String getRealmId() {
        // Every getter follows the same order: e() on the owning BaseRealm first, then a read from
        // the row at the cached column index.
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        if(this.proxyState.e()) {
            ;
        } else {
            this.proxyState.a().e();
            throw new RealmException("Primary key field \'realmId\' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDataSources() {
        this.proxyState.a().e();
        // The stored long is narrowed to int. setDataSources widens its int argument to long, so
        // values written through it read back unchanged.
        return (int)this.proxyState.b().f(this.columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        if(this.proxyState.e()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.dataSourcesIndex, row.c(), (long)value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.dataSourcesIndex, (long)value);
        }

    }

    @Override
    public boolean isConfirmed() {
        this.proxyState.a().e();
        return this.proxyState.b().g(this.columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        if(this.proxyState.e()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.confirmedIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.confirmedIndex, value);
        }

    }

    @Override
    public String getTitle() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        if(this.proxyState.e()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                if(value == null) {
                    row.b().a(this.columnInfo.titleIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.titleIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(value == null) {
                this.proxyState.b().c(this.columnInfo.titleIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.titleIndex, value);
            }
        }

    }

    @Override
    public de.elmenex.messeapp.core.realm.sessions.DetailPage getParentDetailPage() {
        this.proxyState.a().e();
        return this.proxyState.b().a(this.columnInfo.parentDetailPageIndex)?null:(de.elmenex.messeapp.core.realm.sessions.DetailPage)this.proxyState.a().a(de.elmenex.messeapp.core.realm.sessions.DetailPage.class, this.proxyState.b().m(this.columnInfo.parentDetailPageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setParentDetailPage(de.elmenex.messeapp.core.realm.sessions.DetailPage value) {
        if(this.proxyState.e()) {
            if(this.proxyState.c() && !this.proxyState.d().contains("parentDetailPage")) {
                de.elmenex.messeapp.core.realm.sessions.DetailPage realmValue = value;
                // A value for which RealmObject.c is false is replaced by the result of passing it
                // to Realm.a, and that result is what gets checked and linked. The cast to Realm
                // fails if proxyState holds a different BaseRealm subclass.
                if(value != null && !RealmObject.c(value)) {
                    realmValue = (de.elmenex.messeapp.core.realm.sessions.DetailPage)((Realm)this.proxyState.a()).a(value);
                }

                Row row = this.proxyState.b();
                if(realmValue == null) {
                    row.o(this.columnInfo.parentDetailPageIndex);
                } else {
                    if(!RealmObject.b(realmValue)) {
                        throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                    }

                    // The comparison is by reference, so an object from another Realm instance is
                    // rejected even if both instances open the same file.
                    if(((RealmObjectProxy)realmValue).h_().a() != this.proxyState.a()) {
                        throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                    }

                    // The link stores the target's row value, taken through its ProxyState, not
                    // the Java object.
                    row.b().b(this.columnInfo.parentDetailPageIndex, row.c(), ((RealmObjectProxy)realmValue).h_().b().c(), true);
                }
            }
        } else {
            this.proxyState.a().e();
            if(value == null) {
                this.proxyState.b().o(this.columnInfo.parentDetailPageIndex);
            } else {
                // This branch does no conversion: the value must already pass both RealmObject
                // checks, or the setter throws before anything is written.
                if(!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }

                if(((RealmObjectProxy)value).h_().a() != this.proxyState.a()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }

                this.proxyState.b().b(this.columnInfo.parentDetailPageIndex, ((RealmObjectProxy)value).h_().b().c());
            }
        }

    }

    @Override
    public int getPosition() {
        this.proxyState.a().e();
        return (int)this.proxyState.b().f(this.columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        if(this.proxyState.e()) {
            if(this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.positionIndex, row.c(), (long)value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.positionIndex, (long)value);
        }

    }

    @Override
    public RealmList<de.elmenex.messeapp.core.realm.sessions.SectionPart> getSectionParts() {
        this.proxyState.a().e();
        if(this.sectionPartsList != null) {
            return this.sectionPartsList;
        } else {
            Class linkedClass = de.elmenex.messeapp.core.realm.sessions.SectionPart.class;
            LinkView linkView = this.proxyState.b().n(this.columnInfo.sectionPartsIndex);
            this.sectionPartsList = new RealmList(linkedClass, linkView, this.proxyState.a());
            return this.sectionPartsList;
        }
    }

    @Override
    public void setSectionParts(RealmList<de.elmenex.messeapp.core.realm.sessions.SectionPart> value) {
        if(this.proxyState.e()) {
            if(!this.proxyState.c() || this.proxyState.d().contains("sectionParts")) {
                return;
            }

            RealmList linkView1;
            // A list whose a() is true is used as given. Any other list is rebuilt: null items and
            // items passing RealmObject.c are kept as they are, and each other item is replaced by
            // what Realm.a returns for it.
            if(value != null && !value.a()) {
                Realm linkList = (Realm)this.proxyState.a();
                linkView1 = new RealmList();
                Iterator linkView = value.iterator();

                while(linkView.hasNext()) {
                    de.elmenex.messeapp.core.realm.sessions.SectionPart item = (de.elmenex.messeapp.core.realm.sessions.SectionPart)linkView.next();
                    if(item == null || RealmObject.c(item)) {
                        linkView1.a(item);
                    } else {
                        linkView1.a(linkList.a(item));
                    }
                }

                value = linkView1;
            }
        }

        // Both branches meet here. The realm's e() check runs first, and then the list's LinkView
        // is fetched from the row.
        this.proxyState.a().e();
        LinkView linkView2 = this.proxyState.b().n(this.columnInfo.sectionPartsIndex);
        // a() runs on the LinkView before the null check below, so passing null still goes through
        // this call and then returns with no elements added.
        linkView2.a();
        if(value == null) {
            return;
        }

        Iterator iterator2 = value.iterator();

        // Each element is checked as it is added. If one fails, the elements before it have
        // already been passed to b(), so the list is left holding only that leading part.
        while(iterator2.hasNext()) {
            RealmModel linkedObject = (RealmModel)iterator2.next();
            if(!RealmObject.c(linkedObject) || !RealmObject.b(linkedObject)) {
                throw new IllegalArgumentException("Each element of \'value\' must be a valid managed object.");
            }

            if(((RealmObjectProxy)linkedObject).h_().a() != this.proxyState.a()) {
                throw new IllegalArgumentException("Each element of \'value\' must belong to the same Realm.");
            }

            linkView2.b(((RealmObjectProxy)linkedObject).h_().b().c());
        }

    }

    /**
     * Declares the seven properties in the same order as FIELD_NAMES. realmId is the only one
     * given true for all three flags. title is the only non-link property whose last flag is
     * false, and it is also the only column validateTable requires to be nullable.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Section");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        // Link and list properties name their target classes. validateTable checks for the
        // matching tables class_DetailPage and class_SectionPart.
        builder.a("parentDetailPage", RealmFieldType.OBJECT, "DetailPage");
        builder.a("position", RealmFieldType.INTEGER, false, false, true);
        builder.a("sectionParts", RealmFieldType.LIST, "SectionPart");
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Checks an existing class_Section table against this model and returns the resolved column
     * indexes, throwing RealmMigrationNeededException at the first mismatch. The checks run in
     * order: table presence, column count, primary key, then for each field its presence, type and
     * nullability, plus the target table for each link.
     */
    public static SectionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if(!sharedRealm.a("class_Section")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The \'Section\' class is missing from the schema for this Realm.");
        } else {
            Table table = sharedRealm.b("class_Section");
            long columnCount = table.c();
            // Too few columns always fails. For example, 6 columns throws whatever
            // allowExtraColumns is. With 9 columns, it logs and carries on when allowExtraColumns
            // is true, and throws when it is false.
            if(columnCount != 7L) {
                if(columnCount < 7L) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 7 but was " + columnCount);
                }

                if(allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 7 but was %1$d", new Object[]{Long.valueOf(columnCount)});
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 7 but was " + columnCount);
                }
            }

            // Maps every column name to its type, so each field check below is a lookup by name
            // that does not depend on column positions.
            HashMap columnTypes = new HashMap();

            for(long i = 0L; i < columnCount; ++i) {
                columnTypes.put(table.c(i), table.d(i));
            }

            // The indexes are resolved by name before any field check runs. The checks that follow
            // then use these indexes, for example comparing the table's primary key column with
            // realmIdIndex.
            SectionColumnInfo columnInfo = new SectionColumnInfo(sharedRealm, table);
            // The table must have a primary key, and it must sit on the realmId column. The second
            // message names whichever column currently holds the key.
            if(!table.e()) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field \'realmId\' in existing Realm file. @PrimaryKey was added.");
            } else if(table.d() != columnInfo.realmIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
            } else if(!columnTypes.containsKey("realmId")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'realmId\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("realmId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'String\' for field \'realmId\' in existing Realm file.");
            } else if(table.b(columnInfo.realmIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'realmId\' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field \'realmId\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!table.l(table.a("realmId"))) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field \'realmId\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if(!columnTypes.containsKey("dataSources")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'dataSources\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'int\' for field \'dataSources\' in existing Realm file.");
            } else if(table.b(columnInfo.dataSourcesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'dataSources\' does support null values in the existing Realm file. Use corresponding boxed type for field \'dataSources\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("confirmed")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'confirmed\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("confirmed") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'boolean\' for field \'confirmed\' in existing Realm file.");
            } else if(table.b(columnInfo.confirmedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'confirmed\' does support null values in the existing Realm file. Use corresponding boxed type for field \'confirmed\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("title")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'title\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("title") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'String\' for field \'title\' in existing Realm file.");
            } else if(!table.b(columnInfo.titleIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'title\' is required. Either set @Required to field \'title\' or migrate using RealmObjectSchema.setNullable().");
            } else if(!columnTypes.containsKey("parentDetailPage")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'parentDetailPage\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("parentDetailPage") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'DetailPage\' for field \'parentDetailPage\'");
            } else if(!sharedRealm.a("class_DetailPage")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class \'class_DetailPage\' for field \'parentDetailPage\'");
            } else {
                Table detailPageTable = sharedRealm.b("class_DetailPage");
                // The link column's f() target must match the class_DetailPage table according to
                // a(). The message prints the column's target first and the class_DetailPage
                // table's j() second.
                if(!table.f(columnInfo.parentDetailPageIndex).a(detailPageTable)) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field \'parentDetailPage\': \'" + table.f(columnInfo.parentDetailPageIndex).j() + "\' expected - was \'" + detailPageTable.j() + "\'");
                } else if(!columnTypes.containsKey("position")) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'position\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("position") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'int\' for field \'position\' in existing Realm file.");
                } else if(table.b(columnInfo.positionIndex)) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'position\' does support null values in the existing Realm file. Use corresponding boxed type for field \'position\' or migrate using RealmObjectSchema.setNullable().");
                } else if(!columnTypes.containsKey("sectionParts")) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'sectionParts\'");
                } else if(columnTypes.get("sectionParts") != RealmFieldType.LIST) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'SectionPart\' for field \'sectionParts\'");
                } else if(!sharedRealm.a("class_SectionPart")) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class \'class_SectionPart\' for field \'sectionParts\'");
                } else {
                    Table sectionPartTable = sharedRealm.b("class_SectionPart");
                    // The same target check for the list column against class_SectionPart.
                    if(!table.f(columnInfo.sectionPartsIndex).a(sectionPartTable)) {
                        throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field \'sectionParts\': \'" + table.f(columnInfo.sectionPartsIndex).j() + "\' expected - was \'" + sectionPartTable.j() + "\'");
                    } else {
                        // Reached only when every check above has passed. The returned info is
                        // built from this table's own column positions.
                        return columnInfo;
                    }
                }
            }
        }
    }

    public static String getTableName() {
        // The same table name that validateTable looks up and checks.
        return "class_Section";
    }
    /**
     * Returns a Section held by realm for the given object. A proxy already in this realm is
     * returned as is, and a cached result is reused. With update true and an existing row for its
     * realmId, that row is overwritten; otherwise a new row is created through copy.
     */
    public static de.elmenex.messeapp.core.realm.sessions.Section copyOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.sessions.Section object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).h_().a();
            // Compares the c fields of the two realms; the message ties a mismatch to the objects
            // belonging to another thread.
            if(otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }

        // A proxy whose realm h() equals this realm's h() is returned unchanged, with no copy and
        // no cache entry.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext)BaseRealm.g.get();
            // A cached source object resolves to its earlier result, which keeps cyclic or shared
            // references from being copied twice.
            Object realmObject = (RealmObjectProxy)cache.get(object);
            if(realmObject != null) {
                return (de.elmenex.messeapp.core.realm.sessions.Section)realmObject;
            } else {
                SectionRealmProxy proxyObject = null;
                boolean canUpdate = update;
                if(canUpdate) {
                    Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.Section.class);
                    long pkColumnIndex = table.d();
                    String primaryKeyValue = ((SectionRealmProxyInterface)object).getRealmId();
                    // A row index of -1 means no row holds this realmId. In that case canUpdate
                    // turns false and the object is copied instead. For example, update true with
                    // a key not yet stored ends in copy().
                    long rowIndex = table.a(pkColumnIndex, primaryKeyValue);
                    if(rowIndex != -1L) {
                        try {
                            // The context is filled with the realm, the found row and the column
                            // info just before the proxy is constructed, because j() reads from
                            // this context. f() in the finally block runs whether construction
                            // succeeds or throws.
                            threadContext.a(realm, table.g(rowIndex), realm.f_3.c(de.elmenex.messeapp.core.realm.sessions.Section.class), false, Collections.<String>emptyList());
                            proxyObject = new SectionRealmProxy();
                            // The proxy goes into the cache before update() copies fields, so
                            // links that lead back to this object resolve to it.
                            cache.put(object, proxyObject);
                        } finally {
                            threadContext.f();
                        }
                    } else {
                        canUpdate = false;
                    }
                }

                return canUpdate?update(realm, proxyObject, object, cache):copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's realmId, then copies every other field onto it,
     * recursing into linked DetailPage and SectionPart objects with the same update flag.
     */
    public static de.elmenex.messeapp.core.realm.sessions.Section copy(Realm realm, de.elmenex.messeapp.core.realm.sessions.Section newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if(cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.sessions.Section)cachedRealmObject;
        } else {
            // The primary key is given when the object is created, because setRealmId on a stored
            // object cannot change it.
            de.elmenex.messeapp.core.realm.sessions.Section realmObject = (de.elmenex.messeapp.core.realm.sessions.Section)realm.a(de.elmenex.messeapp.core.realm.sessions.Section.class, ((SectionRealmProxyInterface)newObject).getRealmId(), false, Collections.<String>emptyList());
            // The cache entry is made before any link is followed. A linked object that leads back
            // to this source then finds this new object instead of starting a second copy.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            SectionRealmProxyInterface realmObjectSource = (SectionRealmProxyInterface)newObject;
            SectionRealmProxyInterface realmObjectCopy = (SectionRealmProxyInterface)realmObject;
            realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
            realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
            realmObjectCopy.setTitle(realmObjectSource.getTitle());
            de.elmenex.messeapp.core.realm.sessions.DetailPage parentDetailPageObj = realmObjectSource.getParentDetailPage();
            if(parentDetailPageObj == null) {
                realmObjectCopy.setParentDetailPage((de.elmenex.messeapp.core.realm.sessions.DetailPage)null);
            } else {
                de.elmenex.messeapp.core.realm.sessions.DetailPage cacheparentDetailPage = (de.elmenex.messeapp.core.realm.sessions.DetailPage)cache.get(parentDetailPageObj);
                if(cacheparentDetailPage != null) {
                    realmObjectCopy.setParentDetailPage(cacheparentDetailPage);
                } else {
                    realmObjectCopy.setParentDetailPage(DetailPageRealmProxy.copyOrUpdate(realm, parentDetailPageObj, update, cache));
                }
            }

            realmObjectCopy.setPosition(realmObjectSource.getPosition());
            // Source list elements are appended, in order, to the list of the newly created
            // object. Each element is either its cached copy or the result of
            // SectionPartRealmProxy.copyOrUpdate.
            RealmList sectionPartsList = realmObjectSource.getSectionParts();
            if(sectionPartsList != null) {
                RealmList sectionPartsRealmList = realmObjectCopy.getSectionParts();

                for(int i = 0; i < sectionPartsList.size(); ++i) {
                    de.elmenex.messeapp.core.realm.sessions.SectionPart sectionPartsItem = (de.elmenex.messeapp.core.realm.sessions.SectionPart)sectionPartsList.b(i);
                    de.elmenex.messeapp.core.realm.sessions.SectionPart cachesectionParts = (de.elmenex.messeapp.core.realm.sessions.SectionPart)cache.get(sectionPartsItem);
                    if(cachesectionParts != null) {
                        sectionPartsRealmList.a(cachesectionParts);
                    } else {
                        sectionPartsRealmList.a(SectionPartRealmProxy.copyOrUpdate(realm, sectionPartsItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table with native calls, without creating a proxy, and
     * returns its row index. A proxy already in this realm just returns its own row.
     */
    public static long insert(Realm realm, de.elmenex.messeapp.core.realm.sessions.Section object, Map<RealmModel, Long> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        } else {
            Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.Section.class);
            long tableNativePtr = table.getNativePtr();
            SectionColumnInfo columnInfo = (SectionColumnInfo)realm.f_3.c(de.elmenex.messeapp.core.realm.sessions.Section.class);
            long pkColumnIndex = table.d();
            String primaryKeyValue = ((SectionRealmProxyInterface)object).getRealmId();
            long rowIndex = -1L;
            // A null realmId skips the lookup, so rowIndex stays -1 and a row is created with a
            // null key.
            if(primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }

            if(rowIndex == -1L) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            } else {
                // When the key is already stored, insert passes it to Table.a; insertOrUpdate has
                // no such call at this point.
                Table.a((Object)primaryKeyValue);
            }

            // The row is cached before links are written, so nested inserts that reach this object
            // reuse the row instead of inserting it again.
            cache.put(object, Long.valueOf(rowIndex));
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, (long)((SectionRealmProxyInterface)object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SectionRealmProxyInterface)object).isConfirmed(), false);
            String titleValue = ((SectionRealmProxyInterface)object).getTitle();
            // A null title is not written, so the column keeps whatever value the row already had.
            // insertOrUpdate writes null instead.
            if(titleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, titleValue, false);
            }

            de.elmenex.messeapp.core.realm.sessions.DetailPage parentDetailPageObj = ((SectionRealmProxyInterface)object).getParentDetailPage();
            // A null link is left untouched here. A non-null one is taken from the cache or
            // inserted first, and then linked by row index.
            if(parentDetailPageObj != null) {
                Long cacheparentDetailPage = (Long)cache.get(parentDetailPageObj);
                if(cacheparentDetailPage == null) {
                    cacheparentDetailPage = Long.valueOf(DetailPageRealmProxy.insert(realm, parentDetailPageObj, cache));
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex, cacheparentDetailPage.longValue(), false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, (long)((SectionRealmProxyInterface)object).getPosition(), false);
            RealmList sectionPartsList = ((SectionRealmProxyInterface)object).getSectionParts();
            // Elements are appended without clearing, so a row that already had list elements
            // keeps them ahead of the new ones.
            if(sectionPartsList != null) {
                long sectionPartsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionPartsIndex, rowIndex);
                Iterator sectionPartsIterator = sectionPartsList.iterator();

                while(sectionPartsIterator.hasNext()) {
                    de.elmenex.messeapp.core.realm.sessions.SectionPart sectionPartsItem = (de.elmenex.messeapp.core.realm.sessions.SectionPart)sectionPartsIterator.next();
                    Long cachesectionParts = (Long)cache.get(sectionPartsItem);
                    if(cachesectionParts == null) {
                        cachesectionParts = Long.valueOf(SectionPartRealmProxy.insert(realm, sectionPartsItem, cache));
                    }

                    LinkView.nativeAdd(sectionPartsNativeLinkViewPtr, cachesectionParts.longValue());
                }
            }

            return rowIndex;
        }
    }

    /**
     * Batch form of insert: the table, pointer, column info and key column are resolved once, then
     * each object is written as insert writes it.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.Section.class);
        long tableNativePtr = table.getNativePtr();
        SectionColumnInfo columnInfo = (SectionColumnInfo)realm.f_3.c(de.elmenex.messeapp.core.realm.sessions.Section.class);
        long pkColumnIndex = table.d();

        while(objects.hasNext()) {
            de.elmenex.messeapp.core.realm.sessions.Section object = (de.elmenex.messeapp.core.realm.sessions.Section)objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator, or inserted earlier as a link, is written once.
            if(!cache.containsKey(object)) {
                // A proxy from this realm is only recorded with its existing row index; none of
                // its fields are written.
                if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).h_().b().c()));
                } else {
                    long rowIndex = -1L;
                    String primaryKeyValue = ((SectionRealmProxyInterface)object).getRealmId();
                    if(primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }

                    if(rowIndex == -1L) {
                        rowIndex = OsObject.b(table, primaryKeyValue);
                    } else {
                        Table.a((Object)primaryKeyValue);
                    }

                    cache.put(object, Long.valueOf(rowIndex));
                    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, (long)((SectionRealmProxyInterface)object).getDataSources(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SectionRealmProxyInterface)object).isConfirmed(), false);
                    String titleValue = ((SectionRealmProxyInterface)object).getTitle();
                    if(titleValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, titleValue, false);
                    }

                    de.elmenex.messeapp.core.realm.sessions.DetailPage parentDetailPageObj = ((SectionRealmProxyInterface)object).getParentDetailPage();
                    if(parentDetailPageObj != null) {
                        Long cacheparentDetailPage = (Long)cache.get(parentDetailPageObj);
                        if(cacheparentDetailPage == null) {
                            cacheparentDetailPage = Long.valueOf(DetailPageRealmProxy.insert(realm, parentDetailPageObj, cache));
                        }

                        // The link is written through table.b here, where insert uses
                        // Table.nativeSetLink.
                        table.b(columnInfo.parentDetailPageIndex, rowIndex, cacheparentDetailPage.longValue(), false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, (long)((SectionRealmProxyInterface)object).getPosition(), false);
                    RealmList sectionPartsList = ((SectionRealmProxyInterface)object).getSectionParts();
                    if(sectionPartsList != null) {
                        long sectionPartsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionPartsIndex, rowIndex);
                        Iterator sectionPartsIterator = sectionPartsList.iterator();

                        while(sectionPartsIterator.hasNext()) {
                            de.elmenex.messeapp.core.realm.sessions.SectionPart sectionPartsItem = (de.elmenex.messeapp.core.realm.sessions.SectionPart)sectionPartsIterator.next();
                            Long cachesectionParts = (Long)cache.get(sectionPartsItem);
                            if(cachesectionParts == null) {
                                cachesectionParts = Long.valueOf(SectionPartRealmProxy.insert(realm, sectionPartsItem, cache));
                            }

                            LinkView.nativeAdd(sectionPartsNativeLinkViewPtr, cachesectionParts.longValue());
                        }
                    }
                }
            }
        }

    }

    /**
     * Like insert, but it overwrites. A null title is written as null, a null link is nullified,
     * and the list is cleared before the new elements are added. Linked objects recurse through
     * insertOrUpdate rather than insert.
     */
    public static long insertOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.sessions.Section object, Map<RealmModel, Long> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        } else {
            Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.Section.class);
            long tableNativePtr = table.getNativePtr();
            SectionColumnInfo columnInfo = (SectionColumnInfo)realm.f_3.c(de.elmenex.messeapp.core.realm.sessions.Section.class);
            long pkColumnIndex = table.d();
            String primaryKeyValue = ((SectionRealmProxyInterface)object).getRealmId();
            long rowIndex = -1L;
            if(primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }

            // A found row is reused as is; there is no Table.a call here, unlike in insert.
            if(rowIndex == -1L) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            }

            cache.put(object, Long.valueOf(rowIndex));
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, (long)((SectionRealmProxyInterface)object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SectionRealmProxyInterface)object).isConfirmed(), false);
            String titleValue = ((SectionRealmProxyInterface)object).getTitle();
            if(titleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, titleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }

            de.elmenex.messeapp.core.realm.sessions.DetailPage parentDetailPageObj = ((SectionRealmProxyInterface)object).getParentDetailPage();
            if(parentDetailPageObj != null) {
                Long cacheparentDetailPage = (Long)cache.get(parentDetailPageObj);
                if(cacheparentDetailPage == null) {
                    cacheparentDetailPage = Long.valueOf(DetailPageRealmProxy.insertOrUpdate(realm, parentDetailPageObj, cache));
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex, cacheparentDetailPage.longValue(), false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, (long)((SectionRealmProxyInterface)object).getPosition(), false);
            long sectionPartsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionPartsIndex, rowIndex);
            // The list is cleared whether or not the source list is null. For example, a source
            // with a null list leaves the stored list empty.
            LinkView.nativeClear(sectionPartsNativeLinkViewPtr);
            RealmList sectionPartsList = ((SectionRealmProxyInterface)object).getSectionParts();
            if(sectionPartsList != null) {
                Iterator sectionPartsIterator = sectionPartsList.iterator();

                while(sectionPartsIterator.hasNext()) {
                    de.elmenex.messeapp.core.realm.sessions.SectionPart sectionPartsItem = (de.elmenex.messeapp.core.realm.sessions.SectionPart)sectionPartsIterator.next();
                    Long cachesectionParts = (Long)cache.get(sectionPartsItem);
                    if(cachesectionParts == null) {
                        cachesectionParts = Long.valueOf(SectionPartRealmProxy.insertOrUpdate(realm, sectionPartsItem, cache));
                    }

                    LinkView.nativeAdd(sectionPartsNativeLinkViewPtr, cachesectionParts.longValue());
                }
            }

            return rowIndex;
        }
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object writes and the same cache-based
     * skipping of objects already handled.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.Section.class);
        long tableNativePtr = table.getNativePtr();
        SectionColumnInfo columnInfo = (SectionColumnInfo)realm.f_3.c(de.elmenex.messeapp.core.realm.sessions.Section.class);
        long pkColumnIndex = table.d();

        // The outer loop runs once: the inner loop drains the iterator, and the return below ends
        // the method.
        while(true) {
            while(objects.hasNext()) {
                de.elmenex.messeapp.core.realm.sessions.Section object = (de.elmenex.messeapp.core.realm.sessions.Section)objects.next();
                if(!cache.containsKey(object)) {
                    if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                        cache.put(object, Long.valueOf(((RealmObjectProxy)object).h_().b().c()));
                    } else {
                        long rowIndex = -1L;
                        String primaryKeyValue = ((SectionRealmProxyInterface)object).getRealmId();
                        if(primaryKeyValue != null) {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        }

                        if(rowIndex == -1L) {
                            rowIndex = OsObject.b(table, primaryKeyValue);
                        }

                        cache.put(object, Long.valueOf(rowIndex));
                        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, (long)((SectionRealmProxyInterface)object).getDataSources(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SectionRealmProxyInterface)object).isConfirmed(), false);
                        String titleValue = ((SectionRealmProxyInterface)object).getTitle();
                        if(titleValue != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, titleValue, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                        }

                        de.elmenex.messeapp.core.realm.sessions.DetailPage parentDetailPageObj = ((SectionRealmProxyInterface)object).getParentDetailPage();
                        if(parentDetailPageObj != null) {
                            Long cacheparentDetailPage = (Long)cache.get(parentDetailPageObj);
                            if(cacheparentDetailPage == null) {
                                cacheparentDetailPage = Long.valueOf(DetailPageRealmProxy.insertOrUpdate(realm, parentDetailPageObj, cache));
                            }

                            Table.nativeSetLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex, cacheparentDetailPage.longValue(), false);
                        } else {
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentDetailPageIndex, rowIndex);
                        }

                        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, (long)((SectionRealmProxyInterface)object).getPosition(), false);
                        long sectionPartsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionPartsIndex, rowIndex);
                        LinkView.nativeClear(sectionPartsNativeLinkViewPtr);
                        RealmList sectionPartsList = ((SectionRealmProxyInterface)object).getSectionParts();
                        if(sectionPartsList != null) {
                            Iterator sectionPartsIterator = sectionPartsList.iterator();

                            while(sectionPartsIterator.hasNext()) {
                                de.elmenex.messeapp.core.realm.sessions.SectionPart sectionPartsItem = (de.elmenex.messeapp.core.realm.sessions.SectionPart)sectionPartsIterator.next();
                                Long cachesectionParts = (Long)cache.get(sectionPartsItem);
                                if(cachesectionParts == null) {
                                    cachesectionParts = Long.valueOf(SectionPartRealmProxy.insertOrUpdate(realm, sectionPartsItem, cache));
                                }

                                LinkView.nativeAdd(sectionPartsNativeLinkViewPtr, cachesectionParts.longValue());
                            }
                        }
                    }
                }
            }

            return;
        }
    }

    /**
     * Builds a plain Section copy of a stored one, following links down to maxDepth. The cache
     * maps each source to its copy and to the depth at which that copy was filled.
     */
    public static de.elmenex.messeapp.core.realm.sessions.Section createDetachedCopy(de.elmenex.messeapp.core.realm.sessions.Section realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source or once currentDepth passes maxDepth, which is how
        // recursion stops.
        if(currentDepth <= maxDepth && realmObject != null) {
            de.elmenex.messeapp.core.realm.sessions.Section standardRealmObject;
            RealmObjectProxy.CacheData<RealmModel> cachedRealmObjectPool = cache.get(realmObject);
            if(cachedRealmObjectPool == null) {
                standardRealmObject = new de.elmenex.messeapp.core.realm.sessions.Section();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standardRealmObject));
            } else {
                // A copy filled at the same or a shallower depth is reused. A copy filled deeper
                // is refilled here with the lower depth, so it gains more of its graph. For
                // example, with maxDepth 2, an object first reached at depth 2 has a null list;
                // reached again at depth 1, the check 1 >= 2 fails and its list is filled at depth
                // 2.
                if(currentDepth >= cachedRealmObjectPool.a) {
                    return (de.elmenex.messeapp.core.realm.sessions.Section)cachedRealmObjectPool.b;
                }

                standardRealmObject = (de.elmenex.messeapp.core.realm.sessions.Section)cachedRealmObjectPool.b;
                cachedRealmObjectPool.a = currentDepth;
            }

            SectionRealmProxyInterface standardRealmObjectSource = (SectionRealmProxyInterface)standardRealmObject;
            // Unlike copy and update, the detached copy also receives realmId.
            standardRealmObjectSource.setRealmId(((SectionRealmProxyInterface)realmObject).getRealmId());
            standardRealmObjectSource.setDataSources(((SectionRealmProxyInterface)realmObject).getDataSources());
            standardRealmObjectSource.setConfirmed(((SectionRealmProxyInterface)realmObject).isConfirmed());
            standardRealmObjectSource.setTitle(((SectionRealmProxyInterface)realmObject).getTitle());
            standardRealmObjectSource.setParentDetailPage(DetailPageRealmProxy.createDetachedCopy(((SectionRealmProxyInterface)realmObject).getParentDetailPage(), currentDepth + 1, maxDepth, cache));
            standardRealmObjectSource.setPosition(((SectionRealmProxyInterface)realmObject).getPosition());
            // At the depth limit the list is set to null rather than left empty, so a reader
            // cannot tell it apart from a missing list.
            if(currentDepth == maxDepth) {
                standardRealmObjectSource.setSectionParts((RealmList)null);
            } else {
                RealmList managedSectionPartsList = ((SectionRealmProxyInterface)realmObject).getSectionParts();
                RealmList reusedList = new RealmList();
                // The new list is attached before it is filled. Items are appended in source
                // order, each copied at one level deeper.
                standardRealmObjectSource.setSectionParts(reusedList);
                int nextDepth = currentDepth + 1;
                int size = managedSectionPartsList.size();

                for(int i = 0; i < size; ++i) {
                    de.elmenex.messeapp.core.realm.sessions.SectionPart item = SectionPartRealmProxy.createDetachedCopy((de.elmenex.messeapp.core.realm.sessions.SectionPart)managedSectionPartsList.b(i), nextDepth, maxDepth, cache);
                    reusedList.a(item);
                }
            }

            return standardRealmObject;
        } else {
            return null;
        }
    }

    /**
     * Overwrites every field except realmId on an existing proxy with the source's values, and
     * returns that same proxy. Linked objects go through copyOrUpdate with update forced to true.
     */
    static de.elmenex.messeapp.core.realm.sessions.Section update(Realm realm, de.elmenex.messeapp.core.realm.sessions.Section realmObject, de.elmenex.messeapp.core.realm.sessions.Section newObject, Map<RealmModel, RealmObjectProxy> cache) {
        SectionRealmProxyInterface realmObjectTarget = (SectionRealmProxyInterface)realmObject;
        SectionRealmProxyInterface realmObjectSource = (SectionRealmProxyInterface)newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setTitle(realmObjectSource.getTitle());
        de.elmenex.messeapp.core.realm.sessions.DetailPage parentDetailPageObj = realmObjectSource.getParentDetailPage();
        if(parentDetailPageObj == null) {
            realmObjectTarget.setParentDetailPage((de.elmenex.messeapp.core.realm.sessions.DetailPage)null);
        } else {
            de.elmenex.messeapp.core.realm.sessions.DetailPage cacheparentDetailPage = (de.elmenex.messeapp.core.realm.sessions.DetailPage)cache.get(parentDetailPageObj);
            if(cacheparentDetailPage != null) {
                realmObjectTarget.setParentDetailPage(cacheparentDetailPage);
            } else {
                realmObjectTarget.setParentDetailPage(DetailPageRealmProxy.copyOrUpdate(realm, parentDetailPageObj, true, cache));
            }
        }

        realmObjectTarget.setPosition(realmObjectSource.getPosition());
        RealmList sectionPartsList = realmObjectSource.getSectionParts();
        RealmList sectionPartsRealmList = realmObjectTarget.getSectionParts();
        // The target list is cleared before anything is appended. A null source list therefore
        // leaves it empty rather than unchanged.
        sectionPartsRealmList.clear();
        if(sectionPartsList != null) {
            for(int i = 0; i < sectionPartsList.size(); ++i) {
                de.elmenex.messeapp.core.realm.sessions.SectionPart sectionPartsItem = (de.elmenex.messeapp.core.realm.sessions.SectionPart)sectionPartsList.b(i);
                de.elmenex.messeapp.core.realm.sessions.SectionPart cachesectionParts = (de.elmenex.messeapp.core.realm.sessions.SectionPart)cache.get(sectionPartsItem);
                if(cachesectionParts != null) {
                    sectionPartsRealmList.a(cachesectionParts);
                } else {
                    sectionPartsRealmList.a(SectionPartRealmProxy.copyOrUpdate(realm, sectionPartsItem, true, cache));
                }
            }
        }

        return realmObject;
    }

    @Override
    public String toString() {
        if(!RealmObject.b(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("Section = proxy[");
            stringBuilder.append("{realmId:");
            stringBuilder.append(this.getRealmId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dataSources:");
            stringBuilder.append(this.getDataSources());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{confirmed:");
            stringBuilder.append(this.isConfirmed());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{title:");
            stringBuilder.append(this.getTitle() != null?this.getTitle():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{parentDetailPage:");
            // Links are shown only by type name or "null", and the list only by its size, so
            // printing never walks into other objects.
            stringBuilder.append(this.getParentDetailPage() != null?"DetailPage":"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{position:");
            stringBuilder.append(this.getPosition());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sectionParts:");
            stringBuilder.append("RealmList<SectionPart>[").append(this.getSectionParts().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    @Override
    public ProxyState<?> h_() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.a().h();
        String tableName = this.proxyState.b().b().j();
        long rowIndex = this.proxyState.b().c();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        // Folds the long into an int by xoring its high and low halves. For example, row 5
        // contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            SectionRealmProxy aSection = (SectionRealmProxy)o;
            String path = this.proxyState.a().h();
            String otherPath = aSection.proxyState.a().h();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.b().b().j();
            String otherTableName = aSection.proxyState.b().b().j();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            return this.proxyState.b().c() == aSection.proxyState.b().c();
        } else {
            return false;
        }
    }

    static {
        // Runs after schemaInfo is initialized, since static initializers run in source order.
        // FIELD_NAMES lists the properties in the same order as createSchemaInfo.
        ArrayList fieldNames = new ArrayList();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("title");
        fieldNames.add("parentDetailPage");
        fieldNames.add("position");
        fieldNames.add("sectionParts");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
