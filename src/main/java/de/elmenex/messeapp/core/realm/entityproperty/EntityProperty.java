package de.elmenex.messeapp.core.realm.entityproperty;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.r;

/**
 * Realm-stored property whose realmId is a hash of its key and value. The position field holds the
 * content-type flags, not an order.
 */
public class EntityProperty
extends RealmObject
implements Identifiable,
r {
    /**
     * Hash of the two parts (EntityPropertyManager.updateKey), the primary key.
     */
    @PrimaryKey
    String realmId;
    /**
     * Part one, the property's name; queries filter on it as "key".
     */
    public String key;
    /**
     * Part two, the property's value; queries filter on it as "value".
     */
    public String value;
    int position;
    boolean confirmed;

    public EntityProperty() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only the two parts. The realmId stays null until EntityPropertyManager.updateKey runs, so
     * getId returns null before then.
     */
    public EntityProperty(String string, String string2) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        this.b(string);
        this.c(string2);
    }

    @Override
    public String getId() {
        return this.b();
    }

    @Override
    public void a(int n) {
        this.position = n;
    }

    @Override
    public void a(String string) {
        this.realmId = string;
    }

    @Override
    public void a(boolean bl) {
        this.confirmed = bl;
    }

    @Override
    public String b() {
        return this.realmId;
    }

    @Override
    public void b(String string) {
        this.key = string;
    }

    @Override
    public int c() {
        return this.position;
    }

    @Override
    public void c(String string) {
        this.value = string;
    }

    @Override
    public boolean d() {
        return this.confirmed;
    }

    @Override
    public String e() {
        return this.key;
    }

    @Override
    public String f() {
        return this.value;
    }

    public String getRealmId() {
        return this.realmId;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public String getPartOne() {
        return this.key;
    }

    public String getPartTwo() {
        return this.value;
    }
}
