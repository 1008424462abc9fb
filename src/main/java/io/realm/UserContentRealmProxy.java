/*
 * Maps RelationRecord objects onto rows of the "class_UserContent" table, which has eleven
 * columns, with realmId as the primary key. UserContentColumnInfo resolves each field's column
 * index once. The instance getters and setters then read and write the current row through
 * proxyState using those indices, so realm$injectObjectContext must have set columnInfo and
 * proxyState before any accessor runs. validateTable checks an existing table against the expected
 * layout and returns the column info. The static copy, insert and insertOrUpdate methods move
 * values from a RelationRecord into a Realm, finding the target row by realmId, and
 * createDetachedCopy copies values back out into plain RelationRecord objects.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.relation.RelationRecord;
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

public class UserContentRealmProxy extends RelationRecord implements UserContentRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one column index per persisted field. The accessors, insert methods and validateTable
     * all address cells through these values rather than through field names, so every index must
     * match the table the object is bound to.
     */
    static final class UserContentColumnInfo extends ColumnInfo {
        /**
         * The eleven fields follow the same order as FIELD_NAMES and
         * createExpectedObjectSchemaInfo; adding or renaming a persisted field means touching all
         * three lists, the copy override below and validateTable.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long relatedEntityRealmIdIndex;
        long typeStringIndex;
        long favoriteTimestampIndex;
        long favoriteDeletedIndex;
        long notesIndex;
        long calendarLookupKeyIndex;
        long contactLookupKeyIndex;
        long viewedIndex;

        UserContentColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 11 passed to super matches the eleven index fields assigned below.
            super(11);
            // Each index comes from a(table, name, type) using the same name and RealmFieldType
            // the schema builder declares, so a type mismatch here and in
            // createExpectedObjectSchemaInfo would disagree with what validateTable checks.
            this.realmIdIndex = a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.relatedEntityRealmIdIndex = a(table, "relatedEntityRealmId", RealmFieldType.STRING);
            this.typeStringIndex = a(table, "typeString", RealmFieldType.STRING);
            this.favoriteTimestampIndex = a(table, "favoriteTimestamp", RealmFieldType.INTEGER);
            this.favoriteDeletedIndex = a(table, "favoriteDeleted", RealmFieldType.BOOLEAN);
            this.notesIndex = a(table, "notes", RealmFieldType.STRING);
            this.calendarLookupKeyIndex = a(table, "calendarLookupKey", RealmFieldType.INTEGER);
            this.contactLookupKeyIndex = a(table, "contactLookupKey", RealmFieldType.STRING);
            this.viewedIndex = a(table, "viewed", RealmFieldType.BOOLEAN);
        }

        /**
         * Copy constructor used by a(boolean) to clone an existing column info with the given
         * mutable flag.
         */
        UserContentColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            // Fills this instance's indices from the source through the a(ColumnInfo, ColumnInfo)
            // override below; without this call every index field would keep Java's default of 0
            // and all reads would hit the first column.
            a(columnInfo, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            // Returns a fresh copy, so changes made to the copy's indices leave this instance
            // untouched.
            return new UserContentColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            UserContentColumnInfo userContentColumnInfo = (UserContentColumnInfo) columnInfo;
            UserContentColumnInfo userContentColumnInfo2 = (UserContentColumnInfo) columnInfo2;
            userContentColumnInfo2.realmIdIndex = userContentColumnInfo.realmIdIndex;
            userContentColumnInfo2.dataSourcesIndex = userContentColumnInfo.dataSourcesIndex;
            userContentColumnInfo2.confirmedIndex = userContentColumnInfo.confirmedIndex;
            userContentColumnInfo2.relatedEntityRealmIdIndex = userContentColumnInfo.relatedEntityRealmIdIndex;
            userContentColumnInfo2.typeStringIndex = userContentColumnInfo.typeStringIndex;
            userContentColumnInfo2.favoriteTimestampIndex = userContentColumnInfo.favoriteTimestampIndex;
            userContentColumnInfo2.favoriteDeletedIndex = userContentColumnInfo.favoriteDeletedIndex;
            userContentColumnInfo2.notesIndex = userContentColumnInfo.notesIndex;
            userContentColumnInfo2.calendarLookupKeyIndex = userContentColumnInfo.calendarLookupKeyIndex;
            userContentColumnInfo2.contactLookupKeyIndex = userContentColumnInfo.contactLookupKeyIndex;
            userContentColumnInfo2.viewedIndex = userContentColumnInfo.viewedIndex;
        }
    }

    /**
     * Assigned once in the static block below and never changed afterwards.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Built during class initialisation; because this initialiser appears before the static block
     * it runs first, which works because createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it, so an
     * object used before injection fails with NullPointerException.
     */
    private UserContentColumnInfo columnInfo;
    /**
     * Shared handle through which every accessor reaches the owning realm (a()) and the bound row
     * (b()).
     */
    private ProxyState<RelationRecord> proxyState;

    UserContentRealmProxy() {
        // Calls f() on proxyState, so proxyState must already be non-null when this body runs; the
        // only assignment shown is in realm$injectObjectContext. copyOrUpdate fills the object
        // context just before calling this constructor.
        this.proxyState.f();
    }

    static {
        // Names are added in the same order as the column info fields and the schema builder
        // calls.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("relatedEntityRealmId");
        fieldNames.add("typeString");
        fieldNames.add("favoriteTimestamp");
        fieldNames.add("favoriteDeleted");
        fieldNames.add("notes");
        fieldNames.add("calendarLookupKey");
        fieldNames.add("contactLookupKey");
        fieldNames.add("viewed");
        // Wrapping in an unmodifiable view means callers holding FIELD_NAMES cannot add or remove
        // names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            // Reads whatever context was set on BaseRealm.objectContext at this moment;
            // copyOrUpdate sets it with a(...) right before constructing a proxy and calls f() on
            // it afterwards, so construction must happen between those two calls.
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The context's column info must be a UserContentColumnInfo, otherwise this cast
            // throws ClassCastException.
            this.columnInfo = (UserContentColumnInfo) objectContext.c();
            this.proxyState = new ProxyState<>(this);
            // Hands the context's a(), b(), d() and e() values to proxyState through four a
            // overloads, in that order.
            this.proxyState.a(objectContext.a());
            this.proxyState.a(objectContext.b());
            this.proxyState.a(objectContext.d());
            this.proxyState.a(objectContext.e());
        }
    }

    @Override
    public String getRealmId() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId2(String value) {
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDataSources() {
        this.proxyState.a().e();
        // The cast keeps only the low 32 bits, so a stored value of 4294967297 (2^32 + 1) comes
        // back as 1; values written through setDataSources always fit.
        return (int) this.proxyState.b().f(this.columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.dataSourcesIndex, row.c(), value, true);
            }
            return;
        }
        // This path runs a().e() before writing, the same step the getters take before reading.
        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.dataSourcesIndex, value);
    }

    @Override
    public boolean isConfirmed() {
        this.proxyState.a().e();
        // Read with g, the boolean accessor used for all three BOOLEAN columns.
        return this.proxyState.b().g(this.columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        // Same two-path structure as setDataSources, with a boolean value.
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.confirmedIndex, row.c(), value, true);
            }
            return;
        }
        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.confirmedIndex, value);
    }

    @Override
    public String getRelatedEntityRealmId2() {
        this.proxyState.a().e();
        // The column is declared required in the schema, so this getter is expected to return a
        // non-null string for stored rows.
        return this.proxyState.b().k(this.columnInfo.relatedEntityRealmIdIndex);
    }

    @Override
    public void setRelatedEntityRealmId2(String value) {
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relatedEntityRealmId' to null.");
            }
            // Written only after the null check above, so a rejected call leaves the stored value
            // unchanged.
            this.proxyState.b().a(this.columnInfo.relatedEntityRealmIdIndex, value);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relatedEntityRealmId' to null.");
            }
            row.b().a(this.columnInfo.relatedEntityRealmIdIndex, row.c(), value, true);
        }
    }

    @Override
    public String getTypeString() {
        this.proxyState.a().e();
        // Required String column read with k, like realmId and relatedEntityRealmId.
        return this.proxyState.b().k(this.columnInfo.typeStringIndex);
    }

    @Override
    public void setTypeString(String value) {
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }
            this.proxyState.b().a(this.columnInfo.typeStringIndex, value);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }
            row.b().a(this.columnInfo.typeStringIndex, row.c(), value, true);
        }
    }

    @Override
    public long getFavoriteTimestamp() {
        this.proxyState.a().e();
        return this.proxyState.b().f(this.columnInfo.favoriteTimestampIndex);
    }

    @Override
    public void setFavoriteTimestamp(long value) {
        // Same two-path structure as setDataSources, with a long value that is stored without
        // narrowing.
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.favoriteTimestampIndex, row.c(), value, true);
            }
            return;
        }
        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.favoriteTimestampIndex, value);
    }

    @Override
    public boolean isFavoriteDeleted() {
        this.proxyState.a().e();
        return this.proxyState.b().g(this.columnInfo.favoriteDeletedIndex);
    }

    @Override
    public void setFavoriteDeleted(boolean value) {
        // Same two-path structure as setConfirmed.
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.favoriteDeletedIndex, row.c(), value, true);
            }
            return;
        }
        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.favoriteDeletedIndex, value);
    }

    @Override
    public String getNotes() {
        this.proxyState.a().e();
        // notes is one of the two nullable columns, so this may return null for a stored row.
        return this.proxyState.b().k(this.columnInfo.notesIndex);
    }

    @Override
    public void setNotes(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.notesIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.notesIndex, row.c(), value, true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            // Null is routed to c(notesIndex) rather than passed into the value setter.
            this.proxyState.b().c(this.columnInfo.notesIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.notesIndex, value);
        }
    }

    @Override
    public long getCalendarLookupKey() {
        this.proxyState.a().e();
        // Read as a long with f, the same accessor used for dataSources and favoriteTimestamp.
        return this.proxyState.b().f(this.columnInfo.calendarLookupKeyIndex);
    }

    @Override
    public void setCalendarLookupKey(long value) {
        // Same two-path structure as setFavoriteTimestamp.
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.calendarLookupKeyIndex, row.c(), value, true);
            }
            return;
        }
        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.calendarLookupKeyIndex, value);
    }

    @Override
    public String getContactLookupKey() {
        this.proxyState.a().e();
        // contactLookupKey is the second nullable string column, so this may return null.
        return this.proxyState.b().k(this.columnInfo.contactLookupKeyIndex);
    }

    @Override
    public void setContactLookupKey(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.contactLookupKeyIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.contactLookupKeyIndex, row.c(), value, true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.contactLookupKeyIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.contactLookupKeyIndex, value);
        }
    }

    @Override
    public boolean isViewed() {
        this.proxyState.a().e();
        // Boolean column read with g, like confirmed and favoriteDeleted.
        return this.proxyState.b().g(this.columnInfo.viewedIndex);
    }

    @Override
    public void setViewed(boolean value) {
        // Same two-path structure as the other boolean setters.
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.viewedIndex, row.c(), value, true);
            }
            return;
        }
        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.viewedIndex, value);
    }

    /**
     * Describes the layout this model expects: class name "UserContent" and one builder.a call per
     * field, with name, RealmFieldType and three flags, in the same order as FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserContent");
        // realmId is the only field whose first two flags are true; it is also the field
        // validateTable checks as the primary key and as carrying a search index.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("relatedEntityRealmId", RealmFieldType.STRING, false, false, true);
        builder.a("typeString", RealmFieldType.STRING, false, false, true);
        builder.a("favoriteTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.a("favoriteDeleted", RealmFieldType.BOOLEAN, false, false, true);
        // notes and contactLookupKey are the only fields whose last flag is false; they are also
        // the two fields whose setters accept null and which validateTable requires to be
        // nullable.
        builder.a("notes", RealmFieldType.STRING, false, false, false);
        builder.a("calendarLookupKey", RealmFieldType.INTEGER, false, false, true);
        builder.a("contactLookupKey", RealmFieldType.STRING, false, false, false);
        builder.a("viewed", RealmFieldType.BOOLEAN, false, false, true);
        // builder.a() with no arguments produces the OsObjectSchemaInfo that
        // getExpectedObjectSchemaInfo returns.
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built at class initialisation rather than building a new one
        // on each call.
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing "class_UserContent" table against this model and returns its column info,
     * or throws RealmMigrationNeededException naming the first problem found. allowExtraColumns
     * only relaxes the column count check; every named field must still be present with the right
     * type and nullability.
     */
    public static UserContentColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // When the table is absent, control skips to the throw at the end of the method.
        if (sharedRealm.a("class_UserContent")) {
            Table table = sharedRealm.b("class_UserContent");
            long columnCount = table.c();
            // Exactly 11 columns passes silently. Fewer, for example 10, always throws. More, for
            // example 12, only logs through RealmLog when allowExtraColumns is true and throws
            // otherwise; the extra columns are then ignored by the checks below.
            if (columnCount != 11) {
                if (columnCount < 11) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 11 but was " + columnCount);
                } else if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 11 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 11 but was " + columnCount);
                }
            }
            // Built from every column, including any extra ones, keyed by c(column) and holding
            // d(column); the checks below look up field names as keys and compare the values with
            // RealmFieldType constants.
            Map hashMap = new HashMap();
            for (long column = 0; column < columnCount; column++) {
                hashMap.put(table.c(column), table.d(column));
            }
            // Built before the checks because the primary key comparison and the nullability
            // checks below use its resolved indices.
            UserContentColumnInfo userContentColumnInfo = new UserContentColumnInfo(sharedRealm, table);
            // The checks form one if-else chain, so exactly one message is reported: the first
            // failing check in this order decides it, starting with the primary key and search
            // index on realmId and then presence, type and nullability of each field in
            // declaration order.
            if (!table.e()) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
            } else if (table.d() != userContentColumnInfo.realmIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
            } else if (!hashMap.containsKey("realmId")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("realmId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.realmIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
            } else if (!table.l(table.a("realmId"))) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!hashMap.containsKey("dataSources")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("dataSources") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'dataSources' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.dataSourcesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'dataSources' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataSources' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("confirmed")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'confirmed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("confirmed") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'confirmed' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.confirmedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'confirmed' does support null values in the existing Realm file. Use corresponding boxed type for field 'confirmed' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("relatedEntityRealmId")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'relatedEntityRealmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("relatedEntityRealmId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'relatedEntityRealmId' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.relatedEntityRealmIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'relatedEntityRealmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'relatedEntityRealmId' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("typeString")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'typeString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("typeString") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'typeString' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.typeStringIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'typeString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'typeString' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("favoriteTimestamp")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'favoriteTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("favoriteTimestamp") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'favoriteTimestamp' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.favoriteTimestampIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'favoriteTimestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'favoriteTimestamp' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("favoriteDeleted")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'favoriteDeleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("favoriteDeleted") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'favoriteDeleted' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.favoriteDeletedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'favoriteDeleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'favoriteDeleted' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("notes")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'notes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("notes") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'notes' in existing Realm file.");
            } else if (!table.b(userContentColumnInfo.notesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'notes' is required. Either set @Required to field 'notes' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("calendarLookupKey")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'calendarLookupKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("calendarLookupKey") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'calendarLookupKey' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.calendarLookupKeyIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'calendarLookupKey' does support null values in the existing Realm file. Use corresponding boxed type for field 'calendarLookupKey' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("contactLookupKey")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'contactLookupKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("contactLookupKey") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'contactLookupKey' in existing Realm file.");
            } else if (!table.b(userContentColumnInfo.contactLookupKeyIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'contactLookupKey' is required. Either set @Required to field 'contactLookupKey' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("viewed")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'viewed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("viewed") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'viewed' in existing Realm file.");
            } else if (table.b(userContentColumnInfo.viewedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'viewed' does support null values in the existing Realm file. Use corresponding boxed type for field 'viewed' or migrate using RealmObjectSchema.setNullable().");
            } else {
                // Reached only after all checks pass, so the returned indices have been confirmed
                // against the table.
                return userContentColumnInfo;
            }
        }
        // Also reached only when the table name check at the top fails.
        throw new RealmMigrationNeededException(sharedRealm.h(), "The 'UserContent' class is missing from the schema for this Realm.");
    }

    public static String getTableName() {
        // Same name validateTable looks up: "class_" followed by the schema class name
        // "UserContent".
        return "class_UserContent";
    }

    /**
     * Returns a RelationRecord managed by realm holding the source's values. Objects from a realm
     * with a different c are rejected, objects already in a realm with the same h() are returned
     * as-is, and map returns an earlier copy of the same source. With update set, an existing row
     * with the same realmId is overwritten through copyValues; otherwise copy creates a new row.
     */
    public static RelationRecord copyOrUpdate(Realm realm, RelationRecord relationRecord, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // A managed source whose realm has a different c than the target realm is refused with
        // IllegalArgumentException before anything is written.
        boolean proxyCheck = (relationRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a() != null && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a().c != realm.c;
        if (proxyCheck) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same h() as the target realm means the source already lives there, so it is returned
        // without copying.
        proxyCheck = (relationRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a() != null && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a().h().equals(realm.h());
        if (proxyCheck) {
            return relationRecord;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The map holds objects copied earlier in the same operation, so a source seen twice
        // yields the same managed result.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(relationRecord);
        if (realmObjectProxy != null) {
            return (RelationRecord) realmObjectProxy;
        }
        UserContentRealmProxy userContentRealmProxy = null;
        if (update) {
            Table table = realm.b(RelationRecord.class);
            // Searches the primary key column d() for the source's realmId; -1 means no row has
            // that key.
            long rowIndex = table.a(table.d(), ((UserContentRealmProxyInterface) relationRecord).getRealmId());
            if (rowIndex != -1) {
                try {
                    // Binds the context to the found row and this class's column info so the proxy
                    // constructed next picks them up in realm$injectObjectContext.
                    objectContext.a(realm, table.g(rowIndex), realm.schema.c(RelationRecord.class), false, Collections.emptyList());
                    // Must be constructed while the context set above is still active.
                    userContentRealmProxy = new UserContentRealmProxy();
                    // Recorded before copyValues runs, so later lookups of the same source within
                    // this operation return this proxy.
                    map.put(relationRecord, userContentRealmProxy);
                } finally {
                    // In a finally block so f() runs on the context even if constructing the proxy
                    // throws.
                    objectContext.f();
                }
            } else {
                // Example: with update true and realmId "abc" absent from the table, rowIndex is
                // -1, so update becomes false and the return below goes to copy, which creates a
                // new row instead.
                update = false;
            }
        }
        // update is true only when an existing row was found above, so copyValues always receives
        // a non-null proxy.
        return update ? copyValues(realm, userContentRealmProxy, relationRecord, map) : copy(realm, relationRecord, update, map);
    }

    /**
     * Creates a new managed row keyed by the source's realmId and copies the other ten fields into
     * it through the new object's setters.
     */
    public static RelationRecord copy(Realm realm, RelationRecord relationRecord, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(relationRecord);
        if (realmObjectProxy != null) {
            return (RelationRecord) realmObjectProxy;
        }
        // realmId is supplied at creation and the remaining fields are copied afterwards; realmId
        // is never passed to a setter here, since setRealmId2 never writes the key on a proxy.
        RelationRecord relationRecord2 = (RelationRecord) realm.a(RelationRecord.class, ((UserContentRealmProxyInterface) relationRecord).getRealmId(), false, Collections.emptyList());
        // Registered before the fields are copied, so a repeated lookup of the same source during
        // this operation returns this object.
        map.put(relationRecord, (RealmObjectProxy) relationRecord2);
        RelationRecord source = relationRecord;
        UserContentRealmProxyInterface proxyInterface = (UserContentRealmProxyInterface) relationRecord2;
        proxyInterface.setDataSources(((UserContentRealmProxyInterface) source).getDataSources());
        proxyInterface.setConfirmed(((UserContentRealmProxyInterface) source).isConfirmed());
        // The setters on the managed copy reject null for relatedEntityRealmId and typeString, so
        // a source with either field null makes copy throw IllegalArgumentException after the row
        // has already been created.
        proxyInterface.setRelatedEntityRealmId2(((UserContentRealmProxyInterface) source).getRelatedEntityRealmId2());
        proxyInterface.setTypeString(((UserContentRealmProxyInterface) source).getTypeString());
        proxyInterface.setFavoriteTimestamp(((UserContentRealmProxyInterface) source).getFavoriteTimestamp());
        proxyInterface.setFavoriteDeleted(((UserContentRealmProxyInterface) source).isFavoriteDeleted());
        proxyInterface.setNotes(((UserContentRealmProxyInterface) source).getNotes());
        proxyInterface.setCalendarLookupKey(((UserContentRealmProxyInterface) source).getCalendarLookupKey());
        proxyInterface.setContactLookupKey(((UserContentRealmProxyInterface) source).getContactLookupKey());
        proxyInterface.setViewed(((UserContentRealmProxyInterface) source).isViewed());
        return relationRecord2;
    }

    /**
     * Writes one RelationRecord into realm through the native table functions and returns its row
     * index. An object already managed by a realm with the same h() is not written; its existing
     * row index is returned instead.
     */
    public static long insert(Realm realm, RelationRecord relationRecord, Map<RealmModel, Long> map) {
        // Returns b().c() of the managed object without rewriting any field.
        if ((relationRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a() != null && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) relationRecord).realmGet$proxyState().b().c();
        }
        // Table, native pointer, column info and primary key column are resolved once and reused
        // for every write below.
        Table table = realm.b(RelationRecord.class);
        long nativePtr = table.getNativePtr();
        UserContentColumnInfo userContentColumnInfo = (UserContentColumnInfo) realm.schema.c(RelationRecord.class);
        long primaryKeyColumn = table.d();
        String primaryKey = ((UserContentRealmProxyInterface) relationRecord).getRealmId();
        // A null realmId skips the search and goes straight to creating a row with a null key.
        long rowIndex = primaryKey != null ? Table.nativeFindFirstString(nativePtr, primaryKeyColumn, primaryKey) : -1;
        if (rowIndex == -1) {
            // No row matched, so OsObject.b creates one keyed by primaryKey.
            rowIndex = OsObject.b(table, primaryKey);
        } else {
            // Reached when a row with this realmId already exists; Table.a is called with the key
            // before any field is written, whereas insertOrUpdate reuses the found row without
            // this call.
            Table.a((Object) primaryKey);
        }
        // Stores the row index for the caller, including when it refers to a row just created.
        map.put(relationRecord, rowIndex);
        Table.nativeSetLong(nativePtr, userContentColumnInfo.dataSourcesIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getDataSources(), false);
        Table.nativeSetBoolean(nativePtr, userContentColumnInfo.confirmedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isConfirmed(), false);
        // In insert, null strings are skipped rather than written as null, so the column keeps
        // whatever it already held; for example a null notes value leaves an existing notes cell
        // unchanged, while insertOrUpdate would set it to null.
        String stringValue = ((UserContentRealmProxyInterface) relationRecord).getRelatedEntityRealmId2();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userContentColumnInfo.relatedEntityRealmIdIndex, rowIndex, stringValue, false);
        }
        String typeString = ((UserContentRealmProxyInterface) relationRecord).getTypeString();
        if (typeString != null) {
            Table.nativeSetString(nativePtr, userContentColumnInfo.typeStringIndex, rowIndex, typeString, false);
        }
        Table.nativeSetLong(nativePtr, userContentColumnInfo.favoriteTimestampIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getFavoriteTimestamp(), false);
        Table.nativeSetBoolean(nativePtr, userContentColumnInfo.favoriteDeletedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isFavoriteDeleted(), false);
        // stringValue is reused for each nullable or required string read from the source.
        stringValue = ((UserContentRealmProxyInterface) relationRecord).getNotes();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userContentColumnInfo.notesIndex, rowIndex, stringValue, false);
        }
        Table.nativeSetLong(nativePtr, userContentColumnInfo.calendarLookupKeyIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getCalendarLookupKey(), false);
        stringValue = ((UserContentRealmProxyInterface) relationRecord).getContactLookupKey();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userContentColumnInfo.contactLookupKeyIndex, rowIndex, stringValue, false);
        }
        // The last column written; the returned rowIndex is the same value stored in map above.
        Table.nativeSetBoolean(nativePtr, userContentColumnInfo.viewedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isViewed(), false);
        return rowIndex;
    }

    /**
     * Applies the insert logic to every item from the iterator, resolving table and column info
     * once before the loop. Items already present in map are skipped, so duplicates in the
     * iterator are written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.b(RelationRecord.class);
        long nativePtr = table.getNativePtr();
        UserContentColumnInfo userContentColumnInfo = (UserContentColumnInfo) realm.schema.c(RelationRecord.class);
        long primaryKeyColumn = table.d();
        while (it.hasNext()) {
            RelationRecord relationRecord = (RelationRecord) it.next();
            // Checking map first means an object supplied twice, or inserted earlier with the same
            // map, is not written again.
            if (!map.containsKey(relationRecord)) {
                // An object managed by a realm with the same h() is only recorded with its
                // existing row index; continue skips all field writes for it.
                if ((relationRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a() != null) {
                    if (((RealmObjectProxy) relationRecord).realmGet$proxyState().a().h().equals(realm.h())) {
                        map.put(relationRecord, ((RealmObjectProxy) relationRecord).realmGet$proxyState().b().c());
                        continue;
                    }
                }
                String stringValue = ((UserContentRealmProxyInterface) relationRecord).getRealmId();
                // Same lookup as insert: a null realmId skips the search and creates a new row.
                long rowIndex = stringValue != null ? Table.nativeFindFirstString(nativePtr, primaryKeyColumn, stringValue) : -1;
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, stringValue);
                } else {
                    // An existing key goes through Table.a, as in insert.
                    Table.a((Object) stringValue);
                }
                // Recorded before the field writes, matching insert.
                map.put(relationRecord, rowIndex);
                Table.nativeSetLong(nativePtr, userContentColumnInfo.dataSourcesIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getDataSources(), false);
                Table.nativeSetBoolean(nativePtr, userContentColumnInfo.confirmedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isConfirmed(), false);
                // As in insert, null strings are skipped, leaving the target cells as they were.
                stringValue = ((UserContentRealmProxyInterface) relationRecord).getRelatedEntityRealmId2();
                if (stringValue != null) {
                    Table.nativeSetString(nativePtr, userContentColumnInfo.relatedEntityRealmIdIndex, rowIndex, stringValue, false);
                }
                stringValue = ((UserContentRealmProxyInterface) relationRecord).getTypeString();
                if (stringValue != null) {
                    Table.nativeSetString(nativePtr, userContentColumnInfo.typeStringIndex, rowIndex, stringValue, false);
                }
                Table.nativeSetLong(nativePtr, userContentColumnInfo.favoriteTimestampIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getFavoriteTimestamp(), false);
                Table.nativeSetBoolean(nativePtr, userContentColumnInfo.favoriteDeletedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isFavoriteDeleted(), false);
                stringValue = ((UserContentRealmProxyInterface) relationRecord).getNotes();
                if (stringValue != null) {
                    Table.nativeSetString(nativePtr, userContentColumnInfo.notesIndex, rowIndex, stringValue, false);
                }
                Table.nativeSetLong(nativePtr, userContentColumnInfo.calendarLookupKeyIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getCalendarLookupKey(), false);
                stringValue = ((UserContentRealmProxyInterface) relationRecord).getContactLookupKey();
                if (stringValue != null) {
                    Table.nativeSetString(nativePtr, userContentColumnInfo.contactLookupKeyIndex, rowIndex, stringValue, false);
                }
                Table.nativeSetBoolean(nativePtr, userContentColumnInfo.viewedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isViewed(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same realmId is reused directly, and null strings
     * are written as nulls so the stored row ends up matching the source in every column except
     * the key.
     */
    public static long insertOrUpdate(Realm realm, RelationRecord relationRecord, Map<RealmModel, Long> map) {
        // A managed object in a realm with the same h() returns its current row index without any
        // writes.
        if ((relationRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a() != null && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) relationRecord).realmGet$proxyState().b().c();
        }
        Table table = realm.b(RelationRecord.class);
        long nativePtr = table.getNativePtr();
        UserContentColumnInfo userContentColumnInfo = (UserContentColumnInfo) realm.schema.c(RelationRecord.class);
        long primaryKeyColumn = table.d();
        String primaryKey = ((UserContentRealmProxyInterface) relationRecord).getRealmId();
        long foundRowIndex = primaryKey != null ? Table.nativeFindFirstString(nativePtr, primaryKeyColumn, primaryKey) : -1;
        // Found rows are reused; only a missing key, or a null realmId, leads to OsObject.b
        // creating a new row.
        long rowIndex = foundRowIndex == -1 ? OsObject.b(table, primaryKey) : foundRowIndex;
        map.put(relationRecord, rowIndex);
        Table.nativeSetLong(nativePtr, userContentColumnInfo.dataSourcesIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getDataSources(), false);
        Table.nativeSetBoolean(nativePtr, userContentColumnInfo.confirmedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isConfirmed(), false);
        // Unlike insert, a null value here is written with nativeSetNull, overwriting whatever the
        // column held; the same applies to typeString, notes and contactLookupKey.
        String stringValue = ((UserContentRealmProxyInterface) relationRecord).getRelatedEntityRealmId2();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userContentColumnInfo.relatedEntityRealmIdIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(nativePtr, userContentColumnInfo.relatedEntityRealmIdIndex, rowIndex, false);
        }
        String typeString = ((UserContentRealmProxyInterface) relationRecord).getTypeString();
        if (typeString != null) {
            Table.nativeSetString(nativePtr, userContentColumnInfo.typeStringIndex, rowIndex, typeString, false);
        } else {
            Table.nativeSetNull(nativePtr, userContentColumnInfo.typeStringIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, userContentColumnInfo.favoriteTimestampIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getFavoriteTimestamp(), false);
        Table.nativeSetBoolean(nativePtr, userContentColumnInfo.favoriteDeletedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isFavoriteDeleted(), false);
        stringValue = ((UserContentRealmProxyInterface) relationRecord).getNotes();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userContentColumnInfo.notesIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(nativePtr, userContentColumnInfo.notesIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, userContentColumnInfo.calendarLookupKeyIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getCalendarLookupKey(), false);
        stringValue = ((UserContentRealmProxyInterface) relationRecord).getContactLookupKey();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, userContentColumnInfo.contactLookupKeyIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(nativePtr, userContentColumnInfo.contactLookupKeyIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, userContentColumnInfo.viewedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isViewed(), false);
        // Returns the reused or newly created row index, the same value stored in map.
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate: resolves table, pointer, column info and key column once, then
     * upserts each item not already in map.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.b(RelationRecord.class);
        long nativePtr = table.getNativePtr();
        UserContentColumnInfo userContentColumnInfo = (UserContentColumnInfo) realm.schema.c(RelationRecord.class);
        long primaryKeyColumn = table.d();
        while (it.hasNext()) {
            RelationRecord relationRecord = (RelationRecord) it.next();
            // Items already in map are skipped, so each source object is upserted at most once per
            // call.
            if (!map.containsKey(relationRecord)) {
                if ((relationRecord instanceof RealmObjectProxy) && ((RealmObjectProxy) relationRecord).realmGet$proxyState().a() != null) {
                    // An object in a realm with the same h() is mapped to its own row index and
                    // not rewritten.
                    if (((RealmObjectProxy) relationRecord).realmGet$proxyState().a().h().equals(realm.h())) {
                        map.put(relationRecord, ((RealmObjectProxy) relationRecord).realmGet$proxyState().b().c());
                        continue;
                    }
                }
                String stringValue = ((UserContentRealmProxyInterface) relationRecord).getRealmId();
                long foundRowIndex = stringValue != null ? Table.nativeFindFirstString(nativePtr, primaryKeyColumn, stringValue) : -1;
                // Upsert by key: a found row is reused, otherwise OsObject.b creates one.
                long rowIndex = foundRowIndex == -1 ? OsObject.b(table, stringValue) : foundRowIndex;
                map.put(relationRecord, rowIndex);
                Table.nativeSetLong(nativePtr, userContentColumnInfo.dataSourcesIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getDataSources(), false);
                Table.nativeSetBoolean(nativePtr, userContentColumnInfo.confirmedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isConfirmed(), false);
                // Null strings are written as nulls, matching insertOrUpdate.
                stringValue = ((UserContentRealmProxyInterface) relationRecord).getRelatedEntityRealmId2();
                if (stringValue != null) {
                    Table.nativeSetString(nativePtr, userContentColumnInfo.relatedEntityRealmIdIndex, rowIndex, stringValue, false);
                } else {
                    Table.nativeSetNull(nativePtr, userContentColumnInfo.relatedEntityRealmIdIndex, rowIndex, false);
                }
                stringValue = ((UserContentRealmProxyInterface) relationRecord).getTypeString();
                if (stringValue != null) {
                    Table.nativeSetString(nativePtr, userContentColumnInfo.typeStringIndex, rowIndex, stringValue, false);
                } else {
                    Table.nativeSetNull(nativePtr, userContentColumnInfo.typeStringIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, userContentColumnInfo.favoriteTimestampIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getFavoriteTimestamp(), false);
                Table.nativeSetBoolean(nativePtr, userContentColumnInfo.favoriteDeletedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isFavoriteDeleted(), false);
                stringValue = ((UserContentRealmProxyInterface) relationRecord).getNotes();
                if (stringValue != null) {
                    Table.nativeSetString(nativePtr, userContentColumnInfo.notesIndex, rowIndex, stringValue, false);
                } else {
                    Table.nativeSetNull(nativePtr, userContentColumnInfo.notesIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, userContentColumnInfo.calendarLookupKeyIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).getCalendarLookupKey(), false);
                stringValue = ((UserContentRealmProxyInterface) relationRecord).getContactLookupKey();
                if (stringValue != null) {
                    Table.nativeSetString(nativePtr, userContentColumnInfo.contactLookupKeyIndex, rowIndex, stringValue, false);
                } else {
                    Table.nativeSetNull(nativePtr, userContentColumnInfo.contactLookupKeyIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(nativePtr, userContentColumnInfo.viewedIndex, rowIndex, ((UserContentRealmProxyInterface) relationRecord).isViewed(), false);
            }
        }
    }

    /**
     * Builds a plain RelationRecord holding the source's values, reusing one copy per source
     * through map. Returns null when relationRecord is null or currentDepth exceeds maxDepth.
     */
    public static RelationRecord createDetachedCopy(RelationRecord relationRecord, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        // Example: with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || relationRecord == null) {
            return null;
        }
        RelationRecord relationRecord2;
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(relationRecord);
        // First visit: a new RelationRecord is created and cached together with currentDepth
        // before its fields are filled.
        if (cacheData == null) {
            relationRecord2 = new RelationRecord();
            map.put(relationRecord, new RealmObjectProxy.CacheData<>(currentDepth, relationRecord2));
        } else if (currentDepth >= cacheData.a) {
            return (RelationRecord) cacheData.b;
        } else {
            // Reached at a shallower depth than before, for example depth 1 after depth 2: the
            // same copy is reused, a is lowered to currentDepth and the fields are written again.
            relationRecord2 = (RelationRecord) cacheData.b;
            cacheData.a = currentDepth;
        }
        UserContentRealmProxyInterface proxyInterface = (UserContentRealmProxyInterface) relationRecord2;
        UserContentRealmProxyInterface source = (UserContentRealmProxyInterface) relationRecord;
        // Unlike copy and copyValues, this path also writes realmId, through the setter of the
        // plain RelationRecord rather than this proxy's setRealmId2.
        proxyInterface.setRealmId2(source.getRealmId());
        proxyInterface.setDataSources(source.getDataSources());
        proxyInterface.setConfirmed(source.isConfirmed());
        proxyInterface.setRelatedEntityRealmId2(source.getRelatedEntityRealmId2());
        proxyInterface.setTypeString(source.getTypeString());
        proxyInterface.setFavoriteTimestamp(source.getFavoriteTimestamp());
        proxyInterface.setFavoriteDeleted(source.isFavoriteDeleted());
        proxyInterface.setNotes(source.getNotes());
        proxyInterface.setCalendarLookupKey(source.getCalendarLookupKey());
        proxyInterface.setContactLookupKey(source.getContactLookupKey());
        proxyInterface.setViewed(source.isViewed());
        return relationRecord2;
    }

    /**
     * Writes the ten non-key fields of relationRecord2 into relationRecord through the target's
     * setters and returns the target. realmId is not touched, so the target keeps its own key; the
     * map parameter is not used.
     */
    static RelationRecord copyValues(Realm realm, RelationRecord relationRecord, RelationRecord relationRecord2, Map<RealmModel, RealmObjectProxy> map) {
        UserContentRealmProxyInterface proxyInterface = (UserContentRealmProxyInterface) relationRecord;
        RelationRecord source = relationRecord2;
        // Goes through the target's setters, so their null checks for relatedEntityRealmId and
        // typeString apply here too.
        proxyInterface.setDataSources(((UserContentRealmProxyInterface) source).getDataSources());
        proxyInterface.setConfirmed(((UserContentRealmProxyInterface) source).isConfirmed());
        proxyInterface.setRelatedEntityRealmId2(((UserContentRealmProxyInterface) source).getRelatedEntityRealmId2());
        proxyInterface.setTypeString(((UserContentRealmProxyInterface) source).getTypeString());
        proxyInterface.setFavoriteTimestamp(((UserContentRealmProxyInterface) source).getFavoriteTimestamp());
        proxyInterface.setFavoriteDeleted(((UserContentRealmProxyInterface) source).isFavoriteDeleted());
        proxyInterface.setNotes(((UserContentRealmProxyInterface) source).getNotes());
        proxyInterface.setCalendarLookupKey(((UserContentRealmProxyInterface) source).getCalendarLookupKey());
        proxyInterface.setContactLookupKey(((UserContentRealmProxyInterface) source).getContactLookupKey());
        proxyInterface.setViewed(((UserContentRealmProxyInterface) source).isViewed());
        return relationRecord;
    }

    @Override
    public String toString() {
        // RealmObject.b(this) decides validity; when it is false, no getter is called and "Invalid
        // object" is returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // For a valid object the result looks like "UserContent =
        // proxy[{realmId:abc},{dataSources:3},...,{viewed:false}]", with fields in schema order,
        // separated by commas.
        StringBuilder stringBuilder = new StringBuilder("UserContent = proxy[");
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
        stringBuilder.append("{relatedEntityRealmId:");
        stringBuilder.append(getRelatedEntityRealmId2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeString:");
        stringBuilder.append(getTypeString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoriteTimestamp:");
        stringBuilder.append(getFavoriteTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favoriteDeleted:");
        stringBuilder.append(isFavoriteDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        // The nullable fields print the literal text null when empty; the required fields are
        // appended directly.
        stringBuilder.append(getNotes() != null ? getNotes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarLookupKey:");
        stringBuilder.append(getCalendarLookupKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactLookupKey:");
        stringBuilder.append(getContactLookupKey() != null ? getContactLookupKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewed:");
        stringBuilder.append(isViewed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext; copyOrUpdate and the insert methods
        // read a() and b() from it on other proxies.
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        String realmPath = this.proxyState.a().h();
        String tableName = this.proxyState.b().b().j();
        long rowIndex = this.proxyState.b().c();
        // Starts at 17 (527 is 17 × 31), treats a null string as 0 and folds the long row index by
        // xoring its halves. Example: with both strings null and rowIndex 5 the result is (527 ×
        // 31 + 0) × 31 + 5 = 506452; a rowIndex of 2^32 contributes (int)(2^32 ^ 1) = 1.
        return ((((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (rowIndex ^ (rowIndex >>> 32)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass() is compared exactly, so a subclass instance is never equal to a
        // UserContentRealmProxy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserContentRealmProxy userContentRealmProxy = (UserContentRealmProxy) obj;
        String name = this.proxyState.a().h();
        String otherName = userContentRealmProxy.proxyState.a().h();
        // Null-safe comparison of h(): two nulls count as equal, one null as different.
        if (name != null ? !name.equals(otherName) : otherName != null) {
            return false;
        }
        name = this.proxyState.b().b().j();
        otherName = userContentRealmProxy.proxyState.b().b().j();
        // The table names are compared the same null-safe way; only when they match does the row
        // index decide the result.
        if (name != null ? name.equals(otherName) : otherName == null) {
            return this.proxyState.b().c() == userContentRealmProxy.proxyState.b().c();
        } else {
            return false;
        }
    }
}
