package de.elmenex.messeapp.core.realm.exhibition;

import de.elmenex.lib.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class Stand extends RealmObject implements Identifiable {

    @PrimaryKey
    public String realmId;

    int number;

    public String area;

    public String name;
    public String description;
    public String sortKey;
    boolean visible;

    /**
     * Hall.stands links back through the name "hall", so renaming this field breaks that link.
     */
    public Hall hall;

    // all StandBindings that link to this Stand
    @LinkingObjects("stand")
    public final RealmResults<StandBinding> bindings;

    /**
     * As in Hall, bindings is final and stays null on unmanaged instances. For managed ones Realm
     * fills it from StandBinding.stand.
     */
    public Stand() {
        this.bindings = null;
    }

    @Override
    public String getId() {
        return getRealmId();
    }

    public String getRealmId() {
        return realmId;
    }

    public Hall getHall() {
        return hall;
    }

    public String getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getNumber() {
        return number;
    }

}
