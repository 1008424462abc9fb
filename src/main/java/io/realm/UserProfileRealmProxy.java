/*
 * Maps UserProfile objects onto rows of the class_UserProfile table in a Realm database. A proxy
 * instance reads and writes its six fields directly on a bound table row, and static helpers check
 * the stored schema and move objects between unmanaged and managed form. realm$injectObjectContext
 * must run before any accessor; it takes the Realm, row, column indices and construction flags
 * from BaseRealm.objectContext, which copyOrUpdate fills around creating a proxy for an existing
 * row. Column indices come from validateTable, which checks the stored table against the expected
 * layout. copy, insert and insertOrUpdate key rows by the realmId string primary key, recurse into
 * PersonRealmProxy for the person link, and share an identity map so an object already written in
 * the same call is reused, while createDetachedCopy builds plain UserProfile objects down to a
 * depth limit.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.updates.UserProfile;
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
 * Getters here override those of UserProfile and read the bound row on every call. Setters write
 * straight to the row once construction has finished, so a managed instance keeps no field values
 * of its own.
 */
public class UserProfileRealmProxy extends UserProfile
        implements RealmObjectProxy, UserProfileRealmProxyInterface {

    /**
     * Holds the position of each of the six UserProfile columns as found in one particular table.
     * Accessors must go through these indices rather than fixed positions, because another file
     * may store the same columns in a different order.
     */
    static final class UserProfileColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long personIndex;
        long personSecretIndex;
        long matchActivatedIndex;

        UserProfileColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 6 equals the number of addColumnDetails calls below; a new column needs both
            // this count and a new call.
            super(6);
            // Each index is looked up by column name in the given table, so the result reflects
            // the stored file, not the order of these lines.
            this.realmIdIndex = addColumnDetails(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
            this.personIndex = addColumnDetails(table, "person", RealmFieldType.OBJECT);
            this.personSecretIndex = addColumnDetails(table, "personSecret", RealmFieldType.STRING);
            this.matchActivatedIndex = addColumnDetails(table, "matchActivated", RealmFieldType.BOOLEAN);
        }

        /**
         * Builds a copy of another info object, with its own mutability flag.
         */
        UserProfileColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            // Without this call the six index fields would keep Java's default of 0 and every
            // accessor would hit the first column.
            copy(columnInfo, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Used to obtain a copy with the requested mutability; the constructor above copies
            // all six indices.
            return new UserProfileColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            UserProfileColumnInfo userProfileColumnInfo = (UserProfileColumnInfo) columnInfo;
            UserProfileColumnInfo userProfileColumnInfo2 = (UserProfileColumnInfo) columnInfo2;
            userProfileColumnInfo2.realmIdIndex = userProfileColumnInfo.realmIdIndex;
            userProfileColumnInfo2.dataSourcesIndex = userProfileColumnInfo.dataSourcesIndex;
            userProfileColumnInfo2.confirmedIndex = userProfileColumnInfo.confirmedIndex;
            userProfileColumnInfo2.personIndex = userProfileColumnInfo.personIndex;
            userProfileColumnInfo2.personSecretIndex = userProfileColumnInfo.personSecretIndex;
            userProfileColumnInfo2.matchActivatedIndex = userProfileColumnInfo.matchActivatedIndex;
        }
    }

    /**
     * Built once when the class loads, which is before the static block below runs;
     * buildExpectedSchemaInfo does not read fieldNames, so that order is harmless.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = buildExpectedSchemaInfo();
    /**
     * The six field names in the same order as the schema. The list is unmodifiable, so any
     * attempt to change it throws UnsupportedOperationException.
     */
    private static final List<String> fieldNames;
    /**
     * Assigned only in realm$injectObjectContext and read by every accessor.
     */
    private UserProfileColumnInfo columnInfo;
    /**
     * Carries the Realm, the bound row, the construction flag, acceptDefaultValue and the excluded
     * field names for this proxy.
     */
    private ProxyState<UserProfile> proxyState;

    static {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("realmId");
        arrayList.add("dataSources");
        arrayList.add("confirmed");
        arrayList.add("person");
        arrayList.add("personSecret");
        arrayList.add("matchActivated");
        fieldNames = Collections.unmodifiableList(arrayList);
    }

    /**
     * proxyState must already have been set by realm$injectObjectContext when this line runs, or
     * it throws NullPointerException. Marking construction as finished switches every setter from
     * its default-value path to its normal write path.
     */
    UserProfileRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes injection happen only once; any later call keeps the first context.
        if (this.proxyState == null) {
            // Reads the context that a caller filled with contextInfo.set, as copyOrUpdate does
            // before constructing a proxy.
            BaseRealm.RealmObjectContext contextInfo = BaseRealm.objectContext.get();
            this.columnInfo = (UserProfileColumnInfo) contextInfo.getColumnInfo();
            this.proxyState = new ProxyState<UserProfile>(this);
            this.proxyState.setRealm$realm(contextInfo.getRealm());
            this.proxyState.setRow$realm(contextInfo.getRow());
            // Recorded here and read by the setters to decide whether writes made during
            // construction are kept or dropped.
            this.proxyState.setAcceptDefaultValue$realm(contextInfo.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(contextInfo.getExcludeFields());
        }
    }

    @Override
    public String realmGet$realmId() {
        // Every getter checks that the Realm is valid before touching the row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.realmIdIndex);
    }

    /**
     * While under construction this call does nothing, because the key was already stored when the
     * row was created; copy, for example, passes realmId to createObjectInternal.
     */
    @Override
    public void realmSet$realmId(String str) {
        // The primary key is only set while the object is being constructed.
        if (!this.proxyState.isUnderConstruction()) {
            // After construction any call throws, even one passing the current value; the validity
            // check runs first, so an invalid Realm reports that error instead.
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$dataSources() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The stored long is narrowed to int, which keeps only the low 32 bits: a stored
        // 4294967299 (2^32 + 3) reads back as 3.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.dataSourcesIndex);
    }

    @Override
    public void realmSet$dataSources(int i) {
        // A value assigned while the proxy is still under construction is stored only if the
        // context accepts default values; otherwise it is dropped and the row keeps what it
        // already holds.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                // During construction the write goes through the table with the row index and a
                // final true flag, unlike the Row setter used after construction.
                row.getTable().setLong(this.columnInfo.dataSourcesIndex, row.getIndex(), (long) i, true);
            }
            return;
        }
        // After construction the value is written immediately, with no transaction handling in
        // this method.
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.dataSourcesIndex, (long) i);
    }

    @Override
    public boolean realmGet$confirmed() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.confirmedIndex);
    }

    @Override
    public void realmSet$confirmed(boolean value) {
        // Follows the same construction rule as realmSet$dataSources.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setBoolean(this.columnInfo.confirmedIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.confirmedIndex, value);
    }

    @Override
    public Person realmGet$person() {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null link gives null. Otherwise each call returns a new Person proxy for the linked
        // row, so two reads should be compared with equals, not ==.
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.personIndex)) {
            return null;
        }
        // false and the empty list mean the returned proxy accepts no default values and excludes
        // no fields.
        return this.proxyState.getRealm$realm().get(Person.class, this.proxyState.getRow$realm().getLink(this.columnInfo.personIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$person(Person person) {
        if (this.proxyState.isUnderConstruction()) {
            // During construction the link is also left untouched when "person" is listed among
            // the excluded fields.
            if (this.proxyState.getAcceptDefaultValue$realm() && !this.proxyState.getExcludeFields$realm().contains("person")) {
                Person managedPerson;
                // An unmanaged Person is first copied into this Realm. A managed Person, or null,
                // is used as it is.
                if (person == null || RealmObject.isManaged(person)) {
                    managedPerson = person;
                } else {
                    // The cast assumes the proxy lives in a Realm rather than another BaseRealm
                    // subtype.
                    managedPerson = ((Realm) this.proxyState.getRealm$realm()).copyToRealm(person);
                }
                Row row = this.proxyState.getRow$realm();
                if (managedPerson == null) {
                    row.nullifyLink(this.columnInfo.personIndex);
                    return;
                } else if (!RealmObject.isValid(managedPerson)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                } else if (((RealmObjectProxy) managedPerson).realmGet$proxyState().getRealm$realm() != this.proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                } else {
                    // The link stores the Person's row index in this row, with the same default
                    // flag the other construction-time writes use.
                    row.getTable().setLink(this.columnInfo.personIndex, row.getIndex(), ((RealmObjectProxy) managedPerson).realmGet$proxyState().getRow$realm().getIndex(), true);
                    return;
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // Passing null clears the link instead of failing.
        if (person == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.personIndex);
            return;
        }
        // After construction an unmanaged Person is rejected rather than copied, unlike the
        // construction path above.
        if (!RealmObject.isManaged(person) || !RealmObject.isValid(person)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) person).realmGet$proxyState().getRealm$realm() != this.proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores the row index of the Person's own row.
        this.proxyState.getRow$realm().setLink(this.columnInfo.personIndex, ((RealmObjectProxy) person).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public String realmGet$personSecret() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.personSecretIndex);
    }

    @Override
    public void realmSet$personSecret(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                // personSecret is a nullable column, so null is written as a real null value, not
                // as an empty string.
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.personSecretIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.personSecretIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // After construction null is handled the same way, through the Row setter.
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.personSecretIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.personSecretIndex, str);
        }
    }

    @Override
    public boolean realmGet$matchActivated() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.matchActivatedIndex);
    }

    @Override
    public void realmSet$matchActivated(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setBoolean(this.columnInfo.matchActivatedIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.matchActivatedIndex, value);
    }

    /**
     * Describes the layout this class expects under the class name "UserProfile", for comparison
     * with the stored file.
     */
    private static OsObjectSchemaInfo buildExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserProfile");
        // The three flags for realmId line up with validateTable's primary key, search index and
        // non-null checks on that column.
        builder.addProperty("realmId", RealmFieldType.STRING, true, true, true);
        builder.addProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        // person is a single-object link whose target class is Person.
        builder.addLinkedProperty("person", RealmFieldType.OBJECT, "Person");
        // personSecret has false as its last flag, unlike the other plain fields, matching
        // validateTable's rule that this column must be nullable.
        builder.addProperty("personSecret", RealmFieldType.STRING, false, false, false);
        builder.addProperty("matchActivated", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Checks the stored table against the expected UserProfile schema and returns its column indices.
    public static UserProfileColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Every mismatch throws RealmMigrationNeededException carrying the file path, and checking
        // stops at the first failure.
        if (!sharedRealm.hasTable("class_UserProfile")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "The 'UserProfile' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserProfile");
        long columnCount = table.getColumnCount();
        // Example: 5 columns always throws. 7 columns throws unless allowExtraColumns is true, in
        // which case the count is only logged and checking goes on.
        if (columnCount != 6L) {
            if (columnCount < 6L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is more than expected - expected 6 but was " + columnCount);
            }
            RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", Long.valueOf(columnCount));
        }
        // Collects name-to-type pairs for every stored column, including extra ones; only the six
        // expected names are looked up afterwards.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long columnIndex = 0L; columnIndex < columnCount; columnIndex += 1L) {
            columnTypes.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
        }
        // The indices are resolved before the fields are known to exist; the checks below then
        // decide whether those indices can be used.
        UserProfileColumnInfo columnInfo = new UserProfileColumnInfo(sharedRealm, table);
        // The primary key checks run before the per-field checks, so a file without a key reports
        // that first, even if realmId is missing too.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's key column must be the very column found under the name realmId.
        if (table.getPrimaryKey() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey())
                    + " to field realmId");
        }
        // Each field then goes through presence, type and nullability checks in that order.
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        // realmId, dataSources, confirmed and matchActivated must not be nullable, while
        // personSecret must be nullable.
        if (table.isColumnNullable(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // realmId must also carry a search index, in line with its index flag in the expected
        // schema.
        if (!table.hasSearchIndex(table.getColumnIndex("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("dataSources")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'dataSources' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataSources") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'int' for field 'dataSources' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dataSourcesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'dataSources' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataSources' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("confirmed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'confirmed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirmed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'boolean' for field 'confirmed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.confirmedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'confirmed' does support null values in the existing Realm file. Use corresponding boxed type for field 'confirmed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("person")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'person' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("person") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Person' for field 'person'");
        }
        // The link target is checked against the table of the Person class, so that table must
        // exist in the file.
        if (!sharedRealm.hasTable("class_Person")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Person' for field 'person'");
        }
        Table personTable = sharedRealm.getTable("class_Person");
        // The link target is compared to the Person table by schema, not by name.
        if (!table.getLinkTarget(columnInfo.personIndex).hasSameSchema(personTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid RealmObject for field 'person': '" + table.getLinkTarget(columnInfo.personIndex).getName() + "' expected - was '" + personTable.getName()
                    + "'");
        }
        if (!columnTypes.containsKey("personSecret")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'personSecret' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("personSecret") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'String' for field 'personSecret' in existing Realm file.");
        }
        // personSecret is rejected when its column does not accept null.
        if (!table.isColumnNullable(columnInfo.personSecretIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'personSecret' is required. Either set @Required to field 'personSecret' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("matchActivated")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Missing field 'matchActivated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("matchActivated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Invalid type 'boolean' for field 'matchActivated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.matchActivatedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "Field 'matchActivated' does support null values in the existing Realm file. Use corresponding boxed type for field 'matchActivated' or migrate using RealmObjectSchema.setNullable().");
        }
        // The returned indices are the ones accessors later read from UserProfileColumnInfo.
        return columnInfo;
    }

    public static String getTableName() {
        // The "class_" prefix matches the table name checked in validateTable.
        return "class_UserProfile";
    }

    /**
     * Returns a managed UserProfile for the given object. An object already managed by a Realm
     * with the same path is returned unchanged; otherwise it is copied, or, when update is true
     * and its key already exists, written over the existing row.
     */
    public static UserProfile copyOrUpdate(Realm realm, UserProfile userProfile, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // Any proxy whose Realm runs on another thread is rejected, even if it belongs to the same
        // file.
        if (userProfile instanceof RealmObjectProxy && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (!(userProfile instanceof RealmObjectProxy) || ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm() == null
                || !((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            BaseRealm.RealmObjectContext contextInfo = BaseRealm.objectContext.get();
            // An object already handled in this call returns the proxy made for it then, which
            // keeps shared and cyclic references pointing at a single managed object.
            RealmObjectProxy cachedProxy = map.get(userProfile);
            if (cachedProxy != null) {
                userProfile = (UserProfile) cachedProxy;
            } else {
                UserProfileRealmProxy existingProxy;
                boolean canUpdate;
                if (update) {
                    Table table = realm.getTable(UserProfile.class);
                    // findFirstString returns -1 when no row has this realmId.
                    long rowIndex = table.findFirstString(table.getPrimaryKey(), ((UserProfileRealmProxyInterface) userProfile).realmGet$realmId());
                    if (rowIndex != -1L) {
                        try {
                            // The context is filled so that the new proxy's
                            // realm$injectObjectContext binds it to this row and its column info,
                            // with default values not accepted.
                            contextInfo.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(UserProfile.class), false,
                                    Collections.<String>emptyList());
                            existingProxy = new UserProfileRealmProxy();
                            // The source is mapped to the existing proxy before any field is
                            // written, so nested copies that reach it again reuse this proxy.
                            map.put(userProfile, existingProxy);
                        } finally {
                            // Clearing in finally stops a later proxy built on this thread from
                            // picking up this row, even when construction throws.
                            contextInfo.clear();
                        }
                        // canUpdate is true only when update was asked for and the row exists.
                        // Example: update is true but the key is not found, so canUpdate is false
                        // and copy creates a new row.
                        canUpdate = update;
                    } else {
                        canUpdate = false;
                        existingProxy = null;
                    }
                } else {
                    canUpdate = update;
                    existingProxy = null;
                }
                if (canUpdate) {
                    // The existing managed proxy is the target here, and the unmanaged source is
                    // passed second.
                    userProfile = updateUnmanagedCopy(realm, existingProxy, userProfile, map);
                } else {
                    // The update flag is passed on so nested Person objects follow the same mode.
                    userProfile = copy(realm, userProfile, update, map);
                }
            }
        }
        return userProfile;
    }

    /**
     * Creates a new managed row for the source and copies every field into it; a source already in
     * the map returns its earlier proxy.
     */
    public static UserProfile copy(Realm realm, UserProfile userProfile, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = map.get(userProfile);
        if (realmObjectProxy != null) {
            return (UserProfile) realmObjectProxy;
        }
        // The row is created with realmId as its key and with default values not accepted, so
        // assignments made during construction do not reach the row.
        UserProfile userProfile2 = realm.createObjectInternal(UserProfile.class, ((UserProfileRealmProxyInterface) userProfile).realmGet$realmId(), false, Collections.<String>emptyList());
        // The mapping is recorded before the person link is copied, so a cycle back to this object
        // resolves to the new proxy.
        map.put(userProfile, (RealmObjectProxy) userProfile2);
        UserProfileRealmProxyInterface userProfileRealmProxyInterface = (UserProfileRealmProxyInterface) userProfile;
        UserProfileRealmProxyInterface userProfileRealmProxyInterface2 = (UserProfileRealmProxyInterface) userProfile2;
        // These setters run after construction, so they take the normal write path.
        userProfileRealmProxyInterface2.realmSet$dataSources(userProfileRealmProxyInterface.realmGet$dataSources());
        userProfileRealmProxyInterface2.realmSet$confirmed(userProfileRealmProxyInterface.realmGet$confirmed());
        Person person = userProfileRealmProxyInterface.realmGet$person();
        if (person == null) {
            userProfileRealmProxyInterface2.realmSet$person(null);
        } else {
            // A Person already copied in this call is linked as it is rather than copied a second
            // time.
            Person cachedPerson = (Person) map.get(person);
            if (cachedPerson != null) {
                userProfileRealmProxyInterface2.realmSet$person(cachedPerson);
            } else {
                // Otherwise the Person is copied or updated recursively with the same update flag
                // and the shared map.
                userProfileRealmProxyInterface2.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, person, update, map));
            }
        }
        userProfileRealmProxyInterface2.realmSet$personSecret(userProfileRealmProxyInterface.realmGet$personSecret());
        userProfileRealmProxyInterface2.realmSet$matchActivated(userProfileRealmProxyInterface.realmGet$matchActivated());
        return userProfile2;
    }

    /**
     * Writes one object to a row and returns that row's index, without creating proxies. An object
     * already managed by a Realm with the same path returns its own index with no writes and no
     * map entry.
     */
    public static long insert(Realm realm, UserProfile userProfile, Map<RealmModel, Long> map) {
        if ((userProfile instanceof RealmObjectProxy) && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) userProfile).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserProfile.class);
        long nativePtr = table.getNativePtr();
        UserProfileColumnInfo userProfileColumnInfo = (UserProfileColumnInfo) realm.schema.getColumnInfo(UserProfile.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((UserProfileRealmProxyInterface) userProfile).realmGet$realmId();
        // A null key skips the lookup and goes straight to creating a row with a null key.
        long foundRowIndex = primaryKeyValue != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue) : -1;
        long rowIndex;
        if (foundRowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // A row with the same key already exists, so the duplicate-key exception is raised.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            rowIndex = foundRowIndex;
        }
        // The mapping is recorded before the Person is inserted, so a reference back to this
        // object finds its row.
        map.put(userProfile, Long.valueOf(rowIndex));
        // The final false flag marks these writes as ordinary values rather than defaults.
        Table.nativeSetLong(nativePtr, userProfileColumnInfo.dataSourcesIndex, rowIndex, (long) ((UserProfileRealmProxyInterface) userProfile).realmGet$dataSources(), false);
        Table.nativeSetBoolean(nativePtr, userProfileColumnInfo.confirmedIndex, rowIndex, ((UserProfileRealmProxyInterface) userProfile).realmGet$confirmed(), false);
        Person person = ((UserProfileRealmProxyInterface) userProfile).realmGet$person();
        // A null person or personSecret leaves the new row's column as it was created, with no
        // explicit null written.
        if (person != null) {
            Long l = map.get(person);
            if (l == null) {
                l = Long.valueOf(PersonRealmProxy.insert(realm, person, map));
            }
            Table.nativeSetLink(nativePtr, userProfileColumnInfo.personIndex, rowIndex, l.longValue(), false);
        }
        String personSecret = ((UserProfileRealmProxyInterface) userProfile).realmGet$personSecret();
        if (personSecret != null) {
            Table.nativeSetString(nativePtr, userProfileColumnInfo.personSecretIndex, rowIndex, personSecret, false);
        }
        Table.nativeSetBoolean(nativePtr, userProfileColumnInfo.matchActivatedIndex, rowIndex, ((UserProfileRealmProxyInterface) userProfile).realmGet$matchActivated(), false);
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator. Table, column info and key column are looked up once
     * before the loop and shared by every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(UserProfile.class);
        long nativePtr = table.getNativePtr();
        UserProfileColumnInfo userProfileColumnInfo = (UserProfileColumnInfo) realm.schema.getColumnInfo(UserProfile.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (it.hasNext()) {
            UserProfile userProfile = (UserProfile) it.next();
            // Objects already in the map are skipped, which covers repeats in the iterator and
            // objects already written by nested Person inserts.
            if (!map.containsKey(userProfile)) {
                if ((userProfile instanceof RealmObjectProxy) && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file only has its row index recorded, with no
                    // writes.
                    map.put(userProfile, Long.valueOf(((RealmObjectProxy) userProfile).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long foundRowIndex;
                    String primaryKeyValue = ((UserProfileRealmProxyInterface) userProfile).realmGet$realmId();
                    if (primaryKeyValue != null) {
                        foundRowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
                    } else {
                        foundRowIndex = -1;
                    }
                    long rowIndex;
                    if (foundRowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        rowIndex = foundRowIndex;
                    }
                    map.put(userProfile, Long.valueOf(rowIndex));
                    Table.nativeSetLong(nativePtr, userProfileColumnInfo.dataSourcesIndex, rowIndex, (long) ((UserProfileRealmProxyInterface) userProfile).realmGet$dataSources(), false);
                    Table.nativeSetBoolean(nativePtr, userProfileColumnInfo.confirmedIndex, rowIndex, ((UserProfileRealmProxyInterface) userProfile).realmGet$confirmed(), false);
                    Person person = ((UserProfileRealmProxyInterface) userProfile).realmGet$person();
                    if (person != null) {
                        Long l = map.get(person);
                        if (l == null) {
                            l = Long.valueOf(PersonRealmProxy.insert(realm, person, map));
                        }
                        table.setLink(userProfileColumnInfo.personIndex, rowIndex, l.longValue(), false);
                    }
                    String personSecret = ((UserProfileRealmProxyInterface) userProfile).realmGet$personSecret();
                    if (personSecret != null) {
                        Table.nativeSetString(nativePtr, userProfileColumnInfo.personSecretIndex, rowIndex, personSecret, false);
                    }
                    Table.nativeSetBoolean(nativePtr, userProfileColumnInfo.matchActivatedIndex, rowIndex, ((UserProfileRealmProxyInterface) userProfile).realmGet$matchActivated(), false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused and overwritten instead of
     * raising a duplicate-key error; returns the row index.
     */
    public static long insertOrUpdate(Realm realm, UserProfile userProfile, Map<RealmModel, Long> map) {
        if ((userProfile instanceof RealmObjectProxy) && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) userProfile).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserProfile.class);
        long nativePtr = table.getNativePtr();
        UserProfileColumnInfo userProfileColumnInfo = (UserProfileColumnInfo) realm.schema.getColumnInfo(UserProfile.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((UserProfileRealmProxyInterface) userProfile).realmGet$realmId();
        long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue) : -1;
        // Only a missing key leads to a new row.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        map.put(userProfile, Long.valueOf(rowIndex));
        Table.nativeSetLong(nativePtr, userProfileColumnInfo.dataSourcesIndex, rowIndex, (long) ((UserProfileRealmProxyInterface) userProfile).realmGet$dataSources(), false);
        Table.nativeSetBoolean(nativePtr, userProfileColumnInfo.confirmedIndex, rowIndex, ((UserProfileRealmProxyInterface) userProfile).realmGet$confirmed(), false);
        Person person = ((UserProfileRealmProxyInterface) userProfile).realmGet$person();
        if (person != null) {
            Long l = map.get(person);
            if (l == null) {
                // Nested Persons are also inserted or updated rather than only inserted.
                l = Long.valueOf(PersonRealmProxy.insertOrUpdate(realm, person, map));
            }
            Table.nativeSetLink(nativePtr, userProfileColumnInfo.personIndex, rowIndex, l.longValue(), false);
        } else {
            // An existing row may still hold an old link, so a null person has to clear it here
            // explicitly.
            Table.nativeNullifyLink(nativePtr, userProfileColumnInfo.personIndex, rowIndex);
        }
        String personSecret = ((UserProfileRealmProxyInterface) userProfile).realmGet$personSecret();
        if (personSecret != null) {
            Table.nativeSetString(nativePtr, userProfileColumnInfo.personSecretIndex, rowIndex, personSecret, false);
        } else {
            // For the same reason a null personSecret writes null instead of skipping the column.
            Table.nativeSetNull(nativePtr, userProfileColumnInfo.personSecretIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, userProfileColumnInfo.matchActivatedIndex, rowIndex, ((UserProfileRealmProxyInterface) userProfile).realmGet$matchActivated(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping rules as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(UserProfile.class);
        long nativePtr = table.getNativePtr();
        UserProfileColumnInfo userProfileColumnInfo = (UserProfileColumnInfo) realm.schema.getColumnInfo(UserProfile.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (it.hasNext()) {
            UserProfile userProfile = (UserProfile) it.next();
            if (!map.containsKey(userProfile)) {
                if ((userProfile instanceof RealmObjectProxy) && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) userProfile).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(userProfile, Long.valueOf(((RealmObjectProxy) userProfile).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long rowIndex;
                    String primaryKeyValue = ((UserProfileRealmProxyInterface) userProfile).realmGet$realmId();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
                    } else {
                        rowIndex = -1;
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                    }
                    map.put(userProfile, Long.valueOf(rowIndex));
                    Table.nativeSetLong(nativePtr, userProfileColumnInfo.dataSourcesIndex, rowIndex, (long) ((UserProfileRealmProxyInterface) userProfile).realmGet$dataSources(), false);
                    Table.nativeSetBoolean(nativePtr, userProfileColumnInfo.confirmedIndex, rowIndex, ((UserProfileRealmProxyInterface) userProfile).realmGet$confirmed(), false);
                    Person person = ((UserProfileRealmProxyInterface) userProfile).realmGet$person();
                    if (person != null) {
                        Long l = map.get(person);
                        if (l == null) {
                            l = Long.valueOf(PersonRealmProxy.insertOrUpdate(realm, person, map));
                        }
                        Table.nativeSetLink(nativePtr, userProfileColumnInfo.personIndex, rowIndex, l.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(nativePtr, userProfileColumnInfo.personIndex, rowIndex);
                    }
                    String personSecret = ((UserProfileRealmProxyInterface) userProfile).realmGet$personSecret();
                    if (personSecret != null) {
                        Table.nativeSetString(nativePtr, userProfileColumnInfo.personSecretIndex, rowIndex, personSecret, false);
                    } else {
                        Table.nativeSetNull(nativePtr, userProfileColumnInfo.personSecretIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(nativePtr, userProfileColumnInfo.matchActivatedIndex, rowIndex, ((UserProfileRealmProxyInterface) userProfile).realmGet$matchActivated(), false);
                }
            }
        }
    }

    /**
     * Builds a plain UserProfile holding the values of this object, following links down to
     * maxDepth. Objects already copied in the same call are shared through the map.
     */
    public static UserProfile createDetachedCopy(UserProfile userProfile, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        UserProfile userProfile2;
        // Example: with maxDepth 1 the profile is copied at depth 0 and its Person at depth 1,
        // while anything the Person links to, at depth 2, comes back as null.
        if (currentDepth > maxDepth || userProfile == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(userProfile);
        if (cacheData == null) {
            userProfile2 = new UserProfile();
            // The new object is cached with its depth before the person link is followed, so a
            // cycle returns this same copy.
            map.put(userProfile, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, userProfile2));
        } else if (currentDepth >= cacheData.minDepth) {
            return (UserProfile) cacheData.object;
        } else {
            // An object reached again at a shallower level is filled in again, so it gets the
            // deeper links that were cut off the first time.
            UserProfile userProfile3 = (UserProfile) cacheData.object;
            cacheData.minDepth = currentDepth;
            userProfile2 = userProfile3;
        }
        UserProfileRealmProxyInterface userProfileRealmProxyInterface = (UserProfileRealmProxyInterface) userProfile;
        UserProfileRealmProxyInterface userProfileRealmProxyInterface2 = (UserProfileRealmProxyInterface) userProfile2;
        userProfileRealmProxyInterface2.realmSet$realmId(userProfileRealmProxyInterface.realmGet$realmId());
        userProfileRealmProxyInterface2.realmSet$dataSources(userProfileRealmProxyInterface.realmGet$dataSources());
        userProfileRealmProxyInterface2.realmSet$confirmed(userProfileRealmProxyInterface.realmGet$confirmed());
        // The Person is copied one level deeper and can be null when the depth limit is reached.
        userProfileRealmProxyInterface2.realmSet$person(PersonRealmProxy.createDetachedCopy(userProfileRealmProxyInterface.realmGet$person(), currentDepth + 1, maxDepth, map));
        userProfileRealmProxyInterface2.realmSet$personSecret(userProfileRealmProxyInterface.realmGet$personSecret());
        userProfileRealmProxyInterface2.realmSet$matchActivated(userProfileRealmProxyInterface.realmGet$matchActivated());
        return userProfile2;
    }

    /**
     * Copies every field except realmId from the second argument onto the first, which is the
     * managed row being updated, and returns that first argument.
     */
    static UserProfile updateUnmanagedCopy(Realm realm, UserProfile userProfile, UserProfile userProfile2, Map<RealmModel, RealmObjectProxy> map) {
        UserProfileRealmProxyInterface userProfileRealmProxyInterface = (UserProfileRealmProxyInterface) userProfile;
        UserProfileRealmProxyInterface userProfileRealmProxyInterface2 = (UserProfileRealmProxyInterface) userProfile2;
        userProfileRealmProxyInterface.realmSet$dataSources(userProfileRealmProxyInterface2.realmGet$dataSources());
        userProfileRealmProxyInterface.realmSet$confirmed(userProfileRealmProxyInterface2.realmGet$confirmed());
        Person person = userProfileRealmProxyInterface2.realmGet$person();
        if (person == null) {
            userProfileRealmProxyInterface.realmSet$person(null);
        } else {
            Person cachedPerson = (Person) map.get(person);
            if (cachedPerson != null) {
                userProfileRealmProxyInterface.realmSet$person(cachedPerson);
            } else {
                // Nested Persons not yet in the map are always copied with update set to true.
                userProfileRealmProxyInterface.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, person, true, map));
            }
        }
        userProfileRealmProxyInterface.realmSet$personSecret(userProfileRealmProxyInterface2.realmGet$personSecret());
        userProfileRealmProxyInterface.realmSet$matchActivated(userProfileRealmProxyInterface2.realmGet$matchActivated());
        return userProfile;
    }

    @Override
    public String toString() {
        // Returns early so that no getter runs on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserProfile = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(realmGet$realmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(realmGet$dataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(realmGet$confirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{person:");
        // The Person is shown only as "Person" or "null", so its own fields are never read here.
        stringBuilder.append(realmGet$person() != null ? "Person" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personSecret:");
        stringBuilder.append(realmGet$personSecret() != null ? realmGet$personSecret() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchActivated:");
        stringBuilder.append(realmGet$matchActivated());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, so every proxy of the same row in the same
     * file gets the same value.
     */
    @Override
    public int hashCode() {
        int i = 0;
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        // Example: with a null path, a null table name and row index 5, hashCode is 527, the
        // result is (0 + 527 * 31) * 31 + 5 = 506452.
        int hashCode = (realmPath != null ? realmPath.hashCode() : 0) + 527;
        if (tableName != null) {
            i = tableName.hashCode();
        }
        // The 64-bit row index is folded into an int by XOR-ing its high and low halves.
        return ((i + (hashCode * 31)) * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes means a plain UserProfile never equals a proxy, even one holding the
        // same values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserProfileRealmProxy userProfileRealmProxy = (UserProfileRealmProxy) obj;
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String otherRealmPath = userProfileRealmProxy.proxyState.getRealm$realm().getPath();
        if (realmPath == null ? otherRealmPath != null : !realmPath.equals(otherRealmPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = userProfileRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == userProfileRealmProxy.proxyState.getRow$realm().getIndex();
    }
}
