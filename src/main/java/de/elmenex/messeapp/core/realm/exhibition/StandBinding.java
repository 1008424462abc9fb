/*
 * Realm model joining a catalog exhibitor to a stand, with a source bitmask in index, a confirmed
 * flag and a valid flag. StandManager builds the primary key from the exhibitor id, the stand id
 * and valid, so both links must be set before saving. RemoveInvalidCallback deletes bindings that
 * lack either link.
 */
package de.elmenex.messeapp.core.realm.exhibition;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StandBinding extends RealmObject implements Identifiable {

    @PrimaryKey
    String realmId;

    public CatalogEntry exhibitor;

    public Stand stand;

    // bitmask of the content types this StandBinding was loaded from
    int index;
    public boolean valid;
    boolean confirmed;

    public StandBinding() {}

    @Override
    public String getId() {
        return getRealmId();
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public CatalogEntry getExhibitor() {
        return exhibitor;
    }

    public Stand getStand() {
        return stand;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public String toString() {
        // Throws NullPointerException if the stand or its hall is null. A null location or area is
        // printed as "null".
        return getStand().getHall().getLocation() + " " + getStand().getArea();
    }

    public void setExhibitor(CatalogEntry exhibitor) {
        this.exhibitor = exhibitor;
    }

    public void setStand(Stand stand) {
        this.stand = stand;
    }

    /**
     * The valid flag marks the exhibitor's own (master) stand; it is part of the generated id.
     */
    public boolean isMasterExhibitor() {
        return valid;
    }

    /**
     * Reads the same valid flag that isMasterExhibitor returns.
     */
    public boolean isMainStand() {
        return valid;
    }
}
