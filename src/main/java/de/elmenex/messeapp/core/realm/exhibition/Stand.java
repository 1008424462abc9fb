/*
 * Realm model of a stand, keyed by realmId and linked to one Hall. StandBindings point at it, and
 * two backlink fields over that same "stand" link list them. Its confirmed flag and source bitmask
 * are written through setVisible and setCategories rather than setters of the same names.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

public class Stand extends RealmObject implements Identifiable {

    @PrimaryKey
    public String realmId;

    String number;

    public String area;

    public String name;
    public String displayName;
    public String sortKey;
    /**
     * Set through setVisible: a stand the current update delivered is visible (confirmed).
     */
    boolean confirmed;

    // bitmask of the content types this Stand was loaded from
    int dataSources;

    /**
     * Hall.stands is the backlink over this field, so assigning a hall here makes the stand appear
     * in that hall's stands.
     */
    public Hall hall;

    // all StandBindings that link to this Stand
    @LinkingObjects("stand")
    public final RealmResults<StandBinding> bindings;

    /**
     * The same backlink under the name the link paths use ("stands.standBindings.exhibitor").
     */
    @LinkingObjects("stand")
    public final RealmResults<StandBinding> standBindings;

    /**
     * Realm needs backlink fields to be final and fills them only for managed objects, so on an
     * unmanaged Stand both lists stay null.
     */
    public Stand() {
        this.bindings = null;
        this.standBindings = null;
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

    /**
     * The description is stored in displayName; getDescription reads the same field back.
     */
    public void setDescription(String description) {
        this.displayName = description;
    }

    public String getDescription() {
        return displayName;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getNumber() {
        return number;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setHall(Hall hall) {
        this.hall = hall;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setVisible(boolean visible) {
        this.confirmed = visible;
    }

    /**
     * Returns the source bitmask from dataSources; setCategories overwrites that same field.
     */
    public int getCategories() {
        return dataSources;
    }

    public void setCategories(int categories) {
        this.dataSources = categories;
    }
}
