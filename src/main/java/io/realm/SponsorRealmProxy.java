/*
 * Maps Sponsor objects onto rows of the class_Sponsor table, keyed by the string realmId. Each
 * instance is a live view: every getter and setter reads or writes one column of its row through
 * proxyState and the indices held in SponsorColumnInfo, which j() fills from the context in
 * BaseRealm.g. Static helpers work in several ways. validateTable checks an existing table against
 * the seven expected columns. copyOrUpdate, copy and copyValues bring plain objects in through
 * managed setters. insert, insertOrUpdate and their list forms write straight through native table
 * calls. createDetachedCopy turns rows back into plain Sponsor objects. Linked sponsorPlace and
 * image values go to SponsorPlaceRealmProxy and ImageRealmProxy, sharing the caller's cache so
 * each source object maps to one row.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.sponsor.BannerConfig;
import de.elmenex.messeapp.core.realm.sponsor.Sponsor;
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
 * Extends Sponsor so it can stand in for one, and implements RealmObjectProxy so other helpers can
 * reach its proxyState through h_(). A field added to Sponsor needs matching changes in several
 * places: SponsorColumnInfo and its copy method, the schema builder, the count of 7 in
 * validateTable, FIELD_NAMES, the copy and insert helpers, and toString.
 */
public class SponsorRealmProxy extends Sponsor implements SponsorProxyInterface, RealmObjectProxy {

    /**
     * Holds one column index per persisted field. Every accessor and static helper in this class
     * addresses columns only through these indices, never by name.
     */
    static final class SponsorColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long sponsorPlaceIndex;
        long imageIndex;
        long targetIndex;
        long targetParamIndex;

        /**
         * Resolves each index from the live table by name and expected type. super is passed 7,
         * which has to match the seven lookups below.
         */
        SponsorColumnInfo(SharedRealm realm, Table table) {
            super(7);
            this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.sponsorPlaceIndex = this.a(table, "sponsorPlace", RealmFieldType.OBJECT);
            this.imageIndex = this.a(table, "image", RealmFieldType.OBJECT);
            this.targetIndex = this.a(table, "target", RealmFieldType.STRING);
            this.targetParamIndex = this.a(table, "targetParam", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: hands src and mutable to the base class, then copies all seven indices
         * across through a(src, this).
         */
        SponsorColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new SponsorColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            SponsorColumnInfo srcInfo = (SponsorColumnInfo)src;
            SponsorColumnInfo dstInfo = (SponsorColumnInfo)dst;
            dstInfo.realmIdIndex = srcInfo.realmIdIndex;
            dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
            dstInfo.confirmedIndex = srcInfo.confirmedIndex;
            dstInfo.sponsorPlaceIndex = srcInfo.sponsorPlaceIndex;
            dstInfo.imageIndex = srcInfo.imageIndex;
            dstInfo.targetIndex = srcInfo.targetIndex;
            dstInfo.targetParamIndex = srcInfo.targetParamIndex;
        }
    }

    /**
     * Column indices for this instance's table; assigned together with proxyState in j().
     */
    private SponsorColumnInfo columnInfo;
    /**
     * This instance's link to its realm and row. It is null until j() runs, and every accessor
     * dereferences it without a check.
     */
    private ProxyState<Sponsor> proxyState;
    private static final List<String> FIELD_NAMES;
    /**
     * Runs during class initialisation. Because this initializer comes before the static block, it
     * runs before FIELD_NAMES is assigned, so the builder method must never read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState is not assigned here, so this body relies on it already being non-null when it
     * calls f().
     */
    SponsorRealmProxy() {
        this.proxyState.f();
    }

