/*
 * Maps the FlexNaviItem model onto a Realm table named class_FlexNaviItem with twenty columns: a
 * string primary key realmId, an int, a boolean, fifteen nullable strings and two links, one to
 * FlexNaviFile and one to ShareContext. Managed instances read and write their row through
 * proxyState, using the column indexes in FlexNaviItemColumnInfo. validateTable builds those
 * indexes by name after checking the stored table against the schema that
 * createExpectedObjectSchemaInfo describes. The static copy, insert and update helpers move
 * objects into a Realm, recurse into the proxies of the two linked classes, and share a cache map
 * so an object reached twice is written once. createDetachedCopy goes the other way, building
 * unmanaged copies down to a depth limit.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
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
 * Proxy subclass that stands in for a FlexNaviItem stored in a Realm. Each accessor shown here is
 * overridden to go to the bound row instead of the inherited fields, so a caller holding a
 * FlexNaviItem reference sees stored data. The instance state, columnInfo and proxyState, stays
 * empty until j() fills it. The static helpers further down are the entry points for copying,
 * inserting, updating and validating this class.
 */
public class FlexNaviItemRealmProxy extends FlexNaviItem
    implements RealmObjectProxy, FlexNaviItemRealmProxyInterface {

    /**
     * Caches the native index of each of the twenty FlexNaviItem columns, so accessors address a
     * column by number instead of looking up its name on every call. validateTable builds one
     * instance per table, and the two copy methods let the runtime clone it with the mutable flag
     * passed to the ColumnInfo base.
     */
    static final class FlexNaviItemColumnInfo extends ColumnInfo {
        /**
         * The twenty indexes are declared, assigned and copied in the same order as FIELD_NAMES
         * and the schema builder. A field added to the model needs an entry in all of those
         * places; otherwise copy() leaves the new index at its default of zero in every clone.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long flexNaviItemTypeNameIndex;
        long titleIndex;
        long fileIndex;
        long subtitleIndex;
        long buttontitleIndex;
        long descriptionIndex;
        long categoryTypeIndex;
        long parentCatIdIndex;
        long catIdIndex;
        long newsSourceIdIndex;
        long sortOrderNameIndex;
        long navigationTargetIndex;
        long personFunctionIdIndex;
        long filterIndex;
        long urlIndex;
        long bgColorHexIndex;
        long shareContextIndex;

        /**
         * Resolves every index from the live table through addColumnDetails, by field name and
         * expected type. super(20) sizes the base for exactly the twenty calls that follow, so
         * that number must change together with them.
         */
        FlexNaviItemColumnInfo(SharedRealm realm, Table table) {
            super(20);
            this.realmIdIndex = addColumnDetails(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = addColumnDetails(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = addColumnDetails(table, "confirmed", RealmFieldType.BOOLEAN);
            this.flexNaviItemTypeNameIndex = addColumnDetails(table, "flexNaviItemTypeName", RealmFieldType.STRING);
            this.titleIndex = addColumnDetails(table, "title", RealmFieldType.STRING);
            this.fileIndex = addColumnDetails(table, "file", RealmFieldType.OBJECT);
            this.subtitleIndex = addColumnDetails(table, "subtitle", RealmFieldType.STRING);
            this.buttontitleIndex = addColumnDetails(table, "buttontitle", RealmFieldType.STRING);
            this.descriptionIndex = addColumnDetails(table, "description", RealmFieldType.STRING);
            this.categoryTypeIndex = addColumnDetails(table, "categoryType", RealmFieldType.STRING);
            this.parentCatIdIndex = addColumnDetails(table, "parentCatId", RealmFieldType.STRING);
            this.catIdIndex = addColumnDetails(table, "catId", RealmFieldType.STRING);
            this.newsSourceIdIndex = addColumnDetails(table, "newsSourceId", RealmFieldType.STRING);
            this.sortOrderNameIndex = addColumnDetails(table, "sortOrderName", RealmFieldType.STRING);
            this.navigationTargetIndex = addColumnDetails(table, "navigationTarget", RealmFieldType.STRING);
            this.personFunctionIdIndex = addColumnDetails(table, "personFunctionId", RealmFieldType.STRING);
            this.filterIndex = addColumnDetails(table, "filter", RealmFieldType.STRING);
            this.urlIndex = addColumnDetails(table, "url", RealmFieldType.STRING);
            this.bgColorHexIndex = addColumnDetails(table, "bgColorHex", RealmFieldType.STRING);
            this.shareContextIndex = addColumnDetails(table, "shareContext", RealmFieldType.OBJECT);
        }

        /**
         * Clone constructor: the base copies its own bookkeeping from src with the requested
         * mutability. copy(src, this) then transfers the twenty index fields, which the base class
         * has no knowledge of.
         */
        FlexNaviItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FlexNaviItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FlexNaviItemColumnInfo src = (FlexNaviItemColumnInfo) rawSrc;
            final FlexNaviItemColumnInfo dst = (FlexNaviItemColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.flexNaviItemTypeNameIndex = src.flexNaviItemTypeNameIndex;
            dst.titleIndex = src.titleIndex;
            dst.fileIndex = src.fileIndex;
            dst.subtitleIndex = src.subtitleIndex;
            dst.buttontitleIndex = src.buttontitleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.categoryTypeIndex = src.categoryTypeIndex;
            dst.parentCatIdIndex = src.parentCatIdIndex;
            dst.catIdIndex = src.catIdIndex;
            dst.newsSourceIdIndex = src.newsSourceIdIndex;
            dst.sortOrderNameIndex = src.sortOrderNameIndex;
            dst.navigationTargetIndex = src.navigationTargetIndex;
            dst.personFunctionIdIndex = src.personFunctionIdIndex;
            dst.filterIndex = src.filterIndex;
            dst.urlIndex = src.urlIndex;
            dst.bgColorHexIndex = src.bgColorHexIndex;
            dst.shareContextIndex = src.shareContextIndex;
        }
    }

    /**
     * Built once during class initialisation by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same object each time instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in j(), from the shared object context. Every getter and setter reads column
     * positions from here, so j() must have run before any accessor is used.
     */
    private FlexNaviItemColumnInfo columnInfo;
    /**
     * Stays null until j() runs. j() treats that null as the sign that binding has not happened
     * yet, and leaves an existing state in place.
     */
    private ProxyState<FlexNaviItem> proxyState;
    /**
     * The twenty persisted field names, in the same order as the column info and the schema
     * builder. Collections.unmodifiableList stops anyone holding the list from adding or removing
     * entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("flexNaviItemTypeName");
        fieldNames.add("title");
        fieldNames.add("file");
        fieldNames.add("subtitle");
        fieldNames.add("buttontitle");
        fieldNames.add("description");
        fieldNames.add("categoryType");
        fieldNames.add("parentCatId");
        fieldNames.add("catId");
        fieldNames.add("newsSourceId");
        fieldNames.add("sortOrderName");
        fieldNames.add("navigationTarget");
        fieldNames.add("personFunctionId");
        fieldNames.add("filter");
        fieldNames.add("url");
        fieldNames.add("bgColorHex");
        fieldNames.add("shareContext");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    FlexNaviItemRealmProxy() {
        proxyState.f();
    }

    @SuppressWarnings("cast")
    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }

        // The context is only read here. copyOrUpdate shows the other side: it fills the same
        // context with objectContext.a(...) around constructing a proxy and calls f() on it in a
        // finally block afterwards.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cast assumes that the context currently carries FlexNaviItem column info; a context
        // prepared for another model class fails here with ClassCastException.
        this.columnInfo = (FlexNaviItemColumnInfo) context.c();
        this.proxyState = new ProxyState<FlexNaviItem>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the primary-key string from the bound row. Like every getter in this class, it first
     * calls e() on the Realm held by proxyState.a() and only then reads from the row returned by
     * proxyState.b(), so that check comes before every read.
     */
    @Override
    public String getRealmId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.realmIdIndex);
    }

    /**
     * Never writes the key. When proxyState.e() is true the call does nothing, and otherwise it
     * throws. The key can therefore only be given at row creation, which is why copy() passes
     * getRealmId() to realm.a(...) instead of calling this setter.
     */
    @Override
    public void setRealmId(String value) {
        // The exception message describes this branch as the state after the object was created.
        // e() on the Realm still runs first, so whatever that call checks takes priority over the
        // RealmException.
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    /**
     * Narrows the stored value to int with a cast. The schema declares the column INTEGER and
     * validateTable requires it to be non-nullable, so this getter has no null case.
     */
    @Override
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.dataSourcesIndex);
    }

    /**
     * All setters here share this two-way shape. When proxyState.e() is true, the write goes
     * through the row's table at the row's own index from row.c(), but only if proxyState.c() also
     * holds. Otherwise e() is called on the Realm and the value is written straight through the
     * row.
     */
    @Override
    public void setDataSources(int value) {
        if (proxyState.e()) {
            // When proxyState.c() is false, the value is dropped with no error, so a caller cannot
            // tell from the return whether anything was stored on this path.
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
     * Boolean counterpart of getDataSources. It reads a non-nullable BOOLEAN column with g() on
     * the row, after the same e() call on the Realm.
     */
    @Override
    public boolean isConfirmed() {
        proxyState.a().e();
        return proxyState.b().g(columnInfo.confirmedIndex);
    }

    /**
     * Same two-branch write as setDataSources. A primitive boolean cannot be null, so unlike the
     * string setters there is no separate null path here.
     */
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

    /**
     * Reads one of the fifteen nullable string columns through k(). validateTable insists that
     * this column accepts nulls, and the setter stores null through its own call, so callers
     * should be ready for a null result.
     */
    @Override
    public String getFlexNaviItemTypeName() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.flexNaviItemTypeNameIndex);
    }

    /**
     * First of the string setters with the four-way pattern that every nullable string field
     * repeats. Both the table path and the row path split on null, because null is stored by a
     * call that carries no value, not by passing null as a string.
     */
    @Override
    public void setFlexNaviItemTypeName(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                // A null uses the three-argument overload, which has no value parameter; the
                // non-null case below adds the string before the trailing true.
                if (value == null) {
                    row.b().a(columnInfo.flexNaviItemTypeNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.flexNaviItemTypeNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            // On the row path, a null goes to c() with only the column index, while a real string
            // goes to a(). An empty string is not treated as null and is written as is.
            if (value == null) {
                proxyState.b().c(columnInfo.flexNaviItemTypeNameIndex);
            } else {
                proxyState.b().a(columnInfo.flexNaviItemTypeNameIndex, value);
            }
        }
    }

    /**
     * Same read as the other string getters. Note that insert() writes nothing to this column when
     * the source title is null, while insertOrUpdate writes an explicit null, so the value found
     * here depends on which of them last touched the row.
     */
    @Override
    public String getTitle() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.titleIndex);
    }

    /**
     * Writes or clears the title. Which path runs depends only on proxyState.e(), never on the
     * argument, so any change to the null handling must be made in both the table path and the row
     * path.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.titleIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.titleIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.titleIndex);
            } else {
                proxyState.b().a(columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * Resolves the FlexNaviFile link. When a() on the row answers true for the file column, the
     * getter returns null without building anything. Otherwise the Realm builds a FlexNaviFile for
     * the row index that m() reads from the link column.
     */
    @Override
    public FlexNaviFile getFile() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.fileIndex)) {
            return null;
        }
        return (FlexNaviFile) proxyState.a().a(FlexNaviFile.class, proxyState.b().m(columnInfo.fileIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this item to a FlexNaviFile or clears the link. The two branches behave differently:
     * the table branch first brings an unmanaged value into the Realm, while the row branch
     * accepts only a value that is already managed and valid and throws for anything else.
     */
    @Override
    public void setFile(FlexNaviFile value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                // proxyState.d() lists field names that this path leaves alone. When it contains
                // "file", the assignment is skipped entirely, even for a null value.
                if (proxyState.d().contains("file")) {
                    return;
                }
                FlexNaviFile realmObj = null;
                if (value != null) {
                    // RealmObject.c tells whether the value is already managed. An unmanaged
                    // FlexNaviFile is passed to the Realm's a(value), and the link then points at
                    // the object that call returns, not at the caller's instance.
                    boolean isManaged = RealmObject.c(value);
                    if (!isManaged) {
                        realmObj = ((Realm) proxyState.a()).a(value);
                    } else {
                        realmObj = value;
                    }
                }

                final Row row = proxyState.b();
                // A null argument leaves realmObj null, and o() on the row then clears the link
                // instead of writing a target.
                if (realmObj == null) {
                    row.o(columnInfo.fileIndex);
                } else {
                    // Even a managed value, including one just returned by a(value), is rejected
                    // here when RealmObject.b does not accept it.
                    if (!RealmObject.b(realmObj)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // The comparison uses != on the Realm references, so the target must be bound
                    // to this very Realm instance and not merely to an equal one.
                    if (((RealmObjectProxy) realmObj).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Stores the target's row index, read with c() from its own row, through this
                    // row's table at this row's index.
                    row.b().b(columnInfo.fileIndex, row.c(), ((RealmObjectProxy) realmObj).h_().b().c(), true);
                }
            }
        } else {
            // On this path, null clears the link through the row. A non-null value must already be
            // managed and pass RealmObject.b, because nothing is copied into the Realm
            // automatically here.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.fileIndex);
            } else {
                // The short-circuit order matters: an unmanaged value fails on RealmObject.c
                // before RealmObject.b is consulted, and both failures produce the same message.
                if (!RealmObject.c(value) || !RealmObject.b(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Writes the target's row index into the link column directly through this row.
                proxyState.b().b(columnInfo.fileIndex, ((RealmObjectProxy) value).h_().b().c());
            }
        }
    }

    /**
     * Plain nullable string read. toString prints the word null when this returns null.
     */
    @Override
    public String getSubtitle() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.subtitleIndex);
    }

    /**
     * copy(), update() and createDetachedCopy() all call this with whatever getSubtitle() returned
     * on the source. A null there therefore takes the clearing branch here, whereas insert()
     * simply skips a null value.
     */
    @Override
    public void setSubtitle(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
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

    /**
     * Reads the button caption column. The index comes from columnInfo, which was resolved by
     * name, so a stored table with a different column order still maps to the right position.
     */
    @Override
    public String getButtontitle() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.buttontitleIndex);
    }

    /**
     * Follows the string setter pattern. On the table path nothing happens at all when
     * proxyState.c() is false, whether the argument is null or not.
     */
    @Override
    public void setButtontitle(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.buttontitleIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.buttontitleIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.buttontitleIndex);
            } else {
                proxyState.b().a(columnInfo.buttontitleIndex, value);
            }
        }
    }

    /**
     * Returns the description string. validateTable checks the schema field "description" for
     * STRING type and for nullability before this index is ever used.
     */
    @Override
    public String getDescription() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.descriptionIndex);
    }

    /**
     * Null clears the column and any non-null string is stored. There is no length or content
     * check, so whatever the caller passes, an empty string included, reaches the row.
     */
    @Override
    public void setDescription(String value) {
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
            } else {
                proxyState.b().a(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * Reads categoryType as a raw string. This proxy does no mapping to constants or other types,
     * so interpreting the value is left to callers.
     */
    @Override
    public String getCategoryType() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.categoryTypeIndex);
    }

    /**
     * Same four-way write. update() and copy() reach this method through
     * FlexNaviItemRealmProxyInterface, so a signature change has to be made on that interface too.
     */
    @Override
    public void setCategoryType(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.categoryTypeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.categoryTypeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.categoryTypeIndex);
            } else {
                proxyState.b().a(columnInfo.categoryTypeIndex, value);
            }
        }
    }

    /**
     * Reads the parent category id as stored. Nothing in this proxy checks that it matches the
     * catId of any other row.
     */
    @Override
    public String getParentCatId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.parentCatIdIndex);
    }

    /**
     * Stores or clears the parent id without touching catId; as far as this code goes, the two
     * columns are independent.
     */
    @Override
    public void setParentCatId(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.parentCatIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.parentCatIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.parentCatIdIndex);
            } else {
                proxyState.b().a(columnInfo.parentCatIdIndex, value);
            }
        }
    }

    /**
     * Plain string read of catId. Unlike realmId, it is not a primary key and validateTable does
     * not check it for a search index.
     */
    @Override
    public String getCatId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.catIdIndex);
    }

    /**
     * Writable at any time, unlike realmId. Nothing here enforces uniqueness, so the same value
     * can appear on many rows.
     */
    @Override
    public void setCatId(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.catIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.catIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.catIdIndex);
            } else {
                proxyState.b().a(columnInfo.catIdIndex, value);
            }
        }
    }

    /**
     * String read through k() after the Realm's e() call, with the same shape as the other
     * nullable string getters.
     */
    @Override
    public String getNewsSourceId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.newsSourceIdIndex);
    }

    /**
     * String setter. The row path calls e() on the Realm before it writes, while the table path
     * goes straight to the write once proxyState.c() holds.
     */
    @Override
    public void setNewsSourceId(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.newsSourceIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.newsSourceIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.newsSourceIdIndex);
            } else {
                proxyState.b().a(columnInfo.newsSourceIdIndex, value);
            }
        }
    }

    /**
     * Returns the stored sort-order name; this proxy applies no ordering itself.
     */
    @Override
    public String getSortOrderName() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.sortOrderNameIndex);
    }

    /**
     * Null is routed to c() on the row path and to the three-argument a() on the table path; both
     * leave the column empty instead of writing text.
     */
    @Override
    public void setSortOrderName(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.sortOrderNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.sortOrderNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.sortOrderNameIndex);
            } else {
                proxyState.b().a(columnInfo.sortOrderNameIndex, value);
            }
        }
    }

    /**
     * Reads the navigation target text exactly as stored, with no parsing.
     */
    @Override
    public String getNavigationTarget() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.navigationTargetIndex);
    }

    /**
     * Same pattern as the other string setters. The value is taken as is, with no check of its
     * form.
     */
    @Override
    public void setNavigationTarget(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.navigationTargetIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.navigationTargetIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.navigationTargetIndex);
            } else {
                proxyState.b().a(columnInfo.navigationTargetIndex, value);
            }
        }
    }

    /**
     * Reads personFunctionId as a nullable string through the same e()-then-k() sequence.
     */
    @Override
    public String getPersonFunctionId() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.personFunctionIdIndex);
    }

    /**
     * Stores or clears personFunctionId. Both branches look up the column from columnInfo, so a
     * wrong index there would write into another field.
     */
    @Override
    public void setPersonFunctionId(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.personFunctionIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.personFunctionIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.personFunctionIdIndex);
            } else {
                proxyState.b().a(columnInfo.personFunctionIdIndex, value);
            }
        }
    }

    /**
     * Reads the filter text exactly as stored; this proxy does not evaluate it.
     */
    @Override
    public String getFilter() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.filterIndex);
    }

    /**
     * Same null-aware write. The filter string is stored verbatim and is not parsed or checked
     * before the write.
     */
    @Override
    public void setFilter(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.filterIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.filterIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.filterIndex);
            } else {
                proxyState.b().a(columnInfo.filterIndex, value);
            }
        }
    }

    /**
     * Reads the url column as text; no URL parsing or normalisation happens here.
     */
    @Override
    public String getUrl() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.urlIndex);
    }

    /**
     * Writes the url as given. A malformed address is stored just like a well-formed one, since
     * nothing here checks it.
     */
    @Override
    public void setUrl(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.urlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.urlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.urlIndex);
            } else {
                proxyState.b().a(columnInfo.urlIndex, value);
            }
        }
    }

    /**
     * Returns the stored background colour text; no conversion to a colour value happens in this
     * proxy.
     */
    @Override
    public String getBgColorHex() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.bgColorHexIndex);
    }

    /**
     * Stores bgColorHex without checking that it is valid hexadecimal; null clears it through the
     * usual split.
     */
    @Override
    public void setBgColorHex(String value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.bgColorHexIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.bgColorHexIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.bgColorHexIndex);
            } else {
                proxyState.b().a(columnInfo.bgColorHexIndex, value);
            }
        }
    }

    /**
     * Same shape as getFile, for the ShareContext link: null when a() reports true on the link
     * column, otherwise an object built by the Realm from the row index that m() returns.
     */
    @Override
    public ShareContext getShareContext() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.shareContextIndex)) {
            return null;
        }
        return (ShareContext) proxyState.a().a(ShareContext.class, proxyState.b().m(columnInfo.shareContextIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirror of setFile for the shareContext link, with "shareContext" as the name looked up in
     * proxyState.d(). The same checks on managed state, validity and Realm identity apply, and the
     * row branch again refuses unmanaged values.
     */
    @Override
    public void setShareContext(ShareContext value) {
        if (proxyState.e()) {
            if (proxyState.c()) {
                if (proxyState.d().contains("shareContext")) {
                    return;
                }
                ShareContext realmObj = null;
                if (value != null) {
                    boolean isManaged = RealmObject.c(value);
                    if (!isManaged) {
                        // An unmanaged ShareContext is handed to the Realm's a(value) first, and
                        // the link points at the object that call returns rather than the caller's
                        // instance.
                        realmObj = ((Realm) proxyState.a()).a(value);
                    } else {
                        realmObj = value;
                    }
                }

                final Row row = proxyState.b();
                if (realmObj == null) {
                    row.o(columnInfo.shareContextIndex);
                } else {
                    if (!RealmObject.b(realmObj)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // A target bound to any other Realm instance is refused with
                    // IllegalArgumentException before the link column is touched.
                    if (((RealmObjectProxy) realmObj).h_().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.b().b(columnInfo.shareContextIndex, row.c(), ((RealmObjectProxy) realmObj).h_().b().c(), true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.shareContextIndex);
            } else {
                // Row path: the value must be both managed and accepted by RealmObject.b,
                // otherwise the call throws without writing.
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
     * Describes the FlexNaviItem class as this code expects it: twenty properties in FIELD_NAMES
     * order, each with a RealmFieldType, and for links the target class name. The three booleans
     * line up with what validateTable enforces. realmId alone has all three set, matching its
     * primary-key, index and non-null checks. dataSources and confirmed set only the last one,
     * matching their non-null checks. The strings set none, matching the demand that they accept
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FlexNaviItem");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("flexNaviItemTypeName", RealmFieldType.STRING, false, false, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("file", RealmFieldType.OBJECT, "FlexNaviFile");
        builder.a("subtitle", RealmFieldType.STRING, false, false, false);
        builder.a("buttontitle", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("categoryType", RealmFieldType.STRING, false, false, false);
        builder.a("parentCatId", RealmFieldType.STRING, false, false, false);
        builder.a("catId", RealmFieldType.STRING, false, false, false);
        builder.a("newsSourceId", RealmFieldType.STRING, false, false, false);
        builder.a("sortOrderName", RealmFieldType.STRING, false, false, false);
        builder.a("navigationTarget", RealmFieldType.STRING, false, false, false);
        builder.a("personFunctionId", RealmFieldType.STRING, false, false, false);
        builder.a("filter", RealmFieldType.STRING, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("bgColorHex", RealmFieldType.STRING, false, false, false);
        builder.a("shareContext", RealmFieldType.OBJECT, "ShareContext");
        // The final no-argument call yields the OsObjectSchemaInfo that the static initialiser
        // stores in expectedSchemaInfo.
        return builder.a();
    }

    /**
     * Returns the single instance built when the class was loaded, so every caller shares one
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Checks the class_FlexNaviItem table in an existing file against what this code needs and
     * returns the resolved column info when it matches. Any mismatch throws
     * RealmMigrationNeededException, with a message naming the field and, where given, the
     * suggested remedy. The checks run in a fixed order: table, column count, primary key, each
     * field by name, then link targets. The first problem found is the one reported.
     */
    public static FlexNaviItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The class table must exist before anything else can be looked up; the check uses the
        // prefixed table name.
        if (!sharedRealm.a("class_FlexNaviItem")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'FlexNaviItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_FlexNaviItem");
        // Worked cases: 18 columns throws as too few and 20 passes straight on. 22 throws unless
        // allowExtraColumns is true; in that case RealmLog records the count and validation
        // continues, since the checks below only look up the known field names.
        final long columnCount = table.c();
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
        // Builds a name-to-type map of every column actually present, so the later checks find
        // fields by name regardless of their position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // The column info is built before the field checks because it resolves indexes by name;
        // the nullability and link tests below then use those indexes.
        final FlexNaviItemColumnInfo columnInfo = new FlexNaviItemColumnInfo(sharedRealm, table);

        // A false from table.e() is reported as no primary key being defined at all for the table.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        // The key column reported by table.d() must be the realmId column; otherwise the message
        // names the field that currently holds the key.
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }
        if (!columnTypes.containsKey("realmId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'realmId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realmId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'realmId' in existing Realm file.");
        }
        // Going by the messages, a true from table.b for a column means it accepts null. That is
        // fatal for realmId, dataSources and confirmed, while for each string column the opposite
        // answer, false, is fatal.
        if (table.b(columnInfo.realmIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'realmId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'realmId' or migrate using RealmObjectSchema.setNullable().");
        }
        // The key column must also carry a search index, checked at the position that
        // table.a("realmId") looks up by name.
        if (!table.l(table.a("realmId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'realmId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Primitive fields get presence and type checks first and then the nullability check,
        // since an int field cannot hold null.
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
        // From here, each of the fifteen string columns gets the same three checks: present,
        // STRING, and nullable. Only the field name in the messages changes.
        if (!columnTypes.containsKey("flexNaviItemTypeName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'flexNaviItemTypeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flexNaviItemTypeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'flexNaviItemTypeName' in existing Realm file.");
        }
        if (!table.b(columnInfo.flexNaviItemTypeNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'flexNaviItemTypeName' is required. Either set @Required to field 'flexNaviItemTypeName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.b(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        // Link fields get a different set of checks: the column must be OBJECT, the target class
        // table must exist, and the column's target from table.f must match that table according
        // to its a(...) call.
        if (!columnTypes.containsKey("file")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'file' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'FlexNaviFile' for field 'file'");
        }
        if (!sharedRealm.a("class_FlexNaviFile")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_FlexNaviFile' for field 'file'");
        }
        Table table_2 = sharedRealm.b("class_FlexNaviFile");
        if (!table.f(columnInfo.fileIndex).a(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'file': '" + table.f(columnInfo.fileIndex).j() + "' expected - was '" + table_2.j() + "'");
        }
        if (!columnTypes.containsKey("subtitle")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'subtitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'subtitle' in existing Realm file.");
        }
        if (!table.b(columnInfo.subtitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'subtitle' is required. Either set @Required to field 'subtitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("buttontitle")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'buttontitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buttontitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'buttontitle' in existing Realm file.");
        }
        if (!table.b(columnInfo.buttontitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'buttontitle' is required. Either set @Required to field 'buttontitle' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("categoryType")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'categoryType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'categoryType' in existing Realm file.");
        }
        if (!table.b(columnInfo.categoryTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'categoryType' is required. Either set @Required to field 'categoryType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parentCatId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'parentCatId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentCatId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'parentCatId' in existing Realm file.");
        }
        if (!table.b(columnInfo.parentCatIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'parentCatId' is required. Either set @Required to field 'parentCatId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("catId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'catId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("catId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'catId' in existing Realm file.");
        }
        if (!table.b(columnInfo.catIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'catId' is required. Either set @Required to field 'catId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("newsSourceId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'newsSourceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("newsSourceId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'newsSourceId' in existing Realm file.");
        }
        if (!table.b(columnInfo.newsSourceIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'newsSourceId' is required. Either set @Required to field 'newsSourceId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sortOrderName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sortOrderName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sortOrderName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'sortOrderName' in existing Realm file.");
        }
        if (!table.b(columnInfo.sortOrderNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'sortOrderName' is required. Either set @Required to field 'sortOrderName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("navigationTarget")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'navigationTarget' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("navigationTarget") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'navigationTarget' in existing Realm file.");
        }
        if (!table.b(columnInfo.navigationTargetIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'navigationTarget' is required. Either set @Required to field 'navigationTarget' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("personFunctionId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'personFunctionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("personFunctionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'personFunctionId' in existing Realm file.");
        }
        if (!table.b(columnInfo.personFunctionIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'personFunctionId' is required. Either set @Required to field 'personFunctionId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("filter")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'filter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("filter") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'filter' in existing Realm file.");
        }
        if (!table.b(columnInfo.filterIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'filter' is required. Either set @Required to field 'filter' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.b(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bgColorHex")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'bgColorHex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bgColorHex") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'bgColorHex' in existing Realm file.");
        }
        if (!table.b(columnInfo.bgColorHexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'bgColorHex' is required. Either set @Required to field 'bgColorHex' or migrate using RealmObjectSchema.setNullable().");
        }
        // The second link, to ShareContext, repeats the three link checks against
        // class_ShareContext.
        if (!columnTypes.containsKey("shareContext")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'shareContext' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareContext") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'ShareContext' for field 'shareContext'");
        }
        if (!sharedRealm.a("class_ShareContext")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_ShareContext' for field 'shareContext'");
        }
        Table table_7 = sharedRealm.b("class_ShareContext");
        if (!table.f(columnInfo.shareContextIndex).a(table_7)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'shareContext': '" + table.f(columnInfo.shareContextIndex).j() + "' expected - was '" + table_7.j() + "'");
        }

        // Reaching this point means every check passed; the returned indexes are the ones that
        // accessors and insert methods will use.
        return columnInfo;
    }

    /**
     * Table name checked throughout validateTable: the class name with the class_ prefix.
     */
    public static String getTableName() {
        return "class_FlexNaviItem";
    }

    /**
     * Entry point for bringing a FlexNaviItem into realm. Objects managed by a Realm whose c
     * differs are refused, objects already in a Realm with an equal h() come back unchanged, and
     * cached ones come back as their earlier result. With update set, an existing row with the
     * same realmId is reused and overwritten by update(); in every other case copy() creates a new
     * row.
     */
    public static FlexNaviItem copyOrUpdate(Realm realm, FlexNaviItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares the c field of the two Realms; the exception message treats a difference as the
        // object belonging to another thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compares h() on both Realms with equals, not identity. A match means the object is
        // returned as it is, with no copying and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // The cache maps source objects to the proxies already produced during this operation, so
        // shared or cyclic references end at a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FlexNaviItem) cachedRealmObject;
        }

        FlexNaviItem realmObject = null;
        boolean canUpdate = update;
        // Update lookup: the table's primary-key column is searched for the object's realmId, and
        // -1 means no match.
        if (canUpdate) {
            Table table = realm.b(FlexNaviItem.class);
            long pkColumnIndex = table.d();
            long rowIndex = table.a(pkColumnIndex, ((FlexNaviItemRealmProxyInterface) object).getRealmId());
            if (rowIndex != -1L) {
                try {
                    // The context is filled with this Realm, the result of table.g for the found
                    // row index, and this class's registered column info while the proxy is
                    // constructed. f() sits in the finally block, so it runs whether or not the
                    // constructor or the cache write throws.
                    objectContext.a(realm, table.g(rowIndex), realm.f_3.c(FlexNaviItem.class), false, Collections.<String> emptyList());
                    realmObject = new FlexNaviItemRealmProxy();
                    // The proxy is cached before update() runs, so any link back to this item
                    // found during the update resolves to it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // No row has this key, so the update request falls back to copy(), which creates
                // the row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's realmId, copies every other field across
     * through the proxy setters, and returns the new proxy. Linked FlexNaviFile and ShareContext
     * objects are reused from the cache when already handled; otherwise they go to their own
     * proxies' copyOrUpdate with the same update flag.
     */
    public static FlexNaviItem copy(Realm realm, FlexNaviItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier result, so no second row
        // is attempted for the same key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FlexNaviItem) cachedRealmObject;
        }

        // The key goes in at creation through realm.a(...), because setRealmId refuses to change a
        // key later.
        FlexNaviItem realmObject = realm.a(FlexNaviItem.class, ((FlexNaviItemRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
        // Caching before the field copy is what stops a cycle: if file or shareContext lead back
        // to this item, the recursive copy finds it here.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((FlexNaviItemRealmProxyInterface) realmObject).setDataSources(((FlexNaviItemRealmProxyInterface) newObject).getDataSources());
        ((FlexNaviItemRealmProxyInterface) realmObject).setConfirmed(((FlexNaviItemRealmProxyInterface) newObject).isConfirmed());
        ((FlexNaviItemRealmProxyInterface) realmObject).setFlexNaviItemTypeName(((FlexNaviItemRealmProxyInterface) newObject).getFlexNaviItemTypeName());
        ((FlexNaviItemRealmProxyInterface) realmObject).setTitle(((FlexNaviItemRealmProxyInterface) newObject).getTitle());

        // A null link on the source becomes a null link on the copy; a non-null link uses the
        // cached proxy or a recursive copyOrUpdate.
        FlexNaviFile fileObj = ((FlexNaviItemRealmProxyInterface) newObject).getFile();
        if (fileObj == null) {
            ((FlexNaviItemRealmProxyInterface) realmObject).setFile(null);
        } else {
            FlexNaviFile cachefile = (FlexNaviFile) cache.get(fileObj);
            if (cachefile != null) {
                ((FlexNaviItemRealmProxyInterface) realmObject).setFile(cachefile);
            } else {
                ((FlexNaviItemRealmProxyInterface) realmObject).setFile(FlexNaviFileRealmProxy.copyOrUpdate(realm, fileObj, update, cache));
            }
        }
        ((FlexNaviItemRealmProxyInterface) realmObject).setSubtitle(((FlexNaviItemRealmProxyInterface) newObject).getSubtitle());
        ((FlexNaviItemRealmProxyInterface) realmObject).setButtontitle(((FlexNaviItemRealmProxyInterface) newObject).getButtontitle());
        ((FlexNaviItemRealmProxyInterface) realmObject).setDescription(((FlexNaviItemRealmProxyInterface) newObject).getDescription());
        ((FlexNaviItemRealmProxyInterface) realmObject).setCategoryType(((FlexNaviItemRealmProxyInterface) newObject).getCategoryType());
        ((FlexNaviItemRealmProxyInterface) realmObject).setParentCatId(((FlexNaviItemRealmProxyInterface) newObject).getParentCatId());
        ((FlexNaviItemRealmProxyInterface) realmObject).setCatId(((FlexNaviItemRealmProxyInterface) newObject).getCatId());
        ((FlexNaviItemRealmProxyInterface) realmObject).setNewsSourceId(((FlexNaviItemRealmProxyInterface) newObject).getNewsSourceId());
        ((FlexNaviItemRealmProxyInterface) realmObject).setSortOrderName(((FlexNaviItemRealmProxyInterface) newObject).getSortOrderName());
        ((FlexNaviItemRealmProxyInterface) realmObject).setNavigationTarget(((FlexNaviItemRealmProxyInterface) newObject).getNavigationTarget());
        ((FlexNaviItemRealmProxyInterface) realmObject).setPersonFunctionId(((FlexNaviItemRealmProxyInterface) newObject).getPersonFunctionId());
        ((FlexNaviItemRealmProxyInterface) realmObject).setFilter(((FlexNaviItemRealmProxyInterface) newObject).getFilter());
        ((FlexNaviItemRealmProxyInterface) realmObject).setUrl(((FlexNaviItemRealmProxyInterface) newObject).getUrl());
        ((FlexNaviItemRealmProxyInterface) realmObject).setBgColorHex(((FlexNaviItemRealmProxyInterface) newObject).getBgColorHex());

        // Handled the same way as the file link, but recursion goes to
        // ShareContextRealmProxy.copyOrUpdate with the caller's update flag.
        ShareContext shareContextObj = ((FlexNaviItemRealmProxyInterface) newObject).getShareContext();
        if (shareContextObj == null) {
            ((FlexNaviItemRealmProxyInterface) realmObject).setShareContext(null);
        } else {
            ShareContext cacheshareContext = (ShareContext) cache.get(shareContextObj);
            if (cacheshareContext != null) {
                ((FlexNaviItemRealmProxyInterface) realmObject).setShareContext(cacheshareContext);
            } else {
                ((FlexNaviItemRealmProxyInterface) realmObject).setShareContext(ShareContextRealmProxy.copyOrUpdate(realm, shareContextObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes one object straight into the table with native setters, without creating proxies, and
     * returns its row index. Links are followed recursively into FlexNaviFileRealmProxy.insert and
     * ShareContextRealmProxy.insert. The cache maps each source object to its row index, so an
     * object met twice is written once.
     */
    public static long insert(Realm realm, FlexNaviItem object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with an equal h() is not written again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(FlexNaviItem.class);
        long tableNativePtr = table.getNativePtr();
        // This method is static, so column positions come from the column info registered on the
        // Realm for this class rather than from an instance.
        FlexNaviItemColumnInfo columnInfo = (FlexNaviItemColumnInfo) realm.f_3.c(FlexNaviItem.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((FlexNaviItemRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        // A null key skips the lookup and leaves rowIndex at -1, so a new row is requested with a
        // null key.
        if  (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // -1 means no row has this key, so OsObject.b is given the table and key to obtain a row
        // index. When a row was found, the key is handed to Table.a instead, and if that call
        // returns, the found row is written over.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The cache entry is made before links are followed, so a link chain leading back to this
        // object reuses this row index.
        cache.put(object, rowIndex);
        // The two primitives are always written. The string columns after them are written only
        // when non-null, so a null source value leaves the column as it already was.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviItemRealmProxyInterface)object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviItemRealmProxyInterface)object).isConfirmed(), false);
        String realmGet$flexNaviItemTypeName = ((FlexNaviItemRealmProxyInterface)object).getFlexNaviItemTypeName();
        if (realmGet$flexNaviItemTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flexNaviItemTypeNameIndex, rowIndex, realmGet$flexNaviItemTypeName, false);
        }
        String realmGet$title = ((FlexNaviItemRealmProxyInterface)object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        // A link target already in the cache reuses its row index; otherwise it is inserted first
        // and the index it returns is linked.
        FlexNaviFile fileObj = ((FlexNaviItemRealmProxyInterface)object).getFile();
        if (fileObj != null) {
            Long cachefile = cache.get(fileObj);
            if (cachefile == null) {
                cachefile = FlexNaviFileRealmProxy.insert(realm, fileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
        }
        String realmGet$subtitle = ((FlexNaviItemRealmProxyInterface)object).getSubtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$buttontitle = ((FlexNaviItemRealmProxyInterface)object).getButtontitle();
        if (realmGet$buttontitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttontitleIndex, rowIndex, realmGet$buttontitle, false);
        }
        String realmGet$description = ((FlexNaviItemRealmProxyInterface)object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$categoryType = ((FlexNaviItemRealmProxyInterface)object).getCategoryType();
        if (realmGet$categoryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, realmGet$categoryType, false);
        }
        String realmGet$parentCatId = ((FlexNaviItemRealmProxyInterface)object).getParentCatId();
        if (realmGet$parentCatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentCatIdIndex, rowIndex, realmGet$parentCatId, false);
        }
        String realmGet$catId = ((FlexNaviItemRealmProxyInterface)object).getCatId();
        if (realmGet$catId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.catIdIndex, rowIndex, realmGet$catId, false);
        }
        String realmGet$newsSourceId = ((FlexNaviItemRealmProxyInterface)object).getNewsSourceId();
        if (realmGet$newsSourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newsSourceIdIndex, rowIndex, realmGet$newsSourceId, false);
        }
        String realmGet$sortOrderName = ((FlexNaviItemRealmProxyInterface)object).getSortOrderName();
        if (realmGet$sortOrderName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortOrderNameIndex, rowIndex, realmGet$sortOrderName, false);
        }
        String realmGet$navigationTarget = ((FlexNaviItemRealmProxyInterface)object).getNavigationTarget();
        if (realmGet$navigationTarget != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.navigationTargetIndex, rowIndex, realmGet$navigationTarget, false);
        }
        String realmGet$personFunctionId = ((FlexNaviItemRealmProxyInterface)object).getPersonFunctionId();
        if (realmGet$personFunctionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personFunctionIdIndex, rowIndex, realmGet$personFunctionId, false);
        }
        String realmGet$filter = ((FlexNaviItemRealmProxyInterface)object).getFilter();
        if (realmGet$filter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filterIndex, rowIndex, realmGet$filter, false);
        }
        String realmGet$url = ((FlexNaviItemRealmProxyInterface)object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$bgColorHex = ((FlexNaviItemRealmProxyInterface)object).getBgColorHex();
        if (realmGet$bgColorHex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bgColorHexIndex, rowIndex, realmGet$bgColorHex, false);
        }
        // Same cache-then-insert handling as the file link, using ShareContextRealmProxy.insert
        // for targets not seen yet.
        ShareContext shareContextObj = ((FlexNaviItemRealmProxyInterface)object).getShareContext();
        if (shareContextObj != null) {
            Long cacheshareContext = cache.get(shareContextObj);
            if (cacheshareContext == null) {
                cacheshareContext = ShareContextRealmProxy.insert(realm, shareContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched
     * once, and each object from the iterator is then written as in insert, with its row index
     * recorded in the cache. Nothing is returned; callers read the row indexes from the cache map.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(FlexNaviItem.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviItemColumnInfo columnInfo = (FlexNaviItemColumnInfo) realm.f_3.c(FlexNaviItem.class);
        long pkColumnIndex = table.d();
        FlexNaviItem object = null;
        while (objects.hasNext()) {
            object = (FlexNaviItem) objects.next();
            // Objects already in the cache are skipped entirely, whether they came earlier in this
            // iterator or from a previous call sharing the map.
            if(!cache.containsKey(object)) {
                // A managed object of a Realm with an equal h() is recorded with its existing row
                // index and is not written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((FlexNaviItemRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // Same key handling as insert: OsObject.b for a key not present, Table.a with the
                // key when a matching row already exists.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviItemRealmProxyInterface)object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviItemRealmProxyInterface)object).isConfirmed(), false);
                String realmGet$flexNaviItemTypeName = ((FlexNaviItemRealmProxyInterface)object).getFlexNaviItemTypeName();
                if (realmGet$flexNaviItemTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flexNaviItemTypeNameIndex, rowIndex, realmGet$flexNaviItemTypeName, false);
                }
                String realmGet$title = ((FlexNaviItemRealmProxyInterface)object).getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                FlexNaviFile fileObj = ((FlexNaviItemRealmProxyInterface)object).getFile();
                if (fileObj != null) {
                    Long cachefile = cache.get(fileObj);
                    if (cachefile == null) {
                        cachefile = FlexNaviFileRealmProxy.insert(realm, fileObj, cache);
                    }
                    // Links are set through table.b here instead of Table.nativeSetLink as in
                    // insert, with the same column, row, target and false arguments.
                    table.b(columnInfo.fileIndex, rowIndex, cachefile, false);
                }
                String realmGet$subtitle = ((FlexNaviItemRealmProxyInterface)object).getSubtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
                }
                String realmGet$buttontitle = ((FlexNaviItemRealmProxyInterface)object).getButtontitle();
                if (realmGet$buttontitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttontitleIndex, rowIndex, realmGet$buttontitle, false);
                }
                String realmGet$description = ((FlexNaviItemRealmProxyInterface)object).getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$categoryType = ((FlexNaviItemRealmProxyInterface)object).getCategoryType();
                if (realmGet$categoryType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, realmGet$categoryType, false);
                }
                String realmGet$parentCatId = ((FlexNaviItemRealmProxyInterface)object).getParentCatId();
                if (realmGet$parentCatId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentCatIdIndex, rowIndex, realmGet$parentCatId, false);
                }
                String realmGet$catId = ((FlexNaviItemRealmProxyInterface)object).getCatId();
                if (realmGet$catId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.catIdIndex, rowIndex, realmGet$catId, false);
                }
                String realmGet$newsSourceId = ((FlexNaviItemRealmProxyInterface)object).getNewsSourceId();
                if (realmGet$newsSourceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newsSourceIdIndex, rowIndex, realmGet$newsSourceId, false);
                }
                String realmGet$sortOrderName = ((FlexNaviItemRealmProxyInterface)object).getSortOrderName();
                if (realmGet$sortOrderName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortOrderNameIndex, rowIndex, realmGet$sortOrderName, false);
                }
                String realmGet$navigationTarget = ((FlexNaviItemRealmProxyInterface)object).getNavigationTarget();
                if (realmGet$navigationTarget != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.navigationTargetIndex, rowIndex, realmGet$navigationTarget, false);
                }
                String realmGet$personFunctionId = ((FlexNaviItemRealmProxyInterface)object).getPersonFunctionId();
                if (realmGet$personFunctionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personFunctionIdIndex, rowIndex, realmGet$personFunctionId, false);
                }
                String realmGet$filter = ((FlexNaviItemRealmProxyInterface)object).getFilter();
                if (realmGet$filter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filterIndex, rowIndex, realmGet$filter, false);
                }
                String realmGet$url = ((FlexNaviItemRealmProxyInterface)object).getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                String realmGet$bgColorHex = ((FlexNaviItemRealmProxyInterface)object).getBgColorHex();
                if (realmGet$bgColorHex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bgColorHexIndex, rowIndex, realmGet$bgColorHex, false);
                }
                ShareContext shareContextObj = ((FlexNaviItemRealmProxyInterface)object).getShareContext();
                if (shareContextObj != null) {
                    Long cacheshareContext = cache.get(shareContextObj);
                    if (cacheshareContext == null) {
                        cacheshareContext = ShareContextRealmProxy.insert(realm, shareContextObj, cache);
                    }
                    table.b(columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row found by key is overwritten without handing the key to Table.a. Every
     * nullable column is written even when the source value is null: strings become null through
     * nativeSetNull, and missing links are removed through nativeNullifyLink. The stored row
     * therefore ends up matching the source in every non-key field.
     */
    public static long insertOrUpdate(Realm realm, FlexNaviItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(FlexNaviItem.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviItemColumnInfo columnInfo = (FlexNaviItemColumnInfo) realm.f_3.c(FlexNaviItem.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((FlexNaviItemRealmProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only the not-found case needs action here; a found row is simply reused.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviItemRealmProxyInterface)object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviItemRealmProxyInterface)object).isConfirmed(), false);
        String realmGet$flexNaviItemTypeName = ((FlexNaviItemRealmProxyInterface) object).getFlexNaviItemTypeName();
        if (realmGet$flexNaviItemTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flexNaviItemTypeNameIndex, rowIndex, realmGet$flexNaviItemTypeName, false);
        } else {
            // Explicit null write; this is what separates insertOrUpdate from insert, which would
            // leave an earlier value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.flexNaviItemTypeNameIndex, rowIndex, false);
        }
        String realmGet$title = ((FlexNaviItemRealmProxyInterface) object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        FlexNaviFile fileObj = ((FlexNaviItemRealmProxyInterface) object).getFile();
        if (fileObj != null) {
            Long cachefile = cache.get(fileObj);
            if (cachefile == null) {
                // Linked files go through FlexNaviFileRealmProxy.insertOrUpdate, so the same
                // overwrite behaviour carries into the linked row.
                cachefile = FlexNaviFileRealmProxy.insertOrUpdate(realm, fileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
        } else {
            // A null source link removes any existing link on the row instead of keeping it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fileIndex, rowIndex);
        }
        String realmGet$subtitle = ((FlexNaviItemRealmProxyInterface) object).getSubtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
        String realmGet$buttontitle = ((FlexNaviItemRealmProxyInterface) object).getButtontitle();
        if (realmGet$buttontitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttontitleIndex, rowIndex, realmGet$buttontitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttontitleIndex, rowIndex, false);
        }
        String realmGet$description = ((FlexNaviItemRealmProxyInterface) object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$categoryType = ((FlexNaviItemRealmProxyInterface) object).getCategoryType();
        if (realmGet$categoryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, realmGet$categoryType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, false);
        }
        String realmGet$parentCatId = ((FlexNaviItemRealmProxyInterface) object).getParentCatId();
        if (realmGet$parentCatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentCatIdIndex, rowIndex, realmGet$parentCatId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentCatIdIndex, rowIndex, false);
        }
        String realmGet$catId = ((FlexNaviItemRealmProxyInterface) object).getCatId();
        if (realmGet$catId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.catIdIndex, rowIndex, realmGet$catId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.catIdIndex, rowIndex, false);
        }
        String realmGet$newsSourceId = ((FlexNaviItemRealmProxyInterface) object).getNewsSourceId();
        if (realmGet$newsSourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newsSourceIdIndex, rowIndex, realmGet$newsSourceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newsSourceIdIndex, rowIndex, false);
        }
        String realmGet$sortOrderName = ((FlexNaviItemRealmProxyInterface) object).getSortOrderName();
        if (realmGet$sortOrderName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortOrderNameIndex, rowIndex, realmGet$sortOrderName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortOrderNameIndex, rowIndex, false);
        }
        String realmGet$navigationTarget = ((FlexNaviItemRealmProxyInterface) object).getNavigationTarget();
        if (realmGet$navigationTarget != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.navigationTargetIndex, rowIndex, realmGet$navigationTarget, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.navigationTargetIndex, rowIndex, false);
        }
        String realmGet$personFunctionId = ((FlexNaviItemRealmProxyInterface) object).getPersonFunctionId();
        if (realmGet$personFunctionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personFunctionIdIndex, rowIndex, realmGet$personFunctionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personFunctionIdIndex, rowIndex, false);
        }
        String realmGet$filter = ((FlexNaviItemRealmProxyInterface) object).getFilter();
        if (realmGet$filter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filterIndex, rowIndex, realmGet$filter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filterIndex, rowIndex, false);
        }
        String realmGet$url = ((FlexNaviItemRealmProxyInterface) object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$bgColorHex = ((FlexNaviItemRealmProxyInterface) object).getBgColorHex();
        if (realmGet$bgColorHex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bgColorHexIndex, rowIndex, realmGet$bgColorHex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bgColorHexIndex, rowIndex, false);
        }
        ShareContext shareContextObj = ((FlexNaviItemRealmProxyInterface) object).getShareContext();
        if (shareContextObj != null) {
            Long cacheshareContext = cache.get(shareContextObj);
            if (cacheshareContext == null) {
                cacheshareContext = ShareContextRealmProxy.insertOrUpdate(realm, shareContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
        } else {
            // Clears an existing shareContext link when the source has none, matching the file
            // handling above.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate over an iterator. It shares one table lookup, skips objects already
     * cached, records each row index in the cache, and writes nulls and cleared links exactly as
     * insertOrUpdate does.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(FlexNaviItem.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviItemColumnInfo columnInfo = (FlexNaviItemColumnInfo) realm.f_3.c(FlexNaviItem.class);
        long pkColumnIndex = table.d();
        FlexNaviItem object = null;
        while (objects.hasNext()) {
            object = (FlexNaviItem) objects.next();
            if (!cache.containsKey(object)) {
                // A managed object of a Realm with an equal h() only gets its existing row index
                // recorded in the cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
                    cache.put(object, ((RealmObjectProxy) object).h_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((FlexNaviItemRealmProxyInterface) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // Not found means a new row index from OsObject.b; a found row is overwritten in
                // place with no further key check.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviItemRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviItemRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$flexNaviItemTypeName = ((FlexNaviItemRealmProxyInterface) object).getFlexNaviItemTypeName();
                if (realmGet$flexNaviItemTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flexNaviItemTypeNameIndex, rowIndex, realmGet$flexNaviItemTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.flexNaviItemTypeNameIndex, rowIndex, false);
                }
                String realmGet$title = ((FlexNaviItemRealmProxyInterface) object).getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                FlexNaviFile fileObj = ((FlexNaviItemRealmProxyInterface) object).getFile();
                if (fileObj != null) {
                    Long cachefile = cache.get(fileObj);
                    if (cachefile == null) {
                        cachefile = FlexNaviFileRealmProxy.insertOrUpdate(realm, fileObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
                } else {
                    // Removes an existing file link when the source has none, so repeated batch
                    // updates do not leave an outdated link behind.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fileIndex, rowIndex);
                }
                String realmGet$subtitle = ((FlexNaviItemRealmProxyInterface) object).getSubtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
                }
                String realmGet$buttontitle = ((FlexNaviItemRealmProxyInterface) object).getButtontitle();
                if (realmGet$buttontitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttontitleIndex, rowIndex, realmGet$buttontitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.buttontitleIndex, rowIndex, false);
                }
                String realmGet$description = ((FlexNaviItemRealmProxyInterface) object).getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$categoryType = ((FlexNaviItemRealmProxyInterface) object).getCategoryType();
                if (realmGet$categoryType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, realmGet$categoryType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryTypeIndex, rowIndex, false);
                }
                String realmGet$parentCatId = ((FlexNaviItemRealmProxyInterface) object).getParentCatId();
                if (realmGet$parentCatId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentCatIdIndex, rowIndex, realmGet$parentCatId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentCatIdIndex, rowIndex, false);
                }
                String realmGet$catId = ((FlexNaviItemRealmProxyInterface) object).getCatId();
                if (realmGet$catId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.catIdIndex, rowIndex, realmGet$catId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.catIdIndex, rowIndex, false);
                }
                String realmGet$newsSourceId = ((FlexNaviItemRealmProxyInterface) object).getNewsSourceId();
                if (realmGet$newsSourceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newsSourceIdIndex, rowIndex, realmGet$newsSourceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.newsSourceIdIndex, rowIndex, false);
                }
                String realmGet$sortOrderName = ((FlexNaviItemRealmProxyInterface) object).getSortOrderName();
                if (realmGet$sortOrderName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortOrderNameIndex, rowIndex, realmGet$sortOrderName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortOrderNameIndex, rowIndex, false);
                }
                String realmGet$navigationTarget = ((FlexNaviItemRealmProxyInterface) object).getNavigationTarget();
                if (realmGet$navigationTarget != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.navigationTargetIndex, rowIndex, realmGet$navigationTarget, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.navigationTargetIndex, rowIndex, false);
                }
                String realmGet$personFunctionId = ((FlexNaviItemRealmProxyInterface) object).getPersonFunctionId();
                if (realmGet$personFunctionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personFunctionIdIndex, rowIndex, realmGet$personFunctionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personFunctionIdIndex, rowIndex, false);
                }
                String realmGet$filter = ((FlexNaviItemRealmProxyInterface) object).getFilter();
                if (realmGet$filter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filterIndex, rowIndex, realmGet$filter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filterIndex, rowIndex, false);
                }
                String realmGet$url = ((FlexNaviItemRealmProxyInterface) object).getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                String realmGet$bgColorHex = ((FlexNaviItemRealmProxyInterface) object).getBgColorHex();
                if (realmGet$bgColorHex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bgColorHexIndex, rowIndex, realmGet$bgColorHex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bgColorHexIndex, rowIndex, false);
                }
                ShareContext shareContextObj = ((FlexNaviItemRealmProxyInterface) object).getShareContext();
                if (shareContextObj != null) {
                    Long cacheshareContext = cache.get(shareContextObj);
                    if (cacheshareContext == null) {
                        cacheshareContext = ShareContextRealmProxy.insertOrUpdate(realm, shareContextObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged FlexNaviItem holding the managed object's values, following links up to
     * a depth limit. currentDepth counts link hops from the starting object; past maxDepth, or for
     * a null object, the result is null. Example with maxDepth 1: a call at depth 0 copies this
     * item and asks the linked proxies for copies at depth 1, while any FlexNaviItem reached at
     * depth 2 returns null.
     */
    public static FlexNaviItem createDetachedCopy(FlexNaviItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each managed object, the cache holds its unmanaged copy together with the depth at
        // which that copy was last filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FlexNaviItem unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Already filled at this depth or a shallower one, where at least as many levels
                // below were available, so the earlier copy is returned as it is.
                return (FlexNaviItem) cachedObject.b;
            } else {
                unmanagedObject = (FlexNaviItem) cachedObject.b;
                // The object was filled before at a greater depth. The same instance is refilled
                // below and the smaller depth recorded, so links that were cut off last time can
                // now be followed. Example: first met at depth 3, now at depth 1, the record drops
                // to 1.
                cachedObject.a = currentDepth;
            }
        } else {
            // First visit: a fresh unmanaged instance is cached before its fields are filled, so a
            // link cycle back to this item finds the copy instead of recursing without end.
            unmanagedObject = new FlexNaviItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setRealmId(((FlexNaviItemRealmProxyInterface) realmObject).getRealmId());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setDataSources(((FlexNaviItemRealmProxyInterface) realmObject).getDataSources());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setConfirmed(((FlexNaviItemRealmProxyInterface) realmObject).isConfirmed());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setFlexNaviItemTypeName(((FlexNaviItemRealmProxyInterface) realmObject).getFlexNaviItemTypeName());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setTitle(((FlexNaviItemRealmProxyInterface) realmObject).getTitle());

        // Deep copy of file
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setFile(FlexNaviFileRealmProxy.createDetachedCopy(((FlexNaviItemRealmProxyInterface) realmObject).getFile(), currentDepth + 1, maxDepth, cache));
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setSubtitle(((FlexNaviItemRealmProxyInterface) realmObject).getSubtitle());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setButtontitle(((FlexNaviItemRealmProxyInterface) realmObject).getButtontitle());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setDescription(((FlexNaviItemRealmProxyInterface) realmObject).getDescription());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setCategoryType(((FlexNaviItemRealmProxyInterface) realmObject).getCategoryType());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setParentCatId(((FlexNaviItemRealmProxyInterface) realmObject).getParentCatId());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setCatId(((FlexNaviItemRealmProxyInterface) realmObject).getCatId());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setNewsSourceId(((FlexNaviItemRealmProxyInterface) realmObject).getNewsSourceId());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setSortOrderName(((FlexNaviItemRealmProxyInterface) realmObject).getSortOrderName());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setNavigationTarget(((FlexNaviItemRealmProxyInterface) realmObject).getNavigationTarget());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setPersonFunctionId(((FlexNaviItemRealmProxyInterface) realmObject).getPersonFunctionId());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setFilter(((FlexNaviItemRealmProxyInterface) realmObject).getFilter());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setUrl(((FlexNaviItemRealmProxyInterface) realmObject).getUrl());
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setBgColorHex(((FlexNaviItemRealmProxyInterface) realmObject).getBgColorHex());

        // Deep copy of shareContext
        ((FlexNaviItemRealmProxyInterface) unmanagedObject).setShareContext(ShareContextRealmProxy.createDetachedCopy(((FlexNaviItemRealmProxyInterface) realmObject).getShareContext(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of an existing managed object with values from newObject,
     * through the proxy setters. Links use the cache first and otherwise call the linked proxies'
     * copyOrUpdate with update forced to true, so linked rows with matching keys are updated too.
     */
    static FlexNaviItem update(Realm realm, FlexNaviItem realmObject, FlexNaviItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((FlexNaviItemRealmProxyInterface) realmObject).setDataSources(((FlexNaviItemRealmProxyInterface) newObject).getDataSources());
        ((FlexNaviItemRealmProxyInterface) realmObject).setConfirmed(((FlexNaviItemRealmProxyInterface) newObject).isConfirmed());
        ((FlexNaviItemRealmProxyInterface) realmObject).setFlexNaviItemTypeName(((FlexNaviItemRealmProxyInterface) newObject).getFlexNaviItemTypeName());
        ((FlexNaviItemRealmProxyInterface) realmObject).setTitle(((FlexNaviItemRealmProxyInterface) newObject).getTitle());
        // A null file on the new object clears the existing link; update() never keeps an old link
        // that the new object lacks.
        FlexNaviFile fileObj = ((FlexNaviItemRealmProxyInterface) newObject).getFile();
        if (fileObj == null) {
            ((FlexNaviItemRealmProxyInterface) realmObject).setFile(null);
        } else {
            FlexNaviFile cachefile = (FlexNaviFile) cache.get(fileObj);
            if (cachefile != null) {
                ((FlexNaviItemRealmProxyInterface) realmObject).setFile(cachefile);
            } else {
                ((FlexNaviItemRealmProxyInterface) realmObject).setFile(FlexNaviFileRealmProxy.copyOrUpdate(realm, fileObj, true, cache));
            }
        }
        ((FlexNaviItemRealmProxyInterface) realmObject).setSubtitle(((FlexNaviItemRealmProxyInterface) newObject).getSubtitle());
        ((FlexNaviItemRealmProxyInterface) realmObject).setButtontitle(((FlexNaviItemRealmProxyInterface) newObject).getButtontitle());
        ((FlexNaviItemRealmProxyInterface) realmObject).setDescription(((FlexNaviItemRealmProxyInterface) newObject).getDescription());
        ((FlexNaviItemRealmProxyInterface) realmObject).setCategoryType(((FlexNaviItemRealmProxyInterface) newObject).getCategoryType());
        ((FlexNaviItemRealmProxyInterface) realmObject).setParentCatId(((FlexNaviItemRealmProxyInterface) newObject).getParentCatId());
        ((FlexNaviItemRealmProxyInterface) realmObject).setCatId(((FlexNaviItemRealmProxyInterface) newObject).getCatId());
        ((FlexNaviItemRealmProxyInterface) realmObject).setNewsSourceId(((FlexNaviItemRealmProxyInterface) newObject).getNewsSourceId());
        ((FlexNaviItemRealmProxyInterface) realmObject).setSortOrderName(((FlexNaviItemRealmProxyInterface) newObject).getSortOrderName());
        ((FlexNaviItemRealmProxyInterface) realmObject).setNavigationTarget(((FlexNaviItemRealmProxyInterface) newObject).getNavigationTarget());
        ((FlexNaviItemRealmProxyInterface) realmObject).setPersonFunctionId(((FlexNaviItemRealmProxyInterface) newObject).getPersonFunctionId());
        ((FlexNaviItemRealmProxyInterface) realmObject).setFilter(((FlexNaviItemRealmProxyInterface) newObject).getFilter());
        ((FlexNaviItemRealmProxyInterface) realmObject).setUrl(((FlexNaviItemRealmProxyInterface) newObject).getUrl());
        ((FlexNaviItemRealmProxyInterface) realmObject).setBgColorHex(((FlexNaviItemRealmProxyInterface) newObject).getBgColorHex());
        // The shareContext link follows the same rule: null clears it, a cached proxy is reused,
        // and anything else goes through ShareContextRealmProxy.copyOrUpdate with update set to
        // true.
        ShareContext shareContextObj = ((FlexNaviItemRealmProxyInterface) newObject).getShareContext();
        if (shareContextObj == null) {
            ((FlexNaviItemRealmProxyInterface) realmObject).setShareContext(null);
        } else {
            ShareContext cacheshareContext = (ShareContext) cache.get(shareContextObj);
            if (cacheshareContext != null) {
                ((FlexNaviItemRealmProxyInterface) realmObject).setShareContext(cacheshareContext);
            } else {
                ((FlexNaviItemRealmProxyInterface) realmObject).setShareContext(ShareContextRealmProxy.copyOrUpdate(realm, shareContextObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Renders the stored values in field order between "FlexNaviItem = proxy[" and "]", each as
     * {name:value}, separated by commas. Links appear only as the class name or null and are not
     * expanded, which keeps the output flat even when links form a cycle.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.b is false, a fixed text is returned and none of the getters run for
        // that object.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FlexNaviItem = proxy[");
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
        stringBuilder.append("{flexNaviItemTypeName:");
        stringBuilder.append(getFlexNaviItemTypeName() != null ? getFlexNaviItemTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file:");
        stringBuilder.append(getFile() != null ? "FlexNaviFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttontitle:");
        stringBuilder.append(getButtontitle() != null ? getButtontitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryType:");
        stringBuilder.append(getCategoryType() != null ? getCategoryType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentCatId:");
        stringBuilder.append(getParentCatId() != null ? getParentCatId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{catId:");
        stringBuilder.append(getCatId() != null ? getCatId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsSourceId:");
        stringBuilder.append(getNewsSourceId() != null ? getNewsSourceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrderName:");
        stringBuilder.append(getSortOrderName() != null ? getSortOrderName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{navigationTarget:");
        stringBuilder.append(getNavigationTarget() != null ? getNavigationTarget() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personFunctionId:");
        stringBuilder.append(getPersonFunctionId() != null ? getPersonFunctionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filter:");
        stringBuilder.append(getFilter() != null ? getFilter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bgColorHex:");
        stringBuilder.append(getBgColorHex() != null ? getBgColorHex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareContext:");
        stringBuilder.append(getShareContext() != null ? "ShareContext" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState so that code handling any RealmObjectProxy, such as the setters'
     * Realm check and the copy and insert helpers, can reach the Realm and row behind a proxy.
     */
    @Override
    public ProxyState<?> h_() {
        return proxyState;
    }

    /**
     * Derived from where the row lives, not from field values: the Realm's h() string, the table
     * name and the row index. Two proxies for the same row therefore hash alike, which keeps
     * hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high half into the low half. Worked
        // example with both names null and row index 5: 17 becomes 527, then 16337, then 506447
        // plus 5, giving 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is decided by the identity of the stored row, using the same three values that
     * hashCode combines.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain unmanaged FlexNaviItem never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        FlexNaviItemRealmProxy aFlexNaviItem = (FlexNaviItemRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aFlexNaviItem.proxyState.a().h();
        // Null-safe comparison of the two Realm h() values: they count as equal when both are null
        // or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aFlexNaviItem.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last test; the path, the table name and the row must all match for
        // two proxies to be equal.
        if (proxyState.b().c() != aFlexNaviItem.proxyState.b().c()) return false;

        return true;
    }
}
