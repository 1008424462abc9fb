/*
 * Maps the Event model onto rows of the class_Event table. EventColumnInfo resolves the column
 * index of each of the 18 fields by name. Each proxy instance's getters and setters read and write
 * its own row through proxyState and those shared indexes. The static methods check an existing
 * table against the expected layout, copy, insert or update unmanaged Event graphs, and build
 * unmanaged detached copies to a chosen depth. The copy and insert paths pass a cache map from
 * source objects to results along every recursive call, so an object reached twice, even through a
 * cycle, maps to one result. The field lists in EventColumnInfo, FIELD_NAMES,
 * createExpectedObjectSchema and validateTable must stay in step.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.Location;
import de.elmenex.messeapp.core.realm.link.Link;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Overrides every Event accessor so that values come from the database row reached through
 * proxyState rather than from Java fields. Apart from columnInfo and proxyState, the instance
 * fields only cache the four RealmList wrappers handed out by the list getters.
 */
public class EventRealmProxy extends Event
        implements RealmObjectProxy, EventRealmProxyInterface {

    /**
     * Holds, for one table, the column index of each of the 18 Event fields. The indexes are
     * resolved by field name through addColumnDetails, so the mapping stays correct even if the
     * table's columns sit in another order than the fields here. One instance serves all proxies
     * of a table.
     */
    static final class EventColumnInfo extends ColumnInfo {
        /**
         * Each long below is a column position in class_Event, not a row index. realmIdIndex is
         * the primary key column, locationIndex points at an object-link column, and the four list
         * indexes point at link-list columns, as createExpectedObjectSchema declares.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long aliasIndex;
        long nameIndex;
        long orderKeyIndex;
        long startDateIndex;
        long endDateIndex;
        long locationIndex;
        long infoTextIndex;
        long teaserTextIndex;
        long logoUrlIndex;
        long logoVersionIndex;
        long webRepresentationUrlIndex;
        long categoryBindingsIndex;
        long eventDatesIndex;
        long personBindingsIndex;
        long linksIndex;

        /**
         * super(18) sizes the base for 18 columns, which matches the 18 addColumnDetails calls
         * below and the exact count validateTable demands. Adding a field to Event means raising
         * all three together, plus adding a matching field to copy(src, dst).
         */
        EventColumnInfo(SharedRealm realm, Table table) {
            super(18);
            this.realmIdIndex = addColumnDetails(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
            this.aliasIndex = addColumnDetails(table, "alias", RealmFieldType.STRING);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.orderKeyIndex = addColumnDetails(table, "orderKey", RealmFieldType.STRING);
            this.startDateIndex = addColumnDetails(table, "startDate", RealmFieldType.DATE);
            this.endDateIndex = addColumnDetails(table, "endDate", RealmFieldType.DATE);
            this.locationIndex = addColumnDetails(table, "location", RealmFieldType.OBJECT);
            this.infoTextIndex = addColumnDetails(table, "infoText", RealmFieldType.STRING);
            this.teaserTextIndex = addColumnDetails(table, "teaserText", RealmFieldType.STRING);
            this.logoUrlIndex = addColumnDetails(table, "logoUrl", RealmFieldType.STRING);
            this.logoVersionIndex = addColumnDetails(table, "logoVersion", RealmFieldType.INTEGER);
            this.webRepresentationUrlIndex = addColumnDetails(table, "webRepresentationUrl", RealmFieldType.STRING);
            this.categoryBindingsIndex = addColumnDetails(table, "categoryBindings", RealmFieldType.LIST);
            this.eventDatesIndex = addColumnDetails(table, "eventDates", RealmFieldType.LIST);
            this.personBindingsIndex = addColumnDetails(table, "personBindings", RealmFieldType.LIST);
            this.linksIndex = addColumnDetails(table, "links", RealmFieldType.LIST);
        }

        /**
         * Copy constructor used by copy(boolean). The mutable flag goes to the base class, and
         * copy(src, this) then moves every index. If src is not an EventColumnInfo, the cast
         * inside copy throws ClassCastException.
         */
        EventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing its concrete subtype. The result is
         * always a fresh EventColumnInfo, whatever the mutable flag says.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be EventColumnInfo, or the casts throw ClassCastException. An index
         * field added to the class but left out here keeps its Java default of 0 in every copy.
         * Column 0 is a real column, so such a copy would silently read the wrong data rather than
         * fail.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventColumnInfo src = (EventColumnInfo) rawSrc;
            final EventColumnInfo dst = (EventColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.aliasIndex = src.aliasIndex;
            dst.nameIndex = src.nameIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.locationIndex = src.locationIndex;
            dst.infoTextIndex = src.infoTextIndex;
            dst.teaserTextIndex = src.teaserTextIndex;
            dst.logoUrlIndex = src.logoUrlIndex;
            dst.logoVersionIndex = src.logoVersionIndex;
            dst.webRepresentationUrlIndex = src.webRepresentationUrlIndex;
            dst.categoryBindingsIndex = src.categoryBindingsIndex;
            dst.eventDatesIndex = src.eventDatesIndex;
            dst.personBindingsIndex = src.personBindingsIndex;
            dst.linksIndex = src.linksIndex;
        }
    }

    /**
     * Built once, when the class loads. Static initializers run in source order, so this runs
     * before the FIELD_NAMES block below; createExpectedObjectSchema must therefore not read
     * FIELD_NAMES, which is still null at that moment.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Shared column indexes handed over by the context in j(). Every accessor dereferences this
     * field, so none of them works before j() has run.
     */
    private EventColumnInfo columnInfo;
    /**
     * Null until j() creates it. The setters cast proxyState.a() to Realm and assign
     * proxyState.b() to a Row, so a() yields the realm this object lives in and b() the Row that
     * backs it.
     */
    private ProxyState<Event> proxyState;
    /**
     * Each list field caches the wrapper its getter builds on first use. Later calls return that
     * same RealmList object, so all callers of one proxy share one list instance per field.
     */
    private RealmList<CategoryBinding> categoryBindingsRealmList;
    private RealmList<EventDate> eventDatesRealmList;
    private RealmList<PersonBinding> personBindingsRealmList;
    private RealmList<Link> linksRealmList;

    /**
     * The 18 field names in the same order as the column indexes and the schema properties. It is
     * wrapped unmodifiable so no holder of the list can alter the order.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("alias");
        fieldNames.add("name");
        fieldNames.add("orderKey");
        fieldNames.add("startDate");
        fieldNames.add("endDate");
        fieldNames.add("location");
        fieldNames.add("infoText");
        fieldNames.add("teaserText");
        fieldNames.add("logoUrl");
        fieldNames.add("logoVersion");
        fieldNames.add("webRepresentationUrl");
        fieldNames.add("categoryBindings");
        fieldNames.add("eventDates");
        fieldNames.add("personBindings");
        fieldNames.add("links");
        // unmodifiableList wraps rather than copies. Because fieldNames is a local that never
        // escapes this block, the wrapped list can no longer change.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    EventRealmProxy() {
        proxyState.f();
    }

    /**
     * Wires this proxy to the object context from BaseRealm.g, but only once. The null check makes
     * any later call a no-op, so the first context seen wins. The context's a(), b(), d() and e()
     * values are handed to the new ProxyState in that order.
     */
    @Override
    public void j() {
        if (this.proxyState == null) {
            // BaseRealm.g is read at call time, so the context must already describe this object.
            // copyOrUpdate arranges this by calling context.a(realm, row, column info, false,
            // empty list) just before new EventRealmProxy(), and it calls context.f() in a finally
            // block after that.
            final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
            // The context's c() value must be an EventColumnInfo. Column info belonging to another
            // model class fails this cast with ClassCastException.
            this.columnInfo = (EventColumnInfo) context.c();
            this.proxyState = new ProxyState<Event>(this);
            this.proxyState.a(context.a());
            this.proxyState.a(context.b());
            this.proxyState.a(context.d());
            this.proxyState.a(context.e());
        }
    }

    /**
     * Returns the primary key straight from the row. Every getter and every non-e() setter path in
     * this class calls proxyState.a().e() before it touches the row.
     */
    @Override
    public String getRealmId() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.realmIdIndex);
    }

    /**
     * The primary key cannot change. When proxyState.e() is true the call returns without writing;
     * otherwise it always throws RealmException after the a().e() call. For that reason copy,
     * insert and insertOrUpdate supply the key when they create the row instead of going through
     * this setter.
     */
    @Override
    public void setRealmId(String value) {
        if (this.proxyState.e()) return;

        this.proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * The integer column is read as a long and narrowed by the int cast. A stored value outside
     * the int range wraps: for example, 4294967297 (2^32 + 1) comes back as 1.
     */
    @Override
    public int getDataSources() {
        this.proxyState.a().e();
        return (int) this.proxyState.b().f(this.columnInfo.dataSourcesIndex);
    }

    /**
     * This is the pattern every scalar setter follows. When proxyState.e() is true, nothing is
     * written if c() is false; otherwise the value goes through row.b() with the row index row.c()
     * and a trailing true flag, then the method returns. When e() is false, the value is written
     * on the Row directly after a().e().
     */
    @Override
    public void setDataSources(int value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            // The int widens to long for the call. The row index comes from row.c() and not from a
            // stored field, so the write always targets the row this proxy currently wraps.
            row.b().a(this.columnInfo.dataSourcesIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.dataSourcesIndex, value);
    }

    /**
     * No null check is needed: validateTable rejects a nullable confirmed column, so the row
     * always holds a plain boolean.
     */
    @Override
    public boolean isConfirmed() {
        this.proxyState.a().e();
        return this.proxyState.b().g(this.columnInfo.confirmedIndex);
    }

    /**
     * Same two-path write as setDataSources. Being a primitive, the value has no null case.
     */
    @Override
    public void setConfirmed(boolean value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(this.columnInfo.confirmedIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.confirmedIndex, value);
    }

    /**
     * alias is nullable in the schema, so this may return null. toString prints the word null for
     * it instead.
     */
    @Override
    public String getAlias() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.aliasIndex);
    }

    /**
     * alias accepts null, and null becomes a null stored value rather than an empty string. On the
     * e() path null goes through the table call that takes no value argument; on the other path it
     * goes through Row.c(index).
     */
    @Override
    public void setAlias(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                // This overload carries no value argument; that is how the null is stored on this
                // path, as distinct from the value-carrying call below.
                row.b().a(this.columnInfo.aliasIndex, row.c(), true);
                return;
            }
            row.b().a(this.columnInfo.aliasIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            // Row.c(index) is the null write on this path. Row.c() with no argument is a different
            // call, the row index used elsewhere.
            this.proxyState.b().c(this.columnInfo.aliasIndex);
            return;
        }
        this.proxyState.b().a(this.columnInfo.aliasIndex, value);
    }

    /**
     * name is required, so validateTable guarantees that the column cannot hold null.
     */
    @Override
    public String getName() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.nameIndex);
    }

    /**
     * name is required, matching the true required flag in createExpectedObjectSchema. null throws
     * IllegalArgumentException on both paths. On the e() path, though, the check comes only after
     * c() returned true, so a write that is skipped never reports the null.
     */
    @Override
    public void setName(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Reached only with a non-null value. The row index and the trailing true flag are the
            // same as in the other setters' e() paths.
            row.b().a(this.columnInfo.nameIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.proxyState.b().a(this.columnInfo.nameIndex, value);
    }

    /**
     * orderKey is required like name, so validateTable guarantees it is not null in the table.
     */
    @Override
    public String getOrderKey() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.orderKeyIndex);
    }

    /**
     * Same rule as setName: a null orderKey throws IllegalArgumentException. On the e() path the
     * check runs only after c() returned true; on the other path it runs after a().e().
     */
    @Override
    public void setOrderKey(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.b().a(this.columnInfo.orderKeyIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
        }
        this.proxyState.b().a(this.columnInfo.orderKeyIndex, value);
    }

    /**
     * Dates are nullable, so the row's b(index) test runs before j(index) and a null cell comes
     * back as null instead of being converted. validateTable requires this column to be nullable.
     */
    @Override
    public Date getStartDate() {
        this.proxyState.a().e();
        // If this test were dropped, j(index) would be asked to convert a null cell.
        if (this.proxyState.b().b(this.columnInfo.startDateIndex)) {
            return null;
        }
        return this.proxyState.b().j(this.columnInfo.startDateIndex);
    }

    /**
     * Null handling matches setAlias. A non-null Date goes through the value-carrying overload on
     * both paths.
     */
    @Override
    public void setStartDate(Date value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.startDateIndex, row.c(), true);
                return;
            }
            row.b().a(this.columnInfo.startDateIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.startDateIndex);
            return;
        }
        this.proxyState.b().a(this.columnInfo.startDateIndex, value);
    }

    /**
     * Same null-first read as getStartDate, applied to the endDate column.
     */
    @Override
    public Date getEndDate() {
        this.proxyState.a().e();
        if (this.proxyState.b().b(this.columnInfo.endDateIndex)) {
            return null;
        }
        return this.proxyState.b().j(this.columnInfo.endDateIndex);
    }

    /**
     * Same as setStartDate for endDate. Nothing links the two dates, so an end before the start is
     * stored as given.
     */
    @Override
    public void setEndDate(Date value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.endDateIndex, row.c(), true);
                return;
            }
            row.b().a(this.columnInfo.endDateIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.endDateIndex);
            return;
        }
        this.proxyState.b().a(this.columnInfo.endDateIndex, value);
    }

    /**
     * When the row's a(index) test is true, the result is null. Otherwise the linked row index
     * from m(index) is turned into a Location through the realm's a(...), with false and an empty
     * string list as the remaining arguments.
     */
    @Override
    public Location getLocation() {
        this.proxyState.a().e();
        return this.proxyState.b().a(this.columnInfo.locationIndex) ? null : this.proxyState.a().a(Location.class, this.proxyState.b().m(this.columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    /**
     * On the e() path, the call returns without writing if c() is false or if "location" is among
     * the names in proxyState.d(). A non-null value for which RealmObject.c is false is first
     * passed through the Realm's a(value). After that the value must pass RealmObject.b and share
     * this proxy's realm instance, or IllegalArgumentException is thrown.
     */
    @Override
    public void setLocation(Location value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            // The field is matched by its literal name, so renaming the field also requires
            // changing this string.
            if (this.proxyState.d().contains("location")) { return; }
            // Only here is an object that fails RealmObject.c converted. On the other path, below,
            // such an object is rejected instead.
            if (value != null && !RealmObject.c(value)) {
                value = ((Realm) this.proxyState.a()).a(value);
            }
            final Row row = this.proxyState.b();
            if (value == null) {
                // null clears the link with o(index) instead of writing a target row index.
                row.o(this.columnInfo.locationIndex);
            } else {
                // Checked after the conversion above, so the converted object is what must pass.
                if (!RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // The comparison is by reference on proxyState.a(). Two separate realm instances
                // are treated as different here even if they share a file.
                if (((RealmObjectProxy) value).h_().a() != this.proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // A link is stored as the target's row index, read from the target's own proxy
                // state as b().c().
                row.b().b(this.columnInfo.locationIndex, row.c(), ((RealmObjectProxy) value).h_().b().c(), true);
            }
            return;
        }

        // On the non-e() path, null clears the link with the same o(index) call as above, but no
        // object conversion happens for non-null values.
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().o(this.columnInfo.locationIndex);
            return;
        }
        // Both RealmObject.c and RealmObject.b must hold. Either failing gives the same 'not a
        // valid managed object' message.
        if (!RealmObject.c(value) || !RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != this.proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Writes the target row index through the two-argument Row.b, the counterpart of the table
        // call used on the e() path.
        this.proxyState.b().b(this.columnInfo.locationIndex, ((RealmObjectProxy) value).h_().b().c());
    }

    /**
     * Nullable text; null is returned as is, with no empty-string fallback.
     */
    @Override
    public String getInfoText() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.infoTextIndex);
    }

    /**
     * Same null rules as setAlias: null becomes a stored null, never an empty string.
     */
    @Override
    public void setInfoText(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.infoTextIndex, row.c(), true);
                return;
            }
            row.b().a(this.columnInfo.infoTextIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.infoTextIndex);
            return;
        }
        this.proxyState.b().a(this.columnInfo.infoTextIndex, value);
    }

    /**
     * Nullable like infoText; validateTable rejects this column if it is marked required.
     */
    @Override
    public String getTeaserText() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.teaserTextIndex);
    }

    /**
     * Same pattern as setInfoText, applied to the teaserText column.
     */
    @Override
    public void setTeaserText(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.teaserTextIndex, row.c(), true);
                return;
            }
            row.b().a(this.columnInfo.teaserTextIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.teaserTextIndex);
            return;
        }
        this.proxyState.b().a(this.columnInfo.teaserTextIndex, value);
    }

    /**
     * Nullable string. There is no URL parsing here; the text is returned exactly as stored.
     */
    @Override
    public String getLogoUrl() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.logoUrlIndex);
    }

    /**
     * Stores any string or null; nothing here checks that the text is a URL.
     */
    @Override
    public void setLogoUrl(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.logoUrlIndex, row.c(), true);
                return;
            }
            row.b().a(this.columnInfo.logoUrlIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.logoUrlIndex);
            return;
        }
        this.proxyState.b().a(this.columnInfo.logoUrlIndex, value);
    }

    /**
     * Returns the full long with no narrowing, unlike getDataSources.
     */
    @Override
    public long getLogoVersion() {
        this.proxyState.a().e();
        // Read with the same f(index) call as dataSources, but with no int cast.
        return this.proxyState.b().f(this.columnInfo.logoVersionIndex);
    }

    /**
     * A primitive long with no null case. Both paths follow setDataSources.
     */
    @Override
    public void setLogoVersion(long value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(this.columnInfo.logoVersionIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        this.proxyState.b().a(this.columnInfo.logoVersionIndex, value);
    }

    /**
     * Nullable, with the same read path as the other optional strings.
     */
    @Override
    public String getWebRepresentationUrl() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.webRepresentationUrlIndex);
    }

    /**
     * Same null rules as setAlias, applied to webRepresentationUrl.
     */
    @Override
    public void setWebRepresentationUrl(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.webRepresentationUrlIndex, row.c(), true);
                return;
            }
            row.b().a(this.columnInfo.webRepresentationUrlIndex, row.c(), value, true);
            return;
        }

        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.webRepresentationUrlIndex);
            return;
        }
        this.proxyState.b().a(this.columnInfo.webRepresentationUrlIndex, value);
    }

    /**
     * The wrapper is built from the row's link view n(index) on first call and cached. After that
     * the same RealmList instance is returned without touching the row again. The a().e() call
     * still runs on every call.
     */
    @Override
    public RealmList<CategoryBinding> getCategoryBindings() {
        this.proxyState.a().e();
        // use the cached value if available
        if (categoryBindingsRealmList != null) {
            return categoryBindingsRealmList;
        } else {
            // This step is reached only on the first call for this proxy. The realm from
            // proxyState.a() goes into the wrapper along with the element class.
            LinkView linkView = this.proxyState.b().n(this.columnInfo.categoryBindingsIndex);
            categoryBindingsRealmList = new RealmList<>(CategoryBinding.class, linkView, this.proxyState.a());
            return categoryBindingsRealmList;
        }
    }

    /**
     * Replaces the whole list. On the e() path the call may return early or convert the list, but
     * it then falls through to the shared write below instead of returning. The write empties the
     * link view first, then adds each element's row index. Each element must pass RealmObject.c
     * and RealmObject.b and share this realm instance, or IllegalArgumentException is thrown.
     */
    @Override
    public void setCategoryBindings(RealmList<CategoryBinding> value) {
        // Unlike the scalar setters, this e() block never returns after a successful conversion;
        // its result feeds the code below.
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            // Skipped by field name, as in setLocation, when proxyState.d() lists
            // "categoryBindings".
            if (this.proxyState.d().contains("categoryBindings")) {
                return;
            }
            // When value.a() is false, a fresh RealmList is built so the caller's list is left
            // untouched. Nulls and objects for which RealmObject.c is true are kept as they are.
            // Every other element is replaced by realm.a(element).
            if (value != null && !value.a()) {
                Realm realm = (Realm) this.proxyState.a();
                RealmList<CategoryBinding> original = value;
                value = new RealmList<>();
                for (CategoryBinding categoryBinding : original) {
                    // Nulls are kept in place here; the validity check in the loop below decides
                    // what happens to them.
                    if (categoryBinding == null || RealmObject.c(categoryBinding)) {
                        value.a(categoryBinding);
                    } else {
                        value.a(realm.a(categoryBinding));
                    }
                }
            }
        }

        // Reached both by the non-e() path and by the fall-through from the e() block.
        this.proxyState.a().e();
        LinkView links = this.proxyState.b().n(this.columnInfo.categoryBindingsIndex);
        // links.a() runs before the null check, so passing null leaves the list empty rather than
        // unchanged.
        links.a();
        if (value == null) {
            return;
        }
        // Elements are added in iteration order. If, say, the second of three elements belongs to
        // another realm instance, the first has already been added when the exception is thrown.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Reference comparison on the realm, as in setLocation.
            if (((RealmObjectProxy) linkedObject).h_().a() != this.proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the element's row index; the same object listed twice is linked twice.
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Same caching as getCategoryBindings, with EventDate as the element class.
     */
    @Override
    public RealmList<EventDate> getEventDates() {
        this.proxyState.a().e();
        // use the cached value if available
        if (eventDatesRealmList != null) {
            return eventDatesRealmList;
        } else {
            LinkView linkView = this.proxyState.b().n(this.columnInfo.eventDatesIndex);
            eventDatesRealmList = new RealmList<>(EventDate.class, linkView, this.proxyState.a());
            return eventDatesRealmList;
        }
    }

    /**
     * Same steps as setCategoryBindings: an optional conversion on the e() path, then clear, then
     * add each element's row index. Here the skip name is "eventDates".
     */
    @Override
    public void setEventDates(RealmList<EventDate> value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            if (this.proxyState.d().contains("eventDates")) {
                return;
            }
            // Builds a new list only when value.a() is false; otherwise the caller's list goes
            // straight to the write loop.
            if (value != null && !value.a()) {
                Realm realm = (Realm) this.proxyState.a();
                RealmList<EventDate> original = value;
                value = new RealmList<>();
                for (EventDate item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        this.proxyState.a().e();
        LinkView links = this.proxyState.b().n(this.columnInfo.eventDatesIndex);
        // Cleared before the null check, so null ends with an empty eventDates list.
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != this.proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Same caching as the other list getters; the wrapper holds PersonBinding elements.
     */
    @Override
    public RealmList<PersonBinding> getPersonBindings() {
        this.proxyState.a().e();
        // use the cached value if available
        if (personBindingsRealmList != null) {
            return personBindingsRealmList;
        } else {
            LinkView linkView = this.proxyState.b().n(this.columnInfo.personBindingsIndex);
            personBindingsRealmList = new RealmList<>(PersonBinding.class, linkView, this.proxyState.a());
            return personBindingsRealmList;
        }
    }

    /**
     * Same replace-all behavior as setCategoryBindings, keyed on the name "personBindings" in
     * proxyState.d().
     */
    @Override
    public void setPersonBindings(RealmList<PersonBinding> value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            if (this.proxyState.d().contains("personBindings")) {
                return;
            }
            // Nulls and elements passing RealmObject.c are kept; the rest are replaced by
            // realm.a(element) in a new list.
            if (value != null && !value.a()) {
                Realm realm = (Realm) this.proxyState.a();
                RealmList<PersonBinding> original = value;
                value = new RealmList<>();
                for (PersonBinding person : original) {
                    if (person == null || RealmObject.c(person)) {
                        value.a(person);
                    } else {
                        value.a(realm.a(person));
                    }
                }
            }
        }

        this.proxyState.a().e();
        LinkView links = this.proxyState.b().n(this.columnInfo.personBindingsIndex);
        // Emptying happens first here too, so a failure later in the loop leaves only the elements
        // added so far.
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != this.proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Same caching as the other list getters, with Link as the element class.
     */
    @Override
    public RealmList<Link> getLinks() {
        this.proxyState.a().e();
        // use the cached value if available
        if (linksRealmList != null) {
            return linksRealmList;
        } else {
            LinkView linkView = this.proxyState.b().n(this.columnInfo.linksIndex);
            linksRealmList = new RealmList<>(Link.class, linkView, this.proxyState.a());
            return linksRealmList;
        }
    }

    /**
     * Same replace-all behavior as setCategoryBindings, keyed on the name "links". The local named
     * links is the link view, not this list.
     */
    @Override
    public void setLinks(RealmList<Link> value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            if (this.proxyState.d().contains("links")) {
                return;
            }
            // The conversion loop keeps order. For example, a list [a, null, b] with only b
            // failing RealmObject.c becomes [a, null, realm.a(b)].
            if (value != null && !value.a()) {
                Realm realm = (Realm) this.proxyState.a();
                RealmList<Link> original = value;
                value = new RealmList<>();
                for (Link link : original) {
                    if (link == null || RealmObject.c(link)) {
                        value.a(link);
                    } else {
                        value.a(realm.a(link));
                    }
                }
            }
        }

        this.proxyState.a().e();
        LinkView links = this.proxyState.b().n(this.columnInfo.linksIndex);
        // Clear first, so null or an empty list both end with no links.
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != this.proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Returns the single instance built at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the 18 Event properties under the class name Event. For addProperty the three
     * booleans read as primary key, indexed and required. realmId is the only property with all
     * three true, and validateTable checks each of these flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Event");
        // realmId is primary key, indexed and required at once, which is why validateTable checks
        // all three for it.
        builder.addProperty("realmId", RealmFieldType.STRING, true, true, true);
        builder.addProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addProperty("alias", RealmFieldType.STRING, false, false, false);
        builder.addProperty("name", RealmFieldType.STRING, false, false, true);
        builder.addProperty("orderKey", RealmFieldType.STRING, false, false, true);
        builder.addProperty("startDate", RealmFieldType.DATE, false, false, false);
        builder.addProperty("endDate", RealmFieldType.DATE, false, false, false);
        // Link properties name the target class, Location, not its table. validateTable adds the
        // class_ prefix when it looks the table up.
        builder.addLinkedProperty("location", RealmFieldType.OBJECT, "Location");
        builder.addProperty("infoText", RealmFieldType.STRING, false, false, false);
        builder.addProperty("teaserText", RealmFieldType.STRING, false, false, false);
        builder.addProperty("logoUrl", RealmFieldType.STRING, false, false, false);
        builder.addProperty("logoVersion", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("webRepresentationUrl", RealmFieldType.STRING, false, false, false);
        builder.addLinkedProperty("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.addLinkedProperty("eventDates", RealmFieldType.LIST, "EventDate");
        builder.addLinkedProperty("personBindings", RealmFieldType.LIST, "PersonBinding");
        builder.addLinkedProperty("links", RealmFieldType.LIST, "Link");
        return builder.build();
    }

    /**
     * Checks the existing class_Event table against this class and returns its column indexes. The
     * first mismatch throws RealmMigrationNeededException, with sharedRealm.h() as its first
     * argument. The checks run in a fixed order: table presence, column count, the name-to-type
     * map, the primary key, then each field's type and nullability, then each link target.
     */
    public static EventColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Event")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "The 'Event' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Event");
        final long columnCount = table.c();
        // Exactly 18 columns passes. Fewer always fails. More only logs through RealmLog when
        // allowExtraColumns is true; for example, 20 columns with allowExtraColumns false throws
        // 'expected 18 but was 20'.
        if (columnCount != 18) {
            if (columnCount < 18) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is less than expected - expected 18 but was " + columnCount);
            }
            // With extra columns allowed, validation goes on, and the unknown columns are simply
            // never given an index.
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 18 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is more than expected - expected 18 but was " + columnCount);
            }
        }
        // Maps each column's name to its type so that the presence and type checks below work by
        // name, not by position. With a repeated name, the later column's type would replace the
        // earlier one.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Indexes are resolved only after the count check, so a table with too few columns fails
        // with the count message before any name is looked up.
        final EventColumnInfo columnInfo = new EventColumnInfo(sharedRealm, table);

        // As the messages state, the table must have a primary key, and the key's column index d()
        // must equal the index resolved for realmId. Otherwise the error names the column that
        // currently holds the key.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        // Compares column positions, so a key held on any other column fails even if realmId
        // itself exists.
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        // For required fields a true table.b(index) fails the check: realmId, dataSources,
        // confirmed, name, orderKey and logoVersion. For optional fields the test is inverted and
        // a false result fails: alias, both dates, infoText, teaserText, logoUrl and
        // webRepresentationUrl.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // realmId must also carry a search index, as the message states. Its column is looked up
        // here by name through table.a rather than through columnInfo.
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
        if (!columnTypes.containsKey("alias")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'alias' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alias") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'alias' in existing Realm file.");
        }
        // Optional field: the column must allow nulls, so a table where alias is marked required
        // is rejected.
        if (!table.b(columnInfo.aliasIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'alias' is required. Either set @Required to field 'alias' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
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
        if (!columnTypes.containsKey("startDate")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'startDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Date' for field 'startDate' in existing Realm file.");
        }
        // Optional Date: the column must allow nulls, which getStartDate relies on when it returns
        // null.
        if (!table.b(columnInfo.startDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'startDate' is required. Either set @Required to field 'startDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("endDate")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'endDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Date' for field 'endDate' in existing Realm file.");
        }
        if (!table.b(columnInfo.endDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'endDate' is required. Either set @Required to field 'endDate' or migrate using RealmObjectSchema.setNullable().");
        }
        // Object links are checked in three steps: the column must be of type OBJECT,
        // class_Location must exist, and the column's target table f(index) must match it under
        // a(...).
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("location") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Location' for field 'location'");
        }
        // The target table must exist before its identity can be compared, so this check comes
        // first.
        if (!sharedRealm.a("class_Location")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Location' for field 'location'");
        }
        Table locationTable = sharedRealm.b("class_Location");
        // The message prints the column's current target and then the expected table's name, in
        // that order.
        if (!table.f(columnInfo.locationIndex).a(locationTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'location': '" + table.f(columnInfo.locationIndex).j() + "' expected - was '" + locationTable.j() + "'");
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
        if (!columnTypes.containsKey("logoVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'logoVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logoVersion") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'logoVersion' in existing Realm file.");
        }
        if (table.b(columnInfo.logoVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'logoVersion' does support null values in the existing Realm file. Use corresponding boxed type for field 'logoVersion' or migrate using RealmObjectSchema.setNullable().");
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
        // Each list field gets the same three steps as location, with a LIST type, checked against
        // CategoryBinding, EventDate, PersonBinding and Link in turn.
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
        // As with location, this compares the list column's target table with
        // class_CategoryBinding.
        if (!table.f(columnInfo.categoryBindingsIndex).a(categoryBindingTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'categoryBindings': '" + table.f(columnInfo.categoryBindingsIndex).j() + "' expected - was '" + categoryBindingTable.j() + "'");
        }
        if (!columnTypes.containsKey("eventDates")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'eventDates'");
        }
        if (columnTypes.get("eventDates") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'EventDate' for field 'eventDates'");
        }
        if (!sharedRealm.a("class_EventDate")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_EventDate' for field 'eventDates'");
        }
        Table eventDateTable = sharedRealm.b("class_EventDate");
        if (!table.f(columnInfo.eventDatesIndex).a(eventDateTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'eventDates': '" + table.f(columnInfo.eventDatesIndex).j() + "' expected - was '" + eventDateTable.j() + "'");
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
        // Reached only when every check passed. The returned indexes are those resolved by name at
        // the start.
        return columnInfo;
    }

    /**
     * The table name is the class name with the class_ prefix, the same string validateTable looks
     * up.
     */
    public static String getTableName() {
        return "class_Event";
    }

    /**
     * Copies an Event into realm, or updates an existing one. A proxy whose realm reports the same
     * h() as realm is returned unchanged. Otherwise the cache is consulted. With update true and a
     * row already holding the key, that row is wrapped in a new proxy and overwritten by
     * updateEvent; every other case goes to copy.
     */
    public static Event copyOrUpdate(Realm realm, Event object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A mismatch on the realm's c field is reported as an object from another thread. This
            // check comes before the h() comparison, so such an object throws even if the two h()
            // values are equal.
            if (cachedRealmObject.h_().a() != null && cachedRealmObject.h_().a().c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed under this same h() is returned as is, and nothing is
            // added to the cache.
            if (cachedRealmObject.h_().a() != null && cachedRealmObject.h_().a().h().equals(realm.h())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        // The cache maps each source object to the proxy produced for it in this pass, so an Event
        // reached twice through the graph yields the same managed object.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Event) cachedProxy;
        } else {
            Event realmObject = null;
            // canUpdate starts as update and drops to false when no row has the key, which turns
            // the request into a plain copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(Event.class);
                long pkColumnIndex = table.d();
                // Looks the key up in the primary key column pkColumnIndex. The result -1L means
                // no row has this key.
                long rowIndex = table.a(pkColumnIndex, ((EventRealmProxyInterface) object).getRealmId());
                if (rowIndex != -1L) {
                    try {
                        // The context is filled immediately before the proxy is constructed, and
                        // f() is called in the finally block, so the context is handled even if
                        // construction throws.
                        context.a(realm, table.g(rowIndex), realm.f_3.c(Event.class), false, Collections.<String> emptyList());
                        realmObject = new EventRealmProxy();
                        // Cached before updateEvent runs, so a child that links back to this Event
                        // during the update finds this proxy instead of recursing again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.f();
                    }
                } else {
                    // No existing row with this key, so the update request falls back to copy
                    // below.
                    canUpdate = false;
                }
            }

            // updateEvent overwrites the found row in place. copy creates a new row with
            // getRealmId() as its key.
            if (canUpdate) {
                return updateEvent(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by getRealmId(), caches it at once, then copies each field through
     * this class's setters. Location and list elements are copied through their own proxies'
     * copyOrUpdate with the same update flag and cache. A cached result is returned directly.
     */
    public static Event copy(Realm realm, Event newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A hit here means this Event was already copied earlier in the same pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        } else {
            // The key is set as the row is created, because setRealmId refuses any later change.
            Event realmObject = realm.a(Event.class, ((EventRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
            // Caching before the children are copied lets a child that points back to this Event
            // reuse this object instead of creating a second row with the same key.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((EventRealmProxyInterface) realmObject).setDataSources(((EventRealmProxyInterface) newObject).getDataSources());
            ((EventRealmProxyInterface) realmObject).setConfirmed(((EventRealmProxyInterface) newObject).isConfirmed());
            ((EventRealmProxyInterface) realmObject).setAlias(((EventRealmProxyInterface) newObject).getAlias());
            ((EventRealmProxyInterface) realmObject).setName(((EventRealmProxyInterface) newObject).getName());
            ((EventRealmProxyInterface) realmObject).setOrderKey(((EventRealmProxyInterface) newObject).getOrderKey());
            ((EventRealmProxyInterface) realmObject).setStartDate(((EventRealmProxyInterface) newObject).getStartDate());
            ((EventRealmProxyInterface) realmObject).setEndDate(((EventRealmProxyInterface) newObject).getEndDate());
            // A null location writes an explicit null. A location already in the cache is reused.
            // Any other location is copied with the same update flag.
            Location location = ((EventRealmProxyInterface) newObject).getLocation();
            if (location == null) {
                ((EventRealmProxyInterface) realmObject).setLocation((Location) null);
            } else {
                // Checking the cache first means a Location shared by several objects in one pass
                // is copied once.
                Location cachelocation = (Location) cache.get(location);
                if (cachelocation != null) {
                    ((EventRealmProxyInterface) realmObject).setLocation(cachelocation);
                } else {
                    ((EventRealmProxyInterface) realmObject).setLocation(LocationRealmProxy.copyOrUpdate(realm, location, update, cache));
                }
            }
            ((EventRealmProxyInterface) realmObject).setInfoText(((EventRealmProxyInterface) newObject).getInfoText());
            ((EventRealmProxyInterface) realmObject).setTeaserText(((EventRealmProxyInterface) newObject).getTeaserText());
            ((EventRealmProxyInterface) realmObject).setLogoUrl(((EventRealmProxyInterface) newObject).getLogoUrl());
            ((EventRealmProxyInterface) realmObject).setLogoVersion(((EventRealmProxyInterface) newObject).getLogoVersion());
            ((EventRealmProxyInterface) realmObject).setWebRepresentationUrl(((EventRealmProxyInterface) newObject).getWebRepresentationUrl());

            // Items are appended to the new object's list in source order. The list is not cleared
            // here, unlike in updateEvent, which clears first.
            RealmList<CategoryBinding> categoryBindingRealmList = ((EventRealmProxyInterface) newObject).getCategoryBindings();
            if (categoryBindingRealmList != null) {
                RealmList<CategoryBinding> categoryBindingRealmList1 = ((EventRealmProxyInterface) realmObject).getCategoryBindings();
                // The loop is index-based and calls size() on each iteration, so a source list of
                // 3 items gives three appends, and cached items are reused in place.
                for (int i = 0; i < categoryBindingRealmList.size(); i++) {
                    CategoryBinding categoryBindingItem = categoryBindingRealmList.b(i);
                    CategoryBinding cachecategoryBindingItem = (CategoryBinding) cache.get(categoryBindingItem);
                    if (cachecategoryBindingItem != null) {
                        categoryBindingRealmList1.a(cachecategoryBindingItem);
                    } else {
                        categoryBindingRealmList1.a(CategoryBindingRealmProxy.copyOrUpdate(realm, categoryBindingItem, update, cache));
                    }
                }
            }

            RealmList<EventDate> eventDateRealmList = ((EventRealmProxyInterface) newObject).getEventDates();
            if (eventDateRealmList != null) {
                RealmList<EventDate> eventDateRealmList1 = ((EventRealmProxyInterface) realmObject).getEventDates();
                for (int i = 0; i < eventDateRealmList.size(); i++) {
                    EventDate eventDateItem = eventDateRealmList.b(i);
                    EventDate cacheeventDateItem = (EventDate) cache.get(eventDateItem);
                    if (cacheeventDateItem != null) {
                        eventDateRealmList1.a(cacheeventDateItem);
                    } else {
                        eventDateRealmList1.a(EventDateRealmProxy.copyOrUpdate(realm, eventDateItem, update, cache));
                    }
                }
            }

            RealmList<PersonBinding> personBindingRealmList = ((EventRealmProxyInterface) newObject).getPersonBindings();
            if (personBindingRealmList != null) {
                RealmList<PersonBinding> personBindingRealmList1 = ((EventRealmProxyInterface) realmObject).getPersonBindings();
                for (int i = 0; i < personBindingRealmList.size(); i++) {
                    PersonBinding personBindingItem = personBindingRealmList.b(i);
                    PersonBinding cachepersonBindingItem = (PersonBinding) cache.get(personBindingItem);
                    if (cachepersonBindingItem != null) {
                        personBindingRealmList1.a(cachepersonBindingItem);
                    } else {
                        personBindingRealmList1.a(PersonBindingRealmProxy.copyOrUpdate(realm, personBindingItem, update, cache));
                    }
                }
            }

            RealmList<Link> linkRealmList = ((EventRealmProxyInterface) newObject).getLinks();
            if (linkRealmList != null) {
                RealmList<Link> linkRealmList1 = ((EventRealmProxyInterface) realmObject).getLinks();
                for (int i = 0; i < linkRealmList.size(); i++) {
                    Link linkItem = linkRealmList.b(i);
                    Link cachelinkItem = (Link) cache.get(linkItem);
                    if (cachelinkItem != null) {
                        linkRealmList1.a(cachelinkItem);
                    } else {
                        linkRealmList1.a(LinkRealmProxy.copyOrUpdate(realm, linkItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes an unmanaged Event straight into the table with native calls and returns its row
     * index. Null fields are simply not written, whereas insertOrUpdate writes them as nulls
     * explicitly. Children are inserted through their own proxies' insert, sharing the cache.
     */
    public static long insert(Realm realm, Event object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).h_().a() != null
                && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            // Returns the existing row index without writing anything and without adding the
            // object to the cache, whereas insertList records it.
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.f_3.c(Event.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((EventRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        // A null key skips the lookup, and OsObject.b then receives null as the key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is made only when no row has the key. When one exists, rowIndex keeps the
        // found index and Table.a receives the key; that branch is the difference from
        // insertOrUpdate, which just reuses the row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            // The key is cast to Object for this call.
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before any child is inserted, so a child graph that refers back to this Event
        // resolves to rowIndex.
        cache.put(object, rowIndex);
        // Primitive fields are always written, since they cannot be null. The trailing false is
        // the same flag every native setter in this method receives.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventRealmProxyInterface) object).isConfirmed(), false);
        String realmGet$alias = ((EventRealmProxyInterface) object).getAlias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
        }
        String realmGet$name = ((EventRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$orderKey = ((EventRealmProxyInterface) object).getOrderKey();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        }
        Date realmGet$startDate = ((EventRealmProxyInterface) object).getStartDate();
        if (realmGet$startDate != null) {
            // Dates are stored as the long from Date.getTime(); for example, a Date one second
            // after the epoch writes 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        }
        Date realmGet$endDate = ((EventRealmProxyInterface) object).getEndDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
        }

        Location locationObj = ((EventRealmProxyInterface) object).getLocation();
        if (locationObj != null) {
            // The cache is tried first so that a Location shared by several Events is inserted
            // once and linked by the same row index.
            Long cacheslocationObj = cache.get(locationObj);
            if (cacheslocationObj == null) {
                cacheslocationObj = LocationRealmProxy.insert(realm, locationObj, cache);
            }
            // The link stores the Location's row index in this row's location column.
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheslocationObj, false);
        }
        String realmGet$infoText = ((EventRealmProxyInterface) object).getInfoText();
        if (realmGet$infoText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$infoText, false);
        }
        String realmGet$teaserText = ((EventRealmProxyInterface) object).getTeaserText();
        if (realmGet$teaserText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$teaserText, false);
        }
        String realmGet$logoUrl = ((EventRealmProxyInterface) object).getLogoUrl();
        if (realmGet$logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
        }
        // logoVersion is a primitive long, so like dataSources it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((EventRealmProxyInterface) object).getLogoVersion(), false);
        String realmGet$webRepresentationUrl = ((EventRealmProxyInterface) object).getWebRepresentationUrl();
        if (realmGet$webRepresentationUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$webRepresentationUrl, false);
        }

        // A null list is skipped entirely. An empty list fetches the link view but adds nothing.
        RealmList<CategoryBinding> categoryBindingRealmList = ((EventRealmProxyInterface) object).getCategoryBindings();
        if (categoryBindingRealmList != null) {
            // The native link view pointer is fetched once per list, and each element's row index
            // is appended in iteration order. The same element listed twice is linked twice, the
            // second time through the cache.
            long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
            for (CategoryBinding categoryBindingItem : categoryBindingRealmList) {
                Long cacheCategoryBindingItemIndex = cache.get(categoryBindingItem);
                if (cacheCategoryBindingItemIndex == null) {
                    cacheCategoryBindingItemIndex = CategoryBindingRealmProxy.insert(realm, categoryBindingItem, cache);
                }
                // The index comes either from the cache or from a fresh insert, so an element
                // inserted earlier in this pass is never inserted again.
                LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheCategoryBindingItemIndex);
            }
        }

        RealmList<EventDate> eventDateRealmList = ((EventRealmProxyInterface) object).getEventDates();
        if (eventDateRealmList != null) {
            long eventDatesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.eventDatesIndex, rowIndex);
            for (EventDate eventDateItem : eventDateRealmList) {
                Long cacheEventDateItemIndex = cache.get(eventDateItem);
                if (cacheEventDateItemIndex == null) {
                    cacheEventDateItemIndex = EventDateRealmProxy.insert(realm, eventDateItem, cache);
                }
                LinkView.nativeAdd(eventDatesNativeLinkViewPtr, cacheEventDateItemIndex);
            }
        }

        RealmList<PersonBinding> personBindingRealmList = ((EventRealmProxyInterface) object).getPersonBindings();
        if (personBindingRealmList != null) {
            long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
            for (PersonBinding personBindingItem : personBindingRealmList) {
                Long cachePersonBindingItemIndex = cache.get(personBindingItem);
                if (cachePersonBindingItemIndex == null) {
                    cachePersonBindingItemIndex = PersonBindingRealmProxy.insert(realm, personBindingItem, cache);
                }
                LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cachePersonBindingItemIndex);
            }
        }

        RealmList<Link> linkRealmList = ((EventRealmProxyInterface) object).getLinks();
        if (linkRealmList != null) {
            long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
            for (Link linkItem : linkRealmList) {
                Long cacheLinkItemIndex = cache.get(linkItem);
                if (cacheLinkItemIndex == null) {
                    cacheLinkItemIndex = LinkRealmProxy.insert(realm, linkItem, cache);
                }
                LinkView.nativeAdd(linksNativeLinkViewPtr, cacheLinkItemIndex);
            }
        }
        // The row index is returned whether the row was new or already existed.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer, the column info and the primary key
     * column are looked up once for all objects. Each object not yet in the cache is then written
     * field by field like insert. An object already in the cache is skipped, so the same Event
     * listed twice is written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.f_3.c(Event.class);
        long pkColumnIndex = table.d();
        Event object = null;
        while (objects.hasNext()) {
            object = (Event) objects.next();
            // The cache doubles as the visited set for the whole batch, including objects that
            // child inserts of earlier Events have added.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).h_().a() != null
                        && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    // A managed object of this realm is only recorded with its existing row index;
                    // continue skips all field writes for it.
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((EventRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // Without a key match, OsObject.b creates the row; a null key arrives here
                    // directly without a lookup.
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$alias = ((EventRealmProxyInterface) object).getAlias();
                if (realmGet$alias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
                }
                String realmGet$name = ((EventRealmProxyInterface) object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$orderKey = ((EventRealmProxyInterface) object).getOrderKey();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                }
                Date realmGet$startDate = ((EventRealmProxyInterface) object).getStartDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
                }
                Date realmGet$endDate = ((EventRealmProxyInterface) object).getEndDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
                }

                Location locationObj = ((EventRealmProxyInterface) object).getLocation();
                if (locationObj != null) {
                    Long cacheslocationObj = cache.get(locationObj);
                    if (cacheslocationObj == null) {
                        cacheslocationObj = LocationRealmProxy.insert(realm, locationObj, cache);
                    }
                    // Here the location link goes through table.b(...) on the Table object, not
                    // through Table.nativeSetLink as in insert. Both take the column index, the
                    // row index and the target row index.
                    table.b(columnInfo.locationIndex, rowIndex, cacheslocationObj, false);
                }
                String realmGet$infoText = ((EventRealmProxyInterface) object).getInfoText();
                if (realmGet$infoText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$infoText, false);
                }
                String realmGet$teaserText = ((EventRealmProxyInterface) object).getTeaserText();
                if (realmGet$teaserText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$teaserText, false);
                }
                String realmGet$logoUrl = ((EventRealmProxyInterface) object).getLogoUrl();
                if (realmGet$logoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((EventRealmProxyInterface) object).getLogoVersion(), false);
                String realmGet$webRepresentationUrl = ((EventRealmProxyInterface) object).getWebRepresentationUrl();
                if (realmGet$webRepresentationUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$webRepresentationUrl, false);
                }

                RealmList<CategoryBinding> categoryBindingRealmList = ((EventRealmProxyInterface) object).getCategoryBindings();
                if (categoryBindingRealmList != null) {
                    long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                    for (CategoryBinding categoryBindingItem : categoryBindingRealmList) {
                        Long cacheCategoryBindingItemIndex = cache.get(categoryBindingItem);
                        if (cacheCategoryBindingItemIndex == null) {
                            cacheCategoryBindingItemIndex = CategoryBindingRealmProxy.insert(realm, categoryBindingItem, cache);
                        }
                        LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheCategoryBindingItemIndex);
                    }
                }

                RealmList<EventDate> eventDateRealmList = ((EventRealmProxyInterface) object).getEventDates();
                if (eventDateRealmList != null) {
                    long eventDatesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.eventDatesIndex, rowIndex);
                    for (EventDate eventDateItem : eventDateRealmList) {
                        Long cacheEventDateItemIndex = cache.get(eventDateItem);
                        if (cacheEventDateItemIndex == null) {
                            cacheEventDateItemIndex = EventDateRealmProxy.insert(realm, eventDateItem, cache);
                        }
                        LinkView.nativeAdd(eventDatesNativeLinkViewPtr, cacheEventDateItemIndex);
                    }
                }

                RealmList<PersonBinding> personBindingRealmList = ((EventRealmProxyInterface) object).getPersonBindings();
                if (personBindingRealmList != null) {
                    long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
                    for (PersonBinding personBindingItem : personBindingRealmList) {
                        Long cachePersonBindingItemIndex = cache.get(personBindingItem);
                        if (cachePersonBindingItemIndex == null) {
                            cachePersonBindingItemIndex = PersonBindingRealmProxy.insert(realm, personBindingItem, cache);
                        }
                        LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cachePersonBindingItemIndex);
                    }
                }

                RealmList<Link> linkRealmList = ((EventRealmProxyInterface) object).getLinks();
                if (linkRealmList != null) {
                    long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                    for (Link linkItem : linkRealmList) {
                        Long cacheLinkItemIndex = cache.get(linkItem);
                        if (cacheLinkItemIndex == null) {
                            cacheLinkItemIndex = LinkRealmProxy.insert(realm, linkItem, cache);
                        }
                        LinkView.nativeAdd(linksNativeLinkViewPtr, cacheLinkItemIndex);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused and overwritten in full. Null
     * values are written as nulls, a null location nullifies the link, and each link list is
     * cleared before it is refilled, so the row ends up matching the object. Children go through
     * their proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Event object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).h_().a() != null
                && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.f_3.c(Event.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((EventRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row is simply reused here. There is no Table.a branch as in insert.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // Cached before the children are written, so a cycle back to this Event reuses rowIndex.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventRealmProxyInterface) object).isConfirmed(), false);
        String realmGet$alias = ((EventRealmProxyInterface) object).getAlias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
        } else {
            // An explicit nativeSetNull, so an update from an object with a null alias wipes any
            // value the row had.
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
        }
        String realmGet$name = ((EventRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$orderKey = ((EventRealmProxyInterface) object).getOrderKey();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        Date realmGet$startDate = ((EventRealmProxyInterface) object).getStartDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        Date realmGet$endDate = ((EventRealmProxyInterface) object).getEndDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }

        Location locationObj = ((EventRealmProxyInterface) object).getLocation();
        // Children use insertOrUpdate here, so an existing Location with the same key is updated
        // rather than left as it was.
        if (locationObj != null) {
            Long cacheslocationObj = cache.get(locationObj);
            if (cacheslocationObj == null) {
                cacheslocationObj = LocationRealmProxy.insertOrUpdate(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheslocationObj, false);
        } else {
            // Removes any previous link, so an update with no location does not keep the old one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
        }
        String realmGet$infoText = ((EventRealmProxyInterface) object).getInfoText();
        if (realmGet$infoText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$infoText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
        }
        String realmGet$teaserText = ((EventRealmProxyInterface) object).getTeaserText();
        if (realmGet$teaserText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$teaserText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, false);
        }
        String realmGet$logoUrl = ((EventRealmProxyInterface) object).getLogoUrl();
        if (realmGet$logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((EventRealmProxyInterface) object).getLogoVersion(), false);
        String realmGet$webRepresentationUrl = ((EventRealmProxyInterface) object).getWebRepresentationUrl();
        if (realmGet$webRepresentationUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$webRepresentationUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, false);
        }

        // The local categoryBindingsIndex holds the native link view pointer, not a column index.
        // The view is cleared before the null check, so a row with 3 category links updated from
        // an object whose categoryBindings is null ends with 0.
        long categoryBindingsIndex = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
        // Clearing first makes the list replace, not extend, the stored links; without it,
        // repeated updates would pile up duplicates.
        LinkView.nativeClear(categoryBindingsIndex);
        RealmList<CategoryBinding> categoryBindingRealmList = ((EventRealmProxyInterface) object).getCategoryBindings();
        if (categoryBindingRealmList != null) {
            for (CategoryBinding categoryBindingItem : categoryBindingRealmList) {
                Long cacheCategoryBindingItemIndex = cache.get(categoryBindingItem);
                if (cacheCategoryBindingItemIndex == null) {
                    cacheCategoryBindingItemIndex = CategoryBindingRealmProxy.insertOrUpdate(realm, categoryBindingItem, cache);
                }
                LinkView.nativeAdd(categoryBindingsIndex, cacheCategoryBindingItemIndex);
            }
        }

        // Same clear-then-refill for eventDates; the local eventDatesIndex is again a link view
        // pointer.
        long eventDatesIndex = Table.nativeGetLinkView(tableNativePtr, columnInfo.eventDatesIndex, rowIndex);
        LinkView.nativeClear(eventDatesIndex);
        RealmList<EventDate> eventDateRealmList = ((EventRealmProxyInterface) object).getEventDates();
        if (eventDateRealmList != null) {
            for (EventDate eventDateItem : eventDateRealmList) {
                Long cacheEventDateItemIndex = cache.get(eventDateItem);
                if (cacheEventDateItemIndex == null) {
                    cacheEventDateItemIndex = EventDateRealmProxy.insertOrUpdate(realm, eventDateItem, cache);
                }
                LinkView.nativeAdd(eventDatesIndex, cacheEventDateItemIndex);
            }
        }

        long personBindingsIndex = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
        LinkView.nativeClear(personBindingsIndex);
        RealmList<PersonBinding> personBindingRealmList = ((EventRealmProxyInterface) object).getPersonBindings();
        if (personBindingRealmList != null) {
            for (PersonBinding personBindingItem : personBindingRealmList) {
                Long cachePersonBindingItemIndex = cache.get(personBindingItem);
                if (cachePersonBindingItemIndex == null) {
                    cachePersonBindingItemIndex = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingItem, cache);
                }
                LinkView.nativeAdd(personBindingsIndex, cachePersonBindingItemIndex);
            }
        }

        long linksIndex = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
        LinkView.nativeClear(linksIndex);
        RealmList<Link> linkRealmList = ((EventRealmProxyInterface) object).getLinks();
        if (linkRealmList != null) {
            for (Link linkItem : linkRealmList) {
                Long cacheLinkItemIndex = cache.get(linkItem);
                if (cacheLinkItemIndex == null) {
                    cacheLinkItemIndex = LinkRealmProxy.insertOrUpdate(realm, linkItem, cache);
                }
                LinkView.nativeAdd(linksIndex, cacheLinkItemIndex);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table data looked up once. Each object not yet in the
     * cache is written with full overwrite semantics. Objects already in the cache, including
     * those added by child writes, are skipped.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.f_3.c(Event.class);
        long pkColumnIndex = table.d();
        Event object = null;
        while (objects.hasNext()) {
            object = (Event) objects.next();
            // A second occurrence of the same Event in objects is skipped, so it is written once
            // with its first-seen values.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).h_().a() != null
                        && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((EventRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // Reuses a row found by key and creates one otherwise; as in insertOrUpdate,
                    // there is no Table.a call on a match.
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((EventRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((EventRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$alias = ((EventRealmProxyInterface) object).getAlias();
                if (realmGet$alias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
                }
                String realmGet$name = ((EventRealmProxyInterface) object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$orderKey = ((EventRealmProxyInterface) object).getOrderKey();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
                }
                Date realmGet$startDate = ((EventRealmProxyInterface) object).getStartDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
                }
                Date realmGet$endDate = ((EventRealmProxyInterface) object).getEndDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
                }

                Location locationObj = ((EventRealmProxyInterface) object).getLocation();
                if (locationObj != null) {
                    Long cacheslocationObj = cache.get(locationObj);
                    if (cacheslocationObj == null) {
                        cacheslocationObj = LocationRealmProxy.insertOrUpdate(realm, locationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheslocationObj, false);
                } else {
                    // With no location, any existing link is nullified, the same as in the
                    // single-object insertOrUpdate.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
                }
                String realmGet$infoText = ((EventRealmProxyInterface) object).getInfoText();
                if (realmGet$infoText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, realmGet$infoText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
                }
                String realmGet$teaserText = ((EventRealmProxyInterface) object).getTeaserText();
                if (realmGet$teaserText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, realmGet$teaserText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teaserTextIndex, rowIndex, false);
                }
                String realmGet$logoUrl = ((EventRealmProxyInterface) object).getLogoUrl();
                if (realmGet$logoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((EventRealmProxyInterface) object).getLogoVersion(), false);
                String realmGet$webRepresentationUrl = ((EventRealmProxyInterface) object).getWebRepresentationUrl();
                if (realmGet$webRepresentationUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, realmGet$webRepresentationUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webRepresentationUrlIndex, rowIndex, false);
                }

                long categoryBindingsIndex = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                // Clearing before refilling makes each list exactly match the object's list, or
                // leaves it empty when that list is null.
                LinkView.nativeClear(categoryBindingsIndex);
                RealmList<CategoryBinding> categoryBindingRealmList = ((EventRealmProxyInterface) object).getCategoryBindings();
                if (categoryBindingRealmList != null) {
                    for (CategoryBinding categoryBindingItem : categoryBindingRealmList) {
                        Long cacheCategoryBindingItemIndex = cache.get(categoryBindingItem);
                        if (cacheCategoryBindingItemIndex == null) {
                            cacheCategoryBindingItemIndex = CategoryBindingRealmProxy.insertOrUpdate(realm, categoryBindingItem, cache);
                        }
                        LinkView.nativeAdd(categoryBindingsIndex, cacheCategoryBindingItemIndex);
                    }
                }

                long eventDatesIndex = Table.nativeGetLinkView(tableNativePtr, columnInfo.eventDatesIndex, rowIndex);
                LinkView.nativeClear(eventDatesIndex);
                RealmList<EventDate> eventDateRealmList = ((EventRealmProxyInterface) object).getEventDates();
                if (eventDateRealmList != null) {
                    for (EventDate eventDateItem : eventDateRealmList) {
                        Long cacheEventDateItemIndex = cache.get(eventDateItem);
                        if (cacheEventDateItemIndex == null) {
                            cacheEventDateItemIndex = EventDateRealmProxy.insertOrUpdate(realm, eventDateItem, cache);
                        }
                        LinkView.nativeAdd(eventDatesIndex, cacheEventDateItemIndex);
                    }
                }

                long personBindingsIndex = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
                LinkView.nativeClear(personBindingsIndex);
                RealmList<PersonBinding> personBindingRealmList = ((EventRealmProxyInterface) object).getPersonBindings();
                if (personBindingRealmList != null) {
                    for (PersonBinding personBindingItem : personBindingRealmList) {
                        Long cachePersonBindingItemIndex = cache.get(personBindingItem);
                        if (cachePersonBindingItemIndex == null) {
                            cachePersonBindingItemIndex = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingItem, cache);
                        }
                        LinkView.nativeAdd(personBindingsIndex, cachePersonBindingItemIndex);
                    }
                }

                long linksIndex = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                LinkView.nativeClear(linksIndex);
                RealmList<Link> linkRealmList = ((EventRealmProxyInterface) object).getLinks();
                if (linkRealmList != null) {
                    for (Link linkItem : linkRealmList) {
                        Long cacheLinkItemIndex = cache.get(linkItem);
                        if (cacheLinkItemIndex == null) {
                            cacheLinkItemIndex = LinkRealmProxy.insertOrUpdate(realm, linkItem, cache);
                        }
                        LinkView.nativeAdd(linksIndex, cacheLinkItemIndex);
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged Event graph from a managed one, down to maxDepth. The cache maps each
     * managed object to its copy and the depth it was made at. A copy made at the same or a
     * shallower depth is returned as is, while one made deeper is refilled at the new depth so its
     * children get more levels. At currentDepth == maxDepth the scalar fields are copied but the
     * four lists are set to null.
     */
    public static Event createDetachedCopy(Event realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 1 an Event reached at depth 1 gets null lists, and its
        // location is requested at depth 2, which is already past maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so shared or cyclic references map to one
        // unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Event unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Event();
            // Cached before the fields are filled, so a cycle back to this Event returns this same
            // unmanaged object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An earlier copy made at this depth or shallower already has at least as many levels
            // filled in, so it is returned unchanged.
            if (currentDepth >= cachedObject.a) {
                return (Event) cachedObject.b;
            } else {
                unmanagedObject = (Event) cachedObject.b;
                // Lowering the recorded depth before the refill lets later visits at this depth
                // stop early, while this refill gives the children more levels.
                cachedObject.a = currentDepth;
            }
        }
        ((EventRealmProxyInterface) unmanagedObject).setRealmId(((EventRealmProxyInterface) realmObject).getRealmId());
        ((EventRealmProxyInterface) unmanagedObject).setDataSources(((EventRealmProxyInterface) realmObject).getDataSources());
        ((EventRealmProxyInterface) unmanagedObject).setConfirmed(((EventRealmProxyInterface) realmObject).isConfirmed());
        ((EventRealmProxyInterface) unmanagedObject).setAlias(((EventRealmProxyInterface) realmObject).getAlias());
        ((EventRealmProxyInterface) unmanagedObject).setName(((EventRealmProxyInterface) realmObject).getName());
        ((EventRealmProxyInterface) unmanagedObject).setOrderKey(((EventRealmProxyInterface) realmObject).getOrderKey());
        ((EventRealmProxyInterface) unmanagedObject).setStartDate(((EventRealmProxyInterface) realmObject).getStartDate());
        ((EventRealmProxyInterface) unmanagedObject).setEndDate(((EventRealmProxyInterface) realmObject).getEndDate());

        // Deep copy of location
        ((EventRealmProxyInterface) unmanagedObject).setLocation(LocationRealmProxy.createDetachedCopy(((EventRealmProxyInterface) realmObject).getLocation(), currentDepth + 1, maxDepth, cache));
        ((EventRealmProxyInterface) unmanagedObject).setInfoText(((EventRealmProxyInterface) realmObject).getInfoText());
        ((EventRealmProxyInterface) unmanagedObject).setTeaserText(((EventRealmProxyInterface) realmObject).getTeaserText());
        ((EventRealmProxyInterface) unmanagedObject).setLogoUrl(((EventRealmProxyInterface) realmObject).getLogoUrl());
        ((EventRealmProxyInterface) unmanagedObject).setLogoVersion(((EventRealmProxyInterface) realmObject).getLogoVersion());
        ((EventRealmProxyInterface) unmanagedObject).setWebRepresentationUrl(((EventRealmProxyInterface) realmObject).getWebRepresentationUrl());

        // Deep copy of categoryBindings
        if (currentDepth == maxDepth) {
            ((EventRealmProxyInterface) unmanagedObject).setCategoryBindings(null);
        } else {
            // The new list is attached before it is filled. Each element is copied at nextDepth,
            // which never exceeds maxDepth here because this branch runs only when currentDepth <
            // maxDepth.
            RealmList<CategoryBinding> managedcategoryBindingsList = ((EventRealmProxyInterface) realmObject).getCategoryBindings();
            // A fresh unmanaged list, so changing the detached copy never touches the managed
            // list.
            RealmList<CategoryBinding> unmanagedcategoryBindingsList = new RealmList<>();
            ((EventRealmProxyInterface) unmanagedObject).setCategoryBindings(unmanagedcategoryBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = CategoryBindingRealmProxy.createDetachedCopy(managedcategoryBindingsList.b(i), nextDepth, maxDepth, cache);
                unmanagedcategoryBindingsList.a(item);
            }
        }

        // Deep copy of eventDates
        if (currentDepth == maxDepth) {
            ((EventRealmProxyInterface) unmanagedObject).setEventDates(null);
        } else {
            // Same level-by-level copy for eventDates, each element produced by
            // EventDateRealmProxy.createDetachedCopy.
            RealmList<EventDate> managedeventDatesList = ((EventRealmProxyInterface) realmObject).getEventDates();
            RealmList<EventDate> unmanagedeventDatesList = new RealmList<>();
            ((EventRealmProxyInterface) unmanagedObject).setEventDates(unmanagedeventDatesList);
            int nextDepth = currentDepth + 1;
            int size = managedeventDatesList.size();
            for (int i = 0; i < size; i++) {
                EventDate item = EventDateRealmProxy.createDetachedCopy(managedeventDatesList.b(i), nextDepth, maxDepth, cache);
                unmanagedeventDatesList.a(item);
            }
        }

        // Deep copy of personBindings
        if (currentDepth == maxDepth) {
            ((EventRealmProxyInterface) unmanagedObject).setPersonBindings(null);
        } else {
            // Same for personBindings, elements copied in their managed order.
            RealmList<PersonBinding> managedpersonBindingsList = ((EventRealmProxyInterface) realmObject).getPersonBindings();
            RealmList<PersonBinding> unmanagedpersonBindingsList = new RealmList<>();
            ((EventRealmProxyInterface) unmanagedObject).setPersonBindings(unmanagedpersonBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonBindingsList.size();
            for (int i = 0; i < size; i++) {
                PersonBinding item = PersonBindingRealmProxy.createDetachedCopy(managedpersonBindingsList.b(i), nextDepth, maxDepth, cache);
                unmanagedpersonBindingsList.a(item);
            }
        }

        // Deep copy of links
        if (currentDepth == maxDepth) {
            ((EventRealmProxyInterface) unmanagedObject).setLinks(null);
        } else {
            // Same for links; a list with 2 items yields an unmanaged list of 2 entries in the
            // same order.
            RealmList<Link> managedlinksList = ((EventRealmProxyInterface) realmObject).getLinks();
            RealmList<Link> unmanagedlinksList = new RealmList<>();
            ((EventRealmProxyInterface) unmanagedObject).setLinks(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                Link item = LinkRealmProxy.createDetachedCopy(managedlinksList.b(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.a(item);
            }
        }

        // The returned object is the one recorded in the cache, so repeated references in the
        // graph share it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject from newObject except the primary key.
     * Scalars go through this class's setters, so the same null rules apply, for instance for name
     * and orderKey. The location and list elements come from the cache or from their proxies'
     * copyOrUpdate with update forced to true.
     */
    static Event updateEvent(Realm realm, Event realmObject, Event newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((EventRealmProxyInterface) realmObject).setDataSources(((EventRealmProxyInterface) newObject).getDataSources());
        ((EventRealmProxyInterface) realmObject).setConfirmed(((EventRealmProxyInterface) newObject).isConfirmed());
        ((EventRealmProxyInterface) realmObject).setAlias(((EventRealmProxyInterface) newObject).getAlias());
        ((EventRealmProxyInterface) realmObject).setName(((EventRealmProxyInterface) newObject).getName());
        ((EventRealmProxyInterface) realmObject).setOrderKey(((EventRealmProxyInterface) newObject).getOrderKey());
        ((EventRealmProxyInterface) realmObject).setStartDate(((EventRealmProxyInterface) newObject).getStartDate());
        ((EventRealmProxyInterface) realmObject).setEndDate(((EventRealmProxyInterface) newObject).getEndDate());
        // A null location in newObject clears the link; otherwise it is resolved from the cache or
        // updated by key.
        Location locationObj = ((EventRealmProxyInterface) newObject).getLocation();
        if (locationObj == null) {
            ((EventRealmProxyInterface) realmObject).setLocation((Location) null);
        } else {
            Location cachelocation = (Location) cache.get(locationObj);
            if (cachelocation != null) {
                ((EventRealmProxyInterface) realmObject).setLocation(cachelocation);
            } else {
                ((EventRealmProxyInterface) realmObject).setLocation(LocationRealmProxy.copyOrUpdate(realm, locationObj, true, cache));
            }
        }
        ((EventRealmProxyInterface) realmObject).setInfoText(((EventRealmProxyInterface) newObject).getInfoText());
        ((EventRealmProxyInterface) realmObject).setTeaserText(((EventRealmProxyInterface) newObject).getTeaserText());
        ((EventRealmProxyInterface) realmObject).setLogoUrl(((EventRealmProxyInterface) newObject).getLogoUrl());
        ((EventRealmProxyInterface) realmObject).setLogoVersion(((EventRealmProxyInterface) newObject).getLogoVersion());
        ((EventRealmProxyInterface) realmObject).setWebRepresentationUrl(((EventRealmProxyInterface) newObject).getWebRepresentationUrl());
        // Each list is read from newObject, and the managed list is taken from realmObject's
        // cached wrapper.
        RealmList<CategoryBinding> categoryBindingsList = ((EventRealmProxyInterface) newObject).getCategoryBindings();
        RealmList<CategoryBinding> categoryBindingsRealmList = ((EventRealmProxyInterface) realmObject).getCategoryBindings();
        // clear() empties the managed list before it is refilled, so the result holds exactly
        // newObject's items in order, and a null list in newObject leaves it empty.
        categoryBindingsRealmList.clear();
        if (categoryBindingsList != null) {
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.b(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsRealmList.a(cachecategoryBindings);
                } else {
                    // With update true, an element whose key already exists is updated in place
                    // rather than duplicated.
                    categoryBindingsRealmList.a(CategoryBindingRealmProxy.copyOrUpdate(realm, categoryBindingsItem, true, cache));
                }
            }
        }
        RealmList<EventDate> eventDatesList = ((EventRealmProxyInterface) newObject).getEventDates();
        RealmList<EventDate> eventDatesRealmList = ((EventRealmProxyInterface) realmObject).getEventDates();
        eventDatesRealmList.clear();
        if (eventDatesList != null) {
            for (int i = 0; i < eventDatesList.size(); i++) {
                EventDate eventDatesItem = eventDatesList.b(i);
                EventDate cacheeventDates = (EventDate) cache.get(eventDatesItem);
                if (cacheeventDates != null) {
                    eventDatesRealmList.a(cacheeventDates);
                } else {
                    eventDatesRealmList.a(EventDateRealmProxy.copyOrUpdate(realm, eventDatesItem, true, cache));
                }
            }
        }
        RealmList<PersonBinding> personBindingsList = ((EventRealmProxyInterface) newObject).getPersonBindings();
        RealmList<PersonBinding> personBindingsRealmList = ((EventRealmProxyInterface) realmObject).getPersonBindings();
        personBindingsRealmList.clear();
        if (personBindingsList != null) {
            for (int i = 0; i < personBindingsList.size(); i++) {
                PersonBinding personBindingsItem = personBindingsList.b(i);
                PersonBinding cachepersonBindings = (PersonBinding) cache.get(personBindingsItem);
                if (cachepersonBindings != null) {
                    personBindingsRealmList.a(cachepersonBindings);
                } else {
                    personBindingsRealmList.a(PersonBindingRealmProxy.copyOrUpdate(realm, personBindingsItem, true, cache));
                }
            }
        }
        RealmList<Link> linksList = ((EventRealmProxyInterface) newObject).getLinks();
        RealmList<Link> linksRealmList = ((EventRealmProxyInterface) realmObject).getLinks();
        linksRealmList.clear();
        if (linksList != null) {
            for (int i = 0; i < linksList.size(); i++) {
                Link linksItem = linksList.b(i);
                Link cachelinks = (Link) cache.get(linksItem);
                if (cachelinks != null) {
                    linksRealmList.a(cachelinks);
                } else {
                    linksRealmList.a(LinkRealmProxy.copyOrUpdate(realm, linksItem, true, cache));
                }
            }
        }
        // The same managed object that was passed in is returned, now holding newObject's values.
        return realmObject;
    }

    /**
     * Returns 'Invalid object' when RealmObject.b(this) is false, before any getter touches the
     * row. Optional fields print the word null, location prints only the word Location, and each
     * list prints its size, for example {categoryBindings:RealmList<CategoryBinding>[2]}.
     */
    @Override
    public String toString() {
        // This guard comes first because every getter below dereferences the row.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Event = proxy[");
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
        stringBuilder.append("{startDate:");
        stringBuilder.append(getStartDate() != null ? getStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(getEndDate() != null ? getEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // Only whether a location exists is shown, so printing never walks into the linked object.
        stringBuilder.append(getLocation() != null ? "Location" : "null");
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
        stringBuilder.append("{logoVersion:");
        stringBuilder.append(getLogoVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webRepresentationUrl:");
        stringBuilder.append(getWebRepresentationUrl() != null ? getWebRepresentationUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryBindings:");
        // Only the size is printed; calling the getter also creates and caches the list wrapper if
        // it did not exist.
        stringBuilder.append("RealmList<CategoryBinding>[").append(getCategoryBindings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventDates:");
        stringBuilder.append("RealmList<EventDate>[").append(getEventDates().size()).append("]");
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

    /**
     * Exposes the proxy state that the copy and insert methods read from other objects, for
     * example to compare realms and to fetch the row index through b().c().
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Hashes the realm's h(), the table's j() string and the row index, the same three values
     * equals compares, so equal proxies hash alike. With both strings null and row 5 it computes
     * 17, then 527, then 16337, then 16337 * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        // The usual 17 and 31 mixing, applied to each part in a fixed order.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the row index with its own upper 32 bits folds the high half into the int. A row
        // index below 2^32, such as 5, contributes itself unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are exactly EventRealmProxy and agree on the realm's h(),
     * the table's j() and the row index c(). Field values are never compared, so two handles on
     * one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so neither a plain Event nor a subclass is ever equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        EventRealmProxy aEvent = (EventRealmProxy) o;

        String path = proxyState.a().h();
        String otherPath = aEvent.proxyState.a().h();
        // Null-safe comparison: two null h() values count as equal, but one null and one non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aEvent.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after the realm and the table match, since an index means
        // something only within one table.
        if (proxyState.b().c() != aEvent.proxyState.b().c()) return false;

        return true;
    }

}
