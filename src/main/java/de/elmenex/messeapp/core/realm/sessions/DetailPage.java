/*
 * Realm model of a detail page: a title, subtitle and logo with a list of Sections, linked by
 * realmId to a CustomEntity. Its type is kept as an enum name string and its sources as an int
 * bitmask, both read and written through short accessor methods that DetailPageStore and the
 * transactions call. entityId, the primary key, is filled in by DetailPageStore.assignEntityId,
 * not by the constructors.
 */
package de.elmenex.messeapp.core.realm.sessions;

import android.util.Log;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.calendar.CustomEntity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.l;

public class DetailPage extends RealmObject implements Identifiable, l {

    /**
     * Id of the entity this page shows; the constructor copies the source entity's id here, and
     * loadEntity looks it up.
     */
    public String realmId;
    @PrimaryKey
    String entityId;
    String typeName;
    /**
     * Bitmask of ContentType sources, decoded by ContentType.fromFlags in
     * DetailPageStore.getSources.
     */
    int flags;
    boolean confirmed;

    public String title;
    public String subtitle;

    public String logoUrl;
    public RealmList<Section> sections;

    public enum DetailPageType {
        CUSTOM_ENTITY
    }

    public DetailPage() {
    }

    /**
     * Sets realmId and typeName only; entityId stays null until DetailPageStore assigns it.
     */
    public DetailPage(final Identifiable entity, final DetailPageType type) {
        d(entity.getId());
        setType(type);
    }

    @Override
    public String getId() {
        return d();
    }

    /**
     * Queries CustomEntity by this page's realmId. No match yields null, and so does any
     * exception, which is logged; that includes a null or unknown typeName from getType.
     */
    public RealmObject loadEntity() {
        try (Realm realm = AppContext.getInstance().getRealm()) {
            RealmObject entity = null;
            switch (getType()) {
                case CUSTOM_ENTITY:
                    entity = realm.where(CustomEntity.class).equalTo("realmId", i()).findFirst();
                    break;
            }
            Log.d("DetailPage", "entity: " + entity);
            return entity;
        } catch (Exception e) {
            Log.e("DetailPage", "failed to get entity for id " + i());
        }
        return null;
    }

    /**
     * valueOf throws NullPointerException while typeName is unset and IllegalArgumentException for
     * a name not in DetailPageType.
     */
    public DetailPageType getType() {
        return DetailPageType.valueOf(j_());
    }

    public void setType(final DetailPageType type) {
        e(type.name());
    }

    @Override
    public void a(final int flags) {
        this.flags = flags;
    }

    @Override
    public void a(final RealmList sections) {
        this.sections = sections;
    }

    @Override
    public void a(final String entityId) {
        this.entityId = entityId;
    }

    @Override
    public void a(final boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void b(final String title) {
        this.title = title;
    }

    @Override
    public void c(final String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String d() {
        return this.entityId;
    }

    @Override
    public void d(final String realmId) {
        this.realmId = realmId;
    }

    @Override
    public int e() {
        return this.flags;
    }

    @Override
    public String g() {
        return this.title;
    }

    @Override
    public void e(final String typeName) {
        this.typeName = typeName;
    }

    @Override
    public boolean f() {
        return this.confirmed;
    }

    @Override
    public String h() {
        return this.subtitle;
    }

    @Override
    public String i() {
        return this.realmId;
    }

    @Override
    public String j_() {
        return this.typeName;
    }

    @Override
    public RealmList k() {
        return this.sections;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogo(final String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public RealmList<Section> getSections() {
        return sections;
    }

    public void setSections(final RealmList<Section> sections) {
        this.sections = sections;
    }
}
