/*
 * Person rows bind one Company to one PersonFunction and are keyed by a realmId that
 * PersonRepository derives from the two linked ids. The one-letter accessors pair by type. c() and
 * a(int) carry the dataSources mask of ContentType flags, and d() and a(boolean) the confirmed
 * mark. e() and a(Company) carry the company link, f() and a(PersonFunction) the function link,
 * and b() and a(String) the key. PersonRepository and its transaction classes read and write rows
 * through these accessors.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.event.Group;
import de.elmenex.messeapp.core.realm.event.Item;
import de.elmenex.messeapp.core.realm.event2.EventRecord;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmResults;
import io.realm.ay;
import io.realm.internal.RealmObjectProxy;

public class Person extends RealmObject implements Identifiable, ay {

    @Override
    public String getId() {
        return b();
    }

    public RealmResults<CatalogEntry> exhibitors;

    public RealmResults<EventRecord> newsItems;

    int dataSources;

    @Override
    public int c() {
        return this.dataSources;
    }

    public Company person;

    @Override
    public Company e() {
        return this.person;
    }

    public PersonFunction personFunction;

    @Override
    public PersonFunction f() {
        return this.personFunction;
    }

    @Override
    public void a(PersonFunction personFunction) {
        this.personFunction = personFunction;
    }

    public RealmResults<Group> events;

    public RealmResults<Item> eventDates;

    boolean confirmed;

    @Override
    public boolean d() {
        return this.confirmed;
    }

    /**
     * Primary key, so copyToRealmOrUpdate replaces a stored row with the same value;
     * PersonRepository.prepareAll queries it by the name "realmId".
     */
    @PrimaryKey
    String realmId;

    @Override
    public String b() {
        return this.realmId;
    }

    @Override
    public void a(int dataSources) {
        this.dataSources = dataSources;
    }

    @Override
    public void a(Company person) {
        this.person = person;
    }

    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * A Realm proxy instance has its object context injected before anything else runs; the four
     * result-typed fields then start as null.
     */
    public Person() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy)this).realm$injectObjectContext();
        setGroups(null);
        setItems(null);
        setCatalogEntries(null);
        setEventRecords(null);
    }

    public void setGroups(RealmResults<Group> groups) {
        this.events = groups;
    }

    public void setItems(RealmResults<Item> items) {
        this.eventDates = items;
    }

    public void setCatalogEntries(RealmResults<CatalogEntry> catalogEntries) {
        this.exhibitors = catalogEntries;
    }

    public void setEventRecords(RealmResults<EventRecord> eventRecords) {
        this.newsItems = eventRecords;
    }

    @Override
    public void a(String realmId) {
        this.realmId = realmId;
    }

    public void setCompany(Company company) {
        this.person = company;
    }

    public void setFunction(PersonFunction function) {
        this.personFunction = function;
    }
}
