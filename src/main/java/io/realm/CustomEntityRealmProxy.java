/*
 * Maps the CustomEntity model onto a Realm table named class_CustomEntity. A proxy subclass reads
 * and writes each field through a Row by column index, and static helpers check the stored schema,
 * copy unmanaged objects in, bulk-insert them and build detached copies. validateTable builds a
 * CustomEntityColumnInfo from an existing table, while each proxy instance takes its column info
 * from the object context in j(), and every accessor then addresses cells through those indexes.
 * Linked ShareContext, CalendarContext, DetailPage, CategoryBinding and EntityProperty objects are
 * handed to their own proxy classes' matching static methods, and a cache map passed down each
 * call chain lets shared or cyclic references resolve to one row or copy. The realmId string is
 * the primary key: it is given when a row is created, and its setter throws unless proxyState.e()
 * holds.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.bookmarks.CalendarContext;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.realm.sessions.DetailPage;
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

@SuppressWarnings("all")
public class CustomEntityRealmProxy extends de.elmenex.messeapp.core.realm.calendar.CustomEntity
    implements RealmObjectProxy, CustomEntityRealmProxyInterface {

    /**
     * Holds the table column index of each of the ten CustomEntity fields, so accessors address
     * cells by number instead of looking names up on every read or write. An instance comes either
     * from a table (first constructor) or as a copy of another instance (second constructor,
     * reached through a(boolean)).
     */
    static final class CustomEntityColumnInfo extends ColumnInfo {
        /**
         * These ten index fields must stay in step with the names in FIELD_NAMES, the schema built
         * in createExpectedObjectSchemaInfo and the ten-column count checked in validateTable, so
         * adding or removing a persisted field means changing all four places together.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long domainObjectKindIndex;
        long domainObjectIdIndex;
        long shareContextIndex;
        long calendarContextIndex;
        long detailPageIndex;
        long categoryBindingsIndex;
        long propertiesIndex;

        /**
         * Looks up every column by its field name and expected RealmFieldType through the
         * inherited a(table, name, type) and keeps the returned index; the sharedRealm argument is
         * not read here.
         */
        CustomEntityColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 10 equals the number of columns registered below.
            super(10);
            this.realmIdIndex = a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.domainObjectKindIndex = a(table, "domainObjectKind", RealmFieldType.STRING);
            this.domainObjectIdIndex = a(table, "domainObjectId", RealmFieldType.STRING);
            this.shareContextIndex = a(table, "shareContext", RealmFieldType.OBJECT);
            this.calendarContextIndex = a(table, "calendarContext", RealmFieldType.OBJECT);
            this.detailPageIndex = a(table, "detailPage", RealmFieldType.OBJECT);
            this.categoryBindingsIndex = a(table, "categoryBindings", RealmFieldType.LIST);
            this.propertiesIndex = a(table, "properties", RealmFieldType.LIST);
        }

        /**
         * Copy constructor used by a(boolean): the superclass receives the source and the mutable
         * flag, then a(src, this) carries over the ten indexes.
         */
        CustomEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the copy would keep every index at Java's default 0, so each
            // accessor on it would address column 0.
            a(src, this);
        }

        /**
         * Returns a new CustomEntityColumnInfo carrying these indexes and the given mutable flag,
         * built through the copy constructor above.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new CustomEntityColumnInfo(this, mutable);
        }

        /**
         * Copies all ten indexes from one CustomEntityColumnInfo into another; both arguments are
         * cast, so passing a ColumnInfo of any other class throws ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomEntityColumnInfo src = (CustomEntityColumnInfo) rawSrc;
            final CustomEntityColumnInfo dst = (CustomEntityColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.domainObjectKindIndex = src.domainObjectKindIndex;
            dst.domainObjectIdIndex = src.domainObjectIdIndex;
            dst.shareContextIndex = src.shareContextIndex;
            dst.calendarContextIndex = src.calendarContextIndex;
            dst.detailPageIndex = src.detailPageIndex;
            dst.categoryBindingsIndex = src.categoryBindingsIndex;
            dst.propertiesIndex = src.propertiesIndex;
        }
    }

    /**
     * Built once when the class loads. Java runs static initializers in text order, so this one
     * runs before the static block below, which works because createExpectedObjectSchemaInfo does
     * not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * The ten persisted field names, in the same order as the columns declared in
     * createExpectedObjectSchemaInfo and the index fields of CustomEntityColumnInfo.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("domainObjectKind");
        fieldNames.add("domainObjectId");
        fieldNames.add("shareContext");
        fieldNames.add("calendarContext");
        fieldNames.add("detailPage");
        fieldNames.add("categoryBindings");
        fieldNames.add("properties");
        // Wrapped as unmodifiable, so callers share one list and any add or remove on it throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this instance, set in j() from the object context; every getter and
     * setter reads its index from here, so none of them may run before j().
     */
    private CustomEntityColumnInfo columnInfo;
    /**
     * Null until j() runs, and j() uses that null as its has-run marker. Afterwards proxyState.a()
     * is this object's Realm (the link setters cast it to Realm) and proxyState.b() is the Row
     * holding its data.
     */
    private ProxyState<de.elmenex.messeapp.core.realm.calendar.CustomEntity> proxyState;
    /**
     * Created lazily by k() and reused afterwards, so repeated calls to k() return the same
     * RealmList instance.
     */
    private RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsRealmList;
    /**
     * Created lazily by l(), with the same reuse rule as categoryBindingsRealmList.
     */
    private RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesRealmList;

    CustomEntityRealmProxy() {
        proxyState.f();
    }

    /**
     * Binds the proxy to its row: it pulls the column info and four further values from the object
     * context that the creating code filled before constructing the proxy, as copyOrUpdate does
     * around new CustomEntityRealmProxy().
     */
    @Override
    public void j() {
        // A second call returns here, so the binding made the first time is kept even if the
        // context holds other values by then.
        if (this.proxyState != null) {
            return;
        }
        // The order this relies on is visible in copyOrUpdate: objectContext.a(realm, row,
        // columnInfo, false, emptyList) first, then the proxy is constructed, then
        // objectContext.f() runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        // The cast requires the context to carry a CustomEntityColumnInfo; column info of another
        // class would throw ClassCastException here.
        this.columnInfo = (CustomEntityColumnInfo) context.c();
        // The ProxyState wraps this proxy and is then given the context's a(), b(), d() and e()
        // values through overloads of proxyState.a(...), in that order.
        this.proxyState = new ProxyState<de.elmenex.messeapp.core.realm.calendar.CustomEntity>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Returns the realmId primary key from its string column. Like every getter here, it first
     * calls proxyState.a().e() and only then reads the cell through proxyState.b() at the index
     * kept in columnInfo.
     */
    @Override
    public String c() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.realmIdIndex);
    }

    /**
     * realmId cannot be changed through this setter: when proxyState.e() holds the call returns
     * without writing anything, and otherwise it throws RealmException. copy supplies the key when
     * the row is created instead of calling this setter, and update never calls it.
     */
    @Override
    public void a(String value) {
        // proxyState.a().e() runs before the throw, the same first step the other setters take
        // before writing.
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns dataSources, which is stored in a long column and read through the row's f(index).
     */
    @Override
    public int d() {
        proxyState.a().e();
        // The cast keeps only the low 32 bits, so a stored 4294967297 (2^32 + 1) would come back
        // as 1; values written by a(int) always fit, since an int widens to a long unchanged.
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    /**
     * Writes dataSources by one of two paths chosen by proxyState.e(). When it holds, the value
     * goes through row.b().a(index, row.c(), value, true), and only if proxyState.c() also holds;
     * otherwise nothing is written. When it does not hold, proxyState.a().e() runs first and the
     * row's own a(index, value) stores it. The other value setters follow this shape.
     */
    @Override
    public void a(int value) {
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
     * Returns the confirmed flag from its boolean column, after the same proxyState.a().e() call
     * that every getter makes.
     */
    @Override
    public boolean e() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.confirmedIndex);
    }

    /**
     * Writes confirmed by the same two paths as a(int): through row.b() with the trailing true
     * flag when proxyState.e() and proxyState.c() both hold, and directly on the row after
     * proxyState.a().e() when proxyState.e() does not hold.
     */
    @Override
    public void a(boolean value) {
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
     * Returns domainObjectKind, which may be null: the schema declares this column without the
     * required flag, and validateTable insists that it accepts null.
     */
    @Override
    public String f() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.domainObjectKindIndex);
    }

    /**
     * Writes domainObjectKind by the two paths above, with a separate null branch: null goes
     * through the value-less calls row.b().a(index, row.c(), true) or proxyState.b().c(index)
     * instead of being passed as a string.
     */
    @Override
    public void b(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.domainObjectKindIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.domainObjectKindIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.domainObjectKindIndex);
            } else {
                proxyState.b().a(columnInfo.domainObjectKindIndex, value);
            }
        }
    }

    /**
     * Returns domainObjectId, which is nullable in the same way as domainObjectKind.
     */
    @Override
    public String g() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.domainObjectIdIndex);
    }

    /**
     * Writes domainObjectId with the same null handling and the same two write paths as b(String).
     */
    @Override
    public void c(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.domainObjectIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.domainObjectIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.domainObjectIdIndex);
            } else {
                proxyState.b().a(columnInfo.domainObjectIdIndex, value);
            }
        }
    }

    /**
     * Returns the linked ShareContext or null. The row's null-link check at the column index comes
     * first; otherwise the target row index from m(index) is turned into a ShareContext through
     * proxyState.a().a(...), with false and an empty list as the last two arguments.
     */
    @Override
    public ShareContext h() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.shareContextIndex)) {
            return null;
        }
        return proxyState.a().a(ShareContext.class, proxyState.b().m(columnInfo.shareContextIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the shareContext link. On the proxyState.e() path the write happens only when
     * proxyState.c() holds and the name shareContext is absent from the proxyState.d() list, and a
     * value failing RealmObject.c is first passed through realm.a and the result is linked. On the
     * other path such a value is rejected with IllegalArgumentException instead.
     */
    @Override
    public void a(ShareContext value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                // When shareContext is listed in proxyState.d(), the call leaves the link
                // untouched and returns without any error.
                if (!proxyState.d().contains("shareContext")) {
                    // After this replacement the row links to the object returned by realm.a, not
                    // to the argument that was passed in.
                    if (value != null && !RealmObject.c(value)) {
                        final ShareContext realmAny = ((Realm) proxyState.a()).a((ShareContext) value);
                        value = realmAny;
                    }

                    final Row row = proxyState.b();
                    // A null value clears the link with o(index) instead of failing.
                    if (value == null) {
                        row.o(columnInfo.shareContextIndex);
                    } else {
                        if (!RealmObject.b(value)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        // The target's Realm is compared by reference with this proxy's Realm, so
                        // a target whose proxy state reports any other Realm object is refused.
                        if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        // The link stores the target's row index, read from its proxy state as
                        // h_().b().c(), the same value hashCode uses as the row index.
                        row.b().b(columnInfo.shareContextIndex, row.c(), ((RealmObjectProxy) value).h_().b().c(), true);
                    }
                }
            }
        } else {
            // Second path: proxyState.a().e() runs, null clears the link, and otherwise the target
            // must pass both RealmObject.c and RealmObject.b and belong to this Realm before its
            // row index is linked.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.shareContextIndex);
            } else {
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.shareContextIndex, ((RealmObjectProxy) value).h_().b().c());
            }
        }
    }

    /**
     * Returns the linked CalendarContext or null, built the same way as h() but from
     * calendarContextIndex.
     */
    @Override
    public CalendarContext i() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.calendarContextIndex)) {
            return null;
        }
        return proxyState.a().a(CalendarContext.class, proxyState.b().m(columnInfo.calendarContextIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets calendarContext with the same rules as the ShareContext setter: skipped when
     * calendarContext is listed in proxyState.d(), passed through realm.a on the first path and
     * rejected on the second when it fails RealmObject.c, cleared on null, and refused when the
     * target belongs to another Realm.
     */
    @Override
    public void a(CalendarContext value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (!proxyState.d().contains("calendarContext")) {
                    if (value != null && !RealmObject.c(value)) {
                        final CalendarContext realmAny = ((Realm) proxyState.a()).a((CalendarContext) value);
                        value = realmAny;
                    }

                    final Row row = proxyState.b();
                    if (value == null) {
                        row.o(columnInfo.calendarContextIndex);
                    } else {
                        if (!RealmObject.b(value)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        row.b().b(columnInfo.calendarContextIndex, row.c(), ((RealmObjectProxy) value).h_().b().c(), true);
                    }
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.calendarContextIndex);
            } else {
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.calendarContextIndex, ((RealmObjectProxy) value).h_().b().c());
            }
        }
    }

    /**
     * Returns the linked DetailPage or null, read like h() but from detailPageIndex.
     */
    @Override
    public DetailPage i_() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.detailPageIndex)) {
            return null;
        }
        return proxyState.a().a(DetailPage.class, proxyState.b().m(columnInfo.detailPageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets detailPage with the same paths and checks as the ShareContext setter, keyed on the name
     * detailPage.
     */
    @Override
    public void a(DetailPage value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (!proxyState.d().contains("detailPage")) {
                    if (value != null && !RealmObject.c(value)) {
                        final DetailPage realmAny = ((Realm) proxyState.a()).a((DetailPage) value);
                        value = realmAny;
                    }

                    final Row row = proxyState.b();
                    if (value == null) {
                        row.o(columnInfo.detailPageIndex);
                    } else {
                        if (!RealmObject.b(value)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        row.b().b(columnInfo.detailPageIndex, row.c(), ((RealmObjectProxy) value).h_().b().c(), true);
                    }
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.detailPageIndex);
            } else {
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.detailPageIndex, ((RealmObjectProxy) value).h_().b().c());
            }
        }
    }

    /**
     * Returns the categoryBindings list, wrapping the row's LinkView from n(index) in a RealmList
     * on first use and keeping it in categoryBindingsRealmList.
     */
    @Override
    public RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> k() {
        proxyState.a().e();
        // Later calls return the kept instance, so every reference obtained from this proxy is the
        // same list object.
        if (categoryBindingsRealmList != null) {
            return categoryBindingsRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.categoryBindingsIndex);
            categoryBindingsRealmList = new RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding>(de.elmenex.messeapp.core.realm.category.CategoryBinding.class, linkView, proxyState.a());
            return categoryBindingsRealmList;
        }
    }

    /**
     * Replaces the categoryBindings links with the elements of value. On the proxyState.e() path
     * the call returns early when proxyState.c() is false or categoryBindings is listed in
     * proxyState.d(), and a list for which value.a() is false is first rebuilt into a new
     * RealmList.
     */
    @Override
    public void a(RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("categoryBindings")) {
                return;
            }
            // The rebuilt list keeps the original element order: null elements and those passing
            // RealmObject.c are carried over as they are, and every other element is replaced by
            // what realm.a returns for it.
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> original = value;
                value = new RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding>();
                for (de.elmenex.messeapp.core.realm.category.CategoryBinding item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // Both paths meet here: proxyState.a().e() runs and the row's LinkView for the column is
        // fetched.
        proxyState.a().e();
        LinkView linkView = proxyState.b().n(columnInfo.categoryBindingsIndex);
        // linkView.a() is called before the null check, so a null value also goes through it and
        // then adds nothing.
        linkView.a();
        if (value == null) {
            return;
        }
        // Each element is checked and added in turn: it must pass RealmObject.c and RealmObject.b
        // and belong to this Realm, and its row index is then appended with linkView.b. Because
        // checks and appends interleave, an element that fails throws after the elements before it
        // were appended.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Returns the properties list, created from the row's LinkView on first use and kept in
     * propertiesRealmList, like k().
     */
    @Override
    public RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> l() {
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
     * Replaces the properties links with the same early returns, the same rebuilding of the list
     * on the first path and the same per-element checks as the categoryBindings setter, keyed on
     * the name properties.
     */
    @Override
    public void b(RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("properties")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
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

        proxyState.a().e();
        LinkView linkView = proxyState.b().n(columnInfo.propertiesIndex);
        linkView.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Describes the class as stored: five value columns with three flags each and five link
     * columns with the name of their target class. The order and types match the index fields of
     * CustomEntityColumnInfo and the checks in validateTable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CustomEntity");
        // realmId is the only field given true for all three flags, matching validateTable's
        // requirement that it be the primary key, indexed and non-nullable.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        // dataSources and confirmed get false, false, true; the two domainObject strings get false
        // for all three, and validateTable in turn requires those two columns to accept null.
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("domainObjectKind", RealmFieldType.STRING, false, false, false);
        builder.a("domainObjectId", RealmFieldType.STRING, false, false, false);
        // Link and list columns name their target class without the class_ prefix, while
        // validateTable looks the target tables up with it, so ShareContext is checked as
        // class_ShareContext.
        builder.a("shareContext", RealmFieldType.OBJECT, "ShareContext");
        builder.a("calendarContext", RealmFieldType.OBJECT, "CalendarContext");
        builder.a("detailPage", RealmFieldType.OBJECT, "DetailPage");
        builder.a("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.a("properties", RealmFieldType.LIST, "EntityProperty");
        return builder.a();
    }

    /**
     * Returns the schema description built when the class loaded; every call returns the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing table against this class and returns its column indexes, throwing
     * RealmMigrationNeededException at the first difference. Checks run in this order: table
     * present, column count, name-to-type map, primary key, then each field for presence, type and
     * nullability, or for link and list columns the target table and the link's target.
     */
    public static CustomEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix, the same string getTableName returns.
        if (!sharedRealm.a("class_CustomEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'CustomEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_CustomEntity");
        final long columnCount = table.c();
        // Exactly 10 columns passes straight on. Fewer always throws. More only throws when
        // allowExtraColumns is false; otherwise it is logged and checking continues, so 12 columns
        // with allowExtraColumns true logs expected 10 but was 12.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps every column name to its RealmFieldType, so each field below is found by name and
        // not by position, and extra columns simply stay unused in the map.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // The nullability and link checks below read their column numbers from this column info.
        final CustomEntityRealmProxy.CustomEntityColumnInfo columnInfo = new CustomEntityRealmProxy.CustomEntityColumnInfo(sharedRealm, table);

        // The primary key must exist and sit in the realmId column; a key on another column throws
        // with that column's name taken from table.c(table.d()).
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each value field is checked in three steps: present in the map, of the expected type,
        // then nullable or not through table.b(index), which must be false for realmId,
        // dataSources and confirmed.
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // realmId also needs the search index checked through table.l on the column number from
        // table.a with the name realmId; its failure message reports that the index is not
        // defined.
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
        if (!columnTypes.containsKey("domainObjectKind")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'domainObjectKind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("domainObjectKind") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'domainObjectKind' in existing Realm file.");
        }
        // The test is inverted compared with the checks above: these string columns fail when
        // table.b(index) is false, because they must accept null.
        if (!table.b(columnInfo.domainObjectKindIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'domainObjectKind' is required. Either set @Required to field 'domainObjectKind' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("domainObjectId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'domainObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("domainObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'domainObjectId' in existing Realm file.");
        }
        if (!table.b(columnInfo.domainObjectIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'domainObjectId' is required. Either set @Required to field 'domainObjectId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Link fields are checked for being OBJECT columns, for their target class table being
        // present, and for table.f(index) matching that target table through a(...).
        if (!columnTypes.containsKey("shareContext")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'shareContext' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareContext") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'ShareContext' for field 'shareContext'");
        }
        if (!sharedRealm.a("class_ShareContext")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_ShareContext' for field 'shareContext'");
        }
        Table shareContextTable = sharedRealm.b("class_ShareContext");
        // On mismatch the message names both the table the column points at and the expected
        // target table, each read with j().
        if (!table.f(columnInfo.shareContextIndex).a(shareContextTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'shareContext': '" + table.f(columnInfo.shareContextIndex).j() + "' expected - was '" + shareContextTable.j() + "'");
        }
        if (!columnTypes.containsKey("calendarContext")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'calendarContext' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("calendarContext") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'CalendarContext' for field 'calendarContext'");
        }
        if (!sharedRealm.a("class_CalendarContext")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_CalendarContext' for field 'calendarContext'");
        }
        Table calendarContextTable = sharedRealm.b("class_CalendarContext");
        if (!table.f(columnInfo.calendarContextIndex).a(calendarContextTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'calendarContext': '" + table.f(columnInfo.calendarContextIndex).j() + "' expected - was '" + calendarContextTable.j() + "'");
        }
        if (!columnTypes.containsKey("detailPage")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'detailPage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("detailPage") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'DetailPage' for field 'detailPage'");
        }
        if (!sharedRealm.a("class_DetailPage")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_DetailPage' for field 'detailPage'");
        }
        Table detailPageTable = sharedRealm.b("class_DetailPage");
        if (!table.f(columnInfo.detailPageIndex).a(detailPageTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'detailPage': '" + table.f(columnInfo.detailPageIndex).j() + "' expected - was '" + detailPageTable.j() + "'");
        }
        // List fields follow the same three steps as the link fields with LIST as the expected
        // type; their missing-field messages carry no migration hint.
        if (!columnTypes.containsKey("categoryBindings")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'categoryBindings'");
        }
        if (columnTypes.get("categoryBindings") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'CategoryBinding' for field 'categoryBindings'");
        }
        if (!sharedRealm.a("class_CategoryBinding")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_CategoryBinding' for field 'categoryBindings'");
        }
        Table categoryBindingsTable = sharedRealm.b("class_CategoryBinding");
        if (!table.f(columnInfo.categoryBindingsIndex).a(categoryBindingsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'categoryBindings': '" + table.f(columnInfo.categoryBindingsIndex).j() + "' expected - was '" + categoryBindingsTable.j() + "'");
        }
        if (!columnTypes.containsKey("properties")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'properties'");
        }
        if (columnTypes.get("properties") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'EntityProperty' for field 'properties'");
        }
        if (!sharedRealm.a("class_EntityProperty")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_EntityProperty' for field 'properties'");
        }
        Table propertiesTable = sharedRealm.b("class_EntityProperty");
        if (!table.f(columnInfo.propertiesIndex).a(propertiesTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'properties': '" + table.f(columnInfo.propertiesIndex).j() + "' expected - was '" + propertiesTable.j() + "'");
        }
        // Reached only after every check has passed.
        return columnInfo;
    }

    /**
     * Returns the fixed table name, the same string validateTable looks for.
     */
    public static String getTableName() {
        return "class_CustomEntity";
    }

    /**
     * Returns the managed counterpart of object in realm. Objects already in a Realm with the same
     * h() value are returned unchanged, ones already handled in this call chain come from cache,
     * and the rest are either bound to the existing row with the same realmId and updated (update
     * true and key found) or created through copy.
     */
    public static de.elmenex.messeapp.core.realm.calendar.CustomEntity copyOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.calendar.CustomEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object whose Realm has a different c field from this realm is refused with
        // IllegalArgumentException; the message ties this to threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Objects whose Realm reports the same h() as realm are returned as they are, without
        // copying or caching.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // The cache maps each source object to the managed proxy already made for it, so a source
        // reached twice through links yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.calendar.CustomEntity) cachedRealmObject;
        } else {
            CustomEntityRealmProxy managedObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
                long pkColumnIndex = table.d();
                String value = ((CustomEntityRealmProxyInterface) object).c();
                // table.a finds the row whose primary key column equals the realmId, with -1
                // meaning none. A key found at row 4 gets a new proxy bound to row 4; a missing
                // key falls back to copy.
                long rowIndex = table.a(pkColumnIndex, value);
                if (rowIndex != -1L) {
                    try {
                        // The context is filled with the realm, the row, the column info, false
                        // and an empty list right before the proxy is constructed, since j() reads
                        // these from it; objectContext.f() sits in the finally block so it runs
                        // even if construction throws.
                        objectContext.a(realm, table.g(rowIndex), realm.f_3.c(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class), false, Collections.<String> emptyList());
                        managedObject = new CustomEntityRealmProxy();
                        // Caching before update runs lets links leading back to this object during
                        // the update find this proxy instead of recursing.
                        cache.put(object, managedObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row has this key, so the object is created as a new one.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, managedObject, object, cache);
            } else {
                // copy still receives the caller's update flag, so linked objects are copied or
                // updated according to it.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed CustomEntity from newObject and fills its fields; links and list items
     * come from the cache or from their own class's copyOrUpdate, with the same update flag.
     */
    public static de.elmenex.messeapp.core.realm.calendar.CustomEntity copy(Realm realm, de.elmenex.messeapp.core.realm.calendar.CustomEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.calendar.CustomEntity) cachedRealmObject;
        }

        // The primary key is given at creation through realm.a, which is why the realmId setter is
        // never called on the result.
        de.elmenex.messeapp.core.realm.calendar.CustomEntity realmObject = realm.a(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class, ((CustomEntityRealmProxyInterface) newObject).c(), false, Collections.<String>emptyList());
        // The new object is cached before any link is followed, so a cycle leading back to
        // newObject resolves to this object instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CustomEntityRealmProxyInterface) realmObject).a(((CustomEntityRealmProxyInterface) newObject).d());
        ((CustomEntityRealmProxyInterface) realmObject).a(((CustomEntityRealmProxyInterface) newObject).e());
        ((CustomEntityRealmProxyInterface) realmObject).b(((CustomEntityRealmProxyInterface) newObject).f());
        ((CustomEntityRealmProxyInterface) realmObject).c(((CustomEntityRealmProxyInterface) newObject).g());

        // For each to-one link, null clears the target's link, a source already in the cache
        // reuses that managed object, and anything else is handed to the target class's
        // copyOrUpdate.
        ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) newObject).h();
        if (shareContextObj == null) {
            ((CustomEntityRealmProxyInterface) realmObject).a((ShareContext) null);
        } else {
            ShareContext cacheshareContextObj = (ShareContext) cache.get(shareContextObj);
            if (cacheshareContextObj != null) {
                ((CustomEntityRealmProxyInterface) realmObject).a(cacheshareContextObj);
            } else {
                ((CustomEntityRealmProxyInterface) realmObject).a(ShareContextRealmProxy.copyOrUpdate(realm, shareContextObj, update, cache));
            }
        }

        CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) newObject).i();
        if (calendarContextObj == null) {
            ((CustomEntityRealmProxyInterface) realmObject).a((CalendarContext) null);
        } else {
            CalendarContext cachecalendarContextObj = (CalendarContext) cache.get(calendarContextObj);
            if (cachecalendarContextObj != null) {
                ((CustomEntityRealmProxyInterface) realmObject).a(cachecalendarContextObj);
            } else {
                ((CustomEntityRealmProxyInterface) realmObject).a(CalendarContextRealmProxy.copyOrUpdate(realm, calendarContextObj, update, cache));
            }
        }

        DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) newObject).i_();
        if (detailPageObj == null) {
            ((CustomEntityRealmProxyInterface) realmObject).a((DetailPage) null);
        } else {
            DetailPage cachedetailPageObj = (DetailPage) cache.get(detailPageObj);
            if (cachedetailPageObj != null) {
                ((CustomEntityRealmProxyInterface) realmObject).a(cachedetailPageObj);
            } else {
                ((CustomEntityRealmProxyInterface) realmObject).a(DetailPageRealmProxy.copyOrUpdate(realm, detailPageObj, update, cache));
            }
        }

        // A null source list leaves the new object's list as created; otherwise each item is
        // appended in order, from the cache or through CategoryBindingRealmProxy.copyOrUpdate.
        RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) newObject).k();
        if (categoryBindingsList != null) {
            RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsRealmList = ((CustomEntityRealmProxyInterface) realmObject).k();
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                de.elmenex.messeapp.core.realm.category.CategoryBinding categoryBindingsItem = categoryBindingsList.b(i);
                de.elmenex.messeapp.core.realm.category.CategoryBinding cachecategoryBindingsItem = (de.elmenex.messeapp.core.realm.category.CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindingsItem != null) {
                    categoryBindingsRealmList.a(cachecategoryBindingsItem);
                } else {
                    categoryBindingsRealmList.a(CategoryBindingRealmProxy.copyOrUpdate(realm, categoryBindingsItem, update, cache));
                }
            }
        }

        // The properties list is copied the same way, through
        // EntityPropertyRealmProxy.copyOrUpdate.
        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesList = ((CustomEntityRealmProxyInterface) newObject).l();
        if (propertiesList != null) {
            RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesRealmList = ((CustomEntityRealmProxyInterface) realmObject).l();
            for (int i = 0; i < propertiesList.size(); i++) {
                de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem = propertiesList.b(i);
                de.elmenex.messeapp.core.realm.entityproperty.EntityProperty cachepropertiesItem = (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty) cache.get(propertiesItem);
                if (cachepropertiesItem != null) {
                    propertiesRealmList.a(cachepropertiesItem);
                } else {
                    propertiesRealmList.a(EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object into a table row through native calls, without building proxies, and returns
     * that row index. An object already in a Realm with the same h() just returns its own row
     * index. Null strings and null links are skipped and list items are appended without clearing,
     * unlike insertOrUpdate.
     */
    public static long insert(Realm realm, de.elmenex.messeapp.core.realm.calendar.CustomEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
        long tableNativePtr = table.getNativePtr();
        CustomEntityColumnInfo columnInfo = (CustomEntityColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
        long pkColumnIndex = table.d();
        long rowIndex = -1L;
        // With a null key the lookup is skipped, rowIndex stays -1, and OsObject.b is then called
        // with a null key.
        Object primaryKeyValue = ((CustomEntityRealmProxyInterface) object).c();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // A key that is not found (-1) goes to OsObject.b(table, key), whose result becomes
        // rowIndex; a key already present is instead passed to Table.a, whereas insertOrUpdate
        // reuses the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, (String) primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Caching the row index before links are written lets a link cycle leading back to object
        // reuse this row instead of inserting it again.
        cache.put(object, rowIndex);
        // The int and boolean columns are written on every insert, with no null case to consider.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).e(), false);
        String realmGet$domainObjectKind = ((CustomEntityRealmProxyInterface) object).f();
        if (realmGet$domainObjectKind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, realmGet$domainObjectKind, false);
        }
        String realmGet$domainObjectId = ((CustomEntityRealmProxyInterface) object).g();
        if (realmGet$domainObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, realmGet$domainObjectId, false);
        }

        // A linked object already written in this call chain is found in the cache with its row
        // index; otherwise the Long returned by ShareContextRealmProxy.insert is used as the
        // target row.
        ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) object).h();
        if (shareContextObj != null) {
            Long cacheshareContext = cache.get(shareContextObj);
            if (cacheshareContext == null) {
                cacheshareContext = ShareContextRealmProxy.insert(realm, shareContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
        }

        CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) object).i();
        if (calendarContextObj != null) {
            Long cachecalendarContext = cache.get(calendarContextObj);
            if (cachecalendarContext == null) {
                cachecalendarContext = CalendarContextRealmProxy.insert(realm, calendarContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex, cachecalendarContext, false);
        }

        DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) object).i_();
        if (detailPageObj != null) {
            Long cachedetailPage = cache.get(detailPageObj);
            if (cachedetailPage == null) {
                cachedetailPage = DetailPageRealmProxy.insert(realm, detailPageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex, cachedetailPage, false);
        }

        // For each list, the native LinkView pointer of the row's column is fetched once and every
        // item's row index appended in order, inserting items not yet in the cache first.
        RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) object).k();
        if (categoryBindingsList != null) {
            long nativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
            for (de.elmenex.messeapp.core.realm.category.CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.insert(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(nativeLinkViewPtr, cacheItemIndexcategoryBindings);
            }
        }

        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesList = ((CustomEntityRealmProxyInterface) object).l();
        if (propertiesList != null) {
            long nativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propertiesIndex, rowIndex);
            for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem : propertiesList) {
                Long cacheItemIndexproperties = cache.get(propertiesItem);
                if (cacheItemIndexproperties == null) {
                    cacheItemIndexproperties = EntityPropertyRealmProxy.insert(realm, propertiesItem, cache);
                }
                LinkView.nativeAdd(nativeLinkViewPtr, cacheItemIndexproperties);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts each CustomEntity from the iterator with the same steps as insert, while fetching
     * the table, its native pointer, the column info and the primary key column once for the whole
     * run.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
        long tableNativePtr = table.getNativePtr();
        CustomEntityRealmProxy.CustomEntityColumnInfo columnInfo = (CustomEntityRealmProxy.CustomEntityColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.calendar.CustomEntity object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.calendar.CustomEntity) objects.next();
            // Objects already in the cache, such as a duplicate in the iterator or one inserted
            // earlier through a link, are skipped, so each is written once.
            if (!cache.containsKey(object)) {
                // Objects already in a Realm with the same h() are only recorded in the cache with
                // their own row index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((CustomEntityRealmProxyInterface) object).c();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, (String) primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).d(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).e(), false);
                String realmGet$domainObjectKind = ((CustomEntityRealmProxyInterface) object).f();
                if (realmGet$domainObjectKind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, realmGet$domainObjectKind, false);
                }
                String realmGet$domainObjectId = ((CustomEntityRealmProxyInterface) object).g();
                if (realmGet$domainObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, realmGet$domainObjectId, false);
                }

                ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) object).h();
                if (shareContextObj != null) {
                    Long cacheshareContext = cache.get(shareContextObj);
                    if (cacheshareContext == null) {
                        cacheshareContext = ShareContextRealmProxy.insert(realm, shareContextObj, cache);
                    }
                    // Links are set through table.b here instead of Table.nativeSetLink as in
                    // insert, with the same column, row, target row and false arguments.
                    table.b(columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
                }

                CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) object).i();
                if (calendarContextObj != null) {
                    Long cachecalendarContext = cache.get(calendarContextObj);
                    if (cachecalendarContext == null) {
                        cachecalendarContext = CalendarContextRealmProxy.insert(realm, calendarContextObj, cache);
                    }
                    table.b(columnInfo.calendarContextIndex, rowIndex, cachecalendarContext, false);
                }

                DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) object).i_();
                if (detailPageObj != null) {
                    Long cachedetailPage = cache.get(detailPageObj);
                    if (cachedetailPage == null) {
                        cachedetailPage = DetailPageRealmProxy.insert(realm, detailPageObj, cache);
                    }
                    table.b(columnInfo.detailPageIndex, rowIndex, cachedetailPage, false);
                }

                RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) object).k();
                if (categoryBindingsList != null) {
                    long nativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                    for (de.elmenex.messeapp.core.realm.category.CategoryBinding categoryBindingsItem : categoryBindingsList) {
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.insert(realm, categoryBindingsItem, cache);
                        }
                        LinkView.nativeAdd(nativeLinkViewPtr, cacheItemIndexcategoryBindings);
                    }
                }

                RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesList = ((CustomEntityRealmProxyInterface) object).l();
                if (propertiesList != null) {
                    long nativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.propertiesIndex, rowIndex);
                    for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem : propertiesList) {
                        Long cacheItemIndexproperties = cache.get(propertiesItem);
                        if (cacheItemIndexproperties == null) {
                            cacheItemIndexproperties = EntityPropertyRealmProxy.insert(realm, propertiesItem, cache);
                        }
                        LinkView.nativeAdd(nativeLinkViewPtr, cacheItemIndexproperties);
                    }
                }

            }
        }
    }

    /**
     * Writes object into the row with its realmId, taking a new row from OsObject.b only when the
     * key is not found, and overwrites every other column: null strings become null, null links
     * are cleared and both lists are cleared before refilling. If realmId a already sits at row 7,
     * row 7 keeps its key and takes all other values from object.
     */
    public static long insertOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.calendar.CustomEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
        long tableNativePtr = table.getNativePtr();
        CustomEntityRealmProxy.CustomEntityColumnInfo columnInfo = (CustomEntityRealmProxy.CustomEntityColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
        long pkColumnIndex = table.d();
        long rowIndex = -1L;
        Object primaryKeyValue = ((CustomEntityRealmProxyInterface) object).c();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // No Table.a call on a found key here: an existing row is reused.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, (String) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).e(), false);
        // Null is written explicitly, so an old value in a reused row does not survive.
        String realmGet$domainObjectKind = ((CustomEntityRealmProxyInterface) object).f();
        if (realmGet$domainObjectKind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, realmGet$domainObjectKind, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, false);
        }
        String realmGet$domainObjectId = ((CustomEntityRealmProxyInterface) object).g();
        if (realmGet$domainObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, realmGet$domainObjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, false);
        }

        ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) object).h();
        if (shareContextObj != null) {
            Long cacheshareContext = cache.get(shareContextObj);
            if (cacheshareContext == null) {
                cacheshareContext = ShareContextRealmProxy.insertOrUpdate(realm, shareContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
        } else {
            // nativeNullifyLink clears a link that an existing row may still hold when the new
            // object has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex);
        }

        CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) object).i();
        if (calendarContextObj != null) {
            Long cachecalendarContext = cache.get(calendarContextObj);
            if (cachecalendarContext == null) {
                cachecalendarContext = CalendarContextRealmProxy.insertOrUpdate(realm, calendarContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex, cachecalendarContext, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex);
        }

        DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) object).i_();
        if (detailPageObj != null) {
            Long cachedetailPage = cache.get(detailPageObj);
            if (cachedetailPage == null) {
                cachedetailPage = DetailPageRealmProxy.insertOrUpdate(realm, detailPageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex, cachedetailPage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex);
        }

        // LinkView.nativeClear runs before the null check, so a null source list still clears the
        // row's existing categoryBindings links.
        long nativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
        LinkView.nativeClear(nativeLinkViewPtr);
        RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) object).k();
        if (categoryBindingsList != null) {
            for (de.elmenex.messeapp.core.realm.category.CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.insertOrUpdate(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(nativeLinkViewPtr, cacheItemIndexcategoryBindings);
            }
        }

        // The properties list is cleared and refilled the same way, through its own LinkView
        // pointer.
        long nativeLinkViewPtr1 = Table.nativeGetLinkView(tableNativePtr, columnInfo.propertiesIndex, rowIndex);
        LinkView.nativeClear(nativeLinkViewPtr1);
        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesList = ((CustomEntityRealmProxyInterface) object).l();
        if (propertiesList != null) {
            for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem : propertiesList) {
                Long cacheItemIndexproperties = cache.get(propertiesItem);
                if (cacheItemIndexproperties == null) {
                    cacheItemIndexproperties = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                }
                LinkView.nativeAdd(nativeLinkViewPtr1, cacheItemIndexproperties);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each object from the iterator, with table lookups done
     * once and objects already in the cache skipped.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
        long tableNativePtr = table.getNativePtr();
        CustomEntityRealmProxy.CustomEntityColumnInfo columnInfo = (CustomEntityRealmProxy.CustomEntityColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.calendar.CustomEntity.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.calendar.CustomEntity object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.calendar.CustomEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((CustomEntityRealmProxyInterface) object).c();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, (String) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).d(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).e(), false);
                String realmGet$domainObjectKind = ((CustomEntityRealmProxyInterface) object).f();
                if (realmGet$domainObjectKind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, realmGet$domainObjectKind, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, false);
                }
                String realmGet$domainObjectId = ((CustomEntityRealmProxyInterface) object).g();
                if (realmGet$domainObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, realmGet$domainObjectId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, false);
                }

                ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) object).h();
                if (shareContextObj != null) {
                    Long cacheshareContext = cache.get(shareContextObj);
                    if (cacheshareContext == null) {
                        cacheshareContext = ShareContextRealmProxy.insertOrUpdate(realm, shareContextObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex);
                }

                CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) object).i();
                if (calendarContextObj != null) {
                    Long cachecalendarContext = cache.get(calendarContextObj);
                    if (cachecalendarContext == null) {
                        cachecalendarContext = CalendarContextRealmProxy.insertOrUpdate(realm, calendarContextObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex, cachecalendarContext, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex);
                }

                DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) object).i_();
                if (detailPageObj != null) {
                    Long cachedetailPage = cache.get(detailPageObj);
                    if (cachedetailPage == null) {
                        cachedetailPage = DetailPageRealmProxy.insertOrUpdate(realm, detailPageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex, cachedetailPage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex);
                }

                long nativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                LinkView.nativeClear(nativeLinkViewPtr);
                RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) object).k();
                if (categoryBindingsList != null) {
                    for (de.elmenex.messeapp.core.realm.category.CategoryBinding categoryBindingsItem : categoryBindingsList) {
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.insertOrUpdate(realm, categoryBindingsItem, cache);
                        }
                        LinkView.nativeAdd(nativeLinkViewPtr, cacheItemIndexcategoryBindings);
                    }
                }

                long nativeLinkViewPtr1 = Table.nativeGetLinkView(tableNativePtr, columnInfo.propertiesIndex, rowIndex);
                LinkView.nativeClear(nativeLinkViewPtr1);
                RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesList = ((CustomEntityRealmProxyInterface) object).l();
                if (propertiesList != null) {
                    for (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem : propertiesList) {
                        Long cacheItemIndexproperties = cache.get(propertiesItem);
                        if (cacheItemIndexproperties == null) {
                            cacheItemIndexproperties = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                        }
                        LinkView.nativeAdd(nativeLinkViewPtr1, cacheItemIndexproperties);
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged CustomEntity copy of realmObject, following links and lists down to
     * maxDepth. The cache maps each managed object to its copy and the depth at which it was
     * copied, so shared objects yield one copy and cycles end.
     */
    public static de.elmenex.messeapp.core.realm.calendar.CustomEntity createDetachedCopy(de.elmenex.messeapp.core.realm.calendar.CustomEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the result is null; child calls below are made with
        // currentDepth + 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.elmenex.messeapp.core.realm.calendar.CustomEntity unmanagedObject;
        // First visit: the new copy is cached at once, before its fields are filled, so a cycle
        // leading back to realmObject gets this same copy.
        if (cachedObject == null) {
            unmanagedObject = new de.elmenex.messeapp.core.realm.calendar.CustomEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (de.elmenex.messeapp.core.realm.calendar.CustomEntity) cachedObject.b;
            } else {
                // Refilling the cached copy at the smaller depth lets it receive links and lists
                // that were cut off before. With maxDepth 1, an object first met at depth 1 gets
                // null lists; met again at depth 0, cachedObject.a is 1, which is more than 0, so
                // it is refilled and its lists are copied.
                unmanagedObject = (de.elmenex.messeapp.core.realm.calendar.CustomEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((CustomEntityRealmProxyInterface) unmanagedObject).a(((CustomEntityRealmProxyInterface) realmObject).c());
        ((CustomEntityRealmProxyInterface) unmanagedObject).a(((CustomEntityRealmProxyInterface) realmObject).d());
        ((CustomEntityRealmProxyInterface) unmanagedObject).a(((CustomEntityRealmProxyInterface) realmObject).e());
        ((CustomEntityRealmProxyInterface) unmanagedObject).b(((CustomEntityRealmProxyInterface) realmObject).f());
        ((CustomEntityRealmProxyInterface) unmanagedObject).c(((CustomEntityRealmProxyInterface) realmObject).g());

        // Deep copy of shareContext
        ((CustomEntityRealmProxyInterface) unmanagedObject).a(ShareContextRealmProxy.createDetachedCopy(((CustomEntityRealmProxyInterface) realmObject).h(), currentDepth + 1, maxDepth, cache));

        // Deep copy of calendarContext
        ((CustomEntityRealmProxyInterface) unmanagedObject).a(CalendarContextRealmProxy.createDetachedCopy(((CustomEntityRealmProxyInterface) realmObject).i(), currentDepth + 1, maxDepth, cache));

        // Deep copy of detailPage
        ((CustomEntityRealmProxyInterface) unmanagedObject).a(DetailPageRealmProxy.createDetachedCopy(((CustomEntityRealmProxyInterface) realmObject).i_(), currentDepth + 1, maxDepth, cache));

        // Deep copy of categoryBindings
        if (currentDepth == maxDepth) {
            ((CustomEntityRealmProxyInterface) unmanagedObject).a((RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding>) null);
        } else {
            // Reached only when currentDepth is below maxDepth; at maxDepth the list is set to
            // null instead of an empty list, so a null list on the copy marks the depth cut-off.
            RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> managedcategoryBindingsList = ((CustomEntityRealmProxyInterface) realmObject).k();
            RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> unmanagedcategoryBindingsList = new RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding>();
            ((CustomEntityRealmProxyInterface) unmanagedObject).a(unmanagedcategoryBindingsList);
            // Items are copied one level deeper, in order, and whatever each child call returns is
            // appended.
            int nextDepth = currentDepth + 1;
            int size = managedcategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                de.elmenex.messeapp.core.realm.category.CategoryBinding item = CategoryBindingRealmProxy.createDetachedCopy(managedcategoryBindingsList.b(i), nextDepth, maxDepth, cache);
                unmanagedcategoryBindingsList.a(item);
            }
        }

        // Deep copy of properties
        if (currentDepth == maxDepth) {
            ((CustomEntityRealmProxyInterface) unmanagedObject).b((RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty>) null);
        } else {
            // The properties list follows the same depth rule as categoryBindings.
            RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> managedpropertiesList = ((CustomEntityRealmProxyInterface) realmObject).l();
            RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> unmanagedpropertiesList = new RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty>();
            ((CustomEntityRealmProxyInterface) unmanagedObject).b(unmanagedpropertiesList);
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
     * Overwrites the managed realmObject with the field values of newObject and returns
     * realmObject. realmId is not copied, since copyOrUpdate matched the two by it; links and list
     * items come from the cache or from their class's copyOrUpdate with update fixed to true.
     */
    static de.elmenex.messeapp.core.realm.calendar.CustomEntity update(Realm realm, de.elmenex.messeapp.core.realm.calendar.CustomEntity realmObject, de.elmenex.messeapp.core.realm.calendar.CustomEntity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        CustomEntityRealmProxyInterface realmObjectTarget = (CustomEntityRealmProxyInterface) realmObject;
        CustomEntityRealmProxyInterface realmObjectSource = (CustomEntityRealmProxyInterface) newObject;
        // When called from copyOrUpdate, realmObject is the proxy bound to the matched row, so
        // these setters follow its write paths, including the proxyState.e() checks.
        realmObjectTarget.a(((CustomEntityRealmProxyInterface) realmObjectSource).d());
        realmObjectTarget.a(((CustomEntityRealmProxyInterface) realmObjectSource).e());
        realmObjectTarget.b(((CustomEntityRealmProxyInterface) realmObjectSource).f());
        realmObjectTarget.c(((CustomEntityRealmProxyInterface) realmObjectSource).g());

        // A null source link clears the target's link; otherwise the cached or copied managed
        // object is linked.
        ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) realmObjectSource).h();
        if (shareContextObj == null) {
            ((CustomEntityRealmProxyInterface) realmObjectTarget).a((ShareContext) null);
        } else {
            // A linked object met earlier in this call chain is reused from the cache instead of
            // being copied or updated again.
            ShareContext cacheshareContextObj = (ShareContext) cache.get(shareContextObj);
            if (cacheshareContextObj != null) {
                ((CustomEntityRealmProxyInterface) realmObjectTarget).a(cacheshareContextObj);
            } else {
                ((CustomEntityRealmProxyInterface) realmObjectTarget).a(ShareContextRealmProxy.copyOrUpdate(realm, shareContextObj, true, cache));
            }
        }

        CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) realmObjectSource).i();
        if (calendarContextObj == null) {
            ((CustomEntityRealmProxyInterface) realmObjectTarget).a((CalendarContext) null);
        } else {
            CalendarContext cachecalendarContextObj = (CalendarContext) cache.get(calendarContextObj);
            if (cachecalendarContextObj != null) {
                ((CustomEntityRealmProxyInterface) realmObjectTarget).a(cachecalendarContextObj);
            } else {
                ((CustomEntityRealmProxyInterface) realmObjectTarget).a(CalendarContextRealmProxy.copyOrUpdate(realm, calendarContextObj, true, cache));
            }
        }

        DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) realmObjectSource).i_();
        if (detailPageObj == null) {
            ((CustomEntityRealmProxyInterface) realmObjectTarget).a((DetailPage) null);
        } else {
            DetailPage cachedetailPageObj = (DetailPage) cache.get(detailPageObj);
            if (cachedetailPageObj != null) {
                ((CustomEntityRealmProxyInterface) realmObjectTarget).a(cachedetailPageObj);
            } else {
                ((CustomEntityRealmProxyInterface) realmObjectTarget).a(DetailPageRealmProxy.copyOrUpdate(realm, detailPageObj, true, cache));
            }
        }

        // The target list is cleared before refilling, so it ends up holding exactly the source
        // items in order, and a null source list leaves it empty.
        RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) realmObjectSource).k();
        RealmList<de.elmenex.messeapp.core.realm.category.CategoryBinding> categoryBindingsRealmList = ((CustomEntityRealmProxyInterface) realmObjectTarget).k();
        categoryBindingsRealmList.clear();
        if (categoryBindingsList != null) {
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                de.elmenex.messeapp.core.realm.category.CategoryBinding categoryBindingsItem = categoryBindingsList.b(i);
                de.elmenex.messeapp.core.realm.category.CategoryBinding cachecategoryBindingsItem = (de.elmenex.messeapp.core.realm.category.CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindingsItem != null) {
                    categoryBindingsRealmList.a(cachecategoryBindingsItem);
                } else {
                    categoryBindingsRealmList.a(CategoryBindingRealmProxy.copyOrUpdate(realm, categoryBindingsItem, true, cache));
                }
            }
        }

        // properties is replaced the same way, through EntityPropertyRealmProxy.copyOrUpdate.
        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesList = ((CustomEntityRealmProxyInterface) realmObjectSource).l();
        RealmList<de.elmenex.messeapp.core.realm.entityproperty.EntityProperty> propertiesRealmList = ((CustomEntityRealmProxyInterface) realmObjectTarget).l();
        propertiesRealmList.clear();
        if (propertiesList != null) {
            for (int i = 0; i < propertiesList.size(); i++) {
                de.elmenex.messeapp.core.realm.entityproperty.EntityProperty propertiesItem = propertiesList.b(i);
                de.elmenex.messeapp.core.realm.entityproperty.EntityProperty cachepropertiesItem = (de.elmenex.messeapp.core.realm.entityproperty.EntityProperty) cache.get(propertiesItem);
                if (cachepropertiesItem != null) {
                    propertiesRealmList.a(cachepropertiesItem);
                } else {
                    propertiesRealmList.a(EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, true, cache));
                }
            }
        }
        // The same managed instance that was passed in is returned; no new object is created.
        return realmObject;
    }

    /**
     * Renders the key, value fields, link presence and list sizes, for example CustomEntity =
     * proxy[{realmId:a},{dataSources:3},{confirmed:true},{domainObjectKind:null},...,{categoryBindings:RealmList<CategoryBinding>[2]},...].
     */
    @Override
    public String toString() {
        // When RealmObject.b(this) is false, no field is read and the fixed text Invalid object is
        // returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomEntity = proxy[");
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
        stringBuilder.append("{domainObjectKind:");
        // A null string prints as the word null; a non-null one is read twice, once for the test
        // and once to append.
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domainObjectId:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareContext:");
        // Links print only their class name or null, never the linked object's contents, so
        // toString does not walk into linked objects.
        stringBuilder.append(h() != null ? "ShareContext" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarContext:");
        stringBuilder.append(i() != null ? "CalendarContext" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailPage:");
        stringBuilder.append(i_() != null ? "DetailPage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryBindings:");
        // Lists print only their size, read through k() and l().
        stringBuilder.append("RealmList<CategoryBinding>[").append(k().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{properties:");
        stringBuilder.append("RealmList<EntityProperty>[").append(l().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state; the setters here read another object's Realm through h_().a() and
     * its row index through h_().b().c().
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: the string from proxyState.a().h(), the
     * table name and the row index. Two proxies for one row therefore hash alike whatever their
     * field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its two halves: row 5 contributes 5,
        // while row 2^32 + 5 contributes 4, since its high half 1 is XORed into the low half 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same proxyState.a().h() string, the
     * same table name and the same row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a plain CustomEntity never equals a proxy, even when both
        // hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        CustomEntityRealmProxy aCustomEntity = (CustomEntityRealmProxy) o;

        String path = proxyState.a().h();
        String otherPath = aCustomEntity.proxyState.a().h();
        // Two null strings count as equal here, and a null against a non-null one counts as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aCustomEntity.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aCustomEntity.proxyState.b().c()) return false;

        return true;
    }

}
