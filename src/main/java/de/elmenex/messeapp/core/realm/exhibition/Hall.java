package de.elmenex.messeapp.core.realm.exhibition;

import de.elmenex.common.data.repository.Identifiable;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

/**
 * Stored Realm entity. Some field names double as query and link strings elsewhere, so renaming a
 * field breaks those lookups.
 */
public class Hall extends RealmObject implements Identifiable {

    /**
     * HallManager.findOrCreateHall looks halls up by the string "realmId", so this field name must
     * stay as it is.
     */
    @PrimaryKey
    public String realmId;

    public String name;

    public String code;

    public String mapUrl;

    public String location;

    public String hallplanId;

    /**
     * Name shown in lists and sorted on ("stand.hall.displayName"); the name unless set apart.
     */
    public String displayName;

    /**
     * Index letter the hall lists sort on ("orderKey").
     */
    public String orderKey;

    // bitmask of the content types this Hall was loaded from
    int sortOrder;
    /**
     * There is no getter. HallManager queries read it by the field name "confirmed", and every
     * save or upsert sets it to true.
     */
    boolean confirmed;

    /**
     * Realm fills this from the Stand field named "hall", and only for managed instances.
     */
    @LinkingObjects("hall")
    public final RealmResults<Stand> stands;

    /**
     * Linking fields must be final. The null set here is what unmanaged instances keep.
     */
    public Hall() {
        stands = null;
    }

    // Identifiable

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

    public int getDataSources() {
        return sortOrder;
    }

    public void setDataSources(int dataSources) {
        this.sortOrder = dataSources;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (displayName == null) displayName = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    /**
     * Halls take their id from the same "id" attribute as the realmId, so this sets realmId.
     */
    public void setId(String id) {
        setRealmId(id);
    }

    public String getHallplanId() {
        return hallplanId;
    }

    public void setHallplanId(String hallplanId) {
        this.hallplanId = hallplanId;
    }

    /**
     * The hall page opens by hallplan id; null for halls known only from the routing graph.
     */
    public String getLinkId() {
        return hallplanId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSortKey() {
        return orderKey;
    }

    public void setSortKey(String sortKey) {
        this.orderKey = sortKey;
    }

    /**
     * Display name, else name, else the id: placeholder halls built from a routing node have
     * only the id.
     */
    public String getTitle() {
        if (displayName != null) return displayName;
        if (name != null) return name;
        return realmId;
    }

    /**
     * Section header of the routing list: the hall's title.
     */
    public String getSectionTitle() {
        return getTitle();
    }
}
