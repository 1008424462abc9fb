package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.SyncMetadata;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored file record. getId returns realmId, which the repository also uses for lookups and for
 * matching timestamps on save.
 */
public class FlexNaviFile extends RealmObject implements Identifiable, SyncMetadata {

    @PrimaryKey
    public String realmId;
    public String url;
    public String name;

    /**
     * Version of the file on the server; a higher one means the file is downloaded again.
     */
    public long version;

    public long sizeInBytes;
    public long createdAt;
    public long updatedAt;
    public long deletedAt;
    /**
     * Holds the encoded ContentType flag bits written by the repository's setFlags, not a list
     * order. Overwriting it changes which data sources the file belongs to.
     */
    int position;

    /**
     * Set to true by every save through the repository. The unconfirmed pass removes the
     * repository's flag from files still false.
     */
    boolean confirmed;

    public FlexNaviFile() {

    }

    @Override
    public String getId() {
        return getRealmId();
    }

    /**
     * The remote id maps to url (the download address) and the local id maps to name (the file
     * name under the files path), not to realmId.
     */
    @Override
    public String getRemoteId() {
        return getUrl();
    }

    @Override
    public String getLocalId() {
        return getName();
    }

    /**
     * The server's version; getModifiedTime holds the version last downloaded (setSyncTime).
     */
    @Override
    public long getCreatedTime() {
        return version;
    }

    @Override
    public long getModifiedTime() {
        return getUpdatedAt();
    }

    /**
     * Only updatedAt is overwritten; createdAt and deletedAt stay as they are.
     */
    @Override
    public void setSyncTime(long time) {
        setUpdatedAt(time);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getRealmId() {
        return realmId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getUrl() {
        return url;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public String getName() {
        return name;
    }

    /**
     * Local file name of the downloaded file: the name it was delivered under.
     */
    public String getFileName() {
        return name;
    }

    public void setId(String id) {
        this.realmId = id;
    }

    public void setFilename(String filename) {
        this.name = filename;
    }

    public String getFilename() {
        return name;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setSize(long size) {
        this.sizeInBytes = size;
    }
}
