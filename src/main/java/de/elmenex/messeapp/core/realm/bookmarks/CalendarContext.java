/*
 * Realm-stored calendar entry with a string primary key, an int order field, an active flag and
 * text fields. The single-letter methods read and write these fields for CalendarContextManager
 * and its transactions. The getters and setters cover the same key plus the date fields. The order
 * field carries the entry's data-source flags: CalendarContextManager parses c() with
 * ContentType.fromFlags and writes a serialized set back through a.
 */
package de.elmenex.messeapp.core.realm.bookmarks;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.c_2;
import io.realm.internal.RealmObjectProxy;

public class CalendarContext extends RealmObject implements Identifiable, c_2 {

    /**
     * Returns the primary key through b(), so Identifiable callers and Realm see the same id.
     */
    @Override
    public String getId() {
        return b();
    }

    @PrimaryKey
    public String realmId;
    /**
     * Holds the serialized data-source set rather than a position; saving with a manager data
     * source adds that source here.
     */
    int order;
    /**
     * Set to true by CalendarContextManager.prepareForSave on every save.
     */
    boolean active;

    public String title;

    public String subtitle;
    public String description;
    public String location;
    public String url;

    // calendar entry values as the feed gives them: raw date text and "true"/"false"
    public String startDate;
    public String endDate;
    public String allDay;

    public CalendarContext () {
        // Only proxy instances get their Realm object context injected; a plain object made with
        // new skips this.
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
        active = b;
    }

    @Override
    public String b() {
        return realmId;
    }

    @Override
    public void b(String s) {
        title = s;
    }

    @Override
    public int c() {
        return order;
    }

    @Override
    public void c(String s) {
        subtitle = s;
    }

    @Override
    public void d(String s) {
        description = s;
    }

    @Override
    public boolean d() {
        return active;
    }

    @Override
    public String e() {
        return title;
    }

    @Override
    public String f() {
        return subtitle;
    }

    @Override
    public void e(String s) {
        location = s;
    }

    @Override
    public String g() {
        return description;
    }

    @Override
    public String h() {
        return location;
    }

    @Override
    public String i() {
        return url;
    }

    @Override
    public void f(String s) {
        url = s;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAllDay() {
        return allDay;
    }

    public void setAllDay(String allDay) {
        this.allDay = allDay;
    }
}
