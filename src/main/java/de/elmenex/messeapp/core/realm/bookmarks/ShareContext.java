/*
 * Realm-stored shareable item with a string primary key, an int order field, a confirmed flag and
 * three text fields. The single-letter methods read and write these fields for ShareContextManager
 * and its transactions. The named setters are aliases onto the same fields, so setTitle and
 * setName both write name. getShareSubject and getShareText read the title and the full text for a
 * share message.
 */
package de.elmenex.messeapp.core.realm.bookmarks;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.ca;
import io.realm.internal.RealmObjectProxy;

public class ShareContext extends RealmObject implements Identifiable, ca {

    @Override
    public String getId() {
        return b();
    }

    @PrimaryKey
    public String realmId;
    /**
     * Holds the serialized data-source set; ShareContextManager.getDataSources parses it from c().
     */
    int order;
    /**
     * Set true on save and by findOrCreateShareContext; entries left false are what
     * handleUnconfirmedData processes.
     */
    boolean confirmed;

    public String name;

    public String address;
    public String website;

    /**
     * Only proxy instances get their Realm object context injected; an object made with new skips
     * this.
     */
    public ShareContext () {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void a(int i) {
        order = i;
    }

    @Override
    public void a(String s) {
        realmId = s;
    }

    @Override
    public void a(boolean b) {
        confirmed = b;
    }

    @Override
    public String b() {
        return realmId;
    }

    @Override
    public void b(String s) {
        name = s;
    }

    @Override
    public int c() {
        return order;
    }

    @Override
    public void c(String s) {
        address = s;
    }

    @Override
    public void d(String s) {
        website = s;
    }

    @Override
    public boolean d() {
        return confirmed;
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public String f() {
        return address;
    }

    @Override
    public String g() {
        return website;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    /**
     * The share context's title.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The short text.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The full text.
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Subject of the share message: the title.
     */
    public String getShareSubject() {
        return name;
    }

    /**
     * Body of the share message: the full text.
     */
    public String getShareText() {
        return website;
    }

    /**
     * Writes the primary key, the same field that a(String) sets and getId returns.
     */
    public void setId(String id) {
        this.realmId = id;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public void setShortText(String shortText) {
        this.address = shortText;
    }

    public void setText(String text) {
        this.website = text;
    }
}
