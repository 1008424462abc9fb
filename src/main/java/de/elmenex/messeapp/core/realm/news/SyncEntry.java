/*
 * Realm model for one synced entry, keyed by realmId and used by ProductStore and its transaction
 * callbacks. Several accessor pairs share one field: title and id use realmId, locales and
 * categories use categoryBindings, tags and halls use tags, sessions uses trademarks, and
 * pictureHash uses updatedAt. The package-private sortOrder and confirmed fields carry
 * ProductStore's data-source flags and confirmation state.
 */
package de.elmenex.messeapp.core.realm.news;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.module.android.data.model.Displayable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.internal.RealmObjectProxy;

public class SyncEntry extends RealmObject implements Identifiable, Displayable {

  /**
   * This is the primary key. ProductStore looks entries up with equalTo("realmId", title), and the
   * key is what getTitle and getId return.
   */
  @PrimaryKey
  public String realmId;

  public String subtitle;

  /**
   * Backlinks computed by Realm from Trademark objects whose products field links to this entry.
   * The exhibitors field below works the same way for CatalogEntry.
   */
  @LinkingObjects("products")
  public RealmResults<Trademark> trademarks;

  @LinkingObjects("products")
  public RealmResults<CatalogEntry> exhibitors;

  public RealmList<Image> images;

  public String url;

  public RealmList<CategoryBinding> categoryBindings;

  public String dataSourceId;

  public long createdAt;

  // Fingerprint (url plus version) of the logo the detail page last downloaded; the
  // repository keeps the stored value when the feed saves the row again.
  public long updatedAt;

  public RealmList<Tag> tags;

  public RealmList<DataLink> links;

  public String productId;

  public String link;

  /**
   * Holds packed ContentType data-source bits, not a display order. An empty decoded set makes
   * UnconfirmedDataCallback delete the entry.
   */
  int sortOrder;

  public String name;
  public String orderKey;
  public String logoUrl;
  // Version of the logo at logoUrl, from the feed; a new version means a changed logo.
  public long logoVersion;
  public String descriptionTitle;
  public String description;

  /**
   * UnconfirmedDataCallback queries this by the field name "confirmed", so renaming it breaks that
   * query. Saving through persistAll or markConfirmed sets it to true.
   */
  boolean confirmed;

  /**
   * Lets Realm's proxy subclass bind its object context before the setters run, then clears both
   * backlink fields through their setters.
   */
  public SyncEntry() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    setExhibitors(null);
    setSessions(null);
  }

  /**
   * Returns realmId through getTitle, the key that ProductStore uses for lookups.
   */
  @Override
  public String getId() {
    return getTitle();
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  /**
   * Writes categoryBindings, the same field that setCategories writes, so whichever call comes
   * last wins.
   */
  public void setLocales(RealmList locales) {
    this.categoryBindings = locales;
  }

  public void setExhibitors(RealmResults exhibitors) {
    this.exhibitors = exhibitors;
  }

  public void setTitle(String title) {
    this.realmId = title;
  }

  public void setConfirmed(boolean confirmed) {
    this.confirmed = confirmed;
  }

  public String getTitle() {
    return realmId;
  }

  public void setUpdatedAt(long updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void setCategories(RealmList categories) {
    this.categoryBindings = categories;
  }

  /**
   * Stores into trademarks, the field that getSessions reads.
   */
  public void setSessions(RealmResults sessions) {
    this.trademarks = sessions;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public int getSortOrder() {
    return this.sortOrder;
  }

  public void setTags(RealmList tags) {
    this.tags = tags;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  /**
   * Writes the same tags field as setTags.
   */
  public void setHalls(RealmList halls) {
    this.tags = halls;
  }

  public void setDataSourceId(String dataSourceId) {
    this.dataSourceId = dataSourceId;
  }

  public boolean isConfirmed() {
    return this.confirmed;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public String getProductId() {
    return productId;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public long getUpdatedAt() {
    return updatedAt;
  }

  public String getDataSourceId() {
    return dataSourceId;
  }

  public String getUrl() {
    return url;
  }

  public RealmList getLocales() {
    return categoryBindings;
  }

  public RealmList getCategories() {
    return categoryBindings;
  }

  public RealmResults getExhibitors() {
    return exhibitors;
  }

  public RealmResults getSessions() {
    return trademarks;
  }

  public RealmList getTags() {
    return tags;
  }

  public RealmList getHalls() {
    return tags;
  }

  public String getLink() {
    return link;
  }

  /**
   * Alias of setTitle; both write the realmId primary key.
   */
  public void setId(String id) {
    setTitle(id);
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

  public String getLogoUrl() {
    return logoUrl;
  }

  /**
   * Sets logoUrl, which getLogoUrl and getPictureUrl both return.
   */
  public void setLogo(String logoUrl) {
    this.logoUrl = logoUrl;
  }

  public void setDescriptionTitle(String descriptionTitle) {
    this.descriptionTitle = descriptionTitle;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setImages(RealmList<Image> images) {
    this.images = images;
  }

  public RealmList<Image> getGalleryImages() {
    return images;
  }

  public void setLinks(RealmList<DataLink> links) {
    this.links = links;
  }

  public RealmList<DataLink> getRelatedItems() {
    return links;
  }

  public String getPictureUrl() {
    return logoUrl;
  }

  /**
   * Returns logoVersion, which is separate from the updatedAt value that getPictureHash returns.
   */
  public long getPictureVersion() {
    return logoVersion;
  }

  public void setLogoVersion(long logoVersion) {
    this.logoVersion = logoVersion;
  }

  /**
   * Returns updatedAt, which ProductStore.copyUpdatedAt carries over from the stored row when an
   * entry is saved again.
   */
  public long getPictureHash() {
    return updatedAt;
  }

  /**
   * Writes updatedAt, the same field that setUpdatedAt writes.
   */
  public void setPictureHash(long pictureHash) {
    this.updatedAt = pictureHash;
  }

  public String getText() {
    return description;
  }

  public String getDescriptionTitle() {
    return descriptionTitle;
  }
}
