/*
 * Connects the SectionPart model to rows of the "class_SectionPart" table: instances read and
 * write their twelve fields straight to a row, and static helpers check the stored table, copy or
 * bulk-write outside objects into it, and build detached copies. Every accessor takes its column
 * position from the nested SectionPartColumnInfo and goes through proxyState. Both stay null until
 * realm$injectObjectContext runs, so that call has to come first. The copy, update, insert and
 * insertOrUpdate helpers share an identity map passed in by the caller. They hand the linked
 * Section, with that same map, to the matching SectionRealmProxy helper, so a Section already in
 * the map is reused rather than written again.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import de.elmenex.messeapp.core.realm.sessions.Section;

/**
 * Realm proxy for {@link de.elmenex.messeapp.core.realm.sessions.SectionPart}, backed by a row of the
 * "class_SectionPart" table.
 */
public class SectionPartRealmProxy extends de.elmenex.messeapp.core.realm.sessions.SectionPart
    implements SectionPartRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds twelve column positions, one per stored field. They are filled by name in the table
     * constructor and copied field by field in the two-argument a(...) override, and super(12)
     * gets the same count. Accessors and static writers find their columns only through these
     * fields. Adding a model field therefore means adding an index here, a lookup in the table
     * constructor, a line in the override, a schema entry and a validateTable block.
     */
    static final class SectionPartColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long sectionPartTypeNameIndex;
        long parentSectionIndex;
        long positionIndex;
        long labelIndex;
        long textIndex;
        long actionTypeNameIndex;
        long actionParamIndex;
        long targetTypeIndex;
        long targetIdIndex;

        /**
         * Each index is the result of a(table, name, type) for one field. The names and types must
         * match createExpectedObjectSchemaInfo and the checks in validateTable, which calls this
         * constructor on the stored table.
         */
        SectionPartColumnInfo(SharedRealm realm, Table table) {
            super(12);
            this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.sectionPartTypeNameIndex = this.a(table, "sectionPartTypeName", RealmFieldType.STRING);
            this.parentSectionIndex = this.a(table, "parentSection", RealmFieldType.OBJECT);
            this.positionIndex = this.a(table, "position", RealmFieldType.INTEGER);
            this.labelIndex = this.a(table, "label", RealmFieldType.STRING);
            this.textIndex = this.a(table, "text", RealmFieldType.STRING);
            this.actionTypeNameIndex = this.a(table, "actionTypeName", RealmFieldType.STRING);
            this.actionParamIndex = this.a(table, "actionParam", RealmFieldType.STRING);
            this.targetTypeIndex = this.a(table, "targetType", RealmFieldType.STRING);
            this.targetIdIndex = this.a(table, "targetId", RealmFieldType.STRING);
        }

        /**
         * Builds a second instance from an existing one. After the super call, a(src, this) runs
         * the override in this class, which copies all twelve positions from src, so the result
         * points at the same columns. The mutable flag is only handed to the super constructor.
         */
        SectionPartColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SectionPartColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo other, ColumnInfo another) {
            SectionPartColumnInfo otherInfo = (SectionPartColumnInfo) other;
            SectionPartColumnInfo anotherInfo = (SectionPartColumnInfo) another;
            anotherInfo.realmIdIndex = otherInfo.realmIdIndex;
            anotherInfo.dataSourcesIndex = otherInfo.dataSourcesIndex;
            anotherInfo.confirmedIndex = otherInfo.confirmedIndex;
            anotherInfo.sectionPartTypeNameIndex = otherInfo.sectionPartTypeNameIndex;
            anotherInfo.parentSectionIndex = otherInfo.parentSectionIndex;
            anotherInfo.positionIndex = otherInfo.positionIndex;
            anotherInfo.labelIndex = otherInfo.labelIndex;
            anotherInfo.textIndex = otherInfo.textIndex;
            anotherInfo.actionTypeNameIndex = otherInfo.actionTypeNameIndex;
            anotherInfo.actionParamIndex = otherInfo.actionParamIndex;
            anotherInfo.targetTypeIndex = otherInfo.targetTypeIndex;
            anotherInfo.targetIdIndex = otherInfo.targetIdIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Names of the stored fields, in the same order as the schema builder and the column-info
     * class. The list is wrapped by Collections.unmodifiableList, so add or remove on it throws
     * UnsupportedOperationException.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNameList = new ArrayList<String>();
        fieldNameList.add("realmId");
        fieldNameList.add("dataSources");
        fieldNameList.add("confirmed");
        fieldNameList.add("sectionPartTypeName");
        fieldNameList.add("parentSection");
        fieldNameList.add("position");
        fieldNameList.add("label");
        fieldNameList.add("text");
        fieldNameList.add("actionTypeName");
        fieldNameList.add("actionParam");
        fieldNameList.add("targetType");
        fieldNameList.add("targetId");
        // Wrapping happens only after all twelve names are added, so the published list is
        // complete from the first read.
        fieldNames = Collections.unmodifiableList(fieldNameList);
    }

    /**
     * Both stay null until realm$injectObjectContext assigns them. Every getter and setter
     * dereferences them, so an accessor call before that throws NullPointerException.
     */
    private SectionPartColumnInfo columnInfo;
    private ProxyState<de.elmenex.messeapp.core.realm.sessions.SectionPart> proxyState;

    /**
     * Package-private. Within this class, new instances are created only in insertOrUpdateCopy,
     * between contextInfo.a(...) and the contextInfo.f() call in its finally block.
     */
    SectionPartRealmProxy() {
        proxyState.f();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SectionPartColumnInfo) context.c();
        // The four values taken from the context are handed to the new ProxyState, in this order,
        // through four a(...) overloads, right after it is created for this object.
        this.proxyState = new ProxyState<de.elmenex.messeapp.core.realm.sessions.SectionPart>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public java.lang.String getRealmId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(java.lang.String value) {
        if (proxyState.e()) {
            // Primary key
            return;
        } else {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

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

    @Override
    public boolean isConfirmed() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.confirmedIndex);
    }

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

    @Override
    public java.lang.String getSectionPartTypeName() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.sectionPartTypeNameIndex);
    }

    @Override
    public void setSectionPartTypeName(java.lang.String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionPartTypeName' to null.");
                }
                row.b().a(columnInfo.sectionPartTypeNameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionPartTypeName' to null.");
            }
            proxyState.b().a(columnInfo.sectionPartTypeNameIndex, value);
        }
    }

    @Override
    public Section getParentSection() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.parentSectionIndex)) {
            return null;
        }
        return proxyState.a().a(Section.class, proxyState.b().m(columnInfo.parentSectionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setParentSection(Section value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (proxyState.d().contains("parentSection")) {
                    return;
                }
                if (value != null && !RealmObject.c(value)) {
                    // The converted object replaces value before the null test, so the validity
                    // and realm checks below apply to the converted object, not to the one the
                    // caller passed.
                    value = ((Realm) proxyState.a()).a((Section) value);
                }

                final Row row = proxyState.b();
                if (value == null) {
                    // Null clears the link through row.o, without the validity and realm checks
                    // that a non-null value must pass.
                    row.o(columnInfo.parentSectionIndex);
                } else {
                    if (!RealmObject.b(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Realms are compared with !=, so the value must share the very same realm
                    // object as this proxy; a separate realm instance is rejected.
                    if (((RealmObjectProxy) value).realmGet$proxyState().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The link stores the target's proxyState.b().c() value, the same value the
                    // insert helpers cache as the row index of a proxy from this realm.
                    row.b().b(columnInfo.parentSectionIndex, row.c(), ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
                }
            }
        } else {
            // In the e()-false path a non-null value is not converted. It must already satisfy
            // both RealmObject.c and RealmObject.b and come from the same realm instance, or
            // IllegalArgumentException is thrown. Null clears the link through the row's o method.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.parentSectionIndex);
            } else {
                if (!(RealmObject.c(value)) || !(RealmObject.b(value))) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.parentSectionIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public int getPosition() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.positionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.positionIndex, value);
        }
    }

    @Override
    public java.lang.String getLabel() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.labelIndex);
    }

    @Override
    public void setLabel(java.lang.String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.labelIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.labelIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.labelIndex);
            } else {
                proxyState.b().a(columnInfo.labelIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getText() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.textIndex);
    }

    @Override
    public void setText(java.lang.String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.textIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.textIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.textIndex);
            } else {
                proxyState.b().a(columnInfo.textIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getActionTypeName() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.actionTypeNameIndex);
    }

    @Override
    public void setActionTypeName(java.lang.String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.actionTypeNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.actionTypeNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.actionTypeNameIndex);
            } else {
                proxyState.b().a(columnInfo.actionTypeNameIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getActionParam() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.actionParamIndex);
    }

    @Override
    public void setActionParam(java.lang.String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.actionParamIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.actionParamIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.actionParamIndex);
            } else {
                proxyState.b().a(columnInfo.actionParamIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getTargetType() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.targetTypeIndex);
    }

    @Override
    public void setTargetType(java.lang.String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.targetTypeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.targetTypeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.targetTypeIndex);
            } else {
                proxyState.b().a(columnInfo.targetTypeIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getTargetId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.targetIdIndex);
    }

    @Override
    public void setTargetId(java.lang.String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.targetIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.targetIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.targetIdIndex);
            } else {
                proxyState.b().a(columnInfo.targetIdIndex, value);
            }
        }
    }

    /**
     * Describes the expected "SectionPart" class, adding fields in the same order as fieldNames
     * and the column-info lookups. Each scalar field gets three flags. The last flag is true for
     * realmId, the two ints, confirmed and sectionPartTypeName, and false for the six optional
     * strings, matching which setters reject null. realmId is the only entry with all three flags
     * true. parentSection instead names its target class "Section", whose table validateTable
     * looks up as "class_Section".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SectionPart");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("sectionPartTypeName", RealmFieldType.STRING, false, false, true);
        builder.a("parentSection", RealmFieldType.OBJECT, "Section");
        builder.a("position", RealmFieldType.INTEGER, false, false, true);
        builder.a("label", RealmFieldType.STRING, false, false, false);
        builder.a("text", RealmFieldType.STRING, false, false, false);
        builder.a("actionTypeName", RealmFieldType.STRING, false, false, false);
        builder.a("actionParam", RealmFieldType.STRING, false, false, false);
        builder.a("targetType", RealmFieldType.STRING, false, false, false);
        builder.a("targetId", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the schemaInfo built at class load, not a fresh builder result, so repeated calls
     * yield the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Checks that the stored table matches this model and returns its column positions, throwing
     * RealmMigrationNeededException at the first mismatch. The column count comes first: below 12
     * always fails, and above 12 is only logged when allowExtraColumns is true. For example, 14
     * columns with extra columns allowed logs "expected 12 but was 14" and carries on, because the
     * later checks find the twelve fields by name. Then come the primary key and, for each field
     * in schema order, its presence, type and table.b flag.
     */
    public static SectionPartColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_SectionPart")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'SectionPart' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_SectionPart");
        final long columnCount = table.c();
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Maps every column name to its type, from table.c(i) and table.d(i). The presence and
        // type checks below read only this map, so with extra columns allowed the extra names just
        // sit in it unchecked.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Column positions are looked up by name here, and this same object is returned at the
        // end, so the caller gets exactly the positions that were validated.
        final SectionPartColumnInfo columnInfo = new SectionPartColumnInfo(sharedRealm, table);

        // table.e() must be true and table.d() must equal realmIdIndex. On a mismatch, the message
        // names the column that table.d() points at, read through table.c(table.d()).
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
        // For realmId, the two ints, confirmed and sectionPartTypeName, a true table.b(index) is a
        // failure. For the six optional strings further down the test is inverted, and a false
        // table.b(index) fails.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // realmId also needs table.l to be true for the position that table.a("realmId") returns;
        // no other field gets this check.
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
        if (!columnTypes.containsKey("sectionPartTypeName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sectionPartTypeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sectionPartTypeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'sectionPartTypeName' in existing Realm file.");
        }
        if (table.b(columnInfo.sectionPartTypeNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'sectionPartTypeName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'sectionPartTypeName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parentSection")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'parentSection' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentSection") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Section' for field 'parentSection'");
        }
        // Beyond the OBJECT type, the link needs a "class_Section" table, and
        // table.f(parentSectionIndex).a(sectionTable) must be true. The failure message reports
        // the j() names of both tables.
        if (!sharedRealm.a("class_Section")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Section' for field 'parentSection'");
        }
        Table sectionTable = sharedRealm.b("class_Section");
        if (!table.f(columnInfo.parentSectionIndex).a(sectionTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'parentSection': '" + table.f(columnInfo.parentSectionIndex).j() + "' expected - was '" + sectionTable.j() + "'");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        if (table.b(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        // From here on, the six optional strings share one shape: present, of type STRING, and
        // with table.b(index) true.
        if (!table.b(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.b(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'text' is required. Either set @Required to field 'text' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("actionTypeName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'actionTypeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actionTypeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'actionTypeName' in existing Realm file.");
        }
        if (!table.b(columnInfo.actionTypeNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'actionTypeName' is required. Either set @Required to field 'actionTypeName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("actionParam")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'actionParam' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actionParam") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'actionParam' in existing Realm file.");
        }
        if (!table.b(columnInfo.actionParamIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'actionParam' is required. Either set @Required to field 'actionParam' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("targetType")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'targetType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'targetType' in existing Realm file.");
        }
        if (!table.b(columnInfo.targetTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'targetType' is required. Either set @Required to field 'targetType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("targetId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'targetId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'targetId' in existing Realm file.");
        }
        if (!table.b(columnInfo.targetIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'targetId' is required. Either set @Required to field 'targetId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every field passed. The returned object is the one built from the
        // stored table above.
        return columnInfo;
    }

    public static String getTableName() {
        // The same table name that validateTable checks for; the schema builder uses the bare
        // "SectionPart".
        return "class_SectionPart";
    }

    /**
     * Entry point for copying an object in. It throws IllegalArgumentException when the object is
     * a proxy whose realm's c field differs from realm.c. It returns the object as is when its
     * realm's h() equals realm.h(), and returns the proxy already cached for it. With update set,
     * the row holding its realmId is looked up. A found row gets a cached proxy filled by update;
     * otherwise copy creates a new row. For example, update true with an absent realmId sets
     * canUpdate false but still passes update true to copy.
     */
    public static de.elmenex.messeapp.core.realm.sessions.SectionPart insertOrUpdateCopy(Realm realm, de.elmenex.messeapp.core.realm.sessions.SectionPart unmanagedObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (unmanagedObject instanceof RealmObjectProxy && ((RealmObjectProxy) unmanagedObject).realmGet$proxyState().a() != null && ((RealmObjectProxy) unmanagedObject).realmGet$proxyState().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (unmanagedObject instanceof RealmObjectProxy && ((RealmObjectProxy) unmanagedObject).realmGet$proxyState().a() != null && ((RealmObjectProxy) unmanagedObject).realmGet$proxyState().a().h().equals(realm.h())) {
            return unmanagedObject;
        }
        final BaseRealm.RealmObjectContext contextInfo = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.sessions.SectionPart) cachedRealmObject;
        } else {
            de.elmenex.messeapp.core.realm.sessions.SectionPart realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
                long pkColumnIndex = table.d();
                String value = ((SectionPartRealmProxyInterface) unmanagedObject).getRealmId();
                // A result of -1 from table.a(pkColumnIndex, value) is treated as no row with this
                // realmId, which switches the call over to copy.
                long rowIndex = table.a(pkColumnIndex, value);
                if (rowIndex == -1) {
                    canUpdate = false;
                } else {
                    try {
                        // contextInfo is set with the found row and this class's column info just
                        // before the proxy is constructed. The finally block runs contextInfo.f()
                        // whether or not construction throws.
                        contextInfo.a(realm, table.g(rowIndex), realm.schema.c(de.elmenex.messeapp.core.realm.sessions.SectionPart.class), false, Collections.<String> emptyList());
                        realmObject = new SectionPartRealmProxy();
                        // The new proxy is cached under the source before update runs, so any
                        // later lookup of the same source in this map during the parent copy gets
                        // this proxy.
                        cache.put(unmanagedObject, (RealmObjectProxy) realmObject);
                    } finally {
                        contextInfo.f();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, unmanagedObject, cache) : copy(realm, unmanagedObject, update, cache);
        }
    }

    /**
     * Creates the row first, through realm.a with the source's realmId, because the proxy's
     * setRealmId refuses to change the key afterward. The result is cached under the source before
     * any field is copied. The remaining fields then go through the proxy setters in schema order,
     * so an exception from one setter leaves the row created and the earlier fields set. A cache
     * hit at the top returns the earlier proxy untouched.
     */
    public static de.elmenex.messeapp.core.realm.sessions.SectionPart copy(Realm realm, de.elmenex.messeapp.core.realm.sessions.SectionPart newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.sessions.SectionPart) cachedRealmObject;
        }

        de.elmenex.messeapp.core.realm.sessions.SectionPart realmObject = realm.a(de.elmenex.messeapp.core.realm.sessions.SectionPart.class, ((SectionPartRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        SectionPartRealmProxyInterface realmObjectSource = (SectionPartRealmProxyInterface) newObject;
        SectionPartRealmProxyInterface realmObjectCopy = (SectionPartRealmProxyInterface) realmObject;

        realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
        realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectCopy.setSectionPartTypeName(realmObjectSource.getSectionPartTypeName());

        // A null parent clears the link. Otherwise a Section already in cache is reused, and only
        // an uncached one goes to SectionRealmProxy.copyOrUpdate with the same update flag and
        // cache.
        Section parentSectionObj = realmObjectSource.getParentSection();
        if (parentSectionObj == null) {
            realmObjectCopy.setParentSection(null);
        } else {
            Section cachedparentSection = (Section) cache.get(parentSectionObj);
            if (cachedparentSection != null) {
                realmObjectCopy.setParentSection(cachedparentSection);
            } else {
                realmObjectCopy.setParentSection(SectionRealmProxy.copyOrUpdate(realm, parentSectionObj, update, cache));
            }
        }

        realmObjectCopy.setPosition(realmObjectSource.getPosition());
        realmObjectCopy.setLabel(realmObjectSource.getLabel());
        realmObjectCopy.setText(realmObjectSource.getText());
        realmObjectCopy.setActionTypeName(realmObjectSource.getActionTypeName());
        realmObjectCopy.setActionParam(realmObjectSource.getActionParam());
        realmObjectCopy.setTargetType(realmObjectSource.getTargetType());
        realmObjectCopy.setTargetId(realmObjectSource.getTargetId());
        return realmObject;
    }

    /**
     * Writes one object with native table calls and returns its row index. A proxy whose realm has
     * the same h() as realm returns its existing row index at once. Otherwise the row is found by
     * realmId, or created with OsObject.b when none is found. Null strings, sectionPartTypeName
     * included, are skipped rather than written, and nothing here rejects a null
     * sectionPartTypeName the way the proxy setter does.
     */
    public static long insert(Realm realm, de.elmenex.messeapp.core.realm.sessions.SectionPart object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
        long tableNativePtr = table.getNativePtr();
        SectionPartColumnInfo columnInfo = (SectionPartColumnInfo) realm.schema.c(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((SectionPartRealmProxyInterface) object).getRealmId();
        long rowIndex = -1;
        if(primaryKeyValue != null) {
            // A result of -1 from Table.nativeFindFirstString means no row holds this key. It is
            // also the starting value, so a null realmId skips the search and leads to OsObject.b
            // with a null key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the link is written, so any later lookup of this object
        // in the same map, including during the parent insert below, finds this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SectionPartRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SectionPartRealmProxyInterface) object).isConfirmed(), false);
        String realmGet$sectionPartTypeName = ((SectionPartRealmProxyInterface) object).getSectionPartTypeName();
        if (realmGet$sectionPartTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionPartTypeNameIndex, rowIndex, realmGet$sectionPartTypeName, false);
        }

        // A cached Section supplies its row index directly; otherwise SectionRealmProxy.insert
        // writes it and returns its row index. A null parent leaves the link column untouched.
        Section parentSectionObj = ((SectionPartRealmProxyInterface) object).getParentSection();
        if (parentSectionObj != null) {
            Long cacheparentSection = cache.get(parentSectionObj);
            if (cacheparentSection == null) {
                cacheparentSection = SectionRealmProxy.insert(realm, parentSectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentSectionIndex, rowIndex, cacheparentSection, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((SectionPartRealmProxyInterface) object).getPosition(), false);
        String realmGet$label = ((SectionPartRealmProxyInterface) object).getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$text = ((SectionPartRealmProxyInterface) object).getText();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        }
        String realmGet$actionTypeName = ((SectionPartRealmProxyInterface) object).getActionTypeName();
        if (realmGet$actionTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, realmGet$actionTypeName, false);
        }
        String realmGet$actionParam = ((SectionPartRealmProxyInterface) object).getActionParam();
        if (realmGet$actionParam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionParamIndex, rowIndex, realmGet$actionParam, false);
        }
        String realmGet$targetType = ((SectionPartRealmProxyInterface) object).getTargetType();
        if (realmGet$targetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, realmGet$targetType, false);
        }
        String realmGet$targetId = ((SectionPartRealmProxyInterface) object).getTargetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer, the column info and the key column are
     * fetched once before the loop. Objects already in cache are skipped, so an object that
     * appears twice in the iterator is written once. A proxy of this realm only has its current
     * row index recorded. Every other object goes through the same find-or-create, field and link
     * steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
        long tableNativePtr = table.getNativePtr();
        SectionPartColumnInfo columnInfo = (SectionPartColumnInfo) realm.schema.c(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.sessions.SectionPart object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.sessions.SectionPart) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = -1;
                String primaryKeyValue = ((SectionPartRealmProxyInterface) object).getRealmId();
                if(primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SectionPartRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SectionPartRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$sectionPartTypeName = ((SectionPartRealmProxyInterface) object).getSectionPartTypeName();
                if (realmGet$sectionPartTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionPartTypeNameIndex, rowIndex, realmGet$sectionPartTypeName, false);
                }

                Section parentSectionObj = ((SectionPartRealmProxyInterface) object).getParentSection();
                if (parentSectionObj != null) {
                    Long cacheparentSection = cache.get(parentSectionObj);
                    if (cacheparentSection == null) {
                        cacheparentSection = SectionRealmProxy.insert(realm, parentSectionObj, cache);
                    }
                    // The link is written through table.b with the same four trailing values that
                    // the single-object version hands to Table.nativeSetLink.
                    table.b(columnInfo.parentSectionIndex, rowIndex, cacheparentSection, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((SectionPartRealmProxyInterface) object).getPosition(), false);
                String realmGet$label = ((SectionPartRealmProxyInterface) object).getLabel();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                }
                String realmGet$text = ((SectionPartRealmProxyInterface) object).getText();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                }
                String realmGet$actionTypeName = ((SectionPartRealmProxyInterface) object).getActionTypeName();
                if (realmGet$actionTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, realmGet$actionTypeName, false);
                }
                String realmGet$actionParam = ((SectionPartRealmProxyInterface) object).getActionParam();
                if (realmGet$actionParam != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionParamIndex, rowIndex, realmGet$actionParam, false);
                }
                String realmGet$targetType = ((SectionPartRealmProxyInterface) object).getTargetType();
                if (realmGet$targetType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, realmGet$targetType, false);
                }
                String realmGet$targetId = ((SectionPartRealmProxyInterface) object).getTargetId();
                if (realmGet$targetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
                }
            }
        }
    }

    /**
     * Like insert, but a found row is simply reused without the Table.a call, and every non-key
     * column is written. Null strings become nativeSetNull and a null parent becomes
     * nativeNullifyLink. A source whose label is null therefore leaves the stored row with a null
     * label even when it held one before. Linked Sections go through
     * SectionRealmProxy.insertOrUpdate instead of insert.
     */
    public static long insertOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.sessions.SectionPart object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
        long tableNativePtr = table.getNativePtr();
        SectionPartColumnInfo columnInfo = (SectionPartColumnInfo) realm.schema.c(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((SectionPartRealmProxyInterface) object).getRealmId();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SectionPartRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SectionPartRealmProxyInterface) object).isConfirmed(), false);
        String realmGet$sectionPartTypeName = ((SectionPartRealmProxyInterface) object).getSectionPartTypeName();
        if (realmGet$sectionPartTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionPartTypeNameIndex, rowIndex, realmGet$sectionPartTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionPartTypeNameIndex, rowIndex, false);
        }

        Section parentSectionObj = ((SectionPartRealmProxyInterface) object).getParentSection();
        if (parentSectionObj != null) {
            Long cacheparentSection = cache.get(parentSectionObj);
            if (cacheparentSection == null) {
                cacheparentSection = SectionRealmProxy.insertOrUpdate(realm, parentSectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentSectionIndex, rowIndex, cacheparentSection, false);
        } else {
            // A null parent actively clears any link the reused row had, where insert would leave
            // it alone.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentSectionIndex, rowIndex);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((SectionPartRealmProxyInterface) object).getPosition(), false);
        String realmGet$label = ((SectionPartRealmProxyInterface) object).getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
        }
        String realmGet$text = ((SectionPartRealmProxyInterface) object).getText();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        String realmGet$actionTypeName = ((SectionPartRealmProxyInterface) object).getActionTypeName();
        if (realmGet$actionTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, realmGet$actionTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, false);
        }
        String realmGet$actionParam = ((SectionPartRealmProxyInterface) object).getActionParam();
        if (realmGet$actionParam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionParamIndex, rowIndex, realmGet$actionParam, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionParamIndex, rowIndex, false);
        }
        String realmGet$targetType = ((SectionPartRealmProxyInterface) object).getTargetType();
        if (realmGet$targetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, realmGet$targetType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, false);
        }
        String realmGet$targetId = ((SectionPartRealmProxyInterface) object).getTargetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same once-per-call setup and cache skipping as the
     * batch insert. Each remaining object has its row found or created, and all eleven non-key
     * fields are overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
        long tableNativePtr = table.getNativePtr();
        SectionPartColumnInfo columnInfo = (SectionPartColumnInfo) realm.schema.c(de.elmenex.messeapp.core.realm.sessions.SectionPart.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.sessions.SectionPart object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.sessions.SectionPart) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().c());
                    continue;
                }
                long rowIndex = -1;
                String primaryKeyValue = ((SectionPartRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SectionPartRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SectionPartRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$sectionPartTypeName = ((SectionPartRealmProxyInterface) object).getSectionPartTypeName();
                if (realmGet$sectionPartTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionPartTypeNameIndex, rowIndex, realmGet$sectionPartTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionPartTypeNameIndex, rowIndex, false);
                }

                Section parentSectionObj = ((SectionPartRealmProxyInterface) object).getParentSection();
                if (parentSectionObj != null) {
                    Long cacheparentSection = cache.get(parentSectionObj);
                    if (cacheparentSection == null) {
                        cacheparentSection = SectionRealmProxy.insertOrUpdate(realm, parentSectionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.parentSectionIndex, rowIndex, cacheparentSection, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.parentSectionIndex, rowIndex);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((SectionPartRealmProxyInterface) object).getPosition(), false);
                String realmGet$label = ((SectionPartRealmProxyInterface) object).getLabel();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
                }
                String realmGet$text = ((SectionPartRealmProxyInterface) object).getText();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
                }
                String realmGet$actionTypeName = ((SectionPartRealmProxyInterface) object).getActionTypeName();
                if (realmGet$actionTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, realmGet$actionTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionTypeNameIndex, rowIndex, false);
                }
                String realmGet$actionParam = ((SectionPartRealmProxyInterface) object).getActionParam();
                if (realmGet$actionParam != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionParamIndex, rowIndex, realmGet$actionParam, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionParamIndex, rowIndex, false);
                }
                String realmGet$targetType = ((SectionPartRealmProxyInterface) object).getTargetType();
                if (realmGet$targetType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, realmGet$targetType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetTypeIndex, rowIndex, false);
                }
                String realmGet$targetId = ((SectionPartRealmProxyInterface) object).getTargetId();
                if (realmGet$targetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain SectionPart filled from a managed one, following links no deeper than
     * maxDepth. Null input, or a currentDepth above maxDepth, yields null. The cache maps each
     * source to a CacheData built from the depth and the copy. A cached copy is returned unchanged
     * when currentDepth is not below its recorded a. When currentDepth is lower, the same copy is
     * refilled and a is lowered, so its links can reach further. For example, with maxDepth 1 a
     * SectionPart requested at depth 2 comes back null.
     */
    public static de.elmenex.messeapp.core.realm.sessions.SectionPart createDetachedCopy(de.elmenex.messeapp.core.realm.sessions.SectionPart realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.elmenex.messeapp.core.realm.sessions.SectionPart standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new de.elmenex.messeapp.core.realm.sessions.SectionPart();
            // The cache entry is made before the fields and the parent are copied, so a path that
            // leads back to this source through the parent finds this copy instead of making
            // another.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (de.elmenex.messeapp.core.realm.sessions.SectionPart) cachedObject.b;
            }
            standaloneObject = (de.elmenex.messeapp.core.realm.sessions.SectionPart) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        SectionPartRealmProxyInterface standaloneObjectProxy = (SectionPartRealmProxyInterface) standaloneObject;
        SectionPartRealmProxyInterface realmSource = (SectionPartRealmProxyInterface) realmObject;
        // standaloneObject is created with new on the model class, so these calls, setRealmId
        // included, run the model's own setters rather than the proxy overrides in this class.
        standaloneObjectProxy.setRealmId(realmSource.getRealmId());
        standaloneObjectProxy.setDataSources(realmSource.getDataSources());
        standaloneObjectProxy.setConfirmed(realmSource.isConfirmed());
        standaloneObjectProxy.setSectionPartTypeName(realmSource.getSectionPartTypeName());

        // Deep copy of parentSection
        standaloneObjectProxy.setParentSection(SectionRealmProxy.createDetachedCopy(realmSource.getParentSection(), currentDepth + 1, maxDepth, cache));

        standaloneObjectProxy.setPosition(realmSource.getPosition());
        standaloneObjectProxy.setLabel(realmSource.getLabel());
        standaloneObjectProxy.setText(realmSource.getText());
        standaloneObjectProxy.setActionTypeName(realmSource.getActionTypeName());
        standaloneObjectProxy.setActionParam(realmSource.getActionParam());
        standaloneObjectProxy.setTargetType(realmSource.getTargetType());
        standaloneObjectProxy.setTargetId(realmSource.getTargetId());
        return standaloneObject;
    }

    /**
     * Overwrites every field except realmId on the existing proxy realmObject with the source's
     * values, through the proxy setters, and returns realmObject. A Section already in cache is
     * linked as is. An uncached one goes to SectionRealmProxy.copyOrUpdate with the update flag
     * set to true.
     */
    static de.elmenex.messeapp.core.realm.sessions.SectionPart update(Realm realm, de.elmenex.messeapp.core.realm.sessions.SectionPart realmObject, de.elmenex.messeapp.core.realm.sessions.SectionPart newObject, Map<RealmModel, RealmObjectProxy> cache) {
        SectionPartRealmProxyInterface realmObjectTarget = (SectionPartRealmProxyInterface) realmObject;
        SectionPartRealmProxyInterface realmObjectSource = (SectionPartRealmProxyInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setSectionPartTypeName(realmObjectSource.getSectionPartTypeName());
        Section parentSectionObj = realmObjectSource.getParentSection();
        if (parentSectionObj == null) {
            realmObjectTarget.setParentSection(null);
        } else {
            Section cacheparentSection = (Section) cache.get(parentSectionObj);
            if (cacheparentSection != null) {
                realmObjectTarget.setParentSection(cacheparentSection);
            } else {
                realmObjectTarget.setParentSection(SectionRealmProxy.copyOrUpdate(realm, parentSectionObj, true, cache));
            }
        }
        realmObjectTarget.setPosition(realmObjectSource.getPosition());
        realmObjectTarget.setLabel(realmObjectSource.getLabel());
        realmObjectTarget.setText(realmObjectSource.getText());
        realmObjectTarget.setActionTypeName(realmObjectSource.getActionTypeName());
        realmObjectTarget.setActionParam(realmObjectSource.getActionParam());
        realmObjectTarget.setTargetType(realmObjectSource.getTargetType());
        realmObjectTarget.setTargetId(realmObjectSource.getTargetId());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SectionPart = proxy[");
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
        stringBuilder.append("{sectionPartTypeName:");
        stringBuilder.append(getSectionPartTypeName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentSection:");
        stringBuilder.append(getParentSection() != null ? "Section" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionTypeName:");
        stringBuilder.append(getActionTypeName() != null ? getActionTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionParam:");
        stringBuilder.append(getActionParam() != null ? getActionParam() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetType:");
        stringBuilder.append(getTargetType() != null ? getTargetType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(getTargetId() != null ? getTargetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();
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

        SectionPartRealmProxy aSectionPart = (SectionPartRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aSectionPart.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aSectionPart.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aSectionPart.proxyState.b().c()) return false;

        return true;
    }

}
