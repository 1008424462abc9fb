package de.elmenex.messeapp.core.realm.surveys;

import de.elmenex.data.access.repository.Identifiable;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.news.SyncEntry;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.module.android.data.model.Displayable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.cn;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a trademark; flags holds its data sources as bits and confirmed marks whether the
 * latest save touched it.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Trademark extends RealmObject implements Identifiable, Displayable, cn {

    // Primary key; it is also the key and the item id of the item's relation record.
    @PrimaryKey
    public String realmId;

    public String title;
    public String subtitle;

    public long createdAt;
    public long updatedAt;

    public String imageUrl;

    public String displayName;
    public String url;
    // Bit set of data sources, written only through ContentType.toFlags by the repository.
    int flags;
    // Set true on every save; items left false lose the current data source in
    // handleUnconfirmedData.
    boolean confirmed;

    public RealmList<SyncEntry> syncEntries;
    public RealmList<CategoryBinding> categoryBindings;
    public RealmList<DataLink> dataLinks;

    public RealmList<Tag> tags;
    public RealmList<Image> images;

    // Query results, not a stored list; the constructor sets this to null.
    public RealmResults<CatalogEntry> entries;

    // A managed proxy gets its object context injected before any field is set.
    public Trademark() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setEntries(null);
    }

    @Override
    public String getKey() {
        // Same value as getRealmId, so the repository key and the primary key never differ.
        return getRealmId();
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void setSyncEntries(RealmList<SyncEntry> syncEntries) {
        this.syncEntries = syncEntries;
    }

    public void setEntries(RealmResults<CatalogEntry> entries) {
        this.entries = entries;
    }

    @Override
    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    @Override
    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public String getRealmId() {
        return realmId;
    }

    @Override
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void setCategoryBindings(RealmList<CategoryBinding> categoryBindings) {
        this.categoryBindings = categoryBindings;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public void setDataLinks(RealmList<DataLink> dataLinks) {
        this.dataLinks = dataLinks;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setTags(RealmList<Tag> tags) {
        this.tags = tags;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setImages(RealmList<Image> images) {
        this.images = images;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public RealmList getSyncEntries() {
        return syncEntries;
    }

    @Override
    public RealmList getCategoryBindings() {
        return categoryBindings;
    }

    @Override
    public RealmList getDataLinks() {
        return dataLinks;
    }

    @Override
    public RealmList getTags() {
        return tags;
    }

    @Override
    public RealmList getImages() {
        return images;
    }

    public RealmResults<CatalogEntry> getEntries() {
        return entries;
    }
}
