/*
 * Function entries keyed by realmId, each with a name and a target name. The one-letter accessors
 * pair by type. c() and a(int) hold the dataSources mask of ContentType flags, and d() and
 * a(boolean) the confirmed mark. e() and b(String) hold the name, f() and c(String) the target
 * name, and b() and a(String) the key. PersonFunctionRepository and its transactions maintain the
 * mask and the mark; PersonRepository mixes getId() into each Person key.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.common.data.repository.Identifiable;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.ba;
import io.realm.internal.RealmObjectProxy;

public class PersonFunction extends RealmObject implements Identifiable, ba {

    @Override
    public String getId() {
        return b();
    }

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

    /**
     * Primary key; findOrCreate looks rows up by it and copyToRealmOrUpdate merges on it.
     */
    @PrimaryKey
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

    /**
     * Only the proxy context is injected here; every field keeps its Java default, so a new entry
     * has no flags and is unconfirmed.
     */
    public PersonFunction() {
        if (this instanceof RealmObjectProxy)
            ((RealmObjectProxy)this).realm$injectObjectContext();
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

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Caption of the function in lists of persons, such as "Speakers".
     */
    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * Title of a function block: the function's name.
     */
    public String getTitle() {
        return name;
    }
}
