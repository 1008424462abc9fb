/*
 * Realm-stored trademark record with a primary key, display texts, a logo URL with its version and
 * a downloaded fingerprint, a flags word, a confirmed mark and lists of linked entries. Several
 * accessors are aliases over one field: getTitle, setTitle, getName and setName all use name;
 * getImageUrl, getLogoUrl, getPictureUrl, setImageUrl and setLogo all use imageUrl; getPictureHash
 * and setPictureHash use updatedAt. TrademarkQuery keeps the record's data sources as a
 * ContentType set encoded in flags. It uses confirmed to find rows that a sync did not deliver
 * again.
 */
package de.elmenex.messeapp.core.realm.surveys;

import de.elmenex.common.data.repository.Identifiable;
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
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.cn;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Trademark extends RealmObject implements Identifiable, Displayable, cn {

    // Primary key; TrademarkQuery looks rows up with equalTo("realmId", ...), and
    // copyToRealmOrUpdate replaces the stored row that has the same value.
    @PrimaryKey
    public String realmId;

    /**
     * The trademark's name; getTitle and setTitle read and write it.
     */
    public String name;
    public String orderKey;
    public String description;
    public String subtitle;

    public long createdAt;
    // Fingerprint (url plus version) of the logo the detail page last downloaded; the
    // repository keeps the stored value when the feed saves the row again.
    public long updatedAt;

    public String imageUrl;
    // Version of the logo at imageUrl, from the feed; a new version means a changed logo.
    public long logoVersion;

    public String displayName;
    public String url;
    // Bit set of the ContentType data sources the row came from; TrademarkQuery decodes it with
    // ContentType.fromFlags and writes it back with ContentType.toFlags, and handleUnconfirmedData
    // deletes a row whose set becomes empty.
    int flags;
    // TrademarkQuery.setConfirmed can clear it for the rows of one data source; save, copyOrUpdate
    // and findOrCreate set it to true, and rows still false lose that source in
    // handleUnconfirmedData.
    boolean confirmed;

    // Shared by setSyncEntries/getSyncEntries and setProducts/getProducts, so either pair reads or
    // replaces the same list.
    public RealmList<SyncEntry> products;
    public RealmList<CategoryBinding> categoryBindings;
    public RealmList<DataLink> links;

    public RealmList<Tag> tags;
    public RealmList<Image> images;

    // Inverse of CatalogEntry's trademarks list, maintained by Realm rather than stored on this
    // row.
    @LinkingObjects("trademarks")
    public RealmResults<CatalogEntry> exhibitors;

    // Realm's generated proxies subclass this model, and for such a proxy the object context is
    // injected before any field is touched. setEntries(null) then clears the exhibitor backlink,
    // so a new unmanaged Trademark starts without exhibitors.
    public Trademark() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setEntries(null);
    }

    // The Identifiable id is the primary key, so getId, setId, getRealmId and setRealmId all share
    // realmId.
    @Override
    public String getId() {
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
        this.products = syncEntries;
    }

    public void setEntries(RealmResults<CatalogEntry> entries) {
        this.exhibitors = entries;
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
        this.name = title;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public void setDataLinks(RealmList<DataLink> dataLinks) {
        this.links = dataLinks;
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
        return name;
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
        return products;
    }

    @Override
    public RealmList getCategoryBindings() {
        // Same list that setCategories also replaces.
        return categoryBindings;
    }

    @Override
    public RealmList getDataLinks() {
        return links;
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
        return exhibitors;
    }

    public void setId(String id) {
        setRealmId(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogoUrl() {
        return imageUrl;
    }

    public void setLogo(String logoUrl) {
        this.imageUrl = logoUrl;
    }

    public RealmList<SyncEntry> getProducts() {
        return products;
    }

    public void setProducts(RealmList<SyncEntry> products) {
        this.products = products;
    }

    public void setCategories(RealmList<CategoryBinding> categories) {
        this.categoryBindings = categories;
    }

    public void setLinks(RealmList<DataLink> links) {
        this.links = links;
    }

    // Alias of getDataLinks: both return links, and setLinks and setDataLinks both replace it.
    public RealmList<DataLink> getRelatedItems() {
        return links;
    }

    public RealmList<Image> getGalleryImages() {
        return images;
    }

    public RealmResults<CatalogEntry> getExhibitors() {
        return exhibitors;
    }

    // Another reader of imageUrl, next to getImageUrl and getLogoUrl.
    public String getPictureUrl() {
        return imageUrl;
    }

    // setLogoVersion is the only writer of this value here.
    public long getPictureVersion() {
        return logoVersion;
    }

    public void setLogoVersion(long logoVersion) {
        this.logoVersion = logoVersion;
    }

    // Reads updatedAt rather than a separate field, so setUpdatedAt and setPictureHash overwrite
    // each other.
    public long getPictureHash() {
        return updatedAt;
    }

    public void setPictureHash(long pictureHash) {
        this.updatedAt = pictureHash;
    }

    // Only reader of description here; setDescription is its only writer.
    public String getText() {
        return description;
    }

    /**
     * The parser keeps the description's title in subtitle.
     */
    public String getDescriptionTitle() {
        return subtitle;
    }
}
