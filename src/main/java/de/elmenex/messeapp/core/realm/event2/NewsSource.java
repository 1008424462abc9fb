/*
 * Realm model of a news source holding a realmId primary key, ContentType flags, a confirmed flag,
 * a type name and a url. The short a through g accessors read or write these fields directly, and
 * the named getters and setters wrap them.
 */
package de.elmenex.messeapp.core.realm.event2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.aq;

import de.elmenex.common.data.repository.Identifiable;

public class NewsSource extends RealmObject implements Identifiable, aq {
    @PrimaryKey
    public String realmId;

    /**
     * Packed ContentType set, read by NewsSourceRepository.getSources through d() and written by
     * UpdateSourceFlagsTransaction through a(int).
     */
    int sourceFlags;
    boolean confirmed;
    String type;

    public String url;


    public NewsSource() {
    }

    public NewsSource(String realmId) {
        a(realmId);
    }

    /**
     * Throws when the stored type name is null or is not one of the SourceType constants.
     */
    public SourceType getType() {
        return SourceType.valueOf(f());
    }

    public void setType(SourceType type) {
        // Choosing NATIVE also sets confirmed to true. Other types leave confirmed as it is, and a
        // null type throws at type.name().
        if (type == SourceType.NATIVE) {
            a(true);
        }

        b(type.name());
    }

    @Override
    public String getId() {
        return c();
    }

    @Override
    public void a(int sourceFlags) {
        this.sourceFlags = sourceFlags;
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
    public void b(String name) {
        this.type = name;
    }

    @Override
    public String c() {
        return realmId;
    }

    @Override
    public void c(String url) {
        this.url = url;
    }

    @Override
    public int d() {
        return sourceFlags;
    }

    @Override
    public boolean e() {
        return confirmed;
    }

    @Override
    public String f() {
        return type;
    }

    @Override
    public String g() {
        return url;
    }

    public enum SourceType {
        NATIVE, RSS, VIMEO, YOUTUBE
    }

    public String getRealmId() {
        return c();
    }

    public String getUrl() {
        return g();
    }

    public void setUrl(String url) {
        c(url);
    }
}
