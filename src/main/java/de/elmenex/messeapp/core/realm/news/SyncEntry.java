package de.elmenex.messeapp.core.realm.news;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.rooms.Tag;
import de.elmenex.messeapp.core.realm.surveys.Trademark;
import de.elmenex.module.android.ui.content.Displayable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

/**
 * Product row keyed by realmId. The title accessors read and write realmId, and sortOrder holds
 * the packed data-source flags that ProductStore reads.
 */
public class SyncEntry extends RealmObject implements Identifiable, Displayable {

  public String realmId;

  public String subtitle;

  public RealmResults<Trademark> sessions;

  public RealmResults<CatalogEntry> exhibitors;

  public RealmList<Image> categories;

  public String url;

  public RealmList<CategoryBinding> locales;

  public String dataSourceId;

  public long createdAt;

  public long updatedAt;

  public RealmList<Tag> halls;

  public RealmList<DataLink> tags;

  public String productId;

  public String link;

  /**
   * Holds ContentType flags, not a display order: ProductStore writes it through
   * ContentType.toFlags and reads it through ContentType.fromFlags.
   */
  int sortOrder;

  /**
   * ProductStore sets this to true when it persists or looks up the entry. Entries left false lose
   * this store's data source in queryUnconfirmed.
   */
  boolean confirmed;

  public SyncEntry() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).j();
    }

    // Both result sets start out null on every new instance.
    setExhibitors(null);
    setSessions(null);
  }

  @Override
  public String getKey() {
    // The key is the title, which is realmId, so lookups by key and by "realmId" match the same
    // row.
    return getTitle();
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public void setLocales(RealmList locales) {
    this.locales = locales;
  }

  public void setExhibitors(RealmResults exhibitors) {
    this.exhibitors = exhibitors;
  }

  public void setTitle(String title) {
    // Title and realmId are one field, so changing the title changes the product's identity.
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
    this.categories = categories;
  }

  public void setSessions(RealmResults sessions) {
    this.sessions = sessions;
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

  public void setHalls(RealmList halls) {
    this.halls = halls;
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
    return locales;
  }

  public RealmList getCategories() {
    return categories;
  }

  public RealmResults getExhibitors() {
    return exhibitors;
  }

  public RealmResults getSessions() {
    return sessions;
  }

  public RealmList getTags() {
    return tags;
  }

  public RealmList getHalls() {
    return halls;
  }

  public String getLink() {
    return link;
  }
}
