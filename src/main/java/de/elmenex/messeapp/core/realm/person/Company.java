package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.module.android.data.model.Displayable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.bc;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a company. Fields are read and written only through the single-letter methods of
 * bc, and those letters do not line up with field names.
 */
public class Company extends RealmObject implements Identifiable, Displayable, bc {

    /**
     * The id is the realmId field, read through b(). PersonRepository hashes it into each Person
     * realm id.
     */
    @Override
    public String getId() {
        return b();
    }

    boolean favorite;

    @Override
    public boolean d() {
        return this.favorite;
    }

    public String code;

    @Override
    public String t_() {
        return this.description;
    }

    public String logo;

    @Override
    public String p() {
        return this.country;
    }

    public String fax;

    @Override
    public String g() {
        return this.fax;
    }

    int sortOrder;

    @Override
    public int c() {
        return sortOrder;
    }

    public String postalCode;

    @Override
    public String i() {
        return this.address;
    }

    public String address;

    @Override
    public String n() {
        return this.website;
    }

    public String description;

    @Override
    public String o() {
        return this.subtitle;
    }

    public RealmResults<Person> personBindings;

    public boolean enabled;

    @Override
    public boolean v() {
        return this.enabled;
    }

    public String notes;

    /**
     * A getter and a setter with the same letter touch different fields: e() reads code, while
     * e(String) writes postalCode.
     */
    @Override
    public String e() {
        return this.code;
    }

    public String city;

    @Override
    public String l() {
        return this.city;
    }

    public String name;

    @Override
    public String m() {
        return this.name;
    }

    public RealmList<Category> matchCategories;

    @Override
    public RealmList<Category> x() {
        return this.matchCategories;
    }

    /**
     * The id, queried as "realmId"; written by a(String) and setRealmId.
     */
    @PrimaryKey
    public String realmId;

    @Override
    public String b() {
        return this.realmId;
    }

    public boolean visible;

    @Override
    public boolean w() {
        return this.visible;
    }

    @Override
    public String s() {
        return this.region;
    }

    public String website;

    @Override
    public String k() {
        return this.notes;
    }

    public String subtitle;

    @Override
    public String r() {
        return this.category;
    }

    public String country;

    @Override
    public String h() {
        return this.postalCode;
    }

    @Override
    public String f() {
        return this.logo;
    }

    public String phone;

    @Override
    public String q() {
        return this.phone;
    }

    public long createdAt;

    @Override
    public long t() {
        return this.createdAt;
    }

    public long timestamp;

    @Override
    public long u() {
        return this.timestamp;
    }

    public String category;

    public String region;

    // person data as the persons feed and the match-making profile deliver it

    public String title;
    public String salutation;
    public String firstName;
    public String lastName;

    /**
     * Full name built from the name parts; lists search and sort persons on it.
     */
    public String displayName;

    /**
     * Index letter of the last name; the person lists sort on it.
     */
    public String orderKey;

    public String company;
    public String department;
    public String function;
    public String mail;
    public String infoText;
    public long pictureVersion;
    public int storedPictureHash;

    /**
     * The person is the user's own (profile) person.
     */
    public boolean isUserGenerated;

    /**
     * The person came from the match-making result.
     */
    public boolean isMatched;

    boolean hidden;

    boolean confirmed;

    // bitmask of the content types this person was loaded from
    int dataSources;

    /**
     * Claim id of the stored person; CompanyRepository carries it over when a person is saved
     * again.
     */
    String claimId;

    /**
     * personBindings starts as null on every construction, proxy or not, until setPersons is
     * called.
     */
    public Company() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy)this).realm$injectObjectContext();
        this.setPersons(null);
    }

    /**
     * The b overloads differ by type: b(String) sets code, b(boolean) sets enabled and b(long)
     * sets timestamp, while b() reads realmId.
     */
    @Override
    public void b(String code) {
        this.code = code;
    }

    @Override
    public void c(String logo) {
        this.logo = logo;
    }

    @Override
    public void d(String fax) {
        this.fax = fax;
    }

    /**
     * The a overloads differ only by parameter type: int sets sortOrder, RealmList sets matchCategories,
     * String sets realmId, long sets createdAt and boolean sets favorite.
     */
    @Override
    public void a(int i) {
        sortOrder = i;
    }

    @Override
    public void e(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public void f(String address) {
        this.address = address;
    }

    @Override
    public void g(String description) {
        this.description = description;
    }

    public void setPersons(RealmResults<Person> persons) {
        this.personBindings = persons;
    }

    @Override
    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void h(String note) {
        this.notes = note;
    }

    @Override
    public void i(String city) {
        this.city = city;
    }

    @Override
    public void j(String name) {
        this.name = name;
    }

    @Override
    public void a(RealmList<Category> list) {
        matchCategories = list;
    }

    @Override
    public void a(String title) {
        this.realmId = title;
    }

    /**
     * c(boolean) sets visible, while c() returns sortOrder and c(String) sets logo.
     */
    @Override
    public void c(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void k(String url) {
        this.website = url;
    }

    @Override
    public void l(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void m(String country) {
        this.country = country;
    }

    @Override
    public void p(String region) {
        this.region = region;
    }

    @Override
    public void n(String phone) {
        this.phone = phone;
    }

    @Override
    public void a(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void a(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void o(String category) {
        this.category = category;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setId(String id) {
        setRealmId(id);
    }

    public String getName() {
        return displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Name used where a short label is needed (favourites export).
     */
    public String getShortName() {
        return displayName;
    }

    public void setIndexLetter(String indexLetter) {
        this.orderKey = indexLetter;
    }

    public String getIndexLetter() {
        return orderKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * The job position; the persons feed calls it "function".
     */
    public String getPosition() {
        return function;
    }

    public void setPosition(String position) {
        this.function = position;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    /**
     * The three lines under the name on the person page: function, company, department.
     */
    public String getFunctionOne() {
        return function;
    }

    public String getFunctionTwo() {
        return company;
    }

    public String getFunctionThree() {
        return department;
    }

    /**
     * List subtitle: the subtitle if one was stored, else the company.
     */
    public String getSubtitle() {
        return subtitle != null ? subtitle : company;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getEmail() {
        return mail;
    }

    public void setEmail(String email) {
        this.mail = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsite() {
        return website;
    }

    public void setWeb(String web) {
        this.website = web;
    }

    public String getInfo() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getLogoUrl() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getLogoVersion() {
        return pictureVersion;
    }

    public void setLogoVersion(long logoVersion) {
        this.pictureVersion = logoVersion;
    }

    public int getLogoHash() {
        return storedPictureHash;
    }

    public void setLogoHash(int logoHash) {
        this.storedPictureHash = logoHash;
    }

    public RealmList<Category> getCategories() {
        return matchCategories;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setMatched(boolean matched) {
        this.isMatched = matched;
    }

    /**
     * A matched person: favourite and add-contact are hidden, the mail button sends to them.
     */
    public boolean isActive() {
        return isMatched;
    }

    /**
     * The user's own person can't be marked as favourite.
     */
    public boolean isReadOnly() {
        return isUserGenerated;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Marks a person of the match-making result (the person schema keeps this flag as isMatched).
     */
    public void setComplete(boolean complete) {
        this.isMatched = complete;
    }

    public RealmList<Category> getMatchCategories() {
        return matchCategories;
    }

    public int getFlags() {
        return dataSources;
    }

    public void setFlags(int flags) {
        this.dataSources = flags;
    }

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }
}
