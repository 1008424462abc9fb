/*
 * Realm model of a stored entity: a primary key, an int bitmask of data sources, a confirmed flag,
 * text fields, links and two lists. CustomEntityManager reads and writes it mostly through the
 * short-named accessors, changing flags and confirmed only inside transactions. Entities left
 * unconfirmed with no data source are removed by UnconfirmedCollectCallback.
 */
package de.elmenex.messeapp.core.realm.calendar;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.bookmarks.CalendarContext;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.sessions.DetailPage;
import de.elmenex.messeapp.core.realm.entityproperty.EntityProperty;
import de.elmenex.module.android.data.model.Displayable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.j;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class CustomEntity extends RealmObject implements Identifiable, Displayable, j {

    /**
     * Primary key. copyToRealmOrUpdate matches on it, and the manager queries it by the field name
     * "realmId", so renaming it breaks those lookups.
     */
    @PrimaryKey
    public String realmId;

    /**
     * Data sources as a bitmask. CustomEntityManager converts it with ContentType.fromFlags and
     * toFlags; when the decoded set is empty, an unconfirmed entity is deleted.
     */
    int flags;

    // confirmed
    boolean confirmed;

    public String label;

    public String description;

    public ShareContext type;

    public CalendarContext category;

    public DetailPage location;

    public RealmList<CategoryBinding> categoryBindings;

    public RealmList<EntityProperty> properties;

    public CustomEntity() {
        // Lets a generated Realm proxy set up its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new map from the properties list, read through l(). When two properties share a
     * key, the later one in list order wins.
     */
    @SuppressWarnings("ConstantConditions")
    public Map<String, String> getPropertyMap() {
        Map<String, String> m = new HashMap<>();
        for (EntityProperty ep : (RealmList<EntityProperty>) l()) {
            m.put(ep.getKey(), ep.getValue());
        }
        return m;
    }

    /**
     * Returns the primary key through c(), which is the same value the manager uses to build
     * relation record ids.
     */
    @Override
    public String getId() {
        return c();
    }

    /**
     * The one- and two-letter overrides below implement j as plain setters and getters for these
     * fields. a(int) and a(boolean) are the writes the callbacks make inside transactions.
     */
    @Override
    public void a(int flags) {
        this.flags = flags;
    }

    @Override
    public void a(CalendarContext category) {
        this.category = category;
    }

    @Override
    public void a(ShareContext type) {
        this.type = type;
    }

    @Override
    public void a(DetailPage location) {
        this.location = location;
    }

    @Override
    public void a(RealmList attributes) {
        this.categoryBindings = attributes;
    }

    @Override
    public void a(String realmId) {
        this.realmId = realmId;
    }

    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void b(RealmList properties) {
        this.properties = properties;
    }

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public String c() {
        return realmId;
    }

    @Override
    public void c(String description) {
        this.description = description;
    }

    /**
     * Raw bitmask that CustomEntityManager.getFlags decodes into an EnumSet of ContentType.
     */
    @Override
    public int d() {
        return flags;
    }

    /**
     * Read by Realm queries under the field name "confirmed", so renaming the field breaks the
     * unconfirmed lookup.
     */
    @Override
    public boolean e() {
        return confirmed;
    }

    @Override
    public String f() {
        return label;
    }

    @Override
    public String g() {
        return description;
    }

    @Override
    public ShareContext h() {
        return type;
    }

    @Override
    public CalendarContext i() {
        return category;
    }

    @Override
    public DetailPage i_() {
        return location;
    }

    @Override
    public RealmList k() {
        return categoryBindings;
    }

    @Override
    public RealmList l() {
        return properties;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    /**
     * The kind of the domain object the entity stands for; with the description it forms the
     * action a click runs.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The id of the domain object the entity stands for.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ShareContext getType() {
        return type;
    }

    public void setType(ShareContext type) {
        this.type = type;
    }

    public CalendarContext getCategory() {
        return category;
    }

    /**
     * Writes the category field; the name differs from the getter getCategory.
     */
    public void setCalendarContext(CalendarContext calendarContext) {
        this.category = calendarContext;
    }

    public void setDetailPage(DetailPage detailPage) {
        this.location = detailPage;
    }

    /**
     * Writes categoryBindings, the same field that a(RealmList) and k() use.
     */
    public void setAttributes(RealmList<CategoryBinding> attributes) {
        this.categoryBindings = attributes;
    }

    public void setProperties(RealmList<EntityProperty> properties) {
        this.properties = properties;
    }

    /**
     * Name of the entity: the title of its detail page, else its id.
     */
    public String getName() {
        // Example: a detail page titled "Hall 3" gives "Hall 3". With no detail page, or a null
        // title, the result is realmId, which may itself be null.
        if (location != null && location.getTitle() != null) return location.getTitle();
        return realmId;
    }
}
