/*
 * cm extends Trademark, so each instance reads and writes one row of the 'class_Trademark' table
 * through proxyState, using the column indexes in a nested a_2 that j() takes from the context in
 * BaseRealm.g. Static methods build and check the expected 15-column schema and copy or update a
 * plain Trademark into a Realm. They also insert one or many objects by their string primary key
 * straight into native columns, and make a depth-limited plain copy. In each path a shared cache
 * map records visited objects first, so repeated or cyclic references resolve to one row or one
 * copy. Items of the five list fields are handed to bd, e, aj, ck and ah.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.info.Image;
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
 * Each instance becomes bound to one row only after j() has filled columnInfo and proxyState.
 * Every accessor below dereferences proxyState, so an instance on which j() never ran fails on its
 * first accessor call with a NullPointerException.
 */
public class cm extends Trademark
    implements RealmObjectProxy, cn {

    /**
     * Built once when the class is loaded, by createExpectedObjectSchemaInfo, and r() hands out
     * this same instance on every call. Static initializers run in text order, and
     * createExpectedObjectSchemaInfo reads no other static field, so its position relative to the
     * FIELD_NAMES block does not matter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this object's table, taken from the context in j(). Every getter and
     * setter reads its column number from here, so these indexes must describe the table that
     * proxyState's row belongs to.
     */
    private a_2 columnInfo;
    /**
     * Holds the row and owning Realm. It stays null until j() runs, and j() uses that null as its
     * run-once guard.
     */
    private ProxyState<Trademark> proxyState;

    /**
     * The fifteen persisted field names, in the same order as the builder calls in
     * createExpectedObjectSchemaInfo and the index fields of a_2. The computed exhibitors field is
     * not among them because it has no column of its own.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in a static block and then wrapped as unmodifiable, so code reading FIELD_NAMES
        // cannot add or remove names. A new column needs its name added here in the same position
        // it takes in the schema builder.
        List<String> fieldNames = new ArrayList<String>();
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
        fieldNames.add("products");
        fieldNames.add("categoryBindings");
        fieldNames.add("links");
        fieldNames.add("tags");
        fieldNames.add("images");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, which has no initializer, so j() must already have
     * assigned it before this line runs. Java runs the Trademark constructor first and leaves a
     * field without an initializer as that constructor left it. The copy path in a(Realm,
     * Trademark, boolean, Map) fills the context that j() reads before it calls new cm().
     */
    cm() {
        proxyState.f();
    }

    /**
     * Binds this instance once: later calls return at the null check, so the state set by the
     * first call is never replaced. The four proxyState.a(...) calls copy what context.a(), b(),
     * d() and e() hold into proxyState. Callers therefore fill that context before creating a cm
     * and call contextInfo.f() afterwards, as a(Realm, Trademark, boolean, Map) does in its
     * finally block.
     */
    @Override
    public void j() {
        if (proxyState != null) {
            return;
        }
        // The context is read from BaseRealm.g at this moment, so the instance keeps whatever that
        // context holds when j() runs, not what it holds when the object is later used.
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        // The cast throws ClassCastException if the context holds column info of any type other
        // than a_2.
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<Trademark>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the realmId primary-key column of the bound row as a String. Like every getter here,
     * it first calls proxyState.a().e() and only then reads through proxyState.b() at the index
     * stored in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String b() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    /**
     * Never writes the key. Outside the proxyState.e() state it calls proxyState.a().e() and then
     * throws RealmException. Inside that state it returns without touching the row. The key
     * reaches a row only at creation, as b(Realm, Trademark, boolean, Map) does by passing ((cn)
     * newObject).b() to realm.a.
     */
    @Override
    public void a(String value) {
        // The primary key can only be set while the object is under construction
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads dataSources and casts the value returned by row.f to int. The schema declares the
     * column INTEGER and non-nullable, so this getter has no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public int c() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    /**
     * The setters share one shape. When proxyState.e() is true, the write goes through row.b() at
     * row index row.c() with a trailing true flag, but only if proxyState.c() is also true;
     * otherwise nothing is written. When proxyState.e() is false, proxyState.a().e() runs first
     * and the value is written through the row itself.
     */
    @Override
    public void a(int value) {
        if (proxyState.e()) {
            // When proxyState.c() is false in this branch, the call does nothing and raises no
            // exception, so the value is silently dropped.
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
     * Reads confirmed from the bound row, in the same check-then-read order as the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean d() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
    }

    /**
     * Writes confirmed through the same two-branch path as a(int). The overloads a(int),
     * a(boolean) and a(long) differ only in argument type, so Java's overload resolution picks the
     * column: a(5) writes dataSources, a(5L) writes logoVersion and a(true) writes confirmed.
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
     * Reads name. The schema marks it non-nullable, and both branches of its setter reject null
     * before writing.
     */
    @Override
    @SuppressWarnings("cast")
    public String e() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * Rejects null in both branches with IllegalArgumentException, which keeps name non-null as
     * the schema and the validator in a(SharedRealm, boolean) require. In the first branch the
     * null test sits inside the proxyState.c() check, so when that flag is false a null is
     * ignored, not rejected.
     */
    @Override
    public void b(String value) {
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

    /**
     * Reads logoUrl, which can come back null because the schema declares it nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String f() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.logoUrlIndex);
    }

    /**
     * logoUrl is one of three nullable strings. A null value takes a separate call with no value
     * argument instead of throwing: row.b().a(index, row.c(), true) in the first branch and
     * proxyState.b().c(index) in the second.
     */
    @Override
    public void c(String value) {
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
                // Returns here so that the non-null write below is skipped after the null call.
                return;
            }
            proxyState.b().a(columnInfo.logoUrlIndex, value);
        }
    }

    /**
     * Reads logoVersion as a long, using the same row.f accessor as dataSources but casting to
     * long instead of int.
     */
    @Override
    @SuppressWarnings("cast")
    public long g() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.logoVersionIndex);
    }

    /**
     * Writes logoVersion. The similarly shaped b(long) writes storedLogoHash, so a(x) and b(x)
     * with the same long value land in different columns.
     */
    @Override
    public void a(long value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.logoVersionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.logoVersionIndex, value);
        }
    }

    /**
     * Reads storedLogoHash as a long from its own column index.
     */
    @Override
    @SuppressWarnings("cast")
    public long h() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.storedLogoHashIndex);
    }

    /**
     * Writes storedLogoHash through the same two-branch path as a(long). The argument is a
     * primitive and the column is non-nullable, so no null case exists.
     */
    @Override
    public void b(long value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.storedLogoHashIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.storedLogoHashIndex, value);
        }
    }

    /**
     * Reads orderKey, a non-nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String i() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.orderKeyIndex);
    }

    /**
     * Rejects null exactly as b(String) does, with a message that names orderKey so the failing
     * field can be told from the text.
     */
    @Override
    public void d(String value) {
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

    /**
     * Reads descriptionTitle, which can return null because the column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String w_() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.descriptionTitleIndex);
    }

    /**
     * Uses the same null handling as c(String), applied to descriptionTitleIndex.
     */
    @Override
    public void e(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.descriptionTitleIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.descriptionTitleIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.descriptionTitleIndex);
                return;
            }
            proxyState.b().a(columnInfo.descriptionTitleIndex, value);
        }
    }

    /**
     * Reads description, which can return null because the column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String k() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.descriptionIndex);
    }

    /**
     * Uses the same null handling as c(String), applied to descriptionIndex.
     */
    @Override
    public void f(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.descriptionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.descriptionIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.descriptionIndex);
                return;
            }
            proxyState.b().a(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Per-instance cache for l(). It stays null until the first call and then holds the same
     * RealmList for the life of this proxy.
     */
    private RealmList<SyncEntry> productsList;
    /**
     * Builds the list once, over the LinkView from proxyState.b().n(productsIndex), with SyncEntry
     * as its element type. Every later call returns that same instance, so changes made through
     * one reference are seen through all others. proxyState.a().e() still runs on every call,
     * including cache hits.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RealmList<SyncEntry> l() {
        proxyState.a().e();
        // use the cached value if available
        if (productsList != null) {
            return productsList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.productsIndex);
            productsList = new RealmList<SyncEntry>(SyncEntry.class, linkView, proxyState.a());
            return productsList;
        }
    }

    /**
     * Replaces the products links. In the proxyState.e() branch it returns early when
     * proxyState.c() is false or when proxyState.d() contains "products". Otherwise, for a
     * non-null value with value.a() false, it builds a new list: items that are null or pass
     * RealmObject.c are kept as they are, and every other item is replaced by realm.a(item).
     */
    @Override
    public void a(RealmList<SyncEntry> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("products")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<SyncEntry> original = value;
                // The caller's list is left untouched; only the local variable is pointed at the
                // rebuilt list.
                value = new RealmList<SyncEntry>();
                for (SyncEntry item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // Both branches meet here. links.a() is called before the null check, so it runs even when
        // value is null and the method then returns.
        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.productsIndex);
        links.a();
        if (value == null) {
            return;
        }
        // Each element must pass both RealmObject.c and RealmObject.b and must belong to the very
        // same Realm instance, compared with != and not by name. A failing element throws, but
        // elements before it have already been added and links.a() has already run.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the linked object's row index, which is read from that object's own proxyState
            // through h_().b().c().
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Per-instance cache for m(), filled on first call and reused afterwards.
     */
    private RealmList<CategoryBinding> categoryBindingsList;
    /**
     * Builds the categoryBindings list once from its LinkView, with CategoryBinding as the element
     * type, and returns the cached instance on every later call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RealmList<CategoryBinding> m() {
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

    /**
     * Follows the same rules as a(RealmList<SyncEntry>), applied to categoryBindings. In the first
     * branch the early-return test looks for the name "categoryBindings" in proxyState.d().
     */
    @Override
    public void b(RealmList<CategoryBinding> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("categoryBindings")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<CategoryBinding> original = value;
                value = new RealmList<CategoryBinding>();
                for (CategoryBinding item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // links.a() runs before value is tested for null, as in the other list setters.
        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.categoryBindingsIndex);
        links.a();
        if (value == null) {
            return;
        }
        // Elements are checked one at a time with the same two rules as for products, so a bad
        // element in the middle leaves the earlier elements already added.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Per-instance cache for n(), filled on first call and reused afterwards.
     */
    private RealmList<DataLink> linksList;
    /**
     * Builds the links list once over its LinkView, with DataLink as the element type; the schema
     * names the target class "Link".
     */
    @Override
    @SuppressWarnings("unchecked")
    public RealmList<DataLink> n() {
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

    /**
     * Follows the same rules as the products setter, applied to the links column. The name tested
     * in proxyState.d() is "links".
     */
    @Override
    public void c(RealmList<DataLink> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("links")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<DataLink> original = value;
                value = new RealmList<DataLink>();
                for (DataLink item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // links.a() runs before value is tested for null here as well.
        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.linksIndex);
        links.a();
        if (value == null) {
            return;
        }
        // Each DataLink must pass RealmObject.c and RealmObject.b and share this object's Realm
        // instance before its row index is appended.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Per-instance cache for o(), filled on first call and reused afterwards.
     */
    private RealmList<Tag> tagsList;
    /**
     * Builds the tags list once over its LinkView with Tag as the element type and returns the
     * cached instance afterwards.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RealmList<Tag> o() {
        proxyState.a().e();
        // use the cached value if available
        if (tagsList != null) {
            return tagsList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.tagsIndex);
            tagsList = new RealmList<Tag>(Tag.class, linkView, proxyState.a());
            return tagsList;
        }
    }

    /**
     * Follows the same rules as the products setter, applied to tags. The name tested in
     * proxyState.d() is "tags".
     */
    @Override
    public void d(RealmList<Tag> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("tags")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Tag> original = value;
                value = new RealmList<Tag>();
                for (Tag item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // links.a() runs before value is tested for null.
        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.tagsIndex);
        links.a();
        if (value == null) {
            return;
        }
        // Tags are validated and appended one by one, so the order of value is kept in the stored
        // list.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Per-instance cache for p(), filled on first call and reused afterwards.
     */
    private RealmList<Image> imagesList;
    /**
     * Builds the images list once over its LinkView with Image as the element type and returns the
     * cached instance afterwards.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RealmList<Image> p() {
        proxyState.a().e();
        // use the cached value if available
        if (imagesList != null) {
            return imagesList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.imagesIndex);
            imagesList = new RealmList<Image>(Image.class, linkView, proxyState.a());
            return imagesList;
        }
    }

    /**
     * Follows the same rules as the products setter, applied to images. The name tested in
     * proxyState.d() is "images".
     */
    @Override
    public void e(RealmList<Image> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("images")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Image> original = value;
                value = new RealmList<Image>();
                for (Image item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // links.a() runs before value is tested for null.
        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.imagesIndex);
        links.a();
        if (value == null) {
            return;
        }
        // Images are validated and appended one by one, in the order of value.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Cache for q(), built on first call and reused for the life of this proxy.
     */
    private RealmResults<CatalogEntry> exhibitorsResults;
    /**
     * Returns the objects whose "trademarks" field points at this row, built by RealmResults.a
     * from the Realm, this row, CatalogEntry.class and that field name. This is the same source
     * field that the validator checks in class_Exhibitor. Unlike the list getters, it also calls
     * proxyState.b().e() on every call before consulting the cache.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RealmResults<CatalogEntry> q() {
        BaseRealm realm = proxyState.a();
        realm.e();
        proxyState.b().e();
        // use the cached value if available
        if (exhibitorsResults == null) {
            this.exhibitorsResults = RealmResults.a(realm, proxyState.b(), CatalogEntry.class, "trademarks");
        }
        return exhibitorsResults;
    }

    /**
     * Describes the table as "Trademark" with ten scalar columns and five lists. realmId alone has
     * all three flags true. The last flag is false only for logoUrl, descriptionTitle and
     * description, the three fields whose setters accept null and which the validator requires to
     * be nullable. List entries name their target class: "Product" for products and "Link" for
     * links, not the Java types SyncEntry and DataLink.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Trademark");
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
        builder.a("products", RealmFieldType.LIST, "Product");
        builder.a("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.a("links", RealmFieldType.LIST, "Link");
        builder.a("tags", RealmFieldType.LIST, "Tag");
        builder.a("images", RealmFieldType.LIST, "Image");
        return builder.a();
    }

    /**
     * Returns the instance built at class load, so no new schema object is made per call.
     */
    public static OsObjectSchemaInfo r() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing "class_Trademark" table against what this proxy needs and returns its
     * column indexes. Any mismatch throws RealmMigrationNeededException carrying sharedRealm.h().
     * The checks run in a fixed order: table presence, column count, primary key, each field's
     * presence, type and nullability, each list's target, then the exhibitors backlink. The first
     * failing check decides the message.
     */
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_Trademark")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Trademark' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Trademark");
        final long columnCount = table.c();
        // Exactly 15 columns passes silently. Fewer always throws. More throws unless
        // allowExtraColumns is true, in which case RealmLog.a records the count and checking goes
        // on. Example: 17 columns with the flag true logs "expected 15 but was 17" and continues;
        // 14 columns throws whatever the flag is.
        if (columnCount != 15) {
            if (columnCount < 15) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 15 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 15 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 15 but was " + columnCount);
            }
        }
        // Maps each column name to its type and is used below to test each field's presence and
        // type. When extra columns are allowed, it also holds names this proxy never reads.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the primary-key checks because the check below compares table.d() with
        // columnInfo.realmIdIndex.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // The table must have a primary key, and it must be the realmId column. Otherwise the
        // message names the column that table.d() points at.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        // realmId must exist, be STRING and not accept null. It must also pass table.l on its
        // column, and a failure there is reported as a missing index.
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The four primitive fields, dataSources, confirmed, logoVersion and storedLogoHash, must
        // each exist with the matching type, and table.b(index) must be false for them. The
        // failure message points to the boxed type.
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
        // name and orderKey follow the same rule as realmId: STRING type, and table.b(index) must
        // be false.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        // For logoUrl, descriptionTitle and description the nullability test is reversed:
        // table.b(index) must be true, which matches the setters that accept null.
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
        // Each list field is checked in four steps: it is present, it is LIST typed, its target
        // class table exists, and table.f(index).a(targetTable) holds. The messages use the schema
        // names, so products reports "Product".
        if (!columnTypes.containsKey("products")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'products'");
        }
        if (columnTypes.get("products") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Product' for field 'products'");
        }
        if (!sharedRealm.a("class_Product")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Product' for field 'products'");
        }
        // The target table is opened only after its presence was confirmed by the line above.
        Table productTable = sharedRealm.b("class_Product");
        if (!table.f(columnInfo.productsIndex).a(productTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'products': '" + table.f(columnInfo.productsIndex).j() + "' expected - was '" + productTable.j() + "'");
        }
        // categoryBindings must link to class_CategoryBinding, checked in the same four steps as
        // products.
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
        // links must link to class_Link, checked in the same four steps.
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
        // tags must link to class_Tag, checked in the same four steps.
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
        // images must link to class_Image, checked in the same four steps.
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

        // Check the backlinks
        if (!sharedRealm.a("class_Exhibitor")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.exhibitor.Exhibitor' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.trademark.Trademark.exhibitors'");
        }
        // The backlink source is the "trademarks" column of class_Exhibitor. A column index of -1
        // means the column is absent, its type must be OBJECT or LIST, and this table must satisfy
        // table.a(linkTargetTable) for the table that column links to.
        final Table sourceTable = sharedRealm.b("class_Exhibitor");
        final long sourceColumnIndex = sourceTable.a("trademarks");
        if (sourceColumnIndex == -1) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.exhibitor.Exhibitor.trademarks' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.trademark.Trademark.exhibitors'");
        }
        final RealmFieldType colType = sourceTable.d(sourceColumnIndex);
        if (!(colType == RealmFieldType.OBJECT || colType == RealmFieldType.LIST)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.exhibitor.Exhibitor.trademarks' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.trademark.Trademark.exhibitors' is not a RealmObject type");
        }
        final Table linkTargetTable = sourceTable.f(sourceColumnIndex);
        if (!table.a(linkTargetTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.exhibitor.Exhibitor.trademarks' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.trademark.Trademark.exhibitors' has wrong type '" + linkTargetTable.j() + "'");
        }

        // Reached only after every check has passed. The caller receives the indexes read in the
        // a_2 constructor, which also registered the exhibitors backlink.
        return columnInfo;
    }

    /**
     * Returns the same table name that a(SharedRealm, boolean) checks for and opens.
     */
    public static String s() {
        return "class_Trademark";
    }

    /**
     * Returns a Trademark bound to realm for object. An object bound to a Realm with a different c
     * value is refused. One bound to a Realm with an equal h() is returned unchanged, and one
     * already in cache returns its cached copy. With update true and an existing row holding the
     * same realmId, that row is wrapped in a new cm and overwritten by updateUnmanaged; otherwise
     * b(...) creates a new row.
     */
    @SuppressWarnings("cast")
    public static Trademark a(Realm realm, Trademark object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).h_().a();
            // Compares the field c of the two Realm instances with !=. A mismatch throws
            // IllegalArgumentException before any cache or table work is done.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // The same-Realm test compares the strings returned by h(), so an object from another
        // Realm instance whose h() is equal is also returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextInfo = BaseRealm.g.get();
        // The cache is consulted only after the two Realm checks, so a cached entry never hides a
        // thread mismatch.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Trademark) cachedRealmObject;
        }

        Trademark realmObject = null;
        boolean canUpdate = update;
        // Looks up the row whose primary-key column equals object's realmId through
        // table.a(pkColumnIndex, value). A result of -1 means no row, which turns canUpdate off.
        // Example: update true with realmId "x" absent falls through to b(...), which still
        // receives update true for the children.
        if (canUpdate) {
            Table table = realm.b(Trademark.class);
            long pkColumnIndex = table.d();
            String value = ((cn) object).b();
            long rowIndex = table.a(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    // The context is filled before new cm() because j() takes its column info and
                    // state from this context. The finally block makes contextInfo.f() run whether
                    // or not construction succeeds.
                    contextInfo.a(realm, table.g(rowIndex), realm.f_3.c(Trademark.class), false, Collections.<String>emptyList());
                    realmObject = new cm();
                    // Caching the new proxy before updateUnmanaged lets list items that lead back
                    // to object resolve to this proxy instead of producing a second row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    contextInfo.f();
                }
            } else {
                canUpdate = false;
            }
        }

        // canUpdate is true here only when update was requested and a matching row was found.
        if (canUpdate) {
            return updateUnmanaged(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's realmId through realm.a and fills it. A cached entry
     * for newObject returns early and skips the whole method.
     */
    public static Trademark b(Realm realm, Trademark newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Trademark) cachedRealmObject;
        }

        Trademark realmObject = realm.a(Trademark.class, ((cn) newObject).b(), false, Collections.<String>emptyList());
        // Stored in cache before any list is copied, so a child list that reaches newObject again
        // gets this proxy from cache instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        cn realmObjectSource = (cn) newObject;
        cn realmObjectCopy = (cn) realmObject;

        // Nine scalar fields are copied through the proxy setters. realmId is not among them
        // because realm.a already received it.
        realmObjectCopy.a(realmObjectSource.c());
        realmObjectCopy.a(realmObjectSource.d());
        realmObjectCopy.b(realmObjectSource.e());
        realmObjectCopy.c(realmObjectSource.f());
        realmObjectCopy.a(realmObjectSource.g());
        realmObjectCopy.b(realmObjectSource.h());
        realmObjectCopy.d(realmObjectSource.i());
        realmObjectCopy.e(realmObjectSource.w_());
        realmObjectCopy.f(realmObjectSource.k());

        // A null source list is skipped and leaves the new row's list as it was created. Otherwise
        // each item is looked up in cache first, and only uncached items go to bd.a with the same
        // update flag and cache.
        RealmList<SyncEntry> productsItemList = realmObjectSource.l();
        if (productsItemList != null) {
            RealmList<SyncEntry> productsList = realmObjectCopy.l();
            for (int i = 0; i < productsItemList.size(); i++) {
                SyncEntry productsItem = productsItemList.b(i);
                SyncEntry cacheproductsItem = (SyncEntry) cache.get(productsItem);
                if (cacheproductsItem != null) {
                    productsList.a(cacheproductsItem);
                } else {
                    productsList.a(bd.a(realm, productsItem, update, cache));
                }
            }
        }

        // categoryBindings is copied by index in the same way, with uncached items passed to e.a.
        RealmList<CategoryBinding> categoryBindingsItemList = realmObjectSource.m();
        if (categoryBindingsItemList != null) {
            RealmList<CategoryBinding> categoryBindingsList = realmObjectCopy.m();
            for (int i = 0; i < categoryBindingsItemList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsItemList.b(i);
                CategoryBinding cachecategoryBindingsItem = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindingsItem != null) {
                    categoryBindingsList.a(cachecategoryBindingsItem);
                } else {
                    categoryBindingsList.a(e.a(realm, categoryBindingsItem, update, cache));
                }
            }
        }

        // links is copied the same way, with uncached items passed to aj.a.
        RealmList<DataLink> linksItemList = realmObjectSource.n();
        if (linksItemList != null) {
            RealmList<DataLink> linksList = realmObjectCopy.n();
            for (int i = 0; i < linksItemList.size(); i++) {
                DataLink linksItem = linksItemList.b(i);
                DataLink cachelinksItem = (DataLink) cache.get(linksItem);
                if (cachelinksItem != null) {
                    linksList.a(cachelinksItem);
                } else {
                    linksList.a(aj.a(realm, linksItem, update, cache));
                }
            }
        }

        // tags is copied the same way, with uncached items passed to ck.a.
        RealmList<Tag> tagsItemList = realmObjectSource.o();
        if (tagsItemList != null) {
            RealmList<Tag> tagsList = realmObjectCopy.o();
            for (int i = 0; i < tagsItemList.size(); i++) {
                Tag tagsItem = tagsItemList.b(i);
                Tag cachetagsItem = (Tag) cache.get(tagsItem);
                if (cachetagsItem != null) {
                    tagsList.a(cachetagsItem);
                } else {
                    tagsList.a(ck.a(realm, tagsItem, update, cache));
                }
            }
        }

        // images is copied the same way, with uncached items passed to ah.a.
        RealmList<Image> imagesItemList = realmObjectSource.p();
        if (imagesItemList != null) {
            RealmList<Image> imagesList = realmObjectCopy.p();
            for (int i = 0; i < imagesItemList.size(); i++) {
                Image imagesItem = imagesItemList.b(i);
                Image cacheimagesItem = (Image) cache.get(imagesItem);
                if (cacheimagesItem != null) {
                    imagesList.a(cacheimagesItem);
                } else {
                    imagesList.a(ah.a(realm, imagesItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes object straight into native columns and returns its row index. An object already
     * bound to a Realm whose h() equals realm.h() is not written; its existing row index is
     * returned instead.
     */
    public static long a(Realm realm, Trademark object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(Trademark.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(Trademark.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((cn) object).b();
        // The lookup runs only for a non-null key; a null key goes straight to OsObject.b with
        // null. When the lookup finds a row, Table.a receives the key instead of a new row being
        // made.
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Cached before the lists are written, so a child that links back to object reuses this
        // row index.
        cache.put(object, rowIndex);
        // Primitive fields are always written, and every native setter in this method passes a
        // trailing false.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cn) object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cn) object).d(), false);
        // Null strings are skipped here, not written as null, so the column keeps whatever the row
        // already holds. b(Realm, Trademark, Map) writes nativeSetNull instead.
        String realmGet$name = ((cn) object).e();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$logoUrl = ((cn) object).f();
        if (realmGet$logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((cn) object).g(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((cn) object).h(), false);
        String realmGet$orderKey = ((cn) object).i();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        }
        String realmGet$descriptionTitle = ((cn) object).w_();
        if (realmGet$descriptionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, realmGet$descriptionTitle, false);
        }
        String realmGet$description = ((cn) object).k();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }

        // Items are appended to the native link list without clearing it first. Each item's row
        // index comes from cache or, when absent, from bd.a(realm, item, cache).
        RealmList<SyncEntry> productsList = ((cn) object).l();
        if (productsList != null) {
            long productsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productsIndex, rowIndex);
            for (SyncEntry productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = bd.a(realm, productsItem, cache);
                }
                LinkView.nativeAdd(productsNativeLinkViewPtr, cacheItemIndexproducts);
            }
        }

        // categoryBindings items are appended the same way, with uncached items passed to e.a.
        RealmList<CategoryBinding> categoryBindingsList = ((cn) object).m();
        if (categoryBindingsList != null) {
            long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = e.a(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheItemIndexcategoryBindings);
            }
        }

        // links items are appended the same way, with uncached items passed to aj.a.
        RealmList<DataLink> linksList = ((cn) object).n();
        if (linksList != null) {
            long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
            for (DataLink linksItem : linksList) {
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = aj.a(realm, linksItem, cache);
                }
                LinkView.nativeAdd(linksNativeLinkViewPtr, cacheItemIndexlinks);
            }
        }

        // tags items are appended the same way, with uncached items passed to ck.a.
        RealmList<Tag> tagsList = ((cn) object).o();
        if (tagsList != null) {
            long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = ck.a(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
            }
        }

        // images items are appended the same way, with uncached items passed to ah.a.
        RealmList<Image> imagesList = ((cn) object).p();
        if (imagesList != null) {
            long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
            for (Image imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = ah.a(realm, imagesItem, cache);
                }
                LinkView.nativeAdd(imagesNativeLinkViewPtr, cacheItemIndeximages);
            }
        }
        return rowIndex;
    }

    /**
     * Does the same per-object work as a(Realm, Trademark, Map), but looks up the table pointer,
     * column info and key column once for the whole iterator. Results are reported only through
     * cache, keyed by each object. Objects already in cache are skipped, so a duplicate in the
     * iterator is written once.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Trademark.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(Trademark.class);
        long pkColumnIndex = table.d();
        Trademark object = null;
        while (objects.hasNext()) {
            // Each element is cast to Trademark, so any other element type throws
            // ClassCastException.
            object = (Trademark) objects.next();
            if(!cache.containsKey(object)) {
                // An object bound to a Realm with an equal h() has its existing row index cached
                // and is not written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                String primaryKeyValue = ((cn) object).b();
                long rowIndex = -1L;
                // As in the single-object form, a null key skips the lookup and is passed to
                // OsObject.b.
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                // Cached before the lists below, so later objects in the iterator and nested items
                // can reuse this row index.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cn) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cn) object).d(), false);
                // Null strings are skipped, leaving the column as the row already had it.
                String realmGet$name = ((cn) object).e();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$logoUrl = ((cn) object).f();
                if (realmGet$logoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((cn) object).g(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((cn) object).h(), false);
                String realmGet$orderKey = ((cn) object).i();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                }
                String realmGet$descriptionTitle = ((cn) object).w_();
                if (realmGet$descriptionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, realmGet$descriptionTitle, false);
                }
                String realmGet$description = ((cn) object).k();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }

                // Lists are appended without clearing, exactly as in the single-object insert.
                RealmList<SyncEntry> productsList = ((cn) object).l();
                if (productsList != null) {
                    long productsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productsIndex, rowIndex);
                    for (SyncEntry productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = bd.a(realm, productsItem, cache);
                        }
                        LinkView.nativeAdd(productsNativeLinkViewPtr, cacheItemIndexproducts);
                    }
                }

                RealmList<CategoryBinding> categoryBindingsList = ((cn) object).m();
                if (categoryBindingsList != null) {
                    long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                    for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = e.a(realm, categoryBindingsItem, cache);
                        }
                        LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheItemIndexcategoryBindings);
                    }
                }

                RealmList<DataLink> linksList = ((cn) object).n();
                if (linksList != null) {
                    long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                    for (DataLink linksItem : linksList) {
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = aj.a(realm, linksItem, cache);
                        }
                        LinkView.nativeAdd(linksNativeLinkViewPtr, cacheItemIndexlinks);
                    }
                }

                RealmList<Tag> tagsList = ((cn) object).o();
                if (tagsList != null) {
                    long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = ck.a(realm, tagsItem, cache);
                        }
                        LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
                    }
                }

                RealmList<Image> imagesList = ((cn) object).p();
                if (imagesList != null) {
                    long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
                    for (Image imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = ah.a(realm, imagesItem, cache);
                        }
                        LinkView.nativeAdd(imagesNativeLinkViewPtr, cacheItemIndeximages);
                    }
                }
            }
        }
    }

    /**
     * Works like a(Realm, Trademark, Map) but overwrites an existing row. A found row is reused
     * without calling Table.a, null strings are written with nativeSetNull, and each list is
     * emptied with nativeClear before being refilled.
     */
    public static long b(Realm realm, Trademark object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(Trademark.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(Trademark.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((cn) object).b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row index is kept, and every column below is rewritten on it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cn) object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cn) object).d(), false);
        // Every string column is written, either with the value or with nativeSetNull, so no old
        // value survives.
        String realmGet$name = ((cn) object).e();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$logoUrl = ((cn) object).f();
        if (realmGet$logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((cn) object).g(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((cn) object).h(), false);
        String realmGet$orderKey = ((cn) object).i();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String realmGet$descriptionTitle = ((cn) object).w_();
        if (realmGet$descriptionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, realmGet$descriptionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, false);
        }
        String realmGet$description = ((cn) object).k();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }

        // nativeClear runs before the source list is read, so a null source list leaves the link
        // list cleared rather than untouched. Children without a cached row index go through bd.b,
        // not bd.a.
        long productsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productsIndex, rowIndex);
        LinkView.nativeClear(productsNativeLinkViewPtr);
        RealmList<SyncEntry> productsList = ((cn) object).l();
        if (productsList != null) {
            for (SyncEntry productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = bd.b(realm, productsItem, cache);
                }
                LinkView.nativeAdd(productsNativeLinkViewPtr, cacheItemIndexproducts);
            }
        }

        // Uses the same clear-then-refill order for categoryBindings, with uncached items passed
        // to e.b.
        long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
        LinkView.nativeClear(categoryBindingsNativeLinkViewPtr);
        RealmList<CategoryBinding> categoryBindingsList = ((cn) object).m();
        if (categoryBindingsList != null) {
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = e.b(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheItemIndexcategoryBindings);
            }
        }

        // Uses the same clear-then-refill order for links, with uncached items passed to aj.b.
        long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
        LinkView.nativeClear(linksNativeLinkViewPtr);
        RealmList<DataLink> linksList = ((cn) object).n();
        if (linksList != null) {
            for (DataLink linksItem : linksList) {
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = aj.b(realm, linksItem, cache);
                }
                LinkView.nativeAdd(linksNativeLinkViewPtr, cacheItemIndexlinks);
            }
        }

        // Uses the same clear-then-refill order for tags, with uncached items passed to ck.b.
        long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
        LinkView.nativeClear(tagsNativeLinkViewPtr);
        RealmList<Tag> tagsList = ((cn) object).o();
        if (tagsList != null) {
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = ck.b(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
            }
        }

        // Uses the same clear-then-refill order for images, with uncached items passed to ah.b.
        long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
        LinkView.nativeClear(imagesNativeLinkViewPtr);
        RealmList<Image> imagesList = ((cn) object).p();
        if (imagesList != null) {
            for (Image imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = ah.b(realm, imagesItem, cache);
                }
                LinkView.nativeAdd(imagesNativeLinkViewPtr, cacheItemIndeximages);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of b(Realm, Trademark, Map): one table lookup serves all objects, cached objects
     * are skipped, and each remaining object gets the same null writes and clear-then-refill
     * lists.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Trademark.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f_3.c(Trademark.class);
        long pkColumnIndex = table.d();
        Trademark object = null;
        while (objects.hasNext()) {
            object = (Trademark) objects.next();
            if(!cache.containsKey(object)) {
                // An object already bound to a Realm with an equal h() only has its row index
                // cached and is skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                    continue;
                }
                String primaryKeyValue = ((cn) object).b();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                // Cached before the lists are rebuilt, so nested items that lead back to this
                // object find its row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((cn) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((cn) object).d(), false);
                String realmGet$name = ((cn) object).e();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$logoUrl = ((cn) object).f();
                if (realmGet$logoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((cn) object).g(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((cn) object).h(), false);
                String realmGet$orderKey = ((cn) object).i();
                if (realmGet$orderKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
                }
                String realmGet$descriptionTitle = ((cn) object).w_();
                if (realmGet$descriptionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, realmGet$descriptionTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, false);
                }
                String realmGet$description = ((cn) object).k();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }

                // The list is cleared even when the source list is null, which leaves an empty
                // list on an updated row.
                long productsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productsIndex, rowIndex);
                LinkView.nativeClear(productsNativeLinkViewPtr);
                RealmList<SyncEntry> productsList = ((cn) object).l();
                if (productsList != null) {
                    for (SyncEntry productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = bd.b(realm, productsItem, cache);
                        }
                        LinkView.nativeAdd(productsNativeLinkViewPtr, cacheItemIndexproducts);
                    }
                }

                long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                LinkView.nativeClear(categoryBindingsNativeLinkViewPtr);
                RealmList<CategoryBinding> categoryBindingsList = ((cn) object).m();
                if (categoryBindingsList != null) {
                    for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = e.b(realm, categoryBindingsItem, cache);
                        }
                        LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cacheItemIndexcategoryBindings);
                    }
                }

                long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                LinkView.nativeClear(linksNativeLinkViewPtr);
                RealmList<DataLink> linksList = ((cn) object).n();
                if (linksList != null) {
                    for (DataLink linksItem : linksList) {
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = aj.b(realm, linksItem, cache);
                        }
                        LinkView.nativeAdd(linksNativeLinkViewPtr, cacheItemIndexlinks);
                    }
                }

                long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                LinkView.nativeClear(tagsNativeLinkViewPtr);
                RealmList<Tag> tagsList = ((cn) object).o();
                if (tagsList != null) {
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = ck.b(realm, tagsItem, cache);
                        }
                        LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
                    }
                }

                long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
                LinkView.nativeClear(imagesNativeLinkViewPtr);
                RealmList<Image> imagesList = ((cn) object).p();
                if (imagesList != null) {
                    for (Image imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = ah.b(realm, imagesItem, cache);
                        }
                        LinkView.nativeAdd(imagesNativeLinkViewPtr, cacheItemIndeximages);
                    }
                }
            }
        }
    }

    /**
     * Makes an unmanaged Trademark copy of realmObject, following lists down to maxDepth. It
     * returns null when realmObject is null or currentDepth exceeds maxDepth. cache maps each
     * source object to its copy and to the depth at which that copy was made.
     */
    public static Trademark a(Trademark realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Trademark unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Trademark();
            // The depth is recorded together with the new copy, so a later visit can tell whether
            // it reaches further than this one.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // The object was already copied at this depth or a shallower one, which reached at
                // least as far, so the stored copy is returned without further work.
                return (Trademark) cachedObject.b;
            } else {
                // Example: with maxDepth 2, an object first copied at depth 2 has null lists. Met
                // again at depth 1, its stored depth is lowered to 1 and the same copy object is
                // filled again, this time with lists.
                unmanagedObject = (Trademark) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Both objects are used through their cn getters and setters. realmId is copied here,
        // unlike in the managed copy paths, because the copy is a plain object.
        cn unmanagedCopy = (cn) unmanagedObject;
        cn realmSource = (cn) realmObject;

        // Deep copy of realmId
        unmanagedCopy.a(realmSource.b());

        // Deep copy of dataSources
        unmanagedCopy.a(realmSource.c());

        // Deep copy of confirmed
        unmanagedCopy.a(realmSource.d());

        // Deep copy of name
        unmanagedCopy.b(realmSource.e());

        // Deep copy of logoUrl
        unmanagedCopy.c(realmSource.f());

        // Deep copy of logoVersion
        unmanagedCopy.a(realmSource.g());

        // Deep copy of storedLogoHash
        unmanagedCopy.b(realmSource.h());

        // Deep copy of orderKey
        unmanagedCopy.d(realmSource.i());

        // Deep copy of descriptionTitle
        unmanagedCopy.e(realmSource.w_());

        // Deep copy of description
        unmanagedCopy.f(realmSource.k());

        // Deep copy of products
        if (currentDepth == maxDepth) {
            // At maxDepth each list is set to null rather than to an empty list, so a cut-off list
            // can be told from an empty one. Example: maxDepth 0 yields the scalars and five null
            // lists.
            unmanagedCopy.a((RealmList<SyncEntry>) null);
        } else {
            RealmList<SyncEntry> managedproductsList = realmSource.l();
            // The new list is attached before it is filled. Each child is copied at currentDepth +
            // 1 through bd.a with the same cache and maxDepth.
            RealmList<SyncEntry> unmanagedproductsList = new RealmList<SyncEntry>();
            unmanagedCopy.a(unmanagedproductsList);
            int nextDepth = currentDepth + 1;
            // size is read once from the managed list before the loop starts.
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                SyncEntry item = bd.a(managedproductsList.b(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.a(item);
            }
        }

        // Deep copy of categoryBindings
        if (currentDepth == maxDepth) {
            unmanagedCopy.b((RealmList<CategoryBinding>) null);
        } else {
            // categoryBindings is copied one level deeper through e.a, into a list attached before
            // filling.
            RealmList<CategoryBinding> managedcategoryBindingsList = realmSource.m();
            RealmList<CategoryBinding> unmanagedcategoryBindingsList = new RealmList<CategoryBinding>();
            unmanagedCopy.b(unmanagedcategoryBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = e.a(managedcategoryBindingsList.b(i), nextDepth, maxDepth, cache);
                unmanagedcategoryBindingsList.a(item);
            }
        }

        // Deep copy of links
        if (currentDepth == maxDepth) {
            unmanagedCopy.c((RealmList<DataLink>) null);
        } else {
            // links is copied one level deeper through aj.a.
            RealmList<DataLink> managedlinksList = realmSource.n();
            RealmList<DataLink> unmanagedlinksList = new RealmList<DataLink>();
            unmanagedCopy.c(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                DataLink item = aj.a(managedlinksList.b(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.a(item);
            }
        }

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            unmanagedCopy.d((RealmList<Tag>) null);
        } else {
            // tags is copied one level deeper through ck.a.
            RealmList<Tag> managedtagsList = realmSource.o();
            RealmList<Tag> unmanagedtagsList = new RealmList<Tag>();
            unmanagedCopy.d(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                Tag item = ck.a(managedtagsList.b(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.a(item);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            unmanagedCopy.e((RealmList<Image>) null);
        } else {
            // images is copied one level deeper through ah.a.
            RealmList<Image> managedimagesList = realmSource.p();
            RealmList<Image> unmanagedimagesList = new RealmList<Image>();
            unmanagedCopy.e(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                Image item = ah.a(managedimagesList.b(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.a(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the nine non-key fields and all five lists of realmObject, the proxy that
     * a(Realm, Trademark, boolean, Map) made for the existing row, with values from newObject.
     * realmId is left alone because it already matched. Uncached children are passed to bd.a, e.a,
     * aj.a, ck.a and ah.a with the update argument fixed at true.
     */
    static Trademark updateUnmanaged(Realm realm, Trademark realmObject, Trademark newObject, Map<RealmModel, RealmObjectProxy> cache) {
        cn realmObjectTarget = (cn) realmObject;
        cn realmObjectSource = (cn) newObject;
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        realmObjectTarget.b(realmObjectSource.e());
        realmObjectTarget.c(realmObjectSource.f());
        realmObjectTarget.a(realmObjectSource.g());
        realmObjectTarget.b(realmObjectSource.h());
        realmObjectTarget.d(realmObjectSource.i());
        realmObjectTarget.e(realmObjectSource.w_());
        realmObjectTarget.f(realmObjectSource.k());
        RealmList<SyncEntry> productsList = realmObjectSource.l();
        RealmList<SyncEntry> productsRealmList = realmObjectTarget.l();
        // clear() on the target list runs before the source list is checked, so a null source
        // leaves products empty.
        productsRealmList.clear();
        if (productsList != null) {
            for (int i = 0; i < productsList.size(); i++) {
                SyncEntry productsItem = productsList.b(i);
                SyncEntry cacheproducts = (SyncEntry) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.a(cacheproducts);
                } else {
                    productsRealmList.a(bd.a(realm, productsItem, true, cache));
                }
            }
        }
        RealmList<CategoryBinding> categoryBindingsList = realmObjectSource.m();
        RealmList<CategoryBinding> categoryBindingsRealmList = realmObjectTarget.m();
        // categoryBindings is cleared first and refilled the same way, with cached items reused.
        categoryBindingsRealmList.clear();
        if (categoryBindingsList != null) {
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.b(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsRealmList.a(cachecategoryBindings);
                } else {
                    categoryBindingsRealmList.a(e.a(realm, categoryBindingsItem, true, cache));
                }
            }
        }
        RealmList<DataLink> linksList = realmObjectSource.n();
        RealmList<DataLink> linksRealmList = realmObjectTarget.n();
        // links is cleared first and refilled, with cached items reused.
        linksRealmList.clear();
        if (linksList != null) {
            for (int i = 0; i < linksList.size(); i++) {
                DataLink linksItem = linksList.b(i);
                DataLink cachelinks = (DataLink) cache.get(linksItem);
                if (cachelinks != null) {
                    linksRealmList.a(cachelinks);
                } else {
                    linksRealmList.a(aj.a(realm, linksItem, true, cache));
                }
            }
        }
        RealmList<Tag> tagsList = realmObjectSource.o();
        RealmList<Tag> tagsRealmList = realmObjectTarget.o();
        // tags is cleared first and refilled, with cached items reused.
        tagsRealmList.clear();
        if (tagsList != null) {
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.b(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.a(cachetags);
                } else {
                    tagsRealmList.a(ck.a(realm, tagsItem, true, cache));
                }
            }
        }
        RealmList<Image> imagesList = realmObjectSource.p();
        RealmList<Image> imagesRealmList = realmObjectTarget.p();
        // images is cleared first and refilled, with cached items reused.
        imagesRealmList.clear();
        if (imagesList != null) {
            for (int i = 0; i < imagesList.size(); i++) {
                Image imagesItem = imagesList.b(i);
                Image cacheimages = (Image) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.a(cacheimages);
                } else {
                    imagesRealmList.a(ah.a(realm, imagesItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false. Otherwise it prints each field
     * in schema order as {name:value}, joined by commas inside "Trademark = proxy[...]". Lists
     * print only their size with the schema target name, so a row with two images ends in
     * {images:RealmList<Image>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Trademark = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("realmId:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataSources:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("confirmed:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("logoUrl:");
        // The three nullable strings print the word null explicitly, and their getter is called
        // twice when the value is non-null.
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("logoVersion:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("storedLogoHash:");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("orderKey:");
        stringBuilder.append(i());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("descriptionTitle:");
        stringBuilder.append(w_() != null ? w_() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("description:");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("products:");
        // The list getters used here build and cache their RealmList on first use, so calling
        // toString also fills those caches.
        stringBuilder.append("RealmList<Product>[").append(l().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("categoryBindings:");
        stringBuilder.append("RealmList<CategoryBinding>[").append(m().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("links:");
        stringBuilder.append("RealmList<Link>[").append(n().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tags:");
        stringBuilder.append("RealmList<Tag>[").append(o().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("images:");
        stringBuilder.append("RealmList<Image>[").append(p().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState. The copy and insert paths call h_() on other objects to reach their
     * Realm and row.
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Combines the Realm name, table name and row index with the 17/31 scheme, folding the long
     * row index into an int by xoring its high and low 32 bits. Example: for row index 5 the last
     * step adds (int)(5 ^ 0) = 5. Proxies equal under equals() always hash alike because both
     * methods use the same three values.
     */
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

    /**
     * Two cm instances are equal when their Realm names, table names and row indexes all match, so
     * separate proxies for the same row compare equal. A plain Trademark is never equal to a cm,
     * because getClass() must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        cm aTrademark = (cm)o;

        String realmName = proxyState.a().h();
        String otherRealmName = aTrademark.proxyState.a().h();
        // Null names on both sides count as equal; a null on only one side makes the objects
        // unequal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aTrademark.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aTrademark.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Holds the column index of each of the fifteen fields for one table; getters, setters and the
     * native write paths read their column numbers from here. A new field needs an entry here, in
     * the copy method, in the schema builder, in FIELD_NAMES and in the validator.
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
        long productsIndex;
        long categoryBindingsIndex;
        long linksIndex;
        long tagsIndex;
        long imagesIndex;

        /**
         * Looks up each index by name and expected type in table, then registers the exhibitors
         * backlink through this.a(sharedRealm, "exhibitors", "Exhibitor", "trademarks"). super
         * receives 15, the number of fields looked up.
         */
        a_2(SharedRealm sharedRealm, Table table) {
            super(15);
            this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.nameIndex = this.a(table, "name", RealmFieldType.STRING);
            this.logoUrlIndex = this.a(table, "logoUrl", RealmFieldType.STRING);
            this.logoVersionIndex = this.a(table, "logoVersion", RealmFieldType.INTEGER);
            this.storedLogoHashIndex = this.a(table, "storedLogoHash", RealmFieldType.INTEGER);
            this.orderKeyIndex = this.a(table, "orderKey", RealmFieldType.STRING);
            this.descriptionTitleIndex = this.a(table, "descriptionTitle", RealmFieldType.STRING);
            this.descriptionIndex = this.a(table, "description", RealmFieldType.STRING);
            this.productsIndex = this.a(table, "products", RealmFieldType.LIST);
            this.categoryBindingsIndex = this.a(table, "categoryBindings", RealmFieldType.LIST);
            this.linksIndex = this.a(table, "links", RealmFieldType.LIST);
            this.tagsIndex = this.a(table, "tags", RealmFieldType.LIST);
            this.imagesIndex = this.a(table, "images", RealmFieldType.LIST);
            this.a(sharedRealm, "exhibitors", "Exhibitor", "trademarks");
        }

        /**
         * Copy constructor: super(src, mutable) runs first, then a(src, this) copies every index
         * from src.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a fresh copy of this column info carrying the given mutability flag.
         */
        @Override
        protected final ColumnInfo a(boolean mutableColumnInfo) {
            return new a_2(this, mutableColumnInfo);
        }

        /**
         * Copies all fifteen index fields. Both arguments must be a_2, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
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
            dst.productsIndex = src.productsIndex;
            dst.categoryBindingsIndex = src.categoryBindingsIndex;
            dst.linksIndex = src.linksIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.imagesIndex = src.imagesIndex;
        }
    }
}
