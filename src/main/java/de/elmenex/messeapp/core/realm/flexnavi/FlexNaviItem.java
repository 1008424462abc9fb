/*
 * Realm model of one navigation entry: display texts, contact and schedule strings, a linked
 * FlexNaviFile and ShareContext, and the values page builders read to open a list or page. Enum
 * values (kind, status, sort mode) are stored as their names and converted back by the typed
 * accessors, while the content-type flags are kept as an int bitmask. Several accessors are
 * aliases of one field: realmId is read through getId, getItemId, getRealmId and getPageId, title
 * through getTitle, getCustomTitle and getDisplayName, and categoryType through two getters.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.common.data.repository.Identifiable;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.realm.bookmarks.ShareContext;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Model class for FlexNaviItems.
 */
public class FlexNaviItem extends RealmObject implements Identifiable {

    /**
     * Realm primary key; setItemId, setRealmId and setId all write this same field.
     */
    @PrimaryKey
    public String realmId;
    public String title;
    public String subtitle;
    public String thumbnailUrl;

    public String notes;
    public String remarks;
    public String startTime;
    public String endTime;
    public String contactEmail;
    public String contactPhone;
    public String description;
    public String reference;
    public String location;
    public String code;

    /**
     * Linked FlexNaviFile object, unlike thumbnailFile, which only names a file as a string.
     */
    public FlexNaviFile file;

    /**
     * Exposed both as category and as share context, so setCategory and setShareContext overwrite
     * each other.
     */
    public ShareContext category;

    /**
     * flexNaviItemTypeName (the kind) and status hold enum names as plain strings. The typed
     * getters and setters convert them through name() and valueOf.
     */
    String flexNaviItemTypeName;
    String status;

    /**
     * Name of the list.SortMode the item's list sorts by.
     */
    String sortOrderName;

    // bitmask of the content types this item was loaded from
    int dataSources;
    boolean confirmed;

    // values of the navigation feed the page builders read
    public String buttontitle;
    public String categoryType;
    public String catId;
    public String newsSourceId;
    public String navigationTarget;
    public String personFunctionId;
    public String filter;
    public String url;
    public String bgColorHex;

    /**
     * Name of the thumbnail's file among the navigation files.
     */
    public String thumbnailFile;

    /**
     * Plain int order, kept apart from sortOrderName, which holds a SortMode name.
     */
    int sortOrder;
    boolean hidden;

    public FlexNaviItem() { }

    @Override
    public String getId() {
        return getRealmId();
    }

    /**
     * Unlike getKind there is no null check: Enum.valueOf throws a NullPointerException when no
     * status was set and an IllegalArgumentException for a string that names no FlexNaviItemType
     * constant. Status uses the same FlexNaviItemType enum as the kind.
     */
    public FlexNaviItemType getStatus() {
        return FlexNaviItemType.valueOf(getStatusValue());
    }

    /**
     * Needs a non-null type, since type.name() is called on it; setStatusValue stores any string
     * unchecked.
     */
    public void setStatus(FlexNaviItemType type) {
        setStatusValue(type.name());
    }

    /**
     * A null kind gives null; any other stored string must match a FlexNaviItemType constant name
     * exactly, or valueOf throws an IllegalArgumentException.
     */
    public FlexNaviItemType getKind() {
        return getKindValue() == null ? null : FlexNaviItemType.valueOf(getKindValue());
    }

