/*
 * Maps the Person model onto the Realm table "class_Person" through a managed proxy whose accessor
 * overrides read and write row columns instead of Java fields. PersonColumnInfo resolves column
 * indices, and validateTableSchema checks an opened file against the expected 23-column layout
 * before returning them. Each proxy takes its columnInfo and proxyState from the context read in
 * j(). Static routines copy plain objects in (copyOrUpdate, copy, update), write them to the
 * native table (insert and insertOrUpdate, single and list), or detach managed ones
 * (createDetachedCopy). Accessor names differ from column names, so the copy routines pair getters
 * and setters by column.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends the model class so a managed Person can be handed out wherever the model type is
 * expected. Every accessor override goes to the row held by proxyState, using indices from
 * columnInfo, rather than to inherited fields. The copy routines cast both plain and managed
 * objects to PersonRealmProxyInterface, so one getter and setter pair serves either kind of
 * object.
 */
public class PersonRealmProxy extends de.elmenex.messeapp.core.realm.person.Person implements PersonRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one column index per persisted Person field, resolved by name and expected type
     * against a Table. A copy made through the two-argument constructor carries over the same
     * values, so a copy needs no name lookups of its own. Adding a column means touching this
     * class, FIELD_NAMES, buildSchemaInfo, validateTableSchema and the copy and insert routines
     * together, because each of them lists the columns in the same order.
     */
    static final class PersonColumnInfo extends ColumnInfo {
        /**
         * Index of the realmId string column. validateTableSchema requires this column to be the
         * table's primary key. getSubtitle reads it, and copyOrUpdate and the insert routines look
         * rows up by its value.
         */
        long realmIdIndex;
        /**
         * Index of the integer dataSources column, read back as an int by getSortOrder and written
         * by setSortOrder. The fields that follow keep the declaration order of FIELD_NAMES, from
         * confirmed down to isMatched.
         */
        long dataSourcesIndex;
        long confirmedIndex;
        long salutationIndex;
        long titleIndex;
        long firstNameIndex;
        long lastNameIndex;
        long displayNameIndex;
        long orderKeyIndex;
        long companyIndex;
        long departmentIndex;
        long phoneIndex;
        long faxIndex;
        long mailIndex;
        long webIndex;
        long infoTextIndex;
        long functionIndex;
        long pictureUrlIndex;
        long pictureVersionIndex;
        long storedPictureHashIndex;
        long isUserGeneratedIndex;
        long isMatchedIndex;
        /**
         * Index of the matchCategories link-list column. getItems wraps this column in a
         * RealmList, and setItems rewrites its contents.
         */
        long matchCategoriesIndex;

        /**
         * Resolves every column by name and expected RealmFieldType, storing each result as that
         * field's index. There are 23 such calls, matching the 23 passed to super and the count
         * that validateTableSchema demands. validateTableSchema runs this constructor before any
         * per-field check, and it compares realmIdIndex against the table's primary key column.
         */
        PersonColumnInfo(SharedRealm realm, Table table) {
            super(23);
            this.realmIdIndex = this.a(table, "realmId", RealmFieldType.STRING);
            this.dataSourcesIndex = this.a(table, "dataSources", RealmFieldType.INTEGER);
            this.confirmedIndex = this.a(table, "confirmed", RealmFieldType.BOOLEAN);
            this.salutationIndex = this.a(table, "salutation", RealmFieldType.STRING);
            this.titleIndex = this.a(table, "title", RealmFieldType.STRING);
            this.firstNameIndex = this.a(table, "firstName", RealmFieldType.STRING);
            this.lastNameIndex = this.a(table, "lastName", RealmFieldType.STRING);
            this.displayNameIndex = this.a(table, "displayName", RealmFieldType.STRING);
            this.orderKeyIndex = this.a(table, "orderKey", RealmFieldType.STRING);
            this.companyIndex = this.a(table, "company", RealmFieldType.STRING);
            this.departmentIndex = this.a(table, "department", RealmFieldType.STRING);
            this.phoneIndex = this.a(table, "phone", RealmFieldType.STRING);
            this.faxIndex = this.a(table, "fax", RealmFieldType.STRING);
            this.mailIndex = this.a(table, "mail", RealmFieldType.STRING);
            this.webIndex = this.a(table, "web", RealmFieldType.STRING);
            this.infoTextIndex = this.a(table, "infoText", RealmFieldType.STRING);
            this.functionIndex = this.a(table, "function", RealmFieldType.STRING);
            this.pictureUrlIndex = this.a(table, "pictureUrl", RealmFieldType.STRING);
            this.pictureVersionIndex = this.a(table, "pictureVersion", RealmFieldType.INTEGER);
            this.storedPictureHashIndex = this.a(table, "storedPictureHash", RealmFieldType.INTEGER);
            this.isUserGeneratedIndex = this.a(table, "isUserGenerated", RealmFieldType.BOOLEAN);
            this.isMatchedIndex = this.a(table, "isMatched", RealmFieldType.BOOLEAN);
            this.matchCategoriesIndex = this.a(table, "matchCategories", RealmFieldType.LIST);
            // Unlike the other calls, this one takes the realm and names personBindings,
            // PersonBinding and person, and stores no index. These are the same three names whose
            // source table and source field validateTableSchema checks at its end.
            this.a(realm, "personBindings", "PersonBinding", "person");
        }

        /**
         * Copy constructor. super takes src and the mutable flag, and the a(src, this) call then
         * copies every index field, so the new object reports the same indices as src.
         */
        PersonColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new PersonColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            PersonColumnInfo srcCast = (PersonColumnInfo)src;
            PersonColumnInfo dstCast = (PersonColumnInfo)dst;
            dstCast.realmIdIndex = srcCast.realmIdIndex;
            dstCast.dataSourcesIndex = srcCast.dataSourcesIndex;
            dstCast.confirmedIndex = srcCast.confirmedIndex;
            dstCast.salutationIndex = srcCast.salutationIndex;
            dstCast.titleIndex = srcCast.titleIndex;
            dstCast.firstNameIndex = srcCast.firstNameIndex;
            dstCast.lastNameIndex = srcCast.lastNameIndex;
            dstCast.displayNameIndex = srcCast.displayNameIndex;
            dstCast.orderKeyIndex = srcCast.orderKeyIndex;
            dstCast.companyIndex = srcCast.companyIndex;
            dstCast.departmentIndex = srcCast.departmentIndex;
            dstCast.phoneIndex = srcCast.phoneIndex;
            dstCast.faxIndex = srcCast.faxIndex;
            dstCast.mailIndex = srcCast.mailIndex;
            dstCast.webIndex = srcCast.webIndex;
            dstCast.infoTextIndex = srcCast.infoTextIndex;
            dstCast.functionIndex = srcCast.functionIndex;
            dstCast.pictureUrlIndex = srcCast.pictureUrlIndex;
            dstCast.pictureVersionIndex = srcCast.pictureVersionIndex;
            dstCast.storedPictureHashIndex = srcCast.storedPictureHashIndex;
            dstCast.isUserGeneratedIndex = srcCast.isUserGeneratedIndex;
            dstCast.isMatchedIndex = srcCast.isMatchedIndex;
            dstCast.matchCategoriesIndex = srcCast.matchCategoriesIndex;
        }
    }

    /**
     * Built once during class initialisation and handed out unchanged by getSchemaInfo. This
     * initialiser runs before the static block below, which is harmless because buildSchemaInfo
     * does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = buildSchemaInfo();
    /**
     * The 23 persisted field names in column order. It is assigned in the static block as an
     * unmodifiable view, so callers can read it but cannot add or remove entries.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // Fills the list in the same order as the PersonColumnInfo constructor and
        // buildSchemaInfo, ending with the matchCategories list column. The linked personBindings
        // name is not included.
        ArrayList<String> fieldNames = new ArrayList<String>();
        fieldNames.add("realmId");
        fieldNames.add("dataSources");
        fieldNames.add("confirmed");
        fieldNames.add("salutation");
        fieldNames.add("title");
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("displayName");
        fieldNames.add("orderKey");
        fieldNames.add("company");
        fieldNames.add("department");
        fieldNames.add("phone");
        fieldNames.add("fax");
        fieldNames.add("mail");
        fieldNames.add("web");
        fieldNames.add("infoText");
        fieldNames.add("function");
        fieldNames.add("pictureUrl");
        fieldNames.add("pictureVersion");
        fieldNames.add("storedPictureHash");
        fieldNames.add("isUserGenerated");
        fieldNames.add("isMatched");
        fieldNames.add("matchCategories");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this proxy, taken from the context in j(). Every accessor reads its index
     * from here.
     */
    private PersonColumnInfo columnInfo;
    /**
     * Per-object state for the managed row. j() creates it, and accessors reach the realm through
     * a() and the row through b(). j() treats a non-null value as meaning setup has already
     * happened.
     */
    private ProxyState<de.elmenex.messeapp.core.realm.person.Person> proxyState;
    /**
     * Lazily built RealmList over the matchCategories column. getItems creates it on its first
     * call and returns this same instance from then on.
     */
    private RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesList;

    PersonRealmProxy() {
        this.proxyState.f();
    }

    @Override
    public void j() {
        if (this.proxyState != null) {
            return;
        }
        // Every value below comes from this one context object. Its c() result is cast to
        // PersonColumnInfo, so the context must have been filled with this class's column info, or
        // the cast fails.
        final BaseRealm.RealmObjectContext context =
                (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        this.columnInfo = (PersonColumnInfo) context.c();
        this.proxyState = new ProxyState<de.elmenex.messeapp.core.realm.person.Person>(this);
        this.proxyState.a(context.a());
        this.proxyState.a(context.b());
        this.proxyState.a(context.d());
        this.proxyState.a(context.e());
    }

    @Override
    public String getSubtitle() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.realmIdIndex);
    }

    @Override
    public void setTitle(String value) {
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getSortOrder() {
        this.proxyState.a().e();
        return (int) (long) this.proxyState.b().f(this.columnInfo.dataSourcesIndex);
    }

    @Override
    public void setSortOrder(int value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.dataSourcesIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.dataSourcesIndex, value);
        }
    }

    @Override
    public boolean getVisible() {
        this.proxyState.a().e();
        return (boolean) this.proxyState.b().g(this.columnInfo.confirmedIndex);
    }

    @Override
    public void setVisible(boolean value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.confirmedIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.confirmedIndex, value);
        }
    }

    @Override
    public String getDescription() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.salutationIndex);
    }

    @Override
    public void setSubtitle(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                // Null uses a separate overload without a value argument, rather than passing null
                // as the string.
                if (value == null) {
                    row.b().a(this.columnInfo.salutationIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.salutationIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            // In the second branch, proxyState.a().e() has already run before this null check, so
            // the check before a write comes first for both null and non-null values.
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.salutationIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.salutationIndex, value);
            }
        }
    }

    @Override
    public String getCode() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.titleIndex);
    }

    @Override
    public void setDescription(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.titleIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.titleIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.titleIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String getCategory() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.firstNameIndex);
    }

    @Override
    public void setPhone(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.firstNameIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.firstNameIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.firstNameIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.firstNameIndex, value);
            }
        }
    }

    @Override
    public String getNotes() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.lastNameIndex);
    }

    @Override
    public void setCode(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.lastNameIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.lastNameIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.lastNameIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.lastNameIndex, value);
            }
        }
    }

    @Override
    public String getPhone() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.displayNameIndex);
    }

    @Override
    public void setName(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.displayNameIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.displayNameIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.displayNameIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.displayNameIndex, value);
            }
        }
    }

    @Override
    public String getLanguage() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.orderKeyIndex);
    }

    @Override
    public void setCategory(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.orderKeyIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.orderKeyIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.orderKeyIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.orderKeyIndex, value);
            }
        }
    }

    @Override
    public String getWebsite() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.companyIndex);
    }

    @Override
    public void setNotes(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.companyIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.companyIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.companyIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.companyIndex, value);
            }
        }
    }

    @Override
    public String getAddress() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.departmentIndex);
    }

    @Override
    public void setFax(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.departmentIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.departmentIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.departmentIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.departmentIndex, value);
            }
        }
    }

    @Override
    public String getCity() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.phoneIndex);
    }

    @Override
    public void setWebsite(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.phoneIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.phoneIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.phoneIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.phoneIndex, value);
            }
        }
    }

    @Override
    public String getPostalCode() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.faxIndex);
    }

    @Override
    public void setAddress(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.faxIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.faxIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.faxIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.faxIndex, value);
            }
        }
    }

    @Override
    public String getCountry() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.mailIndex);
    }

    @Override
    public void setCity(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.mailIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.mailIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.mailIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.mailIndex, value);
            }
        }
    }

    @Override
    public String getRegion() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.webIndex);
    }

    @Override
    public void setPostalCode(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.webIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.webIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.webIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.webIndex, value);
            }
        }
    }

    @Override
    public String getLogo() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.infoTextIndex);
    }

    @Override
    public void setCountry(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.infoTextIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.infoTextIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.infoTextIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.infoTextIndex, value);
            }
        }
    }

    @Override
    public String getColor() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.functionIndex);
    }

    @Override
    public void setRegion(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.functionIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.functionIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.functionIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.functionIndex, value);
            }
        }
    }

    @Override
    public String getKeywords() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.pictureUrlIndex);
    }

    @Override
    public void setLogo(String value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.pictureUrlIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.pictureUrlIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.pictureUrlIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.pictureUrlIndex, value);
            }
        }
    }

    @Override
    public long getUpdatedAt() {
        this.proxyState.a().e();
        return (long) this.proxyState.b().f(this.columnInfo.pictureVersionIndex);
    }

    @Override
    public void setTimestamp(long value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.pictureVersionIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.pictureVersionIndex, value);
        }
    }

    @Override
    public long getCreatedAt() {
        this.proxyState.a().e();
        return (long) this.proxyState.b().f(this.columnInfo.storedPictureHashIndex);
    }

    @Override
    public void setCreatedAt(long value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.storedPictureHashIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.storedPictureHashIndex, value);
        }
    }

    @Override
    public boolean getActive() {
        this.proxyState.a().e();
        return (boolean) this.proxyState.b().g(this.columnInfo.isUserGeneratedIndex);
    }

    @Override
    public void setEnabled(boolean value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.isUserGeneratedIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.isUserGeneratedIndex, value);
        }
    }

    @Override
    public boolean getFeatured() {
        this.proxyState.a().e();
        return (boolean) this.proxyState.b().g(this.columnInfo.isMatchedIndex);
    }

    @Override
    public void setFavorite(boolean value) {
        if (this.proxyState.e()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(this.columnInfo.isMatchedIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.isMatchedIndex, value);
        }
    }

    @Override
    public RealmList<de.elmenex.messeapp.core.realm.category.Category> getItems() {
        this.proxyState.a().e();
        // use the cached value if available
        if (matchCategoriesList != null) {
            return matchCategoriesList;
        } else {
            LinkView linkView = this.proxyState.b().n(this.columnInfo.matchCategoriesIndex);
            matchCategoriesList = new RealmList<de.elmenex.messeapp.core.realm.category.Category>(de.elmenex.messeapp.core.realm.category.Category.class, linkView, this.proxyState.a());
            return matchCategoriesList;
        }
    }

    @Override
    public void setItems(RealmList<de.elmenex.messeapp.core.realm.category.Category> value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c() || this.proxyState.d().contains("matchCategories")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) this.proxyState.a();
                RealmList<de.elmenex.messeapp.core.realm.category.Category> original = value;
                // Builds a fresh list so the caller's list is not changed. Null elements and
                // elements that pass RealmObject.c keep their place, and the rest are swapped for
                // what realm.a returns.
                value = new RealmList<de.elmenex.messeapp.core.realm.category.Category>();
                for (de.elmenex.messeapp.core.realm.category.Category item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // Both branches meet here. links.a() is called before any element is added. When value is
        // null, nothing more runs after that call.
        this.proxyState.a().e();
        LinkView links = this.proxyState.b().n(this.columnInfo.matchCategoriesIndex);
        links.a();
        if (value != null) {
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                // Each element must pass both RealmObject.c and RealmObject.b. Elements are
                // checked and added one at a time, so a failure on the third element leaves the
                // first two already added to links.
                if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                }
                // Compares the element's realm with this object's realm by reference, not with
                // equals. Two distinct realm instances therefore fail this check even if they
                // share a file.
                if (((RealmObjectProxy)linkedObject).h_().a() != this.proxyState.a()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                // Adds the element by the row index that its own proxy state reports.
                links.b(((RealmObjectProxy)linkedObject).h_().b().c());
            }
        }
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Describes the Person class to the builder in the same column order as PersonColumnInfo.
        // realmId alone gets true for all three flags, and validateTableSchema separately demands
        // a primary key and an index on that column. The primitive columns (dataSources,
        // confirmed, pictureVersion, storedPictureHash, isUserGenerated, isMatched) get true as
        // their last flag, and the optional strings get false.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Person");
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("salutation", RealmFieldType.STRING, false, false, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("firstName", RealmFieldType.STRING, false, false, false);
        builder.a("lastName", RealmFieldType.STRING, false, false, false);
        builder.a("displayName", RealmFieldType.STRING, false, false, false);
        builder.a("orderKey", RealmFieldType.STRING, false, false, false);
        builder.a("company", RealmFieldType.STRING, false, false, false);
        builder.a("department", RealmFieldType.STRING, false, false, false);
        builder.a("phone", RealmFieldType.STRING, false, false, false);
        builder.a("fax", RealmFieldType.STRING, false, false, false);
        builder.a("mail", RealmFieldType.STRING, false, false, false);
        builder.a("web", RealmFieldType.STRING, false, false, false);
        builder.a("infoText", RealmFieldType.STRING, false, false, false);
        builder.a("function", RealmFieldType.STRING, false, false, false);
        builder.a("pictureUrl", RealmFieldType.STRING, false, false, false);
        builder.a("pictureVersion", RealmFieldType.INTEGER, false, false, true);
        builder.a("storedPictureHash", RealmFieldType.INTEGER, false, false, true);
        builder.a("isUserGenerated", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isMatched", RealmFieldType.BOOLEAN, false, false, true);
        // The list column takes its target class name "Category" in place of the three flags.
        builder.a("matchCategories", RealmFieldType.LIST, "Category");
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return SCHEMA_INFO;
    }

    public static PersonColumnInfo validateTableSchema(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the "class_" prefix that getTableName also returns. A missing
        // table throws RealmMigrationNeededException before any column is looked at.
        if (!sharedRealm.a("class_Person")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Person' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Person");
        // Requires exactly 23 columns. For example, 22 columns always throw. 24 columns throw
        // unless allowExtraColumns is true, in which case the count goes to RealmLog.a and
        // validation continues over all 24 columns.
        final long columnCount = table.c();
        if (columnCount != 23) {
            if (columnCount < 23) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 23 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 23 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 23 but was " + columnCount);
            }
        }
        // Builds a map from table.c(i) to table.d(i) for every column index. The per-field checks
        // below query it by field name and compare the result with a RealmFieldType. Extra columns
        // let in by allowExtraColumns only add entries that nothing reads.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Constructed before the checks because the primary-key test compares table.d() with
        // realmIdIndex, and the nullability tests pass these indices to table.b.
        final PersonColumnInfo columnInfo = new PersonColumnInfo(sharedRealm, table);

        // Check primary key
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'realmId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.realmIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.d()) + " to field realmId");
        }

        // realmId is checked for presence, then STRING type, then nullability: table.b must be
        // false. It must also carry a search index, found by looking the name up again with
        // table.a. Each failure throws its own RealmMigrationNeededException.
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

        // Primitive columns such as dataSources must exist, have the right type, and make table.b
        // false; the message for the last case says the field "does support null values". The
        // checks for confirmed, pictureVersion, storedPictureHash, isUserGenerated and isMatched
        // below follow this pattern.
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

        // The optional string columns invert the last test: salutation and the following strings
        // through pictureUrl throw when table.b is false. The checks run in column order, so the
        // first mismatch stops validation and later fields go unchecked.
        if (!columnTypes.containsKey("salutation")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'salutation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("salutation") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'salutation' in existing Realm file.");
        }
        if (!table.b(columnInfo.salutationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'salutation' is required. Either set @Required to field 'salutation' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        if (!table.b(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'lastName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        }
        if (!table.b(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'lastName' is required. Either set @Required to field 'lastName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("displayName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'displayName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'displayName' in existing Realm file.");
        }
        if (!table.b(columnInfo.displayNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'displayName' is required. Either set @Required to field 'displayName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("orderKey")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'orderKey' in existing Realm file.");
        }
        if (!table.b(columnInfo.orderKeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderKey' is required. Either set @Required to field 'orderKey' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("department")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'department' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("department") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'department' in existing Realm file.");
        }
        if (!table.b(columnInfo.departmentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'department' is required. Either set @Required to field 'department' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.b(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("fax")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'fax' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fax") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'fax' in existing Realm file.");
        }
        if (!table.b(columnInfo.faxIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'fax' is required. Either set @Required to field 'fax' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mail")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'mail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'mail' in existing Realm file.");
        }
        if (!table.b(columnInfo.mailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'mail' is required. Either set @Required to field 'mail' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("web")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'web' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("web") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'web' in existing Realm file.");
        }
        if (!table.b(columnInfo.webIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'web' is required. Either set @Required to field 'web' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("function")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'function' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("function") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'function' in existing Realm file.");
        }
        if (!table.b(columnInfo.functionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'function' is required. Either set @Required to field 'function' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pictureUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'pictureUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictureUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'pictureUrl' in existing Realm file.");
        }
        if (!table.b(columnInfo.pictureUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'pictureUrl' is required. Either set @Required to field 'pictureUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pictureVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'pictureVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictureVersion") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'pictureVersion' in existing Realm file.");
        }
        if (table.b(columnInfo.pictureVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'pictureVersion' does support null values in the existing Realm file. Use corresponding boxed type for field 'pictureVersion' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("storedPictureHash")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'storedPictureHash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("storedPictureHash") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'storedPictureHash' in existing Realm file.");
        }
        if (table.b(columnInfo.storedPictureHashIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'storedPictureHash' does support null values in the existing Realm file. Use corresponding boxed type for field 'storedPictureHash' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("isUserGenerated")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'isUserGenerated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isUserGenerated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'isUserGenerated' in existing Realm file.");
        }
        if (table.b(columnInfo.isUserGeneratedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'isUserGenerated' does support null values in the existing Realm file. Use corresponding boxed type for field 'isUserGenerated' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("isMatched")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'isMatched' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isMatched") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'isMatched' in existing Realm file.");
        }
        if (table.b(columnInfo.isMatchedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'isMatched' does support null values in the existing Realm file. Use corresponding boxed type for field 'isMatched' or migrate using RealmObjectSchema.setNullable().");
        }

        // The link-list column must be a LIST whose target table equals class_Category. The
        // Category table must itself exist first, otherwise its lookup would have nothing to
        // compare against.
        if (!columnTypes.containsKey("matchCategories")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'matchCategories'");
        }
        if (columnTypes.get("matchCategories") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Category' for field 'matchCategories'");
        }
        if (!sharedRealm.a("class_Category")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_Category' for field 'matchCategories'");
        }
        Table table_1 = sharedRealm.b("class_Category");
        if (!table.f(columnInfo.matchCategoriesIndex).a(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmList type for field 'matchCategories': '" + table.f(columnInfo.matchCategoriesIndex).j() + "' expected - was '" + table_1.j() + "'");
        }

        // Checks the linked personBindings field declared in PersonColumnInfo's constructor. The
        // PersonBinding table must exist and contain a "person" column; a lookup result of -1
        // means the column is absent.
        if (!sharedRealm.a("class_PersonBinding")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source class 'de.elmenex.messeapp.core.realm.person.PersonBinding' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.Person.personBindings'");
        }
        Table table_2 = sharedRealm.b("class_PersonBinding");
        long columnIndex = table_2.a("person");
        if (columnIndex == -1) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Cannot find source field 'de.elmenex.messeapp.core.realm.person.PersonBinding.person' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.Person.personBindings'");
        }

        RealmFieldType fieldType = table_2.d(columnIndex);

        // The source field may be a single object link or a link list, but it must point back at
        // this Person table. The check compares that field's target table with this table.
        if (fieldType != RealmFieldType.OBJECT && fieldType != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.person.PersonBinding.person' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.Person.personBindings' is not a RealmObject type");
        }

        Table linkSrcTable = table_2.f(columnIndex);
        if (!table.a(linkSrcTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Source field 'de.elmenex.messeapp.core.realm.person.PersonBinding.person' for @LinkingObjects field 'de.elmenex.messeapp.core.realm.person.Person.personBindings' has wrong type '" + linkSrcTable.j() + "'");
        }

        // Reached only after all 23 columns and the backlink source pass. The returned indices are
        // the ones filled in before the checks began.
        return columnInfo;
    }

    public static String getTableName() {
        // Same "class_Person" string that validateTableSchema looks up.
        return "class_Person";
    }

    public static de.elmenex.messeapp.core.realm.person.Person copyOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.person.Person object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects a proxy whose realm differs from the target in its c field, with a message about
        // instances on other threads. That check runs before the equal-h() shortcut below, so such
        // an object is never returned as-is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose realm has the same h() value as the target is already stored there, so it
        // is returned unchanged without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context =
                (BaseRealm.RealmObjectContext) BaseRealm.g.get();
        // A source already handled earlier in this pass returns the same result, so a graph in
        // which one Person appears twice produces one stored copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.person.Person) cachedRealmObject;
        }
        de.elmenex.messeapp.core.realm.person.Person realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is found by the source's realmId from getSubtitle. A miss (-1)
        // turns canUpdate off, so the method falls through to copy and a new object is made with
        // that key.
        if (canUpdate) {
            Table table = realm.b(de.elmenex.messeapp.core.realm.person.Person.class);
            long pkColumnIndex = table.d();
            String value = ((PersonRealmProxyInterface) object).getSubtitle();
            long rowIndex = table.a(pkColumnIndex, value);
            if (rowIndex != -1) {
                try {
                    // The context is filled with the realm, the found row and the Person column
                    // info just before the proxy is constructed, and context.f() in finally runs
                    // whether or not construction throws. The new proxy goes into the cache before
                    // update runs.
                    context.a(realm, table.g(rowIndex), realm.f_3.c(de.elmenex.messeapp.core.realm.person.Person.class), false, Collections.<String> emptyList());
                    realmObject = new PersonRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.f();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static de.elmenex.messeapp.core.realm.person.Person copy(Realm realm, de.elmenex.messeapp.core.realm.person.Person newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the cached copy if this source was already copied in the current pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.person.Person) cachedRealmObject;
        }

        // Creates the managed object from the source's realmId, which is why the loop below never
        // sets realmId. The object goes into the cache before the fields and list are copied, so
        // later lookups in the same pass for this source find it.
        de.elmenex.messeapp.core.realm.person.Person realmObject = realm.a(de.elmenex.messeapp.core.realm.person.Person.class, ((PersonRealmProxyInterface) newObject).getSubtitle(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        PersonRealmProxyInterface realmObjectSource = (PersonRealmProxyInterface) newObject;
        PersonRealmProxyInterface realmObjectCopy = (PersonRealmProxyInterface) realmObject;

        // Each setter is paired with the getter for the same column, not the same name:
        // setSubtitle takes getDescription because both reach salutation.
        realmObjectCopy.setSortOrder(realmObjectSource.getSortOrder());
        realmObjectCopy.setVisible(realmObjectSource.getVisible());
        realmObjectCopy.setSubtitle(realmObjectSource.getDescription());
        realmObjectCopy.setDescription(realmObjectSource.getCode());
        realmObjectCopy.setPhone(realmObjectSource.getCategory());
        realmObjectCopy.setCode(realmObjectSource.getNotes());
        realmObjectCopy.setName(realmObjectSource.getPhone());
        realmObjectCopy.setCategory(realmObjectSource.getLanguage());
        realmObjectCopy.setNotes(realmObjectSource.getWebsite());
        realmObjectCopy.setFax(realmObjectSource.getAddress());
        realmObjectCopy.setWebsite(realmObjectSource.getCity());
        realmObjectCopy.setAddress(realmObjectSource.getPostalCode());
        realmObjectCopy.setCity(realmObjectSource.getCountry());
        realmObjectCopy.setPostalCode(realmObjectSource.getRegion());
        realmObjectCopy.setCountry(realmObjectSource.getLogo());
        realmObjectCopy.setRegion(realmObjectSource.getColor());
        realmObjectCopy.setLogo(realmObjectSource.getKeywords());
        realmObjectCopy.setTimestamp(realmObjectSource.getUpdatedAt());
        realmObjectCopy.setCreatedAt(realmObjectSource.getCreatedAt());
        realmObjectCopy.setEnabled(realmObjectSource.getActive());
        realmObjectCopy.setFavorite(realmObjectSource.getFeatured());
        // Copies the categories one by one into the new object's live list. An entry already in
        // the cache is reused, and any other entry goes through CategoryRealmProxy.copyOrUpdate
        // with the same update flag and cache. With 3 source items of which 1 is cached, only 2
        // recursive calls are made.
        RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesList = realmObjectSource.getItems();
        if (matchCategoriesList != null) {
            RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesRealmList = realmObjectCopy.getItems();
            for (int i = 0; i < matchCategoriesList.size(); i++) {
                de.elmenex.messeapp.core.realm.category.Category matchCategoriesItem = matchCategoriesList.b(i);
                de.elmenex.messeapp.core.realm.category.Category cachematchCategories = (de.elmenex.messeapp.core.realm.category.Category) cache.get(matchCategoriesItem);
                if (cachematchCategories != null) {
                    matchCategoriesRealmList.a(cachematchCategories);
                }
                else {
                    matchCategoriesRealmList.a(CategoryRealmProxy.copyOrUpdate(realm, matchCategoriesItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    public static long insert(Realm realm, de.elmenex.messeapp.core.realm.person.Person object, Map<RealmModel, Long> cache) {
        // Writes one object straight into the native table and returns its row index. A proxy
        // already stored in this realm (equal h()) is not rewritten; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).h_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.person.Person.class);
        long tableNativePtr = table.getNativePtr();
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.person.Person.class);
        long pkColumnIndex = table.d();
        String value = ((PersonRealmProxyInterface) object).getSubtitle();
        // Starts at -1 so that a null realmId skips the lookup and goes straight to OsObject.b
        // with null. A non-null key is first searched with nativeFindFirstString.
        long rowIndex = -1;
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // On a miss, the row index comes from OsObject.b. When the key already exists, insert
        // passes the value to Table.a; insertOrUpdate at the same point simply reuses the found
        // row.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, value);
        } else {
            Table.a((Object)value);
        }
        // Records the row index before the fields and list are written, so the shared cache maps
        // this object to its row from this point on.
        cache.put(object, rowIndex);
        long sortOrder = ((PersonRealmProxyInterface) object).getSortOrder();
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, sortOrder, false);
        boolean visible = ((PersonRealmProxyInterface) object).getVisible();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, visible, false);
        // A null string is skipped, so the column keeps whatever the row already holds.
        // insertOrUpdate writes an explicit null in the same case. Local variable names follow the
        // getter names, not the columns: description holds salutation.
        String description = ((PersonRealmProxyInterface) object).getDescription();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, description, false);
        }
        String code = ((PersonRealmProxyInterface) object).getCode();
        if (code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, code, false);
        }
        String category = ((PersonRealmProxyInterface) object).getCategory();
        if (category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, category, false);
        }
        String notes = ((PersonRealmProxyInterface) object).getNotes();
        if (notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, notes, false);
        }
        String phone = ((PersonRealmProxyInterface) object).getPhone();
        if (phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, phone, false);
        }
        String language = ((PersonRealmProxyInterface) object).getLanguage();
        if (language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, language, false);
        }
        String website = ((PersonRealmProxyInterface) object).getWebsite();
        if (website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, website, false);
        }
        String address = ((PersonRealmProxyInterface) object).getAddress();
        if (address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentIndex, rowIndex, address, false);
        }
        String city = ((PersonRealmProxyInterface) object).getCity();
        if (city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, city, false);
        }
        String postalCode = ((PersonRealmProxyInterface) object).getPostalCode();
        if (postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, postalCode, false);
        }
        String country = ((PersonRealmProxyInterface) object).getCountry();
        if (country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailIndex, rowIndex, country, false);
        }
        String region = ((PersonRealmProxyInterface) object).getRegion();
        if (region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webIndex, rowIndex, region, false);
        }
        String logo = ((PersonRealmProxyInterface) object).getLogo();
        if (logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, logo, false);
        }
        String color = ((PersonRealmProxyInterface) object).getColor();
        if (color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.functionIndex, rowIndex, color, false);
        }
        String keywords = ((PersonRealmProxyInterface) object).getKeywords();
        if (keywords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, keywords, false);
        }
        // The integer and boolean columns are always written, because they have no null state to
        // skip.
        long logoTimestamp = ((PersonRealmProxyInterface) object).getUpdatedAt();
        Table.nativeSetLong(tableNativePtr, columnInfo.pictureVersionIndex, rowIndex, logoTimestamp, false);
        long createdAt = ((PersonRealmProxyInterface) object).getCreatedAt();
        Table.nativeSetLong(tableNativePtr, columnInfo.storedPictureHashIndex, rowIndex, createdAt, false);
        boolean disabled = ((PersonRealmProxyInterface) object).getActive();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserGeneratedIndex, rowIndex, disabled, false);
        boolean favorite = ((PersonRealmProxyInterface) object).getFeatured();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchedIndex, rowIndex, favorite, false);
        // Appends each category to the row's link view without clearing it first. A category
        // already in the cache is linked by its recorded row index; any other category is inserted
        // through CategoryRealmProxy.insert, and the returned index is linked.
        RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesList = ((PersonRealmProxyInterface) object).getItems();
        if (matchCategoriesList != null) {
            long matchCategoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.matchCategoriesIndex, rowIndex);
            for (de.elmenex.messeapp.core.realm.category.Category matchCategoriesItem : matchCategoriesList) {
                Long cacheItemIndexmatchCategories = cache.get(matchCategoriesItem);
                if (cacheItemIndexmatchCategories == null) {
                    cacheItemIndexmatchCategories = CategoryRealmProxy.insert(realm, matchCategoriesItem, cache);
                }
                LinkView.nativeAdd(matchCategoriesNativeLinkViewPtr, cacheItemIndexmatchCategories);
            }
        }
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, pointer, column info and key column are fetched once and reused for every
        // object in the iterator.
        Table table = realm.b(de.elmenex.messeapp.core.realm.person.Person.class);
        long tableNativePtr = table.getNativePtr();
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.person.Person.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.person.Person object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.person.Person) objects.next();
            // An object already in the cache is skipped, so a Person that appears twice in the
            // iterator is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy already stored in this realm is just recorded with its existing row index
            // and is not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                continue;
            }
            // From here on, each object is written exactly as in insert: key lookup, Table.a for
            // an existing key, then skipped null strings and appended links.
            String value = ((PersonRealmProxyInterface) object).getSubtitle();
            long rowIndex = -1;
            if (value != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.b(table, value);
            } else {
                Table.a((Object)value);
            }
            cache.put(object, rowIndex);
            long sortOrder = ((PersonRealmProxyInterface) object).getSortOrder();
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, sortOrder, false);
            boolean visible = ((PersonRealmProxyInterface) object).getVisible();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, visible, false);
            String description = ((PersonRealmProxyInterface) object).getDescription();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, description, false);
            }
            String code = ((PersonRealmProxyInterface) object).getCode();
            if (code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, code, false);
            }
            String category = ((PersonRealmProxyInterface) object).getCategory();
            if (category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, category, false);
            }
            String notes = ((PersonRealmProxyInterface) object).getNotes();
            if (notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, notes, false);
            }
            String phone = ((PersonRealmProxyInterface) object).getPhone();
            if (phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, phone, false);
            }
            String language = ((PersonRealmProxyInterface) object).getLanguage();
            if (language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, language, false);
            }
            String website = ((PersonRealmProxyInterface) object).getWebsite();
            if (website != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, website, false);
            }
            String address = ((PersonRealmProxyInterface) object).getAddress();
            if (address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departmentIndex, rowIndex, address, false);
            }
            String city = ((PersonRealmProxyInterface) object).getCity();
            if (city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, city, false);
            }
            String postalCode = ((PersonRealmProxyInterface) object).getPostalCode();
            if (postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, postalCode, false);
            }
            String country = ((PersonRealmProxyInterface) object).getCountry();
            if (country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mailIndex, rowIndex, country, false);
            }
            String region = ((PersonRealmProxyInterface) object).getRegion();
            if (region != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.webIndex, rowIndex, region, false);
            }
            String logo = ((PersonRealmProxyInterface) object).getLogo();
            if (logo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, logo, false);
            }
            String color = ((PersonRealmProxyInterface) object).getColor();
            if (color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.functionIndex, rowIndex, color, false);
            }
            String keywords = ((PersonRealmProxyInterface) object).getKeywords();
            if (keywords != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, keywords, false);
            }
            long logoTimestamp = ((PersonRealmProxyInterface) object).getUpdatedAt();
            Table.nativeSetLong(tableNativePtr, columnInfo.pictureVersionIndex, rowIndex, logoTimestamp, false);
            long createdAt = ((PersonRealmProxyInterface) object).getCreatedAt();
            Table.nativeSetLong(tableNativePtr, columnInfo.storedPictureHashIndex, rowIndex, createdAt, false);
            boolean disabled = ((PersonRealmProxyInterface) object).getActive();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserGeneratedIndex, rowIndex, disabled, false);
            boolean favorite = ((PersonRealmProxyInterface) object).getFeatured();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchedIndex, rowIndex, favorite, false);
            RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesList = ((PersonRealmProxyInterface) object).getItems();
            if (matchCategoriesList != null) {
                long matchCategoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.matchCategoriesIndex, rowIndex);
                for (de.elmenex.messeapp.core.realm.category.Category matchCategoriesItem : matchCategoriesList) {
                    Long cacheItemIndexmatchCategories = cache.get(matchCategoriesItem);
                    if (cacheItemIndexmatchCategories == null) {
                        cacheItemIndexmatchCategories = CategoryRealmProxy.insert(realm, matchCategoriesItem, cache);
                    }
                    LinkView.nativeAdd(matchCategoriesNativeLinkViewPtr, cacheItemIndexmatchCategories);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.person.Person object, Map<RealmModel, Long> cache) {
        // Same flow as insert, except that an existing key reuses its row, null strings are
        // written as null, and the link list is cleared before refilling. Calling it twice with
        // the same object leaves one row with the same contents.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).h_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.person.Person.class);
        long tableNativePtr = table.getNativePtr();
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.person.Person.class);
        long pkColumnIndex = table.d();
        String value = ((PersonRealmProxyInterface) object).getSubtitle();
        long rowIndex = -1;
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // There is no Table.a call when a row is found: the found row is simply overwritten.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, value);
        }
        cache.put(object, rowIndex);
        long sortOrder = ((PersonRealmProxyInterface) object).getSortOrder();
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, sortOrder, false);
        boolean visible = ((PersonRealmProxyInterface) object).getVisible();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, visible, false);
        // Null strings clear the column through nativeSetNull, so a field that was set before and
        // is null now becomes null, unlike in insert.
        String description = ((PersonRealmProxyInterface) object).getDescription();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salutationIndex, rowIndex, false);
        }
        String code = ((PersonRealmProxyInterface) object).getCode();
        if (code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String category = ((PersonRealmProxyInterface) object).getCategory();
        if (category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }
        String notes = ((PersonRealmProxyInterface) object).getNotes();
        if (notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }
        String phone = ((PersonRealmProxyInterface) object).getPhone();
        if (phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        String language = ((PersonRealmProxyInterface) object).getLanguage();
        if (language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String website = ((PersonRealmProxyInterface) object).getWebsite();
        if (website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, website, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
        }
        String address = ((PersonRealmProxyInterface) object).getAddress();
        if (address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentIndex, rowIndex, address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departmentIndex, rowIndex, false);
        }
        String city = ((PersonRealmProxyInterface) object).getCity();
        if (city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }
        String postalCode = ((PersonRealmProxyInterface) object).getPostalCode();
        if (postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, postalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faxIndex, rowIndex, false);
        }
        String country = ((PersonRealmProxyInterface) object).getCountry();
        if (country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailIndex, rowIndex, country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mailIndex, rowIndex, false);
        }
        String region = ((PersonRealmProxyInterface) object).getRegion();
        if (region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webIndex, rowIndex, region, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webIndex, rowIndex, false);
        }
        String logo = ((PersonRealmProxyInterface) object).getLogo();
        if (logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
        }
        String color = ((PersonRealmProxyInterface) object).getColor();
        if (color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.functionIndex, rowIndex, color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.functionIndex, rowIndex, false);
        }
        String keywords = ((PersonRealmProxyInterface) object).getKeywords();
        if (keywords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, keywords, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, false);
        }
        long logoTimestamp = ((PersonRealmProxyInterface) object).getUpdatedAt();
        Table.nativeSetLong(tableNativePtr, columnInfo.pictureVersionIndex, rowIndex, logoTimestamp, false);
        long createdAt = ((PersonRealmProxyInterface) object).getCreatedAt();
        Table.nativeSetLong(tableNativePtr, columnInfo.storedPictureHashIndex, rowIndex, createdAt, false);
        boolean disabled = ((PersonRealmProxyInterface) object).getActive();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserGeneratedIndex, rowIndex, disabled, false);
        boolean favorite = ((PersonRealmProxyInterface) object).getFeatured();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchedIndex, rowIndex, favorite, false);
        // Clears the link view before adding, so the row ends up with exactly the source's
        // categories. For example, 3 old links and 2 new categories leave 2 links.
        long matchCategoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.matchCategoriesIndex, rowIndex);
        LinkView.nativeClear(matchCategoriesNativeLinkViewPtr);
        RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesList = ((PersonRealmProxyInterface) object).getItems();
        if (matchCategoriesList != null) {
            for (de.elmenex.messeapp.core.realm.category.Category matchCategoriesItem : matchCategoriesList) {
                // Categories missing from the cache go through CategoryRealmProxy.insertOrUpdate,
                // matching this method's update behaviour.
                Long cacheItemIndexmatchCategories = cache.get(matchCategoriesItem);
                if (cacheItemIndexmatchCategories == null) {
                    cacheItemIndexmatchCategories = CategoryRealmProxy.insertOrUpdate(realm, matchCategoriesItem, cache);
                }
                LinkView.nativeAdd(matchCategoriesNativeLinkViewPtr, cacheItemIndexmatchCategories);
            }
        }
        return rowIndex;
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The list form of insertOrUpdate. Setup is done once outside the loop, and per-object
        // work matches insertOrUpdate, including clearing null strings and links.
        Table table = realm.b(de.elmenex.messeapp.core.realm.person.Person.class);
        long tableNativePtr = table.getNativePtr();
        PersonColumnInfo columnInfo = (PersonColumnInfo) realm.f_3.c(de.elmenex.messeapp.core.realm.person.Person.class);
        long pkColumnIndex = table.d();
        de.elmenex.messeapp.core.realm.person.Person object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.person.Person) objects.next();
            // Cached objects are skipped, so a duplicate in the iterator is written once. Its
            // later occurrences do not overwrite the first.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
                cache.put(object, ((RealmObjectProxy)object).h_().b().c());
                continue;
            }
            String value = ((PersonRealmProxyInterface) object).getSubtitle();
            long rowIndex = -1;
            if (value != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.b(table, value);
            }
            cache.put(object, rowIndex);
            long sortOrder = ((PersonRealmProxyInterface) object).getSortOrder();
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, sortOrder, false);
            // Each column is written as in insertOrUpdate. The local names still follow the
            // getters, so visible holds the confirmed value.
            boolean visible = ((PersonRealmProxyInterface) object).getVisible();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, visible, false);
            String description = ((PersonRealmProxyInterface) object).getDescription();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salutationIndex, rowIndex, description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.salutationIndex, rowIndex, false);
            }
            String code = ((PersonRealmProxyInterface) object).getCode();
            if (code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String category = ((PersonRealmProxyInterface) object).getCategory();
            if (category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, category, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
            }
            String notes = ((PersonRealmProxyInterface) object).getNotes();
            if (notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
            }
            String phone = ((PersonRealmProxyInterface) object).getPhone();
            if (phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
            }
            String language = ((PersonRealmProxyInterface) object).getLanguage();
            if (language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, language, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
            }
            String website = ((PersonRealmProxyInterface) object).getWebsite();
            if (website != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, website, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
            }
            String address = ((PersonRealmProxyInterface) object).getAddress();
            if (address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.departmentIndex, rowIndex, address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.departmentIndex, rowIndex, false);
            }
            String city = ((PersonRealmProxyInterface) object).getCity();
            if (city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
            }
            String postalCode = ((PersonRealmProxyInterface) object).getPostalCode();
            if (postalCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.faxIndex, rowIndex, postalCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.faxIndex, rowIndex, false);
            }
            String country = ((PersonRealmProxyInterface) object).getCountry();
            if (country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mailIndex, rowIndex, country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mailIndex, rowIndex, false);
            }
            String region = ((PersonRealmProxyInterface) object).getRegion();
            if (region != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.webIndex, rowIndex, region, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.webIndex, rowIndex, false);
            }
            String logo = ((PersonRealmProxyInterface) object).getLogo();
            if (logo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.infoTextIndex, rowIndex, logo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.infoTextIndex, rowIndex, false);
            }
            String color = ((PersonRealmProxyInterface) object).getColor();
            if (color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.functionIndex, rowIndex, color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.functionIndex, rowIndex, false);
            }
            String keywords = ((PersonRealmProxyInterface) object).getKeywords();
            if (keywords != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, keywords, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, false);
            }
            long logoTimestamp = ((PersonRealmProxyInterface) object).getUpdatedAt();
            Table.nativeSetLong(tableNativePtr, columnInfo.pictureVersionIndex, rowIndex, logoTimestamp, false);
            long createdAt = ((PersonRealmProxyInterface) object).getCreatedAt();
            Table.nativeSetLong(tableNativePtr, columnInfo.storedPictureHashIndex, rowIndex, createdAt, false);
            boolean disabled = ((PersonRealmProxyInterface) object).getActive();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserGeneratedIndex, rowIndex, disabled, false);
            boolean favorite = ((PersonRealmProxyInterface) object).getFeatured();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatchedIndex, rowIndex, favorite, false);
            // The link view is cleared even when the source list is null, so a null list leaves
            // the row with no categories.
            long matchCategoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.matchCategoriesIndex, rowIndex);
            LinkView.nativeClear(matchCategoriesNativeLinkViewPtr);
            RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesList = ((PersonRealmProxyInterface) object).getItems();
            if (matchCategoriesList != null) {
                for (de.elmenex.messeapp.core.realm.category.Category matchCategoriesItem : matchCategoriesList) {
                    Long cacheItemIndexmatchCategories = cache.get(matchCategoriesItem);
                    if (cacheItemIndexmatchCategories == null) {
                        cacheItemIndexmatchCategories = CategoryRealmProxy.insertOrUpdate(realm, matchCategoriesItem, cache);
                    }
                    LinkView.nativeAdd(matchCategoriesNativeLinkViewPtr, cacheItemIndexmatchCategories);
                }
            }
        }
    }

    public static de.elmenex.messeapp.core.realm.person.Person createDetachedCopy(de.elmenex.messeapp.core.realm.person.Person realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once currentDepth exceeds maxDepth, or for a null source. With maxDepth 0
        // the top object is still copied, but its list is set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to the depth at which its copy was made, so shared
        // objects are copied once per pass.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.elmenex.messeapp.core.realm.person.Person unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new de.elmenex.messeapp.core.realm.person.Person();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (de.elmenex.messeapp.core.realm.person.Person) cachedObject.b;
            } else {
                unmanagedObject = (de.elmenex.messeapp.core.realm.person.Person) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // unmanagedCopy is a plain Person made with new, not this proxy, so these setter calls run
        // the model's own methods rather than the column-mapped overrides. setTitle appears only
        // here among the copy routines because this is the one place realmId is copied by a
        // setter.
        PersonRealmProxyInterface unmanagedCopy = (PersonRealmProxyInterface) unmanagedObject;
        PersonRealmProxyInterface realmSource = (PersonRealmProxyInterface) realmObject;
        unmanagedCopy.setTitle(realmSource.getSubtitle());
        unmanagedCopy.setSortOrder(realmSource.getSortOrder());
        unmanagedCopy.setVisible(realmSource.getVisible());
        unmanagedCopy.setSubtitle(realmSource.getDescription());
        unmanagedCopy.setDescription(realmSource.getCode());
        unmanagedCopy.setPhone(realmSource.getCategory());
        unmanagedCopy.setCode(realmSource.getNotes());
        unmanagedCopy.setName(realmSource.getPhone());
        unmanagedCopy.setCategory(realmSource.getLanguage());
        unmanagedCopy.setNotes(realmSource.getWebsite());
        unmanagedCopy.setFax(realmSource.getAddress());
        unmanagedCopy.setWebsite(realmSource.getCity());
        unmanagedCopy.setAddress(realmSource.getPostalCode());
        unmanagedCopy.setCity(realmSource.getCountry());
        unmanagedCopy.setPostalCode(realmSource.getRegion());
        unmanagedCopy.setCountry(realmSource.getLogo());
        unmanagedCopy.setRegion(realmSource.getColor());
        unmanagedCopy.setLogo(realmSource.getKeywords());
        unmanagedCopy.setTimestamp(realmSource.getUpdatedAt());
        unmanagedCopy.setCreatedAt(realmSource.getCreatedAt());
        unmanagedCopy.setEnabled(realmSource.getActive());
        unmanagedCopy.setFavorite(realmSource.getFeatured());
        // At maxDepth, the list is set to null instead of being copied. Below that depth, a new
        // unmanaged list is attached before it is filled, and each category is detached at
        // currentDepth + 1 through CategoryRealmProxy with the same cache.
        if (currentDepth == maxDepth) {
            unmanagedCopy.setItems(null);
        } else {
            RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesList = realmSource.getItems();
            RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesUnmanagedList = new RealmList<de.elmenex.messeapp.core.realm.category.Category>();
            unmanagedCopy.setItems(matchCategoriesUnmanagedList);
            int nextDepth = currentDepth + 1;
            int size = matchCategoriesList.size();
            for (int i = 0; i < size; i++) {
                de.elmenex.messeapp.core.realm.category.Category item = CategoryRealmProxy.createDetachedCopy(matchCategoriesList.b(i), nextDepth, maxDepth, cache);
                matchCategoriesUnmanagedList.a(item);
            }
        }
        return unmanagedObject;
    }

    static de.elmenex.messeapp.core.realm.person.Person update(Realm realm, de.elmenex.messeapp.core.realm.person.Person realmObject, de.elmenex.messeapp.core.realm.person.Person newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Overwrites every column of an existing managed object except realmId, which already
        // matched when copyOrUpdate found the row.
        PersonRealmProxyInterface realmObjectTarget = (PersonRealmProxyInterface) realmObject;
        PersonRealmProxyInterface realmObjectSource = (PersonRealmProxyInterface) newObject;
        realmObjectTarget.setSortOrder(realmObjectSource.getSortOrder());
        realmObjectTarget.setVisible(realmObjectSource.getVisible());
        realmObjectTarget.setSubtitle(realmObjectSource.getDescription());
        realmObjectTarget.setDescription(realmObjectSource.getCode());
        realmObjectTarget.setPhone(realmObjectSource.getCategory());
        realmObjectTarget.setCode(realmObjectSource.getNotes());
        realmObjectTarget.setName(realmObjectSource.getPhone());
        realmObjectTarget.setCategory(realmObjectSource.getLanguage());
        realmObjectTarget.setNotes(realmObjectSource.getWebsite());
        realmObjectTarget.setFax(realmObjectSource.getAddress());
        realmObjectTarget.setWebsite(realmObjectSource.getCity());
        realmObjectTarget.setAddress(realmObjectSource.getPostalCode());
        realmObjectTarget.setCity(realmObjectSource.getCountry());
        realmObjectTarget.setPostalCode(realmObjectSource.getRegion());
        realmObjectTarget.setCountry(realmObjectSource.getLogo());
        realmObjectTarget.setRegion(realmObjectSource.getColor());
        realmObjectTarget.setLogo(realmObjectSource.getKeywords());
        realmObjectTarget.setTimestamp(realmObjectSource.getUpdatedAt());
        realmObjectTarget.setCreatedAt(realmObjectSource.getCreatedAt());
        realmObjectTarget.setEnabled(realmObjectSource.getActive());
        realmObjectTarget.setFavorite(realmObjectSource.getFeatured());
        RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesList = realmObjectSource.getItems();
        // The target's live list is cleared before refilling, so its categories become exactly the
        // source's, in source order. Uncached categories are copied with update forced to true,
        // whatever flag the top-level caller used.
        RealmList<de.elmenex.messeapp.core.realm.category.Category> matchCategoriesRealmList = realmObjectTarget.getItems();
        matchCategoriesRealmList.clear();
        if (matchCategoriesList != null) {
            for (int i = 0; i < matchCategoriesList.size(); i++) {
                de.elmenex.messeapp.core.realm.category.Category matchCategoriesItem = matchCategoriesList.b(i);
                de.elmenex.messeapp.core.realm.category.Category cachematchCategories = (de.elmenex.messeapp.core.realm.category.Category) cache.get(matchCategoriesItem);
                if (cachematchCategories != null) {
                    matchCategoriesRealmList.a(cachematchCategories);
                }
                else {
                    matchCategoriesRealmList.a(CategoryRealmProxy.copyOrUpdate(realm, matchCategoriesItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Person = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(getSubtitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getSortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(getVisible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salutation:");
        // Each nullable string getter runs twice, once for the test and once for the value, and
        // null prints as the literal text "null".
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(getCategory() != null ? getCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(getNotes() != null ? getNotes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderKey:");
        stringBuilder.append(getLanguage() != null ? getLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(getWebsite() != null ? getWebsite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        stringBuilder.append(getPostalCode() != null ? getPostalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mail:");
        stringBuilder.append(getCountry() != null ? getCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{web:");
        stringBuilder.append(getRegion() != null ? getRegion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{infoText:");
        stringBuilder.append(getLogo() != null ? getLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{function:");
        stringBuilder.append(getColor() != null ? getColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureUrl:");
        stringBuilder.append(getKeywords() != null ? getKeywords() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureVersion:");
        stringBuilder.append(getUpdatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storedPictureHash:");
        stringBuilder.append(getCreatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUserGenerated:");
        stringBuilder.append(getActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMatched:");
        stringBuilder.append(getFeatured());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchCategories:");
        // The list is shown only by its size, and that size comes from the list cached by
        // getItems.
        stringBuilder.append("RealmList<Category>[").append(getItems().size()).append("]");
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
        // Folds the 64-bit row index into an int by XORing its high half into its low half. For
        // row 5 the high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonRealmProxy aPerson = (PersonRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aPerson.proxyState.a().h();
        // The null-safe comparison treats two null values as equal and a null against a non-null
        // value as unequal. The table-name check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aPerson.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aPerson.proxyState.b().c()) return false;

        return true;
    }
}
