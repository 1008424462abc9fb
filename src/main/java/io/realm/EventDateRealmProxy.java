/*
 * Maps the Item model class onto the stored EventDate table, so that each instance wraps one table
 * row and its getters and setters read and write columns through proxyState, using the column
 * numbers held in EventDateColumnInfo. Static methods handle the schema and bulk transfer:
 * createExpectedObjectSchemaInfo and validateTable describe and check the 20 columns of
 * class_EventDate, while copyOrUpdate, copy and copyValues turn a plain Item into a managed one.
 * insert, insertOrUpdate and their list variants write rows straight to the table, and
 * createDetachedCopy builds a plain copy down to a chosen depth. Each copy and insert path passes
 * one identity map through its nested calls, so an object reached twice is written once and cycles
 * end. No instance accessor works until j() has filled columnInfo and proxyState.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event.PendingRecord;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventDateRealmProxy extends Item
    implements RealmObjectProxy, EventDateRealmProxyInterface {

    /**
     * Holds the column number of each of the 20 EventDate fields, so accessors address columns by
     * a stored number rather than by name. The first constructor, the copy constructor and
     * copy(src, dst) must all cover the same 20 fields. A field left out of copy(src, dst) would
     * keep the long default 0 in every copy and would then address column 0.
     */
    static final class EventDateColumnInfo extends io.realm.internal.ColumnInfo {

        /**
         * Number of the primary key column. validateTable compares it with the table's own primary
         * key column and fails when the two differ.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long aliasIndex;
        long nameIndex;
        long orderKeyIndex;
        long dateIndex;
        long startTimeIndex;
        long endTimeIndex;
        long isFulltimeIndex;
        long locationIndex;
        long companyIndex;
        long infoTextIndex;
        long teaserTextIndex;
        long logoUrlIndex;
        long webRepresentationUrlIndex;
        long eventIndex;
        /**
         * These last three numbers point at list columns. Accessors pass them to the row to get a
         * LinkView rather than a single value.
         */
        long categoryBindingsIndex;
        long personBindingsIndex;
        long linksIndex;

        /**
         * Resolves each field's column by name in the given table through addColumnDetails,
         * passing the type that column must have. The stored numbers therefore follow the file's
         * real column order, not the order of these statements. The 20 passed to super matches the
         * 20 calls that follow.
         */
        EventDateColumnInfo(SharedRealm realm, Table table) {
            super(20);
            this.realmIdIndex = addColumnDetails(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
            this.aliasIndex = addColumnDetails(table, "alias", RealmFieldType.STRING);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.orderKeyIndex = addColumnDetails(table, "orderKey", RealmFieldType.STRING);
            this.dateIndex = addColumnDetails(table, "date", RealmFieldType.DATE);
            this.startTimeIndex = addColumnDetails(table, "startTime", RealmFieldType.DATE);
            this.endTimeIndex = addColumnDetails(table, "endTime", RealmFieldType.DATE);
            this.isFulltimeIndex = addColumnDetails(table, "isFulltime", RealmFieldType.BOOLEAN);
            this.locationIndex = addColumnDetails(table, "location", RealmFieldType.OBJECT);
            this.companyIndex = addColumnDetails(table, "company", RealmFieldType.STRING);
            this.infoTextIndex = addColumnDetails(table, "infoText", RealmFieldType.STRING);
            this.teaserTextIndex = addColumnDetails(table, "teaserText", RealmFieldType.STRING);
            this.logoUrlIndex = addColumnDetails(table, "logoUrl", RealmFieldType.STRING);
            this.webRepresentationUrlIndex = addColumnDetails(table, "webRepresentationUrl", RealmFieldType.STRING);
            this.eventIndex = addColumnDetails(table, "event", RealmFieldType.OBJECT);
            this.categoryBindingsIndex = addColumnDetails(table, "categoryBindings", RealmFieldType.LIST);
            this.personBindingsIndex = addColumnDetails(table, "personBindings", RealmFieldType.LIST);
            this.linksIndex = addColumnDetails(table, "links", RealmFieldType.LIST);
        }

        /**
         * Copy constructor reached through copy(boolean). super copies the base state with the
         * requested mutability, and copy(src, this) then carries over the 20 column numbers.
         */
        EventDateColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo copy(boolean mutable) {
            // Produces an independent instance with the requested mutability, built by the copy
            // constructor.
            return new EventDateColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            // Both casts assume EventDateColumnInfo on each side, so column info of any other
            // class passed here ends in ClassCastException before any field is touched.
            final EventDateColumnInfo src = (EventDateColumnInfo) rawSrc;
            final EventDateColumnInfo dst = (EventDateColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.aliasIndex = src.aliasIndex;
            dst.nameIndex = src.nameIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
            dst.dateIndex = src.dateIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.endTimeIndex = src.endTimeIndex;
            dst.isFulltimeIndex = src.isFulltimeIndex;
            dst.locationIndex = src.locationIndex;
            dst.companyIndex = src.companyIndex;
            dst.infoTextIndex = src.infoTextIndex;
            dst.teaserTextIndex = src.teaserTextIndex;
            dst.logoUrlIndex = src.logoUrlIndex;
            dst.webRepresentationUrlIndex = src.webRepresentationUrlIndex;
            dst.eventIndex = src.eventIndex;
            dst.categoryBindingsIndex = src.categoryBindingsIndex;
            dst.personBindingsIndex = src.personBindingsIndex;
            dst.linksIndex = src.linksIndex;
        }
    }

    /**
     * Built once when the class loads. createExpectedObjectSchemaInfo reads no other static field,
     * so the order of this initializer relative to the FIELD_NAMES block does not matter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // names of all persisted fields, in schema order
    private static final List<String> FIELD_NAMES;

    static {
        // The 20 names follow the same order as the EventDateColumnInfo constructor and
        // createExpectedObjectSchemaInfo. Their count equals the exact column count that
        // validateTable demands.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("alias");
        fieldNames.add("name");
        fieldNames.add("orderKey");
        fieldNames.add("date");
        fieldNames.add("startTime");
        fieldNames.add("endTime");
        fieldNames.add("isFulltime");
        fieldNames.add("location");
        fieldNames.add("company");
        fieldNames.add("infoText");
        fieldNames.add("teaserText");
        fieldNames.add("logoUrl");
        fieldNames.add("webRepresentationUrl");
        fieldNames.add("event");
        fieldNames.add("categoryBindings");
        fieldNames.add("personBindings");
        fieldNames.add("links");
        // Wrapping the list makes it read-only for every holder of FIELD_NAMES, so any add or
        // remove call on it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only by j(), from the context object. Every getter and setter reads its column numbers
     * from here, so j() must have run before any of them.
     */
    private EventDateColumnInfo columnInfo;
    /**
     * Created by j() as well, and holds the row this proxy reads and writes. It stays null until
     * j() runs, which is why j() returns early once it is set.
     */
    private ProxyState<Item> proxyState;
    /**
     * Wrappers for the three list columns, built lazily. Each list getter creates its wrapper on
     * first use and then returns the same instance, so every caller of a getter on one proxy
     * shares one RealmList.
     */
    private RealmList<CategoryBinding> categoryBindingsList;
    private RealmList<Person> personBindingsList;
    private RealmList<DataLink> linksList;

    /**
     * proxyState has no initializer, so this body only works if j() has already run on this
     * instance; otherwise the call throws NullPointerException.
     */
    EventDateRealmProxy() {
        proxyState.f();
    }

    /**
     * Fills columnInfo and proxyState from the object that BaseRealm.g returns, which is the same
     * source copyOrUpdate fills through objectContext. The early return makes repeated calls
     * harmless: the first call sets the state and later calls leave it untouched.
     */
    @Override
    public void j() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The column info comes from the context as the base ColumnInfo type and is cast here, so
        // a context prepared for another class fails with ClassCastException.
        this.columnInfo = (EventDateColumnInfo) context.c();

        // proxyState is assigned before the four values are passed in, one per call and in this
        // fixed order, from the same context that supplied the column info.
        this.proxyState = new ProxyState<Item>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        // Every getter first makes the proxyState.a().e() call, the same call that setters make on
        // their direct-write path. Only then does it read the row at the field's column and cast
        // the value to the Java field type.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }    }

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
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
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
    @SuppressWarnings("cast")
    public String getAlias() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.aliasIndex);
    }

    @Override
    public void setAlias(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.aliasIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.aliasIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.aliasIndex);
            } else {
                proxyState.b().a(columnInfo.aliasIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                row.b().a(columnInfo.nameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.b().a(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getOrderKey() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.orderKeyIndex);
    }

    @Override
    public void setOrderKey(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
                }
                row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            proxyState.b().a(columnInfo.orderKeyIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getDate() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.dateIndex);
    }

    @Override
    public void setDate(Date value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.dateIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.dateIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.dateIndex);
            } else {
                proxyState.b().a(columnInfo.dateIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getStartTime() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.startTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.startTimeIndex);
    }

    @Override
    public void setStartTime(Date value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.startTimeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.startTimeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.startTimeIndex);
            } else {
                proxyState.b().a(columnInfo.startTimeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getEndTime() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.endTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.endTimeIndex);
    }

    @Override
    public void setEndTime(Date value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.endTimeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.endTimeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.endTimeIndex);
            } else {
                proxyState.b().a(columnInfo.endTimeIndex, value);
            }
        }
    }

    @Override
    public boolean isFulltime() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.isFulltimeIndex);
    }

    @Override
    public void setFulltime(boolean value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.isFulltimeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.isFulltimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public PendingRecord getLocation() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.locationIndex)) {
            return null;
        }
        return (PendingRecord) proxyState.a().a(PendingRecord.class, proxyState.b().m(columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setLocation(PendingRecord value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (proxyState.d().contains("location")) {
                    return;
                }
                PendingRecord realm$value = value;
                if ((value != null) && !bo.c(value)) {
                    // an unmanaged value is added to this Realm first
                    realm$value = ((Realm) proxyState.a()).a(value);
                }
                final Row row = proxyState.b();
                if (realm$value == null) {
                    row.o(columnInfo.locationIndex);
                } else {
                    if (!bo.b(realm$value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // The Realms are compared with != on the instances, so a value held by another
                    // Realm instance is rejected even when its h() string is equal.
                    if (((RealmObjectProxy)realm$value).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The link stores the target's row number, read from the target proxy's own
                    // row.
                    row.b().b(columnInfo.locationIndex, row.c(), ((RealmObjectProxy) realm$value).h_().b().c(), true);
                }
            }
        } else {
            // Outside the e() phase no conversion takes place. A non-null value must already pass
            // both bo.c and bo.b, so a new PendingRecord built with new throws here instead of
            // being added.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.locationIndex);
                return;
            }
            if (!bo.c(value) || !bo.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.b().b(columnInfo.locationIndex, ((RealmObjectProxy) value).h_().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getCompany() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.companyIndex);
    }

    @Override
    public void setCompany(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.companyIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.companyIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.companyIndex);
            } else {
                proxyState.b().a(columnInfo.companyIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getInfoText() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.infoTextIndex);
    }

    @Override
    public void setInfoText(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.infoTextIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.infoTextIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.infoTextIndex);
            } else {
                proxyState.b().a(columnInfo.infoTextIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getTeaserText() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.teaserTextIndex);
    }

    @Override
    public void setTeaserText(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.teaserTextIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.teaserTextIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.teaserTextIndex);
            } else {
                proxyState.b().a(columnInfo.teaserTextIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getLogoUrl() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.logoUrlIndex);
    }

    @Override
    public void setLogoUrl(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.logoUrlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.logoUrlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.logoUrlIndex);
            } else {
                proxyState.b().a(columnInfo.logoUrlIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getWebRepresentationUrl() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.webRepresentationUrlIndex);
    }

    @Override
    public void setWebRepresentationUrl(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.webRepresentationUrlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.webRepresentationUrlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.webRepresentationUrlIndex);
            } else {
                proxyState.b().a(columnInfo.webRepresentationUrlIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Group getEvent() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.eventIndex)) {
            return null;
        }
        return (Group) proxyState.a().a(Group.class, proxyState.b().m(columnInfo.eventIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setEvent(Group value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (proxyState.d().contains("event")) {
                    return;
                }
                Group realm$value = value;
                if ((value != null) && !bo.c(value)) {
                    // an unmanaged value is added to this Realm first
                    realm$value = ((Realm) proxyState.a()).a(value);
                }
                final Row row = proxyState.b();
                if (realm$value == null) {
                    row.o(columnInfo.eventIndex);
                } else {
                    if (!bo.b(realm$value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy)realm$value).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.b().b(columnInfo.eventIndex, row.c(), ((RealmObjectProxy) realm$value).h_().b().c(), true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.eventIndex);
                return;
            }
            if (!bo.c(value) || !bo.b(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.b().b(columnInfo.eventIndex, ((RealmObjectProxy) value).h_().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<CategoryBinding> getCategoryBindings() {
        proxyState.a().e();
        // use the cached value if available
        if (categoryBindingsList != null) {
            return categoryBindingsList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.categoryBindingsIndex);
            categoryBindingsList = new RealmList<CategoryBinding>(CategoryBinding.class, linkView, proxyState.a());
            return categoryBindingsList;
        }
    }

    @Override
    public void setCategoryBindings(RealmList<CategoryBinding> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("categoryBindings")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<CategoryBinding> original = value;
                value = new RealmList<CategoryBinding>();
                for (Iterator<CategoryBinding> it = original.iterator(); it.hasNext(); ) {
                    CategoryBinding item = it.next();
                    if (item == null || bo.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // The stored list is cleared before the null test, so setCategoryBindings(null) leaves an
        // empty list rather than removing it. Elements are checked one by one as they are
        // appended. If the third of five fails, the list keeps the first two and the exception
        // propagates.
        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.categoryBindingsIndex);
        links.a();
        if (value == null) {
            return;
        }
        // Each element must pass bo.c and bo.b and belong to this proxy's Realm instance, and
        // links.b then appends its row number. Nothing removes duplicates, so a target given twice
        // appears twice.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(bo.c(linkedObject) && bo.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Person> getPersonBindings() {
        proxyState.a().e();
        // use the cached value if available
        if (personBindingsList != null) {
            return personBindingsList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.personBindingsIndex);
            personBindingsList = new RealmList<Person>(Person.class, linkView, proxyState.a());
            return personBindingsList;
        }
    }

    @Override
    public void setPersonBindings(RealmList<Person> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("personBindings")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Person> original = value;
                value = new RealmList<Person>();
                for (Iterator<Person> it = original.iterator(); it.hasNext(); ) {
                    Person item = it.next();
                    if (item == null || bo.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.personBindingsIndex);
        // Clearing comes before the null test here too, so null empties the stored person list.
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(bo.c(linkedObject) && bo.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<DataLink> getLinks() {
        proxyState.a().e();
        // use the cached value if available
        if (linksList != null) {
            return linksList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.linksIndex);
            linksList = new RealmList<DataLink>(DataLink.class, linkView, proxyState.a());
            return linksList;
        }
    }

    @Override
    public void setLinks(RealmList<DataLink> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("links")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<DataLink> original = value;
                value = new RealmList<DataLink>();
                for (Iterator<DataLink> it = original.iterator(); it.hasNext(); ) {
                    DataLink item = it.next();
                    if (item == null || bo.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.linksIndex);
        // Clearing comes before the null test here too, so null empties the stored links list.
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(bo.c(linkedObject) && bo.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Describes the 20 properties expected under the name "EventDate", in FIELD_NAMES order. For
     * scalar fields the three flags match validateTable. Only realmId has the first two set,
     * matching its primary key and index checks. The last flag is set exactly for realmId,
     * dataSources, confirmed, name, orderKey and isFulltime, the fields that validateTable rejects
     * when the column allows null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventDate");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("alias", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        builder.a("date", RealmFieldType.DATE, false, false, false);
        builder.a("startTime", RealmFieldType.DATE, false, false, false);
        builder.a("endTime", RealmFieldType.DATE, false, false, false);
        builder.a("isFulltime", RealmFieldType.BOOLEAN, false, false, true);
        // Link and list targets are named by schema class: Location, Event, CategoryBinding,
        // PersonBinding and Link. Several differ from the Java types the accessors use, which are
        // PendingRecord, Group, Person and DataLink. validateTable looks up these same names with
        // the class_ prefix.
        builder.a("location", RealmFieldType.OBJECT, "Location");
        builder.a("company", RealmFieldType.STRING, false, false, false);
        builder.a("infoText", RealmFieldType.STRING, false, false, false);
        builder.a("teaserText", RealmFieldType.STRING, false, false, false);
        builder.a("logoUrl", RealmFieldType.STRING, false, false, false);
        builder.a("webRepresentationUrl", RealmFieldType.STRING, false, false, false);
        builder.a("event", RealmFieldType.OBJECT, "Event");
        builder.a("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.a("personBindings", RealmFieldType.LIST, "PersonBinding");
        builder.a("links", RealmFieldType.LIST, "Link");
        return builder.a();
    }

    /**
     * Returns the single instance built at class load, not a fresh description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks the stored class_EventDate table against the expected layout and returns a new
     * EventDateColumnInfo when every check passes. Any mismatch throws
     * RealmMigrationNeededException naming the field. Checks run in a fixed order and stop at the
     * first failure, so only one problem is reported per call.
     */
    public static EventDateColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_EventDate")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'EventDate' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_EventDate");
        final long columnCount = table.c();
        // Fewer than 20 columns always fails. With 19 columns the message reads "expected 20 but
        // was 19". With 21 columns, allowExtraColumns true only logs and goes on, and false
        // throws. Extra columns still enter columnTypes, and the field checks simply never look
        // them up.
        if (columnCount != 20) {
            if (columnCount < 20) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 20 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 20 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 20 but was " + columnCount);
            }
        }
        // Maps each column's name to its RealmFieldType, so each field check is a map lookup. A
        // missing name and a wrong type produce different messages.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Column numbers are resolved here, before any per-field check, so the later null and link
        // tests on table use numbers found by name.
        final EventDateColumnInfo columnInfo = new EventDateColumnInfo(sharedRealm, table);

        // Check primary key - @PrimaryKey.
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
        // realmId must not allow null, and the test after it requires a search index on the
        // realmId column. Both conditions match the flags set for realmId in
        // createExpectedObjectSchemaInfo.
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
        // dataSources, confirmed and isFulltime are read as int and boolean, which have no null
        // value. A column that allows null therefore fails for each of them.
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
        if (!columnTypes.containsKey("alias")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'alias' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alias") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'alias' in existing Realm file.");
        }
        // For alias the test is reversed: the column must allow null, and a non-nullable alias
        // column fails. The same reversed test applies to date, startTime, endTime, company,
        // infoText, teaserText, logoUrl and webRepresentationUrl.
        if (!table.b(columnInfo.aliasIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'alias' is required. Either set @Required to field 'alias' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // name and orderKey follow the realmId rule rather than the alias rule, so a column that
        // allows null fails for either field.
        if (table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderKey")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'orderKey' in existing Realm file.");
        }
        if (table.b(columnInfo.orderKeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderKey' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'orderKey' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        if (!table.b(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("startTime")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'startTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Date' for field 'startTime' in existing Realm file.");
        }
        if (!table.b(columnInfo.startTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'startTime' is required. Either set @Required to field 'startTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("endTime")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'endTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Date' for field 'endTime' in existing Realm file.");
        }
        if (!table.b(columnInfo.endTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'endTime' is required. Either set @Required to field 'endTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isFulltime")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'isFulltime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFulltime") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'isFulltime' in existing Realm file.");
        }
        if (table.b(columnInfo.isFulltimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'isFulltime' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFulltime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A link field passes three tests: type OBJECT, a class_Location table present, and the
        // column's target table from table.f matching locationTable. The last failure message
        // quotes both table names.
        if (columnTypes.get("location") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Location' for field 'location'");
        }
        if (!sharedRealm.a("class_Location")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Location' for field 'location'");
        }
        Table locationTable = sharedRealm.b("class_Location");
        if (!table.f(columnInfo.locationIndex).a(locationTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'location': '" + table.f(columnInfo.locationIndex).j() + "' expected - was '" + locationTable.j() + "'");
        }
        if (!columnTypes.containsKey("company")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'company' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'company' in existing Realm file.");
        }
        if (!table.b(columnInfo.companyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'company' is required. Either set @Required to field 'company' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("infoText")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'infoText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("infoText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'infoText' in existing Realm file.");
        }
        if (!table.b(columnInfo.infoTextIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'infoText' is required. Either set @Required to field 'infoText' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("teaserText")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'teaserText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teaserText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'teaserText' in existing Realm file.");
        }
        if (!table.b(columnInfo.teaserTextIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'teaserText' is required. Either set @Required to field 'teaserText' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("logoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'logoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'logoUrl' in existing Realm file.");
        }
        if (!table.b(columnInfo.logoUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'logoUrl' is required. Either set @Required to field 'logoUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("webRepresentationUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'webRepresentationUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("webRepresentationUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'webRepresentationUrl' in existing Realm file.");
        }
        if (!table.b(columnInfo.webRepresentationUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'webRepresentationUrl' is required. Either set @Required to field 'webRepresentationUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("event")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'event' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The event link uses the same three tests as location, against class_Event.
        if (columnTypes.get("event") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Event' for field 'event'");
        }
        if (!sharedRealm.a("class_Event")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Event' for field 'event'");
        }
        Table eventTable = sharedRealm.b("class_Event");
        if (!table.f(columnInfo.eventIndex).a(eventTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'event': '" + table.f(columnInfo.eventIndex).j() + "' expected - was '" + eventTable.j() + "'");
        }
        // List fields use shorter messages but the same three steps: type LIST, target class
        // present, and the target table matching.
        if (!columnTypes.containsKey("categoryBindings")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'categoryBindings'");
        }
        if (columnTypes.get("categoryBindings") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'CategoryBinding' for field 'categoryBindings'");
        }
        if (!sharedRealm.a("class_CategoryBinding")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_CategoryBinding' for field 'categoryBindings'");
        }
        Table categoryBindingTable = sharedRealm.b("class_CategoryBinding");
        if (!table.f(columnInfo.categoryBindingsIndex).a(categoryBindingTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'categoryBindings': '" + table.f(columnInfo.categoryBindingsIndex).j() + "' expected - was '" + categoryBindingTable.j() + "'");
        }
        if (!columnTypes.containsKey("personBindings")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'personBindings'");
        }
        if (columnTypes.get("personBindings") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'PersonBinding' for field 'personBindings'");
        }
        if (!sharedRealm.a("class_PersonBinding")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_PersonBinding' for field 'personBindings'");
        }
        Table personBindingTable = sharedRealm.b("class_PersonBinding");
        if (!table.f(columnInfo.personBindingsIndex).a(personBindingTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'personBindings': '" + table.f(columnInfo.personBindingsIndex).j() + "' expected - was '" + personBindingTable.j() + "'");
        }
        if (!columnTypes.containsKey("links")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'links'");
        }
        if (columnTypes.get("links") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Link' for field 'links'");
        }
        if (!sharedRealm.a("class_Link")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Link' for field 'links'");
        }
        Table linkTable = sharedRealm.b("class_Link");
        if (!table.f(columnInfo.linksIndex).a(linkTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'links': '" + table.f(columnInfo.linksIndex).j() + "' expected - was '" + linkTable.j() + "'");
        }
        // This point is reached only after all 20 fields have passed. The returned column info is
        // the one built before the checks.
        return columnInfo;
    }

    /**
     * Returns the same table name that validateTable checks, which is the schema class name with
     * the class_ prefix.
     */
    public static String getTableName() {
        return "class_EventDate";
    }

    /**
     * Returns a managed counterpart of object in realm. The object itself comes back when it
     * already belongs to a Realm with an equal h() string, and a copy made earlier in this pass
     * comes back from cache. With update set and a row already holding the same realmId, that row
     * is overwritten through copyValues. Otherwise copy creates a new row.
     */
    public static Item copyOrUpdate(Realm realm, Item object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null) {
            // An object whose Realm's c field differs from realm.c is refused with
            // IllegalArgumentException before any other check.
            if (((RealmObjectProxy) object).h_().a().c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // cache is keyed by source object and shared by every nested copy in one pass, so an
        // object linked from several places is converted once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Item) cachedRealmObject;
        } else {
            Item realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(Item.class);
                long pkColumnIndex = table.d();
                String value = ((EventDateRealmProxyInterface) object).getRealmId();
                // A result of -1 means no row holds this realmId, and the update falls back to
                // creating a row.
                long rowIndex = table.a(pkColumnIndex, value);
                if (rowIndex != -1L) {
                    // The proxy is created between objectContext.a(...) and objectContext.f(). j()
                    // reads its state from BaseRealm.g, the same place objectContext came from.
                    // The finally block clears the context even if creating the proxy throws.
                    try {
                        objectContext.a(realm, table.g(rowIndex), realm.f_3.c(Item.class), false, Collections.<String>emptyList());
                        realmObject = new EventDateRealmProxy();
                        // The proxy goes into cache before its fields are copied, so a link chain
                        // that leads back to object finds this proxy instead of starting another
                        // update.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    canUpdate = false;
                }
            }

            // With update true and the key present, copyValues overwrites the found row. With
            // update true but the key absent, or with update false, copy makes a new row, and
            // update is still passed on to linked objects.
            if (canUpdate) {
                return copyValues(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    @SuppressWarnings("cast")
    public static Item copy(Realm realm, Item newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Item) cachedRealmObject;
        } else {
            Item realmObject = realm.a(Item.class, ((EventDateRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            EventDateRealmProxyInterface realmObjectSource = (EventDateRealmProxyInterface) newObject;
            EventDateRealmProxyInterface realmObjectCopy = (EventDateRealmProxyInterface) realmObject;

            // setName and setOrderKey reject null, so a source with a null name or orderKey can
            // end the copy with IllegalArgumentException after the row was already created.
            realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
            realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
            realmObjectCopy.setAlias(realmObjectSource.getAlias());
            realmObjectCopy.setName(realmObjectSource.getName());
            realmObjectCopy.setOrderKey(realmObjectSource.getOrderKey());
            realmObjectCopy.setDate(realmObjectSource.getDate());
            realmObjectCopy.setStartTime(realmObjectSource.getStartTime());
            realmObjectCopy.setEndTime(realmObjectSource.getEndTime());
            realmObjectCopy.setFulltime(realmObjectSource.isFulltime());

            // A link target already converted in this pass is taken from cache. Otherwise
            // LocationRealmProxy.copyOrUpdate converts it with the same update flag.
            PendingRecord locationObj = realmObjectSource.getLocation();
            if (locationObj == null) {
                realmObjectCopy.setLocation(null);
            } else {
                PendingRecord cachelocation = (PendingRecord) cache.get(locationObj);
                if (cachelocation != null) {
                    realmObjectCopy.setLocation(cachelocation);
                } else {
                    realmObjectCopy.setLocation(LocationRealmProxy.copyOrUpdate(realm, locationObj, update, cache));
                }
            }

            realmObjectCopy.setCompany(realmObjectSource.getCompany());
            realmObjectCopy.setInfoText(realmObjectSource.getInfoText());
            realmObjectCopy.setTeaserText(realmObjectSource.getTeaserText());
            realmObjectCopy.setLogoUrl(realmObjectSource.getLogoUrl());
            realmObjectCopy.setWebRepresentationUrl(realmObjectSource.getWebRepresentationUrl());

            // The event link is handled like location and recurses through
            // EventRealmProxy.copyOrUpdate.
            Group eventObj = realmObjectSource.getEvent();
            if (eventObj == null) {
                realmObjectCopy.setEvent(null);
            } else {
                Group cacheevent = (Group) cache.get(eventObj);
                if (cacheevent != null) {
                    realmObjectCopy.setEvent(cacheevent);
                } else {
                    realmObjectCopy.setEvent(EventRealmProxy.copyOrUpdate(realm, eventObj, update, cache));
                }
            }

            // Entries are appended to the new row's list without clearing it first, which works
            // because the row was just created. A null source list is skipped, leaving the list
            // empty.
            RealmList<CategoryBinding> categoryBindingsList = realmObjectSource.getCategoryBindings();
            if (categoryBindingsList != null) {
                RealmList<CategoryBinding> categoryBindingsRealmList = realmObjectCopy.getCategoryBindings();
                for (int i = 0; i < categoryBindingsList.size(); i++) {
                    CategoryBinding categoryBindingsItem = categoryBindingsList.b(i);
                    CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                    if (cachecategoryBindings != null) {
                        categoryBindingsRealmList.a(cachecategoryBindings);
                    } else {
                        categoryBindingsRealmList.a(CategoryBindingRealmProxy.copyOrUpdate(realm, categoryBindingsItem, update, cache));
                    }
                }
            }

            // personBindings entries are converted through PersonBindingRealmProxy, in the same
            // way as categoryBindings.
            RealmList<Person> personBindingsList = realmObjectSource.getPersonBindings();
            if (personBindingsList != null) {
                RealmList<Person> personBindingsRealmList = realmObjectCopy.getPersonBindings();
                for (int i = 0; i < personBindingsList.size(); i++) {
                    Person personBindingsItem = personBindingsList.b(i);
                    Person cachepersonBindings = (Person) cache.get(personBindingsItem);
                    if (cachepersonBindings != null) {
                        personBindingsRealmList.a(cachepersonBindings);
                    } else {
                        personBindingsRealmList.a(PersonBindingRealmProxy.copyOrUpdate(realm, personBindingsItem, update, cache));
                    }
                }
            }

            // links entries are converted through LinkRealmProxy, in the same way as
            // categoryBindings.
            RealmList<DataLink> linksList = realmObjectSource.getLinks();
            if (linksList != null) {
                RealmList<DataLink> linksRealmList = realmObjectCopy.getLinks();
                for (int i = 0; i < linksList.size(); i++) {
                    DataLink linksItem = linksList.b(i);
                    DataLink cachelinks = (DataLink) cache.get(linksItem);
                    if (cachelinks != null) {
                        linksRealmList.a(cachelinks);
                    } else {
                        linksRealmList.a(LinkRealmProxy.copyOrUpdate(realm, linksItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes one object straight to the table through native calls without creating a proxy, and
     * returns its row number. An object that already belongs to a Realm with an equal h() string
     * is not written; its existing row number is returned as is.
     */
    public static long insert(Realm realm, Item object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Item.class);
        long tableNativePtr = table.getNativePtr();
        EventDateColumnInfo columnInfo = (EventDateColumnInfo) realm.f_3.c(Item.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((EventDateRealmProxyInterface) object).getRealmId();
        long rowIndex = -1;
        // A null realmId skips the lookup, so rowIndex stays -1 and OsObject.b receives null. When
        // a row with the key exists, the key goes to Table.a and no new row is made.
        // insertOrUpdate differs here by reusing the row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row number is cached before any field is written, so a nested insert that reaches
        // this object again returns the cached number instead of inserting it twice.
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventDateRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventDateRealmProxyInterface) object).isConfirmed(), false);

        // Only non-null values are written. A null alias, date, company or other nullable value
        // leaves that cell as the row already had it.
        String realmsetAlias = ((EventDateRealmProxyInterface) object).getAlias();
        if (realmsetAlias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmsetAlias, false);
        }

        String realmsetName = ((EventDateRealmProxyInterface) object).getName();
        if (realmsetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmsetName, false);
        }

        String realmsetOrderKey = ((EventDateRealmProxyInterface) object).getOrderKey();
        if (realmsetOrderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmsetOrderKey, false);
        }

        Date date = ((EventDateRealmProxyInterface) object).getDate();
        if (date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, date.getTime(), false);
        }
        Date startTime = ((EventDateRealmProxyInterface) object).getStartTime();
        if (startTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, startTime.getTime(), false);
        }
        Date endTime = ((EventDateRealmProxyInterface) object).getEndTime();
        if (endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, endTime.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFulltimeIndex, rowIndex, ((EventDateRealmProxyInterface) object).isFulltime(), false);

        // A linked object not yet in cache is inserted first, and its row number is then stored as
        // the link. A null link is not written at all.
        PendingRecord locationObj = ((EventDateRealmProxyInterface) object).getLocation();
        if (locationObj != null) {
            Long cacheLocation = cache.get(locationObj);
            if (cacheLocation == null) {
                cacheLocation = LocationRealmProxy.insert(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheLocation, false);
        }

        String realmsetCompany = ((EventDateRealmProxyInterface) object).getCompany();
        if (realmsetCompany != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmsetCompany, false);
        }

        String realmsetInfoText = ((EventDateRealmProxyInterface) object).getInfoText();
        if (realmsetInfoText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmsetInfoText, false);
        }

        String realmsetTeaserText = ((EventDateRealmProxyInterface) object).getTeaserText();
        if (realmsetTeaserText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmsetTeaserText, false);
        }

        String realmsetLogoUrl = ((EventDateRealmProxyInterface) object).getLogoUrl();
        if (realmsetLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmsetLogoUrl, false);
        }

        String realmsetWebRepresentationUrl = ((EventDateRealmProxyInterface) object).getWebRepresentationUrl();
        if (realmsetWebRepresentationUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmsetWebRepresentationUrl, false);
        }

        Group eventObj = ((EventDateRealmProxyInterface) object).getEvent();
        if (eventObj != null) {
            Long cacheEvent = cache.get(eventObj);
            if (cacheEvent == null) {
                cacheEvent = EventRealmProxy.insert(realm, eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cacheEvent, false);
        }

        // List entries are appended in source order to the row's link list without clearing it.
        // Each element not yet cached is inserted recursively.
        RealmList<CategoryBinding> categoryBindingsList = ((EventDateRealmProxyInterface) object).getCategoryBindings();
        if (categoryBindingsList != null) {
            long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
            for (Iterator<CategoryBinding> it = categoryBindingsList.iterator(); it.hasNext(); ) {
                CategoryBinding categoryBindingsItem = it.next();
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.insert(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheItemIndexcategoryBindings);
            }
        }

        RealmList<Person> personBindingsList = ((EventDateRealmProxyInterface) object).getPersonBindings();
        if (personBindingsList != null) {
            long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
            for (Iterator<Person> it = personBindingsList.iterator(); it.hasNext(); ) {
                Person personBindingsItem = it.next();
                Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                if (cacheItemIndexpersonBindings == null) {
                    cacheItemIndexpersonBindings = PersonBindingRealmProxy.insert(realm, personBindingsItem, cache);
                }
                LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cacheItemIndexpersonBindings);
            }
        }

        RealmList<DataLink> linksList = ((EventDateRealmProxyInterface) object).getLinks();
        if (linksList != null) {
            long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
            for (Iterator<DataLink> it = linksList.iterator(); it.hasNext(); ) {
                DataLink linksItem = it.next();
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = LinkRealmProxy.insert(realm, linksItem, cache);
                }
                LinkView.nativeAdd(linksNativeLinkViewPtr, cacheItemIndexlinks);
            }
        }
        return rowIndex;
    }

    /**
     * Performs the same per-object writes as insert, but looks up the table, column info and key
     * column once for the whole iterator. Objects already in cache are skipped, so an object
     * repeated in the iterator, or written by an earlier nested insert, is stored once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Item.class);
        long tableNativePtr = table.getNativePtr();
        EventDateColumnInfo columnInfo = (EventDateColumnInfo) realm.f_3.c(Item.class);
        long pkColumnIndex = table.d();
        Item object = null;
        while (objects.hasNext()) {
            object = (Item) objects.next();
            if(!cache.containsKey(object)) {
                // An object already held by a Realm with an equal h() string only has its row
                // number recorded, so later links to it resolve without a write.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1;
                String primaryKeyValue = ((EventDateRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventDateRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventDateRealmProxyInterface) object).isConfirmed(), false);
                String realmsetAlias = ((EventDateRealmProxyInterface) object).getAlias();
                if (realmsetAlias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmsetAlias, false);
                }
                String realmsetName = ((EventDateRealmProxyInterface) object).getName();
                if (realmsetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmsetName, false);
                }
                String realmsetOrderKey = ((EventDateRealmProxyInterface) object).getOrderKey();
                if (realmsetOrderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmsetOrderKey, false);
                }
                Date date = ((EventDateRealmProxyInterface) object).getDate();
                if (date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, date.getTime(), false);
                }
                Date startTime = ((EventDateRealmProxyInterface) object).getStartTime();
                if (startTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, startTime.getTime(), false);
                }
                Date endTime = ((EventDateRealmProxyInterface) object).getEndTime();
                if (endTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, endTime.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFulltimeIndex, rowIndex, ((EventDateRealmProxyInterface) object).isFulltime(), false);

                PendingRecord locationObj = ((EventDateRealmProxyInterface) object).getLocation();
                if (locationObj != null) {
                    Long cachelocation = cache.get(locationObj);
                    if (cachelocation == null) {
                        cachelocation = LocationRealmProxy.insert(realm, locationObj, cache);
                    }
                    // Here the link is set through table.b rather than through Table.nativeSetLink
                    // as in insert.
                    table.b(columnInfo.locationIndex, rowIndex, cachelocation, false);
                }

                String realmsetCompany = ((EventDateRealmProxyInterface) object).getCompany();
                if (realmsetCompany != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmsetCompany, false);
                }
                String realmsetInfoText = ((EventDateRealmProxyInterface) object).getInfoText();
                if (realmsetInfoText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmsetInfoText, false);
                }
                String realmsetTeaserText = ((EventDateRealmProxyInterface) object).getTeaserText();
                if (realmsetTeaserText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmsetTeaserText, false);
                }
                String realmsetLogoUrl = ((EventDateRealmProxyInterface) object).getLogoUrl();
                if (realmsetLogoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmsetLogoUrl, false);
                }
                String realmsetWebRepresentationUrl = ((EventDateRealmProxyInterface) object).getWebRepresentationUrl();
                if (realmsetWebRepresentationUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmsetWebRepresentationUrl, false);
                }

                Group eventObj = ((EventDateRealmProxyInterface) object).getEvent();
                if (eventObj != null) {
                    Long cacheevent = cache.get(eventObj);
                    if (cacheevent == null) {
                        cacheevent = EventRealmProxy.insert(realm, eventObj, cache);
                    }
                    table.b(columnInfo.eventIndex, rowIndex, cacheevent, false);
                }

                RealmList<CategoryBinding> categoryBindingsList = ((EventDateRealmProxyInterface) object).getCategoryBindings();
                if (categoryBindingsList != null) {
                    long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                    for (Iterator<CategoryBinding> it = categoryBindingsList.iterator(); it.hasNext(); ) {
                        CategoryBinding categoryBindingsItem = it.next();
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.insert(realm, categoryBindingsItem, cache);
                        }
                        LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheItemIndexcategoryBindings);
                    }
                }

                RealmList<Person> personBindingsList = ((EventDateRealmProxyInterface) object).getPersonBindings();
                if (personBindingsList != null) {
                    long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
                    for (Iterator<Person> it = personBindingsList.iterator(); it.hasNext(); ) {
                        Person personBindingsItem = it.next();
                        Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                        if (cacheItemIndexpersonBindings == null) {
                            cacheItemIndexpersonBindings = PersonBindingRealmProxy.insert(realm, personBindingsItem, cache);
                        }
                        LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cacheItemIndexpersonBindings);
                    }
                }

                RealmList<DataLink> linksList = ((EventDateRealmProxyInterface) object).getLinks();
                if (linksList != null) {
                    long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                    for (Iterator<DataLink> it = linksList.iterator(); it.hasNext(); ) {
                        DataLink linksItem = it.next();
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = LinkRealmProxy.insert(realm, linksItem, cache);
                        }
                        LinkView.nativeAdd(linksNativeLinkViewPtr, cacheItemIndexlinks);
                    }
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same key is reused and every column
     * is overwritten. Null values are written as nulls, null links are cleared, and each list is
     * emptied before it is refilled. Linked objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Item object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Item.class);
        long tableNativePtr = table.getNativePtr();
        EventDateColumnInfo columnInfo = (EventDateColumnInfo) realm.f_3.c(Item.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((EventDateRealmProxyInterface) object).getRealmId();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When the key is found, its row is kept. The key check that insert makes on this case is
        // absent.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventDateRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventDateRealmProxyInterface) object).isConfirmed(), false);

        String realmsetAlias = ((EventDateRealmProxyInterface) object).getAlias();
        if (realmsetAlias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmsetAlias, false);
        } else {
            // A null source value clears the cell, unlike insert, which leaves the cell untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
        }

        String realmsetName = ((EventDateRealmProxyInterface) object).getName();
        if (realmsetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmsetName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        String realmsetOrderKey = ((EventDateRealmProxyInterface) object).getOrderKey();
        if (realmsetOrderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmsetOrderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }

        Date date = ((EventDateRealmProxyInterface) object).getDate();
        if (date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Date startTime = ((EventDateRealmProxyInterface) object).getStartTime();
        if (startTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, startTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        Date endTime = ((EventDateRealmProxyInterface) object).getEndTime();
        if (endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, endTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFulltimeIndex, rowIndex, ((EventDateRealmProxyInterface) object).isFulltime(), false);

        PendingRecord locationObj = ((EventDateRealmProxyInterface) object).getLocation();
        if (locationObj != null) {
            Long cacheLocation = cache.get(locationObj);
            if (cacheLocation == null) {
                cacheLocation = LocationRealmProxy.insertOrUpdate(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheLocation, false);
        } else {
            // A null source link clears any link the row held before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
        }

        String realmsetCompany = ((EventDateRealmProxyInterface) object).getCompany();
        if (realmsetCompany != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmsetCompany, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
        }

        String realmsetInfoText = ((EventDateRealmProxyInterface) object).getInfoText();
        if (realmsetInfoText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmsetInfoText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
        }

        String realmsetTeaserText = ((EventDateRealmProxyInterface) object).getTeaserText();
        if (realmsetTeaserText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmsetTeaserText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, false);
        }

        String realmsetLogoUrl = ((EventDateRealmProxyInterface) object).getLogoUrl();
        if (realmsetLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmsetLogoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
        }

        String realmsetWebRepresentationUrl = ((EventDateRealmProxyInterface) object).getWebRepresentationUrl();
        if (realmsetWebRepresentationUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmsetWebRepresentationUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, false);
        }

        Group eventObj = ((EventDateRealmProxyInterface) object).getEvent();
        if (eventObj != null) {
            Long cacheEvent = cache.get(eventObj);
            if (cacheEvent == null) {
                cacheEvent = EventRealmProxy.insertOrUpdate(realm, eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cacheEvent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventIndex, rowIndex);
        }

        // The list is cleared even when the source list is null, so a null source list leaves an
        // empty list. For example, a stored list of 3 entries and a source list of 2 give 2
        // entries afterwards.
        long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
        LinkView.nativeClear(categoryBindingsNativeLinkViewPtr);
        RealmList<CategoryBinding> categoryBindingsList = ((EventDateRealmProxyInterface) object).getCategoryBindings();
        if (categoryBindingsList != null) {
            for (Iterator<CategoryBinding> it = categoryBindingsList.iterator(); it.hasNext(); ) {
                CategoryBinding categoryBindingsItem = it.next();
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.insertOrUpdate(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheItemIndexcategoryBindings);
            }
        }

        long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
        LinkView.nativeClear(personBindingsNativeLinkViewPtr);
        RealmList<Person> personBindingsList = ((EventDateRealmProxyInterface) object).getPersonBindings();
        if (personBindingsList != null) {
            for (Iterator<Person> it = personBindingsList.iterator(); it.hasNext(); ) {
                Person personBindingsItem = it.next();
                Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                if (cacheItemIndexpersonBindings == null) {
                    cacheItemIndexpersonBindings = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingsItem, cache);
                }
                LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cacheItemIndexpersonBindings);
            }
        }

        long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
        LinkView.nativeClear(linksNativeLinkViewPtr);
        RealmList<DataLink> linksList = ((EventDateRealmProxyInterface) object).getLinks();
        if (linksList != null) {
            for (Iterator<DataLink> it = linksList.iterator(); it.hasNext(); ) {
                DataLink linksItem = it.next();
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = LinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                }
                LinkView.nativeAdd(linksNativeLinkViewPtr, cacheItemIndexlinks);
            }
        }

        return rowIndex;
    }

    /**
     * Combines the loop of insertList with the overwrite rules of insertOrUpdate. Objects already
     * in cache are skipped, and an object held by a Realm with an equal h() string only has its
     * row number recorded.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Item.class);
        long tableNativePtr = table.getNativePtr();
        EventDateColumnInfo columnInfo = (EventDateColumnInfo) realm.f_3.c(Item.class);
        long pkColumnIndex = table.d();
        Item object = null;
        while (objects.hasNext()) {
            object = (Item) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1;
                String primaryKeyValue = ((EventDateRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventDateRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventDateRealmProxyInterface) object).isConfirmed(), false);
                String realmsetAlias = ((EventDateRealmProxyInterface) object).getAlias();
                if (realmsetAlias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmsetAlias, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
                }
                String realmsetName = ((EventDateRealmProxyInterface) object).getName();
                if (realmsetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmsetName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmsetOrderKey = ((EventDateRealmProxyInterface) object).getOrderKey();
                if (realmsetOrderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmsetOrderKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
                }
                Date date = ((EventDateRealmProxyInterface) object).getDate();
                if (date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                Date startTime = ((EventDateRealmProxyInterface) object).getStartTime();
                if (startTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, startTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                Date endTime = ((EventDateRealmProxyInterface) object).getEndTime();
                if (endTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, endTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFulltimeIndex, rowIndex, ((EventDateRealmProxyInterface) object).isFulltime(), false);

                PendingRecord locationObj = ((EventDateRealmProxyInterface) object).getLocation();
                if (locationObj != null) {
                    Long cachelocation = cache.get(locationObj);
                    if (cachelocation == null) {
                        cachelocation = LocationRealmProxy.insertOrUpdate(realm, locationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachelocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
                }

                String realmsetCompany = ((EventDateRealmProxyInterface) object).getCompany();
                if (realmsetCompany != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmsetCompany, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
                }
                String realmsetInfoText = ((EventDateRealmProxyInterface) object).getInfoText();
                if (realmsetInfoText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmsetInfoText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
                }
                String realmsetTeaserText = ((EventDateRealmProxyInterface) object).getTeaserText();
                if (realmsetTeaserText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmsetTeaserText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, false);
                }
                String realmsetLogoUrl = ((EventDateRealmProxyInterface) object).getLogoUrl();
                if (realmsetLogoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmsetLogoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
                }
                String realmsetWebRepresentationUrl = ((EventDateRealmProxyInterface) object).getWebRepresentationUrl();
                if (realmsetWebRepresentationUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmsetWebRepresentationUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, false);
                }

                Group eventObj = ((EventDateRealmProxyInterface) object).getEvent();
                if (eventObj != null) {
                    Long cacheevent = cache.get(eventObj);
                    if (cacheevent == null) {
                        cacheevent = EventRealmProxy.insertOrUpdate(realm, eventObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cacheevent, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.eventIndex, rowIndex);
                }

                long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                LinkView.nativeClear(categoryBindingsNativeLinkViewPtr);
                RealmList<CategoryBinding> categoryBindingsList = ((EventDateRealmProxyInterface) object).getCategoryBindings();
                if (categoryBindingsList != null) {
                    for (Iterator<CategoryBinding> it = categoryBindingsList.iterator(); it.hasNext(); ) {
                        CategoryBinding categoryBindingsItem = it.next();
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.insertOrUpdate(realm, categoryBindingsItem, cache);
                        }
                        LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheItemIndexcategoryBindings);
                    }
                }

                long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
                LinkView.nativeClear(personBindingsNativeLinkViewPtr);
                RealmList<Person> personBindingsList = ((EventDateRealmProxyInterface) object).getPersonBindings();
                if (personBindingsList != null) {
                    for (Iterator<Person> it = personBindingsList.iterator(); it.hasNext(); ) {
                        Person personBindingsItem = it.next();
                        Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                        if (cacheItemIndexpersonBindings == null) {
                            cacheItemIndexpersonBindings = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingsItem, cache);
                        }
                        LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cacheItemIndexpersonBindings);
                    }
                }

                long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                LinkView.nativeClear(linksNativeLinkViewPtr);
                RealmList<DataLink> linksList = ((EventDateRealmProxyInterface) object).getLinks();
                if (linksList != null) {
                    for (Iterator<DataLink> it = linksList.iterator(); it.hasNext(); ) {
                        DataLink linksItem = it.next();
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = LinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                        }
                        LinkView.nativeAdd(linksNativeLinkViewPtr, cacheItemIndexlinks);
                    }
                }
            }
        }
    }

    /**
     * Builds a plain Item holding the values of realmObject and follows links and lists down to
     * maxDepth. cache maps each managed object to its plain copy and the depth at which the copy
     * was filled, so a shared target becomes one shared copy and cycles end.
     */
    public static Item createDetachedCopy(Item realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Take maxDepth 1 as an example. The root at depth 0 has its links copied at depth 1. An
        // EventDate reached at depth 1 asks for its links at depth 2 and gets null, and its lists
        // are set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        Item unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            // The new copy is put in cache before it is filled, so a cycle back to realmObject
            // returns this same object instead of recursing.
            unmanagedObject = new Item();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // An entry first filled at the same or a smaller depth is returned as it is, with
                // no refill.
                return (Item) cachedObject.b;
            } else {
                unmanagedObject = (Item) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        EventDateRealmProxyInterface unmanagedCopy = (EventDateRealmProxyInterface) unmanagedObject;
        EventDateRealmProxyInterface realmSource = (EventDateRealmProxyInterface) realmObject;
        // realmId is copied here, unlike copyValues, because the plain object has no row that
        // already carries the key.
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.isConfirmed());
        unmanagedCopy.setAlias(realmSource.getAlias());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setOrderKey(realmSource.getOrderKey());
        unmanagedCopy.setDate(realmSource.getDate());
        unmanagedCopy.setStartTime(realmSource.getStartTime());
        unmanagedCopy.setEndTime(realmSource.getEndTime());
        unmanagedCopy.setFulltime(realmSource.isFulltime());

        // Deep copy of location
        unmanagedCopy.setLocation(LocationRealmProxy.createDetachedCopy(realmSource.getLocation(), (currentDepth + 1), maxDepth, cache));
        unmanagedCopy.setCompany(realmSource.getCompany());
        unmanagedCopy.setInfoText(realmSource.getInfoText());
        unmanagedCopy.setTeaserText(realmSource.getTeaserText());
        unmanagedCopy.setLogoUrl(realmSource.getLogoUrl());
        unmanagedCopy.setWebRepresentationUrl(realmSource.getWebRepresentationUrl());

        // Deep copy of event
        unmanagedCopy.setEvent(EventRealmProxy.createDetachedCopy(realmSource.getEvent(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of categoryBindings
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty. An empty list
            // therefore means the source list really had no entries.
            unmanagedCopy.setCategoryBindings(null);
        } else {
            RealmList<CategoryBinding> managedcategoryBindingsList = realmSource.getCategoryBindings();
            RealmList<CategoryBinding> unmanagedcategoryBindingsList = new RealmList<CategoryBinding>();
            // This branch runs only when currentDepth is below maxDepth, so nextDepth never
            // exceeds maxDepth and every element is copied rather than cut off.
            unmanagedCopy.setCategoryBindings(unmanagedcategoryBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = CategoryBindingRealmProxy.createDetachedCopy(managedcategoryBindingsList.b(i), nextDepth, maxDepth, cache);
                unmanagedcategoryBindingsList.a(item);
            }
        }

        // Deep copy of personBindings
        if (currentDepth == maxDepth) {
            // personBindings follow the same depth rule as categoryBindings, with elements copied
            // through PersonBindingRealmProxy.
            unmanagedCopy.setPersonBindings(null);
        } else {
            RealmList<Person> managedpersonBindingsList = realmSource.getPersonBindings();
            RealmList<Person> unmanagedpersonBindingsList = new RealmList<Person>();
            unmanagedCopy.setPersonBindings(unmanagedpersonBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonBindingsList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonBindingRealmProxy.createDetachedCopy(managedpersonBindingsList.b(i), nextDepth, maxDepth, cache);
                unmanagedpersonBindingsList.a(item);
            }
        }

        // Deep copy of links
        if (currentDepth == maxDepth) {
            // links follow the same depth rule as categoryBindings, with elements copied through
            // LinkRealmProxy.
            unmanagedCopy.setLinks(null);
        } else {
            RealmList<DataLink> managedlinksList = realmSource.getLinks();
            RealmList<DataLink> unmanagedlinksList = new RealmList<DataLink>();
            unmanagedCopy.setLinks(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                DataLink item = LinkRealmProxy.createDetachedCopy(managedlinksList.b(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.a(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the fields of the existing managed row realmObject with those of newObject and
     * returns realmObject. realmId is not written, because the row was found by that key. Links
     * and list elements go through copyOrUpdate with update set to true.
     */
    static Item copyValues(Realm realm, Item realmObject, Item newObject, Map<RealmModel, RealmObjectProxy> cache) {
        EventDateRealmProxyInterface realmObjectTarget = (EventDateRealmProxyInterface) realmObject;
        EventDateRealmProxyInterface realmObjectSource = (EventDateRealmProxyInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setAlias(realmObjectSource.getAlias());
        realmObjectTarget.setName(realmObjectSource.getName());
        realmObjectTarget.setOrderKey(realmObjectSource.getOrderKey());
        realmObjectTarget.setDate(realmObjectSource.getDate());
        realmObjectTarget.setStartTime(realmObjectSource.getStartTime());
        realmObjectTarget.setEndTime(realmObjectSource.getEndTime());
        realmObjectTarget.setFulltime(realmObjectSource.isFulltime());

        // A null source link clears the target link. Otherwise the cached copy or a fresh
        // copyOrUpdate result is stored.
        PendingRecord locationObj = realmObjectSource.getLocation();
        if (locationObj == null) {
            realmObjectTarget.setLocation(null);
        } else {
            PendingRecord cachelocation = (PendingRecord) cache.get(locationObj);
            if (cachelocation != null) {
                realmObjectTarget.setLocation((PendingRecord) cachelocation);
            } else {
                realmObjectTarget.setLocation(LocationRealmProxy.copyOrUpdate(realm, locationObj, true, cache));
            }
        }

        realmObjectTarget.setCompany(realmObjectSource.getCompany());
        realmObjectTarget.setInfoText(realmObjectSource.getInfoText());
        realmObjectTarget.setTeaserText(realmObjectSource.getTeaserText());
        realmObjectTarget.setLogoUrl(realmObjectSource.getLogoUrl());
        realmObjectTarget.setWebRepresentationUrl(realmObjectSource.getWebRepresentationUrl());

        Group eventObj = realmObjectSource.getEvent();
        if (eventObj == null) {
            realmObjectTarget.setEvent(null);
        } else {
            Group cacheevent = (Group) cache.get(eventObj);
            if (cacheevent != null) {
                realmObjectTarget.setEvent((Group) cacheevent);
            } else {
                realmObjectTarget.setEvent(EventRealmProxy.copyOrUpdate(realm, eventObj, true, cache));
            }
        }

        RealmList<CategoryBinding> categoryBindingsList = realmObjectSource.getCategoryBindings();
        RealmList<CategoryBinding> categoryBindingsRealmList = realmObjectTarget.getCategoryBindings();
        // The stored entries are dropped first. A target with 4 entries and a source with 1 ends
        // with 1, and a null source list leaves the target list empty.
        categoryBindingsRealmList.clear();
        if (categoryBindingsList != null) {
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.b(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsRealmList.a(cachecategoryBindings);
                } else {
                    categoryBindingsRealmList.a(CategoryBindingRealmProxy.copyOrUpdate(realm, categoryBindingsItem, true, cache));
                }
            }
        }

        RealmList<Person> personBindingsList = realmObjectSource.getPersonBindings();
        RealmList<Person> personBindingsRealmList = realmObjectTarget.getPersonBindings();
        personBindingsRealmList.clear();
        if (personBindingsList != null) {
            for (int i = 0; i < personBindingsList.size(); i++) {
                Person personBindingsItem = personBindingsList.b(i);
                Person cachepersonBindings = (Person) cache.get(personBindingsItem);
                if (cachepersonBindings != null) {
                    personBindingsRealmList.a(cachepersonBindings);
                } else {
                    personBindingsRealmList.a(PersonBindingRealmProxy.copyOrUpdate(realm, personBindingsItem, true, cache));
                }
            }
        }

        RealmList<DataLink> linksList = realmObjectSource.getLinks();
        RealmList<DataLink> linksRealmList = realmObjectTarget.getLinks();
        linksRealmList.clear();
        if (linksList != null) {
            for (int i = 0; i < linksList.size(); i++) {
                DataLink linksItem = linksList.b(i);
                DataLink cachelinks = (DataLink) cache.get(linksItem);
                if (cachelinks != null) {
                    linksRealmList.a(cachelinks);
                } else {
                    linksRealmList.a(LinkRealmProxy.copyOrUpdate(realm, linksItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        if (!bo.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventDate = proxy[");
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
        stringBuilder.append("{alias:");
        stringBuilder.append(getAlias() != null ? getAlias() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderKey:");
        stringBuilder.append(getOrderKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(getStartTime() != null ? getStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(getEndTime() != null ? getEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFulltime:");
        stringBuilder.append(isFulltime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // The link is printed as the schema class name Location, not as the Java type
        // PendingRecord.
        stringBuilder.append(getLocation() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(getCompany() != null ? getCompany() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{infoText:");
        stringBuilder.append(getInfoText() != null ? getInfoText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teaserText:");
        stringBuilder.append(getTeaserText() != null ? getTeaserText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrl:");
        stringBuilder.append(getLogoUrl() != null ? getLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webRepresentationUrl:");
        stringBuilder.append(getWebRepresentationUrl() != null ? getWebRepresentationUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event:");
        stringBuilder.append(getEvent() != null ? "Event" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryBindings:");
        stringBuilder.append("RealmList<CategoryBinding>[").append(getCategoryBindings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personBindings:");
        stringBuilder.append("RealmList<PersonBinding>[").append(getPersonBindings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<Link>[").append(getLinks().size()).append("]");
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
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row number into an int. Row 5 gives 5, while row 4294967297 gives 0,
        // because its high and low words are both 1 and cancel out.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class test uses getClass(), so a plain Item is never equal to this proxy, even with
        // matching values.
        if (o == null || getClass() != o.getClass()) return false;

        EventDateRealmProxy aEventDate = (EventDateRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aEventDate.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aEventDate.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aEventDate.proxyState.b().c()) return false;

        return true;
    }

}
