package de.elmenex.messeapp.core.realm.event2;

import java.util.Date;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.realm.catalog.CatalogEntry;
import de.elmenex.messeapp.core.realm.category.CategoryBinding;
import de.elmenex.messeapp.core.realm.info.Image;
import de.elmenex.messeapp.core.realm.jobs.DataLink;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.rooms.Tag;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored news item (table "NewsItem"), from the native news feed, RSS, YouTube or Vimeo. The feeds
 * call the same values by different names: name and title are one field, so are link, linked
 * address and url, date and publication date, sort key and sort order (the index letter), guid
 * and realmId.
 */
public class EventRecord extends RealmObject implements Identifiable {

    @PrimaryKey
    String realmId;

    // bitmask of the content types this item was loaded from
    int dataSources;

    boolean confirmed;

    public NewsSource newsSource;

    public String orderKey;

    public String title;

    public String subtitle;

    public String description;

    public String link;

    public String thumbnailUrl;

    public Date publicationDate;

    /**
     * Type name the native news feed gives the item.
     */
    public String type;

    /**
     * Whether the native news feed marks the item active.
     */
    public boolean active;

    public CatalogEntry exhibitor;

    public RealmList<CategoryBinding> categoryBindings;

    public RealmList<Image> images;

    public RealmList<DataLink> links;

    public RealmList<Tag> tags;

    public RealmList<Person> personBindings;

    public EventRecord() {
    }

    @Override
    public String getId() {
        return realmId;
    }

    // accessors the repository and its transactions use: b/a(String) realmId, c/a(int) the
    // content-type flags, a(boolean) confirmed

    public String b() {
        return realmId;
    }

    public void a(String realmId) {
        this.realmId = realmId;
    }

    public int c() {
        return dataSources;
    }

    public void a(int dataSources) {
        this.dataSources = dataSources;
    }

    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setGuid(String guid) {
        this.realmId = guid;
    }

    /**
     * The id the website page stores the favourite under.
     */
    public String getRssNewsItemId() {
        return realmId;
    }

    public NewsSource getSource() {
        return newsSource;
    }

    public void setSource(NewsSource source) {
        this.newsSource = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public void setSortKey(String sortKey) {
        this.orderKey = sortKey;
    }

    public void setSortOrder(String sortOrder) {
        this.orderKey = sortOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkedA(String link) {
        this.link = link;
    }

    /**
     * The favourites export shows the item's address in its note column.
     */
    public String getNote() {
        return link;
    }

    public String getImageUrl() {
        return thumbnailUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.thumbnailUrl = imageUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Date getDate() {
        return publicationDate;
    }

    public void setDate(Date date) {
        this.publicationDate = date;
    }

    public Date getPubDate() {
        return publicationDate;
    }

    public void setPubDate(Date pubDate) {
        this.publicationDate = pubDate;
    }

    public Date getPublicationDate() {
        return publicationDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public CatalogEntry getExhibitor() {
        return exhibitor;
    }

    public void setExhibitor(CatalogEntry exhibitor) {
        this.exhibitor = exhibitor;
    }

    public void setCategories(RealmList<CategoryBinding> categories) {
        this.categoryBindings = categories;
    }

    public void setImages(RealmList<Image> images) {
        this.images = images;
    }

    public void setLinks(RealmList<DataLink> links) {
        this.links = links;
    }

    public void setTags(RealmList<Tag> tags) {
        this.tags = tags;
    }

    public void setPersons(RealmList<Person> persons) {
        this.personBindings = persons;
    }

    public RealmList<DataLink> getRelatedItems() {
        return links;
    }

    /**
     * The item's picture is its thumbnail.
     */
    public String getPictureUrl() {
        return thumbnailUrl;
    }

    public String getText() {
        return description;
    }

    public RealmList<Image> getGalleryImages() {
        return images;
    }
}
