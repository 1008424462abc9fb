/*
 * Maps the NewsItem table of a Realm database onto the EventRecord model. A proxy instance reads
 * and writes one stored row through its ProxyState, using column indexes held in
 * NewsItemColumnInfo, while the static methods move whole objects into and out of the database.
 * validateTable checks an existing NewsItem table against the 17 expected columns and returns
 * column info for it, and createExpectedObjectSchemaInfo describes the same schema for creating
 * it. copyOrUpdate, copy and update fill managed objects through the proxy setters; insert,
 * insertOrUpdate and their list forms write straight to native columns and return row indexes;
 * createDetachedCopy builds plain EventRecord objects up to a depth limit. Each of these paths
 * recurses into the proxies of linked classes and shares one identity map per operation, so an
 * object reached twice is handled once.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import de.elmenex.messeapp.core.realm.event2.NewsSource;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * A proxy instance stands for one stored row. Every getter and setter dereferences proxyState and
 * reads indexes from columnInfo, and both stay null until j() sets them. The static methods cast
 * every model object, proxy or plain EventRecord, to NewsItemRealmProxyInterface so they can read
 * and write fields the same way for both kinds.
 */
public class NewsItemRealmProxy extends EventRecord
        implements NewsItemRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the native column index of each of the 17 NewsItem fields, resolved by name, so
     * accessors and the insert methods address columns by number without repeated name lookups.
     * validateTable builds one after its checks pass, and the two copy methods duplicate an
     * instance when the ColumnInfo base class asks for one with a given mutable flag.
     */
    static final class NewsItemColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; validateTable throws unless the table's primary key
         * column d() equals this value.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long newsSourceIndex;
        long orderKeyIndex;
        long titleIndex;
        long subtitleIndex;
        long descriptionIndex;
        long linkIndex;
        long thumbnailUrlIndex;
        long publicationDateIndex;
        long exhibitorIndex;
        long categoryBindingsIndex;
        long imagesIndex;
        long linksIndex;
        long tagsIndex;
        long personBindingsIndex;

        /**
         * Looks up each column of the given table by name and records its index and type. The 17
         * passed to the superclass matches the number of addColumnDetails calls below. Because
         * every lookup goes by name, an existing file whose columns sit in a different order still
         * yields the right index for each field.
         */
        NewsItemColumnInfo(SharedRealm sharedRealm, Table table) {
            super(17);
            this.realmIdIndex = addColumnDetails(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
            this.newsSourceIndex = addColumnDetails(table, "newsSource", RealmFieldType.OBJECT);
            this.orderKeyIndex = addColumnDetails(table, "orderKey", RealmFieldType.STRING);
            this.titleIndex = addColumnDetails(table, "title", RealmFieldType.STRING);
            this.subtitleIndex = addColumnDetails(table, "subtitle", RealmFieldType.STRING);
            this.descriptionIndex = addColumnDetails(table, "description", RealmFieldType.STRING);
            this.linkIndex = addColumnDetails(table, "link", RealmFieldType.STRING);
            this.thumbnailUrlIndex = addColumnDetails(table, "thumbnailUrl", RealmFieldType.STRING);
            this.publicationDateIndex = addColumnDetails(table, "publicationDate", RealmFieldType.DATE);
            this.exhibitorIndex = addColumnDetails(table, "exhibitor", RealmFieldType.OBJECT);
            this.categoryBindingsIndex = addColumnDetails(table, "categoryBindings", RealmFieldType.LIST);
            this.imagesIndex = addColumnDetails(table, "images", RealmFieldType.LIST);
            this.linksIndex = addColumnDetails(table, "links", RealmFieldType.LIST);
            this.tagsIndex = addColumnDetails(table, "tags", RealmFieldType.LIST);
            this.personBindingsIndex = addColumnDetails(table, "personBindings", RealmFieldType.LIST);
        }

        /**
         * Copy constructor: the superclass takes the mutable flag, then copy(src, this) transfers
         * all 17 indexes, so the new instance addresses the same columns as src.
         */
        NewsItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Factory the ColumnInfo base class calls to duplicate itself; it simply delegates to the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NewsItemColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both casts throw ClassCastException if either
         * argument is some other ColumnInfo subclass, so this only pairs NewsItemColumnInfo
         * instances. A field added to the class must also be added here, otherwise every copy
         * keeps Java's default of 0 for it and addresses the first column instead.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewsItemColumnInfo src = (NewsItemColumnInfo) rawSrc;
            final NewsItemColumnInfo dst = (NewsItemColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.newsSourceIndex = src.newsSourceIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
            dst.titleIndex = src.titleIndex;
            dst.subtitleIndex = src.subtitleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.linkIndex = src.linkIndex;
            dst.thumbnailUrlIndex = src.thumbnailUrlIndex;
            dst.publicationDateIndex = src.publicationDateIndex;
            dst.exhibitorIndex = src.exhibitorIndex;
            dst.categoryBindingsIndex = src.categoryBindingsIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.linksIndex = src.linksIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.personBindingsIndex = src.personBindingsIndex;
        }
    }

    /**
     * Built once during class initialisation, and getSchemaInfo hands out this same instance. Its
     * initialiser runs before the FIELD_NAMES static block below, which is harmless because
     * createExpectedObjectSchemaInfo reads no static field.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The 17 persisted field names, in the same order as the columns in NewsItemColumnInfo and in
     * the schema builder. The list is wrapped with Collections.unmodifiableList, so callers can
     * read it but cannot add or remove names.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("newsSource");
        fieldNames.add("orderKey");
        fieldNames.add("title");
        fieldNames.add("subtitle");
        fieldNames.add("description");
        fieldNames.add("link");
        fieldNames.add("thumbnailUrl");
        fieldNames.add("publicationDate");
        fieldNames.add("exhibitor");
        fieldNames.add("categoryBindings");
        fieldNames.add("images");
        fieldNames.add("links");
        fieldNames.add("tags");
        fieldNames.add("personBindings");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for the realm this proxy belongs to; j() takes them from the object context's
     * c() value.
     */
    private NewsItemColumnInfo columnInfo;
    /**
     * Links this proxy to its realm, read through a(), and its row, read through b(); null until
     * j() runs, and j() uses that null as its test for not yet initialised.
     */
    private ProxyState<EventRecord> proxyState;
    /**
     * Wrappers around the five list columns, built lazily. Each list getter creates its wrapper on
     * the first call and returns the same instance afterwards, so two calls to getImages() on one
     * proxy yield the identical RealmList object.
     */
    private RealmList<CategoryBinding> categoryBindingsRealmList;
    private RealmList<Image> imagesRealmList;
    private RealmList<DataLink> linksRealmList;
    private RealmList<Tag> tagsRealmList;
    private RealmList<Person> personBindingsRealmList;

    NewsItemRealmProxy() {
        proxyState.f();
    }

    /**
     * Initialises the proxy from the current object context. The early return makes repeat calls
     * harmless: a second call keeps the existing proxyState and column info instead of reading the
     * context again, which by then may have been filled for another object.
     */
    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }

        // The caller prepares this context before the proxy exists; copyOrUpdate, for instance,
        // calls objectContext.a(...) with the realm, the found row and this class's column info,
        // then calls f() in a finally block. The c() value is cast to NewsItemColumnInfo, so the
        // context must carry column info of this class or the cast throws.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NewsItemColumnInfo) context.c();
        // The four context values are handed to the new ProxyState in this order; after this
        // method the proxy keeps no reference to the context itself.
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Like every getter in this class, it calls e() on the realm from proxyState.a() before
     * touching the row, so whatever that call rejects is rejected before any column is read. The
     * value comes from the primary key column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.realmIdIndex);
    }

    /**
     * The primary key cannot be rewritten through a proxy. When proxyState.e() is true the call
     * returns without writing anything; otherwise it runs proxyState.a().e() and then always
     * throws RealmException. copy() sets the key by passing it to realm.a when the row is created,
     * not through this setter.
     */
    @Override
    public void setRealmId(String value) {
        if (proxyState.e()) {
            // Primary Key
            return;
        }

        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * Reads the INTEGER column through f() and casts the result to the Java int the model
     * declares.
     */
    @Override
    @SuppressWarnings("cast")
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    /**
     * Every scalar setter in this class follows this two-branch shape. When proxyState.e() is true
     * the write happens only if proxyState.c() is also true, and it goes through the row's b()
     * with the row position c() and a trailing true flag; when c() is false the value is dropped
     * without any error. Otherwise proxyState.a().e() runs first and the value is written through
     * the row object directly.
     */
    @Override
    public void setDataSources(int value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    /**
     * Reads the BOOLEAN column via g(); validateTable rejects a nullable confirmed column, so
     * unlike getPublicationDate no null test precedes the read.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isConfirmed() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.confirmedIndex);
    }

    /**
     * Same two-branch write as setDataSources, applied to the confirmed column.
     */
    @Override
    public void setConfirmed(boolean value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    /**
     * Returns null when the row's a(index) test on the link column is true. Otherwise the target's
     * row position m(index) is handed to the realm's a(...) together with NewsSource.class, false
     * and an empty list, and the object built there is returned. getExhibitor repeats this pattern
     * for its own column.
     */
    @Override
    public NewsSource getNewsSource() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.newsSourceIndex)) {
            return null;
        }
        return proxyState.a().a(NewsSource.class, proxyState.b().m(columnInfo.newsSourceIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the to-one link to a NewsSource row. In the first branch nothing happens unless
     * proxyState.c() is true and the name 'newsSource' is absent from the collection
     * proxyState.d(); a value for which RealmObject.c is false is replaced by realm.a(value)
     * before linking. In both branches null clears the link through o(index), and a non-null value
     * must pass RealmObject.b and share this proxy's realm, or IllegalArgumentException is thrown
     * before anything is written.
     */
    @Override
    public void setNewsSource(NewsSource value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (proxyState.d().contains("newsSource")) {
                    return;
                }
                if (value != null && !(RealmObject.c(value))) {
                    final io.realm.Realm realm = (Realm) proxyState.a();
                    value = realm.a(value);
                }

                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.o(columnInfo.newsSourceIndex);
                } else {
                    if (!RealmObject.b(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // The realms are compared with != on the objects returned by a(), so only the
                    // very same realm instance passes; an equal-looking but distinct instance is
                    // rejected.
                    if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The link stores the target's row position, read through the value's own
                    // h_().b().c(), the same chain this class's hashCode uses as its row index.
                    row.b().b(columnInfo.newsSourceIndex, row.c(), ((RealmObjectProxy) value).h_().b().c(), true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.newsSourceIndex);
            } else {
                // In this branch a value failing RealmObject.c is not converted as in the first
                // branch; it is rejected with the same exception as a value failing RealmObject.b.
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.newsSourceIndex, ((RealmObjectProxy) value).h_().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getOrderKey() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.orderKeyIndex);
    }

    /**
     * orderKey is required: a null value throws IllegalArgumentException in both branches,
     * matching the non-nullable flag given in createExpectedObjectSchemaInfo and the nullability
     * check in validateTable. In the first branch the null test sits inside the proxyState.c()
     * check, so when c() is false a null is dropped silently rather than rejected.
     */
    @Override
    public void setOrderKey(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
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
    public String getTitle() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.titleIndex);
    }

    /**
     * Same required-string rule as setOrderKey, applied to the title column, including the silent
     * drop when proxyState.c() is false.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
                }
                row.b().a(columnInfo.titleIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.b().a(columnInfo.titleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSubtitle() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.subtitleIndex);
    }

    /**
     * Optional string: null stores a null cell instead of throwing. The first branch uses the
     * three-argument table call that carries no value, and the second calls c(index) on the row;
     * any non-null value is written as given.
     */
    @Override
    public void setSubtitle(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.subtitleIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.subtitleIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.subtitleIndex);
            } else {
                proxyState.b().a(columnInfo.subtitleIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getDescription() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.descriptionIndex);
    }

    /**
     * Same nullable write as setSubtitle, applied to the description column.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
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
            } else {
                proxyState.b().a(columnInfo.descriptionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getLink() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.linkIndex);
    }

    /**
     * Same nullable write as setSubtitle, applied to the link column.
     */
    @Override
    public void setLink(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.linkIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.linkIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.linkIndex);
            } else {
                proxyState.b().a(columnInfo.linkIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getThumbnailUrl() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.thumbnailUrlIndex);
    }

    /**
     * Same nullable write as setSubtitle, applied to the thumbnailUrl column.
     */
    @Override
    public void setThumbnailUrl(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.thumbnailUrlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.thumbnailUrlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.thumbnailUrlIndex);
            } else {
                proxyState.b().a(columnInfo.thumbnailUrlIndex, value);
            }
        }
    }

    /**
     * When b(index) on the DATE column is true the getter returns null without calling j(index);
     * validateTable requires this column to be nullable, so such cells can exist.
     */
    @Override
    @SuppressWarnings("cast")
    public Date getPublicationDate() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.publicationDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.publicationDateIndex);
    }

    /**
     * Nullable date: null stores a null cell and any other Date is passed to the row as it is. The
     * native insert paths instead write the Date's getTime() value, counted in milliseconds.
     */
    @Override
    public void setPublicationDate(Date value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.publicationDateIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.publicationDateIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.publicationDateIndex);
            } else {
                proxyState.b().a(columnInfo.publicationDateIndex, value);
            }
        }
    }

    /**
     * Same lookup as getNewsSource, applied to the exhibitor link column, and producing a
     * CatalogEntry instead.
     */
    @Override
    public CatalogEntry getExhibitor() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.exhibitorIndex)) {
            return null;
        }
        return proxyState.a().a(CatalogEntry.class, proxyState.b().m(columnInfo.exhibitorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setNewsSource for the exhibitor link, including the 'exhibitor' check against
     * proxyState.d(), the realm.a conversion in the first branch and the same-realm rule.
     */
    @Override
    public void setExhibitor(CatalogEntry value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (proxyState.d().contains("exhibitor")) {
                    return;
                }
                if (value != null && !(RealmObject.c(value))) {
                    final io.realm.Realm realm = (Realm) proxyState.a();
                    value = realm.a(value);
                }

                final io.realm.internal.Row row = proxyState.b();
                if (value == null) {
                    row.o(columnInfo.exhibitorIndex);
                } else {
                    if (!RealmObject.b(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.b().b(columnInfo.exhibitorIndex, row.c(), ((RealmObjectProxy) value).h_().b().c(), true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.exhibitorIndex);
            } else {
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.b().b(columnInfo.exhibitorIndex, ((RealmObjectProxy) value).h_().b().c());
            }
        }
    }

    /**
     * Even when the cached wrapper is returned, proxyState.a().e() has run first. The wrapper is
     * built from the LinkView n(index) and the realm, and it stays attached to this proxy, so
     * changes made through one reference are visible through every reference obtained here.
     */
    @Override
    public RealmList<CategoryBinding> getCategoryBindings() {
        proxyState.a().e();
        // use the cached value if available
        if (categoryBindingsRealmList != null) {
            return categoryBindingsRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.categoryBindingsIndex);
            categoryBindingsRealmList = new RealmList<>(CategoryBinding.class, linkView, proxyState.a());
            return categoryBindingsRealmList;
        }
    }

    /**
     * Replaces the whole list. In the first branch the call returns early unless proxyState.c() is
     * true and 'categoryBindings' is absent from proxyState.d(); when value.a() is false, a fresh
     * list is built in which each element failing RealmObject.c is replaced by realm.a(element),
     * while null elements and all others are carried over unchanged.
     */
    @Override
    public void setCategoryBindings(RealmList<CategoryBinding> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("categoryBindings")) {
                return;
            }
            if (value != null && !value.a()) {
                final io.realm.Realm realm = (Realm) proxyState.a();
                RealmList<CategoryBinding> managedList = new RealmList<>();
                Iterator<CategoryBinding> iterator = value.iterator();
                while (iterator.hasNext()) {
                    CategoryBinding linkedObject = iterator.next();
                    if (linkedObject != null && !(RealmObject.c(linkedObject))) {
                        managedList.a((CategoryBinding) realm.a((CategoryBinding) linkedObject));
                    } else {
                        managedList.a(linkedObject);
                    }
                }
                value = managedList;
            }
        }

        // Both branches meet here. The stored list is emptied with links.a() before the null
        // check, so passing null leaves the column with zero entries rather than untouched.
        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.categoryBindingsIndex);
        links.a();
        if (value == null) {
            return;
        }

        // Each element must pass RealmObject.c and RealmObject.b and belong to this proxy's realm.
        // Checks run while appending, so for a value such as [x, y, bad] the exception comes after
        // x and y were already added to the emptied list, and those two stay there.
        Iterator<CategoryBinding> iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel) iterator.next();
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row position, taken from its h_().b().c(), to the stored link
            // list.
            links.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * Same cached-wrapper scheme as getCategoryBindings, applied to the images column and Image
     * rows.
     */
    @Override
    public RealmList<Image> getImages() {
        proxyState.a().e();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.imagesIndex);
            imagesRealmList = new RealmList<>(Image.class, linkView, proxyState.a());
            return imagesRealmList;
        }
    }

    /**
     * Same replace-all logic as setCategoryBindings, keyed on the name 'images' in proxyState.d(),
     * with the same partial-append behaviour when an element is rejected.
     */
    @Override
    public void setImages(RealmList<Image> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("images")) {
                return;
            }
            if (value != null && !value.a()) {
                final io.realm.Realm realm = (Realm) proxyState.a();
                RealmList<Image> managedList = new RealmList<>();
                Iterator<Image> iterator = value.iterator();
                while (iterator.hasNext()) {
                    Image linkedObject = iterator.next();
                    if (linkedObject != null && !(RealmObject.c(linkedObject))) {
                        managedList.a((Image) realm.a((Image) linkedObject));
                    } else {
                        managedList.a(linkedObject);
                    }
                }
                value = managedList;
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.imagesIndex);
        links.a();
        if (value == null) {
            return;
        }

        Iterator<Image> iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel) iterator.next();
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
     * Same cached-wrapper scheme as getCategoryBindings, applied to the links column and DataLink
     * rows.
     */
    @Override
    public RealmList<DataLink> getLinks() {
        proxyState.a().e();
        // use the cached value if available
        if (linksRealmList != null) {
            return linksRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.linksIndex);
            linksRealmList = new RealmList<>(DataLink.class, linkView, proxyState.a());
            return linksRealmList;
        }
    }

    /**
     * Same replace-all logic as setCategoryBindings, keyed on the name 'links' in proxyState.d().
     */
    @Override
    public void setLinks(RealmList<DataLink> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("links")) {
                return;
            }
            if (value != null && !value.a()) {
                final io.realm.Realm realm = (Realm) proxyState.a();
                RealmList<DataLink> managedList = new RealmList<>();
                Iterator<DataLink> iterator = value.iterator();
                while (iterator.hasNext()) {
                    DataLink linkedObject = iterator.next();
                    if (linkedObject != null && !(RealmObject.c(linkedObject))) {
                        managedList.a((DataLink) realm.a((DataLink) linkedObject));
                    } else {
                        managedList.a(linkedObject);
                    }
                }
                value = managedList;
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.linksIndex);
        links.a();
        if (value == null) {
            return;
        }

        Iterator<DataLink> iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel) iterator.next();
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
     * Same cached-wrapper scheme as getCategoryBindings, applied to the tags column and Tag rows.
     */
    @Override
    public RealmList<Tag> getTags() {
        proxyState.a().e();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.tagsIndex);
            tagsRealmList = new RealmList<>(Tag.class, linkView, proxyState.a());
            return tagsRealmList;
        }
    }

    /**
     * Same replace-all logic as setCategoryBindings, keyed on the name 'tags' in proxyState.d().
     */
    @Override
    public void setTags(RealmList<Tag> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("tags")) {
                return;
            }
            if (value != null && !value.a()) {
                final io.realm.Realm realm = (Realm) proxyState.a();
                RealmList<Tag> managedList = new RealmList<>();
                Iterator<Tag> iterator = value.iterator();
                while (iterator.hasNext()) {
                    Tag linkedObject = iterator.next();
                    if (linkedObject != null && !(RealmObject.c(linkedObject))) {
                        managedList.a((Tag) realm.a((Tag) linkedObject));
                    } else {
                        managedList.a(linkedObject);
                    }
                }
                value = managedList;
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.tagsIndex);
        links.a();
        if (value == null) {
            return;
        }

        Iterator<Tag> iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel) iterator.next();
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
     * Same cached-wrapper scheme as getCategoryBindings, applied to the personBindings column and
     * Person rows.
     */
    @Override
    public RealmList<Person> getPersonBindings() {
        proxyState.a().e();
        // use the cached value if available
        if (personBindingsRealmList != null) {
            return personBindingsRealmList;
        } else {
            LinkView linkView = proxyState.b().n(columnInfo.personBindingsIndex);
            personBindingsRealmList = new RealmList<>(Person.class, linkView, proxyState.a());
            return personBindingsRealmList;
        }
    }

    /**
     * Same replace-all logic as setCategoryBindings, keyed on the name 'personBindings' in
     * proxyState.d().
     */
    @Override
    public void setPersonBindings(RealmList<Person> value) {
        if (proxyState.e()) {
            if (!proxyState.c() || proxyState.d().contains("personBindings")) {
                return;
            }
            if (value != null && !value.a()) {
                final io.realm.Realm realm = (Realm) proxyState.a();
                RealmList<Person> managedList = new RealmList<>();
                Iterator<Person> iterator = value.iterator();
                while (iterator.hasNext()) {
                    Person linkedObject = iterator.next();
                    if (linkedObject != null && !(RealmObject.c(linkedObject))) {
                        managedList.a((Person) realm.a((Person) linkedObject));
                    } else {
                        managedList.a(linkedObject);
                    }
                }
                value = managedList;
            }
        }

        proxyState.a().e();
        LinkView links = proxyState.b().n(columnInfo.personBindingsIndex);
        links.a();
        if (value == null) {
            return;
        }

        Iterator<Person> iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel) iterator.next();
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
     * Describes the NewsItem schema for creating it: five-argument a(...) calls add scalar columns
     * with three flags, and three-argument calls add links or lists naming their target class.
     * Only realmId has its first two flags set, and validateTable checks realmId as the primary
     * key and as indexed; the last flag is true for exactly the fields validateTable rejects as
     * nullable. Target names such as 'Exhibitor' and 'Link' are the ones validateTable opens as
     * class_Exhibitor and class_Link.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsItem");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("newsSource", RealmFieldType.OBJECT, "NewsSource");
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, true);
        builder.a("subtitle", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("link", RealmFieldType.STRING, false, false, false);
        builder.a("thumbnailUrl", RealmFieldType.STRING, false, false, false);
        builder.a("publicationDate", RealmFieldType.DATE, false, false, false);
        builder.a("exhibitor", RealmFieldType.OBJECT, "Exhibitor");
        builder.a("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.a("images", RealmFieldType.LIST, "Image");
        builder.a("links", RealmFieldType.LIST, "Link");
        builder.a("tags", RealmFieldType.LIST, "Tag");
        builder.a("personBindings", RealmFieldType.LIST, "PersonBinding");
        return builder.a();
    }

    /**
     * Returns the instance built at class load; every call gets that same object.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static NewsItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_NewsItem")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'NewsItem' class is missing from the schema for this Realm.");
        }
        // Table names carry the 'class_' prefix, the same name getTableName returns.
        Table table = sharedRealm.b("class_NewsItem");
        final long columnCount = table.c();
        // Column count check. With 16 columns the call throws the 'less than expected' message;
        // with 18 and allowExtraColumns true it logs through RealmLog.a and carries on; with 18
        // and the flag false it throws. Exactly 17 skips the whole block.
        if (columnCount != 17) {
            if (columnCount < 17) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 17 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 17 but was " + columnCount);
            }
        }
        // Maps every column name from c(i) to its type from d(i), extra columns included, so the
        // per-field checks below find fields by name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the detailed checks because they need the resolved indexes, such as
        // realmIdIndex for the primary key comparison and each field's index for its nullability
        // test.
        final NewsItemColumnInfo columnInfo = new NewsItemColumnInfo(sharedRealm, table);

        // Primary key checks: a false table.e(), a key column d() other than realmIdIndex, a
        // missing or non-STRING realmId, a true b(realmIdIndex), or a false l(...) on the realmId
        // column each throw with the message shown.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.realmIdIndex) {
            // The message names the column that currently holds the key by reading its name with
            // c(d()).
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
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

        // dataSources and confirmed map to Java primitives, so each must exist with the right type
        // and b(index) must be false; the message points to the boxed type for a file where the
        // column accepts nulls.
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

        // Link fields add two checks after the type: the target table class_NewsSource must exist,
        // and f(index) on the link column must accept it through a(table); otherwise the message
        // quotes both tables' j() names.
        if (!columnTypes.containsKey("newsSource")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'newsSource' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("newsSource") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'NewsSource' for field 'newsSource'");
        }
        if (!sharedRealm.a("class_NewsSource")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_NewsSource' for field 'newsSource'");
        }
        Table newsSourceTable = sharedRealm.b("class_NewsSource");
        if (!table.f(columnInfo.newsSourceIndex).a(newsSourceTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'newsSource': '" + table.f(columnInfo.newsSourceIndex).j() + "' expected - was '" + newsSourceTable.j() + "'");
        }

        // orderKey and title are required strings: a true b(index) throws, the same rule
        // setOrderKey and setTitle apply to null values.
        if (!columnTypes.containsKey("orderKey")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'orderKey' in existing Realm file.");
        }
        if (table.b(columnInfo.orderKeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderKey' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'orderKey' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (table.b(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'title' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'title' or migrate using RealmObjectSchema.setNullable().");
        }

        // subtitle, description, link, thumbnailUrl and publicationDate take the opposite test: a
        // false b(index) throws, because their setters store nulls in these columns.
        if (!columnTypes.containsKey("subtitle")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'subtitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'subtitle' in existing Realm file.");
        }
        if (!table.b(columnInfo.subtitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'subtitle' is required. Either set @Required to field 'subtitle' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("link")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'link' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'link' in existing Realm file.");
        }
        if (!table.b(columnInfo.linkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'link' is required. Either set @Required to field 'link' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("thumbnailUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'thumbnailUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'thumbnailUrl' in existing Realm file.");
        }
        if (!table.b(columnInfo.thumbnailUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'thumbnailUrl' is required. Either set @Required to field 'thumbnailUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("publicationDate")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'publicationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Date' for field 'publicationDate' in existing Realm file.");
        }
        if (!table.b(columnInfo.publicationDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'publicationDate' is required. Either set @Required to field 'publicationDate' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same two extra link checks as newsSource, here against class_Exhibitor, the name given
        // to the exhibitor target in createExpectedObjectSchemaInfo.
        if (!columnTypes.containsKey("exhibitor")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'exhibitor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exhibitor") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Exhibitor' for field 'exhibitor'");
        }
        if (!sharedRealm.a("class_Exhibitor")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Exhibitor' for field 'exhibitor'");
        }
        Table exhibitorTable = sharedRealm.b("class_Exhibitor");
        if (!table.f(columnInfo.exhibitorIndex).a(exhibitorTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'exhibitor': '" + table.f(columnInfo.exhibitorIndex).j() + "' expected - was '" + exhibitorTable.j() + "'");
        }

        // List fields need type LIST instead of OBJECT and get the same target-table checks as
        // links, with shorter 'Missing field' messages.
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

        // Reached only when every check above has passed without throwing.
        return columnInfo;
    }

    /**
     * Name of the native table, the same name validateTable opens.
     */
    public static String getTableName() {
        return "class_NewsItem";
    }

    /**
     * Returns a managed EventRecord for object in this realm. A proxy whose realm's c field
     * differs from realm.c is rejected, a proxy whose realm has the same h() as realm is returned
     * as it is, and an object already in cache is returned from there. Otherwise, with update true
     * and a stored row holding the same realmId, that row is wrapped and overwritten by update; in
     * every other case copy creates a new row.
     */
    public static EventRecord copyOrUpdate(Realm realm, EventRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The message ties this rejection to objects created on another thread; the test itself
        // compares the c fields of the two realms.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null
                && ((RealmObjectProxy) object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Nothing is copied when the proxy already belongs to a realm with the same h() value, so
        // passing a managed object returns that same object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made earlier in the same operation; a
        // hit returns the earlier copy, which keeps shared or cyclic links from producing a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventRecord) cachedRealmObject;
        }

        EventRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look for an existing row with the same primary key to update in place
            Table table = realm.b(EventRecord.class);
            // Searches the primary key column d() for the source's realmId; a result of -1 means
            // no row matched and turns the call into a plain copy.
            long rowIndex = table.a(table.d(), ((NewsItemRealmProxyInterface) object).getRealmId());
            if (rowIndex != -1) {
                try {
                    // The context is filled before the constructor runs so the new proxy can be
                    // initialised from it, and f() in the finally block runs even if construction
                    // throws. The proxy enters the cache before update runs, so links that lead
                    // back to this object resolve to it.
                    objectContext.a(realm, table.g(rowIndex), realm.f_3.c(EventRecord.class), false, Collections.<String>emptyList());
                    realmObject = new NewsItemRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // No matching row: canUpdate drops to false, yet the original update flag is still
                // passed to copy, so linked objects are still handled with update semantics.
                canUpdate = false;
            }
        }

        // update receives the wrapped existing row and the source; copy receives only the source
        // and creates the row itself.
        return canUpdate
                ? update(realm, realmObject, object, cache)
                : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's realmId through realm.a(EventRecord.class, key,
     * false, emptyList) and copies every other field through the proxy's setters. Linked objects
     * are taken from the cache when present and otherwise handed to the matching proxy's
     * copyOrUpdate with the same update flag, so the reachable graph is brought into the realm
     * together with this object.
     */
    public static EventRecord copy(Realm realm, EventRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventRecord) cachedRealmObject;
        } else {
            EventRecord realmObject = realm.a(EventRecord.class, ((NewsItemRealmProxyInterface) newObject).getRealmId(), false, Collections.<String> emptyList());
            // Cached before any field is set, so a linked object that points back here finds this
            // copy instead of starting another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((NewsItemRealmProxyInterface) realmObject).setDataSources(((NewsItemRealmProxyInterface) newObject).getDataSources());
            ((NewsItemRealmProxyInterface) realmObject).setConfirmed(((NewsItemRealmProxyInterface) newObject).isConfirmed());

            // A null source link is written as null, a cached NewsSource is linked directly, and
            // anything else is passed to NewsSourceRealmProxy.copyOrUpdate for a managed target.
            NewsSource newsSourceObj = ((NewsItemRealmProxyInterface) newObject).getNewsSource();
            if (newsSourceObj == null) {
                ((NewsItemRealmProxyInterface) realmObject).setNewsSource(null);
            } else {
                NewsSource cachenewsSourceObj = (NewsSource) cache.get(newsSourceObj);
                if (cachenewsSourceObj != null) {
                    ((NewsItemRealmProxyInterface) realmObject).setNewsSource(cachenewsSourceObj);
                } else {
                    ((NewsItemRealmProxyInterface) realmObject).setNewsSource(NewsSourceRealmProxy.copyOrUpdate(realm, newsSourceObj, update, cache));
                }
            }
            ((NewsItemRealmProxyInterface) realmObject).setOrderKey(((NewsItemRealmProxyInterface) newObject).getOrderKey());
            ((NewsItemRealmProxyInterface) realmObject).setTitle(((NewsItemRealmProxyInterface) newObject).getTitle());
            ((NewsItemRealmProxyInterface) realmObject).setSubtitle(((NewsItemRealmProxyInterface) newObject).getSubtitle());
            ((NewsItemRealmProxyInterface) realmObject).setDescription(((NewsItemRealmProxyInterface) newObject).getDescription());
            ((NewsItemRealmProxyInterface) realmObject).setLink(((NewsItemRealmProxyInterface) newObject).getLink());
            ((NewsItemRealmProxyInterface) realmObject).setThumbnailUrl(((NewsItemRealmProxyInterface) newObject).getThumbnailUrl());
            ((NewsItemRealmProxyInterface) realmObject).setPublicationDate(((NewsItemRealmProxyInterface) newObject).getPublicationDate());

            // Same three-way choice as newsSource, with ExhibitorRealmProxy producing the managed
            // target.
            CatalogEntry exhibitorObj = ((NewsItemRealmProxyInterface) newObject).getExhibitor();
            if (exhibitorObj == null) {
                ((NewsItemRealmProxyInterface) realmObject).setExhibitor(null);
            } else {
                CatalogEntry cacheexhibitorObj = (CatalogEntry) cache.get(exhibitorObj);
                if (cacheexhibitorObj != null) {
                    ((NewsItemRealmProxyInterface) realmObject).setExhibitor(cacheexhibitorObj);
                } else {
                    ((NewsItemRealmProxyInterface) realmObject).setExhibitor(ExhibitorRealmProxy.copyOrUpdate(realm, exhibitorObj, update, cache));
                }
            }

            // Elements are appended one by one to the new object's managed list, and a null source
            // list leaves it as it is. Each element is looked up in the cache before
            // CategoryBindingRealmProxy.copyOrUpdate is called for it, and source order is kept.
            RealmList<CategoryBinding> categoryBindingsList = ((NewsItemRealmProxyInterface) newObject).getCategoryBindings();
            if (categoryBindingsList != null) {
                RealmList<CategoryBinding> categoryBindingsRealmList = ((NewsItemRealmProxyInterface) realmObject).getCategoryBindings();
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

            // Same append loop for images, with ImageRealmProxy.copyOrUpdate for uncached
            // elements.
            RealmList<Image> imagesList = ((NewsItemRealmProxyInterface) newObject).getImages();
            if (imagesList != null) {
                RealmList<Image> imagesRealmList = ((NewsItemRealmProxyInterface) realmObject).getImages();
                for (int i = 0; i < imagesList.size(); i++) {
                    Image imagesItem = imagesList.b(i);
                    Image cacheimages = (Image) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesRealmList.a(cacheimages);
                    } else {
                        imagesRealmList.a(ImageRealmProxy.copyOrUpdate(realm, imagesItem, update, cache));
                    }
                }
            }

            // Same append loop for links, with LinkRealmProxy.copyOrUpdate for uncached elements.
            RealmList<DataLink> linksList = ((NewsItemRealmProxyInterface) newObject).getLinks();
            if (linksList != null) {
                RealmList<DataLink> linksRealmList = ((NewsItemRealmProxyInterface) realmObject).getLinks();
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

            // Same append loop for tags, with TagRealmProxy.copyOrUpdate for uncached elements.
            RealmList<Tag> tagsList = ((NewsItemRealmProxyInterface) newObject).getTags();
            if (tagsList != null) {
                RealmList<Tag> tagsRealmList = ((NewsItemRealmProxyInterface) realmObject).getTags();
                for (int i = 0; i < tagsList.size(); i++) {
                    Tag tagsItem = tagsList.b(i);
                    Tag cachetags = (Tag) cache.get(tagsItem);
                    if (cachetags != null) {
                        tagsRealmList.a(cachetags);
                    } else {
                        tagsRealmList.a(TagRealmProxy.copyOrUpdate(realm, tagsItem, update, cache));
                    }
                }
            }

            // Same append loop for personBindings, with PersonBindingRealmProxy.copyOrUpdate for
            // uncached elements.
            RealmList<Person> personBindingsList = ((NewsItemRealmProxyInterface) newObject).getPersonBindings();
            if (personBindingsList != null) {
                RealmList<Person> personBindingsRealmList = ((NewsItemRealmProxyInterface) realmObject).getPersonBindings();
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

            // The result is the proxy created by realm.a, now filled with newObject's values.
            return realmObject;
        }
    }

    /**
     * Writes object as a row through native table calls, without creating a proxy, and returns its
     * row index. A managed object of a realm with the same h() returns its current row position
     * without writing anything. Otherwise the row is found by realmId or created with OsObject.b;
     * null fields are skipped, so the row keeps what it already holds for them, and lists are
     * appended to rather than cleared.
     */
    public static long insert(Realm realm, EventRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(EventRecord.class);
        // The native table pointer and column info are fetched once and reused for every write in
        // this method.
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.f_3.c(EventRecord.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((NewsItemRealmProxyInterface) object).getRealmId();
        long rowIndex = -1;
        // A null realmId skips the search, leaving rowIndex at -1, so OsObject.b is called with
        // the null key to create the row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            // When a row with this key already exists, Table.a is called with the key before the
            // writes continue; insertOrUpdate leaves this call out.
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before any link is followed, so a linked object that refers back
        // to this one resolves to this row instead of being inserted again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((NewsItemRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((NewsItemRealmProxyInterface) object).isConfirmed(), false);

        // A linked NewsSource row comes from the cache or is inserted by
        // NewsSourceRealmProxy.insert, and the returned row index is stored in the link column.
        NewsSource newsSourceObj = ((NewsItemRealmProxyInterface) object).getNewsSource();
        if (newsSourceObj != null) {
            Long cache_newsSource = cache.get(newsSourceObj);
            if (cache_newsSource == null) {
                cache_newsSource = NewsSourceRealmProxy.insert(realm, newsSourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex, cache_newsSource, false);
        }
        // Strings are written only when non-null, orderKey and title included, so a null there
        // leaves the cell as it was.
        String orderKey = ((NewsItemRealmProxyInterface) object).getOrderKey();
        if (orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, orderKey, false);
        }
        String title = ((NewsItemRealmProxyInterface) object).getTitle();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
        }
        String subtitle = ((NewsItemRealmProxyInterface) object).getSubtitle();
        if (subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, subtitle, false);
        }
        String description = ((NewsItemRealmProxyInterface) object).getDescription();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, description, false);
        }
        String link = ((NewsItemRealmProxyInterface) object).getLink();
        if (link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, link, false);
        }
        String thumbnailUrl = ((NewsItemRealmProxyInterface) object).getThumbnailUrl();
        if (thumbnailUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, thumbnailUrl, false);
        }
        Date publicationDate = ((NewsItemRealmProxyInterface) object).getPublicationDate();
        if (publicationDate != null) {
            // Dates are stored as getTime() milliseconds; a Date 1500 ms after the epoch, for
            // example, is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, publicationDate.getTime(), false);
        }

        // Same cache-or-insert link write as newsSource, through ExhibitorRealmProxy.insert.
        CatalogEntry exhibitorObj = ((NewsItemRealmProxyInterface) object).getExhibitor();
        if (exhibitorObj != null) {
            Long cache_exhibitor = cache.get(exhibitorObj);
            if (cache_exhibitor == null) {
                cache_exhibitor = ExhibitorRealmProxy.insert(realm, exhibitorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex, cache_exhibitor, false);
        }

        // The native link view is opened once and each element's row index is added to it,
        // inserting elements not yet cached. Nothing clears the view first, so a matched row that
        // already had two entries ends with those two followed by the new ones.
        RealmList<CategoryBinding> categoryBindingsList = ((NewsItemRealmProxyInterface) object).getCategoryBindings();
        if (categoryBindingsList != null) {
            long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cache_categoryBindings = cache.get(categoryBindingsItem);
                if (cache_categoryBindings == null) {
                    cache_categoryBindings = CategoryBindingRealmProxy.insert(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cache_categoryBindings);
            }
        }

        // Same append-only loop for images, inserting through ImageRealmProxy.insert.
        RealmList<Image> imagesList = ((NewsItemRealmProxyInterface) object).getImages();
        if (imagesList != null) {
            long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
            for (Image imagesItem : imagesList) {
                Long cache_images = cache.get(imagesItem);
                if (cache_images == null) {
                    cache_images = ImageRealmProxy.insert(realm, imagesItem, cache);
                }
                LinkView.nativeAdd(imagesNativeLinkViewPtr, cache_images);
            }
        }

        // Same append-only loop for links, inserting through LinkRealmProxy.insert.
        RealmList<DataLink> linksList = ((NewsItemRealmProxyInterface) object).getLinks();
        if (linksList != null) {
            long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
            for (DataLink linksItem : linksList) {
                Long cache_links = cache.get(linksItem);
                if (cache_links == null) {
                    cache_links = LinkRealmProxy.insert(realm, linksItem, cache);
                }
                LinkView.nativeAdd(linksNativeLinkViewPtr, cache_links);
            }
        }

        // Same append-only loop for tags, inserting through TagRealmProxy.insert.
        RealmList<Tag> tagsList = ((NewsItemRealmProxyInterface) object).getTags();
        if (tagsList != null) {
            long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
            for (Tag tagsItem : tagsList) {
                Long cache_tags = cache.get(tagsItem);
                if (cache_tags == null) {
                    cache_tags = TagRealmProxy.insert(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(tagsNativeLinkViewPtr, cache_tags);
            }
        }

        // Same append-only loop for personBindings, inserting through
        // PersonBindingRealmProxy.insert.
        RealmList<Person> personBindingsList = ((NewsItemRealmProxyInterface) object).getPersonBindings();
        if (personBindingsList != null) {
            long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
            for (Person personBindingsItem : personBindingsList) {
                Long cache_personBindings = cache.get(personBindingsItem);
                if (cache_personBindings == null) {
                    cache_personBindings = PersonBindingRealmProxy.insert(realm, personBindingsItem, cache);
                }
                LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cache_personBindings);
            }
        }


        // The same index was put in cache above, so a later lookup of this object returns it
        // without a second insert.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer, column info and primary key column are looked up once
     * for the whole iterator. Objects already in cache are skipped, a managed object of a realm
     * with the same h() only records its row position, and every other object is written as insert
     * does. Elements are cast to EventRecord, so an element of another model class throws
     * ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(EventRecord.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.f_3.c(EventRecord.class);
        long pkColumnIndex = table.d();
        EventRecord object;
        while (objects.hasNext()) {
            object = (EventRecord) objects.next();
            // Skipping cached objects means an object listed twice, or already inserted as a link
            // of an earlier element, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())){
                cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                continue;
            }
            String primaryKeyValue = ((NewsItemRealmProxyInterface) object).getRealmId();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            } else {
                Table.a((Object) primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((NewsItemRealmProxyInterface) object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((NewsItemRealmProxyInterface) object).isConfirmed(), false);

            NewsSource newsSourceObj = ((NewsItemRealmProxyInterface) object).getNewsSource();
            if (newsSourceObj != null) {
                Long cache_newsSource = cache.get(newsSourceObj);
                if (cache_newsSource == null) {
                    cache_newsSource = NewsSourceRealmProxy.insert(realm, newsSourceObj, cache);
                }
                // Here the link goes through table.b(...) rather than Table.nativeSetLink as in
                // insert, with the same column, row, target row and false flag.
                table.b(columnInfo.newsSourceIndex, rowIndex, cache_newsSource, false);
            }
            String orderKey = ((NewsItemRealmProxyInterface) object).getOrderKey();
            if (orderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, orderKey, false);
            }
            String title = ((NewsItemRealmProxyInterface) object).getTitle();
            if (title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
            }
            String subtitle = ((NewsItemRealmProxyInterface) object).getSubtitle();
            if (subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, subtitle, false);
            }
            String description = ((NewsItemRealmProxyInterface) object).getDescription();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, description, false);
            }
            String link = ((NewsItemRealmProxyInterface) object).getLink();
            if (link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, link, false);
            }
            String thumbnailUrl = ((NewsItemRealmProxyInterface) object).getThumbnailUrl();
            if (thumbnailUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, thumbnailUrl, false);
            }
            Date publicationDate = ((NewsItemRealmProxyInterface) object).getPublicationDate();
            if (publicationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, publicationDate.getTime(), false);
            }

            CatalogEntry exhibitorObj = ((NewsItemRealmProxyInterface) object).getExhibitor();
            if (exhibitorObj != null) {
                Long cache_exhibitor = cache.get(exhibitorObj);
                if (cache_exhibitor == null) {
                    cache_exhibitor = ExhibitorRealmProxy.insert(realm, exhibitorObj, cache);
                }
                // Same table.b(...) link write for exhibitor, after the cache-or-insert lookup.
                table.b(columnInfo.exhibitorIndex, rowIndex, cache_exhibitor, false);
            }

            RealmList<CategoryBinding> categoryBindingsList = ((NewsItemRealmProxyInterface) object).getCategoryBindings();
            if (categoryBindingsList != null) {
                long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
                for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                    Long cache_categoryBindings = cache.get(categoryBindingsItem);
                    if (cache_categoryBindings == null) {
                        cache_categoryBindings = CategoryBindingRealmProxy.insert(realm, categoryBindingsItem, cache);
                    }
                    LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cache_categoryBindings);
                }
            }

            RealmList<Image> imagesList = ((NewsItemRealmProxyInterface) object).getImages();
            if (imagesList != null) {
                long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
                for (Image imagesItem : imagesList) {
                    Long cache_images = cache.get(imagesItem);
                    if (cache_images == null) {
                        cache_images = ImageRealmProxy.insert(realm, imagesItem, cache);
                    }
                    LinkView.nativeAdd(imagesNativeLinkViewPtr, cache_images);
                }
            }

            RealmList<DataLink> linksList = ((NewsItemRealmProxyInterface) object).getLinks();
            if (linksList != null) {
                long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
                for (DataLink linksItem : linksList) {
                    Long cache_links = cache.get(linksItem);
                    if (cache_links == null) {
                        cache_links = LinkRealmProxy.insert(realm, linksItem, cache);
                    }
                    LinkView.nativeAdd(linksNativeLinkViewPtr, cache_links);
                }
            }

            RealmList<Tag> tagsList = ((NewsItemRealmProxyInterface) object).getTags();
            if (tagsList != null) {
                long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                for (Tag tagsItem : tagsList) {
                    Long cache_tags = cache.get(tagsItem);
                    if (cache_tags == null) {
                        cache_tags = TagRealmProxy.insert(realm, tagsItem, cache);
                    }
                    LinkView.nativeAdd(tagsNativeLinkViewPtr, cache_tags);
                }
            }

            RealmList<Person> personBindingsList = ((NewsItemRealmProxyInterface) object).getPersonBindings();
            if (personBindingsList != null) {
                long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
                for (Person personBindingsItem : personBindingsList) {
                    Long cache_personBindings = cache.get(personBindingsItem);
                    if (cache_personBindings == null) {
                        cache_personBindings = PersonBindingRealmProxy.insert(realm, personBindingsItem, cache);
                    }
                    LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cache_personBindings);
                }
            }

        }
    }

    /**
     * Upsert of one object: like insert it finds the row by realmId or creates it, but then it
     * writes every column. Null strings and dates are written with nativeSetNull, null links are
     * cleared with nativeNullifyLink, each list is cleared before refilling, and linked objects go
     * through their proxies' insertOrUpdate, so no column keeps a value from before the call
     * merely because the source held null.
     */
    public static long insertOrUpdate(Realm realm, EventRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(EventRecord.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.f_3.c(EventRecord.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((NewsItemRealmProxyInterface) object).getRealmId();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a matching row is reused with no extra call; only a missing row is
        // created.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((NewsItemRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((NewsItemRealmProxyInterface) object).isConfirmed(), false);

        NewsSource newsSourceObj = ((NewsItemRealmProxyInterface) object).getNewsSource();
        if (newsSourceObj != null) {
            Long cache_newsSource = cache.get(newsSourceObj);
            if (cache_newsSource == null) {
                cache_newsSource = NewsSourceRealmProxy.insertOrUpdate(realm, newsSourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex, cache_newsSource, false);
        } else {
            // A null NewsSource clears the link instead of leaving the old target in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex);
        }
        String orderKey = ((NewsItemRealmProxyInterface) object).getOrderKey();
        if (orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String title = ((NewsItemRealmProxyInterface) object).getTitle();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String subtitle = ((NewsItemRealmProxyInterface) object).getSubtitle();
        if (subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
        String description = ((NewsItemRealmProxyInterface) object).getDescription();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String link = ((NewsItemRealmProxyInterface) object).getLink();
        if (link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        String thumbnailUrl = ((NewsItemRealmProxyInterface) object).getThumbnailUrl();
        if (thumbnailUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, thumbnailUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, false);
        }
        Date publicationDate = ((NewsItemRealmProxyInterface) object).getPublicationDate();
        if (publicationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, publicationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, false);
        }

        CatalogEntry exhibitorObj = ((NewsItemRealmProxyInterface) object).getExhibitor();
        if (exhibitorObj != null) {
            Long cache_exhibitor = cache.get(exhibitorObj);
            if (cache_exhibitor == null) {
                cache_exhibitor = ExhibitorRealmProxy.insertOrUpdate(realm, exhibitorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex, cache_exhibitor, false);
        } else {
            // Same clearing of the exhibitor link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex);
        }

        // The link view is cleared before elements are added, so the row's list ends equal to the
        // source's: a row that held 3 images and a source with 1 ends with 1, and a null source
        // list leaves the row's list empty.
        long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
        LinkView.nativeClear(categoryBindingsNativeLinkViewPtr);
        RealmList<CategoryBinding> categoryBindingsList = ((NewsItemRealmProxyInterface) object).getCategoryBindings();
        if (categoryBindingsList != null) {
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cache_categoryBindings = cache.get(categoryBindingsItem);
                if (cache_categoryBindings == null) {
                    cache_categoryBindings = CategoryBindingRealmProxy.insertOrUpdate(realm, categoryBindingsItem, cache);
                }
                LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cache_categoryBindings);
            }
        }

        // Same clear-then-fill for images, upserting through ImageRealmProxy.insertOrUpdate.
        long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
        LinkView.nativeClear(imagesNativeLinkViewPtr);
        RealmList<Image> imagesList = ((NewsItemRealmProxyInterface) object).getImages();
        if (imagesList != null) {
            for (Image imagesItem : imagesList) {
                Long cache_images = cache.get(imagesItem);
                if (cache_images == null) {
                    cache_images = ImageRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                LinkView.nativeAdd(imagesNativeLinkViewPtr, cache_images);
            }
        }

        // Same clear-then-fill for links, upserting through LinkRealmProxy.insertOrUpdate.
        long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
        LinkView.nativeClear(linksNativeLinkViewPtr);
        RealmList<DataLink> linksList = ((NewsItemRealmProxyInterface) object).getLinks();
        if (linksList != null) {
            for (DataLink linksItem : linksList) {
                Long cache_links = cache.get(linksItem);
                if (cache_links == null) {
                    cache_links = LinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                }
                LinkView.nativeAdd(linksNativeLinkViewPtr, cache_links);
            }
        }

        // Same clear-then-fill for tags, upserting through TagRealmProxy.insertOrUpdate.
        long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
        LinkView.nativeClear(tagsNativeLinkViewPtr);
        RealmList<Tag> tagsList = ((NewsItemRealmProxyInterface) object).getTags();
        if (tagsList != null) {
            for (Tag tagsItem : tagsList) {
                Long cache_tags = cache.get(tagsItem);
                if (cache_tags == null) {
                    cache_tags = TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(tagsNativeLinkViewPtr, cache_tags);
            }
        }

        // Same clear-then-fill for personBindings, upserting through
        // PersonBindingRealmProxy.insertOrUpdate.
        long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
        LinkView.nativeClear(personBindingsNativeLinkViewPtr);
        RealmList<Person> personBindingsList = ((NewsItemRealmProxyInterface) object).getPersonBindings();
        if (personBindingsList != null) {
            for (Person personBindingsItem : personBindingsList) {
                Long cache_personBindings = cache.get(personBindingsItem);
                if (cache_personBindings == null) {
                    cache_personBindings = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingsItem, cache);
                }
                LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cache_personBindings);
            }
        }


        // Returns the row that was written, which is also recorded in cache.
        return rowIndex;
    }

    /**
     * Bulk upsert that combines insertList's skipping rules with insertOrUpdate's full overwrite,
     * list clearing and null handling, using the table, pointer and column info looked up once
     * before the loop.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(EventRecord.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.f_3.c(EventRecord.class);
        long pkColumnIndex = table.d();
        EventRecord object;
        while (objects.hasNext()) {
            object = (EventRecord) objects.next();
            // Objects already in cache are skipped, so an object reached earlier as a link or
            // listed twice is upserted only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                continue;
            }
            String primaryKeyValue = ((NewsItemRealmProxyInterface) object).getRealmId();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A matching row is reused directly, as in insertOrUpdate.
            if (rowIndex == -1) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((NewsItemRealmProxyInterface) object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((NewsItemRealmProxyInterface) object).isConfirmed(), false);

            NewsSource newsSourceObj = ((NewsItemRealmProxyInterface) object).getNewsSource();
            if (newsSourceObj != null) {
                Long cache_newsSource = cache.get(newsSourceObj);
                if (cache_newsSource == null) {
                    cache_newsSource = NewsSourceRealmProxy.insertOrUpdate(realm, newsSourceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex, cache_newsSource, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex);
            }
            String orderKey = ((NewsItemRealmProxyInterface) object).getOrderKey();
            if (orderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, orderKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
            }
            String title = ((NewsItemRealmProxyInterface) object).getTitle();
            if (title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String subtitle = ((NewsItemRealmProxyInterface) object).getSubtitle();
            if (subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
            }
            String description = ((NewsItemRealmProxyInterface) object).getDescription();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            String link = ((NewsItemRealmProxyInterface) object).getLink();
            if (link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, link, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
            }
            String thumbnailUrl = ((NewsItemRealmProxyInterface) object).getThumbnailUrl();
            if (thumbnailUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, thumbnailUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, false);
            }
            Date publicationDate = ((NewsItemRealmProxyInterface) object).getPublicationDate();
            if (publicationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, publicationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, false);
            }

            CatalogEntry exhibitorObj = ((NewsItemRealmProxyInterface) object).getExhibitor();
            if (exhibitorObj != null) {
                Long cache_exhibitor = cache.get(exhibitorObj);
                if (cache_exhibitor == null) {
                    cache_exhibitor = ExhibitorRealmProxy.insertOrUpdate(realm, exhibitorObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex, cache_exhibitor, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex);
            }

            // Cleared before refilling, as in insertOrUpdate, so each object's lists replace the
            // row's lists rather than extending them.
            long categoryBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoryBindingsIndex, rowIndex);
            LinkView.nativeClear(categoryBindingsNativeLinkViewPtr);
            RealmList<CategoryBinding> categoryBindingsList = ((NewsItemRealmProxyInterface) object).getCategoryBindings();
            if (categoryBindingsList != null) {
                for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                    Long cache_categoryBindings = cache.get(categoryBindingsItem);
                    if (cache_categoryBindings == null) {
                        cache_categoryBindings = CategoryBindingRealmProxy.insertOrUpdate(realm, categoryBindingsItem, cache);
                    }
                    LinkView.nativeAdd(categoryBindingsNativeLinkViewPtr, cache_categoryBindings);
                }
            }

            long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
            LinkView.nativeClear(imagesNativeLinkViewPtr);
            RealmList<Image> imagesList = ((NewsItemRealmProxyInterface) object).getImages();
            if (imagesList != null) {
                for (Image imagesItem : imagesList) {
                    Long cache_images = cache.get(imagesItem);
                    if (cache_images == null) {
                        cache_images = ImageRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    LinkView.nativeAdd(imagesNativeLinkViewPtr, cache_images);
                }
            }

            long linksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.linksIndex, rowIndex);
            LinkView.nativeClear(linksNativeLinkViewPtr);
            RealmList<DataLink> linksList = ((NewsItemRealmProxyInterface) object).getLinks();
            if (linksList != null) {
                for (DataLink linksItem : linksList) {
                    Long cache_links = cache.get(linksItem);
                    if (cache_links == null) {
                        cache_links = LinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                    }
                    LinkView.nativeAdd(linksNativeLinkViewPtr, cache_links);
                }
            }

            long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
            LinkView.nativeClear(tagsNativeLinkViewPtr);
            RealmList<Tag> tagsList = ((NewsItemRealmProxyInterface) object).getTags();
            if (tagsList != null) {
                for (Tag tagsItem : tagsList) {
                    Long cache_tags = cache.get(tagsItem);
                    if (cache_tags == null) {
                        cache_tags = TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    LinkView.nativeAdd(tagsNativeLinkViewPtr, cache_tags);
                }
            }

            long personBindingsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personBindingsIndex, rowIndex);
            LinkView.nativeClear(personBindingsNativeLinkViewPtr);
            RealmList<Person> personBindingsList = ((NewsItemRealmProxyInterface) object).getPersonBindings();
            if (personBindingsList != null) {
                for (Person personBindingsItem : personBindingsList) {
                    Long cache_personBindings = cache.get(personBindingsItem);
                    if (cache_personBindings == null) {
                        cache_personBindings = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingsItem, cache);
                    }
                    LinkView.nativeAdd(personBindingsNativeLinkViewPtr, cache_personBindings);
                }
            }

        }
    }

    /**
     * Builds an unmanaged EventRecord from realmObject, following links and lists down to
     * maxDepth. It returns null for a null object or when currentDepth exceeds maxDepth, and at
     * currentDepth equal to maxDepth the five lists are set to null instead of being copied. With
     * maxDepth 1, for example, a NewsItem reached at depth 1 gets null lists and its links
     * requested at depth 2, while a NewsItem reached at depth 2 comes back as null.
     */
    public static EventRecord createDetachedCopy(EventRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        EventRecord unmanagedObject;
        // The cache records the depth at which each object was copied. A visit at the same or a
        // greater depth returns the earlier copy as it is; a visit at a smaller depth reuses that
        // object, lowers the recorded depth and refills every field below. An object first met at
        // depth 3 and later at depth 1 is thus refilled with links followed from depth 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new EventRecord();
            // Registered before any field is copied, so a cycle leading back to this object
            // returns this same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (EventRecord) cachedObject.b;
            } else {
                unmanagedObject = (EventRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((NewsItemRealmProxyInterface) unmanagedObject).setRealmId(((NewsItemRealmProxyInterface) realmObject).getRealmId());
        ((NewsItemRealmProxyInterface) unmanagedObject).setDataSources(((NewsItemRealmProxyInterface) realmObject).getDataSources());
        ((NewsItemRealmProxyInterface) unmanagedObject).setConfirmed(((NewsItemRealmProxyInterface) realmObject).isConfirmed());

        ((NewsItemRealmProxyInterface) unmanagedObject).setNewsSource(NewsSourceRealmProxy.createDetachedCopy(((NewsItemRealmProxyInterface) realmObject).getNewsSource(), currentDepth + 1, maxDepth, cache));
        ((NewsItemRealmProxyInterface) unmanagedObject).setOrderKey(((NewsItemRealmProxyInterface) realmObject).getOrderKey());
        ((NewsItemRealmProxyInterface) unmanagedObject).setTitle(((NewsItemRealmProxyInterface) realmObject).getTitle());
        ((NewsItemRealmProxyInterface) unmanagedObject).setSubtitle(((NewsItemRealmProxyInterface) realmObject).getSubtitle());
        ((NewsItemRealmProxyInterface) unmanagedObject).setDescription(((NewsItemRealmProxyInterface) realmObject).getDescription());
        ((NewsItemRealmProxyInterface) unmanagedObject).setLink(((NewsItemRealmProxyInterface) realmObject).getLink());
        ((NewsItemRealmProxyInterface) unmanagedObject).setThumbnailUrl(((NewsItemRealmProxyInterface) realmObject).getThumbnailUrl());
        ((NewsItemRealmProxyInterface) unmanagedObject).setPublicationDate(((NewsItemRealmProxyInterface) realmObject).getPublicationDate());

        ((NewsItemRealmProxyInterface) unmanagedObject).setExhibitor(ExhibitorRealmProxy.createDetachedCopy(((NewsItemRealmProxyInterface) realmObject).getExhibitor(), currentDepth + 1, maxDepth, cache));

        // At the depth limit the list becomes null, not empty. Below it a fresh RealmList is
        // attached first and then filled with detached copies made at nextDepth, one per element,
        // in the managed list's order.
        if (currentDepth == maxDepth) {
            ((NewsItemRealmProxyInterface) unmanagedObject).setCategoryBindings(null);
        } else {
            RealmList<CategoryBinding> managedcategoryBindingsList = ((NewsItemRealmProxyInterface) realmObject).getCategoryBindings();
            RealmList<CategoryBinding> unmanagedcategoryBindingsList = new RealmList<CategoryBinding>();
            ((NewsItemRealmProxyInterface) unmanagedObject).setCategoryBindings(unmanagedcategoryBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = CategoryBindingRealmProxy.createDetachedCopy(managedcategoryBindingsList.b(i), nextDepth, maxDepth, cache);
                unmanagedcategoryBindingsList.a(item);
            }
        }

        // Same depth rule and fill loop for images, through ImageRealmProxy.createDetachedCopy.
        if (currentDepth == maxDepth) {
            ((NewsItemRealmProxyInterface) unmanagedObject).setImages(null);
        } else {
            RealmList<Image> managedimagesList = ((NewsItemRealmProxyInterface) realmObject).getImages();
            RealmList<Image> unmanagedimagesList = new RealmList<Image>();
            ((NewsItemRealmProxyInterface) unmanagedObject).setImages(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                Image item = ImageRealmProxy.createDetachedCopy(managedimagesList.b(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.a(item);
            }
        }

        // Same depth rule and fill loop for links, through LinkRealmProxy.createDetachedCopy.
        if (currentDepth == maxDepth) {
            ((NewsItemRealmProxyInterface) unmanagedObject).setLinks(null);
        } else {
            RealmList<DataLink> managedlinksList = ((NewsItemRealmProxyInterface) realmObject).getLinks();
            RealmList<DataLink> unmanagedlinksList = new RealmList<DataLink>();
            ((NewsItemRealmProxyInterface) unmanagedObject).setLinks(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                DataLink item = LinkRealmProxy.createDetachedCopy(managedlinksList.b(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.a(item);
            }
        }

        // Same depth rule and fill loop for tags, through TagRealmProxy.createDetachedCopy.
        if (currentDepth == maxDepth) {
            ((NewsItemRealmProxyInterface) unmanagedObject).setTags(null);
        } else {
            RealmList<Tag> managedtagsList = ((NewsItemRealmProxyInterface) realmObject).getTags();
            RealmList<Tag> unmanagedtagsList = new RealmList<Tag>();
            ((NewsItemRealmProxyInterface) unmanagedObject).setTags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                Tag item = TagRealmProxy.createDetachedCopy(managedtagsList.b(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.a(item);
            }
        }

        // Same depth rule and fill loop for personBindings, through
        // PersonBindingRealmProxy.createDetachedCopy.
        if (currentDepth == maxDepth) {
            ((NewsItemRealmProxyInterface) unmanagedObject).setPersonBindings(null);
        } else {
            RealmList<Person> managedpersonBindingsList = ((NewsItemRealmProxyInterface) realmObject).getPersonBindings();
            RealmList<Person> unmanagedpersonBindingsList = new RealmList<Person>();
            ((NewsItemRealmProxyInterface) unmanagedObject).setPersonBindings(unmanagedpersonBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonBindingsList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonBindingRealmProxy.createDetachedCopy(managedpersonBindingsList.b(i), nextDepth, maxDepth, cache);
                unmanagedpersonBindingsList.a(item);
            }
        }


        // Returns the copy, which may be the cached instance refilled because it was reached at a
        // smaller depth.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with newObject's values: scalar fields through the
     * setters, links through the cache or the target proxy's copyOrUpdate with update true, and
     * each list cleared and then refilled. realmId is left alone because the row was chosen by
     * that key. copyOrUpdate puts realmObject into the cache before this runs.
     */
    static EventRecord update(Realm realm, EventRecord realmObject, EventRecord newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((NewsItemRealmProxyInterface) realmObject).setDataSources(((NewsItemRealmProxyInterface) newObject).getDataSources());
        ((NewsItemRealmProxyInterface) realmObject).setConfirmed(((NewsItemRealmProxyInterface) newObject).isConfirmed());
        NewsSource newsSourceObj = ((NewsItemRealmProxyInterface) newObject).getNewsSource();
        if (newsSourceObj == null) {
            ((NewsItemRealmProxyInterface) realmObject).setNewsSource(null);
        } else {
            NewsSource cachenewsSourceObj = (NewsSource) cache.get(newsSourceObj);
            if (cachenewsSourceObj != null) {
                ((NewsItemRealmProxyInterface) realmObject).setNewsSource(cachenewsSourceObj);
            } else {
                ((NewsItemRealmProxyInterface) realmObject).setNewsSource(NewsSourceRealmProxy.copyOrUpdate(realm, newsSourceObj, true, cache));
            }
        }
        ((NewsItemRealmProxyInterface) realmObject).setOrderKey(((NewsItemRealmProxyInterface) newObject).getOrderKey());
        ((NewsItemRealmProxyInterface) realmObject).setTitle(((NewsItemRealmProxyInterface) newObject).getTitle());
        ((NewsItemRealmProxyInterface) realmObject).setSubtitle(((NewsItemRealmProxyInterface) newObject).getSubtitle());
        ((NewsItemRealmProxyInterface) realmObject).setDescription(((NewsItemRealmProxyInterface) newObject).getDescription());
        ((NewsItemRealmProxyInterface) realmObject).setLink(((NewsItemRealmProxyInterface) newObject).getLink());
        ((NewsItemRealmProxyInterface) realmObject).setThumbnailUrl(((NewsItemRealmProxyInterface) newObject).getThumbnailUrl());
        ((NewsItemRealmProxyInterface) realmObject).setPublicationDate(((NewsItemRealmProxyInterface) newObject).getPublicationDate());
        CatalogEntry exhibitorObj = ((NewsItemRealmProxyInterface) newObject).getExhibitor();
        if (exhibitorObj == null) {
            ((NewsItemRealmProxyInterface) realmObject).setExhibitor(null);
        } else {
            CatalogEntry cacheexhibitorObj = (CatalogEntry) cache.get(exhibitorObj);
            if (cacheexhibitorObj != null) {
                ((NewsItemRealmProxyInterface) realmObject).setExhibitor(cacheexhibitorObj);
            } else {
                ((NewsItemRealmProxyInterface) realmObject).setExhibitor(ExhibitorRealmProxy.copyOrUpdate(realm, exhibitorObj, true, cache));
            }
        }
        RealmList<CategoryBinding> categoryBindingsList = ((NewsItemRealmProxyInterface) newObject).getCategoryBindings();
        RealmList<CategoryBinding> categoryBindingsRealmList = ((NewsItemRealmProxyInterface) realmObject).getCategoryBindings();
        // Clearing first makes the managed list match the source element by element: a stored list
        // of 4 bindings and a source of 2 ends with just those 2, and a null source list leaves it
        // empty.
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
        RealmList<Image> imagesList = ((NewsItemRealmProxyInterface) newObject).getImages();
        RealmList<Image> imagesRealmList = ((NewsItemRealmProxyInterface) realmObject).getImages();
        // Same clear-then-refill for images, with ImageRealmProxy.copyOrUpdate for uncached
        // elements.
        imagesRealmList.clear();
        if (imagesList != null) {
            for (int i = 0; i < imagesList.size(); i++) {
                Image imagesItem = imagesList.b(i);
                Image cacheimages = (Image) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.a(cacheimages);
                } else {
                    imagesRealmList.a(ImageRealmProxy.copyOrUpdate(realm, imagesItem, true, cache));
                }
            }
        }
        RealmList<DataLink> linksList = ((NewsItemRealmProxyInterface) newObject).getLinks();
        RealmList<DataLink> linksRealmList = ((NewsItemRealmProxyInterface) realmObject).getLinks();
        // Same clear-then-refill for links, with LinkRealmProxy.copyOrUpdate for uncached
        // elements.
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
        RealmList<Tag> tagsList = ((NewsItemRealmProxyInterface) newObject).getTags();
        RealmList<Tag> tagsRealmList = ((NewsItemRealmProxyInterface) realmObject).getTags();
        // Same clear-then-refill for tags, with TagRealmProxy.copyOrUpdate for uncached elements.
        tagsRealmList.clear();
        if (tagsList != null) {
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.b(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.a(cachetags);
                } else {
                    tagsRealmList.a(TagRealmProxy.copyOrUpdate(realm, tagsItem, true, cache));
                }
            }
        }
        RealmList<Person> personBindingsList = ((NewsItemRealmProxyInterface) newObject).getPersonBindings();
        RealmList<Person> personBindingsRealmList = ((NewsItemRealmProxyInterface) realmObject).getPersonBindings();
        // Same clear-then-refill for personBindings, with PersonBindingRealmProxy.copyOrUpdate for
        // uncached elements.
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
        return realmObject;
    }

    /**
     * Builds a debug string listing each field in schema order. Links show only a class name or
     * null and lists show only their size, so no linked object's contents are read; when
     * RealmObject.b(this) is false the method returns 'Invalid object' without reading any column.
     * The labels for exhibitor, links and personBindings use the schema class names rather than
     * the Java types.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsItem = proxy[");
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
        stringBuilder.append("{newsSource:");
        stringBuilder.append(getNewsSource() != null ? "NewsSource" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderKey:");
        stringBuilder.append(getOrderKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(getLink() != null ? getLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailUrl:");
        stringBuilder.append(getThumbnailUrl() != null ? getThumbnailUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicationDate:");
        stringBuilder.append(getPublicationDate() != null ? getPublicationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exhibitor:");
        stringBuilder.append(getExhibitor() != null ? "Exhibitor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryBindings:");
        stringBuilder.append("RealmList<CategoryBinding>[").append(getCategoryBindings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<Image>[").append(getImages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<Link>[").append(getLinks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<Tag>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personBindings:");
        stringBuilder.append("RealmList<PersonBinding>[").append(getPersonBindings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's ProxyState. Other code reads a linked value's state through this method
     * to get its realm, via a(), and its row, via b(), as the setters and insert paths in this
     * class do.
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Mixes the realm's h() string, the table's j() name and the row position with the usual 31
     * multiplier. Worked through: result starts at 17, becomes 527 plus the hash of h(), then 31
     * times that plus the table name's hash, then 31 times that plus the folded row. A row
     * position of 5 folds to 5; a position of 2^32 + 3 folds to (2^32 + 3) ^ 1, which cast to int
     * is 2.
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
     * Two proxies are equal when they have the same class and share the realm's h() value, the
     * table's j() name and the row position; these are the three values hashCode mixes, so equal
     * proxies hash alike. A null h() or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsItemRealmProxy aNewsItem = (NewsItemRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aNewsItem.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aNewsItem.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aNewsItem.proxyState.b().c()) return false;

        return true;
    }

}
