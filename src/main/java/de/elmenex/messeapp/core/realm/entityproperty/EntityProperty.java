package de.elmenex.messeapp.core.realm.entityproperty;

import de.elmenex.data.sync.core.Identifiable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r;

/**
 * Realm-stored property whose key is a hash of partOne and partTwo. The position field holds the
 * content-type flags, not an order.
 */
public class EntityProperty
extends RealmObject
implements Identifiable,
r {
    String key;
    public String partOne;
    public String partTwo;
    int position;
    boolean confirmed;

    public EntityProperty() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).j();
        }
    }

    /**
     * Sets only the two parts. The key stays null until EntityPropertyManager.updateKey runs, so
     * getId returns null before then.
     */
    public EntityProperty(String string, String string2) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).j();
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
        this.key = string;
    }

    @Override
    public void a(boolean bl) {
        this.confirmed = bl;
    }

    @Override
    public String b() {
        return this.key;
    }

    @Override
    public void b(String string) {
        this.partOne = string;
    }

    @Override
    public int c() {
        return this.position;
    }

    @Override
    public void c(String string) {
        this.partTwo = string;
    }

    @Override
    public boolean d() {
        return this.confirmed;
    }

    @Override
    public String e() {
        return this.partOne;
    }

    @Override
    public String f() {
        return this.partTwo;
    }
}
