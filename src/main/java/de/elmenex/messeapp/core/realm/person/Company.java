package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.module.android.ui.list.Displayable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.bc;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a company. Fields are read and written only through the single-letter methods of
 * bc, and those letters do not line up with field names.
 */
public class Company extends RealmObject implements Identifiable, Displayable, bc {

    /**
     * The id is the title field, read through b(). PersonRepository hashes it into each Person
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

    public RealmResults<Person> persons;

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

    public RealmList<Category> items;

    @Override
    public RealmList<Category> x() {
        return this.items;
    }

    public String title;

    @Override
    public String b() {
        return this.title;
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

    /**
     * persons starts as null on every construction, proxy or not, until setPersons is called.
     */
    public Company() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy)this).j();
        this.setPersons(null);
    }

    /**
     * The b overloads differ by type: b(String) sets code, b(boolean) sets enabled and b(long)
     * sets timestamp, while b() reads title.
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
     * The a overloads differ only by parameter type: int sets sortOrder, RealmList sets items,
     * String sets title, long sets createdAt and boolean sets favorite.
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
        this.persons = persons;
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
        items = list;
    }

    @Override
    public void a(String title) {
        this.title = title;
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

}