    /**
     * A null kind is ignored and leaves the stored name unchanged, so clearing the kind needs
     * setKindValue(null). Example: setKind(A) followed by setKind(null) still reads back A.
     */
    public void setKind(FlexNaviItemType kind) {
        if (kind != null) {
            setKindValue(kind.name());
        }
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setCategory(ShareContext category) {
        this.category = category;
    }

    public void setFile(FlexNaviFile file) {
        this.file = file;
    }

    public void setItemId(String itemId) {
        this.realmId = itemId;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setStatusValue(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same value as getRealmId, getId and getPageId.
     */
    public String getItemId() {
        return realmId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getStatusValue() {
        return status;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public FlexNaviFile getFile() {
        return file;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Stores the string without checking it. getKind converts any non-null value with
     * FlexNaviItemType.valueOf.
     */
    public void setKindValue(String kind) {
        this.flexNaviItemTypeName = kind;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLocation() {
        return location;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getKindValue() {
        return flexNaviItemTypeName;
    }

    public String getDescription() {
        return description;
    }

    public String getNotes() {
        return notes;
    }

    public String getCode() {
        return code;
    }

    public String getReference() {
        return reference;
    }

    public String getRemarks() {
        return remarks;
    }

    public ShareContext getCategory() {
        return category;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setId(String id) {
        this.realmId = id;
    }

    /**
     * Items register their page under their realmId.
     */
    public String getPageId() {
        return realmId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * Returns the raw flag bitmask; FlexNaviFile keeps its equivalent flags in position instead,
     * which its repository's getFlags reads.
     */
    public int getContentTypeValue() {
        return dataSources;
    }

    public void setContentTypeValue(int contentTypeValue) {
        this.dataSources = contentTypeValue;
    }

    /**
     * Null-safe both ways: setSortMode(null) stores null and this then returns null; an unknown
     * stored name makes valueOf throw an IllegalArgumentException.
     */
    public SortMode getSortMode() {
        return sortOrderName == null ? null : SortMode.valueOf(sortOrderName);
    }

    public void setSortMode(SortMode sortMode) {
        this.sortOrderName = sortMode == null ? null : sortMode.name();
    }

    /**
     * The short title comes from buttontitle, not from title or subtitle.
     */
    public String getShortTitle() {
        return buttontitle;
    }

    public void setShortTitle(String shortTitle) {
        this.buttontitle = shortTitle;
    }

    /**
     * The title a page opened from this item shows.
     */
    public String getCustomTitle() {
        return title;
    }

    /**
     * Same value as getTitle and getCustomTitle.
     */
    public String getDisplayName() {
        return title;
    }

    public ShareContext getShareContext() {
        return category;
    }

    public void setShareContext(ShareContext shareContext) {
        this.category = shareContext;
    }

    /**
     * Returns the stored bgColorHex string as is; no parsing into a colour happens here.
     */
    public String getBackgroundColor() {
        return bgColorHex;
    }

    /**
     * Entity type ("organization", "eventdate" ...) a category or calendar entry list shows.
     */
    public String getCategoryEntityType() {
        return categoryType;
    }

    /**
     * Reads the same categoryType field as getCategoryEntityType, so both getters always agree.
     */
    public String getCalendarEntryType() {
        return categoryType;
    }

    /**
     * Backed by catId, which setCategoryId writes.
     */
    public String getCategoryId() {
        return catId;
    }

    /**
     * Source a day or hall list reads ("events", "eventdates", "hallplan" ...).
     */
    public String getDataSource() {
        return navigationTarget;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * News lists filter on the news source as their second filter.
     */
    public String getSecondaryFilter() {
        return newsSourceId;
    }

    /**
     * Backed by personFunctionId, which setPersonFunctionId writes.
     */
    public String getPersonFilter() {
        return personFunctionId;
    }

    /**
     * The item's own url field, separate from thumbnailUrl and from the url of the linked file.
     */
    public String getUrl() {
        return url;
    }

    /**
     * A news list's mode is the sort mode the item gives.
     */
    public SortMode getNewsMode() {
        return getSortMode();
    }

    public void setThumbnailFile(String thumbnailFile) {
        this.thumbnailFile = thumbnailFile;
    }

    // setters for the navigation feed's values the page builders read

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCategoryId(String categoryId) {
        this.catId = categoryId;
    }

    public void setNewsSourceId(String newsSourceId) {
        this.newsSourceId = newsSourceId;
    }

    public void setNavigationTarget(String navigationTarget) {
        this.navigationTarget = navigationTarget;
    }

    public void setPersonFunctionId(String personFunctionId) {
        this.personFunctionId = personFunctionId;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBackgroundColor(String bgColorHex) {
        this.bgColorHex = bgColorHex;
    }
}
