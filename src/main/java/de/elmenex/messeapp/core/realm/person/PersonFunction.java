package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.Identifiable;
import io.realm.RealmObject;
import io.realm.ba;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a function. getId returns realmId, which findOrCreate sets on new entries before
 * saving.
 */
public class PersonFunction extends RealmObject implements Identifiable, ba {

    @Override
    public String getId() {
        return b();
    }

    /**
     * ContentType bit flags naming the sources that claim this entry. An empty set lets the
     * unconfirmed cleanup drop it.
     */
    int dataSources;

    @Override
    public int c() {
        return this.dataSources;
    }

    boolean confirmed;

    @Override
    public boolean d() {
        return this.confirmed;
    }

    public String name;

    @Override
    public String e() {
        return this.name;
    }

    public String realmId;

    @Override
    public String b() {
        return this.realmId;
    }

    public String targetName;

    @Override
    public String f() {
        return this.targetName;
    }

    public PersonFunction() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy)this).j();
    }

    @Override
    public void a(int dataSources) {
        this.dataSources = dataSources;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void c(String targetName) {
        this.targetName = targetName;
    }

    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void a(String realmId) {
        this.realmId = realmId;
    }
}
