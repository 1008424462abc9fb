/*
 * Maps one row of the Product table onto the SyncEntry model: getters and setters read and write
 * that row through a ProxyState, whose realm and row come from the thread's
 * BaseRealm.objectContext when j() runs, while column positions come from the nested a_2 snapshot.
 * Every getter, and every setter once construction has finished, calls checkIfValid on the owning
 * realm before touching the row. The static methods work without an instance: r() and
 * a(SharedRealm, boolean) describe and check the stored schema, a(Realm, SyncEntry, boolean, Map)
 * and b(...) copy objects in as proxies, the overloads taking a Long cache write rows through
 * native table calls, and a(SyncEntry, int, int, Map) builds detached copies. The cache maps
 * passed through them keep one result per source object, so shared or cyclic references end at a
 * single row or copy.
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
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.surveys.Trademark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An instance needs a RealmObjectContext set on the thread when it is built, as a(Realm,
 * SyncEntry, boolean, Map) arranges around new bd(); it keeps no field values itself, only the
 * column info, the ProxyState and the list and backlink wrappers it builds on first use.
 */
public class bd extends SyncEntry
    implements be, RealmObjectProxy {

    /**
     * Holds the column positions of the fourteen persisted fields, resolved once per table so each
     * accessor can index the row directly. The 14 passed to super equals the number of column
     * lookups in the first constructor, and the fields appear in the same order as FIELD_NAMES and
     * the schema builder.
     */
    static final class a_2 extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long logoUrlIndex;
        long logoVersionIndex;
        long storedLogoHashIndex;
        long orderKeyIndex;
        long descriptionTitleIndex;
        long descriptionIndex;
        long categoryBindingsIndex;
        long imagesIndex;
        long linksIndex;
        long tagsIndex;

        a_2(SharedRealm realm, Table table) {
            super(14);
            // Each lookup pairs a field name with the RealmFieldType the accessors assume; getters
            // and setters later use the resulting longs without checking type again, so a name or
            // type changed here must also change in createExpectedObjectSchemaInfo and in the
            // checks of a(SharedRealm, boolean).
            this.realmIdIndex = a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.logoUrlIndex = a(table, "logoUrl", RealmFieldType.STRING);
            this.logoVersionIndex = a(table, "logoVersion", RealmFieldType.INTEGER);
            this.storedLogoHashIndex = a(table, "storedLogoHash", RealmFieldType.INTEGER);
            this.orderKeyIndex = a(table, "orderKey", RealmFieldType.STRING);
            this.descriptionTitleIndex = a(table, "descriptionTitle", RealmFieldType.STRING);
            this.descriptionIndex = a(table, "description", RealmFieldType.STRING);
            this.categoryBindingsIndex = a(table, "categoryBindings", RealmFieldType.LIST);
            this.imagesIndex = a(table, "images", RealmFieldType.LIST);
            this.linksIndex = a(table, "links", RealmFieldType.LIST);
            this.tagsIndex = a(table, "tags", RealmFieldType.LIST);
            // These two calls take no column index; they pass the Trademark and Exhibitor class
            // names with the products field, the same source pairs that o() and n() hand to
            // RealmResults.createBacklinks and that the end of a(SharedRealm, boolean) checks.
            a(realm, "trademarks", "Trademark", "products");
            a(realm, "exhibitors", "Exhibitor", "products");
        }

        /**
         * Copy constructor behind copy(boolean): super receives the source and the mutability
         * flag, then copy(src, this) moves every index across, so the new snapshot starts with the
         * same positions as src.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh a_2 built from this one with the requested mutability; the casts in
         * copy(ColumnInfo, ColumnInfo) rely on both sides being a_2, which holds for copies made
         * here.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Copies all fourteen indices one by one, and either cast throws ClassCastException if
         * given another ColumnInfo subclass. A field added to a_2 has to be added here too, or
         * copies keep the Java default of 0, which looks like a valid column position.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.nameIndex = src.nameIndex;
            dst.logoUrlIndex = src.logoUrlIndex;
            dst.logoVersionIndex = src.logoVersionIndex;
            dst.storedLogoHashIndex = src.storedLogoHashIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
            dst.descriptionTitleIndex = src.descriptionTitleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.categoryBindingsIndex = src.categoryBindingsIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.linksIndex = src.linksIndex;
            dst.tagsIndex = src.tagsIndex;
        }
    }

    /**
     * Set in j() from the thread's object context and read by every accessor for column positions;
     * null until j() has run.
     */
    private a_2 columnInfo;
    /**
     * Binds this object to its realm and row; only j() assigns it, and the constructor, getters
     * and setters all assume it is already set.
     */
    private ProxyState<SyncEntry> proxyState;
    /**
     * Wrappers over the four link-list columns, built on the first call of l(), m(), p() and q()
     * and reused afterwards, so repeated calls return the same RealmList instance.
     */
    private RealmList<CategoryBinding> categoryBindingsList;
    private RealmList<Image> imagesList;
    private RealmList<DataLink> linksList;
    private RealmList<Tag> tagsList;
    /**
     * Inverse-relationship results for o() and n(), created on first request and reused for the
     * life of this object.
     */
    private RealmResults<Trademark> trademarksResults;
    private RealmResults<CatalogEntry> exhibitorsResults;

    /**
     * Built during class initialisation by createExpectedObjectSchemaInfo and handed out unchanged
     * by r(); it is declared before the FIELD_NAMES block, so it is initialised first.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static final List<String> FIELD_NAMES;
    static {
        // The fourteen persisted field names in column order, wrapped unmodifiable so the shared
        // static list cannot be changed through it. trademarks and exhibitors are absent because
        // a_2 gives them no column lookup.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("name");
        fieldNames.add("logoUrl");
        fieldNames.add("logoVersion");
        fieldNames.add("storedLogoHash");
        fieldNames.add("orderKey");
        fieldNames.add("descriptionTitle");
        fieldNames.add("description");
        fieldNames.add("categoryBindings");
        fieldNames.add("images");
        fieldNames.add("links");
        fieldNames.add("tags");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, and j() is the only place that
     * assigns it, so j() has to run first. Marking construction finished switches every setter
     * from its construction branch to the managed branch.
     */
    bd() {
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches this object to the realm and row held in BaseRealm.objectContext, copying the
     * default-value flag and the excluded field names that setters consult while under
     * construction. The null check makes repeat calls no-ops, so the first context seen stays; the
     * context must be set beforehand, as a(Realm, SyncEntry, boolean, Map) does before new bd()
     * and clears afterwards.
     */
    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries an a_2; any other ColumnInfo subclass throws
        // ClassCastException here.
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns realmId; checkIfValid runs first so an invalid realm fails before the row is read.
     * The value cannot change once the object exists, because a(String) refuses changes.
     */
    @Override
    public String b() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().k(columnInfo.realmIdIndex);
    }

    /**
     * Primary key setter that never changes anything: under construction it returns silently,
     * afterwards it either fails in checkIfValid or throws RealmException. New objects get their
     * realmId from the creation call instead, as b(Realm, SyncEntry, boolean, Map) passes it to
     * realm.a.
     */
    @Override
    public void a(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * The (int) cast narrows what the row returns for dataSources; a stored long of 4294967297
     * would come back as 1, so only values in int range read back unchanged.
     */
    @Override
    public int c() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().f(columnInfo.dataSourcesIndex);
    }

    /**
     * Writes dataSources by one of two routes. Under construction a value is written only if the
     * context accepts defaults, and then through the object row.b() returns, with the row position
     * row.c() and a trailing true; a refused default returns with no write. Otherwise the realm is
     * checked and the value goes straight to the row.
     */
    @Override
    public void a(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().a(columnInfo.dataSourcesIndex, value);
    }

    /**
     * Reads confirmed after the usual validity check; a(SharedRealm, boolean) rejects a nullable
     * confirmed column, so there is no null case.
     */
    @Override
    public boolean d() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().g(columnInfo.confirmedIndex);
    }

    /**
     * Same two routes as a(int): a construction-time default is written through row.b() only when
     * accepted, otherwise the managed row is written after checkIfValid.
     */
    @Override
    public void a(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().a(columnInfo.confirmedIndex, value);
    }

    /**
     * Returns name; both b(String) and the schema checks treat this column as non-nullable.
     */
    @Override
    public String e() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().k(columnInfo.nameIndex);
    }

    /**
     * Rejects null in both branches with IllegalArgumentException, matching the required flag name
     * has in the expected schema. In the construction branch the null test comes after the
     * accept-default test, so a null default is silently dropped when defaults are refused and
     * only throws when they are accepted.
     */
    @Override
    public void b(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.b().a(columnInfo.nameIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().a(columnInfo.nameIndex, value);
    }

    /**
     * Returns logoUrl, which may be null: the column is validated as nullable, and toString prints
     * the word null for it.
     */
    @Override
    public String f() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().k(columnInfo.logoUrlIndex);
    }

    /**
     * Unlike b(String), null is allowed here and takes its own path: under construction it goes to
     * the three-argument row.b().a overload with no value, on a managed object to Row.c with the
     * column index; any other string is written as given.
     */
    @Override
    public void c(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.b().a(columnInfo.logoUrlIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.logoUrlIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().c(columnInfo.logoUrlIndex);
            return;
        }
        proxyState.getRow$realm().a(columnInfo.logoUrlIndex, value);
    }

    /**
     * Returns logoVersion as a long with no narrowing, unlike c().
     */
    @Override
    public long g() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().f(columnInfo.logoVersionIndex);
    }

    /**
     * Overload picked for long arguments, writing logoVersion; b(long) is the matching setter for
     * storedLogoHash, so argument type and method letter together select the column.
     */
    @Override
    public void a(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.b().a(columnInfo.logoVersionIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().a(columnInfo.logoVersionIndex, value);
    }

    /**
     * Returns storedLogoHash after the validity check.
     */
    @Override
    public long h() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().f(columnInfo.storedLogoHashIndex);
    }

    /**
     * Writes storedLogoHash with the same construction and managed branches as a(long).
     */
    @Override
    public void b(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.b().a(columnInfo.storedLogoHashIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().a(columnInfo.storedLogoHashIndex, value);
    }

    /**
     * Returns orderKey, a column validated as non-nullable.
     */
    @Override
    public String i() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().k(columnInfo.orderKeyIndex);
    }

    /**
     * Same null rule as b(String): orderKey never takes null, and in the construction branch the
     * null test only runs once defaults are accepted.
     */
    @Override
    public void d(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
        }
        proxyState.getRow$realm().a(columnInfo.orderKeyIndex, value);
    }

    /**
     * Returns descriptionTitle, which may be null.
     */
    @Override
    public String u_() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().k(columnInfo.descriptionTitleIndex);
    }

    /**
     * Nullable setter like c(String): null goes through the value-less calls, any other string is
     * written.
     */
    @Override
    public void e(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.b().a(columnInfo.descriptionTitleIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.descriptionTitleIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().c(columnInfo.descriptionTitleIndex);
            return;
        }
        proxyState.getRow$realm().a(columnInfo.descriptionTitleIndex, value);
    }

    /**
     * Returns description, which may be null.
     */
    @Override
    public String k() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().k(columnInfo.descriptionIndex);
    }

    /**
     * Nullable setter for description with the same branches as c(String).
     */
    @Override
    public void f(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.b().a(columnInfo.descriptionIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.descriptionIndex, row.c(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().c(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().a(columnInfo.descriptionIndex, value);
    }

    /**
     * Returns a live RealmList over the categoryBindings link view; the wrapper is built on the
     * first call and cached, so later calls skip the row lookup and every caller shares one list.
     */
    @Override
    public RealmList<CategoryBinding> l() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryBindingsList != null) {
            return categoryBindingsList;
        } else {
            LinkView linkView = proxyState.getRow$realm().n(columnInfo.categoryBindingsIndex);
            categoryBindingsList = new RealmList<>(CategoryBinding.class, linkView, proxyState.getRealm$realm());
            return categoryBindingsList;
        }
    }

    /**
     * Replaces the categoryBindings links with the elements of value. Under construction the call
     * is skipped when defaults are refused or the field is excluded, and an unmanaged list is
     * rebuilt with each unmanaged element passed through realm.copyToRealm, null and managed
     * elements kept as they are. Then, in either phase, the link view gets a() and each element's
     * row position is appended through b in list order.
     */
    @Override
    public void a(RealmList<CategoryBinding> value) {
        if (proxyState.isUnderConstruction()) {
            // Excluded names come from the context copied in j(); this check happens only in the
            // construction branch.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("categoryBindings")) {
                return;
            }
            // A managed list is used as given; only unmanaged lists are copied. The cast assumes
            // the proxy's realm is a Realm rather than another BaseRealm subclass.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<CategoryBinding> original = value;
                value = new RealmList<>();
                for (Iterator<CategoryBinding> iterator = original.iterator(); iterator.hasNext(); ) {
                    CategoryBinding categoryBindingsItem = iterator.next();
                    if (categoryBindingsItem == null || RealmObject.isManaged(categoryBindingsItem)) {
                        value.add(categoryBindingsItem);
                    } else {
                        value.add(realm.copyToRealm(categoryBindingsItem));
                    }
                }
            }
        }

        // Reached both after construction-time preparation and on ordinary calls, so both share
        // the element checks below.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().n(columnInfo.categoryBindingsIndex);
        // a() is called on the link view before value is tested for null, so a null argument still
        // gets that call and then appends nothing.
        links.a();
        if (value == null) {
            return;
        }
        for (Iterator<CategoryBinding> iterator = value.iterator(); iterator.hasNext(); ) {
            RealmModel linkedObject = iterator.next();
            // Each element must be managed and valid. Because the loop throws part way through,
            // elements appended before a failing one remain in the link view.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Identity comparison: an element from a different Realm instance is refused even if
            // that instance has the same file open.
            if (((RealmObjectProxy) linkedObject).h_().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link stores the target's row position, taken from the element's own ProxyState
            // row.
            links.b(((RealmObjectProxy) linkedObject).h_().getRow$realm().c());
        }
    }

    /**
     * Cached live list for images, built the same way as l().
     */
    @Override
    public RealmList<Image> m() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesList != null) {
            return imagesList;
        } else {
            LinkView linkView = proxyState.getRow$realm().n(columnInfo.imagesIndex);
            imagesList = new RealmList<>(Image.class, linkView, proxyState.getRealm$realm());
            return imagesList;
        }
    }

    /**
     * Same replace procedure as a(RealmList) for images: the construction filter and copyToRealm
     * for unmanaged lists, then managed, valid and same-Realm checks before each row position is
     * appended.
     */
    @Override
    public void b(RealmList<Image> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Image> original = value;
                value = new RealmList<>();
                for (Iterator<Image> iterator = original.iterator(); iterator.hasNext(); ) {
                    Image imagesItem = iterator.next();
                    if (imagesItem == null || RealmObject.isManaged(imagesItem)) {
                        value.add(imagesItem);
                    } else {
                        value.add(realm.copyToRealm(imagesItem));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().n(columnInfo.imagesIndex);
        links.a();
        if (value == null) {
            return;
        }
        for (Iterator<Image> iterator = value.iterator(); iterator.hasNext(); ) {
            RealmModel linkedObject = iterator.next();
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().getRow$realm().c());
        }
    }

    /**
     * Cached live list for the links column, with DataLink as element type.
     */
    @Override
    public RealmList<DataLink> p() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (linksList != null) {
            return linksList;
        } else {
            LinkView linkView = proxyState.getRow$realm().n(columnInfo.linksIndex);
            linksList = new RealmList<>(DataLink.class, linkView, proxyState.getRealm$realm());
            return linksList;
        }
    }

    /**
     * Replaces the links column by the steps of a(RealmList), with links as the excluded-field
     * name.
     */
    @Override
    public void c(RealmList<DataLink> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("links")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<DataLink> original = value;
                value = new RealmList<>();
                for (Iterator<DataLink> iterator = original.iterator(); iterator.hasNext(); ) {
                    DataLink linksItem = iterator.next();
                    if (linksItem == null || RealmObject.isManaged(linksItem)) {
                        value.add(linksItem);
                    } else {
                        value.add(realm.copyToRealm(linksItem));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().n(columnInfo.linksIndex);
        links.a();
        if (value == null) {
            return;
        }
        for (Iterator<DataLink> iterator = value.iterator(); iterator.hasNext(); ) {
            RealmModel linkedObject = iterator.next();
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().getRow$realm().c());
        }
    }

    /**
     * Cached live list for tags.
     */
    @Override
    public RealmList<Tag> q() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsList != null) {
            return tagsList;
        } else {
            LinkView linkView = proxyState.getRow$realm().n(columnInfo.tagsIndex);
            tagsList = new RealmList<>(Tag.class, linkView, proxyState.getRealm$realm());
            return tagsList;
        }
    }

    /**
     * Replaces the tags links by the same procedure as a(RealmList), using tags as the
     * excluded-field name.
     */
    @Override
    public void d(RealmList<Tag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Tag> original = value;
                value = new RealmList<>();
                for (Iterator<Tag> iterator = original.iterator(); iterator.hasNext(); ) {
                    Tag tagsItem = iterator.next();
                    if (tagsItem == null || RealmObject.isManaged(tagsItem)) {
                        value.add(tagsItem);
                    } else {
                        value.add(realm.copyToRealm(tagsItem));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().n(columnInfo.tagsIndex);
        links.a();
        if (value == null) {
            return;
        }
        for (Iterator<Tag> iterator = value.iterator(); iterator.hasNext(); ) {
            RealmModel linkedObject = iterator.next();
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().getRow$realm().c());
        }
    }

    /**
     * Returns the Trademark objects whose products field points at this row, built by
     * RealmResults.createBacklinks. The realm check and row.e() run on every call, while the
     * results object is created once and then reused.
     */
    @Override
    public RealmResults<Trademark> o() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Runs on every request, including those that return the cached results.
        proxyState.getRow$realm().e();
        if (trademarksResults == null) {
            trademarksResults = RealmResults.createBacklinks(realm, proxyState.getRow$realm(), Trademark.class, "products");
        }
        return trademarksResults;
    }

    /**
     * Same as o(), with CatalogEntry.class as the source class passed to createBacklinks and its
     * own cached field.
     */
    @Override
    public RealmResults<CatalogEntry> n() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().e();
        if (exhibitorsResults == null) {
            exhibitorsResults = RealmResults.createBacklinks(realm, proxyState.getRow$realm(), CatalogEntry.class, "products");
        }
        return exhibitorsResults;
    }

    /**
     * Describes the Product class as this proxy expects it: ten value columns and four list
     * columns, in FIELD_NAMES order. The trailing booleans agree with the checks in a(SharedRealm,
     * boolean): realmId alone has true in the first two, and the last is false only for logoUrl,
     * descriptionTitle and description, the three columns that validation requires to be nullable.
     * List columns name their target class instead of flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("logoUrl", RealmFieldType.STRING, false, false, false);
        builder.a("logoVersion", RealmFieldType.INTEGER, false, false, true);
        builder.a("storedLogoHash", RealmFieldType.INTEGER, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        builder.a("descriptionTitle", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.a("images", RealmFieldType.LIST, "Image");
        builder.a("links", RealmFieldType.LIST, "Link");
        builder.a("tags", RealmFieldType.LIST, "Tag");
        // builder.a() with no arguments yields the finished OsObjectSchemaInfo; the builder itself
        // is not kept.
        return builder.a();
    }

    /**
     * Returns the schema built once at class initialisation, so every caller gets the same
     * instance.
     */
    public static OsObjectSchemaInfo r() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing realm file against what this class expects and returns the column
     * positions when all checks pass. Order is fixed: the class, the column count, each field's
     * presence, type, nullability and key or index status, the list targets, then the two backlink
     * sources. The first mismatch throws RealmMigrationNeededException with sharedRealm.h() and a
     * message naming the field.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The class test comes before any table access, so a file without the Product table fails
        // with the missing-class message.
        if (!sharedRealm.a("class_Product")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Product' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Product");
        // Example: a table reporting 12 columns throws the less-than message; 16 columns with
        // allowExtraColumns true only log and carry on; 16 with it false throw the more-than
        // message.
        final long expectedColumnCount = 14;
        long columnCount = table.c();

        if (columnCount != expectedColumnCount) {
            if (columnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
            // allowExtraColumns relaxes only this count rule; RealmLog receives columnCount for
            // the %1$d placeholder.
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected " + expectedColumnCount + " but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
        }
        // Maps each existing column's name to its type so the field checks below detect missing
        // fields by containsKey and wrong types by comparison; with extra columns allowed, unknown
        // names stay in the map unused.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the key and nullability checks because they need column positions; its
        // constructor resolves each field by name against this table.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // Primary key checks, in order: a key must be defined, it must sit at realmId's column,
        // realmId must exist with type STRING, be non-nullable and carry a search index.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        // When the key sits elsewhere, the message names the column currently holding it, read
        // through table.c(table.d()).
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        // For required columns the message shows table.b true means nullable, so true throws here;
        // the optional columns further down invert the test.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // The index test looks realmId up again by name with table.a rather than reusing
        // realmIdIndex.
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
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("logoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'logoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'logoUrl' in existing Realm file.");
        }
        // logoUrl is the first optional column: the check throws when table.b is false, the
        // reverse of the required fields above, matching its false flag in
        // createExpectedObjectSchemaInfo.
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
        if (!columnTypes.containsKey("storedLogoHash")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'storedLogoHash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("storedLogoHash") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'storedLogoHash' in existing Realm file.");
        }
        if (table.b(columnInfo.storedLogoHashIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'storedLogoHash' does support null values in the existing Realm file. Use corresponding boxed type for field 'storedLogoHash' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("descriptionTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'descriptionTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("descriptionTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'descriptionTitle' in existing Realm file.");
        }
        if (!table.b(columnInfo.descriptionTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'descriptionTitle' is required. Either set @Required to field 'descriptionTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.b(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each list field needs a LIST column, a table for its target class, and agreement between
        // that table and the column's target from table.f, tested through a(...).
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
        // On mismatch the message puts the name j() gives for each table side by side.
        if (!table.f(columnInfo.categoryBindingsIndex).a(categoryBindingTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'categoryBindings': '" + table.f(columnInfo.categoryBindingsIndex).j() + "' expected - was '" + categoryBindingTable.j() + "'");
        }
        if (!columnTypes.containsKey("images")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'images'");
        }
        if (columnTypes.get("images") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Image' for field 'images'");
        }
        if (!sharedRealm.a("class_Image")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Image' for field 'images'");
        }
        Table imageTable = sharedRealm.b("class_Image");
        if (!table.f(columnInfo.imagesIndex).a(imageTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'images': '" + table.f(columnInfo.imagesIndex).j() + "' expected - was '" + imageTable.j() + "'");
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
        if (!columnTypes.containsKey("tags")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'tags'");
        }
        if (columnTypes.get("tags") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Tag' for field 'tags'");
        }
        if (!sharedRealm.a("class_Tag")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Tag' for field 'tags'");
        }
        Table tagTable = sharedRealm.b("class_Tag");
        if (!table.f(columnInfo.tagsIndex).a(tagTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'tags': '" + table.f(columnInfo.tagsIndex).j() + "' expected - was '" + tagTable.j() + "'");
        }
        // Backlink checks: the source class table must exist, have a products column, that column
        // must be an OBJECT or LIST link, and its target table must match this Product table.
        if (!sharedRealm.a("class_Trademark")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source class 'de.example.messeapp.core.realm.trademark.Trademark' for @LinkingObjects field 'de.example.messeapp.core.realm.product.Product.trademarks'");
        }
        Table trademarkTable = sharedRealm.b("class_Trademark");
        // A result of -1 means the products column was not found.
        long fieldIndex = trademarkTable.a("products");
        if (fieldIndex == -1) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source field 'de.example.messeapp.core.realm.trademark.Trademark.products' for @LinkingObjects field 'de.example.messeapp.core.realm.product.Product.trademarks'");
        }
        RealmFieldType fieldType = trademarkTable.d(fieldIndex);
        if (fieldType != RealmFieldType.OBJECT && fieldType != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.example.messeapp.core.realm.trademark.Trademark.products' for @LinkingObjects field 'de.example.messeapp.core.realm.product.Product.trademarks' is not a RealmObject type");
        }
        Table expectedTable = trademarkTable.f(fieldIndex);
        // Compares this Product table with the table the source column targets.
        if (!table.a(expectedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.example.messeapp.core.realm.trademark.Trademark.products' for @LinkingObjects field 'de.example.messeapp.core.realm.product.Product.trademarks' has wrong type '" + expectedTable.j() + "'");
        }
        if (!sharedRealm.a("class_Exhibitor")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source class 'de.example.messeapp.core.realm.exhibitor.Exhibitor' for @LinkingObjects field 'de.example.messeapp.core.realm.product.Product.exhibitors'");
        }
        Table exhibitorTable = sharedRealm.b("class_Exhibitor");
        long exhibitorFieldIndex = exhibitorTable.a("products");
        if (exhibitorFieldIndex == -1) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source field 'de.example.messeapp.core.realm.exhibitor.Exhibitor.products' for @LinkingObjects field 'de.example.messeapp.core.realm.product.Product.exhibitors'");
        }
        RealmFieldType exhibitorFieldType = exhibitorTable.d(exhibitorFieldIndex);
        if (exhibitorFieldType != RealmFieldType.OBJECT && exhibitorFieldType != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.example.messeapp.core.realm.exhibitor.Exhibitor.products' for @LinkingObjects field 'de.example.messeapp.core.realm.product.Product.exhibitors' is not a RealmObject type");
        }
        Table exhibitorExpectedTable = exhibitorTable.f(exhibitorFieldIndex);
        if (!table.a(exhibitorExpectedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.example.messeapp.core.realm.exhibitor.Exhibitor.products' for @LinkingObjects field 'de.example.messeapp.core.realm.product.Product.exhibitors' has wrong type '" + exhibitorExpectedTable.j() + "'");
        }
        // Returned only after every check passed, so its indices were resolved against the table
        // just validated.
        return columnInfo;
    }

    /**
     * Name of the backing table; a(SharedRealm, boolean) looks up the same literal.
     */
    public static String s() {
        return "class_Product";
    }

    /**
     * Copies an object into realm, or with update rewrites the stored row holding the same
     * realmId. Order matters: a proxy from another thread fails first, a proxy stored in a realm
     * at the same path is returned unchanged, and an object already handled in this call tree
     * comes from cache, so shared references give one result. Otherwise update decides between
     * rewriting a found row and creating one through b(Realm, SyncEntry, boolean, Map).
     */
    public static SyncEntry a(Realm realm, SyncEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the source realm's threadId with the target's; a mismatch throws before any
        // path or cache test.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().getRealm$realm() != null && ((RealmObjectProxy) object).h_().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matches by path, not instance, so a managed object from another instance of the same
        // file is returned as is rather than copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().getRealm$realm() != null && ((RealmObjectProxy) object).h_().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Taken from the thread-local so it can be set for the bd built below and cleared again
        // afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();

        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncEntry) cachedRealmObject;
        }

        bd realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // look for a stored row with the same primary key to update in place
            Table table = realm.b(SyncEntry.class);
            // Looks up the row with this realmId in the key column table.d(); -1 means no such
            // row, which turns canUpdate false so the object is created instead.
            long rowIndex = table.a(table.d(), ((be) object).b());
            if (rowIndex != -1) {
                try {
                    // The context must hold the found row, its column info and a default flag of
                    // false before new bd(), because the new proxy takes these through j(); with
                    // defaults refused, setter calls during construction return without writing.
                    context.set(realm, table.g(rowIndex), realm.schema.c(SyncEntry.class), false, Collections.<String>emptyList());
                    realmObject = new bd();
                    // Cached before the field copy so nested objects that point back at this
                    // source resolve to this proxy instead of starting another copy.
                    cache.put(object, realmObject);
                } finally {
                    // Cleared in finally so a failure during construction does not leave the
                    // context set for the next object built on this thread.
                    context.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Example: update true and a row with the same key exists, so a(Realm, SyncEntry,
        // SyncEntry, Map) copies fields onto that row; update true with no such row, or update
        // false, creates a new row through b.
        return canUpdate
                ? a(realm, realmObject, object, cache)
                : b(realm, object, update, cache);
    }

    /**
     * Creates a new managed object for newObject and copies its fields and lists across. The row
     * is created by realm.a with realmId already supplied, since a(String) on a finished proxy
     * throws; the other nine value fields go through the setters and each list is rebuilt item by
     * item. update does not affect this object's row but is passed on to the nested copies.
     */
    public static SyncEntry b(Realm realm, SyncEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncEntry) cachedRealmObject;
        }

        SyncEntry realmObject = realm.a(SyncEntry.class, ((be) newObject).b(), false, Collections.<String>emptyList());
        // Registered before the lists are copied so a cycle through any list reaches this object
        // through cache instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        be realmObjectSource = (be) newObject;
        be realmObjectCopy = (be) realmObject;

        realmObjectCopy.a(realmObjectSource.c());
        realmObjectCopy.a(realmObjectSource.d());
        realmObjectCopy.b(realmObjectSource.e());
        realmObjectCopy.c(realmObjectSource.f());
        realmObjectCopy.a(realmObjectSource.g());
        realmObjectCopy.b(realmObjectSource.h());
        realmObjectCopy.d(realmObjectSource.i());
        realmObjectCopy.e(realmObjectSource.u_());
        realmObjectCopy.f(realmObjectSource.k());

        // A null source list is skipped, leaving the new object's list as created. For each item a
        // previous result in cache is reused, otherwise the result of e.a with the same realm,
        // update flag and cache is added, so an item seen twice gives one target.
        RealmList<CategoryBinding> categoryBindingsList = realmObjectSource.l();
        if (categoryBindingsList != null) {
            RealmList<CategoryBinding> categoryBindingsRealmList = realmObjectCopy.l();
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsRealmList.add(cachecategoryBindings);
                } else {
                    categoryBindingsRealmList.add(e.a(realm, categoryBindingsItem, update, cache));
                }
            }
        }

        // images, links and tags follow the same pattern with ah.a, aj.a and ck.a.
        RealmList<Image> imagesList = realmObjectSource.m();
        if (imagesList != null) {
            RealmList<Image> imagesRealmList = realmObjectCopy.m();
            for (int i = 0; i < imagesList.size(); i++) {
                Image imagesItem = imagesList.get(i);
                Image cacheimages = (Image) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    imagesRealmList.add(ah.a(realm, imagesItem, update, cache));
                }
            }
        }

        RealmList<DataLink> linksList = realmObjectSource.p();
        if (linksList != null) {
            RealmList<DataLink> linksRealmList = realmObjectCopy.p();
            for (int i = 0; i < linksList.size(); i++) {
                DataLink linksItem = linksList.get(i);
                DataLink cachelinks = (DataLink) cache.get(linksItem);
                if (cachelinks != null) {
                    linksRealmList.add(cachelinks);
                } else {
                    linksRealmList.add(aj.a(realm, linksItem, update, cache));
                }
            }
        }

        RealmList<Tag> tagsList = realmObjectSource.q();
        if (tagsList != null) {
            RealmList<Tag> tagsRealmList = realmObjectCopy.q();
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(ck.a(realm, tagsItem, update, cache));
                }
            }
        }

        // Returns the managed proxy created above, not newObject.
        return realmObject;
    }

    /**
     * Writes object as a row through native table calls without building a proxy, and returns the
     * row position. An object already managed by a realm at the same path just returns its own
     * position. List items are appended to the row's link views, each written first unless cache
     * already holds its position.
     */
    public static long a(Realm realm, SyncEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().getRealm$realm() != null && ((RealmObjectProxy) object).h_().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).h_().getRow$realm().c();
        }
        Table table = realm.b(SyncEntry.class);
        // The native pointer and column info are fetched once and used for all nativeSet and
        // nativeGetLinkView calls below.
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.schema.c(SyncEntry.class);
        long pkColumnIndex = table.d();
        String realmIdValue = ((be) object).b();
        // With a null realmId the search is skipped and rowIndex stays -1, so a new row is made
        // through OsObject.b with the null key.
        long rowIndex = -1;
        if (realmIdValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmIdValue);
        }
        // Only the not-found case creates a row; a found key is handed to Table.a instead, and the
        // writes below reach the found row only if that call returns.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, realmIdValue);
        } else {
            Table.a((Object) realmIdValue);
        }
        // Recorded before the list writes so a nested item that links back to this object finds
        // its row position in cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((be) object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((be) object).d(), false);
        // Strings are written only when non-null; a null leaves the column as it was, whereas
        // b(Realm, SyncEntry, Map) writes null.
        String realmGet$name = ((be) object).e();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$logoUrl = ((be) object).f();
        if (realmGet$logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
        }
        // Primitive columns are written unconditionally, and each native setter here receives
        // false as its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((be) object).g(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((be) object).h(), false);
        String realmGet$orderKey = ((be) object).i();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        }
        String realmGet$descriptionTitle = ((be) object).u_();
        if (realmGet$descriptionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, realmGet$descriptionTitle, false);
        }
        String realmGet$description = ((be) object).k();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }

        // A null list is skipped; otherwise each item's row position, from cache or from e.a with
        // the same cache, is appended with nativeAdd. The link view is not cleared first, so items
        // land after any links already present.
        RealmList<CategoryBinding> categoryBindingsList = ((be) object).l();
        if (categoryBindingsList != null) {
            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = e.a(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexcategoryBindings);
            }
        }

        // images, links and tags repeat this with ah.a, aj.a and ck.a.
        RealmList<Image> imagesList = ((be) object).m();
        if (imagesList != null) {
            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
            for (Image imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = ah.a(realm, imagesItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndeximages);
            }
        }

        RealmList<DataLink> linksList = ((be) object).p();
        if (linksList != null) {
            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
            for (DataLink linksItem : linksList) {
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = aj.a(realm, linksItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexlinks);
            }
        }

        RealmList<Tag> tagsList = ((be) object).q();
        if (tagsList != null) {
            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = ck.a(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndextags);
            }
        }
        // The returned position is also the value cached for object.
        return rowIndex;
    }

    /**
     * Batch form of a(Realm, SyncEntry, Map): table, pointer, key column and column info are
     * fetched once, then each object is written by the same steps. An object already in cache is
     * skipped entirely, so one yielded twice is written once, and same-path managed objects are
     * only recorded with their existing row position.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(SyncEntry.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.schema.c(SyncEntry.class);
        long pkColumnIndex = table.d();
        SyncEntry object;
        while (objects.hasNext()) {
            // The cast assumes each element is a SyncEntry; anything else throws
            // ClassCastException with the earlier objects already written.
            object = (SyncEntry) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().getRealm$realm() != null && ((RealmObjectProxy) object).h_().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().getRow$realm().c());
                    continue;
                }
                String realmIdValue = ((be) object).b();
                long rowIndex = -1;
                if (realmIdValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmIdValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, realmIdValue);
                } else {
                    Table.a((Object) realmIdValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((be) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((be) object).d(), false);
                String realmGet$name = ((be) object).e();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$logoUrl = ((be) object).f();
                if (realmGet$logoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((be) object).g(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((be) object).h(), false);
                String realmGet$orderKey = ((be) object).i();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                }
                String realmGet$descriptionTitle = ((be) object).u_();
                if (realmGet$descriptionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, realmGet$descriptionTitle, false);
                }
                String realmGet$description = ((be) object).k();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }

                RealmList<CategoryBinding> categoryBindingsList = ((be) object).l();
                if (categoryBindingsList != null) {
                    long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                    for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = e.a(realm, categoryBindingsItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexcategoryBindings);
                    }
                }

                RealmList<Image> imagesList = ((be) object).m();
                if (imagesList != null) {
                    long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
                    for (Image imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = ah.a(realm, imagesItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndeximages);
                    }
                }

                RealmList<DataLink> linksList = ((be) object).p();
                if (linksList != null) {
                    long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                    for (DataLink linksItem : linksList) {
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = aj.a(realm, linksItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexlinks);
                    }
                }

                RealmList<Tag> tagsList = ((be) object).q();
                if (tagsList != null) {
                    long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = ck.a(realm, tagsItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndextags);
                    }
                }
            }
        }
    }

    /**
     * Insert-or-update form: a row with the same realmId is reused without the Table.a call
     * a(Realm, SyncEntry, Map) makes, each string column receives either the value or
     * nativeSetNull, and each link list is cleared with nativeClear before refilling. Writing the
     * same object twice therefore leaves the same list contents rather than doubling them.
     */
    public static long b(Realm realm, SyncEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().getRealm$realm() != null && ((RealmObjectProxy) object).h_().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).h_().getRow$realm().c();
        }
        Table table = realm.b(SyncEntry.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.schema.c(SyncEntry.class);
        long pkColumnIndex = table.d();
        String realmIdValue = ((be) object).b();
        long rowIndex = -1;
        if (realmIdValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmIdValue);
        }
        // Only the not-found case creates a row; a found row is overwritten in place.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, realmIdValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((be) object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((be) object).d(), false);
        // A null writes null, so a value stored earlier is replaced rather than kept.
        String realmGet$name = ((be) object).e();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$logoUrl = ((be) object).f();
        if (realmGet$logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((be) object).g(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((be) object).h(), false);
        String realmGet$orderKey = ((be) object).i();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String realmGet$descriptionTitle = ((be) object).u_();
        if (realmGet$descriptionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, realmGet$descriptionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, false);
        }
        String realmGet$description = ((be) object).k();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }

        // Cleared even when the source list is null, so a null list leaves the stored list empty.
        long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<CategoryBinding> categoryBindingsList = ((be) object).l();
        if (categoryBindingsList != null) {
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    // Nested items use e.b here where a(Realm, SyncEntry, Map) uses e.a, sharing
                    // the same cache.
                    cacheItemIndexcategoryBindings = e.b(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexcategoryBindings);
            }
        }

        linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<Image> imagesList = ((be) object).m();
        if (imagesList != null) {
            for (Image imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = ah.b(realm, imagesItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndeximages);
            }
        }

        linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<DataLink> linksList = ((be) object).p();
        if (linksList != null) {
            for (DataLink linksItem : linksList) {
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = aj.b(realm, linksItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexlinks);
            }
        }

        linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<Tag> tagsList = ((be) object).q();
        if (tagsList != null) {
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = ck.b(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndextags);
            }
        }
        // Returns the row written, the same value cached for object.
        return rowIndex;
    }

    /**
     * Batch insert-or-update: the per-object steps of b(Realm, SyncEntry, Map), with the table
     * lookups done once before the loop; objects already in cache are skipped and same-path
     * managed objects are only recorded.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(SyncEntry.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.schema.c(SyncEntry.class);
        long pkColumnIndex = table.d();
        SyncEntry object;
        while (objects.hasNext()) {
            object = (SyncEntry) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().getRealm$realm() != null && ((RealmObjectProxy) object).h_().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().getRow$realm().c());
                    continue;
                }
                String realmIdValue = ((be) object).b();
                long rowIndex = -1;
                if (realmIdValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmIdValue);
                }
                // A found row is reused without further checks, so two distinct objects in one
                // batch with the same realmId both write to one row and the later one's values
                // remain.
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, realmIdValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((be) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((be) object).d(), false);
                String realmGet$name = ((be) object).e();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$logoUrl = ((be) object).f();
                if (realmGet$logoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((be) object).g(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((be) object).h(), false);
                String realmGet$orderKey = ((be) object).i();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
                }
                String realmGet$descriptionTitle = ((be) object).u_();
                if (realmGet$descriptionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, realmGet$descriptionTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, false);
                }
                String realmGet$description = ((be) object).k();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }

                // Each link view is cleared before refilling, including when the source list is
                // null.
                long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                LinkView.nativeClear(linkViewNativePtr);
                RealmList<CategoryBinding> categoryBindingsList = ((be) object).l();
                if (categoryBindingsList != null) {
                    for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = e.b(realm, categoryBindingsItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexcategoryBindings);
                    }
                }

                linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
                LinkView.nativeClear(linkViewNativePtr);
                RealmList<Image> imagesList = ((be) object).m();
                if (imagesList != null) {
                    for (Image imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = ah.b(realm, imagesItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndeximages);
                    }
                }

                linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                LinkView.nativeClear(linkViewNativePtr);
                RealmList<DataLink> linksList = ((be) object).p();
                if (linksList != null) {
                    for (DataLink linksItem : linksList) {
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = aj.b(realm, linksItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexlinks);
                    }
                }

                linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                LinkView.nativeClear(linkViewNativePtr);
                RealmList<Tag> tagsList = ((be) object).q();
                if (tagsList != null) {
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = ck.b(realm, tagsItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtr, cacheItemIndextags);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged SyncEntry holding this object's values, following lists down to
     * maxDepth; returns null for a null source or when currentDepth exceeds maxDepth. cache
     * records each source's copy with the smallest depth it was copied at, so a source met again
     * at the same or a deeper level is reused, while one met higher up is refilled to reach
     * further.
     */
    public static SyncEntry a(SyncEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: with maxDepth 2, an object first copied at depth 2 gets null lists; met again
        // at depth 1, 1 >= 2 is false, so the same copy is refilled with minDepth 1 and its lists
        // copied one level down.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncEntry unmanagedObject;
        if (cachedObject == null) {
            // New copies are cached before filling so a cycle back to this source hits the cache
            // and stops.
            unmanagedObject = new SyncEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it is the cached object is outside the scope.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncEntry) cachedObject.object;
            }
            // The earlier copy object is kept and overwritten, so references already handed out
            // see the deeper contents.
            unmanagedObject = (SyncEntry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        be unmanagedCopy = (be) unmanagedObject;
        be realmSource = (be) realmObject;
        // realmId is set on a plain SyncEntry, not a bd, so this call does not reach the throwing
        // a(String) of this class.
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());
        unmanagedCopy.b(realmSource.e());
        unmanagedCopy.c(realmSource.f());
        unmanagedCopy.a(realmSource.g());
        unmanagedCopy.b(realmSource.h());
        unmanagedCopy.d(realmSource.i());
        unmanagedCopy.e(realmSource.u_());
        unmanagedCopy.f(realmSource.k());

        // Deep copy of categoryBindings
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null rather than empty; below it each list becomes
            // a fresh RealmList filled with copies of its items made at currentDepth + 1.
            unmanagedCopy.a((RealmList<CategoryBinding>) null);
        } else {
            RealmList<CategoryBinding> managedcategoryBindingsList = realmSource.l();
            RealmList<CategoryBinding> unmanagedcategoryBindingsList = new RealmList<>();
            unmanagedCopy.a(unmanagedcategoryBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied by e.a with the next depth and the shared cache, and the
                // result is added at the same position as in the source list.
                CategoryBinding item = e.a(managedcategoryBindingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoryBindingsList.add(item);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // images, links and tags apply the same depth rule with ah.a, aj.a and ck.a.
            unmanagedCopy.b((RealmList<Image>) null);
        } else {
            RealmList<Image> managedimagesList = realmSource.m();
            RealmList<Image> unmanagedimagesList = new RealmList<>();
            unmanagedCopy.b(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                Image item = ah.a(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of links
        if (currentDepth == maxDepth) {
            unmanagedCopy.c((RealmList<DataLink>) null);
        } else {
            RealmList<DataLink> managedlinksList = realmSource.p();
            RealmList<DataLink> unmanagedlinksList = new RealmList<>();
            unmanagedCopy.c(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                DataLink item = aj.a(managedlinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.add(item);
            }
        }

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            unmanagedCopy.d((RealmList<Tag>) null);
        } else {
            RealmList<Tag> managedtagsList = realmSource.q();
            RealmList<Tag> unmanagedtagsList = new RealmList<>();
            unmanagedCopy.d(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                Tag item = ck.a(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

        // Returns the cached copy, which may be an object created on an earlier visit.
        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject with newObject's values; realmId is not copied because
     * the row was found by that key. Each target list is cleared and refilled, so a null source
     * list leaves it empty. Nested items not in cache are copied with update true; a(Realm,
     * SyncEntry, boolean, Map) calls this only after its update lookup found a row.
     */
    static SyncEntry a(Realm realm, SyncEntry realmObject, SyncEntry newObject, Map<RealmModel, RealmObjectProxy> cache) {
        be realmObjectTarget = (be) realmObject;
        be realmObjectSource = (be) newObject;
        // The target is a finished proxy, so each setter runs its managed branch with
        // checkIfValid, and b(String) or d(String) throws if newObject holds a null name or
        // orderKey.
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        realmObjectTarget.b(realmObjectSource.e());
        realmObjectTarget.c(realmObjectSource.f());
        realmObjectTarget.a(realmObjectSource.g());
        realmObjectTarget.b(realmObjectSource.h());
        realmObjectTarget.d(realmObjectSource.i());
        realmObjectTarget.e(realmObjectSource.u_());
        realmObjectTarget.f(realmObjectSource.k());
        RealmList<CategoryBinding> categoryBindingsList = realmObjectSource.l();
        RealmList<CategoryBinding> categoryBindingsRealmList = realmObjectTarget.l();
        categoryBindingsRealmList.clear();
        if (categoryBindingsList != null) {
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsRealmList.add(cachecategoryBindings);
                } else {
                    categoryBindingsRealmList.add(e.a(realm, categoryBindingsItem, true, cache));
                }
            }
        }
        RealmList<Image> imagesList = realmObjectSource.m();
        RealmList<Image> imagesRealmList = realmObjectTarget.m();
        imagesRealmList.clear();
        if (imagesList != null) {
            for (int i = 0; i < imagesList.size(); i++) {
                Image imagesItem = imagesList.get(i);
                Image cacheimages = (Image) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    imagesRealmList.add(ah.a(realm, imagesItem, true, cache));
                }
            }
        }
        RealmList<DataLink> linksList = realmObjectSource.p();
        RealmList<DataLink> linksRealmList = realmObjectTarget.p();
        linksRealmList.clear();
        if (linksList != null) {
            for (int i = 0; i < linksList.size(); i++) {
                DataLink linksItem = linksList.get(i);
                DataLink cachelinks = (DataLink) cache.get(linksItem);
                if (cachelinks != null) {
                    linksRealmList.add(cachelinks);
                } else {
                    linksRealmList.add(aj.a(realm, linksItem, true, cache));
                }
            }
        }
        RealmList<Tag> tagsList = realmObjectSource.q();
        RealmList<Tag> tagsRealmList = realmObjectTarget.q();
        tagsRealmList.clear();
        if (tagsList != null) {
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(ck.a(realm, tagsItem, true, cache));
                }
            }
        }
        // Returns the same managed object it was given.
        return realmObject;
    }

    /**
     * Describes the object as Product = proxy[...] with one {field:value} group per persisted
     * field. List fields show only their size, such as RealmList<Tag>[3] for three tags, and the
     * nullable strings print null explicitly.
     */
    @Override
    public String toString() {
        // Checked first so none of the getters below run on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrl:");
        // f() is called twice, once for the null test and once for the value.
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoVersion:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storedLogoHash:");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderKey:");
        stringBuilder.append(i());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionTitle:");
        stringBuilder.append(u_() != null ? u_() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryBindings:");
        stringBuilder.append("RealmList<CategoryBinding>[").append(l().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<Image>[").append(m().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<Link>[").append(p().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<Tag>[").append(q().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState that the static helpers read through RealmObjectProxy to reach this
     * object's realm and row.
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row position, the three values equals compares, so equal
     * proxies hash equally. Example with both string hashes 0 and row 5: 31 * 17 = 527, 31 * 527 =
     * 16337, then 31 * 16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().b().j();
        long rowIndex = proxyState.getRow$realm().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row position into an int by XOR of its high and low halves; for
        // positions below 2^32 the result is the position itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class, their realms have the same path, their
     * tables the same name and their rows the same position; field values are not compared, and a
     * null path or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain SyncEntry never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        bd aSyncEntry = (bd)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSyncEntry.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().b().j();
        String otherTableName = aSyncEntry.proxyState.getRow$realm().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().c() != aSyncEntry.proxyState.getRow$realm().c()) return false;

        return true;
    }
}