    @Override
    public void j() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext contextInfo = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
            this.columnInfo = (SponsorColumnInfo)contextInfo.c();
            this.proxyState = new ProxyState(this);
            this.proxyState.a(contextInfo.a());
            this.proxyState.a(contextInfo.b());
            this.proxyState.a(contextInfo.d());
            this.proxyState.a(contextInfo.e());
        }
    }

    @Override
    public String getRealmId() {
        // Every getter follows the same pattern. It first calls proxyState.a().e(), then reads its
        // column from the row in proxyState.b() by the index in columnInfo. Here that read is k
        // for a string.
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        // The primary key cannot be changed once the row exists: when proxyState.e() is false the
        // call ends in a RealmException. When e() is true the value is simply dropped; copy
        // supplies the key to realm.a when it creates the row instead.
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDataSources() {
        this.proxyState.a().e();
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits. A
        // stored 2147483648 (2^31) therefore comes back as -2147483648.
        return (int)this.proxyState.b().f(this.columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        // Setters share one shape. When proxyState.e() is false, the value goes straight into the
        // row after a().e(). Otherwise it is written through the row's table, with the row's c()
        // and a trailing true, but only when proxyState.c() holds. In any other state the call
        // changes nothing.
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.dataSourcesIndex, (long)value);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            // The int is widened to long, so every int value is stored exactly.
            row.b().a(this.columnInfo.dataSourcesIndex, row.c(), (long)value, true);
        }

    }

    @Override
    public boolean getConfirmed() {
        this.proxyState.a().e();
        return this.proxyState.b().g(this.columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            // Written directly into the row, the same path setDataSources uses for its first case.
            this.proxyState.b().a(this.columnInfo.confirmedIndex, value);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            row.b().a(this.columnInfo.confirmedIndex, row.c(), value, true);
        }

    }

    @Override
    public BannerConfig getSponsorPlace() {
        this.proxyState.a().e();
        // Returns null when row.a on the link column is true. Otherwise it asks proxyState.a() for
        // a BannerConfig built from the index m() reads out of the link column.
        return this.proxyState.b().a(this.columnInfo.sponsorPlaceIndex)?null:(BannerConfig)this.proxyState.a().a(BannerConfig.class, this.proxyState.b().m(this.columnInfo.sponsorPlaceIndex), false, Collections.emptyList());
    }

    @Override
    public void setSponsorPlace(BannerConfig value) {
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            // Null clears the link with o(). A non-null value must pass both RealmObject.c and
            // RealmObject.b, and it must belong to this exact realm instance. The check compares
            // references with !=, not equals, so another instance open on the same file is
            // refused.
            if (value == null) {
                this.proxyState.b().o(this.columnInfo.sponsorPlaceIndex);
            } else {
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }

                if (((RealmObjectProxy)value).h_().a() != this.proxyState.a()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }

                // Stores the other object's c() value, the same value insert and hashCode treat as
                // the row index.
                this.proxyState.b().b(this.columnInfo.sponsorPlaceIndex, ((RealmObjectProxy)value).h_().b().c());
            }
        } else if (this.proxyState.c() && !this.proxyState.d().contains("sponsorPlace")) {
            BannerConfig obj = value;
            if (value != null && !RealmObject.c(value)) {
                obj = (BannerConfig)((Realm)this.proxyState.a()).a(value);
            }

            Row row = this.proxyState.b();
            if (obj == null) {
                row.o(this.columnInfo.sponsorPlaceIndex);
            } else {
                if (!RealmObject.b(obj)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }

                if (((RealmObjectProxy)obj).h_().a() != this.proxyState.a()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }

                // The other object has already passed the same validity and same-realm checks as
                // the direct path.
                row.b().b(this.columnInfo.sponsorPlaceIndex, row.c(), ((RealmObjectProxy)obj).h_().b().c(), true);
            }
        }

    }

    @Override
    public Image getImage() {
        this.proxyState.a().e();
        // Same lookup as getSponsorPlace, on the image column, building an Image.
        return this.proxyState.b().a(this.columnInfo.imageIndex)?null:(Image)this.proxyState.a().a(Image.class, this.proxyState.b().m(this.columnInfo.imageIndex), false, Collections.emptyList());
    }

    @Override
    public void setImage(Image value) {
        // Same rules as setSponsorPlace: null clears the link, and a non-null value must be valid
        // and share this realm instance.
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().o(this.columnInfo.imageIndex);
            } else {
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }

                if (((RealmObjectProxy)value).h_().a() != this.proxyState.a()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }

                this.proxyState.b().b(this.columnInfo.imageIndex, ((RealmObjectProxy)value).h_().b().c());
            }
        } else if (this.proxyState.c() && !this.proxyState.d().contains("image")) {
            Image obj = value;
            if (value != null && !RealmObject.c(value)) {
                obj = (Image)((Realm)this.proxyState.a()).a(value);
            }

            Row row = this.proxyState.b();
            if (obj == null) {
                row.o(this.columnInfo.imageIndex);
            } else {
                if (!RealmObject.b(obj)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }

                if (((RealmObjectProxy)obj).h_().a() != this.proxyState.a()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }

                row.b().b(this.columnInfo.imageIndex, row.c(), ((RealmObjectProxy)obj).h_().b().c(), true);
            }
        }

    }

    @Override
    public String getTarget() {
        this.proxyState.a().e();
        // target accepts null, unlike realmId. The setter below writes null through c() or the
        // null form of the table call.
        return this.proxyState.b().k(this.columnInfo.targetIndex);
    }

    @Override
    public void setTarget(String value) {
        // Null goes through c(index) on the row, or through the three-argument table call. A
        // non-null string goes through a(index, value).
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.targetIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.targetIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.targetIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.targetIndex, row.c(), value, true);
            }
        }

    }

    @Override
    public String getTargetParam() {
        this.proxyState.a().e();
        // Reads the targetParam column the same way getTarget reads target.
        return this.proxyState.b().k(this.columnInfo.targetParamIndex);
    }

    @Override
    public void setTargetParam(String value) {
        // Same null handling as setTarget, applied to the targetParam column.
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.targetParamIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.targetParamIndex, value);
            }
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.targetParamIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.targetParamIndex, row.c(), value, true);
            }
        }

    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table under the class name "Sponsor", with the seven fields in the same
        // order as FIELD_NAMES. realmId is the only field passed true for all three flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Sponsor");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        // The link targets are named by class: sponsorPlace points at "SponsorPlace", not
        // "BannerConfig". This matches the class_SponsorPlace table that validateTable checks.
        builder.a("sponsorPlace", RealmFieldType.OBJECT, "SponsorPlace");
        builder.a("image", RealmFieldType.OBJECT, "Image");
        builder.a("target", RealmFieldType.STRING, false, false, false);
        builder.a("targetParam", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SponsorColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Compares the existing class_Sponsor table with the model and returns the resolved
        // indices. Otherwise it throws RealmMigrationNeededException, carrying sharedRealm.h(),
        // for the first mismatch. The checks run in a fixed order: table present, column count,
        // primary key, then each field's presence, type and nullability, and, for links, the
        // target table.
        if (!sharedRealm.a("class_Sponsor")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The \'Sponsor\' class is missing from the schema for this Realm.");
        } else {
            Table table = sharedRealm.b("class_Sponsor");
            long columnCount = table.c();
            // Exactly 7 columns goes straight on. Fewer always fails. More fails unless
            // allowExtraColumns is set, in which case the count is only logged. For example, with
            // 9 columns the log reads "expected 7 but was 9" and validation continues.
            if (columnCount != 7L) {
                if (columnCount < 7L) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 7 but was " + columnCount);
                }

                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 7 but was %1$d", new Object[]{Long.valueOf(columnCount)});
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 7 but was " + columnCount);
                }
            }

            // Maps the name of every column, extra ones included, to its type, so later checks
            // find fields by name whatever their position.
            Map<String, RealmFieldType> columnTypes = new HashMap();

            for(long i = 0L; i < columnCount; ++i) {
                columnTypes.put(table.c(i), table.d(i));
            }

            // The indices are resolved before the field checks, because the primary-key and
            // nullability checks below address columns through them.
            SponsorColumnInfo columnInfo = new SponsorColumnInfo(sharedRealm, table);
            // The primary key must exist and sit on the realmId column. On a mismatch the message
            // names the column that currently holds the key.
            if (!table.e()) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field \'realmId\' in existing Realm file. @PrimaryKey was added.");
            } else if (table.d() != columnInfo.realmIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
            } else if (!columnTypes.containsKey("realmId")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'realmId\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("realmId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'String\' for field \'realmId\' in existing Realm file.");
            } else if (table.b(columnInfo.realmIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'realmId\' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field \'realmId\' or migrate using RealmObjectSchema.setNullable().");
            } else if (!table.l(table.a("realmId"))) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field \'realmId\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!columnTypes.containsKey("dataSources")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'dataSources\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'int\' for field \'dataSources\' in existing Realm file.");
            } else if (table.b(columnInfo.dataSourcesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'dataSources\' does support null values in the existing Realm file. Use corresponding boxed type for field \'dataSources\' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("confirmed")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'confirmed\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("confirmed") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'boolean\' for field \'confirmed\' in existing Realm file.");
            } else if (table.b(columnInfo.confirmedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'confirmed\' does support null values in the existing Realm file. Use corresponding boxed type for field \'confirmed\' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("sponsorPlace")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'sponsorPlace\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("sponsorPlace") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'SponsorPlace\' for field \'sponsorPlace\'");
            } else if (!sharedRealm.a("class_SponsorPlace")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class \'class_SponsorPlace\' for field \'sponsorPlace\'");
            } else {
                Table table_sponsorPlace = sharedRealm.b("class_SponsorPlace");
                // The link column's target table is compared with class_SponsorPlace through a().
                // On a mismatch the message shows the j() name of each table.
                if (!table.f(columnInfo.sponsorPlaceIndex).a(table_sponsorPlace)) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field \'sponsorPlace\': \'" + table.f(columnInfo.sponsorPlaceIndex).j() + "\' expected - was \'" + table_sponsorPlace.j() + "\'");
                } else if (!columnTypes.containsKey("image")) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'image\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("image") != RealmFieldType.OBJECT) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'Image\' for field \'image\'");
                } else if (!sharedRealm.a("class_Image")) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class \'class_Image\' for field \'image\'");
                } else {
                    Table table_image = sharedRealm.b("class_Image");
                    // Same target-table check for image against class_Image.
                    if (!table.f(columnInfo.imageIndex).a(table_image)) {
                        throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field \'image\': \'" + table.f(columnInfo.imageIndex).j() + "\' expected - was \'" + table_image.j() + "\'");
                    } else if (!columnTypes.containsKey("target")) {
                        throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'target\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("target") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'String\' for field \'target\' in existing Realm file.");
                    } else if (!table.b(columnInfo.targetIndex)) {
                        throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'target\' is required. Either set @Required to field \'target\' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("targetParam")) {
                        throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'targetParam\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("targetParam") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'String\' for field \'targetParam\' in existing Realm file.");
                    } else if (!table.b(columnInfo.targetParamIndex)) {
                        throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'targetParam\' is required. Either set @Required to field \'targetParam\' or migrate using RealmObjectSchema.setNullable().");
                    } else {
                        // Reached only when every check has passed. The indices returned are the
                        // ones computed above from the live table.
                        return columnInfo;
                    }
                }
            }
        }
    }

    public static String getTableName() {
        // Must stay equal to the literal that validateTable looks up.
        return "class_Sponsor";
    }

    public static Sponsor copyOrUpdate(Realm realm, Sponsor object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Entry point for bringing a Sponsor into realm. A proxy whose realm's c differs from
        // realm.c is refused. One whose realm's h() equals realm.h() is returned unchanged. An
        // object already in cache returns its earlier copy, so a repeated or shared object maps to
        // one managed object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext contextInfo = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
            if (cachedRealmObject != null) {
                return (Sponsor)cachedRealmObject;
            } else {
                SponsorRealmProxy realmObject = null;
                boolean canUpdate = update;
                // With update set, the key is looked up first. For example, realmId "s1" found at
                // row 4 yields a proxy for row 4, whose fields copyValues then overwrites. A miss
                // (-1) turns canUpdate off, so copy creates a new row, but copy still receives the
                // original update flag for the linked objects.
                if (canUpdate) {
                    Table table = realm.b(Sponsor.class);
                    long pkColumnIndex = table.d();
                    long rowIndex = table.a(pkColumnIndex, ((SponsorProxyInterface)object).getRealmId());
                    if (rowIndex != -1L) {
                        try {
                            // The proxy is constructed while the context holds this realm, row and
                            // column info. f() in the finally block clears it even when
                            // construction throws.
                            contextInfo.a(realm, table.g(rowIndex), realm.f_3.c(Sponsor.class), false, Collections.emptyList());
                            realmObject = new SponsorRealmProxy();
                            cache.put(object, realmObject);
                        } finally {
                            contextInfo.f();
                        }
                    } else {
                        canUpdate = false;
                    }
                }

                return canUpdate?copyValues(realm, realmObject, object, cache):copy(realm, object, update, cache);
            }
        }
    }

    public static Sponsor copy(Realm realm, Sponsor newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Creates a new row keyed by getRealmId() and fills the remaining fields through the
        // managed setters, which is why realmId is never set again afterwards.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Sponsor)cachedRealmObject;
        } else {
            Sponsor realmObject = (Sponsor)realm.a(Sponsor.class, ((SponsorProxyInterface)newObject).getRealmId(), false, Collections.emptyList());
            // Put in cache before links are followed, so a link path that leads back to this
            // source finds this copy instead of creating a second row with the same key.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            SponsorProxyInterface realmObjectSource = (SponsorProxyInterface)newObject;
            SponsorProxyInterface realmObjectCopy = (SponsorProxyInterface)realmObject;
            realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
            realmObjectCopy.setConfirmed(realmObjectSource.getConfirmed());
            // Each link is resolved in order. Null clears it, an already-cached copy is reused,
            // and otherwise the linked class's copyOrUpdate runs with the same update flag and
            // cache.
            BannerConfig sponsorPlaceObj = realmObjectSource.getSponsorPlace();
            if (sponsorPlaceObj == null) {
                realmObjectCopy.setSponsorPlace((BannerConfig)null);
            } else {
                BannerConfig cachesponsorPlace = (BannerConfig)cache.get(sponsorPlaceObj);
                if (cachesponsorPlace != null) {
                    realmObjectCopy.setSponsorPlace(cachesponsorPlace);
                } else {
                    realmObjectCopy.setSponsorPlace(SponsorPlaceRealmProxy.copyOrUpdate(realm, sponsorPlaceObj, update, cache));
                }
            }

            Image imageObj = realmObjectSource.getImage();
            if (imageObj == null) {
                realmObjectCopy.setImage((Image)null);
            } else {
                Image cacheimage = (Image)cache.get(imageObj);
                if (cacheimage != null) {
                    realmObjectCopy.setImage(cacheimage);
                } else {
                    realmObjectCopy.setImage(ImageRealmProxy.copyOrUpdate(realm, imageObj, update, cache));
                }
            }

            realmObjectCopy.setTarget(realmObjectSource.getTarget());
            realmObjectCopy.setTargetParam(realmObjectSource.getTargetParam());
            return realmObject;
        }
    }

    public static long insert(Realm realm, Sponsor object, Map<RealmModel, Long> cache) {
        // Writes an object's fields straight into the table with native calls, without building a
        // managed proxy, and returns its row index. A proxy already in a realm with the same h()
        // just returns its current c().
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        } else {
            Table table = realm.b(Sponsor.class);
            long tableNativePtr = table.getNativePtr();
            SponsorColumnInfo columnInfo = (SponsorColumnInfo)realm.f_3.c(Sponsor.class);
            long pkColumnIndex = table.d();
            long rowIndex = -1L;
            String primaryKeyValue = ((SponsorProxyInterface)object).getRealmId();
            // A null key skips the lookup, so rowIndex stays -1 and OsObject.b is called with
            // null.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }

            // Only a miss creates a row with OsObject.b. A hit calls Table.a with the key instead,
            // so insert does not reuse an existing row the way insertOrUpdate does.
            if (rowIndex == -1L) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            } else {
                Table.a((Object)primaryKeyValue);
            }

            // Recorded before the links are written, so any lookup of this object in the same
            // cache while its links are inserted finds this row.
            cache.put(object, Long.valueOf(rowIndex));
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorProxyInterface)object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorProxyInterface)object).getConfirmed(), false);
            BannerConfig sponsorPlaceObj = ((SponsorProxyInterface)object).getSponsorPlace();
            // Null links and null strings are skipped rather than written, leaving whatever the
            // column already holds. insertOrUpdate writes nulls explicitly instead.
            if (sponsorPlaceObj != null) {
                // A linked object already in cache reuses its row index; otherwise
                // SponsorPlaceRealmProxy.insert writes it and returns one.
                Long cacheBannerConfig = (Long)cache.get(sponsorPlaceObj);
                if (cacheBannerConfig == null) {
                    cacheBannerConfig = Long.valueOf(SponsorPlaceRealmProxy.insert(realm, sponsorPlaceObj, cache));
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex, cacheBannerConfig.longValue(), false);
            }

            Image imageObj = ((SponsorProxyInterface)object).getImage();
            if (imageObj != null) {
                Long cacheImage = (Long)cache.get(imageObj);
                if (cacheImage == null) {
                    cacheImage = Long.valueOf(ImageRealmProxy.insert(realm, imageObj, cache));
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheImage.longValue(), false);
            }

            String colTarget = ((SponsorProxyInterface)object).getTarget();
            if (colTarget != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, colTarget, false);
            }

            String colTargetParam = ((SponsorProxyInterface)object).getTargetParam();
            if (colTargetParam != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetParamIndex, rowIndex, colTargetParam, false);
            }

            return rowIndex;
        }
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Same per-object steps as insert, with the table, pointer and column info fetched once
        // for the whole iterator. Link columns are set here through table.b(...) rather than
        // nativeSetLink.
        Table table = realm.b(Sponsor.class);
        long tableNativePtr = table.getNativePtr();
        SponsorColumnInfo columnInfo = (SponsorColumnInfo)realm.f_3.c(Sponsor.class);
        long pkColumnIndex = table.d();

        // The outer loop runs only once: the inner loop drains the iterator and the return
        // follows.
        while(true) {
            while(objects.hasNext()) {
                Sponsor object = (Sponsor)objects.next();
                // Objects already in cache are skipped, so an object appearing twice in the
                // iterator, or already written as someone's link, is written once.
                if (!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                        cache.put(object, Long.valueOf(((RealmObjectProxy)object).h_().b().c()));
                    } else {
                        long rowIndex = -1L;
                        String primaryKeyValue = ((SponsorProxyInterface)object).getRealmId();
                        if (primaryKeyValue != null) {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        }

                        if (rowIndex == -1L) {
                            // A null key reaches OsObject.b without a lookup, exactly as in
                            // insert.
                            rowIndex = OsObject.b(table, primaryKeyValue);
                        } else {
                            Table.a((Object)primaryKeyValue);
                        }

                        cache.put(object, Long.valueOf(rowIndex));
                        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorProxyInterface)object).getDataSources(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorProxyInterface)object).getConfirmed(), false);
                        BannerConfig sponsorPlaceObj = ((SponsorProxyInterface)object).getSponsorPlace();
                        if (sponsorPlaceObj != null) {
                            Long cacheBannerConfig = (Long)cache.get(sponsorPlaceObj);
                            if (cacheBannerConfig == null) {
                                cacheBannerConfig = Long.valueOf(SponsorPlaceRealmProxy.insert(realm, sponsorPlaceObj, cache));
                            }

                            table.b(columnInfo.sponsorPlaceIndex, rowIndex, cacheBannerConfig.longValue(), false);
                        }

                        Image imageObj = ((SponsorProxyInterface)object).getImage();
                        if (imageObj != null) {
                            Long cacheImage = (Long)cache.get(imageObj);
                            if (cacheImage == null) {
                                cacheImage = Long.valueOf(ImageRealmProxy.insert(realm, imageObj, cache));
                            }

                            table.b(columnInfo.imageIndex, rowIndex, cacheImage.longValue(), false);
                        }

                        String colTarget = ((SponsorProxyInterface)object).getTarget();
                        if (colTarget != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, colTarget, false);
                        }

                        String colTargetParam = ((SponsorProxyInterface)object).getTargetParam();
                        if (colTargetParam != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.targetParamIndex, rowIndex, colTargetParam, false);
                        }
                    }
                }
            }

            return;
        }
    }

    public static long insertOrUpdate(Realm realm, Sponsor object, Map<RealmModel, Long> cache) {
        // Like insert, but a row found by realmId is reused and overwritten, and linked objects go
        // through the linked classes' insertOrUpdate.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        } else {
            Table table = realm.b(Sponsor.class);
            long tableNativePtr = table.getNativePtr();
            SponsorColumnInfo columnInfo = (SponsorColumnInfo)realm.f_3.c(Sponsor.class);
            long pkColumnIndex = table.d();
            long rowIndex = -1L;
            String primaryKeyValue = ((SponsorProxyInterface)object).getRealmId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }

            // No Table.a call on a hit: the found row index is kept and every field below is
            // written over it.
            if (rowIndex == -1L) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            }

            cache.put(object, Long.valueOf(rowIndex));
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorProxyInterface)object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorProxyInterface)object).getConfirmed(), false);
            BannerConfig sponsorPlaceObj = ((SponsorProxyInterface)object).getSponsorPlace();
            if (sponsorPlaceObj != null) {
                Long cacheBannerConfig = (Long)cache.get(sponsorPlaceObj);
                if (cacheBannerConfig == null) {
                    cacheBannerConfig = Long.valueOf(SponsorPlaceRealmProxy.insertOrUpdate(realm, sponsorPlaceObj, cache));
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex, cacheBannerConfig.longValue(), false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex);
            }

            Image imageObj = ((SponsorProxyInterface)object).getImage();
            if (imageObj != null) {
                Long cacheImage = (Long)cache.get(imageObj);
                if (cacheImage == null) {
                    cacheImage = Long.valueOf(ImageRealmProxy.insertOrUpdate(realm, imageObj, cache));
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheImage.longValue(), false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
            }

            String colTarget = ((SponsorProxyInterface)object).getTarget();
            if (colTarget != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, colTarget, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
            }

            String colTargetParam = ((SponsorProxyInterface)object).getTargetParam();
            if (colTargetParam != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetParamIndex, rowIndex, colTargetParam, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetParamIndex, rowIndex, false);
            }

            return rowIndex;
        }
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Applies the insertOrUpdate steps to each object not already in cache, with the table and
        // column info fetched once before the loop.
        Table table = realm.b(Sponsor.class);
        long tableNativePtr = table.getNativePtr();
        SponsorColumnInfo columnInfo = (SponsorColumnInfo)realm.f_3.c(Sponsor.class);
        long pkColumnIndex = table.d();

        while(true) {
            // As in insertList, the outer loop exits on its first pass once the iterator is
            // drained.
            while(objects.hasNext()) {
                Sponsor object = (Sponsor)objects.next();
                if (!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                        // A proxy from a realm with the same h() is only recorded with its
                        // existing c(); none of its columns are rewritten.
                        cache.put(object, Long.valueOf(((RealmObjectProxy)object).h_().b().c()));
                    } else {
                        long rowIndex = -1L;
                        String primaryKeyValue = ((SponsorProxyInterface)object).getRealmId();
                        if (primaryKeyValue != null) {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        }

                        if (rowIndex == -1L) {
                            rowIndex = OsObject.b(table, primaryKeyValue);
                        }

                        cache.put(object, Long.valueOf(rowIndex));
                        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorProxyInterface)object).getDataSources(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorProxyInterface)object).getConfirmed(), false);
                        BannerConfig sponsorPlaceObj = ((SponsorProxyInterface)object).getSponsorPlace();
                        if (sponsorPlaceObj != null) {
                            Long cacheBannerConfig = (Long)cache.get(sponsorPlaceObj);
                            if (cacheBannerConfig == null) {
                                cacheBannerConfig = Long.valueOf(SponsorPlaceRealmProxy.insertOrUpdate(realm, sponsorPlaceObj, cache));
                            }

                            Table.nativeSetLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex, cacheBannerConfig.longValue(), false);
                        } else {
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex);
                        }

                        Image imageObj = ((SponsorProxyInterface)object).getImage();
                        if (imageObj != null) {
                            Long cacheImage = (Long)cache.get(imageObj);
                            if (cacheImage == null) {
                                cacheImage = Long.valueOf(ImageRealmProxy.insertOrUpdate(realm, imageObj, cache));
                            }

                            Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheImage.longValue(), false);
                        } else {
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
                        }

                        String colTarget = ((SponsorProxyInterface)object).getTarget();
                        if (colTarget != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, colTarget, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
                        }

                        String colTargetParam = ((SponsorProxyInterface)object).getTargetParam();
                        if (colTargetParam != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.targetParamIndex, rowIndex, colTargetParam, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.targetParamIndex, rowIndex, false);
                        }
                    }
                }
            }

            return;
        }
    }

    public static Sponsor createDetachedCopy(Sponsor realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Builds a plain Sponsor, not a proxy, from a managed one, following links down to
        // maxDepth. Returns null for a null realmObject or when currentDepth exceeds maxDepth.
        // With maxDepth 0, the top object is copied and its links are requested at depth 1.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            Sponsor unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Sponsor();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // A copy first reached at the same or a shallower depth is returned as is. One
                // first reached deeper is reused, with cachedObject.a lowered to currentDepth, and
                // refilled. For example, a copy reached first at depth 3 and then again at depth 1
                // is filled again, so links down to maxDepth are copied from the nearer position.
                if (currentDepth >= cachedObject.a) {
                    return (Sponsor)cachedObject.b;
                }

                unmanagedObject = (Sponsor)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            SponsorProxyInterface unmanagedCopy = (SponsorProxyInterface)unmanagedObject;
            SponsorProxyInterface realmSource = (SponsorProxyInterface)realmObject;
            // unmanagedObject is a plain Sponsor, so this is Sponsor's own setter, not the
            // proxy's, and the key can be set.
            unmanagedCopy.setRealmId(realmSource.getRealmId());
            unmanagedCopy.setDataSources(realmSource.getDataSources());
            unmanagedCopy.setConfirmed(realmSource.getConfirmed());
            // Links are copied one level deeper with the same cache, so a shared or cyclic link
            // resolves to the copy already made.
            unmanagedCopy.setSponsorPlace(SponsorPlaceRealmProxy.createDetachedCopy(realmSource.getSponsorPlace(), currentDepth + 1, maxDepth, cache));
            unmanagedCopy.setImage(ImageRealmProxy.createDetachedCopy(realmSource.getImage(), currentDepth + 1, maxDepth, cache));
            unmanagedCopy.setTarget(realmSource.getTarget());
            unmanagedCopy.setTargetParam(realmSource.getTargetParam());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    static Sponsor copyValues(Realm realm, Sponsor realmObject, Sponsor newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Overwrites every field except realmId on the managed target with values from newObject,
        // and returns the target. Linked objects are copied with update fixed to true, whatever
        // the caller of copyOrUpdate passed.
        SponsorProxyInterface realmObjectTarget = (SponsorProxyInterface)realmObject;
        SponsorProxyInterface realmObjectSource = (SponsorProxyInterface)newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.getConfirmed());
        BannerConfig sponsorPlaceObj = realmObjectSource.getSponsorPlace();
        if (sponsorPlaceObj == null) {
            realmObjectTarget.setSponsorPlace((BannerConfig)null);
        } else {
            // A link already copied during this operation is taken from cache instead of being
            // copied again.
            BannerConfig cachesponsorPlace = (BannerConfig)cache.get(sponsorPlaceObj);
            if (cachesponsorPlace != null) {
                realmObjectTarget.setSponsorPlace(cachesponsorPlace);
            } else {
                realmObjectTarget.setSponsorPlace(SponsorPlaceRealmProxy.copyOrUpdate(realm, sponsorPlaceObj, true, cache));
            }
        }

        Image imageObj = realmObjectSource.getImage();
        if (imageObj == null) {
            realmObjectTarget.setImage((Image)null);
        } else {
            Image cacheimage = (Image)cache.get(imageObj);
            if (cacheimage != null) {
                realmObjectTarget.setImage(cacheimage);
            } else {
                realmObjectTarget.setImage(ImageRealmProxy.copyOrUpdate(realm, imageObj, true, cache));
            }
        }

        realmObjectTarget.setTarget(realmObjectSource.getTarget());
        realmObjectTarget.setTargetParam(realmObjectSource.getTargetParam());
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b(this) is false, a fixed text is returned without touching the row.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("Sponsor = proxy[");
            stringBuilder.append("{realmId:");
            stringBuilder.append(this.getRealmId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dataSources:");
            stringBuilder.append(this.getDataSources());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{confirmed:");
            stringBuilder.append(this.getConfirmed());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sponsorPlace:");
            // Links print only a class name or "null", so the output never reads into linked
            // objects. For example: "{sponsorPlace:SponsorPlace},{image:null}".
            stringBuilder.append(this.getSponsorPlace() != null?"SponsorPlace":"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{image:");
            stringBuilder.append(this.getImage() != null?"Image":"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{target:");
            stringBuilder.append(this.getTarget() != null?this.getTarget():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{targetParam:");
            stringBuilder.append(this.getTargetParam() != null?this.getTargetParam():"null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    @Override
    public ProxyState<?> h_() {
        // Exposes proxyState to the static helpers, which read other objects' realm and row
        // through h_().a() and h_().b().
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm's h(), the table name and the row's c(), the same three values equals
        // compares, so equal proxies hash alike. The index is folded to int as rowIndex ^
        // (rowIndex >>> 32): row 5 gives 5, and row 2^32 + 1 gives 2^32, which truncates to 0.
        // With both names null and row 5, the result is 31 * 31 * 31 * 17 + 5 = 506452.
        String realmName = this.proxyState.a().h();
        String tableName = this.proxyState.b().b().j();
        long rowIndex = this.proxyState.b().c();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they share the concrete class, the realm's h() path, the
        // table name and the row's c(). A null path or table name matches only another null.
        // Proxies of one row from different realm instances with the same path compare equal.
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SponsorRealmProxy aSponsor = (SponsorRealmProxy)o;
            String path = this.proxyState.a().h();
            String otherPath = aSponsor.proxyState.a().h();
            if (path == null) {
                if (otherPath != null) {
                    return false;
                }
            } else if (!path.equals(otherPath)) {
                return false;
            }

            String tableName = this.proxyState.b().b().j();
            String otherTableName = aSponsor.proxyState.b().b().j();
            if (tableName == null) {
                if (otherTableName != null) {
                    return false;
                }
            } else if (!tableName.equals(otherTableName)) {
                return false;
            }

            // After path and table name match, the row position alone decides.
            return this.proxyState.b().c() == aSponsor.proxyState.b().c();
        } else {
            return false;
        }
    }

    static {
        // Field names in column order, matching the schema builder. The list is wrapped
        // unmodifiable, so it cannot be changed after class initialisation.
        List<String> fieldNames = new ArrayList();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("sponsorPlace");
        fieldNames.add("image");
        fieldNames.add("target");
        fieldNames.add("targetParam");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
